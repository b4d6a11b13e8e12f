/*
 * Holds the current activity that every other helper uses, so init must run before them, and reads
 * application meta-data strings and starts activities by class name.
 */
package rentebex.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public class Utils {
    public static Activity activity;

    public static void init(Activity current) {
        activity = current;
    }

    public static String getMetaDataKey(String key) {
        return getMetaDataKey(key, null);
    }

    public static String getMetaDataKey(String key, String defaultValue) {
        try {
            // Any lookup failure, including absent meta-data, yields defaultValue.
            return activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void runActivity(String className) {
        activity.startActivity(new Intent().setClassName(activity, className));
    }
}
