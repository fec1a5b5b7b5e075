// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn): the service screen is not part of
// this build, so opening it does nothing; not the real library.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
