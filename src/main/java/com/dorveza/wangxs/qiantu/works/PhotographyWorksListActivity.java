/*
 * Shows a known list of photography works one per page in a ViewPager with a cube transition,
 * starting at the work chosen by presenter.positionDetails. Details are fetched per index through
 * PhotographyWorksListPresenter, and replies come back through show with the index to fill.
 * Selecting a page requests the still-empty neighbours on each side. The first reply for the
 * starting work opens it at its chosen image. onMessageEvent keeps counts and flags of loaded
 * works in step with feedback events, and closes the screen on deletion, blacklisting or a
 * finished edit.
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
import com.dorveza.wangxs.qiantu.utils.LogUtils;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.works.presenter.PhotographyWorksListContract;
import com.dorveza.wangxs.qiantu.works.presenter.PhotographyWorksListPresenter;
import com.dorveza.wangxs.qiantu.works.widget.WorksImageDetailsView;

import leifu.viewpagertransfomerlibrary.transformer.CubePageTransformer;

    //查看作品的集合
public class PhotographyWorksListActivity extends BaseNewActivity implements PhotographyWorksListContract.IView {
    private PhotographyWorksListPresenter presenter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llParent)
    LinearLayout llParent;

    /**
     * One WorksImageDetailsView per work; the code assumes adapter index i matches presenter list
     * entry i.
     */
    ViewPagerAdpter adapter;
    String shareUrl;

    /**
     * Neighbour indexes last computed by onPageSelected; show also reads positionNext on the first
     * reply.
     */
    int positionPrevious = 0;
    int positionNext = 0;
    /**
     * The page most recently filled by show.
     */
    WorksImageDetailsView detailsView;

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
        viewPager.setPageTransformer(false, new CubePageTransformer());
        adapter = new ViewPagerAdpter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Preload the neighbouring works that have no details yet
                positionNext = position + 1;
                // The bounds checks keep the first and last pages from reaching past the list.
                // Example: selecting page 3 of 5 requests pages 4 and 2, each only if it still has
                // no bean.
                if (positionNext < adapter.getCount()) {
                    WorksImageDetailsView detailsView = (WorksImageDetailsView) adapter.getList().get(positionNext);
                    if (detailsView.getCommWorksBean() == null) {
                        presenter.httpWorksInfo(presenter.getmList().get(positionNext).id, positionNext);
                        // The requested neighbour's image index is reset so it opens at its first
                        // image.
                        detailsView.setCurrentPosition(0);
                    }
                }
                positionPrevious = position - 1;
                if (positionPrevious >= 0) {
                    WorksImageDetailsView detailsView = (WorksImageDetailsView) adapter.getList().get(positionPrevious);
                    if (detailsView.getCommWorksBean() == null) {
                        presenter.httpWorksInfo(presenter.getmList().get(positionPrevious).id, positionPrevious);
                        detailsView.setCurrentPosition(0);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The presenter is created after the listener is registered but before the jump, because
        // the listener uses it as soon as a page is selected. A nonzero positionDetails fires
        // onPageSelected and preloads both neighbours. For index 0, ViewPager reports no page
        // change, so show preloads page 1 instead.
        presenter = new PhotographyWorksListPresenter(this);
        //跳转到详情
        viewPager.setCurrentItem(presenter.positionDetails, false);
    }

    /**
     * 请求作品详情
     * @param commWorksBean
     * @param position
     */
    @Override
    public void show(CommWorksBean commWorksBean, int position) {
        // position must be a valid index into the adapter list; the reply fills that page.
        detailsView = (WorksImageDetailsView) adapter.getList().get(position);
        detailsView.setCommWorksBean(commWorksBean);
        // isFirst is cleared only by the reply for the starting work, so earlier replies for
        // neighbours leave the start-up step pending.
        if (isFirst) {
            //当前的作品提示
            if (presenter.commWorksBean.list.get(presenter.positionDetails).id.equals(commWorksBean.id)) {
                if (commWorksBean.content != null) {
                    // The loop has no break, so the last content image whose mid equals the list
                    // entry's mid wins; with no match, presenter.position keeps its earlier value.
                    // Example: matches at 1 and 4 give position 4.
                    for (int i = 0; i < commWorksBean.content.size(); i++) {
                        if (presenter.commWorksBean.list.get(presenter.positionDetails).mid.equals(commWorksBean.content.get(i).mid)) {
                            presenter.position = i;
                            LogUtils.v("i=" + i);
                        }
                    }
                }
                detailsView.setCurrentPosition(presenter.position);
                isFirst = false;
                // At index 0 the initial setCurrentItem caused no page change, so onPageSelected
                // never ran; this requests page 1 by hand if it exists and is still empty.
                if (position == 0 && positionNext < adapter.getCount()) {
                    if (adapter.getList().size() > 1) {
                        WorksImageDetailsView nextView = (WorksImageDetailsView) adapter.getList().get(1);
                        if (nextView.getCommWorksBean() == null) {
                            presenter.httpWorksInfo(presenter.getmList().get(1).id, 1);
                            nextView.setCurrentPosition(0);
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 订阅
     * @param event
     */
    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // Each branch casts event.data to the type it carries. Most branches update every page
        // whose bean id matches and redraw it with setData, skipping pages whose details have not
        // arrived.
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
                    // Subtracts the event's count of removed comments, not just one.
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
                    // Marks each image whose mid equals the praised one, while the work's praise
                    // count rises once.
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
            // Only classify 2 collect events apply to these works.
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
                // Matches by author user_id, so all loaded works by that author update.
                if (detailsView.getCommWorksBean() != null && detailsView.getCommWorksBean().user_id.equals(focusBean.id)) {
                    detailsView.getCommWorksBean().has_follow = focusBean.isFocus ? 1 : 0;
                    detailsView.setFocus(detailsView.getCommWorksBean());
                }
            }
        } else if (event.msg == FeedBackEvent.FOCUS_USER) {
            if ((Integer) event.data == 3)
                return;
            // Uses the current page's own bean, so the change lands on the shown work; value 1
            // lowers and 2 raises its comment count, and other values leave it unchanged.
            CommWorksBean commWorksBean = ((WorksImageDetailsView) adapter.getList().get(viewPager.getCurrentItem())).getCommWorksBean();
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
            // Stores the link and hands it to the current page before calling its showMore.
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

    /**
     * True until show handles the reply for the starting work.
     */
    boolean isFirst = true;
}
