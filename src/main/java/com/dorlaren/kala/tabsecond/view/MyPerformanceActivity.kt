/*
 * Hosts the performance screen by inflating its layout and adding a PerformanceFragment into
 * R.id.frameLayout in one fragment transaction.
 */
package com.dorlaren.kala.tabsecond.view

import android.os.Bundle
import com.dorlaren.kala.R
import com.dorlaren.kala.common.base.MyBaseActivity

class MyPerformanceActivity : MyBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_performance)
        supportFragmentManager.beginTransaction().add(R.id.frameLayout, PerformanceFragment()).commit()
    }
}
