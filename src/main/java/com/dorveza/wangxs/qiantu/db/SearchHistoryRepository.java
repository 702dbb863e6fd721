/*
 * Supplies the search screen with two lists. The first is the stored search history, read as
 * LiveData straight from the Room DAO. The second is hot words fetched over the network, posted
 * into a MutableLiveData as SearchHistoryEntity items so both lists share one type. Inserts and
 * deletes are handed to AsyncTask so the DAO runs off the calling thread. Observers of the history
 * LiveData then see the change through Room's invalidation rather than through any value set here.
 */
package com.dorveza.wangxs.qiantu.db;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.bean.HotWordEntity;
import com.dorveza.wangxs.qiantu.http.FetchDataHandler;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryRepository {
    private LiveData<List<SearchHistoryEntity>> allHistorys;
    private MutableLiveData<List<SearchHistoryEntity>> hotWords;
    private SearchHistoryDao searchHistoryDao;
    private Callback handler;

    SearchHistoryRepository(Application application){
        searchHistoryDao = AppDatabase.getInstance(application).getSearchHistoryDao();
        allHistorys = searchHistoryDao.getAllHistory();
        hotWords = new MutableLiveData<>();
        // Callback for the hot-word request. The response is parsed as a JSON array of
        // HotWordEntity, and each hot word becomes one SearchHistoryEntity. postValue is used so
        // the list can be delivered from whichever thread runs the callback.
        handler = new FetchDataHandler(){
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                List<HotWordEntity> allHotWords = new ArrayList<>();
                allHotWords.addAll(JSON.parseArray(response,HotWordEntity.class));
                List<SearchHistoryEntity> list = new ArrayList<>();
                for(HotWordEntity entity:allHotWords){
                    list.add(new SearchHistoryEntity(entity.getHot_words()));
                }
                hotWords.postValue(list);
            }
        };
    }

    public MutableLiveData<List<SearchHistoryEntity>> getHotWords(){
        if(hotWords == null){
            hotWords = new MutableLiveData<>();
        }
        // A new request starts on every call while the same LiveData is returned, so later results
        // replace earlier ones for existing observers.
        fetchHotWords();
        return hotWords;
    }


    public LiveData<List<SearchHistoryEntity>> getAllHistorys(){
        return allHistorys;
    }

    public void insert(SearchHistoryEntity searchHistoryEntity){
        new insertAysncTask(searchHistoryDao).execute(searchHistoryEntity);
    }

    public void deleteAll(){
        new deleteAysncTask(searchHistoryDao).execute();
    }


    private static class insertAysncTask extends AsyncTask<SearchHistoryEntity,Void,Void> {

        private SearchHistoryDao searchHistoryDao;

        public insertAysncTask(SearchHistoryDao searchHistoryDao){
            this.searchHistoryDao = searchHistoryDao;
        }
        @Override
        protected Void doInBackground(SearchHistoryEntity... searchHistoryEntities) {
            // Only the first entity passed to execute is inserted.
            searchHistoryDao.insertHistory(searchHistoryEntities[0]);
            return null;
        }
    }

    private static class deleteAysncTask extends AsyncTask<Void,Void,Void> {

        private SearchHistoryDao searchHistoryDao;

        public deleteAysncTask(SearchHistoryDao searchHistoryDao){
            this.searchHistoryDao = searchHistoryDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            searchHistoryDao.deleteHistory();
            return null;
        }
    }

    private void fetchHotWords(){
        AppContext.getInstance().fetchHotWords(handler);
    }




}
