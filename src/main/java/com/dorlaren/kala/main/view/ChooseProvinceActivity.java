/*
 * Two-stage picker on one screen: the first tap stores a province and reloads the list with its
 * cities, the second tap returns both.
 */
package com.dorlaren.kala.main.view;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dorlaren.kala.common.api.RequestClient;

/**
 * Picks a province, then one of its cities; returns "provinceId", "cityId" and "name" (province and city).
 */
public class ChooseProvinceActivity extends ChooseListActivity {
    /**
     * Null until the first tap; once set, onChoose switches from the province stage to the city
     * stage.
     */
    private JSONObject province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load(RequestClient.getInstance().getProvinceList(), "name");
    }

    @Override
    protected void onChoose(JSONObject row) {
        if (province == null) {
            province = row;
            // load clears the province rows first, so the next tap indexes the city list.
            load(RequestClient.getInstance().getCityList(row.getIntValue("id")), "name");
            return;
        }
        // The name joins both with a space: province "A" and city "B" give "A B".
        Intent data = new Intent()
                .putExtra("provinceId", province.getIntValue("id"))
                .putExtra("cityId", row.getIntValue("id"))
                .putExtra("name", province.getString("name") + " " + row.getString("name"));
        setResult(RESULT_OK, data);
        finish();
    }
}
