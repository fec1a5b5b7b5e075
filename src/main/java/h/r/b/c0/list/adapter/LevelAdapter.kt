/*
 * Shows level groups, and each row holds a title and a nested one-column list of key/value entries
 * built by LevelChildAdapter. When showAll is false the row count is capped at four. Clicks on a
 * description icon in a nested list pass through LevelChildAdapter's listener to this adapter's
 * LevelClickListener, which the host registers with setOnChildClickListener.
 */
package h.r.b.c0.list.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfour.model.MyLevelBean
import baselib.adapter.OnItemClickListener
import common.ui.base.adapter.BaseRecyclerAdapter
import common.ui.base.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.adapter_levle_item.view.*

class LevelAdapter(private val showAll:Boolean) : BaseRecyclerAdapter<MyLevelBean.MLevel.LevelList>() {
    // Read only when a click happens, so it may be set before or after rows are bound.
    private var listener:LevelClickListener?=null

    interface LevelClickListener{
        fun onLevelDescClick(levelDesc:String)
    }
    // For example, 7 items give 4 rows and 3 items give 3. Items beyond the fourth stay in datas but
    // are never bound.
    override fun getItemCount(): Int {
        // 非全部展示时最多显示 4 条
        return if (showAll) {
            datas.size
        }else{
            if (datas.size>4){
                4
            }else{
                datas.size
            }
        }
    }
    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // The !! operators require a non-null context and parent and throw if either is null.
        return LevelViewHolder(context!!, parent!!,R.layout.adapter_levle_item)
    }

    fun setOnChildClickListener(onChildClick: LevelClickListener){
        listener = onChildClick
    }

    inner class LevelViewHolder(context: Context, root: ViewGroup, layoutRes: Int) :
            BaseViewHolder<MyLevelBean.MLevel.LevelList>(context, root, layoutRes) {

        override fun bind(
                itemValue: MyLevelBean.MLevel.LevelList?,
                position: Int,
                listener: OnItemClickListener<*>?
        ) {
            itemValue?.let{
                itemView.tvTitle.text = it.level
                val rv = itemView.recyclerView
                // Every bind builds a fresh layout manager and child adapter, so a recycled row
                // never keeps the previous item's entries.
                rv.layoutManager = GridLayoutManager(context, 1)
                val adapter = LevelChildAdapter()
                itemView.recyclerView.adapter = adapter
                adapter.setDatas(it.data)
                adapter.setOnChildClickListener(object :LevelChildAdapter.ChildClickListener{
                    override fun onLevelDescClick(levelDesc: String) {
                        // The qualified reference is needed because bind's own listener parameter
                        // shadows the adapter field.
                        this@LevelAdapter.listener?.onLevelDescClick(levelDesc)
                    }
                })
            }
        }
    }
}
