/*
 * Stores and reads ints in the private "kengsdk" preferences of Utils.activity; writes apply
 * asynchronously and absent keys read as 0.
 */
package rentebex.utils;

import android.content.Context;

public class SharedObject {
    public static void updateKey(String key, int value) {
        Utils.activity.getSharedPreferences("kengsdk", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getKey(String key) {
        return Utils.activity.getSharedPreferences("kengsdk", Context.MODE_PRIVATE).getInt(key, 0);
    }
}
