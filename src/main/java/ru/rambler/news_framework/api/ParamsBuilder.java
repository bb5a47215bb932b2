/*
 * Appends paging query parameters to a URL, starting with '?' for the first pair and using '&' for
 * each pair after it.
 */
package ru.rambler.news_framework.api;

import ru.rambler.news_framework.model.types.ContentType;

/**
 * Builder for "? id_t=value&id_t2=value2&..." paramList
 */
public class ParamsBuilder {

    StringBuilder sb;

    public ParamsBuilder( String url) {
        sb = new StringBuilder( url);
    }

    public ParamsBuilder add( ContentType type, int step, int from) {
        String stepParam = String.format("%s_n=%d", type, step);
        String fromParam = String.format("%s_m=%d", type, from);
        String params = stepParam + "&" + fromParam;
        // The whole buffer is searched, so a '?' already in the base URL also selects '&'. For
        // example, "h/list" plus add(T, 20, 40) gives "h/list?T_n=20&T_m=40", where T is the
        // type's toString.
        String separator = (sb.indexOf( "?") == -1 ? "?" : "&");
        sb.append( separator).append( params);
        return this;
    }

    public String build() {
        return sb.toString();
    }
}
