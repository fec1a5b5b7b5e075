/*
 * Base activity that gives subclasses shared plumbing. onCreate registers one inner receiver for
 * the actions getActions returns, onDestroy unregisters it, and the receiver forwards every
 * broadcast to the overridable onReceive. onContentChanged wires the back button after a layout is
 * set, and the title and text helpers read views that the subclass layout provides.
 */
package com.dorlaren.kala.common.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlaren.kala.R;

import java.util.ArrayList;
import java.util.List;

import lib.core.common.util.ToastUtils;

/**
 * Base of the app's screens: context fields, title bar (ab_title, ab_back), toasts, and a
 * receiver for the actions getActions() names, each handed to onReceive.
 */
public class MyBaseActivity extends AppCompatActivity {
    protected Context context = this;
    protected Activity mContext = this;
    protected Activity mActivity = this;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MyBaseActivity.this.onReceive(context, intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> actions = getActions();
        // An empty action list registers nothing; onDestroy repeats the same check to skip
        // unregistering.
        if (actions.isEmpty()) return;
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        // From API 33 a runtime receiver must declare an export flag; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // getActions is asked again here, so an override must return the same emptiness it
        // returned in onCreate, or unregisterReceiver sees a receiver that was never registered
        // and throws.
        if (!getActions().isEmpty()) unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs after each setContentView, so any layout holding ab_back gets a
        // click listener that finishes the screen; layouts without it are left alone.
        View back = findViewById(R.id.ab_back);
        if (back != null) back.setOnClickListener(v -> finish());
    }

    protected List<String> getActions() {
        return new ArrayList<>();
    }

    public void onReceive(Context context, Intent intent) {
    }

    /** Puts the title into the layout's ab_title TextView, or the window title when there is none. */
    public void initTitle(String title) {
        TextView titleView = findViewById(R.id.ab_title);
        if (titleView != null) titleView.setText(title);
        else setTitle(title);
    }

    public void setTitleText(String title) {
        initTitle(title);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(getViewText(view));
    }

    public String getViewText(TextView view) {
        // Trims surrounding whitespace, so isEmpty and hasSearchText treat "  " as empty.
        return view.getText().toString().trim();
    }

    public String getSearchText(EditText editText) {
        return getViewText(editText);
    }

    public boolean hasSearchText(EditText editText) {
        return !isEmpty(editText);
    }
}
