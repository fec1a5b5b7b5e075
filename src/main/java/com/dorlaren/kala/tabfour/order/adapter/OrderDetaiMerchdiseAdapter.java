/*
 * Feeds an order's goods rows to a ListView, filling each row from one ShoppingCard. The picture
 * goes through ImageLoader. The name is shown as given, the price after a ¥ sign and the quantity
 * after an x. The strings are joined as received, so a null price shows as ¥null.
 */
package com.dorlaren.kala.tabfour.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfour.model.ShoppingCard;

import app.core.util.ImageLoader;
import common.ui.base.adapter.BaseListAdapter;

/**
 * Goods rows of a merchandise order: picture, name, price and quantity.
 */
public class OrderDetaiMerchdiseAdapter extends BaseListAdapter<ShoppingCard> {
    /**
     * Stores the context, which getView uses to inflate rows.
     */
    public OrderDetaiMerchdiseAdapter(Context context, OnShoppingCardListener listener) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no reused row is given. All four fields are set on every call, so a
        // reused row shows only the current item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_detail_merchdise_item, parent, false);
        }
        ShoppingCard item = getItem(position);
        // Loading the picture is left to ImageLoader, which gets the address text and the target
        // ImageView.
        ImageLoader.load(item.productPic, (ImageView) convertView.findViewById(R.id.ivProduct));
        ((TextView) convertView.findViewById(R.id.tvShopName)).setText(item.productName);
        ((TextView) convertView.findViewById(R.id.tvShopPrice)).setText("¥" + item.productPrice);
        ((TextView) convertView.findViewById(R.id.tvShopNum)).setText("x" + item.productBuyNum);
        return convertView;
    }

    /**
     * Callback that names a goods row and a shouldIncrement flag.
     */
    public interface OnShoppingCardListener {
        void onShoppingCardChanged(ShoppingCard shoppingCard, boolean shouldIncrement);
    }
}
