/*
 * Shows a web page in a MyWebView inside a modal dialog with cancel and OK buttons. The window
 * height is a fraction of screen height and outside taps are ignored; OK calls the optional
 * listener, then closes. initWebView runs last in init, after the buttons are wired, and loads
 * nothing when url is null.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.TextView

import com.dorlaren.kala.R
import com.dorlaren.kala.common.view.MyWebView

class WebViewDialog(
    context: Context,
    val url: String?,
    listener: View.OnClickListener?
) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_web_view)
        window?.let {
            val dm = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(dm)
            val height = dm.heightPixels
            // Taller screens get a smaller share, using integer maths: a 2400 px screen gives 2400
            // * 3 / 5 = 1440, while a 1920 px screen gives 1920 * 7 / 10 = 1344.
            it.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                if (height > 2000) height * 3 / 5 else height * 7 / 10
            )
        }
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            listener?.onClick(it)
            dismiss()
        }
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        findViewById<MyWebView>(R.id.webView).apply {
            settings.run {
                defaultFontSize = 16
                javaScriptEnabled = true
                // Cached resources are used whenever present, even if expired, and the network is
                // used only on a cache miss.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                blockNetworkImage = false
                blockNetworkLoads = false
                defaultTextEncodingName = "UTF-8"//设置编码格式
                //值  布局渲染  效果
                //NORMAL  正常排版
                //SINGLE_COLUMN 单列显示
                //NARROW_COLUMN 窄列
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }
            if (this@WebViewDialog.url != null) {
                loadUrl(this@WebViewDialog.url)
            }
        }
    }
}
