/*
 * Lists recommended photographers with avatar, nickname, fan count, follow button and verification
 * badge, showing at most six rows. setmList swaps the data and refreshes the list. Each row's
 * holder fills its views in bindDataToUI and passes follow and avatar taps to listeners that the
 * caller registers. This adapter never changes an entity's follow state: the follow callback
 * receives the user id, the adapter position and the current follow flag, so the caller can update
 * the entity and refresh.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.bean.EmptyRecommendPhotographerEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 关注界面显示摄影师列表Adapter
 */
public class FocusRecommendPhotographerAdapter extends RecyclerView.Adapter<FocusRecommendPhotographerAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Null until setmList is called; getItemCount then reports zero, so onBindViewHolder is not
     * reached.
     */
    private List<EmptyRecommendPhotographerEntity> mList;
    private OnFollowButtonClickListener listener;
    private OnHeadClickListener onHeadClickListener;
    /**
     * Used only to load the badge drawable in bindDataToUI.
     */
    private Context context;

    public void setListener(OnFollowButtonClickListener listener) {
        this.listener = listener;
    }

    public void setOnHeadClickListener(OnHeadClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }

    public FocusRecommendPhotographerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_recommended_photographer, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {

        EmptyRecommendPhotographerEntity entity = mList.get(i);

        viewHolder.bindDataToUI(entity);
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            // 数据如果大于6个就显示6个
            return mList.size() <= 6 ? mList.size() : 6;
        }
        return 0;
    }

    /**
     * Stores the given list reference and refreshes every row.
     */
    public void setmList(List<EmptyRecommendPhotographerEntity> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }


    /**
     * Not static, so bindDataToUI can read the adapter's listeners and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_fans_number)
        TextView tvFansNumber;
        @BindView(R.id.bt_follow)
        Button btFollow;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class; the returned
            // unbinder is not kept.
            ButterKnife.bind(this, view);
        }

        /**
         * 绑定数据到控件
         *
         * @param bean
         */
        void bindDataToUI(final EmptyRecommendPhotographerEntity bean) {
            final String imageUrl = bean.getImage();
            AppContext.getInstance().setImageViewPath(imageUrl, ivHead);

            //粉丝
            tvFansNumber.setText("粉丝：" + bean.getFollownum());

            //昵称
            if (!TextUtils.isEmpty(bean.getNikename())) {
                tvName.setText(bean.getNikename());
            } else {
                tvName.setText("未知");
            }

            // 判断是否关注
            if (bean.getIsfollow() == 0) {
                btFollow.setSelected(false);
            } else {
                btFollow.setSelected(true);
            }
            // 认证标志
            if (bean.getUser_type() == 0) {
                // Recycled rows are rebound, so the badge is cleared explicitly here rather than
                // left over from the row's previous user.
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_signing);
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

            // 点击关注按钮
            btFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The isFollow value passed is the state before the tap.
                        listener.onButtonClick(bean.getUser_id(), getAdapterPosition(), bean.getIsfollow());
                    }
                }
            });

            // 点击头像
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHeadClickListener != null) {
                        onHeadClickListener.onHeadClick(bean.getUser_id());
                    }
                }
            });
        }

    }

    /**
     * Receives follow taps; the caller decides whether to follow or unfollow from isFollow.
     */
    public interface OnFollowButtonClickListener {
        void onButtonClick(int followed_user_id, int position, int isFollow);
    }

    public interface OnHeadClickListener {
        void onHeadClick(int user_id);
    }
}
