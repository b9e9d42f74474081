/*
 * Drives MainActivity under Robolectric through its own widgets and reads the four fields,
 * spinners and impedance back as text. Each test starts from a fresh activity brought up by setup.
 * Every helper idles the main looper after acting, so listener work finishes before any assertion.
 * The expected numbers come from power, RMS voltage and impedance: P = V²/R, dBm = 10·log10(mW)
 * and dBV = 20·log10(V).
 */
package com.norvavik.dbmconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The converter screen, driven as a user does: focus, type, pick, check, click. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void start() {
		// setup takes the activity through create, start and resume, so the toolbar, menu and
		// listeners exist before a test acts.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void type(EditText field, String text) {
		// Focus comes first, as for a user, so the field typed into is the focused one that later
		// unit and impedance changes recompute from.
		field.requestFocus();
		field.setText(text);
		idle();
	}

	private static void pick(Spinner spinner, String unit) {
		// Selects the last item equal to the unit; if no item matches, the selection stays as it
		// was and only the idle runs.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).equals(unit)) {
				spinner.setSelection(i);
			}
		}
		idle();
	}

	private void assertFields(String linear, String log, String volt, String dbv) {
		assertEquals(linear, activity.linearInput.getText().toString());
		assertEquals(log, activity.logInput.getText().toString());
		assertEquals(volt, activity.voltInput.getText().toString());
		assertEquals(dbv, activity.dbvInput.getText().toString());
	}

	private static String items(Spinner spinner) {
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < spinner.getCount(); i++) {
			// Items are joined by single spaces with none leading, so a whole list compares as one
			// string such as "dBm dBW".
			items.append(i == 0 ? "" : " ").append(spinner.getItemAtPosition(i));
		}
		return items.toString();
	}

	@Test
	public void startShowsTheConverterWithItsToolbarAsActionBar() {
		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		String appName = activity.getString(R.string.app_name);
		assertEquals(appName, activity.getActionBar().getTitle().toString());
		assertEquals(appName, toolbar.getTitle().toString());
		Menu menu = toolbar.getMenu();
		assertEquals(activity.getString(R.string.action_about), menu.findItem(R.id.action_about).getTitle().toString());
		assertEquals(activity.getString(R.string.action_delete), menu.findItem(R.id.action_delete).getTitle().toString());
		assertTrue(activity.linearInput.isShown() && activity.logInput.isShown()
				&& activity.voltInput.isShown() && activity.dbvInput.isShown());
		assertFields("", "", "", "");
		// The defaults are mW, dBm and 50 ohms, and the typing tests below rest on them.
		assertEquals("pW nW \u00B5W mW W kW MW", items(activity.linearSpinner));
		assertEquals("mW", activity.linearSpinner.getSelectedItem());
		assertEquals("dBm dBW", items(activity.logSpinner));
		assertEquals("dBm", activity.logSpinner.getSelectedItem());
		assertTrue(activity.radio50.isChecked());
		assertEquals(50, activity.impedance);
	}

	@Test
	public void typingLinearFillsTheOthers() {
		type(activity.linearInput, "1");
		// 1 mW is 0 dBm; at 50 ohms V = sqrt(0.001 × 50) = 0.223607, and 20·log10(0.223607) =
		// -13.0103 dBV, while the typed field keeps its text "1".
		assertFields("1", "0.0", "0.223607", "-13.0103");
	}

	@Test
	public void typingLogFillsTheOthers() {
		type(activity.logInput, "30");
		// 30 dBm is 1000 mW, and sqrt(1 × 50) = 7.071068 V, which is 16.9897 dBV.
		assertFields("1000.0", "30", "7.071068", "16.9897");
	}

	@Test
	public void typingVoltFillsTheOthers() {
		type(activity.voltInput, "1");
		// 1²/50 W is 20 mW, and 10·log10(20) = 13.0103 dBm; derived values always show a decimal
		// part, as in "20.0" and "0.0".
		assertFields("20.0", "13.0103", "1", "0.0");
	}

	@Test
	public void typingDbvFillsTheOthers() {
		type(activity.dbvInput, "0");
		// 0 dBV is 1 V, so the others match the 1 V case, with the volt field written as "1.0".
		assertFields("20.0", "13.0103", "1.0", "0");
	}

	@Test
	public void pickingUnitsRecomputesFromTheFocusedField() {
		type(activity.linearInput, "1");
		pick(activity.logSpinner, "dBW");
		// With the log unit switched, the focused 1 mW reads as -30 dBW.
		assertEquals("-30.0", activity.logInput.getText().toString());
		pick(activity.linearSpinner, "W");
		// With W picked, the focused "1" now means 1 W: 0 dBW in the log unit chosen above, and
		// 7.071068 V at 50 ohms.
		assertFields("1", "0.0", "7.071068", "16.9897");
	}

	@Test
	public void checkingAnImpedanceRecomputesTheVoltages() {
		type(activity.linearInput, "1");
		activity.radio75.performClick();
		idle();
		assertEquals(75, activity.impedance);
		// At 75 ohms, sqrt(0.001 × 75) = 0.273861 V and 20·log10 of that is -11.2494 dBV, while
		// the power fields keep their values.
		assertFields("1", "0.0", "0.273861", "-11.2494");
	}

	@Test
	public void deleteEmptiesAllFourFields() {
		type(activity.linearInput, "1");
		shadowOf(activity).clickMenuItem(R.id.action_delete);
		idle();
		assertFields("", "", "", "");
	}

	@Test
	public void aboutShowsTheAboutDialogUntilOk() {
		shadowOf(activity).clickMenuItem(R.id.action_about);
		idle();
		// The about dialog must be hosted by a fragment under the tag "AboutDialog", and it is the
		// latest dialog Robolectric recorded.
		assertTrue(activity.getFragmentManager().findFragmentByTag("AboutDialog") instanceof MainActivity.AboutDialogFragment);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getText(R.string.sobre_titulo), shadowOf(dialog).getTitle());
		assertEquals(activity.getText(R.string.sobre_mensagem), shadowOf(dialog).getMessage());
		assertEquals(activity.getText(android.R.string.ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void textThatIsNoNumberEmptiesTheOthers() {
		type(activity.linearInput, "1");
		type(activity.linearInput, "-");
		// "-" is no number, so the other three fields are emptied instead of keeping the values
		// from "1".
		assertFields("-", "", "", "");
		type(activity.voltInput, "1");
		type(activity.voltInput, "abc");
		// The same holds from the volt field, which also empties the linear field that 1 V had
		// filled with "20.0".
		assertFields("", "", "abc", "");
	}
}
