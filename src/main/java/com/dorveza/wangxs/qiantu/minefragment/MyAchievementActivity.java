/*
 * Shows the user's achievement page: the user group and badge taken from the isSys extra, a grid
 * of achievement icons, a count of earned versus total achievements, and the current points.
 * initData fills the shared data list from one server response, earned items first and unearned
 * after. The grid adapter and the click dialog both read that same list by position. Each icon
 * shows its unlock image when the item's type is set and its lock image otherwise. Tapping an icon
 * opens a dialog with the same image, its name and its description.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.Achievement;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class MyAchievementActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tv_usergroup)
    TextView tvUsergroup;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_jifen_detail)
    TextView tvJifenDetail;
    @BindView(R.id.ll_jifen_detail)
    LinearLayout llJifenDetail;
    @BindView(R.id.gv_achievement)
    GridView gvAchievement;
    @BindView(R.id.iv_rz)
    ImageView ivRz;
    @BindView(R.id.tv_achievement_num)
    TextView tvAchievementNum;
    private CommonAdapter myAdapter;
    /**
     * Backing list for the grid adapter and the click dialog; grid positions index directly into
     * it.
     */
    private List<Achievement> data = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_achievement);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    public void initView() {
        tbTitleText.setText("我的成就");
        tbTvRight.setVisibility(View.GONE);
        // A missing isSys extra reads as 0, the ordinary-user case with the certification badge
        // hidden; any other value shows the badge.
        if (getIntent().getIntExtra("isSys", 0) == 0) {
            ivRz.setVisibility(View.GONE);
            tvUsergroup.setText("用户组：普通用户");
        } else {
            ivRz.setVisibility(View.VISIBLE);
            tvUsergroup.setText("用户组：认证摄影师");
        }
        // The adapter binds each grid cell to item_achievement and loads its image with Glide.
        myAdapter = new CommonAdapter<Achievement>(this, data, R.layout.item_achievement) {

            @Override
            public void convert(ViewHolder viewHolder, Achievement item, int position) {
                // A non-empty achievement type marks the item as earned and selects the unlock
                // image; null or empty selects the lock image.
                if (!TextUtils.isEmpty(item.getAchievement_type())) {
                    Glide.with(viewHolder.getConvertView().getContext()).load(item.getUnlock_url()).into((ImageView) viewHolder.getView(R.id.iv_my_achievement));
                }else{
                    Glide.with(viewHolder.getConvertView().getContext()).load(item.getLock_url()).into((ImageView) viewHolder.getView(R.id.iv_my_achievement));
                }
            }
        };
        gvAchievement.setAdapter(myAdapter);

        gvAchievement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A new dialog with a freshly inflated layout is built on every tap; being
                // cancelable, it closes on back or an outside tap as well as on the close icon.
                final AlertDialog.Builder builder = new AlertDialog.Builder(MyAchievementActivity.this);
                builder.setCancelable(true);

                View view1 = LayoutInflater.from(MyAchievementActivity.this).inflate(R.layout.dialog_achievement, null, false);
                builder.setView(view1);
                final AlertDialog dialog = builder.create();
                TextView title = view1.findViewById(R.id.tv_achievement_title);
                TextView mContent = view1.findViewById(R.id.tv_achievement_des);
                ImageView imageView = view1.findViewById(R.id.iv_my_achievement);
                ImageView close = view1.findViewById(R.id.iv_close);
                // As in the grid, a null or empty type selects the lock image.
                if(TextUtils.isEmpty(data.get(i).getAchievement_type())){
                    Glide.with(MyAchievementActivity.this).load(data.get(i).getLock_url()).into(imageView);
                }else{
                    Glide.with(MyAchievementActivity.this).load(data.get(i).getUnlock_url()).into(imageView);
                }
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                mContent.setText(data.get(i).getRemarks());
                title.setText(data.get(i).getType_name());

                dialog.show();

            }
        });
    }

    public void initData() {
        AppContext.getInstance().getAchievementList(new BaseDataResponseHandler(this) {
            @Override
            public void onSuccess(int code, String response, String message) throws Exception {
                super.onSuccess(code, response, message);
                // The earned list ("get") is added first so the count can be taken between the two
                // additions. With 3 earned and 5 unearned, the label reads 成就(3 after this line
                // and becomes 成就(3/8) once the second list is appended.
                data.addAll(JSON.parseArray(JSON.parseObject(response).getString("get"), Achievement.class));
                tvAchievementNum.setText("成就(" + data.size());
                data.addAll(JSON.parseArray(JSON.parseObject(response).getString("notget"), Achievement.class));
                tvAchievementNum.append("/" + data.size() + ")");
                // getIntValue yields 0 when the points key is absent.
                tvJifen.setText("目前积分：" + JSON.parseObject(response).getIntValue("points"));
                // The adapter holds this same list object, so one notify refreshes the grid with
                // both halves.
                myAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The points row opens the points detail screen; the toolbar back button closes this one.
     */
    @OnClick({R.id.ll_jifen_detail, R.id.tb_leftButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jifen_detail:
                UIHelper.showGetJiFenDetailActivity(this);
                break;
            case R.id.tb_leftButton:
                finish();
                break;
        }
    }
}
