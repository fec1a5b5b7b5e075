/*
 * Bank picker built on ChooseListActivity: loads the bank list, labels each row by its "bankName",
 * and finishes with that name as a RESULT_OK result.
 */
package com.dorlaren.kala.main.view;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dorlaren.kala.common.api.RequestClient;

/**
 * Picks a bank; returns "bankName".
 */
public class ChooseBankActivity extends ChooseListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load(RequestClient.getInstance().getBankList(), "bankName");
    }

    @Override
    protected void onChoose(JSONObject row) {
        // Finishes on the first tap; the caller reads "bankName" from the result intent.
        setResult(RESULT_OK, new Intent().putExtra("bankName", row.getString("bankName")));
        finish();
    }
}
