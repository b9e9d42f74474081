/*
 * Converts one power value between four linked fields, using the checked impedance of 50, 75 or
 * 600 Ω: a linear power with a chosen unit, a logarithmic level with a chosen unit, a voltage, and
 * a voltage level in dB. Typing in a field makes its TextWatcher parse the text and write
 * converted strings into the other fields through a PowerUnitConverter. The focus listeners attach
 * a field's watcher while it has focus and remove it when focus leaves, so writing results into
 * the other fields does not start their conversions. Changing a unit spinner or the impedance
 * re-runs the conversions from whichever field has focus. The menu can clear all four fields or
 * show an About dialog.
 */
package com.norvavik.dbmconverter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import power.units.PowerUnitConverter;

/**
 * All listeners below are instance fields, so they are created when the activity is constructed
 * and already exist when onCreate registers them, even though they appear later in the class.
 */
public class MainActivity extends compat.CompatActivity {
	public static final int INITIAL_INDEX = 0;

	/**
	 * Each of the four inputs is a source while it has focus and a target that the other watchers
	 * write into.
	 */
	public TextInputEditText linearInput;
	public TextInputEditText logInput;
	public TextInputEditText voltInput;
	public TextInputEditText dbvInput;

	/**
	 * The selected item's text is passed to the converters as the unit string, so the adapter
	 * elements are exactly what the converters receive.
	 */
	public Spinner linearSpinner;
	public Spinner logSpinner;

	/**
	 * The buttons are matched by id in readImpedance and by child position in impedanceListener,
	 * so their order inside the group matters as much as their ids.
	 */
	public RadioGroup impedanceGroup;
	public RadioButton radio50;
	public RadioButton radio75;
	public RadioButton radio600;
	/**
	 * Impedance in ohms shared by every conversion; it is 0 until the 50 Ω button is checked in
	 * onCreate, and it keeps its last value whenever no button is checked.
	 */
	public int impedance;

	/**
	 * One converter per source field; every listener uses the converter belonging to the field it
	 * reads from.
	 */
	public final PowerUnitConverter linearConverter = new PowerUnitConverter();
	public final PowerUnitConverter logConverter = new PowerUnitConverter();
	public final PowerUnitConverter voltConverter = new PowerUnitConverter();
	public final PowerUnitConverter dbvConverter = new PowerUnitConverter();

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final Toolbar toolbar = findViewById(R.id.toolbar);
		getDelegate().setToolbar(toolbar);
		Objects.requireNonNull(getDelegate().getAppBar()).applyDisplayOptions();

		// Define os TextInputEditText:
		linearInput = findViewById(R.id.edtLinear);
		logInput = findViewById(R.id.edtLog);
		voltInput = findViewById(R.id.edtVolt);
		dbvInput = findViewById(R.id.edtDbv);

		// Default focus no Escalar Linear e TextWatcher:
		linearInput.requestFocus();
		// The removals find nothing to remove at this point, so linearInput, which has just taken
		// focus, is the only field that starts with a watcher.
		linearInput.addTextChangedListener(linearWatcher);
		logInput.removeTextChangedListener(logWatcher);
		voltInput.removeTextChangedListener(voltWatcher);
		dbvInput.removeTextChangedListener(dbvWatcher);

		// Define os Spinners:
		linearSpinner = findViewById(R.id.spnLinear);
		logSpinner = findViewById(R.id.spnLog);

		// OnItemSelectedListener dos Spinners:
		linearSpinner.setOnItemSelectedListener(linearSpinnerListener);
		logSpinner.setOnItemSelectedListener(logSpinnerListener);

		// Define impedância padrão:
		radio50 = findViewById(R.id.rb50);
		radio75 = findViewById(R.id.rb75);
		radio600 = findViewById(R.id.rb600);
		// OnCheckChangedListener do RadionGroup:
		impedanceGroup = findViewById(R.id.rgImpedancia);
		// The listener has to be registered before check() so that the call below runs it and sets
		// impedance to 50.
		impedanceGroup.setOnCheckedChangeListener(impedanceListener);
		// The spinners get their adapters only further down, so if the listener finds a focused
		// field, getSelectedItem returns null there and the resulting NullPointerException ends in
		// its catch branch.
		impedanceGroup.check(R.id.rb50);  // Marca o RadioButton de 50 Ω

