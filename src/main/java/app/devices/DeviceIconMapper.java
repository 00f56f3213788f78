/*
 * Maps a device icon name to a drawable resource for its off or on state. It tests the name
 * against a fixed list of substrings in order and takes the first match. The two methods share no
 * state; each starts from a bulb drawable and keeps it when the name is null or matches nothing.
 * Matching is case-sensitive substring search, so "Fan_tv" matches "tv" but "TV_room" does not.
 * The off and on lists differ, so a name can match in one and fall to the default in the other.
 */
package app.devices;

import curiousfly.com.Curiousfly.R;

import kotlin.text.StringsKt;

public final class DeviceIconMapper {
    /**
     * Returns the off-state drawable. The chain is an else-if, so order decides ties: a name
     * containing both "ac" and "tv" gets ac_off because "ac" is tested first. The keys
     * "refrigerator", "freezer" and "fridge" all share refrigerator_off.
     */
    public static final int offDrawableFor(String icon) {
        // Default for null or unmatched names; for example, "coffee" has no entry in this list and
        // so returns bulb_off.
        int res = R.drawable.bulb_off;
        // Null is answered before any contains call, so every substring test receives a non-null
        // string.
        if (icon == null) return res;

        // The third argument, false, makes each test case-sensitive: "AC_unit" does not match "ac"
        // and, matching nothing else, yields bulb_off.
        if (StringsKt.contains(icon, "ac", false)) res = R.drawable.ac_off;
        else if (StringsKt.contains(icon, "blinds", false)) res = R.drawable.blinds_off;
        else if (StringsKt.contains(icon, "bulb", false)) res = R.drawable.bulb_off;
        else if (StringsKt.contains(icon, "ceiling_light", false)) res = R.drawable.ceiling_light_off;
        else if (StringsKt.contains(icon, "cooler", false)) res = R.drawable.cooler_off;
        else if (StringsKt.contains(icon, "chandelier", false)) res = R.drawable.chandelier_off;
        else if (StringsKt.contains(icon, "ceilingfan", false)) res = R.drawable.ceilingfan_off;
        else if (StringsKt.contains(icon, "dishwasher", false)) res = R.drawable.dishwasher_off;
        else if (StringsKt.contains(icon, "exhaustfan", false)) res = R.drawable.exhaustfan_off;
        else if (StringsKt.contains(icon, "fountain", false)) res = R.drawable.fountain_off;
        else if (StringsKt.contains(icon, "geyser", false)) res = R.drawable.geyser_off;
        else if (StringsKt.contains(icon, "hood", false)) res = R.drawable.hood_off;
        else if (StringsKt.contains(icon, "lift", false)) res = R.drawable.lift_off;
        else if (StringsKt.contains(icon, "motor", false)) res = R.drawable.motor_off;
        else if (StringsKt.contains(icon, "music", false)) res = R.drawable.music_off;
        else if (StringsKt.contains(icon, "oven", false)) res = R.drawable.oven_off;
        else if (StringsKt.contains(icon, "projector", false)) res = R.drawable.projector_off;
        else if (StringsKt.contains(icon, "refrigerator", false)) res = R.drawable.refrigerator_off;
        else if (StringsKt.contains(icon, "freezer", false)) res = R.drawable.refrigerator_off;
        else if (StringsKt.contains(icon, "fridge", false)) res = R.drawable.refrigerator_off;
        else if (StringsKt.contains(icon, "screen", false)) res = R.drawable.screen_off;
        else if (StringsKt.contains(icon, "shutter", false)) res = R.drawable.shutter_off;
        else if (StringsKt.contains(icon, "slidinggate", false)) res = R.drawable.slidinggate_off;
        else if (StringsKt.contains(icon, "socket", false)) res = R.drawable.socket_off;
        else if (StringsKt.contains(icon, "speaker", false)) res = R.drawable.speaker_off;
        else if (StringsKt.contains(icon, "sprinkler", false)) res = R.drawable.sprinkler_off;
        else if (StringsKt.contains(icon, "stove", false)) res = R.drawable.stove_off;
        else if (StringsKt.contains(icon, "swinggate", false)) res = R.drawable.swinggate_off;
        else if (StringsKt.contains(icon, "thickcurtain", false)) res = R.drawable.thickcurtain_off;
        else if (StringsKt.contains(icon, "thincurtain", false)) res = R.drawable.thincurtain_off;
        else if (StringsKt.contains(icon, "tv", false)) res = R.drawable.tv_off;
        else if (StringsKt.contains(icon, "usb", false)) res = R.drawable.usb_off;
        else if (StringsKt.contains(icon, "wallfan", false)) res = R.drawable.wallfan_off;
        else if (StringsKt.contains(icon, "area", false)) res = R.drawable.area_off;
        else if (StringsKt.contains(icon, "lock", false)) res = R.drawable.lock_off;
        // Hue lights keep the default bulb icon when off.
        else if (StringsKt.contains(icon, "hue_light", false)) res = R.drawable.bulb_off;
        else if (StringsKt.contains(icon, "avr", false)) res = R.drawable.avr_off;

        return res;
    }

