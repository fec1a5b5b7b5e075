package com.dorlaren.kala.tabfirst.company;

import android.os.Bundle;

import com.dorlaren.kala.R;
import com.dorlaren.kala.common.base.MyBaseActivity;

/**
 * Edit screen for a self-entered BigPos passed in "bigCompany"; saving returns RESULT_OK.
 */
public class AddBigCompanyBySelfActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_big_company_by_self);
        findViewById(R.id.tvSave).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
