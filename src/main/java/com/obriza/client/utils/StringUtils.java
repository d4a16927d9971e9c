/*
 * Null-tolerant string checks, regular-expression input validation, span styling for TextViews and
 * date and countdown formatting. The validators trim before matching, except isPassword, which
 * matches the raw string so surrounding spaces make it fail. The two setSpanText overloads differ:
 * one writes an icon-prefixed span straight into a TextView, the other returns a price span for
 * the caller to set.
 */
package com.obriza.client.utils;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description: 字符串工具类，所有判断都允许传入 null。
 */
public class StringUtils {

    private StringUtils() {
        throw new RuntimeException("StringUtils cannot be initialized!");
    }

    /**
     * 空判断：null、"" 或只有空白字符时为 true。字符串 "null" 不算空。
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 零判断：null、空串和任何数值为零的字符串（"0"、"0.00"）都为 true，其余非数字文本为 false。
     */
    public static boolean isZero(String str) {
        if (isNull(str)) {
            return true;
        }
        try {
            // BigDecimal accepts forms such as "0.00", "-0" and "0E3", all with signum 0, while
            // text like "abc" throws and gives false.
            return new BigDecimal(str.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 相等判断，两个都为 null 时相等。
     */
    public static boolean isEqual(String str0, String str1) {
        return str0 == null ? str1 == null : str0.equals(str1);
    }

    /**
     * 包含判断，任一为 null 时为 false。
     */
    public static boolean isContain(String str, String sub) {
        return str != null && sub != null && str.contains(sub);
    }

    /**
     * 手机号：1 开头的 11 位数字。
     */
    public static boolean isMobile(String mobile) {
        // Example: " 13800000000 " passes after trimming, while "+8613800000000" fails.
        return mobile != null && mobile.trim().matches("^1\\d{10}$");
    }

    /**
     * 短信验证码：4 到 6 位数字（验证码输入框最多 4 位）。
     */
    public static boolean isSendCode(String code) {
        return code != null && code.trim().matches("^\\d{4,6}$");
    }

    /**
     * 登录密码：8-16 位，必须同时包含大写字母、小写字母和数字。
     */
    public static boolean isPassword(String password) {
        return password != null
                && password.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])[0-9A-Za-z]{8,16}$");
    }

    /**
     * 在文字前面加一个图标（如包邮、拼团标签），结果直接设置到 textView。
     */
    public static void setSpanText(TextView textView, String text, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        if (drawable == null) {
            textView.setText(text);
            return;
        }
        // 图标高度与文字行高一致，宽度按比例缩放
        int height = (int) textView.getTextSize();
        // Example: a 40 by 20 drawable with a 30 px text size gives width 60; a drawable with no
        // intrinsic height is drawn square.
        int width = drawable.getIntrinsicHeight() > 0
                ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight() : height;
        drawable.setBounds(0, 0, width, height);
        // The two leading spaces give the ImageSpan a character to replace at index 0 and leave a
        // gap before the text.
        SpannableString span = new SpannableString("  " + (text == null ? "" : text));
        span.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * 金额样式：小数点及后面的数字缩小显示，例如 "12.50" 中的 ".50"。没有小数点时原样返回。
     */
    public static CharSequence setSpanText(String price) {
        if (price == null) {
            return "";
        }
        SpannableString span = new SpannableString(price);
        int index = price.indexOf(".");
        if (index >= 0) {
            // Example: "12.50" draws ".50" at 70% size, while "12" has no dot and gets no span.
            span.setSpan(new RelativeSizeSpan(0.7f), index, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 时间戳（毫秒）转 "yyyy-MM-dd HH:mm:ss"。
     */
    public static String formatDate(long millis) {
        // A formatter made per call means no SimpleDateFormat instance, which is not thread safe,
        // is shared; the device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 日期补零：日期选择器给出的 "2024-3-5" 转成 "2024-03-05"。无法解析时原样返回。
     */
    public static String formatDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Parsing is lenient by default, so "2024-3-5" parses and is re-formatted with
            // padding, and out-of-range parts roll over, turning "2024-13-05" into "2025-01-05"; a
            // null date falls through to the catch and comes back as null.
            return format.format(format.parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * 倒计时：毫秒转 "天-时-分-秒"，例如 "1-5-30-7"，由调用方补零显示。
     */
    public static String formatDuring(long millis) {
        // Example: 106207000 ms is 1 day, 5 hours, 30 minutes and 7 seconds, giving "1-5-30-7";
        // negative input gives negative parts.
        long days = millis / (1000 * 60 * 60 * 24);
        long hours = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;
        return days + "-" + hours + "-" + minutes + "-" + seconds;
    }

    /**
     * 倒计时：withDays 为 false 时返回 "时-分-秒"，小时为总小时数（天数并入小时）。
     */
    public static String formatDuring(long millis, boolean withDays) {
        if (withDays) {
            return formatDuring(millis);
        }
        // Example: the same 106207000 ms gives "29-30-7", with the day folded into 29 hours.
        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;
        return hours + "-" + minutes + "-" + seconds;
    }
}
