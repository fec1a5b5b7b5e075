package com.dorlaren.kala.tabthree.view

import android.os.Bundle
import com.dorlaren.kala.R
import com.dorlaren.kala.common.base.MyBaseActivity

/**
 * Hosts the team screen by inflating activity_team and adding a TeamFragment into
 * R.id.fragment_content in a single committed fragment transaction.
 */
class TeamActivity : MyBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team)
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_content, TeamFragment())
                .commit()
    }
}
