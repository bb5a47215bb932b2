package ru.rambler.news_framework.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.SeekBar;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;

/**
 * Picks the text scale in steps of 0.25 from 0.75 to 2.0 and stores it in NFCommonData.prefs.
 * onUpdated runs after each change. Callers subclass it in place, and the support library does not
 * add anonymous classes as fragments, so the shown fragment is FontSizeDialogFragment.
 */
public class ChangeFontSizeDialog {

    private static final float MIN_SCALE = 0.75f;
    private static final float STEP = 0.25f;
    private static final int STEPS = 5;

    public void show(FragmentManager fm, String tag) {
        FontSizeDialogFragment fragment = new FontSizeDialogFragment();
        fragment.owner = this;
        fragment.show(fm, tag);
    }

    protected void onUpdated() {
        // empty
    }

    public static class FontSizeDialogFragment extends DialogFragment {
        /**
         * Null once the fragment is recreated; the scale is still stored then.
         */
        private ChangeFontSizeDialog owner;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_action_change_font, null);
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.nf_font_seek_bar);
            seekBar.setMax(STEPS);
            int progress = Math.round((NFCommonData.prefs.getFontSizeScale() - MIN_SCALE) / STEP);
            seekBar.setProgress(Math.max(0, Math.min(STEPS, progress)));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    NFCommonData.prefs.setFontSizeScale(MIN_SCALE + progress * STEP);
                    if (owner != null) {
                        owner.onUpdated();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // empty
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // empty
                }
            });

            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.action_font_size)
                    .setView(view)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }
}
