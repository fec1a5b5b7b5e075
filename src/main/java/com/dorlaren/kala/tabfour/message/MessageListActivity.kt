/*
 * Hosts a message list for one message type, passing the type from its start intent into a
 * MyMessageByTypeFragment and using the given title as the screen title.
 */
package com.dorlaren.kala.tabfour.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorlaren.kala.R
import com.dorlaren.kala.common.base.MyBaseActivity
import com.dorlaren.kala.common.util.StatusBarUtil

class MessageListActivity : MyBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_list)
        StatusBarUtil.setColor(mActivity, resources.getColor(R.color.color_actionbar))
        setTitleText(intent.getStringExtra("title"))
        supportFragmentManager.beginTransaction().add(
            R.id.fragment_content,
            MyMessageByTypeFragment.newInstance(
                intent.getIntExtra("type", 0)
            )
        ).commit()
    }

    companion object {
        /**
         * Puts the type and title under the keys that onCreate reads back.
         */
        fun start(context: Context, type: Int, title: String) {
            val intent = Intent(context, MessageListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
