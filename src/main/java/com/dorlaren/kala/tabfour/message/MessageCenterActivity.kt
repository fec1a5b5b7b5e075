/*
 * Shows a message center: a horizontal row of message-type tabs over a paged list of messages for
 * the selected type, with pull-to-refresh and load-more. Startup loads the type list, selects the
 * first type and fetches its page 1. Later tab clicks, refreshes and bulk actions reset page to 1
 * and fetch again. page and currentType are shared by every fetch, and each answer is checked
 * against them before it touches the list. Single delete, mark-all-read and clear-all each call
 * the server and then update the list or fetch it again.
 */
package com.dorlaren.kala.tabfour.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlaren.kala.R
import com.dorlaren.kala.common.api.ProgressSubscriber
import com.dorlaren.kala.common.api.RequestClient
import com.dorlaren.kala.common.base.MyBaseActivity
import com.dorlaren.kala.common.model.CommonListBean
import com.dorlaren.kala.tabfour.message.adapter.MessageAdapter
import com.dorlaren.kala.tabfour.message.model.Message
import com.dorlaren.kala.tabfour.message.model.MessageType
import com.dorlaren.kala.tabfour.model.body.BodyId
import com.dorlaren.kala.tabfour.model.body.BodyMessageList
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.json.JSONException
import org.json.JSONObject
import shared.app.common.AppConstant
import shared.app.common.feature.message.adapter.MessageTypeAdapter
import shared.app.common.feature.message.helper.MessageHelper
import app.ui.widget.ConfirmDialog
import com.dorlaren.kala.common.util.StatusBarUtil
import baselib.adapter.OnItemClickListener
import lib.core.common.util.ToastUtils

class MessageCenterActivity : MyBaseActivity() {

    private lateinit var adapter: MessageAdapter
    /**
     * Only messages for this type id are requested; a tab click and the type-list answer both set
     * it before fetching, so older answers fail the guard in fetchMessages.
     */
    private var totalCount = 0
    private var currentType: Int = 0
    private lateinit var topAdapter: MessageTypeAdapter
    private var helper: MessageHelper? = null
    /**
     * Starts from the "messageCount" extra, defaulting to 0; only a successful read-all sets it
     * back to 0.
     */
    private var unreadCount = 0  //未读消息数量

    private var loading = false
    private var messageTypes: MutableList<MessageType> = ArrayList()
    /**
     * 1-based page number shared by refresh, load-more and the stale-answer check.
     */
    private var page = 1
    private val pageSize = 20

