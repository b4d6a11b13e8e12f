/*
 * Shows a dialog whose body is a WebView loading the given URL, reusing Alert's button handling.
 */
package rentebex.dialog;

import android.webkit.WebView;

import rentebex.listeners.AlertCallListener;
import rentebex.utils.Utils;

public class WebViewAlert {
    public static void show(String url, String title, String ok, String cancel, AlertCallListener listener) {
        WebView page = new WebView(Utils.activity);
        page.loadUrl(url);
        Alert.show(title, null, page, ok, cancel, listener);
    }
}
