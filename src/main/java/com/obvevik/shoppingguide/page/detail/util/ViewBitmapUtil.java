/*
 * Snapshots a laid-out view into a bitmap, and saves a bitmap as a WEBP file in an image folder on
 * external storage before asking the media scanner to index it. convertViewToBitmap returns null
 * for a view with zero width or height. saveBitmap treats a null bitmap as a failure and shows a
 * toast, so the two can be chained directly.
 */
package com.obvevik.shoppingguide.page.detail.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.obvevik.shoppingguide.ui.widget.toast.ToastUtil;
import com.obvevik.shoppingguide.util.common.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewBitmapUtil {


    /**
     * The bitmap matches the view's current size. For example, a 720 by 1280 view gives a 720 by
     * 1280 ARGB_8888 bitmap at 4 bytes per pixel.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        view.setDrawingCacheBackgroundColor(0x000000);
        int width = view.getWidth();
        int height = view.getHeight();
        LogUtil.log("ViewToPngUtil-convertViewToBitmap-w->" + width);
        LogUtil.log("ViewToPngUtil-convertViewToBitmap-h->" + height);
        Bitmap bitmap = null;
        // Both sides must be nonzero, because createBitmap throws for a zero dimension.
        if (width != 0 && height != 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // 尚未测量的View无法绘制
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        // Clearing to fully transparent leaves any area the view does not paint transparent in the
        // output.
        canvas.drawColor(0x00000000);
        // Laying the view out at the origin makes it draw from the canvas's top-left corner at its
        // current size. This also resets the view's own bounds to start at 0,0.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        view.destroyDrawingCache();
        return bitmap;
    }


    /**
     * 通过bitmap保存为图片 image文件
     * 使用Webp
     */
    public static void saveBitmap(Context context, Bitmap bitmap, int scale, String imageName) {
        // The scale argument is passed to compress as the quality, which Bitmap.compress expects
        // in the range 0 to 100.
        LogUtil.log("ViewToPngUtil---saveBitmap-->开始保存");
        if (bitmap == null) {
            ToastUtil.show("");
            LogUtil.log("ViewToPngUtil---createAndSave-->null");
            return;
        }
        // Missing folders are created with mkdirs, and an existing file with the same name is
        // deleted first, so a repeated save overwrites the earlier image.
        String DEST_SD_FOLDER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/image";
        File destHomeFolder = new File(DEST_SD_FOLDER_PATH);
        if (!destHomeFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            destHomeFolder.mkdirs();
        }
        File desFile = new File(DEST_SD_FOLDER_PATH, imageName);
        if (desFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            desFile.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(desFile)) {
            // 将bitmap压缩后写入输出流(参数依次为图片格式、图片质量和输出流)
            bitmap.compress(Bitmap.CompressFormat.WEBP, scale, fos);
            // 刷新输出流
            fos.flush();
            // 关闭输出流
            fos.close();
            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast lets the gallery pick up the new file. It is sent only after the
            // stream has been written and closed.
            intent.setData(Uri.fromFile(desFile));
            context.sendBroadcast(intent);
            ToastUtil.show("");
            LogUtil.log("ViewToPngUtil---saveBitmap-->保存成功");
        } catch (FileNotFoundException e) {
            // FileNotFoundException must be caught before IOException because it is a subclass.
            // Both catches show the same failure toast and log.
            LogUtil.log("ViewToPngUtil---createAndSave-->保存失败");
            ToastUtil.show("");
            e.printStackTrace();
        } catch (IOException e) {
            LogUtil.log("ViewToPngUtil---createAndSave-->保存失败");
            ToastUtil.show("");
            e.printStackTrace();
        }
    }
}
