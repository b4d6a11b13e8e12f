/*
 * Applies age and play-time rules, keeping state as ints in SharedObject: authenticate stores a
 * birthday taken from an ID number, which isAuthenticate and getAuthenticationAge read back, with
 * 0 meaning none stored.
 */
package rentebex.anti;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Calendar;

import rentebex.listeners.CommonCallListener;
import rentebex.utils.SharedObject;
import rentebex.utils.Utils;

import static java.util.Calendar.*;

public class AddictionUtils {
    public static void resetGameTime(boolean force, CommonCallListener listener) {
        NetworkInfo network = Utils.activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onError(-1, "网络异常");
            return;
        }
        SharedObject.updateKey("gameTime", 0);
        listener.onSuccess();
    }

    public static boolean isAuthenticate() {
        return SharedObject.getKey("birthday") != 0;
    }

    public static int getAuthenticationAge() {
        Calendar now = getInstance();
        // Subtracts the stored yyyymmdd birthday from today's yyyymmdd; a difference of 339999,
        // one day short of a 34th birthday, divides down to 33.
        return (now.get(YEAR) * 10000 + (now.get(MONTH) + 1) * 100 + now.get(DAY_OF_MONTH) - SharedObject.getKey("birthday")) / 10000;
    }

    public static boolean cheakCanPlay() {
        Calendar now = getInstance();
        int day = now.get(DAY_OF_WEEK);
        // True only on Friday, Saturday or Sunday during the 20:00 hour.
        return (day == SUNDAY || day >= FRIDAY) && now.get(HOUR_OF_DAY) == 20;
    }

    public static boolean authenticate(String idNumber) {
        if (!idNumber.matches("\\d{17}[\\dX]")) {
            return false;
        }
        SharedObject.updateKey("birthday", Integer.parseInt(idNumber.substring(6, 14)));
        return true;
    }
}
