/*
 * Edits a share card's text and its placement before preview or upload. Text typed into etContent
 * is mirrored into three horizontal rows and, through ShareMethods.setText, into three vertical
 * columns; type (a cell of a 3×3 grid) and isHorizontal choose which one of those six views is
 * visible and how it is aligned. Every change to either value goes through click, which hides
 * everything in initSel and then shows one selection mark and one text view. setView restores a
 * saved WatermarkBean, tvPreview opens a preview through ShareMethods.editShare, and tvSure sends
 * text, type and orientation to presenter.httpUp.
 */
package com.dorveza.wangxs.qiantu.minefragment.activity;

import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.bean.WatermarkBean;
import com.dorveza.wangxs.qiantu.constants.ShareMethods;
import com.dorveza.wangxs.qiantu.minefragment.presenter.EditShareContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.EditSharePresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnTextChange;

/**
 * Des：编辑分享卡片
 */
public class EditShareActivity extends BaseNewActivity implements EditShareContract.IView {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.llMid)
    LinearLayout llMid;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvVertical)
    TextView tvVertical;
    @BindView(R.id.tvHorizontal)
    TextView tvHorizontal;
    @BindView(R.id.ivSel2)
    ImageView ivSel2;
    @BindView(R.id.ivSel1)
    ImageView ivSel1;
    @BindView(R.id.ivSel3)
    ImageView ivSel3;
    @BindView(R.id.ivSel4)
    ImageView ivSel4;
    @BindView(R.id.ivSel5)
    ImageView ivSel5;
    @BindView(R.id.ivSel6)
    ImageView ivSel6;
    @BindView(R.id.ivSel7)
    ImageView ivSel7;
    @BindView(R.id.ivSel8)
    ImageView ivSel8;
    @BindView(R.id.ivSel9)
    ImageView ivSel9;
    @BindView(R.id.tvCenter)
    TextView tvCenter;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.llHintView)
    LinearLayout llHintView;
    @BindView(R.id.tvNum)
    TextView tvNum;
    /**
     * Used only to build the counter text: five typed characters show "5/30".
     */
    private int numTotal = 30;

    /**
     * Height limit in pixels passed to ShareMethods.setText: ivCover's height as given by
     * WindowUtil, less 20dp, set once in setupView.
     */
    int heightTextMax;
    private EditSharePresenter presenter;
    /**
     * Starts true, matching tvHorizontal being selected in initData; setView and the two
     * orientation tabs change it.
     */
    private boolean isHorizontal = true;
    //1~9
    private int type = 1;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_share;
    }

    @Override
    protected void setupView() {
        tbTitleText.setText("编辑分享卡");
        presenter = new EditSharePresenter(this);
        heightTextMax = WindowUtil.getViewHeight(ivCover) - DisplayUtil.dip2px(20);
    }

    public void setData(String content) {
        // Empty text clears the three columns and the hint view instead of calling
        // ShareMethods.setText; otherwise that helper lays the text out into them within
        // heightTextMax.
        if (TextUtil.isEmpty(content)) {
            llLeft.removeAllViews();
            llMid.removeAllViews();
            llRight.removeAllViews();
            llHintView.removeAllViews();
            return;
        }
        ShareMethods.setText(this, content, llLeft, llMid, llRight, llHintView, 1, heightTextMax);
    }

    @Override
    public void initData() {
        TextUtil.setAsset(this, tvTop);
        TextUtil.setAsset(this, tvCenter);
        TextUtil.setAsset(this, tvBottom);
        // On every edit the counter is updated, the same text goes to all three horizontal rows
        // and the vertical columns are rebuilt, so switching orientation or cell later needs only
        // a change of visibility, not a re-render.
        etContent.addTextChangedListener(new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                tvNum.setText(s.length() + "/" + numTotal);
                tvTop.setText(s.toString());
                tvCenter.setText(s.toString());
                tvBottom.setText(s.toString());
                setData(s.toString());
            }
        });
        // The screen opens horizontal with the top-left cell; setView may later replace both.
        tvHorizontal.setSelected(true);
        click(1);
    }

    @Override
    public void setView(WatermarkBean bean) {
        // A null bean leaves the current choices. type 1 means horizontal and any other value
        // vertical; seat counts from zero, so seat 4 becomes click(5), the middle cell.
        if (bean != null) {
            etContent.setText(bean.text);
            isHorizontal = bean.type == 1;
            if (isHorizontal) {
                tvHorizontal.setSelected(true);
                tvVertical.setSelected(false);
            } else {
                tvHorizontal.setSelected(false);
                tvVertical.setSelected(true);
            }
            click(bean.seat + 1);
        }
    }


    @OnClick({R.id.tvSure, R.id.tvPreview, R.id.tb_leftButton, 2131297178, R.id.tvHorizontal, R.id.tvVertical, R.id.rlSel2, R.id.rlSel1, R.id.rlSel3, R.id.rlSel4, R.id.rlSel5, R.id.rlSel6, R.id.rlSel7, R.id.rlSel8, R.id.rlSel9})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                // Empty text is sent as an empty string, any other text trimmed; the current cell
                // and orientation go with it.
                if (TextUtil.isEmpty(etContent.getText().toString())) {
                    presenter.httpUp("", type, isHorizontal);
                } else {
                    presenter.httpUp(etContent.getText().toString().trim(), type, isHorizontal);
                }
                break;
            case R.id.tvPreview:
                // The preview uses the untrimmed text with a fixed title and the nickname and
                // avatar from UserUtils.
                ShareMethods.editShare(false, true, "", 1, this,
                        etContent.getText().toString(), isHorizontal, type,
                        "", "标题", UserUtils.getNickName(), UserUtils.getAvatar());
                break;
            case R.id.tb_leftButton:
                finish();
                break;
            // Changing orientation keeps the chosen cell and re-runs click, so the matching view
            // of the new orientation is shown.
            case R.id.tvHorizontal://横版
                tvHorizontal.setSelected(true);
                tvVertical.setSelected(false);
                isHorizontal = true;
                click(type);
                break;
            case R.id.tvVertical://纵版
                tvHorizontal.setSelected(false);
                tvVertical.setSelected(true);
                isHorizontal = false;
                click(type);
                break;
            case R.id.rlSel1:
                click(1);
                break;
            case R.id.rlSel2:
                click(2);
                break;
            case R.id.rlSel3:
                click(3);
                break;
            case R.id.rlSel4:
                click(4);
                break;
            case R.id.rlSel5:
                click(5);
                break;
            case R.id.rlSel6:
                click(6);
                break;
            case R.id.rlSel7:
                click(7);
                break;
            case R.id.rlSel8:
                click(8);
                break;
            case R.id.rlSel9:
                click(9);
                break;
        }
    }

    /**
     * Hides all nine marks, the three rows and the three columns, so click can show exactly one of
     * each kind.
     */
    public void initSel() {
        ivSel1.setVisibility(View.GONE);
        ivSel2.setVisibility(View.GONE);
        ivSel3.setVisibility(View.GONE);
        ivSel4.setVisibility(View.GONE);
        ivSel5.setVisibility(View.GONE);
        ivSel6.setVisibility(View.GONE);
        ivSel7.setVisibility(View.GONE);
        ivSel8.setVisibility(View.GONE);
        ivSel9.setVisibility(View.GONE);
        tvTop.setVisibility(View.GONE);
        tvCenter.setVisibility(View.GONE);
        tvBottom.setVisibility(View.GONE);
        llLeft.setVisibility(View.GONE);
        llRight.setVisibility(View.GONE);
        llMid.setVisibility(View.GONE);
    }

    /**
     * Cells are numbered row by row: (type-1)/3 is the row and (type-1)%3 the column. Horizontally
     * the row picks tvTop, tvCenter or tvBottom and the column sets LEFT, CENTER or RIGHT gravity;
     * vertically the column picks llLeft, llMid or llRight and the row sets TOP, CENTER or BOTTOM.
     * For 6, horizontal shows tvCenter right-aligned and vertical shows llRight centred. A value
     * outside 1 to 9 is still stored but leaves everything hidden.
     */
    public void click(int type) {
        this.type = type;
        initSel();
        switch (type) {
            case 1:
                ivSel1.setVisibility(View.VISIBLE);
                if (isHorizontal) {
                    tvTop.setGravity(Gravity.LEFT);
                    tvTop.setVisibility(View.VISIBLE);
                } else {
                    llLeft.setGravity(Gravity.TOP);
                    llLeft.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                ivSel2.setVisibility(View.VISIBLE);
                if (isHorizontal) {
                    tvTop.setVisibility(View.VISIBLE);
                    tvTop.setGravity(Gravity.CENTER);
                } else {
                    llMid.setGravity(Gravity.TOP);
                    llMid.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                ivSel3.setVisibility(View.VISIBLE);
                if (isHorizontal) {
                    tvTop.setGravity(Gravity.RIGHT);
                    tvTop.setVisibility(View.VISIBLE);
                } else {
                    llRight.setGravity(Gravity.TOP);
                    llRight.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                ivSel4.setVisibility(View.VISIBLE);
                if (isHorizontal) {
                    tvCenter.setGravity(Gravity.LEFT);
                    tvCenter.setVisibility(View.VISIBLE);
                } else {
                    llLeft.setGravity(Gravity.CENTER);
                    llLeft.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                ivSel5.setVisibility(View.VISIBLE);
                if (isHorizontal) {
                    tvCenter.setGravity(Gravity.CENTER);
                    tvCenter.setVisibility(View.VISIBLE);
                } else {
                    llMid.setGravity(Gravity.CENTER);
                    llMid.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                ivSel6.setVisibility(View.VISIBLE);
                if (isHorizontal) {
                    tvCenter.setGravity(Gravity.RIGHT);
                    tvCenter.setVisibility(View.VISIBLE);
                } else {
                    llRight.setGravity(Gravity.CENTER);
                    llRight.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                ivSel7.setVisibility(View.VISIBLE);
                if (isHorizontal) {
                    tvBottom.setGravity(Gravity.LEFT);
                    tvBottom.setVisibility(View.VISIBLE);
                } else {
                    llLeft.setGravity(Gravity.BOTTOM);
                    llLeft.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                ivSel8.setVisibility(View.VISIBLE);
                if (isHorizontal) {
                    tvBottom.setGravity(Gravity.CENTER);
                    tvBottom.setVisibility(View.VISIBLE);
                } else {
                    llMid.setGravity(Gravity.BOTTOM);
                    llMid.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                ivSel9.setVisibility(View.VISIBLE);
                if (isHorizontal) {
                    tvBottom.setGravity(Gravity.RIGHT);
                    tvBottom.setVisibility(View.VISIBLE);
                } else {
                    llRight.setGravity(Gravity.BOTTOM);
                    llRight.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
