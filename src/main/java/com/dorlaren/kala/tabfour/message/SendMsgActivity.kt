/*
 * Lets the user write a team message with a title and body and submit it, closing the screen after
 * the server accepts it.
 */
package com.dorlaren.kala.tabfour.message

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorlaren.kala.R
import com.dorlaren.kala.common.api.ProgressSubscriber
import com.dorlaren.kala.common.api.RequestClient
import com.dorlaren.kala.common.base.MyBaseActivity
import com.dorlaren.kala.tabfour.model.body.BodySendMsg

class SendMsgActivity : MyBaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_msg)
        setTitleText("发送团队消息申请")
        // The action bar's right view is reused as the submit button.
        findViewById<TextView>(R.id.ab_right).text = "提交"
        findViewById<TextView>(R.id.ab_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.ab_right).setOnClickListener {
            // Both fields are trimmed, so input made only of spaces counts as empty and is
            // rejected with a toast before any request.
            val title = findViewById<EditText>(R.id.etTitle).text.toString().trim()
            val content = findViewById<EditText>(R.id.etContent).text.toString().trim()
            if (title.isEmpty()){
                showToast("请输入标题")
                return@setOnClickListener
            }
            if (content.isEmpty()){
                showToast("请输入正文")
                return@setOnClickListener
            }
            submitMessage(title,content)
        }
    }

    /**
     * Sends the title and body as one BodySendMsg. The success toast is shown and the activity
     * closes only in onNext, so the screen stays open with its text if the request does not
     * succeed.
     */
    private fun submitMessage(title: String, content: String) {
        val requestClient = RequestClient.getInstance()
        val bodySendMsg = BodySendMsg(title, content)
        requestClient.sendTeamMsg(bodySendMsg).subscribe(object : ProgressSubscriber<Any>(mActivity) {
            override fun onNext(t: Any) {
                showToast("发送成功")
                finish()
            }
        })
    }
}
