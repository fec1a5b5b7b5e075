/*
 * Shows the user's M-level card. When the view is set up it requests a MyLevelBean, and when the
 * response arrives it paints the card and a horizontal list of levels from mBean.mLevel. mBean is
 * the only state shared between the response callback and the click handlers. It stays unassigned
 * until onNext runs, so any handler that can fire earlier must test it first. The three shortcut
 * rows open other screens, and the rule text opens a confirm dialog whose callback does nothing.
 */
package app.mylevel

import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlaren.kala.R
import com.dorlaren.kala.common.api.ProgressSubscriber
import com.dorlaren.kala.common.api.RequestClient
import com.dorlaren.kala.tabfirst.activity.HomeActivityAreaActivity
import com.dorlaren.kala.tabfirst.kalamall.KalaMall2Activity
import com.dorlaren.kala.tabfirst.model.body.BodyLevelData
import com.dorlaren.kala.tabfirst.myshare.SpreadQrCodeShareActivity
import com.dorlaren.kala.tabfour.model.MyLevelBean
import h.r.b.c0.list.adapter.LevelAdapter
import app.databinding.FragmentLevelMBinding
import app.ui.base.BaseBindingFragment
import app.ui.dialog.LevelDescDialog
import app.ui.widget.ConfirmDialog

/**
 * App我的等级
 */
class LevelMFragment : BaseBindingFragment<FragmentLevelMBinding>() {

    /**
     * Assigned only in onNext. The rule button checks isInitialized before it reads it.
     */
    private lateinit var mBean: MyLevelBean

    private fun loadLevelData(levelType: String) {
        val body = BodyLevelData(levelType)
        RequestClient.getInstance()
            .getMyLevelData(body)
            .subscribe(object : ProgressSubscriber<MyLevelBean>(mContext, true) {
                override fun onNext(t: MyLevelBean) {
                    // The bean is stored before binding because bindLevelViews reads mBean rather
                    // than taking a parameter.
                    mBean = t
                    bindLevelViews()
                }
            })
    }

    private fun bindLevelViews() {
        val currentLevelId = mBean.mLevel.currentLevelId
        // Picks the colour theme from the current level id: 4 to 6 is yellow, 7 to 9 is purple,
        // and anything else (for example 0, 2 or 10) uses the default images. A level of 5 gives
        // the yellow current badge and background.
        if (currentLevelId in 4..6) {
            binding.ivLevelCurrentM.setImageResource(R.mipmap.icon_level_current_yellow_m)
            binding.ivLevelBgM.setImageResource(R.mipmap.icon_level_bg_yellow_m)
        } else if (currentLevelId in 7..9) {
            binding.ivLevelCurrentM.setImageResource(R.mipmap.icon_level_current_purple_m)
            binding.ivLevelBgM.setImageResource(R.mipmap.icon_level_bg_purple_m)
        } else {
            binding.ivLevelCurrentM.setImageResource(R.mipmap.icon_level_current_m)
            binding.ivLevelBgM.setImageResource(R.mipmap.icon_level_bg_m)
        }
        binding.tvNextLevelM.setText(mBean.mLevel.nextLevel)
        binding.tvCurrentLevelM.setText(mBean.mLevel.currentLevel)
        binding.tvTimeM.setText("更新时间${mBean.mLevel.updateTime}")
        binding.tvDesc.setText(mBean.mLevel.message)

        // A new layout manager and a new adapter are set on every response, so a repeated load
        // replaces the level list rather than adding to it.
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val adapter = LevelAdapter(true)
        binding.recyclerView.adapter = adapter
        adapter.setDatas(mBean.mLevel.levelList)
        // Tapping a level's description opens a dialog showing that level's text.
        adapter.setOnChildClickListener(object : LevelAdapter.LevelClickListener {
            override fun onLevelDescClick(levelDesc: String) {
                LevelDescDialog(mContext, levelDesc).show()
            }
        })
    }


    override fun createBinding(): FragmentLevelMBinding = FragmentLevelMBinding.inflate(layoutInflater)

    override fun initView() {
        loadLevelData("")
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
            // Each rule is followed by a newline, so ["a","b"] becomes "a\nb\n". No level yet, or a
            // null or empty list, still opens the dialog, with an empty body.
            var ruleDesc = ""
            if (::mBean.isInitialized && mBean.mLevel.rules != null) {
                val rules = mBean.mLevel.rules
                if (rules != null && rules.size > 0) {
                    for (rule in mBean.mLevel.rules) {
                        ruleDesc += "$rule\n"
                    }
                }
            }
            // MRuleDialogCallback does nothing on confirm, so this dialog only shows the rules.
            ConfirmDialog(mContext)
                .showDialog("服务商等级说明", ruleDesc, "确定", "", MRuleDialogCallback)
        }
    }

}
