/*
 * Shows a paged list of team members from the server, filtered by a sort type, a status code ("01"
 * or "02") and the search box text. onCreate wires the listeners and then starts two requests. The
 * first page is loaded only after the service-provider request answers, whether it succeeds or
 * fails. Refresh, load-more and search all call requestTeamMembers, which builds its body from the
 * shared fields pageNo, sortType and realNameStatus. showMembers then replaces the rows on the
 * first page and appends them on later pages.
 */
package com.dorlaren.kala.tabthree.view

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.dorlaren.kala.R
import com.dorlaren.kala.common.api.ProgressSubscriber
import com.dorlaren.kala.common.api.RequestClient
import com.dorlaren.kala.common.base.MyBaseActivity
import com.dorlaren.kala.common.model.CommonListBean
import com.dorlaren.kala.tabfirst.model.body.CommonDataBean
import com.dorlaren.kala.tabfour.login.model.User
import com.dorlaren.kala.tabthree.model.SortTypeBean
import com.dorlaren.kala.tabthree.model.TeamMember
import com.dorlaren.kala.tabthree.model.body.BodyAddressBookList
import com.dorlaren.kala.tabthree.view.adapter.TeamPartnerAdapter
import com.framework.base.PagingConstants
import com.dorlaren.kala.common.util.StatusBarUtil
import app.ui.dialog.CommonListDialog
import app.ui.dialog.SortTypeDialog
import kotlinx.android.synthetic.main.activity_address_book.*

class AddressBookActivity : MyBaseActivity() {

    private var user: User? = null
    private var sortPopup: SortTypeDialog? = null
    // Set by loadServiceProvider and left null if that request fails; when present it is placed at
    // the top of the first "01" page.
    private var serviceProvider: TeamMember? = null

    // Empty until the user picks a sort option, and sent in the body exactly as it is.
    private var sortType = ""
    // Holds either "01" or "02", the ids from the status dialog. "01" also shows the sort control
    // and selects adapter layout mode 0.
    private var realNameStatus = "01"
    // Raised before a load-more request is sent and lowered again if that request fails.
    private var pageNo = PagingConstants.FIRST_PAGE
    private val adapter: TeamPartnerAdapter by lazy { TeamPartnerAdapter(0) }
    // Empty until loadSortTypes succeeds; the sort dialog is built from whatever list is held at
    // click time.
    private var sortTypes: List<SortTypeBean> = listOf()

    private fun showMembers(list: List<TeamMember>, total: Int) {
        // Both spinners are stopped first, so they also stop when the page is dropped below.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Drops a later page once the adapter already holds total rows. For example, with total 45
        // and 45 rows loaded after three pages, page 4 is ignored. A prepended provider row counts
        // toward itemCount.
        if (total != 0 && total == adapter.itemCount && pageNo != PagingConstants.FIRST_PAGE) return

        if (pageNo == PagingConstants.FIRST_PAGE) {
            adapter.setDatas(list)
        } else {
            adapter.addDatas(list)
        }

        if (adapter.itemCount > 0) {
            // Shows the status label and the server's total, for example "… 45人". The total does
            // not include a prepended provider row.
            tvRealNameStatus.text = String.format("%s %d人", if (realNameStatus == "01") "已实名" else "未实名", total)
            recyclerView.isVisible = true
            emptyDataView.isVisible = false
        } else {
            recyclerView.isVisible = false
            emptyDataView.isVisible = true
        }
    }

    private fun requestTeamMembers(isShowDialog: Boolean, serviceProvider: TeamMember?) {
        // The page size is fixed at 20. The provider is passed in as a parameter, so a search with
        // empty text can leave it out.
        val body = BodyAddressBookList(sortType, realNameStatus, getSearchText(etSearch), pageNo, 20)
        RequestClient
                .getInstance()
                .getTeamWithSearch(body)
                .subscribe(object : ProgressSubscriber<Any>(mContext, isShowDialog) {
                    override fun onNext(members: Any) {
                        val list = mutableListOf<TeamMember>()
                        // The response is an untyped object, so it is turned back into JSON to
                        // read the "list" array and the "totalCount".
                        val jsonObj = JSON.parseObject(members.toString())
                        val teamList = JSON.parseArray(jsonObj.getJSONArray("list").toString(), TeamMember::class.java)

                        // 只有已实名列表有服务商
                        if (serviceProvider != null && realNameStatus == "01") {
                            // The provider row is added only when hasSearchText is true and this
                            // is the first page, so it never repeats on later pages.
                            if (hasSearchText(etSearch) && pageNo == PagingConstants.FIRST_PAGE) {
                                list.add(serviceProvider)
                            }
                        }
                        list.addAll(teamList)
                        val total = jsonObj.getIntValue("totalCount")
                        showMembers(list, total)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (pageNo > PagingConstants.FIRST_PAGE) pageNo--
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                    }
                })
    }

