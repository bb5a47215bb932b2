/*
 * Supplies the look of article screens: text appearances and fonts, the date string, a title
 * prefixed by a coloured time, layout params for text, image and video blocks, and cleanup of
 * article HTML line breaks. It keeps no state, but every method that reads NFCommonData.context or
 * NFCommonData.resources needs those set before it is called.
 */
package ru.rambler.news_framework.structure.article;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.model.types.ContentType;
import ru.rambler.news_framework.utils.DateTimeUtils;
import ru.rambler.news_framework.utils.SpanHelper;
import ru.rambler.news_framework.utils.TypefaceHelper;

public class NFStyler {
    public void setTitleStyle(TextView v, Article item) {
        v.setTextAppearance(NFCommonData.context, R.style.NF_Article_Title);
        TypefaceHelper.get().sans(v, Typeface.BOLD);
    }

    public void setDateStyle(TextView v, Article item) {
        v.setTextAppearance(NFCommonData.context, R.style.NF_Article_Date);
        TypefaceHelper.get().sans(v, Typeface.NORMAL);
    }

    public void setHeaderStyle(TextView v, Article item) {
        v.setTextAppearance(NFCommonData.context, R.style.NF_Article_Header);
    }

    public void setTextStyle(TextView v, Article item) {
        v.setTextAppearance(NFCommonData.context, R.style.NF_Article_Text);
    }

    public CharSequence getFormattedDate(Article item) {
        return DateTimeUtils.formatTDY(item.timestamp, false);
    }

    /**
     * The formatted time comes first, so the range 0 to time.length() covers exactly the time and
     * not the space after it. For example, "12:30" plus "Foo" gives "12:30 Foo" with red over
     * characters 0 to 5. BIG_IMAGE items keep that time non-bold. For URGENT items, white is then
     * applied over the whole string, time included.
     */
    public CharSequence getTitleWithTime(Article item) {
        CharSequence time = getFormattedDate(item);
        String title = String.format("%s %s", time, item.title);
        SpanHelper spannedTitle = new SpanHelper(title);
        spannedTitle.setColor(Color.RED, 0, time.length());
        if (item.type != ContentType.BIG_IMAGE) {
            spannedTitle.setStyle(Typeface.BOLD, 0, time.length());
        }
        if (item.type == ContentType.URGENT) {
            spannedTitle.setColor(Color.WHITE, 0, spannedTitle.get().length());
        }
        return spannedTitle.get();
    }

    public LinearLayout.LayoutParams createItemLayoutParams() {
        // getDimension returns a float and the cast truncates it, so fractional pixels are
        // dropped.
        int margin = (int) NFCommonData.resources.getDimension(R.dimen.activity_horizontal_margin);
        int marginVer = (int) NFCommonData.resources.getDimension(R.dimen.activity_vertical_margin);
        LinearLayout.LayoutParams commonLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commonLp.setMargins(margin, 0, margin, marginVer);
        return commonLp;
    }

    public LinearLayout.LayoutParams createImageLayoutParams() {
        int marginVer = (int) NFCommonData.resources.getDimension(R.dimen.activity_vertical_margin);
        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Images run edge to edge with half the vertical margin below; a 16 px margin gives 8.
        imageLp.setMargins(0, 0, 0, marginVer / 2);
        return imageLp;
    }

    public LinearLayout.LayoutParams createVideoLayoutParams() {
        int marginVer = (int) NFCommonData.resources.getDimension(R.dimen.activity_vertical_margin);
        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageLp.setMargins(0, 0, 0, marginVer);
        return imageLp;
    }

    public String prepareText(String text) {
        // CRLF is replaced before lone CR so that one Windows break yields one newline, not two.
        // Each replace is a single left-to-right pass, so "a\r\n\r\nb" becomes "a\n\nb", then
        // "a\nb", and finally "a<br/>b"; four newlines collapse to one in two passes.
        return text.replace("<br>", "\n").replace("<br/>", "\n").replace("\r\n", "\n").replace("\r", "\n")
                .replace("\n \n", "\n").replace("\n\n", "\n").replace("\n\n","\n").replace("\n","<br/>");
    }
}
