/*
 * A span that turns off underlining in the paint for the text it covers and changes nothing else.
 */
package com.obriza.client.utils;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Description: 去掉 ClickableSpan 默认的下划线，颜色由单独的 ForegroundColorSpan 设置
 */
public class TextviewNoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
