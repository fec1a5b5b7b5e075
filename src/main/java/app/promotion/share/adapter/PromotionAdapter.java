/*
 * Shows promotion rows in a recycler list: each row's caption and a strip of square pictures built
 * at bind time. createViewHolder always returns a PromotionHolder, whose bind rebuilds the picture
 * strip for the item it receives.
 */
package app.promotion.share.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfirst.model.ProductPromotionBean;

import app.core.util.ImageLoader;
import baselib.adapter.OnItemClickListener;
import common.ui.base.adapter.BaseRecyclerAdapter;
import common.ui.base.adapter.BaseViewHolder;

/**
 * Promotion rows: the caption and the pictures.
 */
public class PromotionAdapter extends BaseRecyclerAdapter<ProductPromotionBean> {

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new PromotionHolder(context, parent);
    }

    static class PromotionHolder extends BaseViewHolder<ProductPromotionBean> {
        private final TextView tvContent;
        private final LinearLayout llPics;

        PromotionHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_promotion);
            tvContent = itemView.findViewById(R.id.tvContent);
            llPics = itemView.findViewById(R.id.llPics);
        }

        @Override
        public void bind(ProductPromotionBean data, int position, OnItemClickListener<?> listener) {
            tvContent.setText(data.content);
            // Holders are reused for other rows, so the previous row's pictures are cleared before
            // this row's are added.
            llPics.removeAllViews();
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.promotion_pic_size);
            // picUrlList must be non-null; an empty list leaves the strip empty.
            for (String url : data.picUrlList) {
                ImageView iv = new ImageView(getContext());
                // Each picture is a square sized by the promotion_pic_size dimension, in pixels.
                llPics.addView(iv, new LinearLayout.LayoutParams(size, size));
                ImageLoader.load(url, iv);
            }
        }
    }
}
