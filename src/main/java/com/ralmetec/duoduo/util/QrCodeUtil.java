/*
 * Renders text as square QR-code bitmaps with ZXing, always using UTF-8, error-correction level H
 * and a one-module margin, then copies the BitMatrix into an ARGB_8888 bitmap pixel by pixel as
 * opaque black or white. createQRCodeWithLogo puts a logo in the center while it builds the pixel
 * array: it scales the logo to a square of side 2 * IMAGE_HALFWIDTH and uses the logo's pixels in
 * place of the code's center. createQRImage takes its size from the Activity's display width and,
 * when given a logo, draws it on top afterwards through addLogo with a Canvas. The public methods
 * return null when encoding fails.
 */
package com.ralmetec.duoduo.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtil {
    /**
     * Half the side, in pixels, of the logo square; createQRCodeWithLogo overwrites this static
     * value with a tenth of the requested size on every call, so 50 holds only until the first
     * such call.
     */
    private static int IMAGE_HALFWIDTH = 50;

    /**
     * 生成个普通的二维码
     */
    public static Bitmap createQRCode(String url) {
        // Default side of 500 pixels.
        return createQRCode(url, 500);
    }

    public static Bitmap createQRCode(String str, int widthAndHeight) {
        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置编码
            // H is the highest of ZXing's correction levels, so the most modules can be covered or
            // lost with the code still readable.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 1); //设置二维码边的空度，非负数

            //生成二维码矩阵信息
            QRCodeWriter writer = new QRCodeWriter();
            // The loops below read only the first widthAndHeight rows and columns of the returned
            // matrix.
            BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hst);

            // Row-major layout: pixel (x, y) sits at y * widthAndHeight + x; for example, at size
            // 500, (3, 2) lands at index 1003.
            int[] pixels = new int[widthAndHeight * widthAndHeight];
            //逐行逐列把矩阵转成黑白像素
            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules become opaque black and clear ones opaque white.
                        pixels[y * widthAndHeight + x] = 0xff000000;
                    } else {
                        pixels[y * widthAndHeight + x] = 0xffffffff;
                    }

                }
            }

            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the row width, which matches the row-major layout of the array.
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // Reached only when encode threw a WriterException.
        return null;
    }

    /**
     * 生成带logo的二维码
     */
    public static Bitmap createQRCodeWithLogo(String str, Bitmap logoBitmap) {
        return createQRCodeWithLogo(str, 500, logoBitmap);
    }

    /**
     * 生成带logo的二维码
     */
    public static Bitmap createQRCodeWithLogo(String str, int widthAndHeight, Bitmap logoBitmap) {

        try {
            // For example, a size of 500 gives 50, so the logo covers a centered 100 x 100 area.
            IMAGE_HALFWIDTH = widthAndHeight / 10;
            //配置参数
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置编码
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 1); //设置二维码边的空度，非负数

            //生成二维码矩阵信息
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hst);
            int width = matrix.getWidth();//矩阵宽度
            int height = matrix.getHeight();//矩阵高度

            // Center of the matrix, around which the logo square is placed.
            int halfW = width / 2;
            int halfH = height / 2;

            Matrix m = new Matrix();
            // Each axis is stretched separately to exactly 2 * IMAGE_HALFWIDTH, so the aspect
            // ratio is not kept; for example, a 200 x 100 logo at size 500 gets sx 0.5 and sy 1.0.
            float sx = (float) 2 * IMAGE_HALFWIDTH / logoBitmap.getWidth();
            float sy = (float) 2 * IMAGE_HALFWIDTH / logoBitmap.getHeight();
            m.setScale(sx, sy); //设置缩放信息

            //将logo图片按martix设置的信息缩放
            logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), m, false);

            int[] pixels = new int[widthAndHeight * widthAndHeight];
            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    // The bounds are strict, so with a 500-wide matrix (halfW 250, half width 50)
                    // x and y run from 201 to 299, read logo coordinates 1 to 99, and leave the
                    // logo's outer row and column unused.
                    if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH && y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH) {
                        //该位置用于存放图片信息
                        //记录图片每个像素信息
                        pixels[y * width + x] = logoBitmap.getPixel(x - halfW + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
                    } else {
                        // Outside the logo square the plain black and white mapping applies.
                        if (matrix.get(x, y)) {
                            pixels[y * widthAndHeight + x] = 0xff000000;
                        } else {
                            pixels[y * widthAndHeight + x] = 0xffffffff;
                        }
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 生成带logo的二维码
     *
     * @param url     二维码对应的url
     * @param mBitmap logo
     */
    public static Bitmap createQRImage(Context context, String url, Bitmap mBitmap) {
        try {
            QRCodeWriter writer = new QRCodeWriter();
            // A null or empty url returns null before any sizing or encoding is done.
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            // The context must be an Activity; otherwise the cast throws, and the catch below
            // turns that into a null result.
            int QR_WIDTH = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
            // The division comes first and is integer, so a width of 1080 gives 216 * 3 = 648
            // pixels.
            QR_WIDTH = QR_WIDTH / 5 * 3;
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_WIDTH, hints);
            int[] pixels = new int[QR_WIDTH * QR_WIDTH];
            //逐行逐列把矩阵转成黑白像素
            for (int y = 0; y < QR_WIDTH; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_WIDTH, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_WIDTH);
            // The logo step runs only when a logo is passed; otherwise the plain code is returned.
            if (null != mBitmap) {
                bitmap = addLogo(bitmap, mBitmap);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     *
     * @param src 二维码bitmap
     * @param dst logobitmap
     */
    private static Bitmap addLogo(Bitmap src, Bitmap dst) {
        // With no source there is nothing to draw on, so the result is null; with no logo, or a
        // zero-sized one, the source is returned unchanged.
        if (src == null) {
            return null;
        }
        if (dst == null) {
            return src;
        }
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int dstWidth = dst.getWidth();
        int dstHeight = dst.getHeight();
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (dstWidth == 0 || dstHeight == 0) {
            return src;
        }
        //logo大小为二维码整体大小的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / dstWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // The logo is placed centered in unscaled coordinates, and the scale is taken about
            // the canvas center, which maps to itself, so the smaller logo stays centered.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(dst, (srcWidth - dstWidth) / 2, (srcHeight - dstHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // When drawing fails, the method returns null rather than a partly drawn bitmap.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
