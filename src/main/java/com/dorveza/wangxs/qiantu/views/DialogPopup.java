/*
 * A confirm/cancel popup built on BasePopupWindow and handed out through getInstance. getInstance
 * dismisses any earlier popup that is still showing and keeps the new one in the static
 * dialogPopup until dismiss() clears it. onCreateContentView inflates the dialog layout and
 * assigns view, which every lazy getter below searches with findViewById and caches in a field.
 * getInstance calls setMessage and setType right after construction, so they rely on view being
 * assigned by then. onClick runs the caller's OnClickListener on submit and then closes unless
 * setShowing(true) was called, while cancel always closes.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.ScreenUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.PopupUtils;

/**
 * 确定取消dialog
 */
public class DialogPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Most recent instance from getInstance; reset to null by dismiss().
     */
    public static DialogPopup dialogPopup;
    public String text;
    public String title;
    public boolean isSubmitClick = false;
    private View view;

    private TextView textView;

    private TextView textViewTitle;

    private View lineTop;
    private OnClickListener onClickListener;
    private EditText editText;
    private Button buttonSubmit;
    private Button buttonCancel;
    private View lineButton;
    private View lineBottom;
    private LinearLayout linearLayoutView;
    private ImageView imageView;
    /**
     * 为true时点击确定后不关闭dialog
     */
    private boolean mShowing = false;
    /**
     * When false, the back key skips the base class handling; see onBackPressed.
     */
    public boolean isBackDismiss = true;

    /**
     * Hides the soft keyboard of the activity found from the context before the popup appears.
     */
    public DialogPopup(Context context) {
        super(context);
        WindowUtil.closekeyboard(PopupUtils.scanForActivity(context, 50));
    }

    public static DialogPopup getInstance(Context context) {
        return getInstance(context, "", PopupType.Normal);
    }

    public static DialogPopup getInstance(Context context, String text) {
        return getInstance(context, text, PopupType.Normal);
    }

    /**
     * Replaces rather than reuses: a showing earlier popup is dismissed, which also nulls the
     * static field, and a fresh one is created. Normal keeps the cancel button and Confirm hides
     * it.
     */
    public static DialogPopup getInstance(Context context, String text, PopupType type) {
        if (dialogPopup != null) {
            if (dialogPopup.isShowing()) {
                dialogPopup.dismiss();
            }
        }
        dialogPopup = new DialogPopup(context);
        dialogPopup.setMessage(text);
        dialogPopup.setType(type);
        return dialogPopup;
    }

    /**
     * Replaces the 0.8 screen width set in onCreateContentView with full width at the bottom, and
     * colors the submit button orange.
     */
    public DialogPopup setGravityBottom() {
        setWidth(ScreenUtils.getScreenWidth());
        setPopupGravity(Gravity.BOTTOM);
        getButtonSubmit().setBackgroundResource(R.color.orange);
        return this;
    }

    @Override
    public View onCreateContentView() {
        // Enables a blurred background and sets the width to 80% of the screen, e.g. 864 px on a
        // 1080 px wide screen, with the cast dropping any fraction. The title is applied only if
        // the field was set before the content is created. The cancel button is always shown here,
        // so setType(Confirm) must run afterwards to hide it.
        setBlurBackgroundEnable(true);
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        view = createPopupById(R.layout.dialog_popup);
        setPopupGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setButtonCancelVisible();
        getButtonSubmit().setOnClickListener(this);
        return view;
    }

    /**
     * Shows the cancel button and its divider and routes its clicks to onClick, where cancel
     * always dismisses.
     */
    public void setButtonCancelVisible() {
        if (lineButton == null) {
            lineButton = view.findViewById(R.id.lineButton);
        }
        lineButton.setVisibility(View.VISIBLE);
        getButtonCancel().setVisibility(View.VISIBLE);
        getButtonCancel().setOnClickListener(this);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Scales in on show and scales out on dismiss, both over 200 ms.
        Animation animation = getDefaultScaleAnimation(true);
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = getDefaultScaleAnimation(false);
        animation.setDuration(200);
        return animation;
    }

    /**
     * An empty or null title hides both the title and the divider above the message; the text is
     * set either way.
     */
    public DialogPopup setTitle(String text) {
        if (textViewTitle == null) {
            textViewTitle = view.findViewById(R.id.textViewTitle);
            lineTop = view.findViewById(R.id.lineTop);
        }
        if (TextUtils.isEmpty(text)) {
            textViewTitle.setVisibility(View.GONE);
            lineTop.setVisibility(View.GONE);
        } else {
            textViewTitle.setVisibility(View.VISIBLE);
            lineTop.setVisibility(View.VISIBLE);
        }
        textViewTitle.setText(text);
        return this;
    }

    /**
     * Sets the message and forces it visible, undoing a GONE set by setEdit or setViewChild.
     */
    public void setMessage(CharSequence charSequence) {
        if (textView == null) {
            textView = view.findViewById(R.id.textView);
        }
        textView.setText(charSequence);
        textView.setVisibility(View.VISIBLE);
    }

    public DialogPopup setTextGravity(int gravity) {
        getTextView().setGravity(gravity);
        return this;
    }

    /**
     * 相比于setMessage，这个没有设置显示和文字
     */
    public TextView getTextView() {
        if (textView == null) {
            textView = view.findViewById(R.id.textView);
        }
        return textView;
    }

    /**
     * Only Confirm acts, hiding cancel and its divider; Normal relies on onCreateContentView
     * having already shown them.
     */
    public void setType(PopupType type) {
        if (type == PopupType.Confirm) {
            getButtonCancel().setVisibility(View.GONE);
            if (lineButton == null) {
                lineButton = view.findViewById(R.id.lineButton);
            }
            lineButton.setVisibility(View.GONE);
        }
    }

    /**
     * 显示编辑框
     *
     * @param title 提示
     * @param hint  编辑框提示语
     */
    public void setEdit(String title, String hint) {
        // Turns the popup into an input prompt: the message is hidden and the edit box is shown
        // with the hint. Read the input through getEditText().
        setTitle(title);
        getTextView().setVisibility(View.GONE);
        getEditText().setHint(hint);
        getEditText().setVisibility(View.VISIBLE);
    }

    public void setLineBottomGone() {
        if (lineBottom == null) {
            lineBottom = view.findViewById(R.id.lineBottom);
        }
        lineBottom.setVisibility(View.GONE);
    }

    public EditText getEditText() {
        if (editText == null) {
            editText = view.findViewById(R.id.editText);
        }
        return editText;
    }

    public ImageView getImageView() {
        if (imageView == null) {
            imageView = view.findViewById(R.id.imageView);
        }
        return imageView;
    }

    public DialogPopup setButtonSubmitColor(int color) {
        getButtonSubmit().setTextColor(color);
        return this;
    }

    public DialogPopup setButtonSubmitText(String text) {
        getButtonSubmit().setText(text);
        return this;
    }

    public DialogPopup setButtonCancelText(String text) {
        getButtonCancel().setText(text);
        return this;
    }

    public Button getButtonSubmit() {
        if (buttonSubmit == null) {
            buttonSubmit = view.findViewById(R.id.buttonSubmit);
        }
        return buttonSubmit;
    }

    public Button getButtonCancel() {
        if (buttonCancel == null) {
            buttonCancel = view.findViewById(R.id.buttonCancel);
        }
        return buttonCancel;
    }

    public LinearLayout getLinearLayoutView() {
        if (linearLayoutView == null) {
            linearLayoutView = view.findViewById(R.id.linearLayoutView);
        }
        return linearLayoutView;
    }

    @Override
    public void onClick(View view) {
        // The listener runs before the popup closes, so it can still read views such as the edit
        // box. With setShowing(true) the popup stays open and the caller must dismiss it.
        if (view.getId() == R.id.buttonSubmit) {
            if (onClickListener != null) {
                onClickListener.onClick();
            }
            if (!mShowing) {
                if (isShowing()) {
                    dismiss();
                }
            }
        } else if (view.getId() == R.id.buttonCancel) {
            dismiss();
        }
    }

    /**
     * Adds the view below the message area and hides the message; repeated calls add more children
     * rather than replacing them.
     */
    public DialogPopup setViewChild(View addView) {
        LinearLayout linearLayoutAddView = this.view.findViewById(R.id.linearLayoutAddView);
        linearLayoutAddView.setVisibility(View.VISIBLE);
        linearLayoutAddView.addView(addView);
        getTextView().setVisibility(View.GONE);
        return this;
    }

    public DialogPopup setViewChild(@LayoutRes int viewId) {
        // Inflated with no parent, so layout_* attributes on the resource's root are not applied.
        View view = LayoutInflater.from(getContext()).inflate(viewId, null);
        return setViewChild(view);
    }

    /**
     * 替换原有的内容
     */
    public DialogPopup setView(View addView) {
        // Unlike setViewChild, this removes every existing child of the content container,
        // including the built-in message, and makes its background transparent.
        getLinearLayoutView().removeAllViews();
        getLinearLayoutView().setBackgroundResource(R.color.transparent);
        getLinearLayoutView().addView(addView);
        return this;
    }

    public DialogPopup setView(@LayoutRes int viewId) {
        View view = LayoutInflater.from(getContext()).inflate(viewId, null);
        return setView(view);
    }

    public DialogPopup setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public DialogPopup setShowing(boolean showing) {
        mShowing = showing;
        return this;
    }

    @Override
    public void dismiss() {
        // Clears the static reference after each dismiss, including those triggered by the buttons
        // and by getInstance.
        super.dismiss();
        dialogPopup = null;
    }

    @Override
    public boolean onBackPressed() {
        // When isBackDismiss is false, returns false without calling the base class, so back
        // presses skip the base handling.
        if (isBackDismiss) {
            return super.onBackPressed();
        } else {
            return false;
        }
    }

    public enum PopupType {
        Normal, Confirm
    }

    public interface OnClickListener {
        void onClick();
    }
}
