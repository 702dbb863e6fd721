/*
 * Holds one hot_words string, set either through the one-argument constructor or through the
 * setter after the empty constructor.
 */
package com.dorveza.wangxs.qiantu.bean;

public class HotWordEntity {

    private String hot_words;

    public HotWordEntity(){
    }

    public HotWordEntity(String hot_words){
        this.hot_words = hot_words;
    }

    public String getHot_words() {
        return hot_words;
    }

    public void setHot_words(String hot_words) {
        this.hot_words = hot_words;
    }
}
