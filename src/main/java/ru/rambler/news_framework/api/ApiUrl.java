/*
 * Builds request URLs for the news API by appending resource-string templates to a base URL and
 * filling their placeholders with String.format. A single instance is created lazily by get() from
 * the shared application context. The base URL it holds can be replaced at runtime, which changes
 * every URL built after that.
 */
package ru.rambler.news_framework.api;

import android.content.Context;
import android.content.res.Resources;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import ru.rambler.news_framework.Const;
import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;

public class ApiUrl {

    private final Resources res;
    /**
     * Read from resources once at construction; setBaseUrl overrides it for all later calls.
     */
    private String baseUrl;

    private static ApiUrl self;

    private ApiUrl( Context context) {
        res = context.getResources();

        baseUrl = res.getString(R.string.api_url_base);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getMenu() {
        return baseUrl + res.getString(R.string.api_url_menu);
    }

    public String getArticlesList( String menuId, int page) {
        String url = baseUrl + res.getString(R.string.api_url_list);
        // The list template is filled with menuId and then page, so its placeholders must take a
        // string first and an integer second.
        return String.format( url, menuId, page);
    }

    public String getArticle( String id) throws UnsupportedEncodingException {
        String url = baseUrl + res.getString(R.string.api_url_content);
        // The id is URL-encoded as UTF-8 before insertion, so characters such as spaces or '&'
        // cannot break the query; UnsupportedEncodingException goes to the caller.
        String paramId = URLEncoder.encode(id, Const.UTF_8);
        return String.format( url, paramId);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; NFCommonData.context
     * must be set before the first call.
     */
    public static synchronized ApiUrl get() {
        if( self == null) {
            self = new ApiUrl( NFCommonData.context);
        }
        return self;
    }
}
