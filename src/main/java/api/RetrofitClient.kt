package api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit instance for the home-automation server. Its base URL is the setting "api.base.url"
 * (a system property), which defaults to a server on this machine.
 */
object RetrofitClient {
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    private var instance: Retrofit? = null

    /** Builds the instance again when the base URL setting has changed since the last call. */
    @Synchronized
    fun getInstance(): Retrofit {
        val baseUrl = System.getProperty("api.base.url", DEFAULT_BASE_URL)
        val current = instance
        if (current != null && current.baseUrl().toString() == baseUrl) return current
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { instance = it }
    }
}
