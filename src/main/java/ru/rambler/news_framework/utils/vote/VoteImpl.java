/*
 * App rating prompt built from this app's string resources. It allows one check per instance and
 * shows the dialog only after ten checks, once the scheduled time has passed and with a network
 * connection. After check has run, isVoteEnabled stays false until setChecked(false) is called.
 */
package ru.rambler.news_framework.utils.vote;

import android.content.Context;

import ru.rambler.news_framework.R;
import ru.rambler.news_framework.utils.Utils;

public class VoteImpl extends VoteTool {

    private static final int MAX_COUNT = 10;

    private boolean checked = false;

    public VoteImpl(Context context) {
        super(context,
                context.getString(R.string.url_vote_on_store),
                context.getString(R.string.url_vote_on_web),
                context.getString(R.string.vote_title),
                context.getString(R.string.vote_text),
                context.getString(R.string.caption_dialog_vote_btn_vote),
                context.getString(R.string.caption_dialog_vote_btn_later),
                context.getString(R.string.caption_dialog_vote_btn_cancel)
        );
    }

    @Override
    public boolean isVoteEnabled() {
        return !checked && super.isVoteEnabled();
    }

    @Override
    public void check(Context activity) {
        super.check(activity);
        checked = true;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    protected boolean isNeedShowDialog(Context context, int voteCheckCount) {
        final long scheduledTime = getPrefs().getNextCheckTime();
        // The stored next-check time defaults to 0, so at first only the count and the network
        // matter; e.g. a count of 10 while online shows the dialog, while 9 does not.
        return voteCheckCount >= MAX_COUNT && System.currentTimeMillis() >= scheduledTime && Utils.isNetworkConnected(context);
    }

}
