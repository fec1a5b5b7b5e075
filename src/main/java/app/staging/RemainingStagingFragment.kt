/*
 * Shows one paged list of remaining-instalment bills. newInstance stores a type and a date in the
 * arguments, and createAdapter turns them into a status code and a date range. loadData sends
 * those values with pageNum and pageSize, then passes the parsed CommonBillBean list to setData.
 * The response's totalCount is kept and written to the host activity's tvTotal, but only while
 * this page is the visible one. setDateRange swaps the range and starts a refresh.
 */
package app.staging

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.staging.adapter.ApplyRecordAdapter
import com.alibaba.fastjson.JSON
import com.dorlaren.kala.R
import com.dorlaren.kala.common.api.ProgressSubscriber
import com.dorlaren.kala.common.api.RequestClient
import com.dorlaren.kala.main.view.MyBaseRecycleViewFragment
import com.dorlaren.kala.tabfirst.model.CommonBillBean
import com.dorlaren.kala.tabfirst.model.body.BodyRemainingStaging
import com.dorlaren.kala.tabfirst.profit.RemainingStagingDetailActivity
import common.ui.base.adapter.BaseRecyclerAdapter

/**
 * @Description: 剩余分期列表
 */

class RemainingStagingFragment : MyBaseRecycleViewFragment() {

    /**
     * Last total read from a response, kept so the activity's tvTotal can be refilled when this
     * page becomes visible later.
     */
    private var totalCount = ""
    /**
     * Holds the last value given to setUserVisibleHint. showTotal writes tvTotal only while it is
     * true, so a hidden page sharing the activity cannot overwrite the visible page's total.
     */
    private var visibleToUser = false
    /**
     * status and both dates are first assigned in createAdapter. If loadData reads them before
     * createAdapter has run, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var status: String
    private lateinit var startDate: String
    private lateinit var endDate: String

    override fun onItemClick(bean: Any?, position: Int) {
        bean as CommonBillBean
        // Items with status "03" open nothing on click; every other status opens the detail screen
        // for that item's pkid.
        if (bean.status != "03")
           RemainingStagingDetailActivity.start(requireActivity(),bean.pkid)
    }

    override fun loadData(pull: Boolean) {
        RequestClient.getInstance()
            .getRemainingStagingList(BodyRemainingStaging(status,startDate,endDate,pageNum.toString(),pageSize.toString()))
            .subscribe(object : ProgressSubscriber<Any>(mActivity,pull) {
                override fun onNext(t: Any) {
                    // The response is read through toString() as a JSON object holding a
                    // "totalCount" string and a "list" array of CommonBillBean.
                    val jsonObject = JSON.parseObject(t.toString())
                    totalCount = jsonObject.getString("totalCount")
                    showTotal()
                    val list = JSON.parseArray(jsonObject.getString("list"), CommonBillBean::class.java)
                    setData(list)
                }
            })
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        // Type 0 maps to status "02"; any other type, such as 1, maps to "04".
        status = if (arguments?.getInt("type") == 0) "02"
        else "04"
        // Start and end both take the single "date" argument, so the first query spans one date
        // until setDateRange replaces it. The !! throws if the argument is missing.
        startDate = arguments?.getString("date")!!
        endDate = arguments?.getString("date")!!
        return ApplyRecordAdapter()
    }

    /**
     * Replaces the range that loadData sends and asks the refresh layout to reload the list with
     * it.
     */
    fun setDateRange (startDate: String, endDate: String) {
        this.startDate = startDate
        this.endDate = endDate
        mRefreshLayout.autoRefresh()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        if (visibleToUser) {
            showTotal()
        }
    }

    private fun showTotal () {
        if (visibleToUser)
            activity?.findViewById<TextView>(R.id.tvTotal)?.text = totalCount
    }

    companion object {
        fun newInstance (type: Int, date: String): RemainingStagingFragment {
            val fragment = RemainingStagingFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            bundle.putString("date",date)
            fragment.arguments =bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_remaining_staging
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Checks viewCache first. On a miss it searches the fragment's view and caches the result. If
     * nothing is found, or the fragment has no view, it returns null and caches nothing.
     */
    fun getCachedView (id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view == null) return null
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied here so views from the destroyed hierarchy are not handed out once the view is
        // recreated.
        clearViewCache()
    }
}
