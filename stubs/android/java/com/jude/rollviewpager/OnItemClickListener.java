// Stand-in for RollViewPager (com.jude:rollviewpager): its page-tap listener, not the real library.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
