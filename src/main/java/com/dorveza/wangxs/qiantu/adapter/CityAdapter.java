/*
 * Supplies the rows for an indexablerv indexed city list. Index title rows and city rows inflate
 * the same item_city layout and hide its iv_v view. Title rows also get a light grey background
 * and show the index title, while content rows show the city name. Every content entity is cast to
 * CityBean, so each entity handed to this adapter must be one.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CityBean;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableEntity;

public class CityAdapter extends IndexableAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        return new IndexVH(view);
    }
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        return new CityVH(view);
    }
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexableEntity entity) {
        CityVH vh = (CityVH) holder;
        // The cast throws if the library passes an entity that is not a CityBean.
        vh.tv.setText((((CityBean) entity).getName()));
    }
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;
        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_city);
            itemView.findViewById(R.id.iv_v).setVisibility(View.GONE);
            // Opaque light grey, which visually sets the index title rows apart from the city rows
            // that share their layout.
            itemView.setBackgroundColor(Color.argb(0XFF, 0XF0, 0XF0, 0XF0));
        }
    }
    private class CityVH extends RecyclerView.ViewHolder {
        TextView tv;
        public CityVH (@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_city);
            itemView.findViewById(R.id.iv_v).setVisibility(View.GONE);
        }
    }
}
