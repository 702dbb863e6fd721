/*
 * Hosts the library's multi-image picker fragment under its own toolbar and keeps its own list of
 * chosen image paths. onCreate reads the limit, mode and camera flag from the starting intent and
 * passes them to the fragment in a bundle. The fragment's select and unselect callbacks then add
 * or remove paths in resultList and refresh the done counter each time. Tapping the done text
 * returns the list and the echoed add position with RESULT_OK, while the back button, or done with
 * nothing chosen, returns RESULT_CANCELED.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorFragment;

public class MyMultiImageSelectorActivity extends BaseActivity
        implements MultiImageSelectorFragment.Callback {
    // Default image size
    private static final int DEFAULT_IMAGE_SIZE = 9;
    /**
     * Max image size，int，{@link #DEFAULT_IMAGE_SIZE} by default
     */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /**
     * Caller-supplied int that is returned unchanged in the result intent under the same key; it
     * defaults to 0 when absent.
     */
    public static final String EXTRA_ADD_POSITION = "addPosition";
    /**
     * Select mode，{@link #MODE_MULTI} by default
     */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /**
     * Whether show camera，true by default
     */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    /**
     * Result data set，ArrayList&lt;String&gt;
     */
    public static final String EXTRA_RESULT = "select_result";
    /**
     * Original data set
     */
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";

    /**
     * Single choice
     */
    public static final int MODE_SINGLE = 0;
    /**
     * Multiple choice
     */
    public static final int MODE_MULTI = 1;

    /**
     * Selected paths in pick order; in multi mode it is replaced by the caller's list, then grown
     * and shrunk by the fragment callbacks, and finally returned as EXTRA_RESULT.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    /**
     * Maximum selectable count, used both as the fragment's limit and as the denominator of the
     * done counter.
     */
    private int mDefaultCount = DEFAULT_IMAGE_SIZE;
    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    private int mAddPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        ButterKnife.bind(this);

        tbTitleText.setText("相机胶卷");
        Intent intent = getIntent();
        mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_IMAGE_SIZE);
        mAddPosition = intent.getIntExtra(EXTRA_ADD_POSITION, 0);
        int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        boolean isShow = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        // A preselected list is only taken in multi mode; in single mode the picker starts with an
        // empty list.
        if (mode == MODE_MULTI && intent.hasExtra(EXTRA_DEFAULT_SELECTED_LIST)) {
            resultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        }


        // The fragment reads its settings under these same keys, so the values forwarded here must
        // match what was read from the intent.
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SELECT_COUNT, mDefaultCount);
        bundle.putInt(EXTRA_SELECT_MODE, mode);
        bundle.putBoolean(EXTRA_SHOW_CAMERA, isShow);
        bundle.putStringArrayList(EXTRA_DEFAULT_SELECTED_LIST, resultList);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.framelayout, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle))
                .commit();

        // The counter is shown only in multi mode; in single mode the done text is hidden, so the
        // only way out is the back button.
        if (mode == MODE_MULTI) {
            updateDoneText(resultList);
            tbTvRight.setVisibility(View.VISIBLE);
        } else {
            tbTvRight.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSingleImageSelected(String path) {
    }

    @Override
    public void onImageSelected(String path) {
        // The contains check keeps a path from being listed twice if the same image is reported as
        // selected again.
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
        updateDoneText(resultList);
    }

    @Override
    public void onImageUnselected(String path) {
        if (resultList.contains(path)) {
            resultList.remove(path);
        }
        updateDoneText(resultList);
    }

    @Override
    public void onCameraShot(File imageFile) {

    }

    /**
     * Both toolbar controls share this handler through the binding, which passes the tapped view
     * so its id picks the branch.
     */
    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tb_tv_right:
                // An empty or missing list counts as a cancel, so a RESULT_OK reply always carries
                // at least one path.
                if (resultList != null && resultList.size() > 0) {
                    Intent data = new Intent();
                    data.putExtra(EXTRA_ADD_POSITION, mAddPosition);
                    data.putStringArrayListExtra(EXTRA_RESULT, resultList);
                    setResult(RESULT_OK, data);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
                break;
        }
    }

    /**
     * Shows the chosen count against the limit and enables the done text only when something is
     * chosen; for example three paths with a limit of 9 give 完成3/9 enabled, and none gives 完成0/9
     * disabled.
     */
    private void updateDoneText(ArrayList<String> resultList) {
        int size = 0;
        if (resultList != null && resultList.size() > 0) {
            size = resultList.size();
            tbTvRight.setEnabled(true);
        } else {
            tbTvRight.setText("完成");
            tbTvRight.setEnabled(false);
        }
        tbTvRight.setText("完成" + size + "/" + mDefaultCount);
    }

}
