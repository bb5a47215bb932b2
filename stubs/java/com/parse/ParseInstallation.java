// Stand-in for com.parse.ParseInstallation of the Parse Android SDK: there is no server, so
// saving succeeds at once.
package com.parse;

public class ParseInstallation {
    private static final ParseInstallation current = new ParseInstallation();

    public static ParseInstallation getCurrentInstallation() {
        return current;
    }

    public void saveEventually(SaveCallback callback) {
        if (callback != null) {
            callback.done(null);
        }
    }
}
