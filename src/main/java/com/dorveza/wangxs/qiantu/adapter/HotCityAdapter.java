/*
 * Shows a list of city names. Tapping one posts a TopCityCheck MessageEvent on the default
 * EventBus with that city's id as a string, then finishes the screen that holds the list. The
 * Context passed to the constructor must be an Activity, because the click handler casts it to
 * one.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CityBean;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotCityAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<CityBean> mCityBeanList;

    public HotCityAdapter(Context context, List<CityBean> CityBeanList) {

        mContext = context;
        mCityBeanList = CityBeanList;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_create_activity_simple_data_gv, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((VH) viewHolder).mTextView.setText(mCityBeanList.get(i).getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id becomes a string by concatenation. The event is posted before finish, so
                // subscribers get it while this screen is still open.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.TopCityCheck,mCityBeanList.get(i).getId()+""));
                ((Activity)mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCityBeanList.size();
    }

    private class VH extends RecyclerView.ViewHolder {
        TextView mTextView;

        /**
         * Looks up the one text view that each row shows.
         */
        public VH(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.item_gv_tv);
        }
    }
}
