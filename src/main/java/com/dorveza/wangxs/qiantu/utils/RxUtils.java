/*
 * Turns taps on a View into an RxJava stream that emits 1 per click and drops further clicks for
 * one second after each one it passes on. Subscribing installs a click listener, and disposing the
 * subscription removes it.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.support.annotation.NonNull;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.util.concurrent.TimeUnit;

public class RxUtils {
    public static Observable<Integer> clickView(@NonNull View v) {
        checkNoNull(v);
        // throttleFirst passes only the first click in each 1000 ms window: taps at 0, 400 and
        // 1200 ms yield emissions at 0 and 1200.
        return Observable.create(new ViewClickOnSubscribe(v)).throttleFirst(1000, TimeUnit.MILLISECONDS);
    }

    private static <T> void checkNoNull(T data) {
        if (data == null) throw new NullPointerException("generic value here is null");
    }

    private static class ViewClickOnSubscribe implements ObservableOnSubscribe<Integer> {
        private View view;

        public ViewClickOnSubscribe(View view) {
            this.view = view;
        }

        @Override
        public void subscribe(@NonNull final ObservableEmitter<Integer> emitter) throws Exception {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(1);
                    }
                }
            };
            // This replaces any click listener already set on the view.
            view.setOnClickListener(listener);
            emitter.setCancellable(new Cancellable() {
                @Override
                public void cancel() throws Exception {
                    view.setOnClickListener(null);
                }
            });
        }
    }

}
