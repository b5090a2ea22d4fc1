package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Stands in for androidx.appcompat.app.AppCompatActivity (androidx appcompat, not served by this
 * workplace's registries). The app calls only framework Activity members on it, so it adds
 * nothing to {@link FragmentActivity} and needs no AppCompat theme.
 */
public class AppCompatActivity extends FragmentActivity {
}
