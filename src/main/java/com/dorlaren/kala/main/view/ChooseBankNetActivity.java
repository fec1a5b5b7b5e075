/*
 * Branch picker: reads the province id, city id and bank name its starter put in the intent,
 * requests the matching branches, and returns the tapped branch's name and id.
 */
package com.dorlaren.kala.main.view;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dorlaren.kala.common.api.RequestClient;

/**
 * Picks a branch of the "bankName" bank in the "provinceId"/"cityId" city; returns "bankName" (the branch) and "bankId".
 */
public class ChooseBankNetActivity extends ChooseListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing id extras default to -1 and are sent as -1.
        load(RequestClient.getInstance().getBankBranchList(intent.getIntExtra("provinceId", -1),
                intent.getIntExtra("cityId", -1), intent.getStringExtra("bankName")), "bankName");
    }

    @Override
    protected void onChoose(JSONObject row) {
        Intent data = new Intent()
                .putExtra("bankName", row.getString("bankName"))
                .putExtra("bankId", row.getString("bankId"));
        setResult(RESULT_OK, data);
        finish();
    }
}
