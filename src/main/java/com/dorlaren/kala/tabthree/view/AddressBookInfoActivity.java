/*
 * Displays one team member. start puts the TeamMember into the intent as a Serializable extra.
 * onCreate reads it back and writes the name into the title bar, and the name, mobile, trade
 * amount and join time into four text views.
 */
package com.dorlaren.kala.tabthree.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.common.base.MyBaseActivity;
import com.dorlaren.kala.tabthree.model.TeamMember;

/**
 * Shows the team member passed in the "member" extra.
 */
public class AddressBookInfoActivity extends MyBaseActivity {

    public static void start(Context context, TeamMember member) {
        Intent intent = new Intent(context, AddressBookInfoActivity.class);
        // Stored under the key "member", which onCreate reads with getSerializableExtra.
        intent.putExtra("member", member);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_info);
        // Needs the "member" extra exactly as start sets it, since the fields below are read from
        // it directly.
        TeamMember member = (TeamMember) getIntent().getSerializableExtra("member");
        initTitle(member.name);
        ((TextView) findViewById(R.id.tvName)).setText(member.name);
        ((TextView) findViewById(R.id.tvMobile)).setText(member.mobile);
        ((TextView) findViewById(R.id.tvTradeAmount)).setText(member.tradeAmount);
        ((TextView) findViewById(R.id.tvJoinTime)).setText(member.joinTime);
    }
}
