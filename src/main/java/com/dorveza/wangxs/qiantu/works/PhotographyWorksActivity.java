/*
 * Shows photography works one per page in a ViewPager with a cube transition, fetching each work's
 * details through PhotographyWorksPresenter and building pages as replies arrive. setupView wires
 * the pager, adapter and presenter. Selecting a page asks the presenter for the next work by
 * next_id, or for an unloaded previous work. Replies reach show, which appends a new page or fills
 * an existing one, and the page listener and show share the position, positionPrevious and isFirst
 * fields. onMessageEvent keeps counts and flags of loaded works in step with feedback events, and
 * closes the screen on deletion, blacklisting or a finished edit.
 */
package com.dorveza.wangxs.qiantu.works;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.ViewPagerAdpter;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommClickBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.works.presenter.PhotographyWorksContract;
import com.dorveza.wangxs.qiantu.works.presenter.PhotographyWorksPresenter;
import com.dorveza.wangxs.qiantu.works.widget.WorksImageDetailsView;

import leifu.viewpagertransfomerlibrary.transformer.CubePageTransformer;

    //查看作品的集合
public class PhotographyWorksActivity extends BaseNewActivity implements PhotographyWorksContract.IView{
    private PhotographyWorksPresenter presenter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llParent)
    LinearLayout llParent;

    /**
     * Holds one WorksImageDetailsView per work in pager order; show appends or fills these views,
     * and every event handler casts the entries to that type.
     */
    ViewPagerAdpter adapter;
    /**
     * Image id from the launching intent's "string" extra; the first work opens at the image whose
     * mid equals it.
     */
    String mid;
    String shareUrl;

    /**
     * Highest page index for which a forward load has been issued. It starts at the presenter
     * list's size and onPageSelected raises it by one per load, so each index triggers at most one
     * next_id request. Example: from 1, selecting page 2 sets it to 2 and requests the next_id of
     * list entry 2; selecting page 2 again requests nothing.
     */
    int position = 0;
    /**
     * The page most recently created by show(bean, true).
     */
    WorksImageDetailsView imageView;

    @Override
    protected int getLayoutID() {
        return R.layout.viewpager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupView() {
        StatusBarUtils.changeToTrans(this);
        SharedConstants.showImage(llParent);
        mid = getIntent().getStringExtra("string");
        viewPager.setPageTransformer(false, new CubePageTransformer());
        adapter = new ViewPagerAdpter();
        viewPager.setAdapter(adapter);
        // The listener below dereferences presenter, so it is assigned before any page can be
        // selected; its list size is read right away to seed position.
        presenter = new PhotographyWorksPresenter(this);
        position = presenter.getmList().size();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moving past the last loaded work loads the next one
                if (position > PhotographyWorksActivity.this.position) {
                    PhotographyWorksActivity.this.position++;
                    // Passing true makes show append a new page for the reply instead of filling
                    // an existing one.
                    presenter.httpWorksInfo(presenter.getmList().get(position).next_id, true);
                }
                // A page left of the selection that still has no bean gets its details requested
                // with isNext false; positionPrevious records that index for show to fall back on.
                if (position - 1 >= 0) {
                    positionPrevious = position - 1;
                    if (((WorksImageDetailsView) adapter.getList().get(positionPrevious)).getCommWorksBean() == null) {
                        presenter.httpWorksInfo(presenter.getmList().get(positionPrevious).id, false);
                    }
                }
                // Resets the image index of the selected page.
                ((WorksImageDetailsView) adapter.getList().get(position)).setCurrentPosition(0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * show(bean, false) fills the page whose work id matches the reply, else the page at this index.
     */
    int positionPrevious = 0;
    /**
     * True until the first appended work is shown; only that reply chooses the starting image and
     * moves the pager to the new last page.
     */
    boolean isFirst = true;

    @Override
    public void show(CommWorksBean bean, boolean isNext) {
        // Each forward reply adds exactly one page; after the first, these replies skip the
        // start-up block and only reach the notify at the end.
        if (isNext) {
            imageView = new WorksImageDetailsView(this);
            imageView.setCommWorksBean(bean);
            adapter.getList().add(imageView);
            if (isFirst) {
                // Without a mid the start image comes from the presenter's position; with one, the
                // first content image whose mid matches is chosen, and no match leaves the index
                // unset here.
                if (TextUtil.isEmpty(mid)) {
                    imageView.setCurrentPosition(presenter.position);
                } else {
                    if (bean != null && bean.content != null) {
                        for (int i = 0; i < bean.content.size(); i++) {
                            if (bean.content.get(i).mid.equals(mid)) {
                                imageView.setCurrentPosition(i);
                                break;
                            }
                        }
                    }
                }
                isFirst = false;
                adapter.notifyDataSetChanged();
                // With exactly two pages and no next work, the move to the last page is animated;
                // otherwise the pager jumps there. Example: pages A and B with B.next_id empty
                // scroll smoothly to index 1.
                if (adapter.getList().size() == 2 && TextUtil.isEmpty(bean.next_id)) {
                    viewPager.setCurrentItem(adapter.getList().size() - 1, true);
                } else {
                    viewPager.setCurrentItem(adapter.getList().size() - 1, false);
                }
            }
        } else {
            // Only pages still without a bean qualify, and the earliest one in order wins.
            // Example: positionPrevious is 1 and the reply id equals list entry 0, whose page is
            // empty, so target becomes 0.
            int target = positionPrevious;
            for (int i = 0; bean != null && bean.id != null && i < adapter.getList().size() && i < presenter.getmList().size(); i++) {
                if (((WorksImageDetailsView) adapter.getList().get(i)).getCommWorksBean() == null && bean.id.equals(presenter.getmList().get(i).id)) {
                    target = i;
                    break;
                }
            }
            ((WorksImageDetailsView) adapter.getList().get(target)).setCommWorksBean(bean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Dispatches on event.msg, and each branch casts event.data to the type that event carries.
     * Most branches update every loaded page whose bean id matches and redraw it with setData, so
     * repeated pages of one work stay in step; pages without a bean are skipped.
     */
    @Override
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.SHARE_ADD) {
            CommClickBean commClickBean = (CommClickBean) event.data;
            for (View view : adapter.getList()) {
                WorksImageDetailsView detailsView = (WorksImageDetailsView) view;
                if (detailsView.getCommWorksBean() != null && detailsView.getCommWorksBean().id.equals(commClickBean.id)) {
                    detailsView.getCommWorksBean().share_num++;
                    detailsView.setData(detailsView.getCommWorksBean());
                }
            }
        } else if (event.msg == FeedBackEvent.COMMENT_DEL) {
            CommClickBean commClickBean = (CommClickBean) event.data;
            for (View view : adapter.getList()) {
                WorksImageDetailsView detailsView = (WorksImageDetailsView) view;
                if (detailsView.getCommWorksBean() != null && detailsView.getCommWorksBean().id.equals(commClickBean.id)) {
                    // Subtracts the number of removed comments carried in the event, not just one.
                    detailsView.getCommWorksBean().comm_num = detailsView.getCommWorksBean().comm_num - commClickBean.num;
                    detailsView.setData(detailsView.getCommWorksBean());
                }
            }
        } else if (event.msg == FeedBackEvent.COMMENT_ADD) {
            CommentBean commClickBean = (CommentBean) event.data;
            for (View view : adapter.getList()) {
                WorksImageDetailsView detailsView = (WorksImageDetailsView) view;
                if (detailsView.getCommWorksBean() != null && detailsView.getCommWorksBean().id.equals(commClickBean.id)) {
                    detailsView.getCommWorksBean().comm_num++;
                    detailsView.setData(detailsView.getCommWorksBean());
                }
            }
        } else if (event.msg == FeedBackEvent.PRAISE) {
            PraiseBean commClickBean = (PraiseBean) event.data;
            for (View view : adapter.getList()) {
                WorksImageDetailsView detailsView = (WorksImageDetailsView) view;
                if (detailsView.getCommWorksBean() != null && detailsView.getCommWorksBean().id.equals(commClickBean.id)) {
                    detailsView.getCommWorksBean().praise_num++;
                    // Marks every image whose mid equals the praised one, while the work's praise
                    // count rises only once.
                    for (CommImageBean imageBean : detailsView.getCommWorksBean().content) {
                        if (imageBean.mid.equals(commClickBean.mid)) {
                            imageBean.has_praise = 1;
                        }
                    }
                    detailsView.setData(detailsView.getCommWorksBean());
                }
            }
        } else if (event.msg == FeedBackEvent.COLLECT) {
            FocusBean focusBean = (FocusBean) event.data;
            // Only classify 2 events affect these pages; other collect events are ignored here.
            if (focusBean.classify == 2) {
                for (View view : adapter.getList()) {
                    WorksImageDetailsView detailsView = (WorksImageDetailsView) view;
                    if (detailsView.getCommWorksBean() != null && detailsView.getCommWorksBean().id.equals(focusBean.id)) {
                        detailsView.getCommWorksBean().has_collect = focusBean.isFocus ? 1 : 0;
                        if (focusBean.isFocus) {
                            detailsView.getCommWorksBean().collect_num++;
                        } else {
                            detailsView.getCommWorksBean().collect_num--;
                        }
                        detailsView.setData(detailsView.getCommWorksBean());
                    }
                }
            }
        } else if (event.msg == FeedBackEvent.FOCUS) {
            FocusBean focusBean = (FocusBean) event.data;
            for (View view : adapter.getList()) {
                WorksImageDetailsView detailsView = (WorksImageDetailsView) view;
                // Follow state is matched by author user_id, so every page by that author changes;
                // setFocus redraws it.
                if (detailsView.getCommWorksBean() != null && detailsView.getCommWorksBean().user_id.equals(focusBean.id)) {
                    detailsView.getCommWorksBean().has_follow = focusBean.isFocus ? 1 : 0;
                    detailsView.setFocus(detailsView.getCommWorksBean());
                }
            }
        } else if (event.msg == FeedBackEvent.FOCUS_USER) {
            if ((Integer) event.data == 3)
                return;
            // The counts changed here belong to the presenter's list entry at the current page
            // index, which is then passed to setUpdatedDate. Value 1 lowers the comment count and
            // 2 raises it; any other value changes nothing.
            CommWorksBean commWorksBean = presenter.getmList().get(viewPager.getCurrentItem());
            int dataNum = (Integer) event.data;
            WorksImageDetailsView detailsView = (WorksImageDetailsView) adapter.getList().get(viewPager.getCurrentItem());
            switch (dataNum) {
                case 1:
                    commWorksBean.comm_num--;
                    break;
                case 2:
                    commWorksBean.comm_num++;
                    break;
                case 3:
                    commWorksBean.praise_num++;
                    break;
                default:
                    break;
            }
            detailsView.setUpdatedDate(commWorksBean);
        } else if (event.msg == FeedBackEvent.DEL_WORK) {
            // Deleting the work, blacklisting or a finished edit all close this screen.
            finish();
        } else if (event.msg == FeedBackEvent.TO_BLACK) {
            finish();
        } else if (event.msg == FeedBackEvent.SHARE_LINK) {
            // The link is kept in shareUrl and handed only to the current page before its showMore
            // is called.
            shareUrl = (String) event.data;
            WorksImageDetailsView detailsView = (WorksImageDetailsView) adapter.getList().get(viewPager.getCurrentItem());
            detailsView.setShareUrl((String) event.data);
            detailsView.showMore();
        } else if (event.msg == FeedBackEvent.PUBLIC_EDIT_SUCCESS) {
            finish();
        }
    }

    /**
     * Exposes the adapter and pager through the IView contract.
     */
    @Override
    public ViewPagerAdpter getAdapter() {
        return adapter;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }
}
