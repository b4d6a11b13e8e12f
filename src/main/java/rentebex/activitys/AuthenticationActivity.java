/*
 * Gates game start behind a network-backed game-time reset, a privacy agreement, permission
 * requests and real-name authentication. onCreate initialises utilities, optionally the pay core,
 * and a PermissionHelper, then calls resetGameTime. Its success callback runs authenticate, which
 * either launches GameStartActivity directly or shows the privacy page, the permission flow or the
 * Authentication dialog. Every path to GameStartActivity finishes this activity. Activity and
 * permission results are forwarded to the shared helper so the permission flow can complete.
 */
package rentebex.activitys;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import rentebex.anti.AddictionUtils;
import rentebex.baseframe.kengsdk.R;
import rentebex.core.KengSDK;
import rentebex.dialog.Alert;
import rentebex.dialog.Authentication;
import rentebex.dialog.WebViewAlert;
import rentebex.handler.PermissionHelper;
import rentebex.handler.PermissionModel;
import rentebex.listeners.AlertCallListener;
import rentebex.listeners.AuthenticationListener;
import rentebex.listeners.CommonCallListener;
import rentebex.utils.SharedObject;
import rentebex.utils.Utils;
import rentebex.utils.ZLog;

public class AuthenticationActivity extends KengBaseActivity {
    /**
     * Built in onCreate before resetGameTime runs, because authenticate and both result callbacks
     * read it.
     */
    PermissionHelper myPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rentebex_authentication);

        Utils.init(this);
        // With the default "unuse", the pay core is initialised; only the exact value "use" skips
        // it.
        if (!Utils.getMetaDataKey("KENGSDK_INIT_PAY_CORE", "unuse").equals("use")) {
            KengSDK.getInstance().payHandler.init();//初始化支付core
        }

        // The reset is asynchronous, so authenticate runs only from its success callback.
        resetGameTime();

        ArrayList<PermissionModel> array = new ArrayList<>();
        array.add(new PermissionModel("电话", Manifest.permission.READ_PHONE_STATE, "为保障您正常使用星河游戏的服务，确保游戏服务功能的正常运行，优化游戏产品体验，保障您的账号安全，我们会收集您的设备信息、网络身份识别信息和网络环境信息，包括设备ID、设备类型和版本、系统版本、IP地址、MAC地址、应用ID、网络类型等信息。", 101));
        array.add(new PermissionModel("存储空间", Manifest.permission.WRITE_EXTERNAL_STORAGE, "为保障您正常使用星河游戏的服务，确保游戏服务功能的正常运行，我们需要您允许我们读写你的存储卡，以方便我们临时保存一些用户临时存档数据、以及游戏的扩展内容。", 100));
        myPermission = new PermissionHelper(this, array);
        myPermission.allowNotApplyPermission = true;
        myPermission.setOnApplyPermissionListener(new PermissionHelper.OnApplyPermissionListener() {
            @Override
            public void onAfterApplyAllPermission() {
                ZLog.log("权限应用");
                // Reached once the helper finishes its permission pass, so the dialog opens with
                // the protocol marked as accepted.
                openAuthentication(true);
            }
        });
    }


    private void resetGameTime() {
        AddictionUtils.resetGameTime(false, new CommonCallListener() {
            @Override
            public void onSuccess() {
                authenticate();
            }

            @Override
            public void onError(int code, String message) {
                // The OK button re-runs resetGameTime, so the user can keep retrying until the
                // network call succeeds.
                Alert.show("网络异常", "星河游戏需要您允许访问互联网才能正常使用服务，如果您已允许互联网访问，请检查网络环境是否异常。", "确定", null, new RetryAlertListener(AuthenticationActivity.this));
            }
        });
    }

    protected void authenticate() {
        if (AddictionUtils.isAuthenticate()) {
            int age = AddictionUtils.getAuthenticationAge();
            // An authenticated player aged 16 goes ahead only if cheakCanPlay returns true.
            // Otherwise the method returns without launching anything, and the activity stays
            // open.
            if (age >= 18 || AddictionUtils.cheakCanPlay()) {
                if (Utils.getMetaDataKey("USE_THIRD_PARTY_LOGIN", "unuse").equals("use")) {
                    // Records a shared flag before GameStartActivity starts.
                    SharedObject.updateKey("isNeedKengSdkLogin", 1); //sdk需要登录
                }
                Utils.runActivity("rentebex.activitys.GameStartActivity");
                finish();
            }
            return;
        }

        // No default is passed here, so the null check guards the equals call.
        if (Utils.getMetaDataKey("USE_THIRD_PARTY_LOGINVIEW") != null &&
                Utils.getMetaDataKey("USE_THIRD_PARTY_LOGINVIEW").equals("showlogin")) {
            openAuthentication(true);
        } else {
            // Agreeing starts the permission requests, whose completion listener opens the dialog.
            // Declining shows only a reminder alert.
            WebViewAlert.show("file:///android_asset/sxk_private.html", "【星河游戏】隐私协议", "同意", "不同意", new AlertCallListener() {
                @Override
                public Boolean onOk(Alert alert) {
                    myPermission.applyPermissions();
                    return true;
                }

                @Override
                public Boolean onCannel(Alert alert) {
                    openAuthentication(false);
                    return false;
                }
            });
        }
    }


    final void openAuthentication(Boolean res) {
        // A false value means the privacy terms were declined. No dialog is created, so the user
        // remains on this screen.
        if (!res) {
            Alert.show("温馨提示", "请详细阅读并同意用户协议和隐私协议，才能开始游戏哟。");
            return;
        }
        Authentication auth = new Authentication(new AuthenticationListener() {
            @Override
            public void onGuest() {
                //游客模式
                Utils.runActivity("rentebex.activitys.GameStartActivity");
                finish();
            }

            @Override
            public void onAuthentication() {
                Utils.runActivity("rentebex.activitys.GameStartActivity");
                finish();
            }
        });
        // res is always true here, because false returned earlier.
        auth.setSelectUserProtocol(res);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results back so the helper can continue or finish its permission sequence.
        myPermission.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        myPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Takes the activity as a field so its OK handler can call resetGameTime again. Cancel only
     * closes the alert and leaves the flow stalled.
     */
    static class RetryAlertListener implements AlertCallListener {
        final AuthenticationActivity activity;

        RetryAlertListener(AuthenticationActivity activity) {
            this.activity = activity;
        }

        @Override
        public Boolean onOk(Alert alert) {
            activity.resetGameTime();
            return true;
        }

        @Override
        public Boolean onCannel(Alert alert) {
            return true;
        }
    }

}
