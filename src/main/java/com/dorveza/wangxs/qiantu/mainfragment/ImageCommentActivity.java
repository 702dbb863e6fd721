/*
 * Lists the comments on one image, picked by the "image_id" intent extra, in a paged
 * pull-to-refresh list, and lets the user praise, delete, reply to and write comments. Both
 * refresh and load-more go through getData with the page held in currentPage. Its callback appends
 * the parsed Comment objects to the comments list that the adapter renders, then updates the title
 * count. Row actions call AppContext request methods and, on success, edit the in-memory Comment
 * and notify only the affected row, while writing a new top-level comment triggers a full refresh.
 * initView must run before the first autoRefresh because the refresh listener uses commonAdapter.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.Comment;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.views.CommentDialog;
import com.dorveza.wangxs.qiantu.views.CommentListDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ImageCommentActivity extends BaseActivity implements DialogInterface.OnDismissListener {

  @BindView(R.id.tb_leftButton)
  Button tbLeftButton;
  @BindView(R.id.tv_back)
  TextView tvBack;
  @BindView(R.id.tb_titleText)
  TextView tbTitleText;
  @BindView(R.id.tb_tv_right)
  TextView tbTvRight;
  @BindView(R.id.lv_data)
  RecyclerView lvData;
  @BindView(R.id.rf)
  SmartRefreshLayout rf;
  @BindView(R.id.tv_write)
  TextView tvWrite;
  private String image_id;
  private CommonAdapter<Comment> commonAdapter;
  /**
   * The adapter is given this same list, so getData, row deletion and refresh change it directly
   * and must then notify the adapter for the screen to match.
   */
  private List<Comment> comments = new ArrayList<>();
  /**
   * Zero-based page index. Page 0 is always a refresh and any higher page is a load-more. It is
   * rolled back when a load-more page comes back empty or fails.
   */
  private int currentPage;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_comment);
    ButterKnife.bind(this);
    // If the extra is absent this is null and is passed as is to every request below.
    image_id = getIntent().getStringExtra("image_id");
    initView();
    // Shows the refresh header and fires onRefresh, so the first page (0) loads through the same
    // path as a manual pull.
    rf.autoRefresh();
  }

  private void initView() {
    // Load-more runs only when the user pulls up at the end of the list, not automatically on
    // reaching it.
    rf.setEnableAutoLoadMore(false);
    rf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is advanced before the request. getData steps it back if that page turns out
        // empty or fails.
        currentPage++;
        getData(currentPage);
      }

      @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        currentPage = 0;
        getData(currentPage);
        // Clears any earlier finishLoadMoreWithNoMoreData so load-more works again for the new
        // listing.
        rf.setNoMoreData(false);
        // Old rows are dropped here because getData only appends; after a failed refresh the list
        // therefore stays empty.
        comments.clear();
        commonAdapter.notifyDataSetChanged();
      }
    });

    commonAdapter = new CommonAdapter<Comment>(this, comments, R.layout.item_comment) {
      @Override public void convert(ViewHolder holder, final Comment comment) {
        ImageView view = (ImageView) holder.getView(R.id.iv_head);
        AppContext.getInstance().setImageViewPath(comment.getThumb_url(), view);
        holder.setText(R.id.tv_username, comment.getNikename());
        holder.setText(R.id.tv_date, comment.getAdd_time());
        // A zero count shows the bare label unselected; otherwise the count is prefixed and the
        // view selected, e.g. 3 gives "3回复".
        if (comment.getCount() == 0) {
          holder.setText(R.id.tv_comment_num, "回复");
          holder.setSelected(R.id.tv_comment_num, false);
        } else {
          holder.setText(R.id.tv_comment_num, comment.getCount() + "回复");
          holder.setSelected(R.id.tv_comment_num, true);
        }
        holder.setText(R.id.tv_content, comment.getContent());
        holder.setText(R.id.tv_praise, comment.getPrase() + "");
        if (comment.getIs_prise() == 1) {
          holder.setSelected(R.id.tv_praise, true);
        } else {
          holder.setSelected(R.id.tv_praise, false);
        }
        // The delete button appears only on comments whose c_user_id equals
        // UserUtils.getUserIdLone().
        if (comment.getC_user_id() == UserUtils.getUserIdLone()) {
          holder.setVisible(R.id.tv_delete, true);
        } else {
          holder.setVisible(R.id.tv_delete, false);
        }
        final TextView tvPraise = (TextView) holder.getView(R.id.tv_praise);
        tvPraise.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // is_prise picks the request: 0 adds a praise, any other value removes one. On success
            // the flag and count change locally and only this row is rebound, its position looked
            // up again with indexOf when the response arrives.
            if (comment.getIs_prise() == 0) {
              AppContext.getInstance()
                  .addImageCommentPraise(comment.getComm_id() + "",
                      new BaseDataResponseHandler(ImageCommentActivity.this) {
                        @Override public void onSuccess(int code, String data, String msg)
                            throws Exception {
                          super.onSuccess(code, data, msg);
                          comment.setIs_prise(1);
                          comment.setPrise(comment.getPrise() + 1);
                          notifyItemChanged(comments.indexOf(comment));
                        }

                        @Override public void onFailure(int code, String data, String msg) {
                          super.onFailure(code, data, msg);
                        }
                      });
            } else {
              AppContext.getInstance()
                  .deleteCommentPraise(comment.getComm_id() + "", "2",
                      new BaseDataResponseHandler(ImageCommentActivity.this) {
                        @Override public void onSuccess(int code, String data, String msg)
                            throws Exception {
                          super.onSuccess(code, data, msg);
                          comment.setIs_prise(0);
                          comment.setPrise(comment.getPrise() - 1);
                          notifyItemChanged(comments.indexOf(comment));
                        }
                      });
            }
          }
        });
        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Action sheet with a cancel button and one other item; position 0 is that item, so
            // only it sends deleteComment.
            new AlertView(null, null, "取消", new String[] { "确认删除" }, null,
                ImageCommentActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
              @Override public void onItemClick(Object o, int position) {
                if (position == 0) {
                  AppContext.getInstance()
                      .deleteComment(comment.getComm_id() + "", "2",
                          new BaseDataResponseHandler(ImageCommentActivity.this) {
                            @Override public void onSuccess(int code, String data, String msg)
                                throws Exception {
                              super.onSuccess(code, data, msg);

                              // The index is taken before removal because notifyItemRemoved needs
                              // the old position. The range change then rebinds the rows after it:
                              // deleting index 1 of 5 leaves 4, so rows 1 to 3 are refreshed.
                              int i = comments.indexOf(comment);
                              comments.remove(comment);
                              notifyItemRemoved(i);
                              notifyItemRangeChanged(i, comments.size() - i);
                              // The title is recomputed from the rows now in memory.
                              tbTitleText.setText(comments.size() + "条评论");
                            }
                          });
                }
              }
            }).show();
          }
        });
      }
    };

    commonAdapter.setOnItemClickListener(new com.mcxtzhang.commonadapter.rv.OnItemClickListener() {
      @Override public void onItemClick(ViewGroup parent, View view, final Object item,
          int position) {
        // Tapping a row opens a reply dialog for that comment, passing it as the "CurrentComment"
        // parcelable together with image_id.
        final CommentListDialog dialog = new CommentListDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CurrentComment", (Comment) item);
        bundle.putString("image_id", image_id);
        dialog.setArguments(bundle);
        dialog.setSendListener(new CommentListDialog.SendListener() {
          @Override public void sendComment(String comment) {
            // A reply takes the tapped comment's parent_comm_id, c_user_id and father_id as its
            // target. On success the dialog reloads its page 0 and the row's reply count is raised
            // in memory, which shows only once the list is rebound, as onDismiss does.
            AppContext.getInstance()
                .addPhotoComment(image_id, comment, ((Comment) item).getParent_comm_id() + "",
                    ((Comment) item).getC_user_id() + "", ((Comment) item).getFather_id() + "",
                    new BaseDataResponseHandler(ImageCommentActivity.this) {
                      @Override public void onSuccess(int code, String data, String msg)
                          throws Exception {
                        super.onSuccess(code, data, msg);
                        toastShort("评论成功");
                        dialog.getComments(0);
                        ((Comment) item).setCount(((Comment) item).getCount() + 1);
                      }
                    });
          }
        });

        dialog.show(getSupportFragmentManager(), "comment_list");
      }

      @Override public boolean onItemLongClick(ViewGroup parent, View view, Object item,
          int position) {
        return false;
      }
    });
    lvData.setLayoutManager(new LinearLayoutManager(this));
    ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
    lvData.setAdapter(commonAdapter);
  }

  /**
   * Requests one page: page 0 ends the refresh header and later pages end the load-more footer.
   * Each successful page is appended, never replacing, so onRefresh has to clear first.
   */
  private void getData(final int page) {
    AppContext.getInstance()
        .getImageComments(image_id, page + "", new BaseDataResponseHandler(this) {
          @Override public void onSuccess(int code, String data, String msg) throws Exception {
            super.onSuccess(code, data, msg);
            if (page == 0) {
              rf.finishRefresh(true);
            } else {
              // "[]" means there are no further pages
              if (data.length() == 2) {
                rf.finishLoadMoreWithNoMoreData();
                // Steps back the page that onLoadMore advanced, so a later pull asks for the same
                // page again.
                currentPage--;
              } else {
                rf.finishLoadMore(true);
              }
            }
            // Runs for an empty page too, which appends nothing; the title counts only the
            // comments loaded so far.
            comments.addAll(JSON.parseArray(data, Comment.class));
            tbTitleText.setText(comments.size() + "条评论");
            commonAdapter.notifyDataSetChanged();
          }

          @Override public void onFailure(int code, String data, String msg) {
            super.onFailure(code, data, msg);
            if (page == 0) {
              rf.finishRefresh(false);
            } else {
              rf.finishLoadMore(false);
              // A failed load-more steps back as well: if page 2 fails, currentPage returns to 1
              // and the next pull requests page 2 again.
              currentPage--;
            }
          }
        });
  }

  @OnClick(R.id.tb_leftButton)
  public void onFinishClicked() {
    finish();
  }

  @OnClick(R.id.tv_write)
  public void onWriteClicked() {
    CommentDialog commentDialog = new CommentDialog("写评论...", new CommentDialog.SendListener() {
      @Override public void sendComment(String str) {
        // A top-level comment sends "0" for all three reply-target ids, unlike the reply path in
        // the row click handler. Success calls autoRefresh, so the new comment appears through a
        // full reload from page 0.
        AppContext.getInstance()
            .addPhotoComment(image_id, str, "0", "0", "0",
                new BaseDataResponseHandler(ImageCommentActivity.this) {
                  @Override public void onSuccess(int code, String data, String msg)
                      throws Exception {
                    super.onSuccess(code, data, msg);
                    toastShort("评论成功");
                    rf.autoRefresh();
                  }
                });
      }
    });
    commentDialog.show(getSupportFragmentManager(), "comment");
  }

  @Override public void onDismiss(DialogInterface dialog) {
    // Rebinds every row, so in-memory changes made while a dialog was open, such as raised reply
    // counts, become visible.
    commonAdapter.notifyDataSetChanged();
  }
}
