/*
 * Plain dialog in the shared dialog style that keeps a url string.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context

import com.dorlaren.kala.R

class UrlDialog(
    context: Context,
    val url: String
) : Dialog(context, R.style.dialog) {


}
