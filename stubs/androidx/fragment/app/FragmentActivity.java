package androidx.fragment.app;

import android.app.Activity;

/**
 * Stands in for androidx.fragment.app.FragmentActivity (androidx fragment, not served by this
 * workplace's registries). The app uses no support fragments, so this is the plain framework
 * {@link Activity}.
 */
public class FragmentActivity extends Activity {
}
