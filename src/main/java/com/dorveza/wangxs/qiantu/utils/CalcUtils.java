/*
 * Formats amounts as strings, does decimal arithmetic through BigDecimal on doubles, floats and
 * numeric strings, and evaluates simple four-operator expressions. calculate drives the expression
 * path: getStringList splits the text into number and operator tokens, getPostOrder reorders them
 * into postfix with an operator stack ranked by compareOper, calPostOrderExp folds that postfix on
 * a value stack, and round trims the result to two decimals before formatting. The money* methods
 * and formatMoney parse exact decimal strings and all print through the shared fnum pattern, so
 * they return two fraction digits. getNumString steps a quantity counter up or down between limits
 * and shows toasts at those limits.
 */
package com.dorveza.wangxs.qiantu.utils;

import com.dorveza.wangxs.qiantu.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Stack;
import java.util.regex.Pattern;

/**
 * 进行精确的金额运算
 */
public class CalcUtils {
    /**
     * Scale that div(double, double) passes on, so a quotient that does not end is cut to 10
     * fraction digits.
     */
    private static final int DEF_DIV_SCALE = 10;

    /**
     * Shared by formatMoney and every money* method; the pattern always prints two fraction digits
     * and at least one integer digit, so 5 gives "5.00" and 0.5 gives "0.50", rounding half-even
     * with the default locale's symbols.
     */
    public static DecimalFormat fnum = new DecimalFormat("##0.00");

    /**
     * 大于10000时转为以w为单位的字符串
     *
     * @param k
     * @return
     */
    public static String getW(int k) {
        // Only values strictly above 10000 are shortened; exactly 10000 comes back as "10000".
        if (k > 10000) {
            int a = 0, b = 0;
            a = k / 10000;
            // b is only the thousands digit, truncated: 12345 gives a=1, b=2 and "1.2w", while
            // 20500 gives b=0 and "2w".
            b = k % 10000 / 1000;
            if (b == 0) {
                return a + "w";
            } else {
                return a + "." + b + "w";
            }
        }
        return k + "";
    }

    /**
     * 去除尾巴多余的0
     *
     * @param num
     * @return
     */
    public static String getPriceFormat1(double num) {
        if (num == 0) {
            return "0";
        }
        // A default-locale NumberFormat drops trailing zeros, so 3.0 gives "3" and 2.56 rounds
        // half-even to "2.6".
        NumberFormat nf = NumberFormat.getInstance();
        //保留一位小数
        nf.setMaximumFractionDigits(1);
        //如果不需要显示千位分隔符，可以如下设置
        nf.setGroupingUsed(false);

        String result = nf.format(num);
        return result;
    }

    /**
     * 去除尾巴多余的0
     *
     * @param num
     * @return
     */
    public static String getPriceFormat(double num) {
        if (num == 0) {
            return "0";
        }
        // Same as getPriceFormat1 but with up to two fraction digits: 3.10 gives "3.1" and 7.0
        // gives "7".
        NumberFormat nf = NumberFormat.getInstance();
        //保留两位小数
        nf.setMaximumFractionDigits(2);
        //如果不需要显示千位分隔符，可以如下设置
        nf.setGroupingUsed(false);

        String result = nf.format(num);
        return result;
    }

