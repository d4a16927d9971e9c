/*
 * Rebuilds the full text the edit would produce and accepts it only if it matches digits with an
 * optional decimal part limited to mDigits places.
 */
package com.obriza.client.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Description: 金额输入过滤：只能输入非负数，小数点后最多 digits 位；digits 为 0 时只能输入整数。
 * 用法：new InputFilter[]{new MoneyValueFilter().setDigits(2)}
 */
public class MoneyValueFilter implements InputFilter {

    /*小数位数，默认两位*/
    private int mDigits = 2;

    public MoneyValueFilter setDigits(int digits) {
        this.mDigits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 输入后的完整文字
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // With two digits, "12.3", "." and "5." pass while "12.345" and "-1" fail. A failed edit
        // returns the replaced range, which puts the old text back unchanged.
        String regex = mDigits == 0 ? "^\\d*$" : "^\\d*(\\.\\d{0," + mDigits + "})?$";
        if (result.matches(regex)) {
            return null;
        }
        // 不合法的输入不接受，保留原来的文字
        return dest.subSequence(dstart, dend);
    }
}
