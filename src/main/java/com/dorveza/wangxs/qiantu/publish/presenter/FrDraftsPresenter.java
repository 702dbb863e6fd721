/*
 * Loads drafts from CommWorksBean2 storage into the view as soon as the presenter is built, and
 * again on each httpList call.
 */
package com.dorveza.wangxs.qiantu.publish.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean2;

public class FrDraftsPresenter extends RxPresenter<FrDraftsContract.IView>
        implements FrDraftsContract.IPresenter<FrDraftsContract.IView> {

    public FrDraftsPresenter(FrDraftsContract.IView view) {
        super(view);
        httpList();
    }

    @Override
    public void httpList() {
        // Type 0 loads getList(false) and type 1 loads getList(true). Any other type leaves the
        // view unchanged.
        switch (getView().getType()) {
            case 0:
                getView().showListView(CommWorksBean2.getList(false));
                break;
            case 1:
                getView().showListView(CommWorksBean2.getList(true));
                break;
        }
    }
}