		// Escalar Linear:
		String[] linearElements = {"pW", "nW", "\u00B5W", "mW", "W", "kW", "MW"};								// Todas as unidades.
		// Element order fixes the spinner positions: position 3 is mW, which is selected as the
		// default below, and the selected string is the unit handed to the converters.
		ArrayAdapter<String> linearAdapter = new ArrayAdapter<>(this, R.layout.spinner_custom_textcolor,
																linearElements);								// Define o layout do Spinner.
		// Masking uiMode keeps only the night bits; any value other than UI_MODE_NIGHT_YES,
		// including undefined, picks the light drop-down layout.
		int linearNightMode = (getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);					// Identifica Dark ou Light mode.
		if (linearNightMode != Configuration.UI_MODE_NIGHT_YES) {
			linearAdapter.setDropDownViewResource(R.layout.spinner_dropdown_custom);								// Light.
		} else {
			linearAdapter.setDropDownViewResource(R.layout.spinner_dropdown_custom_1);							// Dark.
		}
		linearSpinner.setAdapter(linearAdapter);																// Carrega no Spinner.

		// Escalar Logarítmica:
		String[] logElements = {"dBm", "dBW"};																	// Todas as unidades.
		ArrayAdapter<String> logAdapter = new ArrayAdapter<>(this, R.layout.spinner_custom_textcolor,
																		logElements);							// Define o layout do Spinner.
		int logNightMode = (getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);							// Identifica Dark ou Light mode.
		if (logNightMode != Configuration.UI_MODE_NIGHT_YES) {
			logAdapter.setDropDownViewResource(R.layout.spinner_dropdown_custom);								// Light.
		} else {
			logAdapter.setDropDownViewResource(R.layout.spinner_dropdown_custom_1);								// Dark.
		}
		logSpinner.setAdapter(logAdapter);																		// Carrega no Spinner.

		// Seta o Spinner Spinner da escala linear no valor padrão de mW:
		linearSpinner.setSelection(3);

		// Define os eventos focus para cada um dos Input Fields:
		linearInput.setOnFocusChangeListener((v, hasFocus) -> {
			// Keeping the watcher attached only while its field has focus stops setText on the
			// other fields from firing their watchers; for example, typing in voltInput writes
			// linearInput without linearWatcher running and writing back.
			if (hasFocus) {
				linearInput.addTextChangedListener(linearWatcher);
			} else {
				linearInput.removeTextChangedListener(linearWatcher);
			}
		});

