package app.devices;

import curiousfly.com.Curiousfly.R;

import fb.g_2;

/**
 * Maps a device icon key to an on or off drawable. Both methods start from a bulb drawable and
 * only ever assign R.drawable values, so callers always get a usable resource id.
 */
public final class DeviceIconMapper {
    /**
     * Returns the off-state drawable for an icon key. Keys that pass no test keep bulb_off.
     */
    public static final int offDrawableFor(String icon) {
        int res = R.drawable.bulb_off;
        // A null key skips every test and yields the bulb default.
        if (icon == null) return res;

        // Tests run top to bottom and the first one that passes wins, so moving a key earlier can
        // change what a later key resolves to. Several keys share a drawable: refrigerator,
        // freezer and fridge all give refrigerator_off. Keys tested only in onDrawableFor, such as
        // coffee, washer or wicketgate, get bulb_off here unless an earlier test passes.
        if (g_2.H(icon, "ac", false, 2, null)) res = R.drawable.ac_off;
        else if (g_2.H(icon, "blinds", false, 2, null)) res = R.drawable.blinds_off;
        else if (g_2.H(icon, "bulb", false, 2, null)) res = R.drawable.bulb_off;
        else if (g_2.H(icon, "ceiling_light", false, 2, null)) res = R.drawable.ceiling_light_off;
        else if (g_2.H(icon, "cooler", false, 2, null)) res = R.drawable.cooler_off;
        else if (g_2.H(icon, "chandelier", false, 2, null)) res = R.drawable.chandelier_off;
        else if (g_2.H(icon, "ceilingfan", false, 2, null)) res = R.drawable.ceilingfan_off;
        else if (g_2.H(icon, "dishwasher", false, 2, null)) res = R.drawable.dishwasher_off;
        else if (g_2.H(icon, "exhaustfan", false, 2, null)) res = R.drawable.exhaustfan_off;
        else if (g_2.H(icon, "fountain", false, 2, null)) res = R.drawable.fountain_off;
        else if (g_2.H(icon, "geyser", false, 2, null)) res = R.drawable.geyser_off;
        else if (g_2.H(icon, "hood", false, 2, null)) res = R.drawable.hood_off;
        else if (g_2.H(icon, "lift", false, 2, null)) res = R.drawable.lift_off;
        else if (g_2.H(icon, "motor", false, 2, null)) res = R.drawable.motor_off;
        else if (g_2.H(icon, "music", false, 2, null)) res = R.drawable.music_off;
        else if (g_2.H(icon, "oven", false, 2, null)) res = R.drawable.oven_off;
        else if (g_2.H(icon, "projector", false, 2, null)) res = R.drawable.projector_off;
        else if (g_2.H(icon, "refrigerator", false, 2, null)) res = R.drawable.refrigerator_off;
        else if (g_2.H(icon, "freezer", false, 2, null)) res = R.drawable.refrigerator_off;
        else if (g_2.H(icon, "fridge", false, 2, null)) res = R.drawable.refrigerator_off;
        else if (g_2.H(icon, "screen", false, 2, null)) res = R.drawable.screen_off;
        else if (g_2.H(icon, "shutter", false, 2, null)) res = R.drawable.shutter_off;
        else if (g_2.H(icon, "slidinggate", false, 2, null)) res = R.drawable.slidinggate_off;
        else if (g_2.H(icon, "socket", false, 2, null)) res = R.drawable.socket_off;
        else if (g_2.H(icon, "speaker", false, 2, null)) res = R.drawable.speaker_off;
        else if (g_2.H(icon, "sprinkler", false, 2, null)) res = R.drawable.sprinkler_off;
        else if (g_2.H(icon, "stove", false, 2, null)) res = R.drawable.stove_off;
        else if (g_2.H(icon, "swinggate", false, 2, null)) res = R.drawable.swinggate_off;
        else if (g_2.H(icon, "thickcurtain", false, 2, null)) res = R.drawable.thickcurtain_off;
        else if (g_2.H(icon, "thincurtain", false, 2, null)) res = R.drawable.thincurtain_off;
        else if (g_2.H(icon, "tv", false, 2, null)) res = R.drawable.tv_off;
        else if (g_2.H(icon, "usb", false, 2, null)) res = R.drawable.usb_off;
        else if (g_2.H(icon, "wallfan", false, 2, null)) res = R.drawable.wallfan_off;
        else if (g_2.H(icon, "area", false, 2, null)) res = R.drawable.area_off;
        else if (g_2.H(icon, "lock", false, 2, null)) res = R.drawable.lock_off;
        // Hue lights keep the default bulb icon when off.
        else if (g_2.H(icon, "hue_light", false, 2, null)) res = R.drawable.bulb_off;
        else if (g_2.H(icon, "avr", false, 2, null)) res = R.drawable.avr_off;

        // Still bulb_off when no test passed.
        return res;
    }

