// Working replacement of StatusLayoutManager (me.bakumon.statuslayoutmanager) for this app.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;
import android.view.ViewGroup;

// Puts the empty view in the content's place in its parent, and the content back on success.
public class StatusLayoutManager {
    private final View mContent, mEmpty;
    private View mCurrent;

    private StatusLayoutManager(Builder builder) {
        mContent = builder.mContent;
        mEmpty = builder.mEmpty;
        mCurrent = mContent;
    }

    public void showEmptyLayout() {
        show(mEmpty);
    }

    public void showSuccessLayout() {
        show(mContent);
    }

    private void show(View view) {
        ViewGroup parent = (ViewGroup) mCurrent.getParent();
        // With no empty layout set, showEmptyLayout does nothing here, unlike the library, which
        // falls back to its own default empty layout.
        if (view == null || view == mCurrent || parent == null) return;
        int index = parent.indexOfChild(mCurrent);
        parent.removeView(mCurrent);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        parent.addView(view, index, mContent.getLayoutParams());
        mCurrent = view;
    }

    public static class Builder {
        private final View mContent;
        private View mEmpty;

        public Builder(View contentLayout) {
            mContent = contentLayout;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            mEmpty = emptyLayout;
            return this;
        }

        public Builder setEmptyLayout(int emptyLayoutId) {
            return setEmptyLayout(android.view.LayoutInflater.from(mContent.getContext()).inflate(emptyLayoutId, null));
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
