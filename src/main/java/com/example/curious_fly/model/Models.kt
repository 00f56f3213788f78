package com.example.curious_fly.model

/** A favourite load. image is the icon key that DeviceIconMapper maps; state 1 is on. */
data class FavLoads(
    val id: Int,
    val name: String,
    val image: String?,
    val state: Int,
    val value: Int,
    val loading: Boolean = false,
)

/** A Dali light or a Dali group. */
data class DaliLight(val id: Int, val name: String, val state: Int, val loading: Boolean = false)

data class HueLight(val id: Int, val name: String, val state: Int, val loading: Boolean = false)

/** A door lock; state 1 is locked. */
data class DoorLock(val id: Int, val name: String, val state: Int, val loading: Boolean = false)

data class ResponseBasic(val success: Boolean, val message: String)

/** The favourites answer: the five lists, valid when success is true. */
data class FavouritesResponse(val success: Boolean, val message: String, val data: Favourites)

data class Favourites(
    val favLoads: List<FavLoads>,
    val favDaliLight: List<DaliLight>,
    val favDaliGroups: List<DaliLight>,
    val favHueLight: List<HueLight>,
    val favDoorLock: List<DoorLock>,
)

data class ToggleLoadBody(val id: Int, val state: Int, val value: Int)

data class DaliLightControlBodyValue(val value: Int)

/** The lights or groups in ids, a command code, and the values it sets. */
data class DaliLightControlBody(val ids: List<Int>, val command: Int, val values: List<DaliLightControlBodyValue>)

data class DaliLightGroupControlBody(val ids: List<Int>, val command: Int, val values: List<DaliLightControlBodyValue>)

data class ChangeHueApplianceStateBody(val id: Int, val state: Int)

data class ToggleDoorLockBody(val id: Int, val state: Int)
