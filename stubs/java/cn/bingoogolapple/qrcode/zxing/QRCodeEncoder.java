// Stand-in for the BGAQRCode 1.3 library (cn.bingoogolapple.qrcode), which no registry serves:
// encodes QR codes and CODE_128 barcodes into Bitmaps with com.google.zxing:core.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码 / 条形码生成（耗时，在子线程调用）
 */
public class QRCodeEncoder {

    private QRCodeEncoder() {
    }

    /**
     * 生成黑色二维码
     */
    public static Bitmap syncEncodeQRCode(String content, int size) {
        return syncEncodeQRCode(content, size, Color.BLACK);
    }

    /**
     * 生成白底二维码，边长 size 像素
     *
     * @return 二维码图片，失败返回 null
     */
    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // 高容错，中间可以盖 logo
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            return toBitmap(matrix, foregroundColor);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 生成 CODE_128 条形码，条码区 width × height 像素，下方居中画出内容文字
     *
     * @return 条形码图片，失败返回 null
     */
    public static Bitmap syncEncodeBarcode(String content, int width, int height, int textSize) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints);
            Bitmap barcode = toBitmap(matrix, Color.BLACK);
            if (textSize <= 0) {
                return barcode;
            }
            // 文字区高度为字号的 1.5 倍
            int textHeight = textSize * 3 / 2;
            Bitmap bitmap = Bitmap.createBitmap(barcode.getWidth(), barcode.getHeight() + textHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(barcode, 0, 0, null);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = barcode.getHeight() + textHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(content, bitmap.getWidth() / 2f, baseline, paint);
            barcode.recycle();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix, int foregroundColor) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? foregroundColor : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
