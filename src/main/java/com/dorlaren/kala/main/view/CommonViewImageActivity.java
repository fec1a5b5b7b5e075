/*
 * Shows a remote image in a titled screen: start packs the title and image url as extras, and
 * onCreate sets the title through initTitle and hands the url and the ivImage view to ImageLoader.
 */
package com.dorlaren.kala.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorlaren.kala.R;
import com.dorlaren.kala.common.base.MyBaseActivity;

import app.core.util.ImageLoader;

/**
 * Shows the picture at the image url under the given title.
 */
public class CommonViewImageActivity extends MyBaseActivity {

    public static void start(Context context, String title, String imageUrl) {
        Intent intent = new Intent(context, CommonViewImageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_view_image);
        initTitle(getIntent().getStringExtra("title"));
        ImageLoader.load(getIntent().getStringExtra("imageUrl"), findViewById(R.id.ivImage));
    }
}
