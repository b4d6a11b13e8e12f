package rentebex.utils;

public class SharedObject {
    public static void updateKey(String key, int value) {
        Utils.activity.getSharedPreferences("kengsdk", 0).edit().putInt(key, value).apply();
    }

    public static int getKey(String key) {
        return Utils.activity.getSharedPreferences("kengsdk", 0).getInt(key, 0);
    }
}
