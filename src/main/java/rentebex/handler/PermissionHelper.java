/*
 * Requests a list of runtime permissions one at a time, then calls the listener once every one is
 * granted or skipped. The activity must forward its permission and activity results here; each
 * forward resumes the scan from the stored index.
 */
package rentebex.handler;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;

public class PermissionHelper {
    public boolean allowNotApplyPermission;
    Activity activity;
    ArrayList<PermissionModel> models;
    OnApplyPermissionListener listener;
    /**
     * Position of the next model to check; it persists across calls and is never reset.
     */
    int index;

    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission();
    }

    public PermissionHelper(Activity activity, ArrayList<PermissionModel> models) {
        this.activity = activity;
        this.models = models;
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener listener) {
        this.listener = listener;
    }

    public void applyPermissions() {
        for (; index < models.size(); index++) {
            PermissionModel model = models.get(index);
            if (activity.checkSelfPermission(model.permission) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, model.name + "：" + model.explain, Toast.LENGTH_LONG).show();
                activity.requestPermissions(new String[]{model.permission}, model.requestCode);
                return;
            }
        }
        listener.onAfterApplyAllPermission();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this flag moves past a refused permission; without it the same one is requested
        // again.
        if (allowNotApplyPermission) {
            index++;
        }
        applyPermissions();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        applyPermissions();
    }
}
