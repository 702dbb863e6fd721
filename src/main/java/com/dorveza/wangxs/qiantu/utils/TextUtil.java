/*
 * Static helpers for Android text views and input fields: they load a font, measure text, block
 * characters with an input filter, clamp numeric typing from EditText watchers, check strings
 * against regular expressions and map codes to display text. The numeric clamps work in pairs. The
 * overloads that take only an EditText (and optionally a limit) set the input type and attach a
 * watcher. That watcher then calls the matching setEditDecimalNum(EditText, Editable, …) overload
 * after every change. Most validators go through verifyPattern, and several show a toast through
 * ToastUtil when their flag asks for it. No state is kept between calls.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.listener.IOnTextChange;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    /**
     * 设置Asset
     *
     * @param activity
     * @param textView
     */
    public static void setAsset(Activity activity, TextView textView) {
        // The font is loaded from the app's assets on every call, so each call creates a new
        // Typeface.
        Typeface fontFace = Typeface.createFromAsset(activity.getAssets(), "fonts/siyuan.ttf");
        textView.setTypeface(fontFace);
    }


    /**
     * 文本输入框屏蔽特殊字符
     *
     * @param edittext
     * @param speChat  去掉的特极字符
     */
    public static void setEditTextInhibitInputSpeChat(EditText edittext, String speChat) {
        // setFilters replaces the whole filter array, so any filter set earlier on this field,
        // such as a length limit, stops applying.
        edittext.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The pattern is compiled again for every edit. find() looks for one match
                // anywhere in the inserted text, so pasting "ab!" with the default set rejects all
                // three characters, not only "!".
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // Returning "" drops the whole insertion. Returning null accepts the source as
                // typed.
                if (matcher.find()) return "";
                else return null;
            }
        }});
    }

    /**
     * 文本输入框屏蔽特殊字符
     *
     * @param edittext
     */
    public static void setEditTextInhibitInputSpeChat(EditText edittext) {
        // A character class of ASCII and full-width punctuation. Letters, digits, spaces, '_', '-'
        // and the ASCII double quote are not in it, so they pass.
        String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";//要过滤掉的字符
        setEditTextInhibitInputSpeChat(edittext, speChat);
    }

    /**
     * 设置textview大小
     *
     * @param textView
     * @param size
     */
    public static void setTextSize(TextView textView, int size) {
        // The value from DisplayUtil.sp2px is applied as a raw pixel size, so the view does no
        // scaling of its own.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(size));
    }

    /**
     * 根据文本大小计算展示最大的文本宽度是多少
     * 文本大小
     *
     * @param text
     * @param size
     * @return
     */
    public static int getAllTextWidth(String text, float size) {
        // Null or empty text measures as 0 without creating a Paint.
        if (text != null && !"".equals(text)) {
            // A fresh default Paint is used, so the width is for the default typeface, not a
            // view's font. The size is in pixels, and the float width is truncated toward zero.
            Paint paint = new Paint();
            paint.setTextSize(size); // 设置字体大小
            return (int) paint.measureText(text);
        }
        return 0;
    }

    /**
     * 验证List是否为空
     *
     * @param list
     * @return true为空
     */
    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * 验证是否为空
     *
     * @param value
     * @return true空
     */
    public static boolean isEmpty(CharSequence value) {
        // The literal checks use the value's own equals, so "null" and "(null)" count as empty
        // only when value is a String.
        return TextUtils.isEmpty(value)
                || value.equals("null")
                || value.equals("(null)");
    }

    /**
     * 写入一个笼统的方法 这个会动态将转换过的字符写入EditText里面.setText(s)
     * 设置小数后只有两位，不能多位
     *
     * @param editText
     * @param s
     */
    public static void setEditDecimalNum(EditText editText, Editable s) {
        // Meant to run from afterTextChanged. Each setText below changes the text again, which
        // re-enters the watcher with the new value. That is why each branch returns right after
        // setText instead of going on with the stale temp.
        String temp = s.toString();
        if (!TextUtil.isEmpty(temp)) {
            // 点不能开始
            if (temp.startsWith(".")) {
                // A leading dot is replaced by "0." and anything after it is lost, e.g. ".5"
                // becomes "0.".
                editText.setText("0.");
                return;
            }

            // 0开始
            if (temp.toString().length() > 1) {
                if (temp.startsWith("0") && !temp.startsWith("0.")) {
                    // A leading zero not followed by a dot keeps only the second character, e.g.
                    // "05" becomes "5". The length check lets a lone "0" stay.
                    editText.setText(temp.substring(1, 2));
                    return;
                }
            }

            if (temp.indexOf("..") >= 0) {
                // Any ".." drops the last character, e.g. "1.." becomes "1.".
                editText.setText(temp.substring(0, temp.length() - 1));
                return;
            }

            // posDot > 0 because a dot at index 0 was already handled above.
            int posDot = temp.indexOf(".");
            if (posDot > 0) {
                if (temp.length() - posDot - 1 > 2) {
                    // With more than two decimals, the character at the third decimal place is
                    // removed. For "1.234", posDot is 1 and three digits follow, so delete(4, 5)
                    // leaves "1.23". Editing s directly also re-enters the watcher.
                    s.delete(posDot + 3, posDot + 4);
                }
            }

            // The branches that return early never reach this line. The re-entered call on their
            // new text does reach it, so the cursor still ends up at the end.
            editText.setSelection(editText.getText().toString().length());

        }

    }

    /**
     * 重写一个笼统方法如果是设置最大数字
     *
     * @param editText
     * @param s
     * @param size
     */
    public static void setEditDecimalNum(EditText editText, Editable s, int size) {

        // Same steps as the two-argument overload, except each branch also moves the cursor to the
        // end, and the value is then capped at size.
        String temp = s.toString();
        if (!TextUtil.isEmpty(temp)) {
            // 点不能开始
            if (temp.startsWith(".")) {
                editText.setText("0.");
                editText.setSelection(editText.getText().toString().length());
                return;
            }

            // 0开始
            if (temp.length() > 1) {
                if (temp.startsWith("0") && !temp.startsWith("0.")) {
                    editText.setText(temp.substring(1, 2));
                    editText.setSelection(editText.getText().toString().length());
                    return;
                }
            }

            if (temp.indexOf("..") >= 0) {
                editText.setText(temp.substring(0, temp.length() - 1));
                editText.setSelection(editText.getText().toString().length());
                return;
            }

            int posDot = temp.indexOf(".");
            if (posDot > 0) {
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }

            // Double.valueOf would throw NumberFormatException on this incomplete exponent form,
            // so it is left alone.
            if (temp.equals("1.0E")) {
                return;
            }


            // temp still holds the text read on entry, before any delete above. A larger value is
            // replaced by size, e.g. size 100 and "150" becomes "100".
            if (Double.valueOf(temp) > size) {
                editText.setText(size + "");
                editText.setSelection(editText.getText().toString().length());
            }
        }

    }

    /**
     * Same as the int overload, but the cap comes from size1 passed through
     * CalcUtils.getPriceFormat and parsed back into dd.
     */
    public static void setEditDecimalNum(EditText editText, Editable s, double size1) {


        final String size = CalcUtils.getPriceFormat(size1);

        final double dd = Double.parseDouble(size);
        String temp = s.toString();
        if (!TextUtil.isEmpty(temp)) {
            // 点不能开始
            if (temp.startsWith(".")) {
                editText.setText("0.");
                editText.setSelection(editText.getText().toString().length());
                return;
            }

            // 0开始
            if (temp.toString().length() > 1) {
                if (temp.startsWith("0") && !temp.startsWith("0.")) {
                    editText.setText(temp.substring(1, 2));
                    editText.setSelection(editText.getText().toString().length());
                    return;
                }
            }

            if (temp.indexOf("..") >= 0) {
                editText.setText(temp.substring(0, temp.length() - 1));
                editText.setSelection(editText.getText().toString().length());
                return;
            }

            int posDot = temp.indexOf(".");
            if (posDot > 0) {
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }

            // The replacement text is dd formatted again by CalcUtils.getPriceFormat, not the raw
            // double.
            if (Double.valueOf(temp) > dd) {

                editText.setText(CalcUtils.getPriceFormat(dd));
                editText.setSelection(editText.getText().toString().length());
            }
        }

    }

    /**
     * When the value exceeds max, the last character is dropped, e.g. max 10 and "105" becomes
     * "10". setText re-enters the watcher, so a longer paste keeps shrinking one character per
     * pass until it fits. Text starting with "." is not compared.
     */
    public static void setEditNumLength(EditText editText, Editable s, int max) {
        String temp = s.toString();
        if (!temp.startsWith(".")) {
            if (!TextUtils.isEmpty(temp)) {

                if (Float.parseFloat(temp) > max) {
                    editText.setText(temp.subSequence(0, temp.length() - 1));
                }
            }
        }
        if (!TextUtils.isEmpty(temp)) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * Same as the int overload, with a float limit.
     */
    public static void setEditNumLength(EditText editText, Editable s, float max) {
        String temp = s.toString();
        if (!temp.startsWith(".")) {
            if (!TextUtils.isEmpty(temp)) {

                if (Float.parseFloat(temp) > max) {
                    editText.setText(temp.subSequence(0, temp.length() - 1));
                }
            }
        }
        if (!TextUtils.isEmpty(temp)) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * 限制可输入数字类型 并且到2位
     *
     * @param editText
     */
    public static void setEditDecimalNum(final EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Each call adds another listener, so calling this twice on one field runs the clamp twice
        // per edit.
        IOnTextChange change = new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable s) {

                setEditDecimalNum(editText, s);
            }
        };
        editText.addTextChangedListener(change);
    }

    public static void setEditNum(final EditText editText) {
        // The keyboard allows only digits, but the watcher is the same decimal clamp used by
        // setEditDecimalNum(EditText).
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        IOnTextChange change = new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable s) {

                setEditDecimalNum(editText, s);
            }
        };
        editText.addTextChangedListener(change);
    }

    public static void setEditNum(final EditText editText, final int num) {
        // Digits only, capped at num through the int overload.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        IOnTextChange change = new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable s) {

                setEditDecimalNum(editText, s, num);
            }
        };
        editText.addTextChangedListener(change);
    }

    /**
     * 限制可输入数字类型 并且到2位 有最大值
     *
     * @param editText
     * @param num
     */
    public static void setEditDecimalNum(final EditText editText, final int num) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        IOnTextChange change = new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable s) {

                setEditDecimalNum(editText, s, num);
            }
        };
        editText.addTextChangedListener(change);
    }

    public static String getNoHttp(String http) {
        if (TextUtils.isEmpty(http)) {
            return "";
        }
        // Returns everything from the first "/Files" on, e.g. "abc/Files/a.png" gives
        // "/Files/a.png". Text without "/Files" gives "".
        if (http.indexOf("/Files") > -1) {
            int index = http.indexOf("/Files");
            String url = http.substring(index, http.length());
            return url;
        } else {
            return "";
        }
    }

    /**
     * 根据android 版本设置内容做处理
     *
     * @param tv
     * @param content
     */
    public static void setTextFromHtml(TextView tv, String content) {
        if (TextUtils.isEmpty(content)) {
            // Empty content returns without touching the view, so its previous text stays.
            return;
        }

        // From API 24, the two-argument fromHtml is used with compact mode. Older versions only
        // have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv.setText(Html.fromHtml(content));
        }

    }

    /**
     * 获取list
     *
     * @param json
     * @param cls
     * @return
     */
    public static List<Object> getList4Json(String json, Class<?> cls) {
        List<Object> list = new ArrayList<Object>();
        Gson gson = new Gson();
        // The JSON must be a top-level array. Each element is then converted to cls on its own,
        // but the list is typed as Object, so callers must cast.
        JsonArray array = gson.fromJson(json, JsonArray.class);
        for (int i = 0; i < array.size(); i++) {
            JsonElement jsonElement = array.get(i);
            list.add(gson.fromJson(jsonElement, cls));
        }
        return list;
    }

    /**
     * 判断一个字符串是否为int型
     *
     * @param dis
     * @return
     */
    public static boolean isInteger(String dis) {
        try {
            // A null input also ends in NumberFormatException, so it returns false. Values outside
            // int range, and decimals, return false too.
            Integer.parseInt(dis);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 判断是否有数字
     *
     * @param str
     * @return true有 false没有
     */
    public static boolean isDigit(String str) {
        // True when at least one character is a digit. An empty string returns false.
        boolean record = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                record = true;
            }
        }
        return record;
    }

    /**
     * 是否存在字母和数字
     *
     * @param str
     * @return
     */
    public static boolean isDigitBlendLetter(String str) {
        // Needs at least one digit and at least one letter. Character.isLetter also counts CJK
        // characters, so "中1" returns true.
        boolean record = false;
        boolean recordTwo = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                record = true;
            }
            if (Character.isLetter(str.charAt(i))) {
                recordTwo = true;
            }
        }
        return record && recordTwo;
    }

    /**
     * 验证密码长度是否不少于6位
     */
    public static boolean isRightPassword(String pwd, boolean issShowToast) {
        //密码小于6位
        if (pwd.length() < 6) {
            // Only length is checked. The toast shows only when the flag is set.
            if (issShowToast) {
                ToastUtil.showToastShort(R.string.password_min_num);
            }
            return false;
        }
        return true;
    }

    public static boolean isAgree(View view, boolean issShowToast) {
        // The view's selected state stands for agreement. The toast shows only when the flag asks
        // for it.
        if (!view.isSelected()) {
            if (issShowToast) {
                ToastUtil.showToastShort("请阅读并同意协议和政策");
            }
            return false;
        }
        return true;

    }

    /**
     * 验证验证码是否已填写且不少于6位
     *
     * @param code
     * @param toShort
     * @return
     */
    public static boolean isRightVerificationCode(String code, boolean toShort) {
        //验证码未填写
        if (TextUtils.isEmpty(code)) {
            // The empty check comes first, so null or "" gets the "not filled in" message rather
            // than the length message.
            if (toShort) {
                ToastUtil.showToastShort(R.string.please_set_verification_code);
            }
            return false;

        }
        //验证码不正确
        if (code.length() < 6) {
            // Only length is checked, so any six or more characters pass.
            if (toShort) {
                ToastUtil.showToastShort(R.string.please_set_right_verification_code);
            }
            return false;
        }
        return true;
    }

    /**
     * 验证电话号码
     *
     * @param phoneNumber
     * @return
     */
    public static boolean verifyPhone(String phoneNumber, boolean hasError) {
        // Exactly 11 digits: first a 1, then a digit from 3 to 9, then nine more digits.
        String regex = "^1[3-9]{1}[0-9]{9}$";
        // verifyPattern does not use its third argument. Only the toast below reaches the user,
        // and only when hasError is true.
        boolean isMatch = verifyPattern(phoneNumber, regex, "手机号格式不正确");
        if (!isMatch) {
            if (hasError) {
                ToastUtil.showToastShort("请输入真实的电话号码");
            }

        }
        return isMatch;
    }

    /**
     * 验证地址是否只含合法字符
     *
     * @param address
     * @return
     */
    public static boolean verifyAddress(String address) {
        // One or more characters from the CJK range 4E00–9FA5, ASCII letters, digits, '_', '#' or
        // '-'. Spaces fail.
        String regex = "^[\\u4E00-\\u9FA5A-Za-z0-9_#-]+$";
        return verifyPattern(address, regex, "不能存在非法字符");
    }

    /**
     * 获取焦点
     *
     * @param view
     */
    public static void setFocusable(View view) {
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            // Both focus flags are set first, because requestFocus does nothing for a view that
            // cannot take focus.
            view.requestFocus();
        }
    }

    /**
     * 获取焦点并调起软键盘
     *
     * @param editText
     * @param activity
     */
    public static void setFocusable(EditText editText, Activity activity) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // Puts the cursor after the existing text before the keyboard opens through
            // WindowUtil.
            editText.setSelection(editText.getText().toString().length());
            WindowUtil.softInputShow(activity, editText);
        }
    }

    public static void StringWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        // Removes characters in 0x4E00–0x9FFF. Each deletion shifts later
                        // characters left by one, and the edit re-enters this watcher on the
                        // shorter text.
                        if (c >= 0x4e00 && c <= 0X9fff) { // 如果字符的值属于中文范围
                            s.delete(i, (i + 1));
                        }
                    }
                }
            }
        });
    }

    /**
     * 验证车牌号
     *
     * @param carNum
     * @return 正式车牌、“使馆”、“领馆”车牌号码
     */
    public static boolean verifyCarNum(String carNum) {
        String regex = "([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}(([0-9]{5}[DF])|([DF]([A-HJ-NP-Z0-9])[0-9]{4})))|" +
                "([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]{1})";
        return verifyPattern(carNum, regex, "请输入正式车牌号");
    }

    /**
     * 姓名验证
     *
     * @param userName
     * @return
     */
    public static boolean verifyName(String userName) {
        // One or more characters from 4E00–9FA5 only. Letters, digits, spaces and the middle dot
        // all fail.
        String regex = "^[\\u4E00-\\u9FA5]+$";
        return verifyPattern(userName, regex, "姓名不能存在非法字符");
    }

    /**
     * 昵称
     *
     * @param nick
     * @return
     */
    public static boolean verifyNick(String nick) {
        // Like verifyName, but ASCII letters and digits are allowed too.
        String regex = "^[\\u4E00-\\u9FA5A-Za-z0-9]+$";
        return verifyPattern(nick, regex, "昵称不能存在非法字符");
    }

    /**
     * 邮箱验证
     *
     * @param email
     * @return
     */
    public static boolean verifyEmail(String email) {
        String regex = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        return verifyPattern(email, regex, "Email不能存在非法字符");
    }


    private static boolean verifyPattern(String target, String patternContent, String errorTip) {
        boolean isMatch;
        // matches() requires the whole target to fit the pattern. The pattern is compiled again on
        // every call.
        Pattern pattern = Pattern.compile(patternContent);
        Matcher matcher = pattern.matcher(target);
        isMatch = matcher.matches();
        return isMatch;
    }

    /**
     * 复制
     */
    @SuppressLint("NewApi")
    public static void copyText(Context context, String copy) {
        ClipboardManager cm = (ClipboardManager) context
                .getSystemService(Activity.CLIPBOARD_SERVICE);
        // Puts plain text on the clipboard and then confirms with a toast.
        cm.setText(copy);
        ToastUtil.showToastShort("复制成功");
    }

    //粘贴
    @SuppressLint("NewApi")
    public static String paste(Context context) {
        ClipboardManager cm = (ClipboardManager) context
                .getSystemService(Activity.CLIPBOARD_SERVICE);

        CharSequence text = cm.getText();
        // An empty clipboard, or one without text, gives "". The result is trimmed.
        String paste = text == null ? "" : text.toString();
        return paste.trim();
    }

    public static String getGender(String gender) {
        String sexStr = "";
        // "0" maps to female, "1" to male, anything else to "". A null gender throws, because a
        // switch on a String calls hashCode.
        switch (gender) {
            case "0":
                sexStr = "女";
                break;
            case "1":
                sexStr = "男";
                break;
        }
        return sexStr;
    }

    public static String getText(String text) {
        // "取消" (cancel) maps to "", so a cancel choice reads as no value. text must not be null.
        if (text.equals("取消")) {
            return "";
        }
        return text;

    }

    public static String getGender(int  gender) {
        String sexStr = "";
        // Same mapping as the String overload, for int codes.
        switch (gender) {
            case 0:
                sexStr = "女";
                break;
            case 1:
                sexStr = "男";
                break;
        }
        return sexStr;
    }

    public static String getVehicleType(int vehicleType) {
        String str = "";
        // Codes 1 to 3 give a vehicle label with passenger range and a price after the ¥ sign. Any
        // other code gives "".
        switch (vehicleType) {
            case 1:
                str = "小轿车 1~4人 \u00a5100";
                break;
            case 2:
                str = "中巴车 1~6人 \u00a5150";
                break;
            case 3:
                str = "大巴车 1~8人 \u00a5200";
                break;
        }
        return str;
    }

}
