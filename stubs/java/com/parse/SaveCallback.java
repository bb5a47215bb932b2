// Stand-in for com.parse.SaveCallback of the Parse Android SDK.
package com.parse;

public abstract class SaveCallback {
    public abstract void done(ParseException e);
}
