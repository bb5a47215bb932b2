package ru.lorvolia;

import android.app.Activity;

import ru.rambler.news_framework.structure.article.NFArticleTranslucentManager;

/**
 * Uses the translucent article manager unchanged; LorvoliaFactory creates one per activity.
 */
public class LorvoliaArticleManager extends NFArticleTranslucentManager {

    public LorvoliaArticleManager(Activity context) {
        super(context);
    }

}
