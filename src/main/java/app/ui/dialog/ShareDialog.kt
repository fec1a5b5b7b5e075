/*
 * Bottom sheet offering three share targets plus a close control. Every target row dismisses the
 * dialog and then passes the tapped view to the one listener, so the listener must tell llWechat,
 * llWXCircle and llDownload apart by the view's id.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.dorlaren.kala.R

class ShareDialog(
    context: Context,
    private val listener: (View) -> Unit
) : Dialog(context, R.style.bottom_dialog) {

    init {
        setContentView(R.layout.dialog_share)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        );

        findViewById<TextView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // Dismissing before the callback means the sheet is already closing when the listener
        // starts any follow-up screen or dialog.
        findViewById<LinearLayout>(R.id.llWechat).setOnClickListener {
            dismiss()
            listener(it)
        }
        findViewById<LinearLayout>(R.id.llWXCircle).setOnClickListener {
            dismiss()
            listener(it)
        }
        findViewById<LinearLayout>(R.id.llDownload).setOnClickListener {
            dismiss()
            listener(it)
        }
    }
}
