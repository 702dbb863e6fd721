/*
 * Runs searches for three content types, 1, 2 and 3, each paged independently with its own current
 * page and total page count. httpPagerList(isMore, type) loads one type, and httpPagerList(isMore)
 * fires all three at once. Each result reaches the view separately, tagged with its type. A
 * load-more first advances that type's page index, then sends the request, and rolls the index
 * back if the request fails. When no further page exists, or a request fails, the view receives
 * null with a total of 0. findText is read while each request is built.
 */
package com.dorveza.wangxs.qiantu.find.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.FindService;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FindPresenter extends RxPresenter<FindContract.IView> implements FindContract.IPresenter<FindContract.IView> {

    /**
     * Copied into each request as it is built, so a change only affects later requests.
     */
    public String findText;
    /**
     * Set to false by a single-type load and to true by the all-types search.
     */
    public boolean isSearch;
    /**
     * Current page for types 1, 2 and 3; this is set to 1 on refresh and advanced before a
     * load-more request is sent.
     */
    private int pageIndex1;
    private int pageIndex2;
    private int pageIndex3;
    /**
     * Total pages last reported for each type. They start at 0, so a load-more before any
     * successful load sends nothing; a value of -1 also blocks load-more.
     */
    private int pageCount1;
    private int pageCount2;
    private int pageCount3;

    public FindPresenter(FindContract.IView mView) {
        super(mView);
    }

    /**
     * Loads only the given type; a type other than 1, 2 or 3 does nothing.
     */
    public void httpPagerList(boolean isMore, int type) {
        isSearch = false;
        if (type == 1) {
            httpPhoto(isMore);
        } else if (type == 2) {
            httpTravels(isMore);
        } else if (type == 3) {
            httpPhotographer(isMore);
        }
    }

    @Override
    public void httpPagerList(boolean isMore) {
        isSearch = true;
        httpPhoto(isMore);
        httpTravels(isMore);
        httpPhotographer(isMore);
    }

    /**
     * Requests one page of type 3. The index is advanced before the request and undone if the
     * request fails.
     */
    public void httpPhotographer(boolean isMore) {
        RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        bean.search = findText;
        bean.type = 3;
        if (isMore) {
            // Example: pageIndex3 2 and pageCount3 3 give 3 <= 3, so page 3 is requested. On the
            // next call 4 <= 3 fails, so no request is sent.
            if (pageCount3 != -1 && pageIndex3 + 1 <= pageCount3) {
                pageIndex3++;
            } else {
                // Nothing further to load: the view gets null with a total of 0, and no request is
                // made.
                mView.get().showListView(null, isMore, 3, 0);
                return;
            }
        } else {
            // Refresh always restarts at page one; pageCount3 keeps its old value until the
            // response arrives.
            pageIndex3 = 1;
        }
        bean.setPage(pageIndex3);
        HttpApi.getInstance()
                .getService(FindService.class)
                .getFindPhotographer(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<UserBean>>>(getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<UserBean>> data) {
                        super.onNext(data);
                        // The activity is gone, so the result is dropped and pageCount3 is left
                        // unchanged.
                        if (getActivity() == null) {
                            return;
                        }
                        // totalPages becomes the bound that the next load-more checks.
                        pageCount3 = data.data.totalPages;
                        mView.get().showListView(data.data.data, isMore, 3, pageCount3);
                    }

                    @Override
                    public void onHandleError(BaseData<BasePage<UserBean>> data) {
                        super.onHandleError(data);
                        // Undoes the advance made above so the same page is asked for on the next
                        // load-more.
                        if (isMore) {
                            pageIndex3--;
                        }
                        mView.get().showListView(null, isMore, 3, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The rollback runs before the activity check, so the index is restored
                        // even when no view is updated.
                        if (isMore) {
                            pageIndex3--;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        mView.get().showListView(null, isMore, 3, 0);
                    }
                });
    }

    /**
     * Same paging as httpPhotographer, applied to type 2 with pageIndex2 and pageCount2.
     */
    public void httpTravels(boolean isMore) {
        RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        bean.search = findText;
        bean.type = 2;
        if (isMore) {
            // Load-more is allowed only while the next page is within the last reported total.
            if (pageCount2 != -1 && pageIndex2 + 1 <= pageCount2) {
                pageIndex2++;
            } else {
                mView.get().showListView(null, isMore, 2, 0);
                return;
            }
        } else {
            pageIndex2 = 1;
        }
        bean.setPage(pageIndex2);
        HttpApi.getInstance()
                .getService(FindService.class)
                .getFindTravels(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<RecommendTravelsBean>>>(getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<RecommendTravelsBean>> data) {
                        super.onNext(data);
                        if (getActivity() == null) {
                            return;
                        }
                        // Stores the server's total for type 2 before handing the page to the
                        // view.
                        pageCount2 = data.data.totalPages;
                        mView.get().showListView(data.data.data, isMore, 2, pageCount2);
                    }

                    @Override
                    public void onHandleError(BaseData<BasePage<RecommendTravelsBean>> data) {
                        super.onHandleError(data);
                        if (isMore) {
                            // A failed load-more steps pageIndex2 back so that page can be
                            // retried.
                            pageIndex2--;
                        }
                        mView.get().showListView(null, isMore, 2, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isMore) {
                            pageIndex2--;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        mView.get().showListView(null, isMore, 2, 0);
                    }
                });
    }

    /**
     * Same paging as the other two methods, applied to type 1 with pageIndex1 and pageCount1.
     */
    public void httpPhoto(boolean isMore) {
        RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        bean.search = findText;
        bean.type = 1;
        if (isMore) {
            if (pageCount1 != -1 && pageIndex1 + 1 <= pageCount1) {
                pageIndex1++;
            } else {
                mView.get().showListView(null, isMore, 1, 0);
                return;
            }
        } else {
            // Refresh starts type 1 again from page one.
            pageIndex1 = 1;
        }
        bean.setPage(pageIndex1);
        HttpApi.getInstance()
                .getService(FindService.class)
                .getFindPhotos(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CommWorksBean>>>(getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<CommWorksBean>> data) {
                        super.onNext(data);
                        if (getActivity() == null) {
                            return;
                        }
                        // A later load-more on type 1 compares against this total.
                        pageCount1 = data.data.totalPages;
                        mView.get().showListView(data.data.data, isMore, 1, pageCount1);
                    }

                    @Override
                    public void onHandleError(BaseData<BasePage<CommWorksBean>> data) {
                        super.onHandleError(data);
                        if (isMore) {
                            pageIndex1--;
                        }
                        mView.get().showListView(null, isMore, 1, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isMore) {
                            // Restores pageIndex1 even if the activity is already gone.
                            pageIndex1--;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        mView.get().showListView(null, isMore, 1, 0);
                    }
                });
    }
}
