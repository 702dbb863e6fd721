/*
 * Builds a bottom-anchored input dialog whose send button rejects blank text, hands the text to
 * SendListener, clears the box and dismisses. When a page TextView is attached before the dialog
 * is created, its text seeds the box and every edit is copied back, so a draft survives closing.
 * With backHeight on, the first layout measures the keyboard plus input area and posts it on
 * EventBus, and onDismiss posts that same height once with the hide code.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnTextChange;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部评论输入框。设置了页面的评论TextView时，输入内容同步到该TextView，发送时由页面读取
 */
public class CommentDialog extends DialogFragment {
    private String hint;
    private SendListener sendListener;
    private TextView tvCommentContent;
    private boolean backHeight;
    /**
     * Height posted on show; 0 means nothing was posted, so onDismiss skips the hide event.
     */
    private int editHeight;

    public interface SendListener {
        void sendComment(String comment);
    }

    public CommentDialog() {
    }

    public CommentDialog(Activity activity) {
    }

    public CommentDialog(String hint, SendListener sendListener) {
        this.hint = hint;
        this.sendListener = sendListener;
    }

    /**
     * Must be set before onCreateDialog runs, since the sync is wired only there.
     */
    public void setTvCommentContent(TextView tvCommentContent) {
        this.tvCommentContent = tvCommentContent;
    }

    public void setHintText(String hint) {
        this.hint = hint;
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    //为true时弹出后通知页面输入区高度(1048)，关闭时通知回滚(1049)
    public void setBackHeight(boolean backHeight) {
        this.backHeight = backHeight;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comment_input, null);
        final EditText etComment = view.findViewById(R.id.et_comment);
        TextView tvSend = view.findViewById(R.id.tvSend);
        etComment.setHint(hint);
        if (tvCommentContent != null) {
            etComment.setText(tvCommentContent.getText());
            // Puts the cursor at the end of the seeded draft.
            etComment.setSelection(etComment.getText().length());
            etComment.addTextChangedListener(new IOnTextChange() {
                @Override
                public void afterTextChanged(Editable s) {
                    tvCommentContent.setText(s.toString());
                }
            });
        }
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etComment.getText().toString();
                // Whitespace-only input is rejected, but non-blank text is sent untrimmed.
                if (TextUtil.isEmpty(content.trim())) {
                    ToastUtil.s("评论内容不能为空");
                    return;
                }
                if (sendListener != null) sendListener.sendComment(content);
                // Clearing also fires the watcher, so an attached page TextView is emptied after a
                // send.
                etComment.setText("");
                dismiss();
            }
        });
        if (backHeight) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the height is measured and posted only once per dialog.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Rect rect = new Rect();
                    view.getWindowVisibleDisplayFrame(rect);
                    // Space below the visible frame plus the input view, e.g. root 1920,
                    // rect.bottom 1200, view 150 gives 870.
                    editHeight = view.getRootView().getHeight() - rect.bottom + view.getHeight();
                    EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.COMMENT_HEIGHT_SHOW, editHeight));
                }
            });
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Comment_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // ALWAYS_VISIBLE opens the keyboard with the dialog and ADJUST_RESIZE shrinks the window
        // so the input stays above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        etComment.requestFocus();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reset to 0 so a repeated dismiss does not post the hide event twice.
        if (backHeight && editHeight > 0) {
            EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.COMMENT_HEIGHT_HIDE, editHeight));
            editHeight = 0;
        }
    }
}
