/*
 * Builds the editable paragraph list for a post: each FindBean in dataList becomes a photo row
 * when its type is 0 or a text row for any other type, and one footer row always follows the last
 * bean. Most edits leave the adapter through mActivity.startActivityForResult, with the row's
 * current adapter position in a "POSITION" extra and a request code: 1 add photos, 2 edit text, 3
 * category, 4 map location, 5 album GPS, 7 cover photo, 8 footprint location. The host activity
 * must write those results back into the same list and notify. Deleting rows, clearing a location
 * and inserting a text row change dataList directly. imgCount is kept in step by the host through
 * setImgCount and addImgCount.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.FindBean;
import com.dorveza.wangxs.qiantu.publish.ChooseLocationFromFootPrintActivity;
import com.dorveza.wangxs.qiantu.publish.ChooseType;
import com.dorveza.wangxs.qiantu.publish.EditSomeThing;
import com.dorveza.wangxs.qiantu.publish.ModifyCoverPhotoActivity;
import com.dorveza.wangxs.qiantu.publish.SelectLocationFromMapActivity;
import com.dorveza.wangxs.qiantu.utils.DensityUtil;
import com.dorveza.wangxs.qiantu.utils.MapUtils;
import com.dorveza.wangxs.qiantu.utils.MyMultiImageSelector;
import com.dorveza.wangxs.qiantu.views.ConfirmDialog;

import java.util.ArrayList;

public class CreateFindRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Number of photo rows as told by the host. The photo delete refuses when it is 1 and lowers
     * it by one after each photo removal; deleting a text row leaves it unchanged.
     */
    private int imgCount = 0;//图片数量

    /**
     * Holds the caller's list object itself, so removals and insertions made here are visible to
     * the host that fills in the activity results.
     */
    private ArrayList<FindBean> dataList; //数据列表
    private Context mContext;//上下文环境，主要作用在函数里面
    private Activity mActivity;//页面，主要作用是跳转
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_PHOTO = 0; //图片
    private static final int TYPE_NORMAL = 1;//只有文字的item
    private static final int TYPE_FOOTER = 2;//尾部的空白区域

    /**
     * @param data     数据列表
     * @param activity 页面上下文
     * @param context  函数上下文
     */
    public CreateFindRecyclerViewAdapter(ArrayList<FindBean> data, Activity activity, Context context) {
        dataList = data;
        mContext = context;
        mActivity = activity;
    }

    // 自定义一个ViewHolder
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of a photo row; all of them are looked up once here and reused whenever the holder
         * is rebound to a different bean.
         */
        ImageView ivFind;//照片
        ImageView ivDelete;//删除按钮
        TextView tvDescription;//描述输入框
        ImageView ivAdd;//添加item的按钮
        ImageView iv_Delte_Location;//删除按钮
        TextView tv_Location;//图片拍摄地点
        RecyclerView mRecyclerView;
        RelativeLayout rl;//选择分类的条目
        TextView tv_type;//选择的分类

        public PhotoViewHolder(@NonNull View v) {
            super(v);
            ivFind = v.findViewById(R.id.iv_create_find_photo);
            ivDelete = v.findViewById(R.id.iv_create_find_photo_delete);
            tvDescription = v.findViewById(R.id.et_create_find_photo);
            ivAdd = v.findViewById(R.id.iv_create_find_photo_default_add);
            mRecyclerView = v.findViewById(R.id.gv_create_find_photo_label);
            iv_Delte_Location = v.findViewById(R.id.iv_create_find_photo_delete_location);
            tv_Location = v.findViewById(R.id.tv_create_find_location);
            rl = v.findViewById(R.id.rl_create_find_choose_type);
            tv_type = v.findViewById(R.id.tv_create_find_photo_choose_type);

            // The nested label list lays its items out in rows that wrap, so labels flow left to
            // right and continue on a new line when the width runs out.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(v.getContext());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            mRecyclerView.setLayoutManager(flexboxLayoutManager);
        }
    }

    /**
     * Holder for the trailing blank row; select is never changed from 0 here and the click handler
     * does nothing.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int select = 0;

        FooterViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public int getSelect() {
            return select;
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Holder for text-only rows, which have no photo, category or labels.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_location;//图片拍摄地点
        TextView tv_description; //内容
        ImageView ivDelete;// 删除
        ImageView iv_delete_location;//删除输入的地点
        ImageView ivAdd;//添加

        public ContentViewHolder(@NonNull View view) {
            super(view);
            this.ivDelete = view.findViewById(R.id.iv_create_find_content_close);
            this.ivAdd = view.findViewById(R.id.iv_create_find_content_default_add);
            iv_delete_location = view.findViewById(R.id.iv_create_find_content_delete_location);
            tv_location = view.findViewById(R.id.tv_create_find_content_location);
            tv_description = view.findViewById(R.id.tv_create_find_content);

            // Returning false on the first drag event tells Android this view does not take part
            // in the drag, so it gets no further drag events.
            view.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    return false;
                }
            });
        }
    }

    //创建 ViewHolder
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than photo or footer falls through to the text row layout.
        if (viewType == TYPE_PHOTO) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_create_find_photo, viewGroup, false);
            PhotoViewHolder holder = new PhotoViewHolder(view);
            return holder;
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_find_footer, viewGroup, false);
            FooterViewHolder holder = new FooterViewHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_create_find_content, viewGroup, false);
            ContentViewHolder holder = new ContentViewHolder(view);
            return holder;
        }
    }

    //绑定数据的方法
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        // Photo rows are bound here, text rows in the branch further down, and the footer needs no
        // binding.
        if (viewHolder instanceof PhotoViewHolder) {
            //首次绑定时解析地点
            if (dataList.get(i).getFirst() == 0) {
                // A coordinate of exactly 0.0 counts as unknown, so the lookup is passed the image
                // URL instead of the stored lat/lng. Both calls also get the row's adapter
                // position and the activity.
                if (dataList.get(i).getLat() == 0.0 || dataList.get(i).getLng() == 0.0) {
                    MapUtils.regeocode2(dataList.get(i).getImgURL(), viewHolder.getAdapterPosition(), mActivity);
                } else {
                    MapUtils.regeocode3(dataList.get(i).getLat(), dataList.get(i).getLng(), viewHolder.getAdapterPosition(), mActivity);
                }
                // Marks the bean so that later rebinds, from scrolling or notifyItemChanged, do
                // not start the location lookup again.
                dataList.get(i).setFirst(1);
            }
            //零时存放数据对象
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(mContext).load(dataList.get(i).getImgURL());
            //加载图片
            drawableRequestBuilder.into(((PhotoViewHolder) viewHolder).ivFind);
            //加载描述
            ((PhotoViewHolder) viewHolder).tvDescription.setText(dataList.get(i).getContent());

            if (TextUtils.isEmpty(dataList.get(i).getCategory())) {
                ((PhotoViewHolder) viewHolder).tv_type.setHint("请选择");
            } else {
                ((PhotoViewHolder) viewHolder).tv_type.setText(dataList.get(i).getCategory());
            }
            // With no category the text is also set to empty, so a recycled holder does not keep
            // the previous row's category in front of the hint.
            if (TextUtils.isEmpty(dataList.get(i).getCategory())) {
                ((PhotoViewHolder) viewHolder).tv_type.setText("");
            }

            //加载地点
            ((PhotoViewHolder) viewHolder).tv_Location.setText(dataList.get(i).getLocation());

            // The clear-location icon shows only when there is location text to clear.
            if (TextUtils.isEmpty(dataList.get(i).getLocation())) {
                ((PhotoViewHolder) viewHolder).iv_Delte_Location.setVisibility(View.GONE);
            } else {
                ((PhotoViewHolder) viewHolder).iv_Delte_Location.setVisibility(View.VISIBLE);
            }

            ((PhotoViewHolder) viewHolder).ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirm dialog is built fresh on each tap; only the right button changes
                    // the list.
                    final ConfirmDialog dialog = new ConfirmDialog(mContext, R.style.MyDialogTheme);
                    dialog.setMsg("确定删除当前文章段落");
                    dialog.setLeftButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setRightButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Keeps at least one photo. For example, with imgCount 2 a delete goes
                            // through and leaves 1, and the next photo delete only shows the
                            // toast.
                            if (imgCount == 1) {
                                Toast.makeText(mContext, "发现至少需要一张图片", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                return;
                            }
                            // Removes by the row's current position at confirm time.
                            int pos = viewHolder.getAdapterPosition();
                            dataList.remove(pos);//移除该位置数据
                            notifyItemRemoved(pos);//刷新被删除的地方
                            // Rebinds every bean row but not the footer. For example, 4 beans
                            // become 3 and rows 0 to 2 are rebound.
                            notifyItemRangeChanged(0, dataList.size());//刷新全部数据
                            imgCount--;
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            //点击按钮弹出popwindow加载图片还是加载文字
            ((PhotoViewHolder) viewHolder).ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup gets the position at tap time, so a new item goes directly after
                    // this row even if earlier rows were removed.
                    initPopWindow(view, viewHolder.getAdapterPosition());
                }
            });

            //加载标签
            ((PhotoViewHolder) viewHolder).mRecyclerView.setAdapter(new CreateFindLabelAdapter(dataList.get(i).getLabelList(), ((PhotoViewHolder) viewHolder).mRecyclerView.getContext()));

            ((PhotoViewHolder) viewHolder).tv_Location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The action sheet's item index picks the source: 0 map search (request 4), 1
                    // one image from the album (request 5), 2 footprint notes (request 8).
                    new AlertView(null, null, "取消", null, new String[]{"从地图搜索拍摄地点", "从相册中获取图片GPS信息", "从足迹笔记中获取图片GPS信息"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            //此处的position从0开始
                            if (position == 0) {
                                Intent intent = new Intent(mActivity, SelectLocationFromMapActivity.class);
                                intent.putExtra("POSITION", viewHolder.getAdapterPosition());
                                // The map screen is given the bean's current coordinates; they may
                                // still be 0.0 when no location was found.
                                intent.putExtra("LAT", dataList.get(viewHolder.getAdapterPosition()).getLat());
                                intent.putExtra("LNG", dataList.get(viewHolder.getAdapterPosition()).getLng());
                                mActivity.startActivityForResult(intent, 4);
                            } else if (position == 1) {
                                // The selector is limited to one image, without camera, and
                                // carries the row position so the host can tell which bean the
                                // result belongs to.
                                MyMultiImageSelector.create().showCamera(false).count(1).multi().addPosition(viewHolder.getAdapterPosition()).start(mActivity, 5);
                            } else if (position == 2) {
                                Intent intent = new Intent(mActivity, ChooseLocationFromFootPrintActivity.class);
                                intent.putExtra("POSITION", viewHolder.getAdapterPosition());
                                intent.putExtra("LAT", dataList.get(viewHolder.getAdapterPosition()).getLat());
                                intent.putExtra("LNG", dataList.get(viewHolder.getAdapterPosition()).getLng());
                                // The footprint screen also gets the current location text along
                                // with the coordinates.
                                intent.putExtra("LOCATION", dataList.get(viewHolder.getAdapterPosition()).getLocation());
                                mActivity.startActivityForResult(intent, 8);
                            }
                        }
                    }).show();
                }
            });

            ((PhotoViewHolder) viewHolder).rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Category is chosen on another screen; the host stores it under request code
                    // 3 and must notify for the new text to show.
                    Intent chooseType = new Intent(mActivity, ChooseType.class);
                    chooseType.putExtra("POSITION", viewHolder.getAdapterPosition());
                    mActivity.startActivityForResult(chooseType, 3);
                }
            });


            ((PhotoViewHolder) viewHolder).tvDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到内容编辑
                    Intent intent = new Intent(mActivity, EditSomeThing.class);
                    // The editor starts from the text on screen, not from the bean, and returns
                    // under request code 2.
                    intent.putExtra("extra", ((PhotoViewHolder) viewHolder).tvDescription.getText().toString());
                    intent.putExtra("POSITION", viewHolder.getAdapterPosition());
                    mActivity.startActivityForResult(intent, 2);
                }
            });

            ((PhotoViewHolder) viewHolder).iv_Delte_Location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing edits the bean directly. Rebinding then sees an empty location and
                    // hides this icon.
                    dataList.get(viewHolder.getAdapterPosition()).setLocation("");
                    notifyItemChanged(viewHolder.getAdapterPosition());
                }
            });

            ((PhotoViewHolder) viewHolder).ivFind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the photo opens the cover editor with the image URL and the row
                    // position; the result comes back as request code 7.
                    Intent modifyCoverPhoto = new Intent(mActivity, ModifyCoverPhotoActivity.class);
                    modifyCoverPhoto.putExtra("imgurl", dataList.get(viewHolder.getAdapterPosition()).getImgURL());
                    modifyCoverPhoto.putExtra("POSITION", viewHolder.getAdapterPosition());
                    mActivity.startActivityForResult(modifyCoverPhoto, 7);
                }
            });

        } else if (viewHolder instanceof ContentViewHolder) {
            ((ContentViewHolder) viewHolder).tv_location.setText(dataList.get(i).getLocation());
            ((ContentViewHolder) viewHolder).tv_description.setText(dataList.get(i).getContent());
            ((ContentViewHolder) viewHolder).ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Text rows have no minimum count, so this confirm removes without checking
                    // imgCount.
                    final ConfirmDialog dialog = new ConfirmDialog(mContext, R.style.MyDialogTheme);
                    dialog.setMsg("确定删除当前文章段落");
                    dialog.setLeftButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setRightButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Position is read at confirm time, because earlier deletions or
                            // insertions may have moved the row since it was bound.
                            int pos = viewHolder.getAdapterPosition();
                            dataList.remove(pos);//移除该位置数据
                            notifyItemRemoved(pos);//刷新被删除的地方
                            // The second argument is a count, not an end index. For example,
                            // deleting index 2 of 5 leaves 4 beans and rebinds the 2 rows at
                            // indices 2 and 3.
                            notifyItemRangeChanged(pos, dataList.size() - pos);//刷新被删除数据，以及其后面的数据
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            ((ContentViewHolder) viewHolder).tv_location.setText(dataList.get(i).getLocation());
            // Same rule as for photo rows: the clear icon shows only when location text exists.
            if (TextUtils.isEmpty(dataList.get(i).getLocation())) {
                ((ContentViewHolder) viewHolder).iv_delete_location.setVisibility(View.GONE);
            } else {
                ((ContentViewHolder) viewHolder).iv_delete_location.setVisibility(View.VISIBLE);
            }
            //点击按钮弹出popwindow加载图片还是加载文字
            ((ContentViewHolder) viewHolder).ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As for photo rows, new text or photos are placed directly after this row.
                    initPopWindow(view, viewHolder.getAdapterPosition());
                }
            });

            ((ContentViewHolder) viewHolder).tv_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same three sources as the photo row, but the map option here passes only the
                    // position, with no starting coordinates.
                    new AlertView(null, null, "取消", null, new String[]{"从地图搜索拍摄地点", "从相册中获取图片GPS信息", "从足迹笔记中获取图片GPS信息"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            //此处的position从0开始
                            if (position == 0) {
                                Intent intent = new Intent(mActivity, SelectLocationFromMapActivity.class);
                                intent.putExtra("POSITION", viewHolder.getAdapterPosition());
                                mActivity.startActivityForResult(intent, 4);
                            } else if (position == 1) {
                                // One image, without camera, tagged with this row's position,
                                // returned under request code 5.
                                MyMultiImageSelector.create().showCamera(false).count(1).multi().addPosition(viewHolder.getAdapterPosition()).start(mActivity, 5);
                            } else if (position == 2) {
                                Intent intent = new Intent(mActivity, ChooseLocationFromFootPrintActivity.class);
                                intent.putExtra("POSITION", viewHolder.getAdapterPosition());
                                intent.putExtra("LAT", dataList.get(viewHolder.getAdapterPosition()).getLat());
                                intent.putExtra("LNG", dataList.get(viewHolder.getAdapterPosition()).getLng());
                                intent.putExtra("LOCATION", dataList.get(viewHolder.getAdapterPosition()).getLocation());
                                mActivity.startActivityForResult(intent, 8);
                            }
                        }
                    }).show();
                }
            });

            ((ContentViewHolder) viewHolder).iv_delete_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the text row's location in place and rebinds only that row.
                    dataList.get(viewHolder.getAdapterPosition()).setLocation("");
                    notifyItemChanged(viewHolder.getAdapterPosition());
                }
            });

            ((ContentViewHolder) viewHolder).tv_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到内容编辑
                    Intent intent = new Intent(mActivity, EditSomeThing.class);
                    // The editor is seeded with the text on screen and returns under request code
                    // 2 with this row's position.
                    intent.putExtra("extra", ((ContentViewHolder) viewHolder).tv_description.getText().toString());
                    intent.putExtra("POSITION", viewHolder.getAdapterPosition());
                    mActivity.startActivityForResult(intent, 2);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still has one row, the footer alone.
        return dataList.size() + 1;// 多加一个footer
    }

    //根据位置设置type
    @Override
    public int getItemViewType(int position) {
        // The footer check comes first so the footer's position, which equals dataList.size(), is
        // never used as a list index. For example, 3 beans give 4 rows and position 3 is the
        // footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        // Only type 0 makes a photo row; every other type value is shown as text.
        if (dataList.get(position).getType() == 0) {
            return TYPE_PHOTO;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Shows the add popup below the given row view and inserts the new item at position + 1,
     * directly after the row that opened it.
     */
    public void initPopWindow(View v, final int position) {
        //pop逻辑
        View cv = LayoutInflater.from(mContext).inflate(R.layout.dialog_popupwindow, null, false);
        LinearLayout llPhoto = cv.findViewById(R.id.item_photo);
        LinearLayout llText = cv.findViewById(R.id.item_text);

        // The fourth argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(cv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Returning false lets every touch reach the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A background drawable must be set for a touch outside the popup to dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The x offset is half the anchor width minus DensityUtil.dip2px(mContext, 76); y is 0, so
        // the popup sits right under the anchor.
        popupWindow.showAsDropDown(v, v.getWidth() / 2 - DensityUtil.dip2px(mContext, 76), 0);

        //添加照片的父布局
        llPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Up to 9 images, no camera, with position + 1 as the slot after this row. The
                // host handles the pick under request code 1.
                MyMultiImageSelector.create().showCamera(false).count(9).multi().addPosition(position + 1).start(mActivity, 1);
                popupWindow.dismiss();
            }
        });
        //添加文字的父布局
        llText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                //添加新文本
                FindBean bean = new FindBean();
                bean.setType(1);
                bean.setContent("");
                bean.setLocation("");
                bean.setMid("");
                dataList.add(position + 1, bean);
                // For example, tapping add on row 2 puts the new bean at 3 and the old row 3 moves
                // to 4.
                notifyItemInserted(position + 1);
            }
        });
    }

    /**
     * 图片数量+1
     */
    public void addImgCount() {
        // Called by the host for each photo row it adds, so the last-photo guard in the delete
        // dialog counts the new rows.
        imgCount++;
    }

    /**
     * 设置图片数量
     */
    public void setImgCount(int count) {
        // Replaces the count outright, for example after the host fills dataList in one go.
        imgCount = count;
    }

    public int getImaCount() {
        // Returns the count kept by setImgCount, addImgCount and the photo delete.
        return imgCount;
    }

}
