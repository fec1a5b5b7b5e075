/*
 * Modal confirm box showing two texts, msg and content, that closes only through its buttons
 * because back and outside taps are disabled. Cancel just dismisses; confirm dismisses and then
 * calls confirmBack with the clicked view.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.hjq.shape.view.ShapeTextView
import com.dorlaren.kala.R

class TerminalDialog(
    context: Context,
    msg: String,
    content: String,
    confirmBack: View.OnClickListener
) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_terminal)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        // Cancel has no callback, so the caller is not told when the user backs out.
        findViewById<ShapeTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            confirmBack.onClick(it)
        }
        findViewById<TextView>(R.id.tvMsg).text = msg
        findViewById<TextView>(R.id.tvContent).text = content

    }
}
