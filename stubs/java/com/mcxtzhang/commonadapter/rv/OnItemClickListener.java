// Working replacement of CommonAdapter (com.mcxtzhang.commonadapter) for this app.
package com.mcxtzhang.commonadapter.rv;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, Object o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object o, int position);
}
