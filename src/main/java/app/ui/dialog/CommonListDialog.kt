/*
 * Shows a bottom sheet list of CommonDataBean items and reports which row the user tapped. Init
 * inflates the layout, pins the window to the bottom at full width, fills the ListView through
 * CommonDataAdapter and wires the cancel text to plain dismissal; a row click calls the listener
 * with its position and then closes the dialog.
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
import com.dorlaren.kala.tabfirst.model.body.CommonDataBean

class CommonListDialog(
    context: Context,
    val items: List<CommonDataBean>,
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
        val adapter = CommonDataAdapter(context)
        adapter.setData(items)
        listView.adapter = adapter
        // Only the row position is passed, never the bean, so mapping it back to an item in items
        // is left to the caller.
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                listener.invoke(position)
                dismiss()
            }
    }
}
