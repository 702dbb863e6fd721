/*
 * Keeps a search history of destination strings and runs destination searches. search stores a new
 * term. It first removes an identical stored term, or else drops stored entries whose summed
 * widths would overflow the screen width. The stored list is then reloaded into the view's
 * HistoryAdapter. getData asks the server for matching destinations and hands the page of results
 * back to the view.
 */
package com.dorveza.wangxs.qiantu.publish.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.DestinationBean;
import com.dorveza.wangxs.qiantu.bean.HistoryBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.NearbyService;
import com.dorveza.wangxs.qiantu.publish.adapter.HistoryAdapter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DestinationPresenter extends RxPresenter<DestinationContract.IView>
        implements DestinationContract.IPresenter<DestinationContract.IView> {

    boolean isSame = false;
    //控件显示的长度 如果大于maxWidth就不能添加新数据
    int width, adapterWidth, nowTextWidth;
    //屏幕可视长度 - 20dp
    public int maxWidth = WindowUtil.getWindowWidth(getActivity()) - DisplayUtil.dip2px(20.0F);

    public DestinationPresenter(DestinationContract.IView view) {
        super(view);
    }

    /**
     * Matching is exact on the full text. On a match the stored entry is deleted and added again,
     * and the search box is filled with the text, with the cursor at its end.
     */
    public boolean searchSame(String text) {
        isSame = false;
        for (HistoryBean historyBean : getView().getHistoryAdapter().getData()) {
            if (historyBean.text.equals(text)) {
                HistoryBean.del(historyBean.id);
                isSame = true;
                break;
            }
        }
        if (isSame) {
            // Only this duplicate path cuts text to its first 10 characters; a new term in search
            // is stored whole.
            if (text.length() > 10)
                text = text.substring(0, 10);
            setData(text);
            getView().getEtFind().setText(text);
            getView().getEtFind().setSelection(text.length());
        }
        return isSame;
    }

    public void search(String text) {
        if (searchSame(text))
            return;

        HistoryAdapter adapter = getView().getHistoryAdapter();

        getView().getTvText().setText(text);
        // Putting the text into tvText first makes llText's measured width reflect the new entry.
        nowTextWidth = WindowUtil.getViewWidth(getView().getLlText());
        adapterWidth = adapter.getWidth();

        //判断现在的长度+原有数据长度是否已经超过最长值
        if (nowTextWidth > maxWidth - adapterWidth) {
            width = nowTextWidth;
            //需要去掉一些表格
            for (HistoryBean historyBean : adapter.getData()) {
                width += historyBean.width;

                if (width > maxWidth) {
                    HistoryBean.del(historyBean.id);
                }
            }
        }

        setData(text);
    }

    public void setData(String text) {
        HistoryBean.add(new HistoryBean(text));
        // Reloads from storage instead of editing the adapter's list, so entries removed through
        // HistoryBean.del also disappear.
        getView().getHistoryAdapter().setNewData(HistoryBean.getList(0));
    }

    public void getData(final String destination) {
        RecommendTravelsPostBean recommendTravelsPostBean = new RecommendTravelsPostBean();
        // Asks only for the first page of up to 50 matches.
        recommendTravelsPostBean.setLimit(50);
        recommendTravelsPostBean.setPage(1);
        recommendTravelsPostBean.destination = destination;
        HttpApi.getInstance().getService(NearbyService.class)
                .searchDestination(recommendTravelsPostBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<DestinationBean>>>(getActivity(),false,false) {
                    @Override
                    public void onNext(BaseData<BasePage<DestinationBean>> baseBean) {
                        super.onNext(baseBean);
                        // Drops the result when the presenter no longer has an activity, so the
                        // view is not touched afterwards.
                        if (DestinationPresenter.this.getActivity()==null)return;
                        DestinationPresenter.this.getView().setSearchData(baseBean.data.data,destination);
                    }
                });
    }
}
