/*
 * Feeds a ViewPager one page per banner entry. Each page is a center-cropped ImageView that fills
 * the pager and shows the entry's bigPicture through ImageLoader. setData swaps the adapter's own
 * list and refreshes the pager. instantiateItem returns the view itself as the page key, so
 * destroyItem can remove it directly and isViewFromObject compares by identity.
 */
package app.core.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorlaren.kala.tabfirst.model.HomeBean;

import java.util.ArrayList;
import java.util.List;

import app.core.util.ImageLoader;

/**
 * One page per banner picture, each loaded into an ImageView.
 */
public class BannerAdapter extends PagerAdapter {
    private final Context context;
    private final List<HomeBean.PicBean> data = new ArrayList<>();

    public BannerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HomeBean.PicBean> list) {
        // The entries are copied, so later changes to the caller's list reach the pages only
        // through another setData call.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(data.get(position).bigPicture, imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
