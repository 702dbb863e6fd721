/*
 * Lets the user edit an activity description and up to nine images, then hands both back to the
 * calling screen. onCreate fills the text and the urls list from the launching Intent, and every
 * later add or remove changes urls first and then calls showImages, which copies it into the
 * adapter with an empty string at the end as the add tile. New images come from the camera or
 * gallery after permission checks routed through ActivityExplainPermissionsDispatcher. Images are
 * removed either through the preview screen's result or by dragging a tile onto the delete area.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 活动说明：文字和最多9张图片。点图预览（可删），拖到底部删除区松手也删除。完成时返回EXPLAIN和URLS
 */
@RuntimePermissions
public class ActivityExplain extends BaseActivity {
    /**
     * The limit applies in three places: showImages drops the add tile at nine, onActivityResult
     * ignores extra picks, and the gallery is asked for only the free slots.
     */
    private static final int MAX_IMAGE = 9;
    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tv_delete)
    TextView tbDelete;
    @BindView(R.id.view_delete)
    FrameLayout viewDelete;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    /**
     * The list of chosen paths that the screen works from; the adapter holds only a copy plus the
     * add tile, so adapter positions below urls.size() map one-to-one onto this list.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Set while a drag is drawn, when the dragged tile has crossed into the delete area; clearView
     * reads it on release and then resets it.
     */
    private boolean inDelete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain);
        ButterKnife.bind(this);
        tbTitleText.setText("活动说明");
        tbTvRight.setText("完成");
        etExplain.setText(getIntent().getStringExtra("info"));
        // The extra is optional, and the check is needed because ArrayList.addAll throws on null.
        if (getIntent().getStringArrayListExtra("urls") != null) {
            urls.addAll(getIntent().getStringArrayListExtra("urls"));
        }
        // 末尾的空串是添加按钮
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_explain_image, null) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView iv = holder.getView(R.id.iv_image);
                // The tv_add label shows only on the empty-string add tile.
                holder.setVisible(R.id.tv_add, TextUtil.isEmpty(item));
                if (TextUtil.isEmpty(item)) {
                    iv.setImageResource(R.drawable.icon_add_image);
                } else {
                    AppContext.getInstance().setImageViewPath(item, iv);
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A position at or past urls.size() can only be the add tile, because showImages
                // puts it last; with 4 images, for example, the tile is at position 4.
                if (position >= urls.size()) {
                    addImage();
                } else {
                    Intent intent = new Intent(ActivityExplain.this, PreImageActivity.class);
                    intent.putStringArrayListExtra("allImageList", urls);
                    // The page index is one-based: tapping position 0 sends 1. Request code 1
                    // matches the preview branch in onActivityResult.
                    intent.putExtra("pageIndex", position + 1);
                    startActivityForResult(intent, 1);
                }
            }
        });
        lvData.setLayoutManager(new GridLayoutManager(this, 3));
        lvData.setAdapter(adapter);
        // 列表末尾留出与删除区等高的空白，滑到底后最后一行也在删除区之上，能拖进去删除
        View room = new View(this);
        room.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewDelete.getLayoutParams().height));
        adapter.addFooterView(room);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Only real image tiles can be dragged, in any of the four directions; the add
                // tile and the footer get 0 and stay put. Swipe flags are 0, so onSwiped is never
                // needed.
                return viewHolder.getAdapterPosition() < urls.size() ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Returning false turns off reordering; dragging serves only to reach the delete
                // area.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void onChildDraw(@NonNull android.graphics.Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                // Ignores the settle animation after release, so inDelete keeps the value it had
                // when the finger lifted.
                if (!isCurrentlyActive) return;
                // 图片底边被拖进底部删除区即可松手删除；删除区刚显示、还未排好位置时不算
                viewDelete.setVisibility(View.VISIBLE);
                int[] item = new int[2];
                int[] area = new int[2];
                viewHolder.itemView.getLocationOnScreen(item);
                viewDelete.getLocationOnScreen(area);
                int bottom = item[1] + viewHolder.itemView.getHeight();
                // Compares the tile's current bottom with the delete area's top, where bottom
                // minus dY is where that bottom sat before the drag. For example, with the area
                // top at 1500, a tile resting with its bottom at 1400 and dragged by 150 has
                // bottom 1550 > 1500 and 1400 <= 1500, so it counts. A tile whose resting bottom
                // was already below 1500 never counts.
                inDelete = !viewDelete.isLayoutRequested() && bottom > area[1] && bottom - dY <= area[1];
                tbDelete.setText(inDelete ? "松手即可删除" : "拖到此处删除");
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewDelete.setVisibility(View.GONE);
                // getAdapterPosition returns -1 (NO_POSITION) when the holder no longer maps to
                // data, and the check keeps that from reaching urls.remove.
                if (inDelete && viewHolder.getAdapterPosition() >= 0) {
                    urls.remove(viewHolder.getAdapterPosition());
                    showImages();
                }
                // Reset so the next drag starts outside the delete area.
                inDelete = false;
            }
        }).attachToRecyclerView(lvData);
        showImages();
    }

    private void showImages() {
        ArrayList<String> list = new ArrayList<>(urls);
        // With 3 images the adapter gets 4 entries (3 paths plus the tile); with 9 it gets exactly
        // 9 and no tile.
        if (list.size() < MAX_IMAGE) list.add("");
        adapter.setNewData(list);
    }

    private void addImage() {
        // Popup item 0 takes a photo and item 1 opens the gallery; each goes through the
        // dispatcher, which runs the action at once if the permissions are already held, or after
        // the system dialog grants them.
        TextPopup.getInstance(this, new String[]{"拍一张", "相册选择"}).setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (position == 0) {
                    ActivityExplainPermissionsDispatcher.requestPermissionForTakePhotoWithPermissionCheck(ActivityExplain.this);
                } else if (position == 1) {
                    ActivityExplainPermissionsDispatcher.requestPermissionForSelectPhotoWithPermissionCheck(ActivityExplain.this);
                }
            }
        }).showPopupWindow();
    }

    @OnClick(R.id.tb_leftButton)
    public void onTbLeftButtonClicked() {
        finish();
    }

    @OnClick(R.id.tb_tv_right)
    public void onTbTvRightClicked() {
        // Whitespace-only text counts as empty and blocks finishing; no images are required, so an
        // empty URLS list is returned as is.
        if (TextUtil.isEmpty(etExplain.getText().toString().trim())) {
            ToastUtil.s("请填写活动说明");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("EXPLAIN", etExplain.getText().toString().trim());
        intent.putStringArrayListExtra("URLS", urls);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns without touching urls.
        if (data == null) return;
        // Picker results: each returned path is appended while under the limit, then the grid is
        // rebuilt.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == ImageToolUtil.REQUEST_CODE) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            for (ImageItem item : images) {
                // With 7 images and 4 picked, only the first 2 picks are added and the rest are
                // dropped.
                if (urls.size() < MAX_IMAGE) urls.add(item.path);
            }
            showImages();
        } else if (resultCode == 200 && requestCode == 1) {
            // 预览页只返回要删除的下标
            urls.remove(data.getIntExtra("index", 0));
            showImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome so the dispatcher can run the requested action or the matching
        // denied handler.
        ActivityExplainPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestPermissionForSelectPhoto() {
        // Asks the picker for only the free slots; with 3 images chosen it allows 6 more.
        ImageToolUtil.getInstance().openMorePicker(this, MAX_IMAGE - urls.size());
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onSelectPhotoPermissionDenied() {
        ToastUtil.s("需要权限才能继续");
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestPermissionForTakePhoto() {
        ImageToolUtil.getInstance().takePhoto(this);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onTakePhotoPermissionDenied() {
        ToastUtil.s("需要权限才能继续");
    }
}
