/*
 * Shows the user's favourite devices as a grid on the car screen and lets each tile switch its
 * device on or off through the remote API. The five lists are filled by LoadFavouriteLoads, and
 * onGetTemplate renders them after every invalidate(). A tap marks that tile as loading and sends
 * the opposite state. The matching process step then clears the flag, flips the state locally on
 * success and starts a full reload from the server. Door locks skip the process step: a successful
 * toggle schedules a reload after 10000 ms instead.
 */
package app.devices

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import api.ApiService
import api.RetrofitClient

import com.example.curious_fly.model.DaliLight
import com.example.curious_fly.model.DoorLock
import com.example.curious_fly.model.FavLoads
import com.example.curious_fly.model.HueLight
import com.example.curious_fly.model.ResponseBasic
import com.example.curious_fly.model.ChangeHueApplianceStateBody
import com.example.curious_fly.model.DaliLightControlBody
import com.example.curious_fly.model.DaliLightControlBodyValue
import com.example.curious_fly.model.DaliLightGroupControlBody
import com.example.curious_fly.model.ToggleDoorLockBody
import com.example.curious_fly.model.ToggleLoadBody

import curiousfly.com.Curiousfly.R

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import retrofit2.Retrofit
import retrofit2.Response

/**
 * Car App screen that keeps its own copies of the favourites. All reads and writes of the lists
 * happen on the coroutines started from lifecycleScope, plus the main-thread callbacks that the
 * host calls.
 */
class MainScreen(carContext: CarContext) : Screen(carContext) {

    /**
     * Plain loads shown first in the grid; each tile's click index points into this list.
     */
    private var favLoads: MutableList<FavLoads> = mutableListOf()
    private var daliLights: MutableList<DaliLight> = mutableListOf()
    private var daliGroups: MutableList<DaliLight> = mutableListOf()
    private var hueLights: MutableList<HueLight> = mutableListOf()
    private var doorLocks: MutableList<DoorLock> = mutableListOf()
    /**
     * Starts true so the first template is the full-screen spinner. Only a finished fetch, whether
     * it succeeded or failed, sets it to false. If no token is stored, it stays true and the
     * spinner remains.
     */
    private var loading = true
    private val retrofit: Retrofit = RetrofitClient.getInstance()
    /**
     * One service instance per screen, shared by the fetch and every toggle.
     */
    private val apiService: ApiService = retrofit.create(ApiService::class.java)


    /**
     * Starts the first fetch while the screen is being built, so the data can arrive before or
     * after the first onGetTemplate call.
     */
    init {
        LoadFavouriteLoads()
    }

    /**
     * Replaces all five lists from one favourites response. Later calls come from the refresh
     * action and after every toggle. It does not set loading back to true, so the existing grid
     * stays on screen while a reload runs.
     */
    private fun LoadFavouriteLoads() {
    val sharedPreferences: SharedPreferences =
        carContext.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE)
    val token = sharedPreferences.getString("token", null)

