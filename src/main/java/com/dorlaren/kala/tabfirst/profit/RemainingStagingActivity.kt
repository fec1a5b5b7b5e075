/*
 * Hosts two RemainingStagingFragment pages, at index 0 and 1, in a ViewPager with custom tab
 * labels, plus a date range dialog that filters both pages. Tab taps and page swipes both go
 * through applyTabStyle, so the highlighted label matches the visible page. The chosen range is
 * pushed into both fragments through fragmentList, which createFragments fills. Because new
 * fragments are built with date, date must be assigned before createFragments runs.
 */
package com.dorlaren.kala.tabfirst.profit

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hjq.shape.view.ShapeView
import com.dorlaren.kala.R
import com.dorlaren.kala.common.adapter.TabPagerAdapter
import com.dorlaren.kala.common.base.MyBaseActivity
import app.ui.dialog.DateRangePickerDialog
import app.staging.RemainingStagingFragment
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_remaining_staging.*

class RemainingStagingActivity : MyBaseActivity() {

    // Start value handed to newly created fragments. onCreate sets it to empty before
    // createFragments reads it; reading a lateinit before it is assigned throws.
    private lateinit var date: String
    private fun createFragments(): MutableList<Fragment> {
        val fragments = mutableListOf<Fragment>()
        // Indices 0 and 1 match the two tabs and the branches in onPageSelected.
        for (i in 0..1) {
            // A recreated screen keeps the pages the pager restored, so a date range reaches them.
            fragments.add(
                supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$i") ?: RemainingStagingFragment.newInstance(
                    i, date
                )
            )
        }
        // Kept so the date callback reaches the same instances the pager shows, including restored
        // ones.
        fragmentList = fragments
        return fragments
    }

    // The date callback casts entries 0 and 1 to RemainingStagingFragment. The list is assigned
    // inside onCreate when the adapter is set, which is before any click can open the dialog.
    private lateinit var fragmentList: List<Fragment>

    // The selected pair comes first: it gets blue text and a visible shape, while the other gets
    // gray text and its shape removed from layout.
    private fun applyTabStyle(
        selectedView: TextView,
        unSelectedView: TextView,
        selectedSv: ShapeView,
        unSelectedSv: ShapeView
    ) {
        selectedView.setTextColor(resources.getColor(R.color.blue))
        unSelectedView.setTextColor(resources.getColor(R.color.gray9))
        selectedSv.setVisibility(View.VISIBLE)
        unSelectedSv.setVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remaining_staging)

        ImmersionBar.with(this).init()
        initTitle("")
        date = ""

        // 创建日期选择器并设置属性
        val dateSelected : (String, String) -> Unit = { startTime, endTime ->
            val formattedDate = if (startTime.isEmpty()) {
                ""
            } else {
                "$startTime$endTime"
            }
            tvDate.text = formattedDate
            (fragmentList[0] as RemainingStagingFragment).setDateRange(startTime, endTime)
            (fragmentList[1] as RemainingStagingFragment).setDateRange(startTime, endTime)
        }
        val datePicker = DateRangePickerDialog(
            this,
            callback = dateSelected
        )


        tvLabelLeft.setOnClickListener {
            applyTabStyle(tvLabelLeft, tvLabelRight, svLeft, svRight)
            viewPager.setCurrentItem(0, true)
        }

        tvLabelRight.setOnClickListener {
            applyTabStyle(tvLabelRight, tvLabelLeft, svRight, svLeft)
            viewPager.setCurrentItem(1, true)
        }

        llDate.setOnClickListener {
            // The check stops an already open dialog from being shown again. The arrow points up
            // on open and is turned back down by the dismiss listener.
            if (!datePicker.isShowing) {
                datePicker.show()
                ivArrow.setImageResource(R.mipmap.arrow_up)
            }
        }
        datePicker.setOnDismissListener {
            ivArrow.setImageResource(R.mipmap.arrow_down)
        }

        // No titles are passed, because the tab labels are the separate tvLabelLeft and
        // tvLabelRight views.
        viewPager.adapter =
            TabPagerAdapter(supportFragmentManager, arrayOf(), createFragments())
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the tab style in step when the user swipes instead of tapping. Positions other
            // than 0 and 1 are only logged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        applyTabStyle(tvLabelLeft, tvLabelRight, svLeft, svRight)
                    }

                    1 -> {
                        applyTabStyle(tvLabelRight, tvLabelLeft, svRight, svLeft)
                    }

                    else -> {
                        runCatching {
                            Log.e("lll", "viewPager 滑动下标越界")
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }
}
