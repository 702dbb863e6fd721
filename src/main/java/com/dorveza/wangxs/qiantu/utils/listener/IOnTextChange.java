/*
 * Implements every TextWatcher method as a no-op, so a subclass overrides only the callbacks it
 * needs, usually afterTextChanged.
 */
package com.dorveza.wangxs.qiantu.utils.listener;

import android.text.Editable;
import android.text.TextWatcher;

//输入监听，按需重写
public class IOnTextChange implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
