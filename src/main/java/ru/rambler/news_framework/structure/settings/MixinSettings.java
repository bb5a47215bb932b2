/*
 * Holds a step and a start offset for one key, read from shared preferences at construction under
 * the key plus "_step" and "_from". Defaults apply only when nothing is stored, and they depend on
 * the key. The setters change only the in-memory values and return the same object so they can be
 * chained; nothing is persisted until commit().
 */
package ru.rambler.news_framework.structure.settings;

import android.content.SharedPreferences;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.model.types.ContentType;

@Deprecated
public class MixinSettings {
    private static final String PREFIX = "pref_mixin_";
    private static final String KEY_STEP = "_step";
    private static final String KEY_FROM = "_from";
    private final String mKey;
    private final SharedPreferences mPrefs;

    private ContentType type;

    int step;
    int from;

    public MixinSettings(ContentType type) {
        // The key is "pref_mixin_" plus the type's string form; type is set after delegating, so
        // the String constructor leaves it null.
        this(PREFIX + type);
        this.type = type;
    }

    public MixinSettings(String key) {
        mKey = key;
        mPrefs = NFCommonData.prefs.get();

        // mKey must be assigned first because both default methods compare against it.
        step = mPrefs.getInt(mKey + KEY_STEP, getStepDefault());
        from = mPrefs.getInt(mKey + KEY_FROM, getFromDefault());
    }

    public ContentType getType() { return type; }
    public int getStep() { return step; }
    public int getFrom() { return from; }
    public MixinSettings setStep(int step) { this.step = step; return this; }
    public MixinSettings setFrom(int from) { this.from = from; return this; }

    public void commit() {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(mKey + KEY_STEP, step);
        editor.putInt(mKey + KEY_FROM, from);
        // commit() writes synchronously, so the values are stored when this method returns.
        editor.commit();
    }

    private int getStepDefault() {
        int result = 1;

        // For "pref_mixin_gph" the defaults are step 10 and from 7; any key not listed gets step 1
        // and from 0.
        if (mKey.equals("pref_mixin_gph") || mKey.equals("pref_mixin_gop")) result = 10;
        else if (mKey.equals("pref_mixin_ga")) result = 6;

        return result;
    }

    private int getFromDefault() {
        int result = 0;

        if (mKey.equals("pref_mixin_gph")) result = 7;
        else if (mKey.equals("pref_mixin_gop")) result = 0;
        else if (mKey.equals("pref_mixin_ga")) result = 1;

        return result;
    }
}
