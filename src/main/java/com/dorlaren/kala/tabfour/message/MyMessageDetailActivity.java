/*
 * Opens the detail screen for one message. start puts the int id into the intent, and onCreate
 * reads it back. It sends the id as text inside a BodyId to getMessageDetail, then fills the title
 * bar and three text views from the Message that comes back.
 */
package com.dorlaren.kala.tabfour.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.common.api.ProgressSubscriber;
import com.dorlaren.kala.common.api.RequestClient;
import com.dorlaren.kala.common.base.MyBaseActivity;
import com.dorlaren.kala.tabfour.message.model.Message;
import com.dorlaren.kala.tabfour.model.body.BodyId;

/**
 * Shows one message, fetched by the "id" extra; the server marks it read.
 */
public class MyMessageDetailActivity extends MyBaseActivity {

    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, MyMessageDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // A missing extra falls back to 0, and that 0 is still sent. The int becomes text because
        // BodyId holds a String.
        String id = String.valueOf(getIntent().getIntExtra("id", 0));
        RequestClient.getInstance().getMessageDetail(new BodyId(id))
                .subscribe(new ProgressSubscriber<Message>(mActivity) {
                    @Override
                    public void onNext(Message message) {
                        // Runs only when the request delivers a Message, so the views stay as the
                        // layout left them until then. The title bar and tvTitle both show
                        // message.title.
                        initTitle(message.title);
                        ((TextView) findViewById(R.id.tvTitle)).setText(message.title);
                        ((TextView) findViewById(R.id.tvTime)).setText(message.createTime);
                        ((TextView) findViewById(R.id.tvContent)).setText(message.content);
                    }
                });
    }
}
