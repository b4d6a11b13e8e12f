/*
 * Drives AuthenticationActivity under Robolectric through two launches, first with empty meta-data
 * and then with USE_THIRD_PARTY_LOGINVIEW set, by clicking the latest dialog's buttons and feeding
 * activity results. It ends by checking that both activities finish and a further launch finishes
 * at once.
 */
package rentebex.activitys;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {
    void press(int button) {
        getLatestAlertDialog().getButton(button).performClick();
    }

    @Test
    public void launcherFlowReachesTheGame() {
        // Starts from an empty meta-data bundle; the same bundle gets a key before the second
        // launch.
        Bundle metaData = getApplication().getApplicationInfo().metaData = new Bundle();
        NetworkInfo network = getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // The first positive click runs offline, the second after reconnecting.
        shadowOf(network).setConnectionStatus(false);
        AuthenticationActivity guest = setupActivity(AuthenticationActivity.class);
        press(BUTTON_POSITIVE);
        shadowOf(network).setConnectionStatus(true);
        press(BUTTON_POSITIVE);
        AlertDialog agreement = getLatestAlertDialog();
        press(BUTTON_NEGATIVE);
        assertTrue(agreement.isShowing());
        agreement.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(guest).receiveResult(shadowOf(guest).getNextStartedActivity(), RESULT_OK, null);
        // After the first result the activity must have requested a permission with request code
        // 100.
        assertEquals(100, shadowOf(guest).getLastRequestedPermission().requestCode);
        shadowOf(guest).receiveResult(shadowOf(guest).getNextStartedActivity(), RESULT_OK, null);
        press(BUTTON_NEGATIVE);
        metaData.putString("USE_THIRD_PARTY_LOGINVIEW", "showlogin");
        AuthenticationActivity activity = setupActivity(AuthenticationActivity.class);
        AlertDialog realName = getLatestAlertDialog();
        press(BUTTON_POSITIVE);
        // With the ID field still empty, the positive click must leave the dialog open.
        assertTrue(realName.isShowing());
        // Focusing the custom view container passes focus to its first focusable child, the ID
        // field.
        realName.findViewById(android.R.id.custom).requestFocus();
        ((TextView) realName.getCurrentFocus()).setText("11010119900307002X");
        realName.getButton(BUTTON_POSITIVE).performClick();
        assertTrue(guest.isFinishing() && activity.isFinishing() && !realName.isShowing() && shadowOf(activity).getNextStartedActivity() != null && setupActivity(AuthenticationActivity.class).isFinishing());
    }
}
