package base;

import android.app.Activity;

/**
 * A screen shown as a popup window over the app. Subclasses choose their window features and set their content
 * before calling super.onCreate.
 */
public abstract class BasePopupActivity extends Activity {
}
