/*
 * Turns content into bitmaps and files. It draws a QR code from a ZXing bit matrix, snapshots a
 * View laid out at a fixed size, and writes PNGs into the application's FILE_PATH directory. The
 * one-argument saveBitmap names the file after the current millisecond time and delegates to the
 * two-argument form.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.dorveza.wangxs.qiantu.application.BaseApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成、View截图与保存
 */
public class BitmapUtils {

    public static Bitmap createQRImage(String content, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // MARGIN 1 keeps a one-module quiet border around the code.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major buffer: with width 200, cell (3, 2) lands at index 2*200+3 = 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // Any encoding failure yields null, so callers must check the result before displaying
            // it.
            return null;
        }
    }

    //按给定宽高测量布局View后画成图片
    public static Bitmap createBitmap3(View view, int width, int height) {
        // EXACTLY specs force the view to the requested size, so it can be drawn even if it was
        // never attached to a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white first so that transparent parts of the view come out white in the image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static String saveBitmap(Bitmap bitmap) {
        String name = System.currentTimeMillis() + ".png";
        saveBitmap(bitmap, name);
        // Returns the file name only, not the path.
        return name;
    }

    //保存到缓存目录 FILE_PATH 下
    public static String saveBitmap(Bitmap bitmap, String name) {
        File file = new File(BaseApplication.FILE_PATH, name);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The absolute path is returned even when writing failed, so it does not prove the file
        // exists.
        return file.getAbsolutePath();
    }
}
