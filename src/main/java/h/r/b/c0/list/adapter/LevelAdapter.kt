package h.r.b.c0.list.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfour.model.MyLevelBean
import h.s.a.a.a
import h.s.a.a.c_2
import h.s.a.a.d_2
import kotlinx.android.synthetic.main.adapter_levle_item.view.*

class LevelAdapter(private val showAll:Boolean) : c_2<MyLevelBean.MLevel.LevelList>() {
    private var listener:LevelClickListener?=null

    // Receives the levelDesc of a tapped child row from any nested LevelChildAdapter.
    interface LevelClickListener{
        fun onLevelDescClick(levelDesc:String)
    }
    // For example, 7 items give 4 rows and 3 items give 3. Items beyond the fourth stay in b_3 but
    // are never bound.
    override fun getItemCount(): Int {
        // 非全部展示时最多显示 4 条
        return if (showAll) {
            b_3.size
        }else{
            if (b_3.size>4){
                4
            }else{
                b_3.size
            }
        }
    }
    override fun j(context: Context?, parent: ViewGroup?, viewType: Int): a<*> {
        // A null context or parent throws NullPointerException here.
        return LevelViewHolder(context!!, parent!!,R.layout.adapter_levle_item)
    }

    fun setOnChildClickListener(onChildClick: LevelClickListener){
        listener = onChildClick
    }

    inner class LevelViewHolder(context: Context, root: ViewGroup, layoutRes: Int) :
            a<MyLevelBean.MLevel.LevelList>(context, root, layoutRes) {

        override fun b(
                itemValue: MyLevelBean.MLevel.LevelList?,
                position: Int,
                listener: d_2<*>?
        ) {
            itemValue?.let{
                itemView.tvTitle.text = it.level
                val rv = itemView.recyclerView
                // Every bind builds a new layout manager and child adapter, so the nested list is
                // rebuilt from it.data each time.
                rv.layoutManager = GridLayoutManager(c(), 1)
                val adapter = LevelChildAdapter()
                itemView.recyclerView.adapter = adapter
                adapter.setDatas(it.data)
                // The outer listener is looked up at click time, so one set after binding still
                // receives clicks. With none set, the click is dropped.
                adapter.setOnChildClickListener(object :LevelChildAdapter.ChildClickListener{
                    override fun onLevelDescClick(levelDesc: String) {
                        this@LevelAdapter.listener?.onLevelDescClick(levelDesc)
                    }
                })
            }
        }
    }
}
