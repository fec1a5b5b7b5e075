/*
 * Bottom sheet listing SortTypeBean choices and reporting the chosen row position. It reuses the
 * dialog_bottomm_list layout of the common list picker but fills it with SortTypeAdapter. Cancel
 * only closes; a row click calls the listener with its position and then dismisses.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import com.dorlaren.kala.R
import com.dorlaren.kala.tabthree.model.SortTypeBean

class SortTypeDialog(
    context: Context,
    val items: List<SortTypeBean>,
    private var listener: (index: Int) -> Unit
) : Dialog(context, R.style.bottom_dialog) {
    init {
        setContentView(R.layout.dialog_bottomm_list)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        val listView = findViewById<ListView>(R.id.listView)
        val adapter = SortTypeAdapter(context)
        adapter.setData(items)
        listView.adapter = adapter
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                listener.invoke(position)
                dismiss()
            }
    }
}
