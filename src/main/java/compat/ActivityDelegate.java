package compat;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/** Sets up an activity's action bar. */
public class ActivityDelegate {
	private final Activity activity;

	public ActivityDelegate(Activity activity) {
		this.activity = activity;
	}

	/** Makes the toolbar the activity's action bar. */
	public void setToolbar(Toolbar toolbar) {
		// Activity.setActionBar takes a framework Toolbar, so this Toolbar type must extend
		// android.widget.Toolbar.
		activity.setActionBar(toolbar);
	}

	/** The activity's action bar, or null when it has none. */
	public AppBar getAppBar() {
		ActionBar bar = activity.getActionBar();
		// A new wrapper is made on each call; callers must check for null before using it.
		return bar == null ? null : new AppBar(bar);
	}
}
