/*
 * Reads the URL as a path inside the app's packaged assets instead of fetching it from the
 * network, reusing the parent's UTF-8 read. Errors are logged and give null; there is no cache
 * lookup and no error JSON fallback. The parent's constructor still stores the builder, so getUrl
 * returns its path.
 */
package ru.rambler.news_framework.api.content_loader;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.api.RequestBuilder;

/**
 * Загрузчик ресурса из локальных assets.
 */
public class LocalContentLoader extends HttpCachedContentLoader {

    public LocalContentLoader( RequestBuilder builder) {
        super(builder);
    }

    @Override
    public String get() {
        String ret = null;

        InputStream is = null;
        try {
            AssetManager assets = NFCommonData.context.getAssets();
            is = assets.open( getUrl(), AssetManager.ACCESS_STREAMING);
            ret = read( is);
        } catch( Exception e) {
            Log.e( "dev-debug", "Error: ", e);
        } finally {
            IOUtils.closeQuietly( is);
        }

        return ret;
    }
}
