/*
 * Base activity that installs a Toolbar from the layout as the support action bar and shows the
 * home item as an up button. If the layout also has a margin view, a layout listener keeps that
 * view as tall as the toolbar and records the height for getToolbarHeight. Home presses go to the
 * onHomeItemSelected hook, and other items reach the default handling. onSetupToolbar relies on
 * findViewById, so the content view must be set before it runs.
 */
package ru.rambler.material;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public abstract class ToolbarActivity extends ActionBarActivity {

    private int toolbarHeight;
    protected Toolbar mToolbar;
    protected View mToolbarMarginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @TargetApi(11)
    protected void onSetupToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.nf_material_toolbar);

        mToolbarMarginView = findViewById(R.id.nf_toolbar_margin_view);

        if (mToolbar != null) {
            mToolbar.setTitleTextAppearance(this, R.style.NFToolbarTitle);
            setSupportActionBar(mToolbar);

            if (mToolbarMarginView != null) {
                // keep the margin view as tall as the toolbar
                mToolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Runs on every toolbar layout pass; the height is compared first so that
                        // requestLayout is only asked for when the height changes.
                        final int height = mToolbar.getHeight();
                        toolbarHeight = height;
                        if (mToolbarMarginView.getLayoutParams().height != height) {
                            mToolbarMarginView.getLayoutParams().height = height;
                            mToolbarMarginView.requestLayout();
                        }
                    }

                });
            }

            onSetupActionBar(getSupportActionBar());
        }
    }

    protected void onSetupActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        if (item.getItemId() == android.R.id.home) {
            handled = true;
            onHomeItemSelected(item);
        }

        if (!handled) handled = super.onOptionsItemSelected(item);
        return handled;
    }

    protected void onHomeItemSelected(MenuItem item) {
        // empty dummy method
    }

    /**
     * Stays 0 until the toolbar's first layout, and whenever there is no margin view, since only
     * that listener writes it.
     */
    public int getToolbarHeight() {
        return toolbarHeight;
    }
}
