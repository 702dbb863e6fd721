/*
 * Hosts a two-page message center: a ViewPager with a comment page and a system page, plus two tab
 * labels whose selected state and underline follow the visible page. setupView builds the pager
 * and creates the MessagePresenter, which calls back into the IView methods here to fill the two
 * unread badges. Swiping or tapping a tab row changes the page, and the title bar's right button
 * asks the presenter to mark everything read. A FeedBackEvent carrying MSG_UNREAD makes the
 * presenter reload both lists.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.BaseFragmentStateAdapter;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.minefragment.fragment.MsgCommentFragment;
import com.dorveza.wangxs.qiantu.minefragment.fragment.MsgSystemFragment;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MessageContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseNewActivity implements MessageContract.IView {


    /**
     * Bound fields are package-private rather than private because MessageActivity_ViewBinding, in
     * the same package, assigns them directly.
     */
    @BindView(R.id.rlTitleTop)
    RelativeLayout rlTitleTop;
    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvCommentUnreadCount)
    TextView tvCommentUnreadCount;
    @BindView(R.id.tvSystem)
    TextView tvSystem;
    @BindView(R.id.tvSystemUnreadCount)
    TextView tvSystemUnreadCount;
    @BindView(R.id.lineComment)
    View lineComment;
    @BindView(R.id.lineSystem)
    View lineSystem;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private BaseFragmentStateAdapter adapter;

    /**
     * Created in setupView, so every handler below that uses it depends on setupView having run
     * first.
     */
    MessagePresenter presenter;


    @Override
    protected void setupView() {
        rlTitleTop.setBackgroundResource(R.color.white);
        presenter = new MessagePresenter(this);
        tbTitleText.setText("消息");
        tbTvRight.setVisibility(View.VISIBLE);
        tbTvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_all_readed), null, null, null);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MsgCommentFragment());
        fragments.add(new MsgSystemFragment());
        // Page order matters: index 0 is the comment fragment and index 1 the system fragment. The
        // position checks in onPageSelected and the indexes used by the tab clicks rely on this
        // order. Both page titles are blank strings.
        adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), new String[]{" ", " "}, fragments);
        viewPager.setAdapter(adapter);
        // Both presenter request objects get a limit of 1 before any request is made through them.
        presenter.bean.setLimit(1);
        presenter.bean2.setLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist. The tab label and its underline are switched
                // together, so one label is selected and one underline is shown.
                if (position == 0) {
                    tvComment.setSelected(true);
                    tvSystem.setSelected(false);
                    lineComment.setVisibility(View.VISIBLE);
                    lineSystem.setVisibility(View.GONE);
                } else if (position == 1) {
                    tvComment.setSelected(false);
                    tvSystem.setSelected(true);
                    lineComment.setVisibility(View.GONE);
                    lineSystem.setVisibility(View.VISIBLE);
                    // Only selecting the system page triggers this presenter call; returning to
                    // the comment page does not.
                    presenter.showMessageActivity();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }


    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right, R.id.rlCommentUnreadCount, R.id.rlSystemUnreadCount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tb_tv_right:
                // The toast is shown right away, without waiting for the presenter's request to
                // finish.
                presenter.readMessage();
                Toast.makeText(this, "全部消息已读", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rlCommentUnreadCount:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rlSystemUnreadCount:
                viewPager.setCurrentItem(1);
                break;
        }
    }


    @Override
    public void setSystemUnreadCount(int   count) {
        // Zero hides the badge, and counts over 99 are clamped to the text "99". For example, 150
        // shows "99" and 7 shows "7".
        if (count == 0) {
            tvSystemUnreadCount.setVisibility(View.GONE);
        } else {
            if (count > 99) {
                tvSystemUnreadCount.setText("99");
            } else {
                tvSystemUnreadCount.setText(count + "");
            }
            tvSystemUnreadCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showListView(List list, boolean b) {

    }

    @Override
    public void setCommentUnreadCount(int   count) {
        // Follows the same rule as the system badge: hidden at zero and capped at "99" above 99.
        if (count == 0) {
            tvCommentUnreadCount.setVisibility(View.GONE);
        } else {
            if (count > 99) {
                tvCommentUnreadCount.setText("99");
            } else {
                tvCommentUnreadCount.setText(count + "");

            }
            tvCommentUnreadCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // Any other event value is ignored. The unread event reloads both the comment data and the
        // system data, each with the same false flag.
        if (event.msg == FeedBackEvent.MSG_UNREAD) {
            presenter.httpPagerList(false);
            presenter.httpPagerList2(false);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message_center;
    }
}
