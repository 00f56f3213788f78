/*
 * Pins how DeviceIconMapper turns a favourite's icon key into drawables. The on and off states are
 * looked up separately, so one key can land on different families in each. Keys need not equal a
 * drawable name, as bedroom_ac gives ac_on shows. Unknown or null keys fall back to the bulb.
 */
package app.devices;

import static org.junit.Assert.assertEquals;

import curiousfly.com.Curiousfly.R;

import org.junit.Test;

public class DeviceIconMapperTest {

    @Test
    public void mapsKeysThroughBothChains() {
        assertEquals(R.drawable.ac_on, DeviceIconMapper.onDrawableFor("bedroom_ac"));
        assertEquals(R.drawable.ac_off, DeviceIconMapper.offDrawableFor("bedroom_ac"));
        assertEquals(R.drawable.refrigerator_off, DeviceIconMapper.offDrawableFor("fridge"));
        assertEquals(R.drawable.hue_on, DeviceIconMapper.onDrawableFor("hue_light"));
        // hue_light gets its own on icon, but only the plain bulb when off.
        assertEquals(R.drawable.bulb_off, DeviceIconMapper.offDrawableFor("hue_light"));
    }

    @Test
    public void keyOnlyTheOnChainKnowsIsABulbWhenOff() {
        assertEquals(R.drawable.coffeemaker_on, DeviceIconMapper.onDrawableFor("coffee"));
        // The on lookup knows coffee and the off lookup does not, so off falls back to bulb_off.
        assertEquals(R.drawable.bulb_off, DeviceIconMapper.offDrawableFor("coffee"));
    }

    @Test
    public void aDishwasherIsNotTakenForAWasher() {
        assertEquals(R.drawable.dishwasher_on, DeviceIconMapper.onDrawableFor("dishwasher"));
        assertEquals(R.drawable.dishwasher_off, DeviceIconMapper.offDrawableFor("dishwasher"));
        // The dishwasher key must reach dishwasher icons, while washer alone maps to the washing
        // machine.
        assertEquals(R.drawable.washingmachine_on, DeviceIconMapper.onDrawableFor("washer"));
    }

    @Test
    public void unknownAndNullKeysGiveTheBulb() {
        assertEquals(R.drawable.bulb_on, DeviceIconMapper.onDrawableFor("kettle"));
        assertEquals(R.drawable.bulb_off, DeviceIconMapper.offDrawableFor("kettle"));
        assertEquals(R.drawable.bulb_on, DeviceIconMapper.onDrawableFor(null));
        assertEquals(R.drawable.bulb_off, DeviceIconMapper.offDrawableFor(null));
    }
}
