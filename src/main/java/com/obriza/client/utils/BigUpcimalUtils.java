package com.obriza.client.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 提供精确的小数位四舍五入处理。
 */

public class BigUpcimalUtils {

    // 默认除法运算精度
    private static final int DEF_DIV_SCALE = 8;


    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Double.toString keeps the short decimal form, so 0.1 + 0.2 returns 0.3. NaN is read as
        // 0. An infinite value reaches the BigDecimal constructor as "Infinity" and throws
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(StringUtils.isEqual("" + v1, "NaN") ? "0" : Double.toString(v1));
        BigDecimal b2 = new BigDecimal(StringUtils.isEqual("" + v2, "NaN") ? "0" : Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static String add(String v1, String v2) {
        // When StringUtils.isZero reports an operand, "0" is used instead. Otherwise unparsable
        // text throws NumberFormatException. The sum keeps the larger operand scale: "1.10" + "2"
        // gives "3.10".
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(StringUtils.isZero(v2) ? "0" : v2);
        return b1.add(b2).toString();
    }

    /**
     * Adds one step from getPricePoint without any rounding: add_price("1.23", 2) gives "1.24".
     */
    public static String add_price(String v1, int length) {
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(getPricePoint(length));
        return format(b1.add(b2), length);
    }


    /**
     * The result can go below zero: sub_price("0", 2) gives "-0.01" through the DecimalFormat
     * branch of format.
     */
    public static String sub_price(String v1, int length) {
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(getPricePoint(length));
        return format(b1.subtract(b2), length);
    }


    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1    被加数
     * @param v2    加数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的和
     */
    public static String add(String v1, String v2, int scale) {
        // A scale of 0 passes; only negative scales throw.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(StringUtils.isZero(v2) ? "0" : v2);
        // ROUND_HALF_UP moves a trailing 5 away from zero: "2.345" kept at 2 decimals gives 2.35,
        // and "-2.345" gives -2.35.
        return format(b1.add(b2).setScale(
                scale, BigDecimal.ROUND_HALF_UP), scale);
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(StringUtils.isEqual("" + v1, "NaN") ? "0" : Double.toString(v1));
        BigDecimal b2 = new BigDecimal(StringUtils.isEqual("" + v2, "NaN") ? "0" : Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }


    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static String sub(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(StringUtils.isZero(v2) ? "0" : v2);
        return b1.subtract(b2).toString();
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1    被减数
     * @param v2    减数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的差
     */
    public static String sub(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(StringUtils.isZero(v2) ? "0" : v2);
        return format(b1.subtract(b2).setScale(scale,
                BigDecimal.ROUND_HALF_UP), scale);
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(StringUtils.isEqual("" + v1, "NaN") ? "0" : Double.toString(v1));
        BigDecimal b2 = new BigDecimal(StringUtils.isEqual("" + v2, "NaN") ? "0" : Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static String mul(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(StringUtils.isZero(v2) ? "0" : v2);
        return b1.multiply(b2).toString();
    }

    /**
     * 小數乘
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 小数点后保留几位
     * @return 两个参数的积
     */
    public static String mul(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(StringUtils.isEqual("" + v1, "NaN") ? "0" : Double.toString(v1));
        BigDecimal b2 = new BigDecimal(StringUtils.isEqual("" + v2, "NaN") ? "0" : Double.toString(v2));
        // The product goes back through double before round applies half-up, and round throws for
        // a negative scale.
        return round(b1.multiply(b2).doubleValue(), scale);
    }

    /**
     * 小數乘
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 小数点后保留几位
     * @return 两个参数的积
     */
    public static String mul(double v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(StringUtils.isEqual("" + v1, "NaN") ? "0" : Double.toString(v1));
        BigDecimal b2 = new BigDecimal(StringUtils.isZero(v2) ? "0" : v2);
        // v2 is parsed exactly as text, but the product is still turned into a double before round
        // sees it.
        return round(b1.multiply(b2).doubleValue(), scale);
    }


    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static String mul(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(StringUtils.isZero(v2) ? "0" : v2);
        return format(b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP), scale);
    }

    public static String mul(String v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(StringUtils.isEqual("" + v2, "NaN") ? "0" : Double.toString(v2));
        // v2 enters through Double.toString, so 0.1 multiplies as exactly 0.1 and not as its
        // binary expansion.
        return format(b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP), scale);
    }


    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，
     * 精确到小数点以后8位，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，
     * 精确到小数点以后8位，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static String div(String v1, String v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。
     * 由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        BigDecimal b1 = new BigDecimal(StringUtils.isEqual("" + v1, "NaN") ? "0" : Double.toString(v1));
        BigDecimal b2 = new BigDecimal(StringUtils.isEqual("" + v2, "NaN") ? "0" : Double.toString(v2));
        // A zero divisor, including a NaN one read as 0, throws ArithmeticException. At scale 8, 2
        // / 3 gives 0.66666667.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。
     * 由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static String div(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(StringUtils.isZero(v2) ? "0" : v2);
        return format(b1.divide(b2,
                scale, BigDecimal.ROUND_HALF_UP), scale);
    }

    public static float percent(String numerator, String denominator) {
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(numerator) ? "0" : numerator);
        BigDecimal b2 = new BigDecimal(StringUtils.isZero(denominator) ? "0" : denominator);
        BigDecimal c = new BigDecimal("100");
        // Rounded half-up to two decimals: percent("2", "3") gives 66.67. A zero denominator
        // throws ArithmeticException.
        return b1.multiply(c).divide(b2, 2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 计算v1的v2分之一百，即 v1 * v2 / 100
     *
     * @param v1    数值
     * @param v2    百分比
     * @param scale 表示需要精确到小数点以后几位。
     * @return 计算结果
     */
    public static String count(String v1, int v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal b3 = new BigDecimal("100");
        // v2 is a whole-number percentage: count("199", 15, 0) is 2985 / 100 = 29.85, which rounds
        // to 30 and is returned as "30".
        return format(b1.multiply(b2).divide(b3,
                scale, BigDecimal.ROUND_HALF_UP), scale);
    }

    /**
     * 计算 v1 * v2 / (y1 * 100)
     *
     * @param v1    被除数
     * @param y1    除数
     * @param v2    百分比
     * @param scale 表示需要精确到小数点以后几位。
     * @return 计算结果
     */
    public static String count(String v1, String y1, int v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(StringUtils.isZero(y1) ? "0" : y1);
        BigDecimal b3 = new BigDecimal(v2);
        BigDecimal b4 = new BigDecimal("100");

        // Both products are formed before the single divide, so the result is rounded once:
        // count("50", "4", 20, 2) is 1000 / 400 = 2.50. A zero y1 throws ArithmeticException.
        return format(b1.multiply(b3).divide(b2.multiply(b4),
                scale, BigDecimal.ROUND_HALF_UP), scale);
    }

    /**
     * 提供（相对）精确的四舍五入运算。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static String round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(StringUtils.isEqual("" + v, "NaN") ? "0" : Double.toString(v));
        // Going through Double.toString makes 2.675 round to 2.68. Building the BigDecimal from
        // the double itself would expose its binary value just below 2.675 and give 2.67.
        return format(b1.setScale(scale, BigDecimal.ROUND_HALF_UP), scale);
    }


    /**
     * 提供（相对）精确的四舍五入运算。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static String round(String v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v) ? "0" : v);
        return format(b1.setScale(scale, BigDecimal.ROUND_HALF_UP), scale);
    }

    /**
     * 取餘數
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 小数点后保留几位
     * @return 余数
     */
    public static String remainder(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(StringUtils.isZero(v2) ? "0" : v2);
        // The remainder takes the sign of the dividend: "-7" and "3" give -1, and it is then
        // rounded half-up to the scale. A zero divisor throws ArithmeticException.
        BigDecimal b3 = b1.remainder(b2);
        return format(b3.setScale(scale, BigDecimal.ROUND_HALF_UP), scale);
    }


    /**
     * v1與v2比較
     *
     * @param v1 比较数
     * @param v2 被比较数
     * @return v1大于v2时为true
     */
    public static boolean compare(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(StringUtils.isZero(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(StringUtils.isZero(v2) ? "0" : v2);
        // compareTo ignores scale, so "1.0" and "1" count as equal and the result is false.
        int result = b1.compareTo(b2);
        return result > 0;
    }

    /**
     * Values from 0.000001 upward are returned by toString with their own scale, and the scale
     * argument is ignored. Smaller values, including zero and every negative, go through
     * DecimalFormat, so a tiny value prints as "0.00000049" rather than "4.9E-7".
     */
    public static String format(BigDecimal value, int scale) {
        if (value.compareTo(new BigDecimal("0.000001")) >= 0) {
            return value.toString();
        }
        // Scales outside 0 to 8 keep this eight-digit pattern. Callers have already set the scale
        // half-up, so a pattern of that same width adds no further rounding. Separator symbols
        // follow the default locale.
        String str = new DecimalFormat("0.00000000").format(value);

        switch (scale) {
            case 0:
                str = new DecimalFormat("0").format(value);
                break;
            case 1:
                str = new DecimalFormat("0.0").format(value);
                break;
            case 2:
                str = new DecimalFormat("0.00").format(value);
                break;
            case 3:
                str = new DecimalFormat("0.000").format(value);
                break;
            case 4:
                str = new DecimalFormat("0.0000").format(value);
                break;
            case 5:
                str = new DecimalFormat("0.00000").format(value);
                break;
            case 6:
                str = new DecimalFormat("0.000000").format(value);
                break;
            case 7:
                str = new DecimalFormat("0.0000000").format(value);
                break;
            case 8:
                str = new DecimalFormat("0.00000000").format(value);
                break;
        }
        return str;
    }

    /**
     * Returns the step size for a count of decimals. 0 gives 1, and 1 to 8 give ten to the minus
     * that count. Any other value gives 0.01.
     */
    public static String getPricePoint(int length) {
        String str = "0.01";

        switch (length) {
            case 0:
                str = "1";
                break;
            case 1:
                str = "0.1";
                break;
            case 2:
                str = "0.01";
                break;
            case 3:
                str = "0.001";
                break;
            case 4:
                str = "0.0001";
                break;
            case 5:
                str = "0.00001";
                break;
            case 6:
                str = "0.000001";
                break;
            case 7:
                str = "0.0000001";
                break;
            case 8:
                str = "0.00000001";
                break;
        }
        return str;
    }

}
