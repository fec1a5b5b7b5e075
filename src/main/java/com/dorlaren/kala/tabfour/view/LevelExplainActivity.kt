/*
 * Shows the static level explanation layout under the title bar text "等级说明", with no other logic.
 */
package com.dorlaren.kala.tabfour.view

import android.os.Bundle
import com.dorlaren.kala.R
import com.dorlaren.kala.common.base.MyBaseActivity

/**
 *  等级说明页面
 */
class LevelExplainActivity : MyBaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_level_explain)
        initTitle("等级说明")
    }
}
