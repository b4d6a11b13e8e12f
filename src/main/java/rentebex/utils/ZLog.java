/*
 * Writes debug messages to logcat under the tag KengSDK.
 */
package rentebex.utils;

import android.util.Log;

public class ZLog {
    public static void log(String message) {
        Log.d("KengSDK", message);
    }
}
