package app.devices

import android.content.Intent

import androidx.car.app.CarAppService
import androidx.car.app.Screen
import androidx.car.app.Session

/**
 * The car app service that the car host starts: its session shows the favourites grid.
 */
class FavouritesCarAppService : CarAppService() {
    override fun onCreateSession(): Session = object : Session() {
        override fun onCreateScreen(intent: Intent): Screen = MainScreen(carContext)
    }
}
