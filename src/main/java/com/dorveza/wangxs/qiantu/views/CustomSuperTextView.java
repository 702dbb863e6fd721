/*
 * A compound row view that inflates a fixed layout of left and right images, left, center and
 * right texts and a center edit box, and shows each piece only when it is given content. The
 * constructor reads the styleable attributes once and reveals the matching children. Afterwards
 * callers use the setters, which also make their target visible, or the getters to reach the child
 * views directly. Text read back from the edit box and the right text is trimmed.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;

public class CustomSuperTextView extends LinearLayout {

    private Context mContext;

    private ImageView imageViewLeft;
    private ImageView imageViewRight;
    private TextView textViewLeft;
    private TextView textViewCenter;
    private TextView textViewRight;
    private LinearLayout linearLayoutCenter;
    private View spaceView;
    private EditText editTextCenter;

    /**
     * Order matters: the layout must be inflated and init() must find the children before any
     * attribute is applied to them. Attributes are read by raw index into the CustomSuperTextView
     * styleable, and an attribute that is missing or empty leaves its view as the layout defines
     * it.
     */
    public CustomSuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        LayoutInflater.from(context).inflate(R.layout.custom_super_textview, this, true);

        init();
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.CustomSuperTextView);
        initTextView(typedArray, 5, textViewLeft);
        initTextView(typedArray, 6, textViewRight);
        initImageView(typedArray, 1, imageViewLeft);
        initImageView(typedArray, 2, imageViewRight);
        CharSequence rightText=typedArray.getText(7);
        if(!TextUtils.isEmpty(rightText)){
            textViewRight.setHint(rightText);
            textViewRight.setVisibility(VISIBLE);
        }
        CharSequence textViewCenterText=typedArray.getText(3);
        if(!TextUtils.isEmpty(textViewCenterText)){
            textViewCenter.setText(textViewCenterText);
            textViewCenter.setVisibility(VISIBLE);
            linearLayoutCenter.setVisibility(VISIBLE);
        }
        // A hint at index 0 turns on the edit box and hides spaceView. Center text (index 3) and
        // center hint (index 4) both go to the same center TextView and also reveal its container.
        CharSequence editTextCenterHint=typedArray.getText(0);
        if(!TextUtils.isEmpty(editTextCenterHint)){
            editTextCenter.setHint(editTextCenterHint);
            editTextCenter.setVisibility(VISIBLE);
            linearLayoutCenter.setVisibility(VISIBLE);
            spaceView.setVisibility(GONE);
        }
        CharSequence centerHint=typedArray.getText(4);
        if(!TextUtils.isEmpty(centerHint)){
            textViewCenter.setHint(centerHint);
            textViewCenter.setVisibility(VISIBLE);
            linearLayoutCenter.setVisibility(VISIBLE);
        }
        // Recycled only after every index has been read, because the TypedArray cannot be used
        // once it is returned.
        typedArray.recycle();
    }

    /**
     * Sets the text and shows the view only for non-null, non-empty values; used for the left and
     * right texts.
     */
    public void initTextView(TypedArray typedArray, int index, TextView textView) {
        CharSequence charSequence = typedArray.getText(index);
        if (!TextUtils.isEmpty(charSequence)) {
            textView.setText(charSequence);
            textView.setVisibility(VISIBLE);
        }
    }

    /**
     * Same pattern for images: a null drawable at the index leaves the ImageView unchanged.
     */
    public void initImageView(TypedArray typedArray, int index, ImageView imageView) {
        Drawable drawable = typedArray.getDrawable(index);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Caches the child views found in the inflated layout; it must run after inflation because
     * findViewById searches this view's children.
     */
    private void init() {
        linearLayoutCenter=findViewById(R.id.linearLayoutCenter);
        spaceView=findViewById(R.id.spaceView);
        imageViewLeft=findViewById(R.id.imageViewLeft);
        textViewLeft=findViewById(R.id.textViewLeft);
        textViewCenter=findViewById(R.id.textViewCenter);
        textViewRight=findViewById(R.id.textViewRight);
        imageViewRight=findViewById(R.id.imageViewRight);
        editTextCenter=findViewById(R.id.editTextCenter);
    }

    public EditText getEditTextCenter() {
        return editTextCenter;
    }

    /**
     * Returns the edit box content with leading and trailing whitespace removed, so input made
     * only of spaces gives an empty string.
     */
    public String getEditString() {
        return getEditTextCenter().getText().toString().trim();
    }

    public void setEditText(String text) {
        getEditTextCenter().setText(text);
    }

    public LinearLayout getLinearLayoutCenter() {
        return linearLayoutCenter;
    }

    public ImageView getImageViewLeft() {
        return imageViewLeft;
    }

    public TextView getTextViewLeft() {
        return textViewLeft;
    }

    /**
     * Unlike the other getters, this one also makes the center text and its container visible, so
     * fetching it reveals it.
     */
    public TextView getTextViewCenter() {
        textViewCenter.setVisibility(VISIBLE);
        getLinearLayoutCenter().setVisibility(VISIBLE);
        return textViewCenter;
    }

    /**
     * Converts size from sp to pixels through DisplayUtil and applies it in px to all four text
     * views; the images are not affected.
     */
    public void setTextSize(int size) {
        textViewRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(size));
        textViewCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(size));
        editTextCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(size));
        textViewLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(size));
    }

    /**
     * Makes the center text visible before setting it. setTextViewCenterVisibility itself calls
     * getTextViewCenter, so visibility is set more than once, which has no further effect.
     */
    public void setCenterText(String text) {
        setTextViewCenterVisibility();
        getTextViewCenter().setText(text);
    }

    public void setLeftText(String text) {
        getTextViewLeft().setVisibility(VISIBLE);
        getTextViewLeft().setText(text);
    }

    /**
     * Resolves a string resource id and delegates to the String overload.
     */
    public void setLeftText(int id) {
        setLeftText(getResources().getString(id));
    }

    public void setRightText(String text) {
        getTextViewRight().setVisibility(VISIBLE);
        getTextViewRight().setText(text);
    }

    public void setRightText(int id) {
        setRightText(getResources().getString(id));
    }

    public void setTextViewCenterVisibility() {
        getTextViewCenter().setVisibility(VISIBLE);
        getLinearLayoutCenter().setVisibility(VISIBLE);
    }

    public void setEditTextCenterVisibility() {
        getEditTextCenter().setVisibility(VISIBLE);
        getLinearLayoutCenter().setVisibility(VISIBLE);
    }

    public TextView getTextViewRight() {
        return textViewRight;
    }

    /**
     * Trimmed in the same way as getEditString.
     */
    public String getRightText() {
        return getTextViewRight().getText().toString().trim();
    }
    public ImageView getImageViewRight() {
        return imageViewRight;
    }
}
