// Stand-in of an AMap input tips query (com.amap.api.services.help).
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword, city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
