/*
 * Draws QR codes as Android bitmaps with ZXing's QRCodeWriter. createQRCodeBitmap applies optional
 * charset, error-correction and margin hints and colours each module from a custom colour or from
 * a background image scaled to the output size. It then rotates the result 90 degrees about its
 * centre and, if a logo is given, draws it scaled over the middle. zxing is a plain variant:
 * UTF-8, black on white, RGB_565, no rotation or logo. Both return null when encoding throws a
 * WriterException.
 */
package com.zaltatro.efile.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QRCodeUtil {
    /**
     * Returns null for a missing source and the source unchanged for a missing logo; the result is
     * a new ARGB_8888 copy with the logo on top.
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        // A percent outside [0, 1] falls back to 0.2, so the logo spans a fifth of each side.
        if (logoPercent < 0 || logoPercent > 1) {
            logoPercent = 0.2f;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Separate scales make the logo fill logoPercent of each side: a 400 px code, 0.2 and a
        // 100 px logo give 400 * 0.2 / 100 = 0.8, so 80 px.
        float scaleX = width * logoPercent / logoWidth;
        float scaleY = height * logoPercent / logoHeight;
        // Scaling is about the centre, so drawing the logo centred in unscaled coordinates keeps
        // it centred: 150..250 at 0.8 around 200 lands on 160..240.
        canvas.scale(scaleX, scaleY, width / 2, height / 2);
        canvas.drawBitmap(logo, width / 2 - logoWidth / 2, height / 2 - logoHeight / 2, null);
        return bitmap;
    }

    /**
     * Rotates about the bitmap's centre with filtering; if memory runs out it returns null, so
     * createQRCodeBitmap then returns null via addLogo or directly.
     */
    private static Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {
        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree, (float) bm.getWidth() / 2,
                (float) bm.getHeight() / 2);
        try {
            Bitmap bm1 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            return bm1;

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建二维码位图 (支持自定义配置和自定义样式)
     *
     * @param content   字符串内容
     * @param width     位图宽度(要求>=0)
     * @param height    位图高度(要求>=0)
     * @param character_set 字符集/字符转码格式 (支持格式:{@link EncodeHintType#CHARACTER_SET})。为空时不设置
     * @param error_correction  容错级别 (支持级别:{@link EncodeHintType#ERROR_CORRECTION})。为空时不设置
     * @param margin    空白边距 (要求:整型且>=0), 为空时不设置
     * @param color_black    黑色色块的自定义颜色值
     * @param color_white    白色色块的自定义颜色值
     * @param logoBm             二维码中间的logo图片
     * @param logoPercent   二维码中间logo所占二维码的比例 (取值区间: [0 , 1], 超出时使用 0.2)
     * @param Colorful_Background 二维码背景图（若设置了背景，则 color_black 无效）
     * @return 旋转 90 度后的二维码位图, 参数不合法或生成失败时返回 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String character_set, String error_correction, String margin,
                                            int color_black, int color_white,
                                            Bitmap logoBm, float logoPercent, Bitmap Colorful_Background) {
        /** 1.参数合法性判断 */
        if (TextUtils.isEmpty(content)) { // 字符串内容判空
            return null;
        }
        // Zero is accepted here; only negative sizes are rejected before encoding.
        if (width < 0 || height < 0) { // 宽和高都需要>=0
            return null;
        }

        try {
            /** 2.设置二维码相关配置*/
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set))
                hints.put(EncodeHintType.CHARACTER_SET, character_set); // 字符转码格式设置
            if (!TextUtils.isEmpty(error_correction))
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction); // 容错级别设置
            if (!TextUtils.isEmpty(margin))
                hints.put(EncodeHintType.MARGIN, margin); // 空白边距设置
            /** 3.将配置参数传入到 QRCodeWriter 中 ，生成位图矩阵数据*/
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /** 4.创建自定义配色数组 , 用于保存二维码每个像素点的ARGB值(像素点从左往右 , 从上往下逐一设置)*/
            int[] pixels = new int[width * height];

            // 获取背景图片的缩放版(要和二维码的尺寸一致)
            if (Colorful_Background != null) {
                // Scaling to exactly width by height keeps every getPixel(x, y) in the loop inside
                // the background's bounds.
                Colorful_Background = Bitmap.createScaledBitmap(Colorful_Background, width, height, false);
            }

            // Loops read only the requested width by height area, matching the pixels array size.
            for (int y = 0; y < height; y++) { // 遍历每一行
                for (int x = 0; x < width; x++) { // 遍历每一列
                    /** 4.1根据矩阵数据 , 判断该像素点是否需要显示颜色*/
                    if (matrix.get(x, y)) { // 像素点需要显示颜色
                        // Row-major index: with width 200, the module at x 5, y 2 lands at 2 * 200
                        // + 5 = 405.
                        int index = y * width + x; // 像素点在pixels数组里的顺序位置
                        // 根据是否有背景图片分情况赋ARGB值
                        if (Colorful_Background != null) { // 有背景图片
                            pixels[index] = Colorful_Background.getPixel(x,y); // 像素点的颜色由背景图片对应位置的像素点颜色决定
                        } else { // 无背景图片
                            pixels[index] = color_black; // 像素点显示的颜色值 = 色块的自定义颜色值
                        }
                    } else{ // 像素点不须显示颜色
                        pixels[y * width + x] = color_white; // 空白像素点的颜色 = 白色色块的自定义颜色值
                    }
                }
            }

            /** 5.根据自定义配色数组 , 创建二维码位图图片*/
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride of width matches the row-major layout used to fill pixels.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // For a square code the size stays the same; the whole pattern is turned a quarter
            // turn.
            bitmap = adjustPhotoRotation(bitmap,90);
            // 若没有设置二维码中间的logo
            if (logoBm == null) {
                return bitmap; // 直接返回自定义配置的位图
            }
            /** 6.设置二维码中间的logo*/
            bitmap = addLogo(bitmap, logoBm, logoPercent); // 返回自定义配置的位图

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Encodes str as UTF-8 into an opaque black-on-white bitmap of width by height, with no
     * rotation and ZXing's default margin and error correction.
     */
    public static Bitmap zxing(int width,int height,String str) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        String encoding = "utf-8"; // 二维码的字符集
        hints.put(EncodeHintType.CHARACTER_SET, encoding);
        BitMatrix matrix = null;
        try {
            // 生成二维码
            matrix = qrCodeWriter.encode(str,
                    BarcodeFormat.QR_CODE,
                    width, height,hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // 转成图片，并返回
        int[] pixels = new int[width * height];
      /* 遍历矩阵，二维码有颜色的地方设置为黑色 */
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if (matrix.get(i, j)) {
                    pixels[j * width + i] = 0xff000000; // 该位置用于存放图片信息，将alpha值设为0xff，BLACK
                } else {
                    pixels[j * width + i] = 0xffffffff; // 空白
                }
            }
        }
        // RGB_565 stores no alpha, so the fully opaque colours above lose nothing.
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height,
                Bitmap.Config.RGB_565);
        return bitmap;
    }
}
