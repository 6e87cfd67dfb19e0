// Stand-in for cunoraz GifView (library not served): decodes a GIF resource with android.graphics.Movie and
// plays it; where Movie can't decode (e.g. no native graphics), it shows the first frame as a still bitmap.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

public class GifView extends View {
    private Movie movie;
    private Bitmap still;
    private long startTime;

    public GifView(Context context) {
        super(context);
    }

    /**
     * The attrs go only to View here, so a GIF named in the layout XML is not loaded; the
     * library's GifView reads its gif attribute in this constructor, while this stub shows
     * something only after setGifResource is called.
     */
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        movie = null;
        still = null;
        try (InputStream in = getResources().openRawResource(resId)) {
            movie = Movie.decodeStream(in);
        } catch (Throwable ignored) {
            movie = null;
        }
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            movie = null;
            still = BitmapFactory.decodeResource(getResources(), resId);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        startTime = SystemClock.uptimeMillis();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = movie != null ? movie.width() : still != null ? still.getWidth() : 0;
        int h = movie != null ? movie.height() : still != null ? still.getHeight() : 0;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = movie != null ? movie.width() : still != null ? still.getWidth() : 0;
        int h = movie != null ? movie.height() : still != null ? still.getHeight() : 0;
        if (w <= 0 || h <= 0) return;
        int availW = getWidth() - getPaddingLeft() - getPaddingRight();
        int availH = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(availW / (float) w, availH / (float) h);
        canvas.save();
        canvas.translate(getPaddingLeft() + (availW - w * scale) / 2f, getPaddingTop() + (availH - h * scale) / 2f);
        canvas.scale(scale, scale);
        if (movie != null) {
            int duration = movie.duration() > 0 ? movie.duration() : 1000;
            movie.setTime((int) ((SystemClock.uptimeMillis() - startTime) % duration));
            movie.draw(canvas, 0, 0);
        } else {
            canvas.drawBitmap(still, 0, 0, null);
        }
        canvas.restore();
        if (movie != null && getVisibility() == VISIBLE) postInvalidateOnAnimation();
    }
}
