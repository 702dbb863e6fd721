/*
 * Limits an EditText to non-negative amounts with one decimal point and at most two fraction
 * digits. Android calls filter on each edit with the inserted text as source and the current text
 * as dest; returning "" blocks the insertion or completes a deletion, and returning text inserts
 * that text. When a point is typed in front of or inside existing digits, filter rewrites the
 * field itself through et, reinstalls itself and moves the cursor, so it must be attached to the
 * same EditText it was built with.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashInputFilter implements InputFilter {
    /**
     * Matches any run of digits and points, including the empty string.
     */
    Pattern pattern;// 用于对用户输入的内容进行正则筛选的正则表达式
    private double MAX_VALUE = 100000;
    private static final int POINTER_LENGTH = 2;// 保留的小数点后位数
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private EditText et;


    /**
     * 过滤输入
     * @param editText 输入的框
     * @param maxValue 最大的值，例如传入100000
     */
    public CashInputFilter(EditText editText, double maxValue) {
        this.et = editText;
        this.MAX_VALUE = maxValue;
        // 初始化正则表达式
        pattern = Pattern.compile("([0-9]|\\.)*");
    }

    /**
     * 正则匹配输入的字符规则
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deleting the digit just before the point turns it into "0" rather than removing it,
            // so "5.2" becomes "0.2".
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {// 不允许删除"0."，以及".“前面的0
                return ZERO;
            }
            return "";
        }

        Matcher matcher = pattern.matcher(source);


        if (destText.contains(POINTER)) {// 判断已输入的字符串中是否存在小数点，防止重复输入点
            //判断正则
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source)) { // 已经存在小数点的情况下，不能够再输入点
                    return "";
                }
            }
            // 已经输入小数点的情况下，只能输入小数点后POINTER_LENGTH位
            int index = destText.indexOf(POINTER);//找到之前小数点的位置
            // Counts the point plus the digits after it: "12.34" gives 3, above the limit of 2, so
            // further input after the point is rejected while "12.3" gives 2 and still takes one
            // more digit.
            int length = destText.trim().length() - index;
            // Input before the point is still allowed when two fraction digits already exist.
            if (length > POINTER_LENGTH && dstart > index) {// 小数点最多输入几位
                return "";
            }
        } else {
            if (!matcher.matches()) {
                return "";
            }
            if (POINTER.equals(source)) {// 没有输入小数点的情况下，只能输入小数点和数字
                // A point typed into an empty field becomes "0.".
                if (dstart == 0 && dstart == destText.length()) {
                    return "0.";
                }
                // A point typed before existing digits turns "25" into "0.25"; the field is
                // rewritten directly, this filter is reinstalled as its only filter, the cursor
                // goes after "0." capped at the text length, and "" is returned so the original
                // insertion adds nothing.
                if (dstart == 0) {
                    double a1 = 0.0f;
                    try {
                        StringBuffer str = new StringBuffer(destText);
                        str.insert(dstart, "0" + POINTER);
                        a1 = Double.valueOf(str.toString());
                        et.setText(MoneyUtil.MoneyFomatWithTwoPoint(a1));
                        et.setFilters(new InputFilter[]{this});
                        et.setSelection(Math.min(dstart + 2, et.getText().length()));

                        return "";

                    } catch (NumberFormatException e) {
                        // If the joined text does not parse, the typed text is inserted unchanged.
                        return source;
                    }
                } else if (dstart == destText.length()) {
                    return POINTER;
                } else {
                    // A point typed between digits turns "1234" at position 2 into "12.34",
                    // written back the same way, with the cursor placed just after the point.
                    double a1 = 0.0f;
                    try {
                        StringBuffer str = new StringBuffer(destText);
                        str.insert(dstart, POINTER);
                        a1 = Double.valueOf(str.toString());
                        et.setText(MoneyUtil.MoneyFomatWithTwoPoint(a1));
                        et.setFilters(new InputFilter[]{this});
                        et.setSelection(dstart + 1);

                        return "";

                    } catch (NumberFormatException e) {
                        return source;
                    }

                }


            } else {
                // A field holding only "0" takes nothing but a point, so "05" cannot be formed.
                if (destText.equals(ZERO)) {// 首位不能为0
                    if (!sourceText.equals(POINTER)) {// 首位除了.，其他都不允许
                        return "";
                    }
                }

            }
        }
        // For a plain insertion dstart equals dend, so this returns just the typed text; when a
        // selection is replaced, the selected text is kept and the new text follows it.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
