// Stand-in of the AMap input tips (com.amap.api.services.help), a server that can't be had: the places of stubserver.Places
// whose name or address holds the typed text, in the query's city when it limits to it.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.ServiceCall;

import java.util.ArrayList;
import java.util.List;

import stubserver.Places;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        for (Places.Place p : ServiceCall.find(query.keyword, query.cityLimit ? query.city : null)) tips.add(new Tip(p));
        ServiceCall.answer(() -> {
            if (listener != null) listener.onGetInputtips(tips, ServiceCall.OK);
        });
    }
}
