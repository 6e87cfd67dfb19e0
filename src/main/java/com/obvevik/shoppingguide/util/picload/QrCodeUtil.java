/*
 * Turns text into a 400 by 400 QR code bitmap. ZXing encodes the text into a bit matrix, and each
 * cell of the matrix is copied into a black or white pixel.
 */
package com.obvevik.shoppingguide.util.picload;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeUtil {
    private static final int SIZE = 400;

    /**
     * The QR code of the text as a square bitmap; null when the text can't be encoded.
     */
    public static Bitmap createQrBitmap(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
            // Pixels are stored row by row: the pixel at column x and row y sits at index y * SIZE
            // + x, so (3, 2) is at 803.
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
