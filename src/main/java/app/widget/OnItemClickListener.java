package app.widget;

/**
 * Banner page-tap listener: RollPagerView's own listener under the name the home screen uses.
 */
public interface OnItemClickListener extends com.jude.rollviewpager.OnItemClickListener {
}
