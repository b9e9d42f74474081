package compat;

import android.app.ActionBar;

/** An activity's action bar. */
public class AppBar {
	private final ActionBar bar;

	public AppBar(ActionBar bar) {
		this.bar = bar;
	}

	/** Shows the bar with the activity's title, the app's name. */
	public void applyDisplayOptions() {
		// Only the title flag is turned on; the bar's other display options stay as they were.
		bar.setDisplayShowTitleEnabled(true);
	}
}
