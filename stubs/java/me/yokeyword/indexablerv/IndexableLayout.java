// Working replacement of IndexableRecyclerView (me.yokeyword.indexablerv) for this app.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// The adapter's entities sorted and grouped under their index letter ('#' for anything that is
// not a letter), with a bar of the letters on the right that jumps to each group.
public class IndexableLayout extends FrameLayout {
    private static final int TITLE = 1, CONTENT = 2;

    private final RecyclerView mRecyclerView;
    private final LinearLayout mIndexBar;
    private final List<Object> mRows = new ArrayList<>();
    private final List<Integer> mOriginal = new ArrayList<>();
    private IndexableAdapter mAdapter;
    private int mCompareMode;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No sticky title is pinned over the list here, unlike IndexableRecyclerView, which keeps
        // the current group's title at the top while scrolling.
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    // 0 orders by index letter only, keeping the given order inside a group; any other mode
    // orders by the whole spelling.
    public void setCompareMode(int mode) {
        // Mode 2 sorts by the whole spelling here, unlike IndexableRecyclerView, where MODE_NONE
        // leaves the given order inside each letter group.
        mCompareMode = mode;
        refresh();
    }

    public void setAdapter(final IndexableAdapter adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return mRows.get(position) instanceof String ? TITLE : CONTENT;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final RecyclerView.ViewHolder holder = viewType == TITLE ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
                if (viewType == CONTENT) {
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void onClick(View v) {
                            int position = holder.getAdapterPosition();
                            if (adapter.mContentClickListener != null && position >= 0) {
                                adapter.mContentClickListener.onItemClick(v, mOriginal.get(position), position, mRows.get(position));
                            }
                        }
                    });
                }
                return holder;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (mRows.get(position) instanceof String) adapter.onBindTitleViewHolder(holder, (String) mRows.get(position));
                else adapter.onBindContentViewHolder(holder, (IndexableEntity) mRows.get(position));
            }

            @Override
            public int getItemCount() {
                return mRows.size();
            }
        });
        refresh();
    }

    private static String spell(IndexableEntity entity) {
        String text = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy().trim();
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0].replaceAll("[0-9]", "") : String.valueOf(c));
        }
        return sb.toString().toUpperCase();
    }

    private static String letter(String spelling) {
        return spelling.length() > 0 && spelling.charAt(0) >= 'A' && spelling.charAt(0) <= 'Z' ? spelling.substring(0, 1) : "#";
    }

    void refresh() {
        if (mAdapter == null) return;
        final List<Object[]> entries = new ArrayList<>();
        for (int i = 0; i < mAdapter.mDatas.size(); i++) {
            String spelling = spell((IndexableEntity) mAdapter.mDatas.get(i));
            entries.add(new Object[]{letter(spelling), spelling, i, mAdapter.mDatas.get(i)});
        }
        Collections.sort(entries, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                String la = (String) a[0], lb = (String) b[0];
                if (!la.equals(lb)) return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
                return mCompareMode == 0 ? 0 : ((String) a[1]).compareTo((String) b[1]);
            }
        });
        mRows.clear();
        mOriginal.clear();
        mIndexBar.removeAllViews();
        String last = null;
        for (Object[] entry : entries) {
            if (!entry[0].equals(last)) {
                last = (String) entry[0];
                addIndex(last, mRows.size());
                mRows.add(entry[0]);
                mOriginal.add(-1);
            }
            mRows.add(entry[3]);
            mOriginal.add((Integer) entry[2]);
        }
        if (mRecyclerView.getAdapter() != null) mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private void addIndex(String letter, final int position) {
        TextView tv = new TextView(getContext());
        tv.setText(letter);
        tv.setTextColor(Color.DKGRAY);
        tv.setPadding(16, 2, 16, 2);
        // Each letter reacts only to a click, unlike IndexableRecyclerView, whose index bar
        // follows a finger dragged along it.
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
                else mRecyclerView.scrollToPosition(position);
            }
        });
        mIndexBar.addView(tv);
    }
}
