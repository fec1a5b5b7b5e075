/*
 * Modal message box that neither the back key nor an outside tap can close, so the user must press
 * cancel or confirm. Both buttons dismiss first and then call their own callback with the clicked
 * view; msg fills the body text.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.hjq.shape.view.ShapeTextView
import com.dorlaren.kala.R

class SignAgreementDialog(
    context: Context,
    msg: String,
    cancelBack: View.OnClickListener,
    confirmBack: View.OnClickListener
) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_sign_agreement)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // No gravity is set, so the window keeps the position given by the dialog style.
        window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        findViewById<ShapeTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            cancelBack.onClick(it)
        }
        findViewById<ShapeTextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            confirmBack.onClick(it)
        }
        findViewById<TextView>(R.id.tvMsg).text = msg
    }
}
