/*
 * Exposes search history and hot words to the UI through AndroidViewModel, so the data outlives
 * configuration changes. The constructor builds its own repository and calls getHotWords once,
 * which starts the hot-word request as soon as the ViewModel is created. Later getHotWords calls
 * here only return that same LiveData. Inserts and deletes pass straight to the repository.
 */
package com.dorveza.wangxs.qiantu.db;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import java.util.List;

public class SearchHistoryViewModel extends AndroidViewModel {
    private SearchHistoryRepository searchHistoryRepository;
    private LiveData<List<SearchHistoryEntity>> allHistory;
    private MutableLiveData<List<SearchHistoryEntity>> hotWords;

    public SearchHistoryViewModel(@NonNull Application application) {
        super(application);
        searchHistoryRepository = new SearchHistoryRepository(application);
        allHistory = searchHistoryRepository.getAllHistorys();
        hotWords = searchHistoryRepository.getHotWords();
    }

    public LiveData<List<SearchHistoryEntity>> getAllHistory() {
        return allHistory;
    }

    public void insert(SearchHistoryEntity searchHistoryEntity) {
        searchHistoryRepository.insert(searchHistoryEntity);
    }

    public void deleteAll() {
        searchHistoryRepository.deleteAll();
    }

    public MutableLiveData<List<SearchHistoryEntity>> getHotWords() {
        return hotWords;
    }
}
