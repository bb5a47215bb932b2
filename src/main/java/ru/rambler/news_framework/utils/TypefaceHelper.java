/*
 * Lazily creates one shared helper that applies a sans and a serif typeface to TextViews. The
 * typefaces load from asset names in string resources, falling back to the system sans-serif and
 * serif faces when a name is empty. get builds the instance on first use from
 * NFCommonData.resources, so those resources must be set before the first call.
 */
package ru.rambler.news_framework.utils;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;

public class TypefaceHelper {

    private Typeface sans, serif;

    private TypefaceHelper() {
        Resources res = NFCommonData.resources;
        AssetManager assets = res.getAssets();
        sans = init(assets, res.getString(R.string.nf_sans_font));
        if (sans == null) sans = Typeface.SANS_SERIF;
        serif = init(assets, res.getString(R.string.nf_serif_font));
        if (serif == null) serif = Typeface.SERIF;
    }

    /**
     * An empty or null name yields null, which the constructor replaces with the system default
     * face.
     */
    private Typeface init(AssetManager assets, String name) {
        return !TextUtils.isEmpty(name) ? Typeface.createFromAsset(assets, name) : null;
    }

    public void serif(TextView tv, int style) {
        setTypeface(tv, serif, style);
    }

    public void serif(TextView tv) {
        setTypeface(tv, serif);
    }

    public void sans(TextView tv, int style) {
        setTypeface(tv, sans, style);
    }

    public void sans(TextView tv) {
        setTypeface(tv, sans);
    }

    private void setTypeface(TextView tv, Typeface tf) {
        setTypeface(tv, tf, -1);
    }

    /**
     * The overloads without a style pass -1, which calls setTypeface without a style. Any
     * non-negative style is passed to the two-argument setTypeface. A null view or face does
     * nothing.
     */
    private void setTypeface(TextView tv, Typeface tf, int style) {
        if (tv != null && tf != null) {
            if (style >= 0) {
                tv.setTypeface(tf, style);
            } else {
                tv.setTypeface(tf);
            }
        }
    }

    private static volatile TypefaceHelper instance;

    public static TypefaceHelper get() {
        // The first call runs the constructor, which loads both fonts; later calls return the
        // stored instance.
        if (instance == null) {
            instance = new TypefaceHelper();
        }
        return instance;
    }

}
