/*
 * Shows the user's V-level screen: a banner of level cards and, beneath it, a list of the items
 * for the selected level. initView creates the adapters and the banner and starts the request.
 * When the MyLevelBean arrives, onNext builds one card per vLevel.allLevelInfo entry and marks
 * each card as current, passed or not yet reached. It also loads the current level's items and
 * scrolls the banner to that card. After that, each page change swaps the item list to the
 * matching allLevelInfo entry, because banner positions and allLevelInfo indexes line up one to
 * one.
 */
package app.mylevel

import com.dorlaren.kala.common.api.ProgressSubscriber
import com.dorlaren.kala.common.api.RequestClient
import com.dorlaren.kala.tabfirst.activity.HomeActivityAreaActivity
import com.dorlaren.kala.tabfirst.kalamall.KalaMall2Activity
import com.dorlaren.kala.tabfirst.model.body.BodyLevelData
import com.dorlaren.kala.tabfirst.myshare.SpreadQrCodeShareActivity
import com.dorlaren.kala.tabfour.model.LeveLBean
import com.dorlaren.kala.tabfour.model.MyLevelBean
import com.youth.banner.listener.OnPageChangeListener
import app.tabfour.level.LevelAdapter
import app.tabfour.level.LevelBannerAdapter
import app.databinding.FragmentLevelVBinding
import app.ui.base.BaseBindingFragment
import app.ui.widget.ConfirmDialog

/**
 * App我的等级
 */
class LevelVFragment : BaseBindingFragment<FragmentLevelVBinding>() {

    /**
     * Both adapters are assigned in initView and used by onNext and the page listener, so they
     * must exist before a response is handled.
     */
    private lateinit var levelAdapter: LevelBannerAdapter
    private lateinit var itemAdapter: LevelAdapter
    /**
     * Holds one card per allLevelInfo entry, in the same order, and is handed to the banner
     * adapter in initView.
     */
    private val levelItems: MutableList<LeveLBean> = mutableListOf()
    private val otherItems: MutableList<LeveLBean> = mutableListOf()

    /**
     * Stays null until the first response, and onNext reads it with !! right after assigning it.
     */
    private var mBean: MyLevelBean? = null

    private fun loadLevelData(levelType: String) {
        val body = BodyLevelData(levelType)
        RequestClient.getInstance()
            .getMyLevelData(body)
            .subscribe(object : ProgressSubscriber<MyLevelBean>(mContext, true) {
                override fun onNext(t: MyLevelBean) {
                    mBean = t
                    val infoList = mBean!!.vLevel.allLevelInfo
                    // The last LeveLBean argument is a state code: "1" for the entry whose name
                    // matches currentLevelName, "2" for indexes below currentLevelId and "3"
                    // otherwise. With currentLevelId 3 and the name matching at index 2, indexes 0
                    // and 1 get "2" with ids 1 and 2, index 2 gets "1", and indexes 3 and up get
                    // "3".
                    for ((index, info) in infoList.withIndex()) {
                        // 数据源计算处理
                        if (info.level == mBean!!.vLevel.currentLevelName) {
                            levelItems.add(
                                LeveLBean(
                                    mBean!!.vLevel.currentLevelName,
                                    mBean!!.vLevel.currentLevelId,
                                    mBean!!.vLevel.nextLevelName,
                                    mBean!!.vLevel.progressBar,
                                    mBean!!.vLevel.updateTime,
                                    "1"
                                )
                            )
                            itemAdapter.setList(info.data)
                            // Jumps straight to the current level's card without animation, while
                            // the line above fills the item list with that level's data.
                            binding.banner.setCurrentItem(index, false)
                        } else {
                            // Non-current cards get id index + 1, so their ids are 1-based
                            // positions, and the raw index is compared with currentLevelId to
                            // choose passed or upcoming.
                            if (index < mBean!!.vLevel.currentLevelId) {
                                levelItems.add(
                                    LeveLBean(
                                        "",
                                        index + 1,
                                        "",
                                        mBean!!.vLevel.progressBar,
                                        mBean!!.vLevel.updateTime,
                                        "2"
                                    )
                                )
                            } else {
                                levelItems.add(
                                    LeveLBean(
                                        "",
                                        index + 1,
                                        "",
                                        mBean!!.vLevel.progressBar,
                                        mBean!!.vLevel.updateTime,
                                        "3"
                                    )
                                )
                            }
                        }
                    }
                    binding.tvV.setText(mBean!!.vLevel.message)

                    // Refreshes the banner cards from the list filled above.
                    levelAdapter.setDatas(levelItems)
                }
            })
    }


    override fun createBinding(): FragmentLevelVBinding = FragmentLevelVBinding.inflate(layoutInflater)

    override fun initView() {
        // The request starts before the adapters below are created, and onNext relies on them
        // already being assigned when it runs.
        loadLevelData("")

        levelAdapter = LevelBannerAdapter(levelItems)

        itemAdapter = LevelAdapter()
        binding.recyclerViewItem.adapter = itemAdapter

        // Passing false turns off looping, so a banner position equals the index into levelItems
        // and allLevelInfo.
        binding.banner.setAdapter(levelAdapter, false)
        binding.banner.setBannerGalleryEffect(20, 20, 0, 0.8f)
        // Ties the banner to this fragment's lifecycle.
        binding.banner.addBannerLifecycleObserver(this)

        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Uses the page position directly as the allLevelInfo index, which matches because
                // onNext adds exactly one card per entry.
                itemAdapter.setList(mBean!!.vLevel.allLevelInfo[position].data)
            }

        })

        binding.llMall.setOnClickListener {
            openActivity(KalaMall2Activity::class.java)
        }
        binding.llShare.setOnClickListener {
            openActivity(SpreadQrCodeShareActivity::class.java)
        }
        binding.llActivityArea.setOnClickListener {
            openActivity(HomeActivityAreaActivity::class.java)
        }
        binding.tvRule.setOnClickListener {
            var ruleDesc = ""
            // Ends each ruleDesc entry with a newline, as the M fragment does. With no response
            // yet, or a null or empty list, the dialog opens with an empty body.
            if (mBean != null) {
                if (mBean!!.vLevel.ruleDesc != null && mBean!!.vLevel.ruleDesc.size > 0) {
                    for (rule in mBean!!.vLevel.ruleDesc) {
                        ruleDesc += "$rule\n"
                    }
                }
            }
            ConfirmDialog(mContext)
                .showDialog("服务商等级说明", ruleDesc, "确定", "", VRuleDialogCallback)
        }
    }
}