    /**
     * Returns the on-state drawable for an icon key. Keys that pass no test keep bulb_on.
     */
    public static final int onDrawableFor(String icon) {
        int res = R.drawable.bulb_on;
        // A null key skips every test and yields the bulb default.
        if (icon == null) return res;

        // The first test that passes wins, as in offDrawableFor. Washer, dryer and washing share
        // washingmachine_on. Refrigerator, freezer and fridge share refrigerator_on. Unlike the
        // off chain, hue_light maps to its own hue_on drawable.
        if (g_2.H(icon, "ac", false, 2, null)) res = R.drawable.ac_on;
        else if (g_2.H(icon, "coffee", false, 2, null)) res = R.drawable.coffeemaker_on;
        else if (g_2.H(icon, "dishwasher", false, 2, null)) res = R.drawable.dishwasher_on;
        else if (g_2.H(icon, "washer", false, 2, null)) res = R.drawable.washingmachine_on;
        else if (g_2.H(icon, "dryer", false, 2, null)) res = R.drawable.washingmachine_on;
        else if (g_2.H(icon, "washing", false, 2, null)) res = R.drawable.washingmachine_on;
        else if (g_2.H(icon, "blinds", false, 2, null)) res = R.drawable.blinds_on;
        else if (g_2.H(icon, "bulb", false, 2, null)) res = R.drawable.bulb_on;
        else if (g_2.H(icon, "ceiling_light", false, 2, null)) res = R.drawable.ceiling_light_on;
        else if (g_2.H(icon, "cooler", false, 2, null)) res = R.drawable.cooler_on;
        else if (g_2.H(icon, "chandelier", false, 2, null)) res = R.drawable.chandelier_on;
        else if (g_2.H(icon, "ceilingfan", false, 2, null)) res = R.drawable.ceilingfan_on;
        else if (g_2.H(icon, "exhaustfan", false, 2, null)) res = R.drawable.exhaustfan_on;
        else if (g_2.H(icon, "fountain", false, 2, null)) res = R.drawable.fountain_on;
        else if (g_2.H(icon, "geyser", false, 2, null)) res = R.drawable.geyser_on;
        else if (g_2.H(icon, "hood", false, 2, null)) res = R.drawable.hood_on;
        else if (g_2.H(icon, "lift", false, 2, null)) res = R.drawable.lift_on;
        else if (g_2.H(icon, "motor", false, 2, null)) res = R.drawable.motor_on;
        else if (g_2.H(icon, "music", false, 2, null)) res = R.drawable.music_on;
        else if (g_2.H(icon, "oven", false, 2, null)) res = R.drawable.oven_on;
        else if (g_2.H(icon, "projector", false, 2, null)) res = R.drawable.projector_on;
        else if (g_2.H(icon, "refrigerator", false, 2, null)) res = R.drawable.refrigerator_on;
        else if (g_2.H(icon, "freezer", false, 2, null)) res = R.drawable.refrigerator_on;
        else if (g_2.H(icon, "fridge", false, 2, null)) res = R.drawable.refrigerator_on;
        else if (g_2.H(icon, "screen", false, 2, null)) res = R.drawable.screen_on;
        else if (g_2.H(icon, "shutter", false, 2, null)) res = R.drawable.shutter_on;
        else if (g_2.H(icon, "slidinggate", false, 2, null)) res = R.drawable.slidinggate_on;
        else if (g_2.H(icon, "socket", false, 2, null)) res = R.drawable.socket_on;
        else if (g_2.H(icon, "speaker", false, 2, null)) res = R.drawable.speaker_on;
        else if (g_2.H(icon, "sprinkler", false, 2, null)) res = R.drawable.sprinkler_on;
        else if (g_2.H(icon, "stove", false, 2, null)) res = R.drawable.stove_on;
        else if (g_2.H(icon, "swinggate", false, 2, null)) res = R.drawable.swinggate_on;
        else if (g_2.H(icon, "thickcurtain", false, 2, null)) res = R.drawable.thickcurtain_on;
        else if (g_2.H(icon, "thincurtain", false, 2, null)) res = R.drawable.thincurtain_on;
        else if (g_2.H(icon, "tv", false, 2, null)) res = R.drawable.tv_on;
        else if (g_2.H(icon, "usb", false, 2, null)) res = R.drawable.usb_on;
        else if (g_2.H(icon, "wallfan", false, 2, null)) res = R.drawable.wallfan_on;
        else if (g_2.H(icon, "wicketgate", false, 2, null)) res = R.drawable.wicketgate_on;
        else if (g_2.H(icon, "area", false, 2, null)) res = R.drawable.area_on;
        else if (g_2.H(icon, "lock", false, 2, null)) res = R.drawable.lock_on;
        else if (g_2.H(icon, "hue_light", false, 2, null)) res = R.drawable.hue_on;
        else if (g_2.H(icon, "avr", false, 2, null)) res = R.drawable.avr_on;

        // Still bulb_on when no test passed.
        return res;
    }
}
