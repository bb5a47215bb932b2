/*
 * Shows a splash screen and starts Crashlytics when the resource flag allows it. When an ad
 * product id is set and the layout has a banner view, it sets up a fullscreen banner and does not
 * start the main screen here. Otherwise it starts the factory's main activity and finishes.
 */
package ru.rambler.news_framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import ru.rambler.common.ad.AdView;
import ru.rambler.news_framework.utils.AdsHelper;

public class NFSplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getResources().getBoolean(R.bool.nf_has_crashlytics)) {
            Crashlytics.start(this);
        }

        setContentView(R.layout.nf_activity_splash);

        if (!setupAds()) {
            startActivity(new Intent(this, NFCommonData.mainFactory.getMainActivityClass()));
            finish();
        }
    }

    /**
     * Returns true only when the ad id string is non-empty and the banner view exists.
     */
    private boolean setupAds() {
        boolean res = false;

        String adsWhiteProductId = getString(R.string.ads_fullscreen);
        if (!TextUtils.isEmpty(adsWhiteProductId)) {
            AdView banner = (AdView) findViewById(R.id.banner);
            if (banner != null) {
                AdsHelper.setupFullscreenBanner(this, -1, banner, adsWhiteProductId, null);
                res = true;
            }
        }

        return res;
    }
}
