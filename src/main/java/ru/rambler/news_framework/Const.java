/*
 * Shared constants: the build's debug flag, the charset name, a log tag, and argument keys for
 * article info, position, push parameters and up title.
 */
package ru.rambler.news_framework;

public interface Const {

    public static final boolean DEBUG = BuildConfig.DEBUG;

    public static final String UTF_8 = "UTF-8";
    public static final String NULL = "null";
    public static final String TAG = "news_framework";

    public static final String ARG_ARTICLE_INFO = "article_info";
    public static final String ARG_POSITION = "position";
    public static final String ARG_PUSH_PARAMS = "push_params";
    public static final String ARG_UP_TITLE = "title";

}
