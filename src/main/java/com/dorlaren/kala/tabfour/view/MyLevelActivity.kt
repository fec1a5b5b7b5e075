/*
 * A two-page level screen built on view binding: a ViewPager holds LevelVFragment at index 0 and
 * LevelMFragment at index 1. The ab_right button switches between a dark header for page 0 and a
 * light header for page 1, and it moves the pager to match. The lightMode flag records which style
 * the next tap replaces. Swiping changes only the ab_right icon, so the header colors change only
 * through the button.
 */
package com.dorlaren.kala.tabfour.view

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.mylevel.LevelMFragment
import app.mylevel.LevelVFragment
import com.dorlaren.kala.R
import com.dorlaren.kala.common.base.MyBaseVBActivity
import com.gyf.immersionbar.ImmersionBar
import com.dorlaren.kala.common.adapter.TabPagerAdapter
import app.databinding.ActivityMyLevelBinding
import kotlinx.android.synthetic.main.activity_my_level.*

/**
 *  我的等级页面
 */
class MyLevelActivity : MyBaseVBActivity<ActivityMyLevelBinding>(){
    // True while the dark #131314 header set in initViews is showing. A tap with true applies the
    // light style and page 1, and then the flag flips to false.
    private var lightMode: Boolean = true
    // One empty title per page; its size of two matches the two fragments from createFragments.
    var titles : Array<String> = arrayOf("","")

    override fun inflateBinding(): ActivityMyLevelBinding {
        return ActivityMyLevelBinding.inflate(layoutInflater);
    }

    override fun initViews() {
        // Starts in the dark style with light status bar text, matching page 0, which the pager
        // shows first.
        ImmersionBar.with(this)
            .statusBarColor("#131314")
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init()

        val vBinding = getBinding();

        vBinding.abTitle.text = "我的等级"

        ab_right.setOnClickListener {
            // With lightMode false, the light style is current, so this restores the white back
            // icon, white title, dark bars and page 0.
            if (!lightMode) {
                ab_back.setImageResource(R.mipmap.back_white)
                ab_title.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                ImmersionBar.with(this)
                    .statusBarColor("#131314")
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .init()
                layout_ab.setBackgroundColor(Color.parseColor("#131314"))
                ab_right.setImageResource(R.mipmap.icon_level_mlevel)
                vBinding.viewPager.setCurrentItem(0, true);
            } else {
                ab_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_22))
                ab_back.setImageResource(R.mipmap.back)
                ImmersionBar.with(this)
                    .statusBarColor("#f8f8f8")
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init()
                layout_ab.setBackgroundColor(Color.parseColor("#f8f8f8"))
                ab_right.setImageResource(R.mipmap.icon_level_vlevel)
                vBinding.viewPager.setCurrentItem(1, true);
            }

            lightMode = !lightMode;
        }

        // 显示等级图标
        vBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Keeps the ab_right icon in step with the page after a swipe: page 1 shows
            // icon_level_vlevel, and any other page shows icon_level_mlevel.
            override fun onPageSelected(position: Int) {
                if(position == 1){
                    ab_right.setImageResource(R.mipmap.icon_level_vlevel)
                }else{
                    ab_right.setImageResource(R.mipmap.icon_level_mlevel)
                }
            }
        })
        // The adapter pairs titles with the fragments by position.
        vBinding.viewPager.adapter = TabPagerAdapter(supportFragmentManager,titles, createFragments())
    }

    // List order sets the page indices 0 and 1, which the toggle and the page listener rely on.
    private fun createFragments(): List<Fragment> {
        val fragments: ArrayList<Fragment> = ArrayList()
        fragments.add(LevelVFragment())
        fragments.add(LevelMFragment())

        return fragments
    }

}
