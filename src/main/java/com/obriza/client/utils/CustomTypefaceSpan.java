/*
 * A text span that swaps the paint's typeface for the given one when both measuring and drawing,
 * so measured widths match what is drawn. Styles the old typeface had but the new one lacks are
 * faked on the paint.
 */
package com.obriza.client.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Description: 使用指定 Typeface（如 assets 里的字体）的 Span
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface mTypeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, mTypeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, mTypeface);
    }

    /**
     * 保留原字体的粗体、斜体样式
     */
    private static void applyCustomTypeFace(Paint paint, Typeface typeface) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = Typeface.NORMAL;
        } else {
            oldStyle = old.getStyle();
        }
        // Keeps the bits set in the old style but missing from the new typeface. An old
        // BOLD_ITALIC with a NORMAL typeface gives fake = 3, which turns on fake bold and a -0.25
        // skew. typeface must be non-null here.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
