/*
 * Lists promotion items page by page and turns a tapped item into a share poster. Loading waits
 * until the fragment is both created and visible; after that, pull-to-refresh and load-more each
 * request a page, which replaces or extends the adapter's data. A tap records a share, asks for
 * storage permissions and opens the share dialog. The chosen target sends picture URLs through
 * ImageSizeLoader on an IO thread, and renderShareView then draws an off-screen poster on the main
 * thread. WeChat targets share the first picture's poster through the share SDK, while any other
 * target saves one poster per picture to the gallery.
 */
package app.promotion.share

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppData
import app.databinding.FragmentProductPromotionBinding
import app.ui.base.BaseBindingFragment
import app.ui.filter.ProductFilterHelper
import app.ui.dialog.ShareDialog
import baselib.adapter.OnItemClickListener
import baselib.dialog.LoadingDialog
import baselib.util.DensityUtils
import baselib.util.ScreenUtils
import com.dorlaren.kala.R
import com.dorlaren.kala.common.api.ProgressSubscriber
import com.dorlaren.kala.common.api.RequestClient
import com.dorlaren.kala.common.model.CommonListBean
import com.dorlaren.kala.tabfirst.model.ProductPromotionBean
import com.dorlaren.kala.tabfirst.model.body.BodyPromotion
import com.permissionx.guolindev.PermissionX
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PromotionShareFragment : BaseBindingFragment<FragmentProductPromotionBinding>() {

    /**
     * Built on first use, and this one instance is bound to the RecyclerView in setupViews and
     * again on each page-1 load.
     */
    private val adapter by lazy(::AdapterInitializer)

    /**
     * Set on each item click before the share dialog can open. The dialog callback reads it, so it
     * may not run before a click.
     */
    private lateinit var curItem: ProductPromotionBean

    /**
     * Set true in onActivityCreated. loadIfVisible requires it, so a visible hint that arrives
     * earlier loads nothing, and the load waits for onActivityCreated.
     */
    private var created = false
    /**
     * Set true in onActivityCreated and cleared by each load in loadIfVisible; within this class
     * it is only read through isShouldRefresh, and loadIfVisible does not check it.
     */
    private var shouldRefresh = false
    /**
     * Search text sent in every request body; it stays empty until applyKeyword sets it.
     */
    private var keyword = ""

    /**
     * Puts the item's content text on the clipboard under the label share2wxCircle;
     * renderShareView calls it only for the WeChat Moments target, just before sharing.
     */
    private fun copyShareText(item: ProductPromotionBean) {
        (mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(
                "share2wxCircle",
                item.content
            )
        )
        showToast("文案已复制到剪贴板")
    }

    /**
     * Requests the page given by pageNum for this fragment's id and keyword. The loading flag goes
     * to ProgressSubscriber: it is true from loadIfVisible and false from refresh and load-more.
     * Every caller calls loadPage first, because both the body and the replace-or-append choice
     * read pageNum.
     */
    private fun loadPromotions(loading: Boolean) {
        val body = BodyPromotion(arguments?.getString(ARG_ID), keyword, pageNum.toString(), pageSize.toString())
        RequestClient.getInstance().getPromotionData(body)
            .subscribe(object : ProgressSubscriber<CommonListBean<ProductPromotionBean>>(mContext, loading) {
                public override fun onNext(t: CommonListBean<ProductPromotionBean>) {
                    mBinding.refreshLayout.finishRefresh()
                    // A short page ends paging: with pageSize 10, a reply of 7 items marks no more
                    // data, while 10 items leave load-more enabled.
                    if (t.list.size < pageSize) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }

                    // Page 1 replaces the whole list, as after a refresh or a new keyword; later
                    // pages append to what is shown.
                    if (pageNum == 1) {
                        mBinding.recyclerView.adapter = adapter
                        adapter.setDatas(t.list)
                    } else {
                        adapter.addDatas(t.list)
                    }
                    // The empty view depends on the whole adapter list, not on this page, so an
                    // empty page 3 still leaves the earlier items visible.
                    if (null != adapter.getDatas() && adapter.getDatas().size > 0) {
                        mBinding.recyclerView.visibility = View.VISIBLE
                        mBinding.emptyDataView.root.visibility = View.GONE
                    } else {
                        mBinding.recyclerView.visibility = View.GONE
                        mBinding.emptyDataView.root.visibility = View.VISIBLE
                    }
                }
            })
    }

    companion object {

        /**
         * Bundle key for the id that newInstance stores and loadPromotions reads; if the key is
         * absent, the id in the request body is null.
         */
        private const val ARG_ID = "id"

        @JvmStatic
        fun newInstance(id: String) = PromotionShareFragment().apply {
            arguments = Bundle().apply { putString(ARG_ID, id) }
        }
    }

    private val loadingDialog by lazy {
        LoadingDialog(mContext)
    }

    /**
     * Built once, and each of its clicks reads curItem when it fires, so it always shares the item
     * from the latest list tap.
     */
    private val shareDialog by lazy {
        ShareDialog(mContext) { v ->
            prepareShare(v.id, curItem)
        }
    }

    /**
     * WeChat and WeChat Moments use only the first picture. Any other id makes one poster per
     * picture, each with its own fetch, so with 3 URLs the first to finish closes the loading
     * dialog and each one shows its own toast.
     */
    private fun prepareShare(id: Int, item: ProductPromotionBean) {
        loadingDialog.show()
        loadingDialog.setMessage("海报生成中")
        if (id == R.id.llWechat || id == R.id.llWXCircle) {
            fetchImageSize(item.picUrlList[0], id, item)
        } else {
            for(url in item.picUrlList){
                fetchImageSize(url, id, item)
            }
        }
    }

    /**
     * 检查扫描指定图片是否存在，不存在时插入媒体库
     *
     * @return 成功：返回：图片对应的Uri  失败：null
     */
    private fun findOrInsertImageUri(context: Context, imageFile: File, fileName: String): Uri? {
        val imgPath = imageFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=? ",
            arrayOf(imgPath),
            null
        )
        return if (cursor != null && cursor.moveToFirst()) {
            val idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
            val id = cursor.getInt(idIndex)
            Uri.withAppendedPath(
                Uri.parse("content://media/external/images/media"),
                "" + id
            )
        } else {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, imgPath) //存入的图片路径
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    }

    // 先在后台读取原图尺寸，再回到主线程生成海报
    private fun fetchImageSize(url: String, id: Int, item: ProductPromotionBean) {
        // ImageSizeLoader emits [width, height] of the original picture. If it fails, the loading
        // dialog closes and no poster is made.
        Observable.create(ImageSizeLoader(url))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<IntArray> {
                // it[0] is the width and it[1] the height. This runs on the main thread because
                // renderShareView creates and lays out a view.
                renderShareView(url, it[0], it[1], id, item)
            }, Consumer<Throwable> {
                loadingDialog.dismiss()
                showToast("海报生成失败")
            })

    }

    /**
     * These getters, with the two setters below, expose the lazy-load flags to code outside this
     * fragment.
     */
    fun isShouldRefresh(): Boolean {
        return shouldRefresh
    }

    fun isCreated(): Boolean {
        return created
    }

    /**
     * Marks the fragment as created and due for refresh, then loads at once if it is already
     * visible; otherwise a later setUserVisibleHint(true) does the load.
     */
    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        created = true
        shouldRefresh = true
        loadIfVisible()
    }

    private fun loadIfVisible() {
        // Whichever of onActivityCreated and setUserVisibleHint(true) comes second triggers the
        // load. Because shouldRefresh is not checked, every later visible hint reloads page 1 with
        // the progress dialog.
        if (userVisibleHint && created) {
            shouldRefresh = false
            loadPage(1)
            loadPromotions(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share SDK for this context, then deletes the poster files saved under
        // share_img; subfolders are left alone.
        UMShareAPI.get(mContext).release()
        val pathStr = mContext.getExternalFilesDir("share_img")?.absolutePath + File.separator
        val appDir = File(pathStr)
        if (appDir.exists() && appDir.isDirectory) {
            val files: Array<File>? = appDir.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isFile) {
                        file.delete()
                    }
                }
            }
        }
    }

    /**
     * 将Bitmap保存到相册
     */
    private fun saveBitmapToGallery(bmp: Bitmap) {
        // The timestamp name gives each saved poster its own file in share_img, and onDestroy
        // later clears that folder.
        val fileName = System.currentTimeMillis().toString() + ".png"
        val shareImgPath = mContext.getExternalFilesDir("share_img")?.path + File.separator + fileName
        Log.e("lll", "创建的path --> $shareImgPath")
        val shareImgFile = File(shareImgPath)
        // 将图片保存到应用外部存储的 share_img 目录
        try {
            val out = FileOutputStream(shareImgFile)
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()

            // insertImage copies the written file into the gallery, and the broadcast then asks
            // the media scanner to index the file itself. This runs on the IO thread started in
            // renderShareView.
            MediaStore.Images.Media.insertImage(mContext.contentResolver, shareImgPath, fileName, null)
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(shareImgFile))
            mContext.sendBroadcast(intent)
        } catch (e: Exception) {
            // Errors are printed. One in writing or reading the poster file is passed on, so the
            // caller's stream fails and no success is shown.
            e.printStackTrace()
            if (e is IOException) throw e
        }
    }

    /**
     * Scales the picture to screen width while keeping its aspect ratio, and caps the height so
     * the picture plus a 100dp strip below it fits on the screen.
     */
    private fun renderShareView(url: String, imgWidth: Int, imgHeight: Int, id: Int, item: ProductPromotionBean) {
        var winWidth = ScreenUtils.getScreenWidth(mContext)
        val winHeight = ScreenUtils.getScreenHeight(mContext)
        var scaledHeight = winWidth * imgHeight / imgWidth
        // 图片过高时按比例缩小，为底部留出 100dp
        if (scaledHeight > winHeight - DensityUtils.dp2px(mContext, 100f)) {
            // Example with a 1080x1920 screen, an 800x1600 picture and 100dp = 300px: the height
            // is 1080*1600/800 = 2160, which exceeds 1620, so the width becomes 1080*1620/2160 =
            // 810 and the height 1620, all in integer math.
            winWidth = winWidth * (winHeight - DensityUtils.dp2px(mContext, 100f)) / scaledHeight
            scaledHeight = winHeight - DensityUtils.dp2px(mContext, 100f)
        }

        Log.e("lll", " 原始tu宽：$imgWidth , 高: $imgHeight")
        Log.e("lll", " 算后tu宽：$winWidth , 高: $scaledHeight")

        // Filled with the current user, a QR code of the item's share link and the picture sized
        // above, in a layout 100dp taller than the picture.
        val sharePosterView = SharePosterView(mContext)

        sharePosterView.setUserInfo(AppData.getInstance().user)
        sharePosterView.setQRCode(item.shareLink)

        sharePosterView.setImage(LinearLayout.LayoutParams(winWidth, scaledHeight), url)
        sharePosterView.setSLayoutParams(LinearLayout.LayoutParams(winWidth, scaledHeight + DensityUtils.dp2px(mContext, 100f)))
        // The view is never attached to a window, so it is measured unbounded and laid out by hand
        // at its measured size; only after that does its drawing cache hold a bitmap.
        sharePosterView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        sharePosterView.layout(0, 0, sharePosterView.measuredWidth, sharePosterView.measuredHeight)
        sharePosterView.isDrawingCacheEnabled = true
        sharePosterView.buildDrawingCache()
        // The bitmap comes from the view's drawing cache and is handed straight to sharing or
        // saving without a copy here.
        val bitmap = sharePosterView.drawingCache

        when(id){
            R.id.llWechat -> {
                shareToWeChat(bitmap, false)
            }
            R.id.llWXCircle -> {
                copyShareText(item)
                shareToWeChat(bitmap, true)
            }
            else -> {
                // Saving runs on the IO thread. onComplete follows only when saveBitmapToGallery
                // returns, while a thrown exception, such as the IOException it passes on, goes to
                // onError and shows the failure toast.
                Observable.create(ObservableOnSubscribe<Int> {
                    saveBitmapToGallery(bitmap)
                    it.onNext(1)
                    it.onComplete()
                })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Int> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(t: Int) {}
                        override fun onError(e: Throwable) {
                            loadingDialog.dismiss()
                            showToast("保存失败")
                        }
                        override fun onComplete() {
                            loadingDialog.dismiss()
                            showToast("保存成功")
                        }
                    })
            }
        }
    }


    private fun shareToWeChat(bitmap: Bitmap, isCircle: Boolean) {
        // The loading dialog closes before the share SDK takes over. The outcome shows only
        // through shareListener toasts, and a success shows nothing.
        loadingDialog.dismiss()
        val umImage = UMImage(mContext, bitmap)
        // The same bitmap serves as both the shared image and its thumbnail.
        umImage.setThumb(UMImage(mContext, bitmap))

        val action = ShareAction(mContext)
        action.setPlatform(if (isCircle) SHARE_MEDIA.WEIXIN_CIRCLE else SHARE_MEDIA.WEIXIN)
        action.withMedia(umImage)
        action.setCallback(shareListener)
        action.share()
    }

    override fun setupListeners() {
        // Each tap stores the item for the dialog and records a share at once, before permissions
        // are granted or a target is picked, so a tap that never shares still counts.
        adapter.setOnItemClickListener(OnItemClickListener<Any> { t, _, _ ->
            curItem = t as ProductPromotionBean
            recordShare(curItem)
            // Requests storage read and write. When permissions are denied, PermissionX shows the
            // rationale or the settings dialog, and the share dialog opens only when all are
            // granted and it is not already showing.
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                .onExplainRequestReason(PermissionRationale)
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "我们需要获取存储权限，用于分享内容；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->${
                            resources.getString(R.string.app_name)
                        }->权限",
                        "确定", "取消"
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        if (!shareDialog.isShowing) {
                            shareDialog.show()
                        }
                    } else {
                        showToast("请先同意权限请求方可操作")
                    }
                }
        })
    }

    private fun recordShare(item: ProductPromotionBean) {
        // Updates the count without waiting for the result: onNext ignores the reply and no
        // progress dialog is shown.
        RequestClient.getInstance().updateShareCount(BodyPromotion(item.id))
            .subscribe(object : ProgressSubscriber<Any>(mContext, false) {
                override fun onNext(t: Any) {
                }
            })
    }

    /**
     * Only errors and cancels give the user feedback; onStart and onResult leave the screen
     * unchanged.
     */
    private val shareListener = object : UMShareListener {
        override fun onStart(p0: SHARE_MEDIA?) {}
        override fun onResult(p0: SHARE_MEDIA?) {
        }

        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            showToast("分享失败")
        }

        override fun onCancel(p0: SHARE_MEDIA?) {
            showToast("分享取消")
        }
    }

    override fun setupViews() {
        // Refresh restarts at page 1 and load-more asks for pageNum + 1; both set the page before
        // calling loadPromotions(false).
        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            loadPage(1)
            loadPromotions(false)
        }
            .setOnLoadMoreListener { refreshLayout ->
                loadPage(pageNum + 1)
                loadPromotions(false)
            }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Bound here as well, so the list has its adapter before any data arrives.
        mBinding.recyclerView.adapter = adapter

    }

    override fun createBinding(): FragmentProductPromotionBinding = FragmentProductPromotionBinding.inflate(layoutInflater)

    /**
     * Notifies the filter helper, stores the keyword and resets to page 1; autoRefresh then starts
     * a refresh whose listener from setupViews sends the request with the new keyword.
     */
    fun applyKeyword(condition: String) {
        ProductFilterHelper.onConditionChanged(mContext)
        this.keyword = condition
        loadPage(1)
        mBinding.refreshLayout.autoRefresh()
    }

    fun setShouldRefresh(shouldRefresh: Boolean) {
        this.shouldRefresh = shouldRefresh
    }

    public override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A true hint is the second trigger for loadIfVisible; a false hint changes nothing here
        // beyond the base class call.
        if (isVisibleToUser) {
            loadIfVisible()
        }
    }

    fun setCreated(created: Boolean) {
        this.created = created
    }
}
