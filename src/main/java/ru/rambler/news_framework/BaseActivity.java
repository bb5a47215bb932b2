/*
 * Toolbar activity that starts an analytics session through FlurryHelper in onStart and stops it
 * in onStop.
 */
package ru.rambler.news_framework;

import ru.rambler.material.ToolbarActivity;
import ru.rambler.news_framework.utils.flurry.FlurryHelper;

abstract class BaseActivity extends ToolbarActivity {

    @Override
    protected void onStart() {
        super.onStart();

        FlurryHelper.onStartSesion(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        FlurryHelper.onStopSession(this);
    }

}
