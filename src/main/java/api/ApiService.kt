/*
 * Declares the home-automation server's endpoints as Retrofit suspend calls: one GET that fetches
 * the favourites lists, and five POSTs that each send one JSON body to switch a load, a Dali group
 * or light, a Hue light or a door lock. Each call returns a Response, so a non-2xx answer arrives
 * unthrown with a null body(), and callers must check isSuccessful() first.
 */
package api

import com.example.curious_fly.model.ChangeHueApplianceStateBody
import com.example.curious_fly.model.DaliLightControlBody
import com.example.curious_fly.model.DaliLightGroupControlBody
import com.example.curious_fly.model.FavouritesResponse
import com.example.curious_fly.model.ResponseBasic
import com.example.curious_fly.model.ToggleDoorLockBody
import com.example.curious_fly.model.ToggleLoadBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The home-automation server's endpoints. Each call takes the Authorization header first
 * ("token <token>").
 */
interface ApiService {

    /**
     * Gson fills FavouritesResponse by field name, so the server's JSON keys must read favLoads,
     * favDaliLight, favDaliGroups, favHueLight and favDoorLock.
     */
    @GET("favourites")
    suspend fun getFavourites(@Header("Authorization") token: String): Response<FavouritesResponse>

    @POST("loads/toggle")
    suspend fun toggleLoad(@Header("Authorization") token: String, @Body body: ToggleLoadBody): Response<ResponseBasic>

    @POST("dali/groups/control")
    suspend fun controlDaliGroup(@Header("Authorization") token: String, @Body body: DaliLightGroupControlBody): Response<ResponseBasic>

    @POST("dali/lights/control")
    suspend fun controlDaliLight(@Header("Authorization") token: String, @Body body: DaliLightControlBody): Response<ResponseBasic>

    @POST("hue/state")
    suspend fun changeHueApplianceState(@Header("Authorization") token: String, @Body body: ChangeHueApplianceStateBody): Response<ResponseBasic>

    @POST("doorlocks/toggle")
    suspend fun toggleDoorLock(@Header("Authorization") token: String, @Body body: ToggleDoorLockBody): Response<ResponseBasic>
}
