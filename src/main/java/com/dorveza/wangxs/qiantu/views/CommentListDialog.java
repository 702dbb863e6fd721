/*
 * Lists an image's comments in a bottom dialog with an input row, or the replies under one comment
 * when the arguments carry CurrentComment. The ArrayAdapter wraps the comments list itself, so
 * getComments and addComment only change the list and call refresh to redraw and retitle. Creating
 * the dialog loads page 0. Sending only hands text to SendListener and clears the box, so a new
 * comment appears only if the caller passes it to addComment.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.bean.Comment;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片评论列表弹框：参数image_id为图片，带CurrentComment时显示该条评论的回复；底部输入发送
 */
public class CommentListDialog extends DialogFragment {
    private SendListener sendListener;
    /**
     * Shared by the adapter; its size, the number loaded so far, is the title count.
     */
    private final List<Comment> comments = new ArrayList<>();
    private ArrayAdapter<Comment> adapter;
    private TextView tvTitle;

    public interface SendListener {
        void sendComment(String comment);
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comment_list, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        ListView lvData = view.findViewById(R.id.lv_data);
        final EditText etComment = view.findViewById(R.id.et_comment);
        // simple_list_item_1 yields a TextView, whose text is replaced with nickname：content.
        adapter = new ArrayAdapter<Comment>(getActivity(), android.R.layout.simple_list_item_1, comments) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull android.view.ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                Comment comment = getItem(position);
                textView.setText(comment.getNikename() + "：" + comment.getContent());
                return textView;
            }
        };
        lvData.setAdapter(adapter);
        view.findViewById(R.id.tvSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etComment.getText().toString();
                if (TextUtil.isEmpty(content.trim())) {
                    ToastUtil.s("评论内容不能为空");
                    return;
                }
                if (sendListener != null) sendListener.sendComment(content);
                etComment.setText("");
            }
        });
        Dialog dialog = new Dialog(getActivity(), R.style.Comment_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        // Each creation reloads the first page, replacing whatever the list held.
        getComments(0);
        return dialog;
    }

    //第0页替换列表，之后的页追加
    public void getComments(final int page) {
        // Arguments must already hold image_id; page numbers go to the server as strings.
        String imageId = getArguments().getString("image_id");
        Comment current = getArguments().getParcelable("CurrentComment");
        BaseDataResponseHandler handler = new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int code, String data, String msg) throws Exception {
                super.onSuccess(code, data, msg);
                if (page == 0) comments.clear();
                comments.addAll(JSON.parseArray(data, Comment.class));
                refresh();
            }
        };
        if (current == null) {
            AppContext.getInstance().getImageComments(imageId, page + "", handler);
        } else {
            // Reply mode also sends the parent comment's id.
            AppContext.getInstance().getImageCommentDetail(imageId, current.getComm_id() + "", page + "", handler);
        }
    }

    //新发表的评论放在最前
    public void addComment(Comment comment) {
        // Works before the dialog exists too: the list keeps the item and refresh waits for the
        // adapter.
        comments.add(0, comment);
        refresh();
    }

    private void refresh() {
        // Null until onCreateDialog builds the adapter and the title view.
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
        tvTitle.setText(comments.size() + "条评论");
    }
}
