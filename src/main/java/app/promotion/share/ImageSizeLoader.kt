/*
 * Downloads the image at url and emits its pixel size as [width, height], decoding the full bitmap
 * and recycling it right after. It emits one value; an exception thrown here reaches the
 * subscriber's error path through Observable.create.
 */
package app.promotion.share

import android.graphics.BitmapFactory
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal class ImageSizeLoader(private val url: String) : ObservableOnSubscribe<IntArray> {

    @Throws(IOException::class)
    override fun subscribe(it: ObservableEmitter<IntArray>) {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.doInput = true
        conn.connect()
        val `is`: InputStream = conn.inputStream
        val bitmap = BitmapFactory.decodeStream(`is`)
        `is`.close()
        conn.disconnect()
        val size = intArrayOf(bitmap.width, bitmap.height)
        bitmap.recycle()
        it.onNext(size)
    }
}
