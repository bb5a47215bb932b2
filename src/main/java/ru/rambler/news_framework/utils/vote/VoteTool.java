/*
 * Base for an app rating prompt that counts checks in shared preferences and shows a three-button
 * dialog when a subclass decides. check adds one to the stored count through incrementAndCheck,
 * which asks isNeedShowDialog and either shows the dialog or saves the new count. The dialog's
 * answer is written back through VotePreferencesHelper: rating or declining ends all prompting,
 * while postponing resets the count and sets a next-check time one day ahead. The voted flag is
 * loaded in the constructor and kept in memory alongside the stored value.
 */
package ru.rambler.news_framework.utils.vote;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Button;

public abstract class VoteTool {

    public static final String TAG = "util.VoteTool";

    private AlertDialog dialog;

    private boolean isUserVoted;

    private final String mVoteTitle;
    private final String mVoteText;
    private final String mVoteStore;
    private final String mVoteWeb;
    private final String mBtnYes;
    private final String mBtnMaybe;
    private final String mBtnNo;

    private VotePreferencesHelper mVotePrefs;

    /**
     * Both URLs get the package name appended, so each base string must end where the package id
     * belongs.
     */
    public VoteTool(Context context, String storeUrl, String webUrl, String title, String text, String btnYes, String btnMaybe, String btnNo) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String packageName = appInfo.packageName;
        this.mVoteTitle = title;
        this.mVoteText = text;
        this.mVoteStore = storeUrl + packageName;
        this.mVoteWeb = webUrl + packageName;
        this.mBtnYes = btnYes;
        this.mBtnMaybe = btnMaybe;
        this.mBtnNo = btnNo;

        mVotePrefs = new VotePreferencesHelper(context);
        isUserVoted = mVotePrefs.isVoted();
    }

    public void check(Context context) {
        incrementAndCheck(context, 1);
    }

    /**
     * The incremented count is saved only when no dialog is shown; e.g. stored 9 plus 1 gives 10,
     * which is saved if isNeedShowDialog says no and left unsaved if the dialog opens.
     */
    protected void incrementAndCheck(Context context, int incrementValue) {
        if (isVoteEnabled()) {
            int voteCheckCount = getPrefs().getCheckCount();
            voteCheckCount += incrementValue;
            if (isNeedShowDialog(context, voteCheckCount)) {
                showDialog(context);
            } else {
                getPrefs().setCheckCount(voteCheckCount);
            }
        }
    }

    /**
     * Prompting also stays off when the dialog text is empty.
     */
    public boolean isVoteEnabled() {
        return !isUserVoted && mVoteText.length() !=0;
    }

    protected abstract boolean isNeedShowDialog(Context context, int voteCheckCount);

    protected VotePreferencesHelper getPrefs() {
        return mVotePrefs;
    }

    protected void showDialog(final Context context) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The store link is tried first; if starting it throws, the web link is
                        // opened instead.
                        if (mVoteStore.length() > 0) {
                            // если не получается запустить market, то открываем веб-страницу
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mVoteStore)));
                            } catch (Exception e) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mVoteWeb)));
                            }
                        } else if (mVoteWeb.length() > 0) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mVoteWeb)));
                        }

                        isUserVoted = true;
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        // Postponing makes the next check wait a full day and restarts the count
                        // at zero, so a subclass that needs a count must see new checks first.
                        final long nextCheck = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
                        mVotePrefs.setNextCheckTime(nextCheck);
                        mVotePrefs.setCheckCount(0);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        isUserVoted = true;
                        break;
                }

                // Saved after every button, so the in-memory and stored voted flags stay equal.
                mVotePrefs.setVoted(isUserVoted);
            }
        };
        createDialog(context, listener);
    }

    private void createDialog(Context context, DialogInterface.OnClickListener listener) {
        // Any dialog still shown is dismissed first, so at most one is held at a time.
        dismissDialog();

        dialog = new AlertDialog.Builder(context)
                .setTitle(mVoteTitle)
                .setMessage(mVoteText)
                .setPositiveButton(mBtnYes, listener)
                .setNeutralButton(mBtnMaybe, listener)
                .setNegativeButton(mBtnNo, listener)
                .create();
        dialog.show();
        // Buttons are looked up after show(), once the dialog has built them, and a missing button
        // is skipped; each button gets room for two lines of caption.
        fixButtonHeight(dialog, AlertDialog.BUTTON_POSITIVE);
        fixButtonHeight(dialog, AlertDialog.BUTTON_NEGATIVE);
        fixButtonHeight(dialog, AlertDialog.BUTTON_NEUTRAL);
    }

    private void fixButtonHeight(AlertDialog dialog, int buttonId) {
        Button button = dialog.getButton(buttonId);
        if (button != null) {
            button.setMinLines(2);
        }
    }

    private void dismissDialog() {
        // Errors from dismiss are swallowed; the field is cleared only when dismiss succeeds.
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            // nothing to do
        }
    }

    /**
     * Persists the rating state in the default shared preferences; each setter commits
     * synchronously.
     */
    public static class VotePreferencesHelper {
        private final static String PREFERENCES_VOTE_CHECK_COUNT = "vote.checkCount";
        private final static String PREFERENCES_VOTE_CHECK_NEEDED = "vote.needCheck";
        private final static String PREFERENCES_VOTE_CHECK_TIME = "vote.checkTime";

        private final SharedPreferences mPreferences;

        VotePreferencesHelper(Context context) {
            mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        public long getNextCheckTime() {
            return getPrefs().getLong(PREFERENCES_VOTE_CHECK_TIME, 0L);
        }

        public void setNextCheckTime(long timeInMillis) {
            getPrefs().edit().putLong(PREFERENCES_VOTE_CHECK_TIME, timeInMillis).commit();
        }

        public int getCheckCount() {
            return getPrefs().getInt(PREFERENCES_VOTE_CHECK_COUNT, 0);
        }

        public void setCheckCount(int voteCheckCount) {
            getPrefs().edit().putInt(PREFERENCES_VOTE_CHECK_COUNT, voteCheckCount).commit();
        }

        /**
         * Stored as the inverse "needs check" flag, which defaults to true, so a fresh install
         * reads as not voted.
         */
        public boolean isVoted() {
            return !getPrefs().getBoolean(PREFERENCES_VOTE_CHECK_NEEDED, true);
        }

        public void setVoted(boolean vote) {
            getPrefs().edit().putBoolean(PREFERENCES_VOTE_CHECK_NEEDED, !vote).commit();
        }

        private SharedPreferences getPrefs() {
            return mPreferences;
        }
    }

}