		logInput.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				logInput.addTextChangedListener(logWatcher);
			} else {
				logInput.removeTextChangedListener(logWatcher);
			}
		});

		voltInput.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				voltInput.addTextChangedListener(voltWatcher);
			} else {
				voltInput.removeTextChangedListener(voltWatcher);
			}
		});

		dbvInput.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				dbvInput.addTextChangedListener(dbvWatcher);
			} else {
				dbvInput.removeTextChangedListener(dbvWatcher);
			}
		});
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {		// Opções do Menu
		// The superclass result is returned for every item, including the two handled here.
		int id = item.getItemId();
		if (id == R.id.action_about) {
			// Ativa o "sobre":
			DialogFragment aboutDialog = new AboutDialogFragment();
			// The About dialog is shown by hand: its two flags are set first, then the fragment is
			// added under the AboutDialog tag through a new transaction that is committed at once.
			FragmentManager fragmentManager = fragments.host.fragmentManager;
			aboutDialog.mDismissed = false;
			aboutDialog.mShownByMe = true;
			BackStackRecord transaction = new BackStackRecord(fragmentManager);
			transaction.doAddOp(0, aboutDialog, "AboutDialog", 1);
			transaction.commitInternal(false);
		} else if (id == R.id.action_delete) {
			// Apaga os quatro campos:
			linearInput.removeTextChangedListener(linearWatcher);
			// Watchers are detached before clearing so that setting the empty strings runs no
			// conversion.
			logInput.removeTextChangedListener(logWatcher);
			voltInput.removeTextChangedListener(voltWatcher);
			dbvInput.removeTextChangedListener(dbvWatcher);
			linearInput.setText("");
			logInput.setText("");
			voltInput.setText("");
			dbvInput.setText("");

			// Readiciona o TextListener:
			if (linearInput.hasFocus()) {
				// Only the focused field gets its watcher back, matching what the focus listeners
				// do; if no field has focus, none is attached until one gains focus.
				linearInput.addTextChangedListener(linearWatcher);
			} else if (logInput.hasFocus()) {
				logInput.addTextChangedListener(logWatcher);
			} else if (voltInput.hasFocus()) {
				voltInput.addTextChangedListener(voltWatcher);
			} else if (dbvInput.hasFocus()) {
				dbvInput.addTextChangedListener(dbvWatcher);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The class is static, so the framework can recreate the fragment without an instance of the
	 * activity.
	 */
	public static class AboutDialogFragment extends DialogFragment {		// Janela "Sobre"
		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			// Title, message and button text are written straight into the builder's parameter
			// object; the OK button has no listener, so pressing it only closes the dialog.
			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());	// Builder
			builder.P.mTitle = builder.P.mContext.getText(R.string.sobre_titulo);							// Título
			builder.P.mMessage = builder.P.mContext.getText(R.string.sobre_mensagem);							// Mensagem
			builder.P.mPositiveButtonText = builder.P.mContext.getText(android.R.string.ok);							// Botão ok
			builder.P.mPositiveButtonListener = null;
			// create() builds the AlertDialog from the parameters set above, and the
			// DialogFragment shows the dialog it returns.
			return builder.create();
		}
	}// Fim Janela "Sobre"

	// Listeners para as escalas linear e logarítmica:
	public final AdapterView.OnItemSelectedListener linearSpinnerListener = new AdapterView.OnItemSelectedListener() {
		// Recomputes after a change of linear unit, starting from whichever field has focus; each
		// branch rewrites only the fields whose converter call takes the linear unit.
		@Override
		public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (linearInput.hasFocus()) {
				try {
					// getSelectedItem returns null when a spinner has no usable selection, and
					// toString then throws the NullPointerException caught below.
					String linearUnit = linearSpinner.getSelectedItem().toString();
					String logUnit = logSpinner.getSelectedItem().toString();
					impedance = readImpedance(MainActivity.this);
					// Empty or partial text such as "" or "-" makes parseDouble throw
					// NumberFormatException, while "12." and "1e3" parse as 12.0 and 1000.0;
					// requireNonNull turns a null Editable into a NullPointerException, so both
					// failures reach the same catch.
					double linearScale = Double.parseDouble(Objects.requireNonNull(linearInput.getText()).toString());
					logInput.setText(linearConverter.convertToDecibelString(linearUnit, logUnit, linearScale));
					voltInput.setText(linearConverter.unitPowerToVoltageString(linearScale, impedance, linearUnit));
					dbvInput.setText(linearConverter.unitPowerToVoltageDb(linearScale, impedance, linearUnit));
				} catch (NumberFormatException | NullPointerException exception) {
					logInput.setText("");
					voltInput.setText("");
					dbvInput.setText("");
					exception.printStackTrace();
				}
			} else if (logInput.hasFocus()) {
				try {
					String linearUnit = linearSpinner.getSelectedItem().toString();
					String logUnit = logSpinner.getSelectedItem().toString();
					double logScale = Double.parseDouble(Objects.requireNonNull(logInput.getText()).toString());
					linearInput.setText(logConverter.convertPowerUnit(linearUnit, logUnit, logScale));
				} catch (NumberFormatException | NullPointerException exception) {
					linearInput.setText("");
					voltInput.setText("");
					dbvInput.setText("");
					exception.printStackTrace();
				}
			} else if (voltInput.hasFocus()) {
				try {
					impedance = readImpedance(MainActivity.this);
					String linearUnit = linearSpinner.getSelectedItem().toString();
					double voltScale = Double.parseDouble(Objects.requireNonNull(voltInput.getText()).toString());
					linearInput.setText(voltConverter.voltageToPowerString(voltScale, impedance, linearUnit));
				} catch (NumberFormatException | NullPointerException exception) {
					linearInput.setText("");
					logInput.setText("");
					dbvInput.setText("");
					exception.printStackTrace();
				}
			} else if (dbvInput.hasFocus()) {
				try {
					impedance = readImpedance(MainActivity.this);
					String linearUnit = linearSpinner.getSelectedItem().toString();
					double dbvScale = Double.parseDouble(Objects.requireNonNull(dbvInput.getText()).toString());
					linearInput.setText(dbvConverter.dbVoltageToPowerString(dbvScale, impedance, linearUnit));
				} catch (NumberFormatException | NullPointerException exception) {
					linearInput.setText("");
					logInput.setText("");
					voltInput.setText("");
					exception.printStackTrace();
				}
			}
		}

		@Override
		public final void onNothingSelected(AdapterView<?> parent) {}
	};

	/**
	 * Counterpart of linearSpinnerListener for the logarithmic unit: each branch rewrites only the
	 * fields whose converter call takes logUnit, so the linear-focused branch updates just
	 * logInput.
	 */
	public final AdapterView.OnItemSelectedListener logSpinnerListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (linearInput.hasFocus()) {
				try {
					String linearUnit = linearSpinner.getSelectedItem().toString();
					String logUnit = logSpinner.getSelectedItem().toString();
					double linearScale = Double.parseDouble(Objects.requireNonNull(linearInput.getText()).toString());
					logInput.setText(linearConverter.convertToDecibelString(linearUnit, logUnit, linearScale));
				} catch (NumberFormatException | NullPointerException exception) {
					logInput.setText("");
					voltInput.setText("");
					dbvInput.setText("");
					exception.printStackTrace();
				}
			} else if (logInput.hasFocus()) {
				try {
					String linearUnit = linearSpinner.getSelectedItem().toString();
					String logUnit = logSpinner.getSelectedItem().toString();
					impedance = readImpedance(MainActivity.this);
					double logScale = Double.parseDouble(Objects.requireNonNull(logInput.getText()).toString());
					linearInput.setText(logConverter.convertPowerUnit(linearUnit, logUnit, logScale));
					voltInput.setText(logConverter.formatVoltageLevel(logScale, impedance, logUnit));
					dbvInput.setText(logConverter.powerLevelToVoltageDb(logScale, impedance, logUnit));
				} catch (NumberFormatException | NullPointerException exception) {
					linearInput.setText("");
					voltInput.setText("");
					dbvInput.setText("");
					exception.printStackTrace();
				}
			} else if (voltInput.hasFocus()) {
				try {
					impedance = readImpedance(MainActivity.this);
					String logUnit = logSpinner.getSelectedItem().toString();
					double voltScale = Double.parseDouble(Objects.requireNonNull(voltInput.getText()).toString());
					logInput.setText(voltConverter.powerToDbLevel(voltScale, impedance, logUnit));
				} catch (NumberFormatException | NullPointerException exception) {
					linearInput.setText("");
					logInput.setText("");
					dbvInput.setText("");
					exception.printStackTrace();
				}
			} else if (dbvInput.hasFocus()) {
				try {
					impedance = readImpedance(MainActivity.this);
					String logUnit = logSpinner.getSelectedItem().toString();
					double dbvScale = Double.parseDouble(Objects.requireNonNull(dbvInput.getText()).toString());
					logInput.setText(dbvConverter.voltageDbToPowerLevel(dbvScale, impedance, logUnit));
				} catch (NumberFormatException | NullPointerException exception) {
					linearInput.setText("");
					logInput.setText("");
					voltInput.setText("");
					exception.printStackTrace();
				}
			}
		}

		@Override
		public final void onNothingSelected(AdapterView<?> parent) {}
	};

	// Listener para as impedâncias:
	public final RadioGroup.OnCheckedChangeListener impedanceListener = (group, checkedId) -> {
		// Maps the checked button by its position in the group, not by id; checking the second
		// button gives index 1 and 75 Ω. A cleared group passes -1, findViewById returns null,
		// indexOfChild gives -1, and impedance keeps its value.
		switch (group.indexOfChild(group.findViewById(checkedId))) {
			case 0:
				impedance = 50;
			break;

			case 1:
				impedance = 75;
			break;

			case 2:
				impedance = 600;
			break;
		}

		// Only conversions that take impedance are redone; fields that need none are left as they
		// are, such as the log field from linear input and the volt and dBV fields from each
		// other.
		if (linearInput.hasFocus()) {
			try {
				String linearUnit = linearSpinner.getSelectedItem().toString();
				double linearScale = Double.parseDouble(Objects.requireNonNull(linearInput.getText()).toString());
				voltInput.setText(linearConverter.unitPowerToVoltageString(linearScale, impedance, linearUnit));
				dbvInput.setText(linearConverter.unitPowerToVoltageDb(linearScale, impedance, linearUnit));
			} catch (NumberFormatException | NullPointerException exception) {
				logInput.setText("");
				voltInput.setText("");
				dbvInput.setText("");
				exception.printStackTrace();
			}
		} else if (logInput.hasFocus()) {
			try {
				String logUnit = logSpinner.getSelectedItem().toString();
				double logScale = Double.parseDouble(Objects.requireNonNull(logInput.getText()).toString());
				voltInput.setText(logConverter.formatVoltageLevel(logScale, impedance, logUnit));
				dbvInput.setText(logConverter.powerLevelToVoltageDb(logScale, impedance, logUnit));
			} catch (NumberFormatException | NullPointerException exception) {
				linearInput.setText("");
				voltInput.setText("");
				dbvInput.setText("");
				exception.printStackTrace();
			}
		} else if (voltInput.hasFocus()) {
			try {
				String linearUnit = linearSpinner.getSelectedItem().toString();
				String logUnit = logSpinner.getSelectedItem().toString();
				double voltScale = Double.parseDouble(Objects.requireNonNull(voltInput.getText()).toString());
				linearInput.setText(voltConverter.voltageToPowerString(voltScale, impedance, linearUnit));
				logInput.setText(voltConverter.powerToDbLevel(voltScale, impedance, logUnit));
			} catch (NumberFormatException | NullPointerException exception) {
				linearInput.setText("");
				logInput.setText("");
				dbvInput.setText("");
				exception.printStackTrace();
			}
		} else if (dbvInput.hasFocus()) {
			try {
				String linearUnit = linearSpinner.getSelectedItem().toString();
				String logUnit = logSpinner.getSelectedItem().toString();
				double dbvScale = Double.parseDouble(Objects.requireNonNull(dbvInput.getText()).toString());
				linearInput.setText(dbvConverter.dbVoltageToPowerString(dbvScale, impedance, linearUnit));
				logInput.setText(dbvConverter.voltageDbToPowerLevel(dbvScale, impedance, logUnit));
			} catch (NumberFormatException | NullPointerException exception) {
				linearInput.setText("");
				logInput.setText("");
				voltInput.setText("");
				exception.printStackTrace();
			}
		}
	};

	/**
	 * Reads the checked button by id, stores the matching impedance on the activity and also
	 * returns it; with no button checked the id is -1, no branch matches, and the previous
	 * impedance is returned.
	 */
	public static int readImpedance(MainActivity activity) {
		// Lê a impedância a partir do RadioButton marcado no RadioGroup:
		int checkedRadioId = activity.impedanceGroup.getCheckedRadioButtonId();
		if (checkedRadioId == activity.radio50.getId()) {
			activity.impedance = 50;
		} else if (checkedRadioId == activity.radio75.getId()) {
			activity.impedance = 75;
		} else if (checkedRadioId == activity.radio600.getId()) {
			activity.impedance = 600;
		}

		return activity.impedance;
	}

	/**
	 * Runs on each edit of linearInput while it has focus; all three outputs are derived from the
	 * same parsed value, units and impedance.
	 */
	public final TextWatcher linearWatcher = new TextWatcher() {
		@Override
		public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public final void onTextChanged(CharSequence s, int start, int before, int count) {
			// Units and impedance are read afresh on every keystroke, so a value typed after a
			// spinner or radio change uses the current choices.
			try {
				String linearUnit = linearSpinner.getSelectedItem().toString();
				String logUnit = logSpinner.getSelectedItem().toString();
				impedance = readImpedance(MainActivity.this);
				double linearScale = Double.parseDouble(Objects.requireNonNull(linearInput.getText()).toString());
				logInput.setText(linearConverter.convertToDecibelString(linearUnit, logUnit, linearScale));
				voltInput.setText(linearConverter.unitPowerToVoltageString(linearScale, impedance, linearUnit));
				dbvInput.setText(linearConverter.unitPowerToVoltageDb(linearScale, impedance, linearUnit));
			} catch (NumberFormatException | NullPointerException exception) {
				logInput.setText("");
				voltInput.setText("");
				dbvInput.setText("");
				exception.printStackTrace();
			}
		}

		@Override
		public final void afterTextChanged(Editable s) {}
	};

	/**
	 * All three outputs come from the parsed level with logUnit, and the linear result also
	 * depends on linearUnit.
	 */
	public final TextWatcher logWatcher = new TextWatcher() {
		@Override
		public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public final void onTextChanged(CharSequence s, int start, int before, int count) {
			try {
				String linearUnit = linearSpinner.getSelectedItem().toString();
				String logUnit = logSpinner.getSelectedItem().toString();
				impedance = readImpedance(MainActivity.this);
				double logScale = Double.parseDouble(Objects.requireNonNull(logInput.getText()).toString());
				linearInput.setText(logConverter.convertPowerUnit(linearUnit, logUnit, logScale));
				voltInput.setText(logConverter.formatVoltageLevel(logScale, impedance, logUnit));
				dbvInput.setText(logConverter.powerLevelToVoltageDb(logScale, impedance, logUnit));
			} catch (NumberFormatException | NullPointerException exception) {
				linearInput.setText("");
				voltInput.setText("");
				dbvInput.setText("");
				exception.printStackTrace();
			}
		}

		@Override
		public final void afterTextChanged(Editable s) {}
	};

	/**
	 * The power outputs use impedance and units, while the dBV field comes from
	 * amplitudeToDbString, which takes the voltage alone.
	 */
	public final TextWatcher voltWatcher = new TextWatcher() {
		@Override
		public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public final void onTextChanged(CharSequence s, int start, int before, int count) {
			try {
				String linearUnit = linearSpinner.getSelectedItem().toString();
				String logUnit = logSpinner.getSelectedItem().toString();
				impedance = readImpedance(MainActivity.this);
				double voltScale = Double.parseDouble(Objects.requireNonNull(voltInput.getText()).toString());
				linearInput.setText(voltConverter.voltageToPowerString(voltScale, impedance, linearUnit));
				logInput.setText(voltConverter.powerToDbLevel(voltScale, impedance, logUnit));
				dbvInput.setText(voltConverter.amplitudeToDbString(voltScale));
			} catch (NumberFormatException | NullPointerException exception) {
				linearInput.setText("");
				logInput.setText("");
				dbvInput.setText("");
				exception.printStackTrace();
			}
		}

		@Override
		public final void afterTextChanged(Editable s) {}
	};

	/**
	 * Inverse of voltWatcher: a dB voltage level goes in, and dbToAmplitudeString fills voltInput
	 * from that level alone.
	 */
	public final TextWatcher dbvWatcher = new TextWatcher() {
		@Override
		public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public final void onTextChanged(CharSequence s, int start, int before, int count) {
			try {
				String linearUnit = linearSpinner.getSelectedItem().toString();
				String logUnit = logSpinner.getSelectedItem().toString();
				impedance = readImpedance(MainActivity.this);
				double dbvScale = Double.parseDouble(Objects.requireNonNull(dbvInput.getText()).toString());
				linearInput.setText(dbvConverter.dbVoltageToPowerString(dbvScale, impedance, linearUnit));
				logInput.setText(dbvConverter.voltageDbToPowerLevel(dbvScale, impedance, logUnit));
				voltInput.setText(dbvConverter.dbToAmplitudeString(dbvScale));
			} catch (NumberFormatException | NullPointerException exception) {
				linearInput.setText("");
				logInput.setText("");
				voltInput.setText("");
				exception.printStackTrace();
			}
		}

		@Override
		public final void afterTextChanged(Editable s) {}
	};

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Carrega as opções do menu:
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}
}
