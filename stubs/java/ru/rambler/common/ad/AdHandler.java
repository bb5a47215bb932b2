// Stand-in for ru.rambler.common.ad.AdHandler of the Rambler ad library (not served): follows a
// banner's state; subclasses hook the show and hide events.
package ru.rambler.common.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AdHandler {

    public enum State {
        None, Shown, Hidden, NoData
    }

    private State state = State.None;

    public AdHandler(Context context, String url, boolean wifiOnly, boolean allowMemoryCache) {
    }

    public void onBannerShow(AdView adView, AdData data) {
        state = State.Shown;
    }

    public void onBannerHide(AdView adView, AdData data) {
        state = State.Hidden;
    }

    public void onNoData(AdView adView) {
        state = State.NoData;
    }

    public State getState() {
        return state;
    }

    /**
     * Starts the given activity with the extras the ad's activity was started with, and finishes
     * that one.
     */
    protected void runMainActivity(Activity activity, Class<? extends Activity> cls) {
        activity.startActivity(new Intent(activity, cls).putExtras(activity.getIntent()));
        activity.finish();
    }
}
