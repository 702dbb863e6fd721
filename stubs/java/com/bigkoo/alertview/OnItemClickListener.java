// Working replacement of AlertView (com.bigkoo.alertview) for this app.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
