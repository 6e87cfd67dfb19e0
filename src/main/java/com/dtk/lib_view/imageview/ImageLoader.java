/*
 * Every load fetches the picture over HTTP on an I/O thread, turns the bitmap into a drawable and
 * sets it on the main thread; the public loaders differ only in how that drawable is made.
 */
package com.dtk.lib_view.imageview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a picture from a URL into an image view, as it is or with rounded corners. An empty URL or a
 * failed load leaves the view as it is.
 */
public class ImageLoader {
    private static final int TIMEOUT_MS = 15000;

    public static void loadImage(String url, ImageView view) {
        load(url, view, bitmap -> new BitmapDrawable(view.getResources(), bitmap));
    }

    /**
     * All four corners rounded by radiusDp.
     */
    public static void loadRoundImage(String url, SuperDraweeView view, float radiusDp) {
        // Worked out once, when the load starts: 3dp at density 2 gives a 6px radius.
        float radius = dp2px(view, radiusDp);
        load(url, view, bitmap -> {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
            drawable.setCornerRadius(radius);
            return drawable;
        });
    }

    /**
     * Each corner rounded by its own radius (dp): top-left, top-right, bottom-right, bottom-left.
     */
    public static void loadCornerImage(String url, SuperDraweeView view, float tl, float tr, float br, float bl) {
        // Path.addRoundRect takes an x and a y radius for each corner, clockwise from top-left, so
        // each value appears twice.
        float[] radii = {tl, tl, tr, tr, br, br, bl, bl};
        load(url, view, bitmap -> {
            // The radii are meant on screen: scale them to the bitmap when the view is laid out.
            float scale = view.getWidth() > 0 ? bitmap.getWidth() / (float) view.getWidth() : 1f;
            float[] px = new float[radii.length];
            // Example: 4dp at density 3 is 12px; a 600px-wide bitmap shown in a 300px-wide view
            // has scale 2, so the bitmap's corner is 24px.
            for (int i = 0; i < radii.length; i++) px[i] = dp2px(view, radii[i]) * scale;
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), px, Path.Direction.CW);
            // ARGB_8888 keeps an alpha channel, so the cut-away corners stay transparent.
            Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source bitmap's pixels inside the rounded path.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(out).drawPath(path, paint);
            return new BitmapDrawable(view.getResources(), out);
        });
    }

    private static void load(String url, ImageView view, Function<Bitmap, Drawable> toDrawable) {
        // A null or empty URL, or a null view, returns before any request starts.
        if (TextUtils.isEmpty(url) || view == null) return;
        // Errors such as a timeout or a non-image answer reach the empty error handler and are
        // dropped.
        Observable.fromCallable(() -> fetch(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> view.setImageDrawable(toDrawable.apply(bitmap)), e -> { });
    }

    private static Bitmap fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream gives null for bytes it cannot decode; throwing sends that case down
            // the error path instead of setting a null drawable.
            if (bitmap == null) throw new IOException("not an image: " + url);
            return bitmap;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Unlike DisplayUtil.dp2px, this keeps the fraction, so radii are not rounded.
     */
    private static float dp2px(SuperDraweeView view, float dp) {
        return dp * view.getResources().getDisplayMetrics().density;
    }
}