    private fun loadServiceProvider() {
        RequestClient.getInstance().serviceProviderInfo
                .subscribe(object : ProgressSubscriber<TeamMember>(mContext, false) {
                    override fun onNext(t: TeamMember) {
                        serviceProvider = t
                        requestTeamMembers(true, serviceProvider)
                    }

                    // Without a service provider the first team request is still sent.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        requestTeamMembers(true, serviceProvider)
                    }
                })
    }

    private fun loadSortTypes() {
        RequestClient.getInstance().sortType
                .subscribe(object : ProgressSubscriber<CommonListBean<SortTypeBean>>(mContext) {
                    override fun onNext(t: CommonListBean<SortTypeBean>) {
                        // Only stores the list; the current rows are not reloaded.
                        sortTypes = t.list
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    private fun initListener() {
        llSortType.setOnClickListener {
            // A new dialog is built on each click. Its callback stores the chosen value, and
            // autoRefresh runs the refresh listener, which resets pageNo.
            sortPopup = SortTypeDialog(this, sortTypes) {
                sortType = sortTypes[it].value
                refreshLayout.autoRefresh()
                tvSortType.text = sortTypes[it].text
            }
            if (!sortPopup!!.isShowing) {
                sortPopup!!.show()
                ivSortType.setImageResource(R.mipmap.icon_common_up)
            }
            sortPopup!!.setOnDismissListener {
                ivSortType.setImageResource(R.mipmap.icon_common_down)
            }
        }

        // The two ids here are the only values realNameStatus can take.
        var dataBeans = mutableListOf(CommonDataBean("01", "已实名"), CommonDataBean("02", "未实名"))
        val realNamePopup = CommonListDialog(this, dataBeans) {
            realNameStatus = dataBeans[it].id
            refreshLayout.autoRefresh()
            tvRealNameStatus.text = dataBeans[it].value
            // The "02" list hides the sort control and uses adapter layout mode 1.
            llSortType.isVisible = realNameStatus == "01"
            adapter.setLayoutMode(if (realNameStatus == "01") 0 else 1)
        }
        llRealNameStatus.setOnClickListener {
            if (!realNamePopup.isShowing) {
                realNamePopup.show()
                ivRealNameStatus.setImageResource(R.mipmap.history_earn_uparrow)
            }
        }
        realNamePopup.setOnDismissListener {
            ivRealNameStatus.setImageResource(R.mipmap.history_earn_downarrow)
        }

        refreshLayout.setOnRefreshListener {
            pageNo = PagingConstants.FIRST_PAGE
            requestTeamMembers(false, serviceProvider)
        }.setOnLoadMoreListener {
            // The page number is raised before the request; onError lowers it if the request
            // fails.
            ++pageNo
            requestTeamMembers(false, serviceProvider)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_book)
        setTitleText("我的团队")
        StatusBarUtil.setColor(this, ContextCompat.getColor(mContext, R.color.color_f5))
        // Listeners are set before the adapter is attached, and both network loads start last.
        initListener()

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { item, _, _ ->
            AddressBookInfoActivity.start(mContext, item as TeamMember)
        }
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search always starts again from the first page. Without search text, null is
                // passed so no provider row is added.
                pageNo = PagingConstants.FIRST_PAGE
                if (!hasSearchText(etSearch)) {
                    requestTeamMembers(true, null)
                } else {
                    requestTeamMembers(true, serviceProvider)
                }
                // Returning true consumes the search action; other actions are passed on.
                true
            } else {
                false
            }
        }

        loadSortTypes()
        // Both requests run at the same time; only the provider request triggers the first list
        // load.
        loadServiceProvider()
    }
}
