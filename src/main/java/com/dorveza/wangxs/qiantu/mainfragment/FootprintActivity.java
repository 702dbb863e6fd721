/*
 * Hosts a FootPrintFragment in the shared fragment_to_activity layout, filling its
 * linear_container.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.main.FootPrintFragment;

public class FootprintActivity extends BaseNewActivity {
    @Override
    protected void setupView() {
        // Both extras go into this activity's own intent before the fragment transaction is
        // committed, so they are already set when the fragment attaches.
        getIntent().putExtra("type",1);
        getIntent().putExtra("intent_bool",true);
        getSupportFragmentManager().beginTransaction().replace(R.id.linear_container,new FootPrintFragment(),null).commit();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_to_activity;
    }
}
