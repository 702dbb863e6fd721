/*
 * Restricts numeric input in EditText fields in two ways. The static setNum and setNumPoint
 * methods set the input type and attach an IOnTextChange watcher. After each edit the watcher
 * passes the field to TextUtil.setEditDecimalNum, optionally to TextUtil.setEditNumLength with
 * num, and then gives the current text to the listener. The lazily created singleton holds two
 * InputFilter arrays for callers to install with setFilters. The filters are inner classes, so
 * they need an enclosing instance, which the singleton's field initialisers supply.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

import com.dorveza.wangxs.qiantu.utils.listener.IOnDataChangeListener;
import com.dorveza.wangxs.qiantu.utils.listener.IOnTextChange;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能 : 输入限制
 */

public class EditFilterUtils {


    /**
     * Built once per instance, and only one instance exists through getInstance, so every caller
     * receives these same filter objects.
     */
    public  InputFilter[] decimalFilters = {new DecimalFilter()};
    public  InputFilter[] integerFilters = {new IntegerFilter()};

    public static void setNum(EditText editText) {
        // TYPE_CLASS_NUMBER alone offers digits with no decimal point; the setNumPoint variants
        // add TYPE_NUMBER_FLAG_DECIMAL.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // addTextChangedListener adds a watcher and does not replace one, so calling a setter
        // twice on the same field runs both watchers on every edit.
        editText.addTextChangedListener(new IOnTextChange(){
            @Override
            public void afterTextChanged(Editable editable) {
                TextUtil.setEditDecimalNum(editText,editable);
            }
        });
    }

    public static void setNum(EditText editText, final IOnDataChangeListener<String> onDataChangeListener) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new IOnTextChange(){
          @Override
          public void afterTextChanged(Editable editable) {
              TextUtil.setEditDecimalNum(editText,editable);
              // The listener is optional and is called only after the TextUtil adjustment, with
              // the field's current text.
              if(onDataChangeListener!=null){
                  onDataChangeListener.onDataChange(editText,editable.toString());
              }
          }
        });
    }

    public static void setNumPoint(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new IOnTextChange(){
            @Override
            public void afterTextChanged(Editable editable) {
                TextUtil.setEditDecimalNum(editText,editable);
            }
        });
    }

    public static void setNum(EditText editText, final int num) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new IOnTextChange(){
            @Override
            public void afterTextChanged(Editable editable) {
                TextUtil.setEditDecimalNum(editText,editable);
                // The length check runs after setEditDecimalNum, with num as the limit passed on
                // to TextUtil.
                TextUtil.setEditNumLength(editText,editable,num);
            }
        });
    }

    public static void setNumPoint(EditText editText, final IOnDataChangeListener<String> onDataChangeListener) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new IOnTextChange(){
            @Override
            public void afterTextChanged(Editable editable) {
                TextUtil.setEditDecimalNum(editText,editable);
                if(onDataChangeListener!=null){
                    onDataChangeListener.onDataChange(editText,editable.toString());
                }
            }
        });
    }

    public static void setNumPoint(EditText editText, final IOnDataChangeListener<String> onDataChangeListener, final int num) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new IOnTextChange(){
            @Override
            public void afterTextChanged(Editable editable) {
                TextUtil.setEditDecimalNum(editText,editable);
                TextUtil.setEditNumLength(editText,editable,num);
                if(onDataChangeListener!=null){
                    onDataChangeListener.onDataChange(editText,editable.toString());
                }
            }
        });
    }

    private static EditFilterUtils editFilter;

    /**
     * Creates the instance on the first call and returns it on every later call; the private
     * constructor prevents any other instances.
     */
    public static EditFilterUtils getInstance() {
        if (editFilter == null) {
            editFilter = new EditFilterUtils();
        }
        return editFilter;
    }

    private EditFilterUtils() {

    }

    class IntegerFilter implements InputFilter {

        //source是输入的值  dest是前面的值及光标停放位置
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String s=source.toString();
            StringBuilder sb = new StringBuilder();
            int length=dest.toString().length();
            // When the field is empty, an insertion that starts with '0' is rejected as a whole;
            // returning "" replaces the inserted text with nothing.
            if(length==0&&s.length()>0&&s.charAt(0)=='0'){
                return "";//首位不能输入0
            }
            // Keeps only the characters 0–9 from the inserted text, so pasting "a1b2" inserts
            // "12".
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                Pattern p = Pattern.compile("[0-9]");
                Matcher m = p.matcher(c+"");
                if (m.matches()) {
                    sb.append(c);
                }
            }
            return sb;
        }
    }

    class DecimalFilter implements InputFilter {
        //小数点后面允许输入2位
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if(source.equals(".")&&dest.toString().length()==0){
                return  "0.";//如果第一个输入.则变为0.
            }
            // Only fields that already contain a dot are limited; indexOf finds the first dot.
            if(dest.toString().contains(".")){
                int index = dest.toString().indexOf(".");
                // The substring includes the dot itself, so "12.5" gives ".5" (length 2) and one
                // more digit is still allowed.
                String mLength = dest.toString().substring(index);
                // Once two digits follow the dot (the substring from the dot, e.g. ".25", has
                // length 3), further input after the dot is dropped. Returning null
                // keeps the input as typed.
                if(mLength.length()==3&&dstart>index){
                    return  "";
                }
            }
            return null;
        }
    }
}
