// Working replacement of the Banner 1.4 library (com.youth.banner) for this app.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
