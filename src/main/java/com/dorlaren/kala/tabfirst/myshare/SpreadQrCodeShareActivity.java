/*
 * Screen with only the shared title-only layout, whose fixed title is set through initTitle after
 * the content view.
 */
package com.dorlaren.kala.tabfirst.myshare;

import android.os.Bundle;

import com.dorlaren.kala.R;
import com.dorlaren.kala.common.base.MyBaseActivity;

public class SpreadQrCodeShareActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        initTitle("我的分享");
    }
}
