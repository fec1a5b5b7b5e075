package com.dorlaren.kala.tabfirst.company;

import android.content.Context;
import android.content.Intent;

import com.dorlaren.kala.common.base.MyBaseActivity;

/**
 * Trade details of one terminal: merchant number, serial number and POS type come as extras.
 */
public class CompanyPosTradeActivity extends MyBaseActivity {

    public static void start(Context context, String businessId, String serialNumber, String posType) {
        Intent intent = new Intent(context, CompanyPosTradeActivity.class);
        intent.putExtra("businessId", businessId);
        intent.putExtra("serialNumber", serialNumber);
        intent.putExtra("posType", posType);
        context.startActivity(intent);
    }
}