    /**
     * Returns the on-state drawable under the same first-match rule. Order matters here too:
     * "dishwasher" is tested before "washer", so "dishwasher" yields dishwasher_on, while
     * "washer", "dryer" and "washing" all yield washingmachine_on. Hue lights get their own hue_on
     * drawable here, unlike in the off list.
     */
    public static final int onDrawableFor(String icon) {
        int res = R.drawable.bulb_on;
        // Null returns bulb_on at once, mirroring offDrawableFor.
        if (icon == null) return res;

        // A new key must sit before any shorter key it contains, or the shorter key will capture
        // it, as "washer" would capture "dishwasher".
        if (StringsKt.contains(icon, "ac", false)) res = R.drawable.ac_on;
        else if (StringsKt.contains(icon, "coffee", false)) res = R.drawable.coffeemaker_on;
        else if (StringsKt.contains(icon, "dishwasher", false)) res = R.drawable.dishwasher_on;
        else if (StringsKt.contains(icon, "washer", false)) res = R.drawable.washingmachine_on;
        else if (StringsKt.contains(icon, "dryer", false)) res = R.drawable.washingmachine_on;
        else if (StringsKt.contains(icon, "washing", false)) res = R.drawable.washingmachine_on;
        else if (StringsKt.contains(icon, "blinds", false)) res = R.drawable.blinds_on;
        else if (StringsKt.contains(icon, "bulb", false)) res = R.drawable.bulb_on;
        else if (StringsKt.contains(icon, "ceiling_light", false)) res = R.drawable.ceiling_light_on;
        else if (StringsKt.contains(icon, "cooler", false)) res = R.drawable.cooler_on;
        else if (StringsKt.contains(icon, "chandelier", false)) res = R.drawable.chandelier_on;
        else if (StringsKt.contains(icon, "ceilingfan", false)) res = R.drawable.ceilingfan_on;
        else if (StringsKt.contains(icon, "exhaustfan", false)) res = R.drawable.exhaustfan_on;
        else if (StringsKt.contains(icon, "fountain", false)) res = R.drawable.fountain_on;
        else if (StringsKt.contains(icon, "geyser", false)) res = R.drawable.geyser_on;
        else if (StringsKt.contains(icon, "hood", false)) res = R.drawable.hood_on;
        else if (StringsKt.contains(icon, "lift", false)) res = R.drawable.lift_on;
        else if (StringsKt.contains(icon, "motor", false)) res = R.drawable.motor_on;
        else if (StringsKt.contains(icon, "music", false)) res = R.drawable.music_on;
        else if (StringsKt.contains(icon, "oven", false)) res = R.drawable.oven_on;
        else if (StringsKt.contains(icon, "projector", false)) res = R.drawable.projector_on;
        else if (StringsKt.contains(icon, "refrigerator", false)) res = R.drawable.refrigerator_on;
        else if (StringsKt.contains(icon, "freezer", false)) res = R.drawable.refrigerator_on;
        else if (StringsKt.contains(icon, "fridge", false)) res = R.drawable.refrigerator_on;
        else if (StringsKt.contains(icon, "screen", false)) res = R.drawable.screen_on;
        else if (StringsKt.contains(icon, "shutter", false)) res = R.drawable.shutter_on;
        else if (StringsKt.contains(icon, "slidinggate", false)) res = R.drawable.slidinggate_on;
        else if (StringsKt.contains(icon, "socket", false)) res = R.drawable.socket_on;
        else if (StringsKt.contains(icon, "speaker", false)) res = R.drawable.speaker_on;
        else if (StringsKt.contains(icon, "sprinkler", false)) res = R.drawable.sprinkler_on;
        else if (StringsKt.contains(icon, "stove", false)) res = R.drawable.stove_on;
        else if (StringsKt.contains(icon, "swinggate", false)) res = R.drawable.swinggate_on;
        else if (StringsKt.contains(icon, "thickcurtain", false)) res = R.drawable.thickcurtain_on;
        else if (StringsKt.contains(icon, "thincurtain", false)) res = R.drawable.thincurtain_on;
        else if (StringsKt.contains(icon, "tv", false)) res = R.drawable.tv_on;
        else if (StringsKt.contains(icon, "usb", false)) res = R.drawable.usb_on;
        else if (StringsKt.contains(icon, "wallfan", false)) res = R.drawable.wallfan_on;
        else if (StringsKt.contains(icon, "wicketgate", false)) res = R.drawable.wicketgate_on;
        else if (StringsKt.contains(icon, "area", false)) res = R.drawable.area_on;
        else if (StringsKt.contains(icon, "lock", false)) res = R.drawable.lock_on;
        else if (StringsKt.contains(icon, "hue_light", false)) res = R.drawable.hue_on;
        else if (StringsKt.contains(icon, "avr", false)) res = R.drawable.avr_on;

        return res;
    }
}
