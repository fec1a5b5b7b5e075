// Stand-in for the basetools RoundImageView: a plain ImageView without corner clipping, not the real library.
package com.libray.basetools.view.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
