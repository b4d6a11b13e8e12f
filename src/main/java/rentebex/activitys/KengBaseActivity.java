/*
 * Empty Activity subclass that adds no behaviour of its own.
 */
package rentebex.activitys;

import android.app.Activity;

public class KengBaseActivity extends Activity {
}
