/*
 * A view holder that inflates its own "more" item layout with the application-wide context and no
 * parent, then keeps the time, title and separator views for the adapter to fill.
 */
package ru.rambler.news_framework.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;

public class MoreVH extends RecyclerView.ViewHolder {

    public final TextView time;
    public final TextView title;
    public final View separator;

    public MoreVH() {
        super(View.inflate(NFCommonData.context, R.layout.nf_article_more_item, null));
        View v = itemView;

        time = (TextView) v.findViewById(R.id.nf_time);
        title = (TextView) v.findViewById(R.id.nf_title);
        separator = v.findViewById(R.id.nf_separator);
    }

}
