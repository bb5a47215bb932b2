/*
 * Edits two numbers for one mixin key, a step from 1 to 50 and a start offset from 0 to 50, in a
 * dialog with two number pickers. The constructor loads the stored pair through MixinSettings
 * under the preference's own key and builds the summary. onBindDialogView fills the pickers and
 * the two text fields from that pair. onDialogClosed writes the picker values back only when the
 * positive button closed the dialog, then rebuilds the summary so the list row shows the saved
 * values.
 */
package ru.rambler.news_framework.structure.settings;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import ru.rambler.news_framework.R;

@Deprecated
public class MixinDialogPreference extends DialogPreference {

	/**
	 * Created once per preference from getKey(), so its values are read from storage at
	 * construction and are not reloaded each time the dialog opens.
	 */
	private final MixinSettings mixinSettings;

	private EditText mTextStep;
	private EditText mTextFrom;
	private CheckBox mEnabled;
	private NumberPicker mPickerStep;
	private NumberPicker mPickerFrom;

	public MixinDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		String key = getKey();
		mixinSettings = new MixinSettings(key);

		setDialogLayoutResource(R.layout.pref_mixin);
		setPositiveButtonText(android.R.string.ok);
		setNegativeButtonText(android.R.string.cancel);

		setDialogIcon(null);

        updateSummary();
	}

    private void updateSummary() {
        StringBuilder sb = new StringBuilder();

        // For step 5 and from 3 the summary is "каждые 5, начиная с 3"; with from 0 only the first
        // part is shown.
        sb.append(String.format("каждые %s", mixinSettings.getStep()));

        if (mixinSettings.getFrom() > 0)
            sb.append(String.format(", начиная с %s", mixinSettings.getFrom()));

        setSummary(sb.toString());
    }

    @Override
	protected View onCreateDialogView() {
		return super.onCreateDialogView();
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);

        mTextStep = (EditText) view.findViewById(R.id.pref_step);
        mTextFrom = (EditText) view.findViewById(R.id.pref_from);
        mEnabled = (CheckBox) view.findViewById(R.id.is_enabled);

		mPickerStep = (NumberPicker) view.findViewById(R.id.numberPickerStep);
		// Maximum is set before minimum and both before setValue, so the stored value is applied
		// against the final range.
		mPickerStep.setMaxValue(50);
		mPickerStep.setMinValue(1);
		mPickerStep.setValue(mixinSettings.getStep());
		mPickerStep.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			}
		});

		mPickerFrom = (NumberPicker) view.findViewById(R.id.numberPickerFrom);
		mPickerFrom.setMaxValue(50);
		mPickerFrom.setMinValue(0);
		mPickerFrom.setValue(mixinSettings.getFrom());

        mTextStep.setText(String.format("%d", mixinSettings.getStep()));
        mTextFrom.setText(String.format("%d", mixinSettings.getFrom()));
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);

		if (positiveResult) {
            // Saved values come from the pickers, not from the text fields; commit() writes both
            // keys before the summary is rebuilt.
            int step = mPickerStep.getValue();
            int from = mPickerFrom.getValue();
            mixinSettings.setStep(step).setFrom(from).commit();

            updateSummary();
		}
	}
}
