package com.dorlaren.kala.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Load-more footer of a SmartRefreshLayout: a spinner. It accepts the no-more-data state, which a
 * plain view as footer does not.
 */
public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(new ProgressBar(context), params);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return true;
    }
}
