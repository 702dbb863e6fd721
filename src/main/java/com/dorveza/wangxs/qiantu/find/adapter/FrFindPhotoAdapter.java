/*
 * Binds work items into cards for a two-column photo grid. Each cover image gets half the screen
 * width minus a margin, and its height is scaled to the cover's aspect ratio. The column width is
 * computed once in the constructor and reused by setImageHeight on every bind. Tapping a card
 * reads the bean at that position and opens the works screen with its id.
 */
package com.dorveza.wangxs.qiantu.find.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;

public class FrFindPhotoAdapter extends BaseQuickAdapter<CommWorksBean, BaseViewHolder> {

    /**
     * Target pixel width for every cover. It is set once in the constructor, so it does not follow
     * later changes to the window size.
     */
    int width;

    public FrFindPhotoAdapter() {
        super(R.layout.item_my_photo, null);
        // Example: a 1080 px window with dip2px(15) giving 45 leaves 1035, which the next line
        // halves by integer division to 517.
        width = WindowUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(15);//两边
        width /= 2;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommWorksBean bean = (CommWorksBean) adapter.getData().get(position);
                UIHelper.showPhotographyWorksActivity((Activity) mContext, bean.id,0,false);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CommWorksBean item) {
        viewHolder.setVisible(R.id.tvPraise,false);
        viewHolder.setVisible(R.id.tvImageNum,false);
        viewHolder.setVisible(R.id.tvPraise,true);
        viewHolder.setVisible(R.id.tvImageNum,true);
        viewHolder.setText(R.id.tvPraise, item.praise_num + "");
        viewHolder.setText(R.id.tvImageNum, item.image_count + "");
        setImageHeight(item,viewHolder);
    }

    public void setImageHeight(CommWorksBean item,BaseViewHolder viewHolder) {
        RelativeLayout.LayoutParams params;
        ImageView imageView = (ImageView) viewHolder.getView(R.id.ivPhoto);
        // The cast requires ivPhoto's parent in item_my_photo to be a RelativeLayout.
        params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        // A zero cover_height falls back to a fixed height of 200 px.
        if(item.cover_height==0){
            params.height = 200;
        }else{
            // Multiplying before dividing keeps integer precision: width 517 with a 400x600 cover
            // gives 517*600/400 = 775.
            params.height = width * (item.cover_height) / (item.cover_width);
        }
        imageView.setLayoutParams(params);
        ImageToolUtil.setSquareImage((Activity) mContext, viewHolder.getView(R.id.ivPhoto), item.cover_image);
    }

}
