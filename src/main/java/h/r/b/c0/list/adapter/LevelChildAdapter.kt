/*
 * Binds the key/value entries inside one level row and shows an info icon only for entries that
 * have a description. Tapping the icon passes that entry's levelDesc to the ChildClickListener set
 * through setOnChildClickListener. LevelAdapter sets one listener per row and forwards the text
 * upward.
 */
package h.r.b.c0.list.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfour.model.MyLevelBean
import baselib.adapter.OnItemClickListener
import common.ui.base.adapter.BaseRecyclerAdapter
import common.ui.base.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.adapter_levle_child_item.view.*

class LevelChildAdapter : BaseRecyclerAdapter<MyLevelBean.MLevel.LevelList.DataDTO>() {

    interface ChildClickListener{
        fun onLevelDescClick(levelDesc:String)
    }
    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return LevelChildViewHolder(context!!,parent!!,R.layout.adapter_levle_child_item)
    }

    private var listener:ChildClickListener?= null
    fun setOnChildClickListener(mListener: ChildClickListener){
        listener = mListener
    }

    inner class LevelChildViewHolder(context: Context, root: ViewGroup, layoutRes: Int) :
            BaseViewHolder<MyLevelBean.MLevel.LevelList.DataDTO>(context, root, layoutRes) {

        override fun bind(
                itemValue: MyLevelBean.MLevel.LevelList.DataDTO?,
                position: Int,
                listener: OnItemClickListener<*>?
        ) {
            itemValue?.let{
                itemView.tvKey.text = it.key
                itemView.tvValue.text = it.value
                // The icon is shown only for a non-null, non-empty description; otherwise it is
                // set to GONE, so it takes no space.
                if (!TextUtils.isEmpty(it.levelDesc) && it.levelDesc!=null){
                    itemView.ivDialog.visibility = View.VISIBLE
                }else{
                    itemView.ivDialog.visibility = View.GONE
                }
                // The handler is replaced on every bind. It captures this item and reads the
                // adapter's listener at click time, so a listener set later still receives the
                // click.
                itemView.ivDialog.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        val levelDesc = it.levelDesc
                        this@LevelChildAdapter.listener?.onLevelDescClick(levelDesc)
                    }
                })
            }
        }
    }
}
