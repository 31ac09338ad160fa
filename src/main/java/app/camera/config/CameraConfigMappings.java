/*
 * Keeps static tables from camera control values to integer constants and finds a control again
 * from its integer.
 */
package app.camera.config;

import com.otaliastudios.cameraview.controls.Control;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.controls.i_2;

import java.util.HashMap;

public final class CameraConfigMappings {

    public static CameraConfigMappings instance;

    public static final HashMap<Facing, Integer> facingValues = new HashMap<>();
    public static final HashMap<WhiteBalance, Integer> whiteBalanceValues = new HashMap<>();
    public static final HashMap<i_2, Integer> flashValues = new HashMap<>();

    // Integer camera constants for each control value.
    static {
        facingValues.put(Facing.BACK, 1);
        facingValues.put(Facing.FRONT, 0);

        whiteBalanceValues.put(WhiteBalance.AUTO, 1);
        whiteBalanceValues.put(WhiteBalance.CLOUDY, 6);
        whiteBalanceValues.put(WhiteBalance.DAYLIGHT, 5);
        whiteBalanceValues.put(WhiteBalance.FLUORESCENT, 3);
        whiteBalanceValues.put(WhiteBalance.INCANDESCENT, 2);

        flashValues.put(i_2.OFF, 0);
        flashValues.put(i_2.ON, 18);
    }

    /**
     * Linear search over the map's keys that returns the first key whose mapped Integer equals
     * value, or null when none does. For example, keyForValue(6, whiteBalanceValues) returns
     * WhiteBalance.CLOUDY. A null value throws NullPointerException at value.equals. If two keys
     * shared a value, HashMap iteration order would decide the result, but within each table here
     * the values are distinct.
     */
    public static Control keyForValue(Integer value, HashMap<? extends Control, Integer> valueMap) {
        Control result = null;
        // Iterating over keys and comparing values.
        for (Control facing : valueMap.keySet()) {
            if (value.equals(valueMap.get(facing))) {
                result = facing;
                break;
            }
        }
        return result;
    }
}
