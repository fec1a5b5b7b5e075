/*
 * Screen with only the shared title-only layout, whose fixed title is set through initTitle after
 * the content view.
 */
package com.dorlaren.kala.tabfirst.urgentattention;

import android.os.Bundle;

import com.dorlaren.kala.R;
import com.dorlaren.kala.common.base.MyBaseActivity;

public class UrgentAttentionActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        initTitle("紧急关注");
    }
}
