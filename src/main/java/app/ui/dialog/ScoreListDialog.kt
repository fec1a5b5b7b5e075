package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView

import com.dorlaren.kala.R
import com.dorlaren.kala.tabfour.model.ScoreTransFormsBean

import h.f.a.b.a.b0.g_2
import h.f.a.b.a.f_2
import h.r.b.c0.score.adapter.ScoreTransFormAdapter

/**
 * Bottom sheet of score entries in a RecyclerView. A tap reports the position to listener, then
 * the dialog closes.
 */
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
        listAdapter.u1(items)
        // Only the position is passed on; the adapter and view arguments are ignored, so callers
        // index into items.
        listAdapter.h(object : g_2 {
            override fun a(adapter: f_2<*, *>, view: View, position: Int) {
                listener.invoke(position)
                dismiss()
            }
        })
    }
}