    /**
     * Rebuilds the tab row from the server and starts the first message fetch.
     */
    private fun requestMessageTypes(showProgress: Boolean) {
        RequestClient.getInstance().messageTypeList
            .subscribe(object : ProgressSubscriber<Any>(mActivity, showProgress) {
                override fun onNext(t: Any) {
                    // messageTypes is emptied before parsing, so if the "list" or "teamFlg" key is
                    // missing, the JSONException is caught, messageTypes stays empty and no
                    // messages are fetched.
                    messageTypes.clear()
                    try {
                        val jsonObject = JSONObject(t.toString())
                        // parse the message type array
                        val list: MutableList<MessageType> =
                            JSON.parseArray(jsonObject.getJSONArray("list").toString(), MessageType::class.java)
                        val teamFlg = jsonObject.getString("teamFlg")
                        if (list.size > 0) {
                            // currentType is set before fetchMessages runs, so the answer for the
                            // first type passes the stale check.
                            currentType = list[0].type
                            fetchMessages(true, currentType)
                            list.forEachIndexed { index, item ->
                                item.isSelect = index == 0
                            }
                        }
                        // messageTypes holds the same MessageType objects as list, so isSelect
                        // changes made through it reach those objects.
                        messageTypes.addAll(list)
                        // The compose button is shown only when teamFlg is exactly "1".
                        findViewById<ImageView>(R.id.ivEdit).visibility = if ("1" == teamFlg) View.VISIBLE else View.GONE
                        findViewById<RecyclerView>(R.id.recyclerViewTop).visibility =
                            if (list.size > 0) View.VISIBLE else View.GONE
                        topAdapter.setDatas(list)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Requests one page of messages for a type; the answer replaces the list on page 1 and is
     * appended on later pages.
     */
    private fun fetchMessages(showProgress: Boolean, type: Int) {
        println("------->$page")
        // page and pageSize go to the server as strings, e.g. "1" and "20".
        val bodyMessageList = BodyMessageList(type, "" + page, "" + pageSize)
        // The page at request time is kept, so the answer can be compared with the page that is
        // current when it arrives.
        val requestPage = page
        RequestClient.getInstance().getMessagesByPage(bodyMessageList).subscribe(object :
            ProgressSubscriber<CommonListBean<Message>>(mActivity, showProgress) {
            override fun onNext(t: CommonListBean<Message>) {
                // A late answer for a type or page no longer shown is dropped.
                if (type != currentType || requestPage != page) return
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                if (page == 1) {
                    adapter.replaceData(t.list)
                } else {
                    adapter.addData(t.list)
                }
                // With totalPage 3, page 2 keeps load-more open, while page 3 calls
                // finishLoadMoreWithNoMoreData so no further pages are requested.
                if (page < t.totalPage) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
                // After every successful answer, the list and the empty view are toggled by the
                // adapter's full contents, not by this page alone.
                if (adapter.getData().size > 0) {
                    findViewById<ListView>(R.id.listView).visibility = View.VISIBLE
                    findViewById<View>(R.id.emptyDataView).visibility = View.GONE
                } else {
                    findViewById<ListView>(R.id.listView).visibility = View.GONE
                    findViewById<View>(R.id.emptyDataView).visibility = View.VISIBLE
                }
            }

            // Items already loaded stay visible. The empty view appears only if the adapter holds
            // nothing. A failed load-more gives its page back, so the next one asks for it again.
            override fun onError(e: Throwable) {
                super.onError(e)
                if (type == currentType && requestPage == page && page > 1) page--

                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                if (adapter != null && adapter.getData() != null && adapter.getData().size > 0) {
                    findViewById<ListView>(R.id.listView).visibility = View.VISIBLE
                    findViewById<View>(R.id.emptyDataView).visibility = View.GONE
                } else {
                    findViewById<ListView>(R.id.listView).visibility = View.GONE
                    findViewById<View>(R.id.emptyDataView).visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Lists the single broadcast action this screen reacts to.
     */
    override fun getActions(): MutableList<String> {
        val actions: MutableList<String> = ArrayList()
        actions.add(AppConstant.Action_ClearAllMessageEvent)
        return actions
    }

    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action
        if (action != null && action == AppConstant.Action_ClearAllMessageEvent) {
            // autoRefresh starts the refresh listener, which resets page to 1 and refetches the
            // current type.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

    private fun initListener() {
        findViewById<ListView>(R.id.listView).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val message = adapter.getItem(position)
            // The message is marked read ("1") only in memory; no read request is sent here.
            message.status = "1"
            // The list is redrawn one second later rather than at once, while the detail screen is
            // started right away.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    adapter.notifyDataSetChanged()
                }
            }, 1000)
            MyMessageDetailActivity.start(mActivity, message.id)
        }
        // Long press asks for confirmation before deleting that message on the server.
        findViewById<ListView>(R.id.listView).setOnItemLongClickListener { parent, view, position, id ->
            ConfirmDialog(mActivity)
                .showMessageWithButton(
                    "你确定要删除这条消息",
                    "确定",
                    object : ConfirmDialog.ConfirmDialogCallback {
                        override fun onConfirm() {

                            // The item is looked up when the dialog is confirmed, and that same
                            // object is removed from the adapter once the server accepts the
                            // delete.
                            val message = adapter.getItem(position)
                            RequestClient.getInstance().deleteMessageById(BodyId(message.id.toString()))
                                .subscribe(object :
                                    ProgressSubscriber<Any>(mActivity) {
                                    override fun onNext(t: Any) {
                                        adapter.getData().remove(message)
                                        adapter.notifyDataSetChanged()
                                        showToast("删除消息成功")
                                    }
                                })
                        }
                    })
            // Returning true consumes the long press, so it does not also count as a click.
            true
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-down always restarts at page 1, which makes the answer replace the list.
                page = 1
                fetchMessages(false, currentType)
            }
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before the request; onError lowers it again if that load fails.
                page++
                fetchMessages(false, currentType)
            }
        })
        topAdapter.setOnItemClickListener(object : OnItemClickListener<Any> {
            override fun onItemClick(o: Any?, viewType: Int, position: Int) {
                val messageType = o as MessageType
                // Only one tab is marked selected at a time.
                messageTypes.forEach {
                    it.isSelect = false
                }
                messageTypes[position].isSelect = true
                topAdapter.notifyDataSetChanged()
                currentType = messageType.type
                // Switching type restarts paging, so the new type's first page replaces the old
                // list.
                page = 1
                fetchMessages(true, messageType.type)
            }
        })
        findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            // Mark-all-read is skipped with a toast when no unread messages are counted.
            if (unreadCount == 0) {
                ToastUtils.show("暂无未读消息")
                return@setOnClickListener
            }
            ConfirmDialog(this@MessageCenterActivity)
                .showMessage("确定设置所有未读消息为已读吗?", object : ConfirmDialog.ConfirmDialogCallback {
                    override fun onConfirm() {
                        RequestClient.getInstance().readAllMessage()
                            .subscribe(object : ProgressSubscriber<Any>(mActivity) {
                                override fun onNext(t: Any) {
                                    showToast("设置成功")
                                    unreadCount = 0
                                    // After the server marks everything read, page 1 is fetched
                                    // again to show the new read states.
                                    page = 1
                                    fetchMessages(false,currentType)
                                }
                            })
                    }
                })
        }
        findViewById<ImageView>(R.id.ab_right).setOnClickListener {
            ConfirmDialog(this@MessageCenterActivity).showMessage(
                "是否删除所有消息?",
                object : ConfirmDialog.ConfirmDialogCallback {
                    override fun onConfirm() {
                        RequestClient.getInstance().clearAllMessage()
                            .subscribe(object : ProgressSubscriber<Any>(mActivity) {
                                override fun onNext(t: Any) {
                                    showToast("清空消息成功")
                                    // After clearing on the server, page 1 is fetched again to
                                    // show the emptied list.
                                    page = 1
                                    fetchMessages(false, currentType)
                                }
                            })
                    }
                })
        }
        findViewById<ImageView>(R.id.ivEdit).setOnClickListener {
            openActivity(SendMsgActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_center)
        StatusBarUtil.setColor(mActivity, resources.getColor(R.color.color_f5))

        // Read before initListener so the mark-all-read button sees the incoming count.
        unreadCount = intent.getIntExtra("messageCount",0)
        adapter = MessageAdapter(mActivity)
        findViewById<ListView>(R.id.listView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerViewTop).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Both adapters are created before requestMessageTypes and initListener, since the answer
        // and the listeners use these lateinit fields.
        topAdapter = MessageTypeAdapter()
        findViewById<RecyclerView>(R.id.recyclerViewTop).adapter = topAdapter
        requestMessageTypes(true)
        initListener()
    }

    override fun onResume() {
        super.onResume()
    }
}
