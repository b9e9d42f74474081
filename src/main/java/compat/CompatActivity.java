package compat;

import android.app.Activity;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;

/** Base activity of the app: a framework Activity with an action bar delegate and a fragment host. */
public class CompatActivity extends Activity {
	/** The fragment host; its manager carries out this activity's fragment transactions. */
	public final FragmentController fragments =
			new FragmentController(new FragmentHostCallback(new FragmentManager(getFragmentManager())));

	/**
	 * This is built during construction, before onCreate. That works because the delegate only
	 * stores the activity and touches no window here.
	 */
	private final ActivityDelegate delegate = new ActivityDelegate(this);

	public ActivityDelegate getDelegate() {
		return delegate;
	}
}