    // Without a token no request is made and the loading flag is left as it is.
    if (token == null) {
        CarToast.makeText(carContext, "TOKEN IS NULLLL", CarToast.LENGTH_LONG).show()
        return
    }

    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            try {
                val response = apiService.getFavourites("token $token")
                // Cleared before the response is checked, so an HTTP error or an unsuccessful body
                // still shows the grid with the previous lists and the refresh action.
                loading = false
                invalidate()
                if (response.isSuccessful) {
                    response.body()?.let { result ->
                        if (result.success) {
                            // Each list is replaced, not merged. A reload can make a list shorter,
                            // so click indexes from an older render can point past the end.
                            favLoads = result.data.favLoads.toMutableList()
                            daliLights = result.data.favDaliLight.toMutableList()
                            daliGroups = result.data.favDaliGroups.toMutableList()
                            hueLights = result.data.favHueLight.toMutableList()
                            doorLocks = result.data.favDoorLock.toMutableList()
                            // Second redraw, this time with the new lists.
                            invalidate()
                        } else {
                            // The request reached the server but was refused. The lists are not
                            // changed and only the message is shown.
                            CarToast.makeText(carContext, result.message, CarToast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    // When there is no error body, the null becomes the text "null" through
                    // toString().
                    CarToast.makeText(carContext, response.errorBody()?.string().toString(), CarToast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // Any failure, including a network exception, leaves the previous lists in place,
                // but ends the loading grid so that the refresh action is there to retry.
                loading = false
                invalidate()
                // Logs the text "null" when the exception has no message.
                Log.e("Error", e.localizedMessage.toString())
                CarToast.makeText(carContext, e.localizedMessage, CarToast.LENGTH_LONG).show()
            }
            // Ends the launch once the block has run, so that repeatOnLifecycle's observer does
            // not stay registered until the screen is destroyed. The toggles below do the same.
            this@launch.cancel()
        }
    }
}

    /**
     * Receives i, the position within favLoads, not the position in the combined grid.
     */
    private fun handleLoadClick(i: Int) {
        toggleLoad(i)
    }

    /**
     * Runs a full reload, the same as on startup.
     */
    private fun refreshFavourites() {
        LoadFavouriteLoads()
    }

    private fun handleDaliGroupClick(i: Int) {
        toggleDaliGroup(i)

    }

    private fun handleDaliLightClick(i: Int) {
        toggleDaliLight(i)
    }

    private fun handleHueLightClick(i: Int) {
        toggleHueLight(i)
    }

    private fun handleDoorLockClick(i: Int) {
        toggleDoorLock(i)
    }

    /**
     * Asks the server to flip the state of the group at position i, then hands the result to
     * processGroup.
     */
    private fun toggleDaliGroup(i: Int) {
    val sharedPreferences = carContext.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE)
    // With no stored token, the tap does nothing at all.
    val token = sharedPreferences.getString("token", null) ?: return

    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            try {
                // Setting loading makes the tile render as a spinner with no click listener, so it
                // can't be tapped again while the request runs. If a reload has made the list
                // shorter, this indexing throws, and the catch below handles it.
                daliGroups[i] = daliGroups[i].copy(loading = true)
                invalidate()

                // Read after the copy above, so its state is the state from before the toggle.
                val group = daliGroups[i]
                // The new state is the opposite of the current one, with any value other than 1
                // treated as off. For example, state 1 sends 0, and state 0 or 2 sends 1.
                val body = DaliLightGroupControlBody(
                    listOf(group.id),
                    4,
                    listOf(DaliLightControlBodyValue(if (group.state == 1) 0 else 1))
                )

                val response = apiService.controlDaliGroup("token $token", body)
                processGroup(i, group, response)
            } catch (e: Exception) {
                // Uses the guarded update, because the list may have been replaced while the
                // request was running.
                daliGroups.update(i) { it.copy(loading = false) }
                invalidate()
                CarToast.makeText(carContext, e.localizedMessage, CarToast.LENGTH_LONG).show()
            }
            this@launch.cancel()
        }
    }
}

    /**
     * Ends the loading state of the group at position i. On a successful body it flips that
     * group's state to the opposite of group.state, the value captured before the request. It then
     * always reloads, so the server's data replaces the local guess.
     */
    private fun processGroup(i: Int, group: DaliLight, response: Response<ResponseBasic>) {
    if (response.isSuccessful) {
        daliGroups.update(i) { it.copy(loading = false) }
        invalidate()

        val result = response.body()
        if (result != null) {
            if (result.success) {
                // Uses the captured group rather than the current entry, so a reload that finished
                // in the meantime can't make it flip twice.
                daliGroups.update(i) { it.copy(state = if (group.state == 1) 0 else 1) }
                invalidate()
            } else {
                CarToast.makeText(carContext, result.message, CarToast.LENGTH_LONG).show()
            }
        }
    } else {
        // No invalidate in this branch: the screen redraws only when the reload that follows calls
        // invalidate.
        daliGroups.update(i) { it.copy(loading = false) }
        CarToast.makeText(carContext, response.errorBody()?.string().toString(), CarToast.LENGTH_LONG).show()
    }
    // Reload the favourites from the server
    LoadFavouriteLoads()
}

    /**
     * Same flow as toggleDaliGroup, but for single DALI lights, using controlDaliLight and
     * processLight.
     */
    private fun toggleDaliLight(i: Int) {
    val sharedPreferences = carContext.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE)
    val token = sharedPreferences.getString("token", null) ?: return

    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            try {
                // Hides the click listener for this tile until the request finishes. An index that
                // is out of range goes to the catch.
                daliLights[i] = daliLights[i].copy(loading = true)
                invalidate()

                val light = daliLights[i]
                val body = DaliLightControlBody(
                    listOf(light.id),
                    4,
                    listOf(DaliLightControlBodyValue(if (light.state == 1) 0 else 1))
                )

                val response = apiService.controlDaliLight("token $token", body)
                processLight(i, light, response)
            } catch (e: Exception) {
                daliLights.update(i) { it.copy(loading = false) }
                invalidate()
                CarToast.makeText(carContext, e.localizedMessage, CarToast.LENGTH_LONG).show()
            }
            this@launch.cancel()
        }
    }
}

    /**
     * Same steps as processGroup, applied to daliLights.
     */
    private fun processLight(i: Int, light: DaliLight, response: Response<ResponseBasic>) {
    if (response.isSuccessful) {
        daliLights.update(i) { it.copy(loading = false) }
        invalidate()

        val result = response.body()
        if (result != null) {
            if (result.success) {
                daliLights.update(i) { it.copy(state = if (light.state == 1) 0 else 1) }
                invalidate()
            } else {
                CarToast.makeText(carContext, result.message, CarToast.LENGTH_LONG).show()
            }
        }
    } else {
        // The screen redraws only when the reload below calls invalidate.
        daliLights.update(i) { it.copy(loading = false) }
        CarToast.makeText(carContext, response.errorBody()?.string().toString(), CarToast.LENGTH_LONG).show()
    }
    // Reload the favourites from the server
    LoadFavouriteLoads()
}

    /**
     * Toggles a Hue light. The body holds only the id and the new state, with the state flipped as
     * in the DALI toggles.
     */
    private fun toggleHueLight(i: Int) {
    val sharedPreferences = carContext.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE)
    val token = sharedPreferences.getString("token", null) ?: return

    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            try {
                hueLights[i] = hueLights[i].copy(loading = true)
                invalidate()

                val light = hueLights[i]
                val body = ChangeHueApplianceStateBody(
                    light.id,
                    if (light.state == 1) 0 else 1
                )

                val response = apiService.changeHueApplianceState("token $token", body)
                processHue(i, light, response)
            } catch (e: Exception) {
                hueLights.update(i) { it.copy(loading = false) }
                invalidate()
                CarToast.makeText(carContext, e.localizedMessage, CarToast.LENGTH_LONG).show()
            }
            this@launch.cancel()
        }
    }
}

    /**
     * Same steps as processGroup, applied to hueLights.
     */
    private fun processHue(i: Int, light: HueLight, response: Response<ResponseBasic>) {
    if (response.isSuccessful) {
        hueLights.update(i) { it.copy(loading = false) }
        invalidate()

        val result = response.body()
        if (result != null) {
            if (result.success) {
                hueLights.update(i) { it.copy(state = if (light.state == 1) 0 else 1) }
                invalidate()
            } else {
                CarToast.makeText(carContext, result.message, CarToast.LENGTH_LONG).show()
            }
        }
    } else {
        // No redraw here; the reload that follows redraws.
        hueLights.update(i) { it.copy(loading = false) }
        CarToast.makeText(carContext, response.errorBody()?.string().toString(), CarToast.LENGTH_LONG).show()
    }
    // Reload the favourites from the server
    LoadFavouriteLoads()
}

    /**
     * Toggles a door lock. On a successful body the tile stays in its loading state, because the
     * flag is never cleared. Only the delayed reload replaces the list and ends it.
     */
    private fun toggleDoorLock(i: Int) {
    val sharedPreferences = carContext.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE)
    val token = sharedPreferences.getString("token", null) ?: return

    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            try {
                // Hides the click listener for this tile until the request finishes. An index that
                // is out of range goes to the catch.
                doorLocks[i] = doorLocks[i].copy(loading = true)
                invalidate()

                val lock = doorLocks[i]
                val body = ToggleDoorLockBody(
                    lock.id,
                    if (lock.state == 1) 0 else 1
                )

                val response = apiService.toggleDoorLock("token $token", body)
                if (response.isSuccessful) {
                    // An HTTP success with an empty body changes nothing, so the tile keeps
                    // spinning until some other reload replaces the list.
                    response.body()?.let { result ->
                        if (result.success) {
                            // Reload the favourites after a delay
                            android.os.Handler().postDelayed({ LoadFavouriteLoads() }, 10000)
                        } else {
                            // Server refused: the tile is unlocked for another try, and its state
                            // is left unchanged.
                            doorLocks.update(i) { it.copy(loading = false) }
                            invalidate()
                            CarToast.makeText(carContext, result.message, CarToast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    doorLocks.update(i) { it.copy(loading = false) }
                    invalidate()
                    CarToast.makeText(carContext, response.errorBody()?.string().toString(), CarToast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                doorLocks.update(i) { it.copy(loading = false) }
                invalidate()
                CarToast.makeText(carContext, e.localizedMessage, CarToast.LENGTH_LONG).show()
            }
            this@launch.cancel()
        }
    }
}

    /**
     * Toggles a plain load. Unlike the other toggles, it also sends the load's current value along
     * with the flipped state.
     */
    private fun toggleLoad(i: Int) {
        val sharedPreferences: SharedPreferences =
            carContext.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE)
        val token = sharedPreferences.getString("token", null)

        if (token != null) {
            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    try {
                        // Makes the tile a spinner so it can't be tapped twice. An index that is
                        // out of range goes to the catch.
                        favLoads[i] = favLoads[i].copy(loading = true)
                        invalidate()
                        val load = favLoads[i]
                        // The state flips as in the other toggles, for example 1 to 0 and 0 or 2
                        // to 1. The value is passed through unchanged.
                        val body = ToggleLoadBody(load.id, if (load.state == 1) 0 else 1, load.value)
                        val response = apiService.toggleLoad("token $token", body)
                        processLoad(i, load, response)
                    } catch (e: Exception) {
                        favLoads.update(i) { it.copy(loading = false) }
                        invalidate()
                        CarToast.makeText(carContext, e.localizedMessage.toString(), CarToast.LENGTH_LONG).show()
                    }
                    this@launch.cancel()
                }
            }
        }
    }

    /**
     * Same steps as processGroup, applied to favLoads.
     */
    private fun processLoad(i: Int, load: FavLoads, response: Response<ResponseBasic>) {
        if (response.isSuccessful) {
            favLoads.update(i) { it.copy(loading = false) }
            invalidate()
            val result: ResponseBasic? = response.body()
            if (result != null) {
                if (result.success) {
                    favLoads.update(i) { it.copy(state = if (load.state == 1) 0 else 1) }
                    invalidate()
                } else {
                    CarToast.makeText(carContext, result.message, CarToast.LENGTH_LONG).show()
                }
            }
        } else {
            // No redraw here; the reload that follows redraws.
            favLoads.update(i) { it.copy(loading = false) }
            CarToast.makeText(carContext, response.errorBody()?.string().toString(), CarToast.LENGTH_LONG).show()
        }
        // Reload the favourites from the server
        LoadFavouriteLoads()
    }

    /** Changes the entry at i, unless a reload has since replaced the list with a shorter one. */
    private inline fun <T> MutableList<T>.update(i: Int, change: (T) -> T) {
        // For example, with a list of 3 items and i = 5, nothing changes and change is never
        // called.
        if (i in indices) this[i] = change(this[i])
    }

    // Get template for display
    override fun onGetTemplate(): Template {
        // Called by the host after each invalidate(). It builds either the full grid or, while
        // loading is true, a spinner with no items and no actions.
        val itemListBuilder = ItemList.Builder()

        // The first fetch has ended, so the grid is built in a fixed order: loads, DALI groups,
        // DALI lights, Hue lights, then door locks.
        if (!loading) {

            // Process each load in the favLoads list
            favLoads.forEachIndexed { index, item ->
                val name = item.name
                val status = if (item.state == 1) "On" else "Off"
                // Loads pick their icon from their image field, so different loads can show
                // different pictures. The other lists use fixed drawables.
                val resId = if (item.state == 1) {
                    DeviceIconMapper.onDrawableFor(item.image)
                } else {
                    DeviceIconMapper.offDrawableFor(item.image)
                }
                val icon = CarIcon.Builder(IconCompat.createWithResource(carContext, resId)).build()
                // A loading tile has a title and text but no image and no click listener, which is
                // what blocks repeat taps.
                val gridItem: GridItem.Builder = if (item.loading) {
                    GridItem.Builder()
                        .setTitle(name)
                        .setText(status)
                        .setLoading(true)
                } else {
                    GridItem.Builder()
                        .setTitle(name)
                        .setText(status)
                        .setImage(icon)
                        .setOnClickListener { handleLoadClick(index) }
                }
                itemListBuilder.addItem(gridItem.build())
            }

            // Process each group in the daliGroups list
            daliGroups.forEachIndexed { index, item ->
                val name = item.name
                val status = if (item.state == 1) "On" else "Off"
                // State 1 gets the on bulb; any other value gets the off bulb.
                val resId = if (item.state == 1) R.drawable.bulb_on else R.drawable.bulb_off
                val icon = CarIcon.Builder(IconCompat.createWithResource(carContext, resId)).build()
                val gridItem: GridItem.Builder = if (item.loading) {
                    GridItem.Builder()
                        .setTitle(name)
                        .setText(status)
                        .setLoading(true)
                } else {
                    GridItem.Builder()
                        .setTitle(name)
                        .setText(status)
                        .setImage(icon)
                        .setOnClickListener { handleDaliGroupClick(index) }
                }
                itemListBuilder.addItem(gridItem.build())
            }

            // Process each light in the daliLights list
            daliLights.forEachIndexed { index, item ->
                val name = item.name
                val status = if (item.state == 1) "On" else "Off"
                val resId = if (item.state == 1) R.drawable.bulb_on else R.drawable.bulb_off
                val icon = CarIcon.Builder(IconCompat.createWithResource(carContext, resId)).build()
                val gridItem: GridItem.Builder = if (item.loading) {
                    GridItem.Builder()
                        .setTitle(name)
                        .setText(status)
                        .setLoading(true)
                } else {
                    GridItem.Builder()
                        .setTitle(name)
                        .setText(status)
                        .setImage(icon)
                        .setOnClickListener { handleDaliLightClick(index) }
                }
                itemListBuilder.addItem(gridItem.build())
            }

            // Process each light in the hueLights list
            hueLights.forEachIndexed { index, item ->
                val name = item.name
                val status = if (item.state == 1) "On" else "Off"
                // Hue lights use their own on icon but share the off bulb with the DALI tiles.
                val resId = if (item.state == 1) R.drawable.hue_on else R.drawable.bulb_off
                val icon = CarIcon.Builder(IconCompat.createWithResource(carContext, resId)).build()
                val gridItem: GridItem.Builder = if (item.loading) {
                    GridItem.Builder()
                        .setTitle(name)
                        .setText(status)
                        .setLoading(true)
                } else {
                    GridItem.Builder()
                        .setTitle(name)
                        .setText(status)
                        .setImage(icon)
                        .setOnClickListener { handleHueLightClick(index) }
                }
                itemListBuilder.addItem(gridItem.build())
            }

            // Process each lock in the doorLocks list
            doorLocks.forEachIndexed { index, item ->
                val name = item.name
                // State 1 is shown as locked; any other value is shown as open.
                val status = if (item.state == 1) "Lock" else "Open"
                val resId = if (item.state == 1) R.drawable.lock_on else R.drawable.lock_off
                val icon = CarIcon.Builder(IconCompat.createWithResource(carContext, resId)).build()
                val gridItem: GridItem.Builder = if (item.loading) {
                    GridItem.Builder()
                        .setTitle(name)
                        .setText(status)
                        .setLoading(true)
                } else {
                    GridItem.Builder()
                        .setTitle(name)
                        .setText(status)
                        .setImage(icon)
                        .setOnClickListener { handleDoorLockClick(index) }
                }
                itemListBuilder.addItem(gridItem.build())
            }

            // Add action strip with a refresh button
            val actionStripBuilder = ActionStrip.Builder()
            // The refresh button exists only in the full grid, not in the loading template.
            actionStripBuilder.addAction(
                Action.Builder()
                    .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.refresh)).build())
                    .setOnClickListener { refreshFavourites() }
                    .build()
            )

            // All tiles go into one list, so the host lays them out as one grid.
            return GridTemplate.Builder()
                .setTitle("Favourite Accessories")
                .setHeaderAction(Action.APP_ICON)
                .setActionStrip(actionStripBuilder.build())
                .setSingleList(itemListBuilder.build())
                .build()
        }

        // Shown until the first fetch ends. setLoading(true) is used here without a single list.
        return GridTemplate.Builder()
            .setTitle("Favourite Accessories")
            .setLoading(true)
            .setHeaderAction(Action.APP_ICON)
            .build()
    }

}
