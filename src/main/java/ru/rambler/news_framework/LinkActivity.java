/*
 * Turns an incoming deep-link URI into an ArticleInfo, opens it in the article screen, then
 * finishes. The id comes from the last path segment, and nothing is opened when it cannot be read.
 * Without URI data the activity stays open.
 */
package ru.rambler.news_framework;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import ru.rambler.news_framework.model.ArticleInfo;
import ru.rambler.news_framework.model.types.ContentType;

/**
 * detect Deep links
 */
public class LinkActivity extends Activity {
    private static final String TAG = LinkActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Uri data = getIntent().getData();

        if (data != null) {
            final ArticleInfo articleInfo = parseArticleInfo(data);
            if (articleInfo != null) {
                NFArticleActivity.open(this, articleInfo, getString(R.string.nf_up_title));
            }

            finish();
        }
    }

    private ArticleInfo parseArticleInfo(Uri data) {
        ArticleInfo articleInfo = null;
        final String path = data.getPath();
        final String lastSegment = data.getLastPathSegment();
        if (!TextUtils.isEmpty(lastSegment)) {
            // Example: the last segment x_s42.shtml loses .shtml and splits on underscores; s42 is
            // kept, and dropping the s gives 42.
            final String[] splittedId = lastSegment.replace(".shtml", "").split("_");
            String id = splittedId[splittedId.length - 1];
            if (id.startsWith("s")) {
                id = id.replace("s", "");
            }
            try {
                // A non-numeric id throws and is caught below, leaving the result null, as does an
                // id of 0. Parsing and printing again drops leading zeros, so 007 becomes 7.
                final long articleId = Long.parseLong(id);
                if (articleId != 0) {
                    articleInfo = new ArticleInfo();
                    articleInfo.id = String.valueOf(articleId);
                    // Segments containing n_ get NO_IMAGE; every other branch gives SMALL_IMAGE.
                    if (lastSegment.contains("n_")) {
                        articleInfo.type = ContentType.NO_IMAGE;
                    } else if (lastSegment.contains("_a_")) {
                        articleInfo.type = ContentType.SMALL_IMAGE;
                    } else if (path.contains("/comments/")) {
                        articleInfo.type = ContentType.SMALL_IMAGE;
                    } else {
                        articleInfo.type = ContentType.SMALL_IMAGE;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Error: ", e);
            }
        }

        return articleInfo;
    }
}
