package ru.rambler.news_framework.structure.articles;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import ru.rambler.common.ad.AdView;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.utils.AdsHelper;
import ru.rambler.news_framework.utils.UIUtils;

/**
 * Adds an ad banner to every adsLentaStep-th feed row, when the ad URL resource is not empty. With
 * a step of 5, rows at positions 4, 9 and 14 get one.
 */
public class NFAdsFeedManager extends NFFeedManagerImpl {
    private final String adsUrl;
    private final int adsLentaStep;

    public NFAdsFeedManager(Activity activity) {
        super(activity);
        Resources res = activity.getResources();
        adsUrl = res.getString(R.string.ads_lenta);
        adsLentaStep = res.getInteger(R.integer.ads_lenta_step);
    }

    @Override
    public void bindViewHolder(NFViewHolder holder, int position, Article item) {
        super.bindViewHolder(holder, position, item);

        View view = holder.itemView;
        AdView adsView = (AdView) view.findViewById(R.id.banner);
        // Hidden first because holders are recycled, and a banner shown for an earlier row would
        // otherwise stay visible.
        UIUtils.setVisibility(adsView, false);
        if (adsView != null && !TextUtils.isEmpty(adsUrl) && (position + 1) % adsLentaStep == 0) {
            AdsHelper.setupBanner(activity, adsView, null, adsUrl);
            UIUtils.setVisibility(adsView, true);
        }
    }
}
