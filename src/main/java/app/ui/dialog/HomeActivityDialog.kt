/*
 * Pops up a centred promotional image for a DialogBean and hands that bean back when the picture
 * is tapped. Init sizes the window, stops outside taps from closing it, loads item.picLink into
 * the picture with Glide and then attaches the click handlers. The close icon, a picture tap or
 * the back key are the ways out.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView

import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.DialogBean

import com.bumptech.glide.Glide

class HomeActivityDialog(
    context: Context,
    val item: DialogBean,
    val listener: HomeActivityListener
) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_home_activity)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        setCanceledOnTouchOutside(false)
        loadImage()
        initListeners()
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.ivDialogCancel).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.ivActivityPic).setOnClickListener {
            // The callback fires before dismiss, so it runs while the dialog is still showing and
            // receives the same item that was loaded.
            listener.onActivityClick(item)
            dismiss()
        }
    }

    private fun loadImage() {
        Glide.with(context).load(item.picLink)
            .into(findViewById<ImageView>(R.id.ivActivityPic))
    }
}
