/*
 * Shows non-cancelable dialogs on Utils.activity and routes both button clicks to an
 * AlertCallListener that decides whether the dialog closes.
 */
package rentebex.dialog;

import android.app.AlertDialog;
import android.view.View;

import rentebex.listeners.AlertCallListener;
import rentebex.utils.Utils;

public class Alert {
    public static void show(String title, String message) {
        show(title, message, "确定", null, null);
    }

    public static void show(String title, String message, String ok, String cancel, AlertCallListener listener) {
        show(title, message, null, ok, cancel, listener);
    }

    static void show(String title, String message, View view, String ok, String cancel, final AlertCallListener listener) {
        final Alert alert = new Alert();
        // Buttons get null handlers here and are replaced after show(), because getButton only
        // returns them once shown; this stops the default auto-dismiss.
        final AlertDialog dialog = new AlertDialog.Builder(Utils.activity).setTitle(title).setMessage(message).setView(view).setCancelable(false)
                .setPositiveButton(ok, null).setNegativeButton(cancel, null).show();
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                // With no listener any click closes the dialog; otherwise it closes only when onOk
                // or onCannel returns true.
                if (listener == null || (button == dialog.getButton(AlertDialog.BUTTON_POSITIVE) ? listener.onOk(alert) : listener.onCannel(alert))) {
                    dialog.dismiss();
                }
            }
        };
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(onClick);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(onClick);
    }
}
