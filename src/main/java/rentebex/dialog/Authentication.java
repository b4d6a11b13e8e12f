/*
 * Shows a real-name dialog with an ID field and an agreement checkbox, reporting to an
 * AuthenticationListener. The positive button stores the birthday through
 * AddictionUtils.authenticate and calls onAuthentication; the negative one calls onGuest.
 */
package rentebex.dialog;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import rentebex.anti.AddictionUtils;
import rentebex.listeners.AlertCallListener;
import rentebex.listeners.AuthenticationListener;
import rentebex.utils.Utils;

public class Authentication {
    /**
     * Kept as a field so setSelectUserProtocol can pre-tick it after the dialog is built.
     */
    final CheckBox userProtocol = new CheckBox(Utils.activity);

    public Authentication(final AuthenticationListener listener) {
        final EditText idNumber = new EditText(Utils.activity);
        userProtocol.setText("同意用户协议和隐私政策");
        LinearLayout layout = new LinearLayout(Utils.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(idNumber);
        layout.addView(userProtocol);
        Alert.show("实名认证", "身份证号", layout, "认证", "游客", new AlertCallListener() {
            @Override
            public Boolean onOk(Alert alert) {
                // Both a ticked checkbox and a valid ID are needed; on failure a hint dialog opens
                // and this one stays up.
                if (!userProtocol.isChecked() || !AddictionUtils.authenticate(idNumber.getText().toString())) {
                    Alert.show("温馨提示", "请同意协议并输入正确的身份证号");
                    return false;
                }
                listener.onAuthentication();
                return true;
            }

            @Override
            public Boolean onCannel(Alert alert) {
                listener.onGuest();
                return true;
            }
        });
    }

    public void setSelectUserProtocol(Boolean select) {
        userProtocol.setChecked(select);
    }
}
