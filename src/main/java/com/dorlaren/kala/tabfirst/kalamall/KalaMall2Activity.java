/*
 * Screen with only the shared title-only layout, given through initTitle the same fixed title as
 * KalaMallTestActivity.
 */
package com.dorlaren.kala.tabfirst.kalamall;

import android.os.Bundle;

import com.dorlaren.kala.R;
import com.dorlaren.kala.common.base.MyBaseActivity;

public class KalaMall2Activity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        initTitle("众包商城");
    }
}
