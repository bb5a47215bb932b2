/*
 * Checks how article text is styled. NFArticleManagerImpl.bindText turns Attribute ranges into
 * spans on a TextView, and NFStyler cleans line breaks and colours the time in a title. Spans are
 * printed through AppTestSupport.covered as "value:text|" or "text|", so each assertion lists
 * which text each span covers.
 */
package ru.rambler.news_framework.structure.article;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.lorvolia.AppTestSupport;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.model.Attribute;
import ru.rambler.news_framework.model.FullArticle;
import ru.rambler.news_framework.model.Text;
import ru.rambler.news_framework.model.types.ContentType;

@RunWith(RobolectricTestRunner.class)
public class ArticleRulesTest {

    private static Spanned bind(String text, Attribute... attrs) {
        // The manager only needs a created bare Activity and a FullArticle before bindText can
        // run.
        NFArticleManagerImpl manager = new NFArticleManagerImpl(Robolectric.buildActivity(Activity.class).create().get());
        manager.item = new FullArticle();
        Text item = new Text(Text.TEXT, text);
        for (Attribute attr : attrs) {
            item.attrs.add(attr);
        }
        return (Spanned) manager.bindText(item).getText();
    }

    private static Attribute link(int position, int length, String url) {
        Attribute link = new Attribute(position, length, Attribute.STYLE_LINK);
        link.url = url;
        return link;
    }

    @Test
    public void attributesGoInFromTheHighestPositionAndOnePastTheEndStopsTheRest() {
        // Attributes arrive out of order. Bold covers "Hello", italic covers "big", and the link
        // covers "world", while the link with an empty url adds no clickable span.
        Spanned s = bind("Hello big world", new Attribute(0, 5, "bold"), link(10, 5, "http://x.example/"),
                new Attribute(6, 3, "italic"), link(0, 5, ""));
        assertEquals("Hello big world", s.toString());
        assertEquals("1:Hello|2:big|", AppTestSupport.covered(s, StyleSpan.class));
        assertEquals("world|", AppTestSupport.covered(s, ClickableSpan.class));

        // Italic 6+6 ends at 12 in an 11-character text. Being the highest position, it is applied
        // first, and its failure leaves even the bold at 0 out, so there are no spans at all.
        s = bind("Hello world", new Attribute(0, 5, "bold"), new Attribute(6, 6, "italic"));
        assertEquals("Hello world", s.toString());
        assertEquals("", AppTestSupport.covered(s, CharacterStyle.class));
    }

    @Test
    public void prepareTextMakesEachLineBreakOneBr() {
        NFStyler styler = new NFStyler();
        // <br>, <br/>, \r\n and a lone \r each become one <br/>.
        assertEquals("a<br/>b<br/>c<br/>d<br/>e", styler.prepareText("a<br>b<br/>c\r\nd\re"));
        // A line holding only a space, or four newlines, collapses to one <br/>. Five newlines
        // give two.
        assertEquals("a<br/>b<br/>c", styler.prepareText("a\n \nb\n\n\n\nc"));
        assertEquals("a<br/><br/>b", styler.prepareText("a\n\n\n\n\nb"));
    }

    @Test
    public void titleWithTimeColoursTheTime() {
        NFStyler styler = new NFStyler();
        Article article = new Article();
        article.title = "Title";
        article.timestamp = 1749545400000L;
        String time = styler.getFormattedDate(article).toString();

        article.type = ContentType.SMALL_IMAGE;
        Spanned s = (Spanned) styler.getTitleWithTime(article);
        assertEquals(time + " Title", s.toString());
        // For SMALL_IMAGE the time is red and bold (style 1). BIG_IMAGE keeps the red but drops
        // the bold.
        assertEquals(Color.RED + ":" + time + "|", AppTestSupport.covered(s, ForegroundColorSpan.class));
        assertEquals("1:" + time + "|", AppTestSupport.covered(s, StyleSpan.class));

        article.type = ContentType.BIG_IMAGE;
        s = (Spanned) styler.getTitleWithTime(article);
        assertEquals(Color.RED + ":" + time + "|", AppTestSupport.covered(s, ForegroundColorSpan.class));
        assertEquals("", AppTestSupport.covered(s, StyleSpan.class));

        article.type = ContentType.URGENT;
        s = (Spanned) styler.getTitleWithTime(article);
        // URGENT also colours the whole title white on top of the red time.
        assertEquals(Color.RED + ":" + time + "|" + Color.WHITE + ":" + s + "|", AppTestSupport.covered(s, ForegroundColorSpan.class));
    }
}
