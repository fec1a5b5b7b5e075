/*
 * Shows a bottom sheet list of ScoreTransFormsBean entries in a RecyclerView and reports the
 * tapped position. The ScoreTransFormAdapter is attached to the view first and then filled with
 * setList. A tap calls the listener with the position and then dismisses; no cancel button is
 * wired here, so a row tap is the only close action this code sets up.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView

import com.dorlaren.kala.R
import com.dorlaren.kala.tabfour.model.ScoreTransFormsBean

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import h.r.b.c0.score.adapter.ScoreTransFormAdapter

class ScoreListDialog(
    context: Context,
    val items: List<ScoreTransFormsBean>,
    private val listener: (index: Int) -> Unit
) : Dialog(
    context, R.style.bottom_dialog
) {
    init {
        setContentView(R.layout.dialog_bottomm_score_list)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        val listAdapter = ScoreTransFormAdapter()
        val listView = findViewById<RecyclerView>(R.id.recyclerView)
        listView.adapter = listAdapter
        listAdapter.setList(items)
        listAdapter.setOnItemClickListener(object : OnItemClickListener {
            // The position is passed on as the adapter reports it, and the listener runs before
            // dismiss, while the dialog is still showing.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                listener.invoke(position)
                dismiss()
            }
        })
    }
}
