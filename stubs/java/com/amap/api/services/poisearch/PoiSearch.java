// Stand-in of the AMap place search (com.amap.api.services.poisearch), a server that can't be had: the places of
// stubserver.Places whose name or address holds the keyword, in the query's city when it gives one, a page at a time.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.ServiceCall;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import stubserver.Places;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword, city;
        int pageSize = 20, pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<Places.Place> found = ServiceCall.find(query.keyword, query.city);
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = query.pageNum * query.pageSize; i < found.size() && page.size() < query.pageSize; i++) page.add(new PoiItem(found.get(i)));
        ServiceCall.answer(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResult(page), ServiceCall.OK);
        });
    }
}
