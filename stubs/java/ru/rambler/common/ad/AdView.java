// Stand-in for ru.rambler.common.ad.AdView of the Rambler ad library (not served): a plain
// coloured banner with the word "Реклама". startLoad shows it at once; a fullscreen one is then
// closed at once.
package ru.rambler.common.ad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public enum ContentScale {
        Fit
    }

    private static final String TEXT = "Реклама";
    private static final int HEIGHT_DP = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdHandler adHandler;
    private ContentScale contentScale = ContentScale.Fit;
    private boolean fullscreen;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdHandler(AdHandler adHandler) {
        this.adHandler = adHandler;
    }

    public void setContentScale(ContentScale contentScale) {
        this.contentScale = contentScale;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setDefaultImage(int resId) {
        setBackgroundResource(resId);
    }

    public void startLoad() {
        if (adHandler != null) {
            AdData data = new AdData();
            adHandler.onBannerShow(this, data);
            if (fullscreen) {
                adHandler.onBannerHide(this, data);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(TEXT, getWidth() / 2f, y, paint);
    }
}