    /**
     * 保留两位小数的表达形式
     *
     * @param d
     * @return 返回的是String类型
     */
    public static String getPriceFormat2(double d) {
        if (d == 0) {
            return "0.00";
        }
        // Unlike getPriceFormat, the pattern keeps both fraction digits: 1.5 gives "1.50".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }

    /**
     * 去除科学计数法
     *
     * @param num
     * @return
     */
    public static String noE(double num) {
        // No fraction limit is set, so the NumberFormat default of three fraction digits applies:
        // 1.23456E7 gives "12345600" but 0.12345 gives "0.123".
        NumberFormat nf = NumberFormat.getInstance();
        //如果不需要显示千位分隔符，可以如下设置
        nf.setGroupingUsed(false);

        String result = nf.format(num);
        return result;
    }

    /**
     * 减少小数点
     *
     * @return
     */
    public static String getPrice(double d) {
        // Double.toString of a finite value always contains a point ("5.0", "1.0E10"), so finite
        // inputs go through getPriceFormat and come back as "5" or "1.25".
        if (("" + d).indexOf(".") > -1) {
            return getPriceFormat(d) + "";
        } else {
            return (long) d + "";
        }
    }

    /**
     * 取float型金额
     *
     * @param m
     * @return
     */
    public static float getPriceFloat(double m) {
        // Rounds half-even to two decimals like getPrice, without depending on the default
        // locale's decimal separator.
        return BigDecimal.valueOf(m).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    /**
     * 将目标值向上取整
     *
     * @param f
     * @return
     */
    public static double getCeil2Value(double f) {
        // String.valueOf keeps the shortest decimal form of f, and ROUND_UP moves away from zero:
        // 1.231 becomes 1.24 and -1.231 becomes -1.24.
        return new BigDecimal(String.valueOf(f)).setScale(2, BigDecimal.ROUND_UP).doubleValue();
    }

    /**
     * 将目标值向下取整
     *
     * @param f
     * @return
     */
    public static double getFloor2Value(double f) {
        // ROUND_DOWN cuts toward zero: 1.239 becomes 1.23 and -1.239 becomes -1.23.
        return new BigDecimal(String.valueOf(f)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 提供精确的加法运算
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 + 0.2 gives 0.3 instead of
        // 0.30000000000000004.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.add(b2).doubleValue();
    }

    /**
     * 精确相加后按价格格式取值
     * @param amount1
     * @param amount2
     * @return
     */
    public static float addPrice(double amount1, double amount2){
        // The exact sum is narrowed to float before getPriceFloat rounds it to two decimals, so
        // the result carries float precision.
        return getPriceFloat((float)add(amount1, amount2));
    }

    /**
     * 提供精确的减法运算
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        // Same decimal conversion as add, so 1.0 - 0.9 gives 0.1.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 精确加
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 和
     */
    public static float add(float v1, float v2) {
        // Float.toString gives each float's shortest decimal form, so 0.1f enters the sum as 0.1
        // rather than its widened binary value.
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.add(b2).floatValue();
    }

    /**
     * 精确乘
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 积
     */
    public static float mul(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.multiply(b2).floatValue();
    }

    /**
     * 精确乘
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 积
     */
    public static double mul(double v1, double v2) {
        // For example 1.1 * 3 gives 3.3, not 3.3000000000000003.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，精确到小数点以后DEF_DIV_SCALE位，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     * @throws IllegalAccessException
     */
    public static double div(double v1, double v2) throws IllegalAccessException {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 精确除，当发生除不尽的情况时，由scale参数指 定精度，四舍五入
     *
     * @param v1
     * @param v2
     * @return
     * @throws IllegalAccessException
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        // A negative scale raises the checked IllegalAccessException, so callers must catch or
        // declare it; a zero divisor makes BigDecimal.divide throw ArithmeticException, which is
        // not caught here.
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // HALF_UP at the given scale: div(2, 3, 2) gives 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Same as div but ROUND_DOWN truncates toward zero: divDown(2, 3, 2) gives 0.66.
     */
    public static double divDown(double v1, double v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * Rounds half-up by dividing by 1 at the given scale, so round(2.345, 2) gives 2.35; a
     * negative scale prints the stack trace and yields 0.
     */
    public static double round(double v, int scale) {
        try {
            return div(v, 1, scale);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 判断两个BigDecima相等
     *
     * @param bd1
     * @param bd2
     * @return true为相等，否则不相等
     */
    public static boolean equalTo(BigDecimal bd1, BigDecimal bd2) {
        // A null on either side counts as unequal, even when both are null.
        if (bd1 == null || bd2 == null) {
            return false;
        }
        // compareTo ignores scale, so 1.0 and 1.00 count as equal.
        int result = bd1.compareTo(bd2);
        if (result == 0) {
            return true;
        } else {
            return false;
        }
    }

    //处理文本框的加-事件
    public static int getNumString(int id, int str, boolean isAdd, int type, int reduceCount, boolean isShowToast) {
        //设置大小num
        if (id == 1) {
            // id 1 forces the upper limit to 999, whatever type was passed.
            type = 999;
        }
        if (isAdd) {//加
            // At or above the limit the count is clamped to type and the max toast always shows,
            // whatever isShowToast says.
            if (str >= type) {
                reduceCount = type;
                ToastUtil.showToastShort(R.string.more_max_num);
            } else {
                reduceCount = str + 1;
            }
        } else {
            // reduceCount is both the lower limit and the return value: str=5 gives 4, while str
            // equal to reduceCount returns it unchanged, with a toast only when isShowToast is
            // set.
            if (str <= reduceCount) {
                if (isShowToast) {
                    ToastUtil.showToastShort(R.string.more_min_num);
                }
            } else {
                reduceCount = str - 1;
            }
        }
        return reduceCount;
    }

    public static String calculate(String expression) {
        // The result is rounded half-up to two decimals before formatting, so "10/3" becomes 3.33.
        double value = CalcUtils.round(CalcUtils.calPostOrderExp(CalcUtils.getPostOrder(CalcUtils.getStringList(expression))), 2);
        // Whole results print without a fraction: "3*4" gives "12", while "10/4" gives "2.5"
        // through getPriceFormat.
        if (value == Math.floor(value)) {
            return (long) value + "";
        } else {
            return CalcUtils.getPriceFormat(value);
        }
    }

    public static boolean isSign(String expression) {
        ArrayList<String> arrList = CalcUtils.getStringList(expression);
        // True when the last token is an operator, so "12+" gives true; an empty expression yields
        // no tokens and get(-1) throws IndexOutOfBoundsException.
        return CalcUtils.isOper(arrList.get(arrList.size() - 1));
    }

    /**
     * Each character is printed to standard output; an empty string returns true because the loop
     * never runs.
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNum(String str) {
        // Optional sign, digits, and an optional fraction with at least one digit: "-3.5" matches,
        // "3." and ".5" do not.
        Pattern pattern = Pattern.compile("^(\\-|\\+)?\\d+(\\.\\d+)?$");
        if (!pattern.matcher(str).matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Digits and points build up one number token; any other non-space character ends it and
     * becomes its own token, so "12+3.5*2" gives [12, +, 3.5, *, 2].
     */
    private static ArrayList<String> getStringList(String expression) {
        ArrayList<String> arrList = new ArrayList<String>();
        String str = "";
        for (int i = 0; i < expression.length(); i++) {
            char c = expression.charAt(i);
            if (Character.isDigit(expression.charAt(i)) || c == '.') {
                str += expression.charAt(i);
            } else {
                // The reference test works as an emptiness check here because str is only ever
                // reset to the literal "" and grows by concatenation into new strings.
                if (str != "") {
                    arrList.add(str);
                }
                // Spaces still close the pending number but add no token.
                if (!Character.isSpaceChar(expression.charAt(i)))
                    arrList.add(expression.charAt(i) + "");
                str = "";
            }
        }
        if (str != "") {
            arrList.add(str);
        }

        return arrList;
    }

    private static ArrayList<String> getPostOrder(ArrayList<String> expression) {
        ArrayList<String> postOrder = new ArrayList<String>();
        Stack<String> stack = new Stack<String>();

        for (int i = 0; i < expression.size(); i++) {
            String element = expression.get(i);
            if (!CalcUtils.isOper(element)) {
                postOrder.add(element);
            } else {
                // Pops stacked operators of equal or higher rank first, which keeps left-to-right
                // order: "8-3-2" becomes 8 3 - 2 - and "2+3*4" becomes 2 3 4 * +.
                while (!stack.isEmpty() && CalcUtils.compareOper((String) stack.peek(), element)) {
                    postOrder.add(stack.pop());
                }
                stack.push(element);
            }
        }

        // Operators still stacked are appended from the top, the highest-ranked last pushed first.
        while (!stack.isEmpty()) {
            postOrder.add(stack.pop());
        }
        return postOrder;
    }

    /**
     * 比较两个操作符的优先级
     *
     * @param operFormer 前一个操作符
     * @param operNext   后一个操作符
     * @return true 当 前一个操作符优先级较大
     * false 当 后一个操作符优先级较大
     */
    private static boolean compareOper(String operFormer, String operNext) {
        // True when the earlier operator ranks at least as high as the later one, with * and /
        // above + and -.
        if ("*".equals(operFormer) && ("/".equals(operNext) || "*".equals(operNext) || "+".equals(operNext) || "-".equals(operNext))) {
            return true;
        } else if ("/".equals(operFormer) && ("/".equals(operNext) || "*".equals(operNext) || "+".equals(operNext) || "-".equals(operNext))) {
            return true;
        } else if ("+".equals(operFormer) && ("+".equals(operNext) || "-".equals(operNext))) {
            return true;
        } else if ("-".equals(operFormer) && ("+".equals(operNext) || "-".equals(operNext))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否为操作符
     *
     * @param str
     * @return
     */
    private static boolean isOper(String str) {
        // Only these four single characters count, so a leading minus in "-5" is tokenized as the
        // operator "-" followed by "5".
        return str.equals("+") || str.equals("-") || str.equals("*") || str.equals("/");
    }

    private static double calPostOrderExp(ArrayList<String> postOrder) {
        Stack<String> stack = new Stack<String>();

        for (int i = 0; i < postOrder.size(); i++) {
            String element = postOrder.get(i);
            // An operator with fewer than two values on the stack is pushed as if it were a value,
            // so "5+" leaves [5, +] and evaluates to 5.
            if (isOper(element) && stack.size() > 1) {
                // The right operand is on top, so it is popped first; for "8 2 -" that gives 8 - 2
                // = 6.
                double ratorBehind = Double.parseDouble(stack.pop());//后操作数
                double ratorFront = Double.parseDouble(stack.pop());//前操作数
                double result = 0.0;
                switch (element.charAt(0)) {
                    case '+':
                        result = ratorFront + ratorBehind;
                        break;
                    case '-':
                        result = ratorFront - ratorBehind;
                        break;
                    case '*':
                        result = ratorFront * ratorBehind;
                        break;
                    case '/':
                        // A zero divisor leaves result at 0.0, so "6/0" evaluates to 0.
                        if (ratorBehind != 0)
                            result = ratorFront / ratorBehind;
                        break;
                    default:
                        break;
                }
                // The result goes back on the stack as text and is parsed again when it is used as
                // an operand.
                stack.push(result + "");
            } else {
                stack.push(element);
            }
        }
        // If the top is a stray operator it is skipped and the value beneath it is returned; an
        // empty stack makes pop throw EmptyStackException.
        String element = stack.pop();
        if (isOper(element) == false) {
            return Double.parseDouble(element);
        } else
            return Double.parseDouble(stack.pop());
    }

    /**
     * 保留两位小数
     *
     * @param lhs
     * @return
     */
    public static String formatMoney(String lhs) {
        BigDecimal bignum1;
        // Null or empty input becomes "0.00"; any other non-numeric text makes the BigDecimal
        // constructor throw NumberFormatException.
        String lhsstr = lhs == null || lhs.isEmpty() ? "0.00" : lhs;
        bignum1 = new java.math.BigDecimal(lhsstr);
        // fnum formats the exact decimal half-even: "2.345" gives "2.34" and "2.355" gives "2.36".
        return fnum.format(bignum1);
    }

    /**
     * add两项money
     *
     * @param lhs
     * @param rhs
     * @return
     */
    public static String moneyAdd(String lhs, String rhs) {
        BigDecimal bignum1, bignum2;
        bignum1 = new java.math.BigDecimal(lhs);
        bignum2 = new java.math.BigDecimal(rhs);

        // Parsing strings keeps exact values, so "0.1" + "0.2" gives "0.30".
        return fnum.format(bignum1.add(bignum2));
    }

    /**
     * 两项money相减
     *
     * @param lhs
     * @param rhs
     * @return
     */
    public static String moneySub(String lhs, String rhs) {
        java.math.BigDecimal bignum1, bignum2;
        bignum1 = new java.math.BigDecimal(lhs);
        bignum2 = new java.math.BigDecimal(rhs);

        // Negative results keep their sign: "5" - "7.5" gives "-2.50".
        return fnum.format(bignum1.subtract(bignum2));
    }

    /**
     * mul两项money
     *
     * @param lhs
     * @param rhs
     * @return
     */
    public static String moneyMul(String lhs, String rhs) {
        BigDecimal bignum1, bignum2;
        bignum1 = new java.math.BigDecimal(lhs);
        bignum2 = new java.math.BigDecimal(rhs);

        // The exact product is rounded only when printed, so "1.5" * "3" gives "4.50".
        return fnum.format(bignum1.multiply(bignum2));
    }

    /**
     * 两项money相除
     *
     * @param lhs
     * @param rhs
     * @return
     */
    public static String moneydiv(String lhs, String rhs) {
        BigDecimal bignum1, bignum2;
        bignum1 = new java.math.BigDecimal(lhs);
        bignum2 = new java.math.BigDecimal(rhs);

        // The quotient is first rounded half-up to two decimals, so "2" / "3" gives "0.67"; a zero
        // divisor throws ArithmeticException.
        return fnum.format(bignum1.divide(bignum2, 2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * 比较money的大小，true表示lhs大于等于rhs
     *
     * @param lhs
     * @param rhs
     * @return
     */
    public static boolean moneyComp(String lhs, String rhs) {
        int compare = 0;
        BigDecimal bignum1, bignum2;
        bignum1 = new java.math.BigDecimal(lhs);
        bignum2 = new java.math.BigDecimal(rhs);
        compare = bignum1.compareTo(bignum2);
        // True for greater than or equal, and scale is ignored, so "1.0" against "1.00" gives
        // true.
        return compare < 0 ? false : true;
    }

    /**
     * 比较money大小，true表示为lhs>=rhs
     */
    public static boolean moneyComp(BigDecimal bignum1, BigDecimal bignum2) {
        int compare = 0;
        compare = bignum1.compareTo(bignum2);
        // Same rule on BigDecimal inputs; a null bignum1 throws NullPointerException.
        return compare < 0 ? false : true;
    }
}
