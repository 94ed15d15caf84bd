/*
 * Builds the sectioned background-picker grid of the DIY keyboard screen and applies the
 * background the user picks. getCount flattens the section maps into list positions: each
 * non-empty section gets one header row, then rows of numberOfCols cells. It stores that layout in
 * three maps, which getItemTypeAtPosition, getOffsetForItemType, isHeaderPosition and getItem read
 * afterwards, so getCount must run before them. getView draws headers, the camera, gallery and
 * device-image rows at positions 1 and 2, and model rows everywhere else. A model tap goes through
 * setClick, which downloads the image if it is not cached, may pass through ad display in
 * loadDataWithAds, and ends in dowloadnBackgroundClick, which decodes the file and hands the
 * bitmap to DiyActivity.
 */
package com.gardevex.adapter

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.gardevex.Fragment.BackgroundThemeFragment
import com.gardevex.Model.GalleryImageModel
import com.gardevex.Model.GenericModel
import com.gardevex.activity.DiyActivity
import com.gardevex.permission.PermissionManager
import com.gardevex.preference.PreferenceManager
import com.gardevex.prefixAd.BigNativeAdLoader
import com.gardevex.prefixAd.CustomFirstActivity
import com.gardevex.prefixAd.DownloadClickIntAdmobAdLoader
import com.gardevex.staticData.Data
import com.gardevex.staticData.allURL
import com.gardevex.view.CustomTextViewSubTitle
import com.raltanor.colorful.keyboard.R
import com.squareup.picasso.Picasso
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity

import java.io.File
import java.util.Random

/**
 * Each map in items links a section key to that section's models, and sectionHeaderTitles needs a
 * title for every key that is shown. numberOfCols sets how many cells one list row holds. context
 * is cast to DiyActivity whenever a background is applied, and activity is the fragment that
 * receives the camera, gallery, crop and Unsplash-picker calls.
 */
class BackgroundAdp(internal var layoutInflater: LayoutInflater, internal  var context: Context, internal var activity: BackgroundThemeFragment, internal  var act: Activity, resource: Int, internal  var items: List<Map<String, List<Any>>>, var galleryData: ArrayList<GalleryImageModel>, internal var sectionHeaderTitles: Map<String, String>, // mapping from section titles to section header titles
                    internal var numberOfCols:Int,
                    internal var listener: OnPhotoClickedListener): ArrayAdapter<Map<String, List<Any>>>(context, resource, items) {
    /**
     * Overwritten for every model cell getView draws, so it holds the value of the last cell
     * drawn, not of the selected one.
     */
    internal lateinit var background: String
    internal lateinit var preview: String
    /**
     * Set to true when row 1 or row 2 is drawn or when setClick gets position 1, and set to false
     * after an exception in those rows. Row 1's device images and row 2's cells are drawn only
     * while it is true.
     */
    internal var checkPos = false

    /**
     * Folders that setClick creates before each download.
     */
    private var myDir: File? = null
    private var myDir1: File? = null

    private var rand: Random? = null
    /**
     * Absolute path of the background file. setClick builds it and dowloadnBackgroundClick reads
     * it, so it must be set before that method runs, because the fallback load dereferences it
     * with !!.
     */
    private var bg_imagefile:String? = null
    /**
     * Created only when setClick starts a download. Until then the dialog steps in the
     * device-image click handlers are skipped and hideProgressDialog does nothing.
     */
    private var progressDialog:ProgressDialog? = null
    /**
     * Positions are stored as decimal strings, so every lookup converts the int position with
     * toString first.
     */
    internal var headerPositions: MutableList<String> = ArrayList()
    /**
     * Maps each section key to "headerPosition,lastRowPosition", with both ends inclusive.
     * LinkedHashMap keeps the section order, which getItemTypeAtPosition depends on to return the
     * first match.
     */
    internal var itemTypePositionsMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Header position of each section, which getItem uses to turn a list position into a row index
     * inside that section.
     */
    internal var offsetForItemTypeMap: MutableMap<String, Int> = LinkedHashMap()

    /**
     * Icons for the first two cells of row 1. Index 0 is camera capture and index 1 is gallery
     * picking, and the click handler branches on that index.
     */
    internal var defaultBg = intArrayOf(R.drawable.ic_camera, R.drawable.ic_gallery)

    companion object {
        // Request code for the Unsplash picker; the result comes back to the fragment's
        // onActivityResult carrying this value.
        private const val REQUEST_CODE = 1234
    }

    /**
     * Receives taps on Unsplash tiles other than "Unsplash_more", with the model's background
     * value and its category name.
     */
    interface OnPhotoClickedListener{
        fun photoClicked(regular:String?,cat_name:String?)
    }

    /**
     * Decodes bg_imagefile into a bitmap and passes it to DiyActivity.setKeyboardBackgrounds. The
     * Glide load is asynchronous, so the dialog is hidden and the adapters are refreshed right
     * away, before the bitmap arrives. If any step in the try throws, such as the cast of context
     * to DiyActivity, the catch reloads the same file as a file Uri and does the refresh steps
     * only inside that load's callbacks.
     */
    private fun dowloadnBackgroundClick(){
        try {
            Glide.with(context).load(bg_imagefile).asBitmap().into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                    Toast.makeText(context, "Errors", Toast.LENGTH_SHORT).show()
                    super.onLoadFailed(e, errorDrawable)
                }
                override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                    (context as DiyActivity).setKeyboardBackgrounds(resource)
                }
            })
            hideProgressDialog()
            notifyDataSetChanged()
            Data.diyGfSelected=false
            (context as DiyActivity).refreshDiyBgAdapter()
        }catch (e: Exception){
            try {
                hideProgressDialog()
            }catch (exception: Exception){

            }
            // Turning off both disk and memory caching makes Glide read the file as it is now on
            // disk, not an earlier cached bitmap for the same path.
            Glide.with(context.applicationContext).load(Uri.fromFile(File(bg_imagefile!!))).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                    super.onLoadFailed(e, errorDrawable)
                    notifyDataSetChanged()
                    Data.diyGfSelected=false
                    (context as DiyActivity).refreshDiyBgAdapter()
                }
                override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                    (context as DiyActivity).setKeyboardBackgrounds(resource)
                    notifyDataSetChanged()
                    Data.diyGfSelected=false
                    (context as DiyActivity).refreshDiyBgAdapter()
                }
            })
        }
    }
    /**
     * Throws NullPointerException for a section that has no title; getView catches it and leaves
     * the header text unset.
     */
    private fun getHeaderForSection(section: String): String {
        return sectionHeaderTitles[section]!!
    }
    /**
     * Starts the Unsplash picker through the fragment so the result returns there; any failure to
     * start it is ignored.
     */
    private fun getUnSplashData() {
        Log.w("msg", "Back Diy led splllllllll----------")
        try {
            activity.startActivityForResult(UnsplashPickerActivity.getStartingIntent(context, false), REQUEST_CODE)
        }catch (e: Exception){

        }

    }
    /**
     * Every branch ends in dowloadnBackgroundClick. It is called directly when ads are removed or
     * none is ready, inside the interstitial's callbacks when one is loaded, and before
     * CustomFirstActivity is launched when a big native ad is ready.
     */
    private fun loadDataWithAds() {
        if (!PreferenceManager.getBooleanData(context, "is_remove_ads")) {
            if (DownloadClickIntAdmobAdLoader.isAdLoaded(act)) {
                // nativeshow applies the background first and then starts CustomFirstActivity.
                // newadfinished requests the next interstitial before applying the background.
                DownloadClickIntAdmobAdLoader.newshowAd(act, false, object : DownloadClickIntAdmobAdLoader.newadfinish {
                    override fun nativeshow() {
                        dowloadnBackgroundClick()
                        val intent = Intent(getContext(), CustomFirstActivity::class.java)
                        act.startActivity(intent)
                    }

                    override fun newadfinished() {
                        DownloadClickIntAdmobAdLoader.loadAd(act)
                        dowloadnBackgroundClick()
                    }
                })
            } else if (BigNativeAdLoader.isreadytoshow(context)) {
                dowloadnBackgroundClick()
                val intent = Intent(getContext(), CustomFirstActivity::class.java)
                act.startActivity(intent)
            } else {
                dowloadnBackgroundClick()
            }
        } else {
            dowloadnBackgroundClick()
        }
    }
    /**
     * Rebuilds all three position maps on every call, so they always match items as of the last
     * count. Rows per section use ceiling division: with 3 columns, 5 items give 2 rows and 7
     * items give 3. A first section of 5 items then takes header 0 and rows 1 to 2 ("0,2"). A
     * second section of 7 takes header 3 and rows 4 to 6 ("3,6"), for a total count of 7.
     */
    override fun getCount(): Int {
        var numItems = 0
        headerPositions.clear()
        itemTypePositionsMap.clear()
        offsetForItemTypeMap.clear()

        for (map in items)
            for (key in map.keys) {
                val list = map[key]
                val numRows: Int
                // The !! throws if a key maps to a null list.
                numRows = if (list!!.size % numberOfCols == 0) {
                    list.size / numberOfCols
                } else {
                    list.size / numberOfCols + 1
                }
                // A section with no items gets no header, no range and no offset; it adds nothing
                // to the count.
                if (numRows > 0) {
                    headerPositions.add(numItems.toString())
                    offsetForItemTypeMap[key] = numItems
                    itemTypePositionsMap[key] = numItems.toString() + "," + (numItems + numRows)
                    ++numItems
                }
                numItems += numRows
            }

        return numItems
    }

    /**
     * Returns the first section whose inclusive range contains position; for example, 5 falls in
     * "3,6". A position beyond every range returns "Unknown", which has no offset and no items.
     */
    fun getItemTypeAtPosition(position: Int): String {
        for (itemType in itemTypePositionsMap.keys) {
            val range = itemTypePositionsMap[itemType]!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val startIndex = Integer.parseInt(range[0])
            val endIndex = Integer.parseInt(range[1])

            if (position < startIndex) {
                continue
            }
            return if (position <= endIndex) {
                itemType
            } else {
                continue
            }
        }
        return "Unknown"
    }

    fun getOffsetForItemType(itemType: String): Int {
        return offsetForItemTypeMap[itemType]!!
    }

    /**
     * True only for positions that the last getCount recorded as headers.
     */
    fun isHeaderPosition(adapterPosition: Int): Boolean {
        return headerPositions.contains(adapterPosition.toString())
    }
    /**
     * Headers get grid_header_view filled with the section title. Other rows get a row_item
     * holding one grid_item per column, and each cell is tagged with its row and column. A new row
     * is inflated on every call; convertView is returned only when an exception escapes the
     * row-building block. Rows 1 and 2 take their cells from defaultBg and galleryData, not from
     * the row's models.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (isHeaderPosition(position)) {
            val row = layoutInflater.inflate(R.layout.grid_header_view, null)
            try {
                (row.findViewById<View>(R.id.headerText) as CustomTextViewSubTitle).text = getHeaderForSection(getItemTypeAtPosition(position))
            }catch (e: Exception){
                e.printStackTrace()
            }

            return row
        } else {
            try {
                val row = layoutInflater.inflate(R.layout.row_item, null) as LinearLayout

                // A null item, such as for a position outside every section, leaves the row empty.
                val item = getItem(position) ?: return row
                val currentItemType = item[getItemTypeAtPosition(position)]!!

                // These fixed positions are the first two rows after a header at position 0.
                // Setting checkPos here means each redraw of these rows starts with device images
                // enabled.
                if (position == 1 || position == 2){
                    checkPos = true
                }

                for (i in 0 until numberOfCols) {
                    val view = layoutInflater.inflate(R.layout.grid_item, row, false) as RelativeLayout
                    val image: ImageView = view.findViewById<View>(R.id.camera_image) as ImageView
                    val cardView: CardView = view.findViewById<View>(R.id.cardview) as CardView
                    val img:ImageView = view.findViewWithTag("imgTick")
                    // Row 1: cells 0 and 1 are the camera and gallery icons, each behind a
                    // permission check, and the later cells show galleryData[i - 2].
                    if (position== 1){
                        Log.w("msg", "items== " +currentItemType)
                        if (i < defaultBg.size){
                            image.setImageResource(defaultBg[i])
                            val finalI = i
                            image.setOnClickListener {
                                // Camera capture asks for CAMERA and gallery picking asks for
                                // WRITE_EXTERNAL_STORAGE; if the permission is denied, nothing
                                // happens.
                                if (finalI==0){
                                    PermissionManager.doPermissionTask(context, object : PermissionManager.callBack{
                                        override fun doNext() {
                                            activity.getCaptureImage()
                                        }
                                        override fun noPermission(hasAndroidPermissions: Boolean) {
                                        }
                                    }, Manifest.permission.CAMERA)
                                }else{
                                    PermissionManager.doPermissionTask(context, object : PermissionManager.callBack{
                                        override fun doNext() {
                                            activity.getImage()
                                        }
                                        override fun noPermission(hasAndroidPermissions: Boolean) {
                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                }
                            }
                        }else{
                            try {
                                Log.w("msg" , "galleryData_size== "+ galleryData.size)
                                // Column 2 maps to galleryData[0], so with 6 columns this row
                                // shows galleryData[0] to galleryData[3].
                                val poss = i - 2
                                // Device images are drawn only when there are 1 to 11 entries and
                                // checkPos holds. Otherwise these cells keep no image but stay
                                // visible.
                                if (galleryData.size < 12 && galleryData.size > 0 && checkPos) {
                                    preview = galleryData[poss].path
                                    Log.w("msg" , "preview== "+ preview)
                                    // The tick marks the device image whose path matches the
                                    // stored bg_name_tmp.
                                    if (PreferenceManager.getStringData(context, "bg_name_tmp", "") == preview) {
                                        img.setVisibility(View.VISIBLE)
                                    } else {
                                        img.setVisibility(View.GONE)
                                    }
                                    val finalI1 = poss
                                    Glide.with(context).load(galleryData[poss].path).centerCrop().placeholder(R.drawable.diy_bg_loading).override(100, 100).into(image)
                                    // If the file still exists, a tap crops the stored path
                                    // through the fragment and records it as bg_name_tmp;
                                    // otherwise it shows a toast. Either way it closes any dialog
                                    // after 300 ms and redraws the grid so the tick moves.
                                    image.setOnClickListener {
                                        if (progressDialog != null){
                                            progressDialog!!.setTitle(R.string.downloading_background)
                                            progressDialog!!.setMessage(context.getString(R.string.loading))
                                            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                                            progressDialog!!.setCanceledOnTouchOutside(false)
                                            progressDialog!!.show()
                                        }
                                        val u = galleryData[finalI1].path
                                        if (File(u).exists()){
                                            activity.setCropImage(galleryData[finalI1].path)
                                            PreferenceManager.saveData(context, "bg_name_tmp", galleryData[finalI1].path)
                                        }else{
                                            Toast.makeText(context, R.string.image_Not_Exists_In_Media, Toast.LENGTH_SHORT).show()
                                        }
                                        Handler().postDelayed(Runnable {
                                            hideProgressDialog()
                                        }, 300)
                                        notifyDataSetChanged()
                                    }
                                }
                            }catch (e: Exception){
                                // An index past the end of galleryData lands here. checkPos
                                // becomes false, so the remaining cells of this row get no device
                                // image.
                                e.printStackTrace()
                                hideProgressDialog()
                                checkPos = false
                            }
                        }
                    }else if (position == 2){
                        try {
                            if (checkPos){
                                // Row 2 continues from galleryData[4], with column i showing index
                                // i + 4, so 6 columns show indices 4 to 9.
                                val poss1 = i+4
                                preview = galleryData[poss1].path
                                Log.w("msg" , "preview== "+ preview)
                                if (PreferenceManager.getStringData(context, "bg_name_tmp", "") == preview) {
                                    img.setVisibility(View.VISIBLE)
                                } else {
                                    img.setVisibility(View.GONE)
                                }
                                Log.w("msg","poss")
                                Glide.with(context).load(galleryData[poss1].path).centerCrop().placeholder(R.drawable.diy_bg_loading).override(100, 100).into(image)
                                Log.w("msg","galleryData== "+galleryData[poss1])
                                val finalI1 = i
                                // The handler reads the same i + 4 index again and runs the same
                                // crop, save, toast and dialog steps as in row 1.
                                image.setOnClickListener {
                                    if (progressDialog != null){
                                        progressDialog!!.setTitle(R.string.downloading_background)
                                        progressDialog!!.setMessage(context.getString(R.string.loading))
                                        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                                        progressDialog!!.setCanceledOnTouchOutside(false)
                                        progressDialog!!.show()
                                    }
                                    Log.w("msg finalI1 + 4" , (finalI1+4).toString())
                                    Log.w("msg finalI1?" , galleryData[finalI1 +4].name)
                                    val p = galleryData[finalI1+4].path
                                    if (File(p).exists()){
                                        activity.setCropImage(galleryData[finalI1+4].path)
                                        PreferenceManager.saveData(context, "bg_name_tmp", galleryData[finalI1+4].path)
                                    }else{
                                        Toast.makeText(context, R.string.image_Not_Exists_In_Media, Toast.LENGTH_SHORT).show()
                                    }
                                    Handler().postDelayed(Runnable {
                                        hideProgressDialog()
                                    }, 300)
                                    notifyDataSetChanged()
                                }
                            }else{
                                // Reached only after an exception in an earlier cell of this row
                                // cleared checkPos; the later cells are hidden.
                                cardView.visibility = View.GONE
                            }
                        }catch (e : java.lang.Exception){
                            e.printStackTrace()
                            // Clearing checkPos hides every remaining cell of row 2 in this draw.
                            checkPos = false
                        }
                    }else{
                        // Other rows show the row's GenericModel cells, and columns beyond the
                        // models in a short last row are hidden.
                        Log.w("msg" , "poss== "+ position)
                        Log.w("msg" , "i== "+ i)
                            if (i < currentItemType.size) {
                                val model1 = currentItemType[i] as GenericModel
                                preview = model1.getPreview()
                                background = model1.getBackground()
                                // The tick shows when the stored "bg_name_tmp" equals this model's
                                // getPreview() value. The "Unsplash_more" tile never shows it.
                                if (PreferenceManager.getStringData(context, "bg_name_tmp", "") == preview && model1.cat_name !="Unsplash_more") {
                                    img.setVisibility(View.VISIBLE)
                                } else {
                                    img.setVisibility(View.GONE)
                                }
                                if (view !=null ) {
                                    rand = Random()
                                    Log.w("msg", "diy_bg_preview== " + model1.getPreview())
                                    val finalModel1 = model1
                                    // The "Unsplash_more" tile shows a fixed icon instead of
                                    // loading its preview.
                                    if (model1.cat_name == "Unsplash_more"){
                                        image.setImageResource(R.drawable.ic_unsplash_more)
                                    }else {
                                        Picasso.get().load(finalModel1.getPreview()).placeholder(R.drawable.diy_bg_loading).resize(100, 100).into(image)
                                    }
                                    image.setOnClickListener(View.OnClickListener {
                                        // "Unsplash_more" opens the picker, any other category
                                        // containing "Unsplash" goes to the listener with the
                                        // model's background, and every other model goes to
                                        // setClick with this row's position.
                                        if (finalModel1.cat_name.contains("Unsplash")) {
                                            if (model1.cat_name == "Unsplash_more") {
                                                activity.startActivityForResult(UnsplashPickerActivity.getStartingIntent(context, false), REQUEST_CODE);
                                            }else{
                                                listener.photoClicked(model1.getBackground(), model1.cat_name)
                                            }
                                        }else{
                                            setClick(finalModel1,position)
                                        }
                                    })
                                }
                            }else{
                                cardView.visibility = View.GONE
                            }
                    }
                    // These tags let click or layout code find a cell's row position and column
                    // index.
                    view.setTag(R.id.row, position)
                    view.setTag(R.id.col, i)
                    row.addView(view)
                }

                return row

            }catch(e:Exception){
                e.printStackTrace()
            }
        }

        return convertView ?: layoutInflater.inflate(R.layout.row_item, null)
    }

    /**
     * Returns this row's slice of its section's list, keyed by the section, or null for headers
     * and failures. The row index is position minus header minus 1. With 3 columns and the 7-item
     * section at header 3, position 6 gives index 2 and subList(6, 7), a single item. Sections are
     * found by scanning items in order, so a key present in two maps resolves to the first one.
     */
    override fun getItem(position: Int): Map<String, List<Any>>? {
        if (isHeaderPosition(position)) {
            return null
        } else {
            val itemType = getItemTypeAtPosition(position)

            var itemImages: List<Any>? = null
            for (map in items) {
                if (map.containsKey(itemType)) {
                    itemImages = map[itemType]
                    break
                }
            }

            if (null != itemImages) {
                try {
                    // For an "Unknown" section the offset lookup throws, and the catch turns that
                    // into a null result.
                    val imageIndex = position - getOffsetForItemType(itemType) - 1
                    val images = itemImages!!.subList(imageIndex * numberOfCols, if (imageIndex * numberOfCols + numberOfCols < itemImages!!.size) imageIndex * numberOfCols + numberOfCols else itemImages!!.size)
                    val rowItems = HashMap<String, List<Any>>()
                    rowItems[itemType] = images
                    return rowItems
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        return null
    }

    /**
     * Does nothing until setClick has created a dialog.
     */
    fun hideProgressDialog() {
        if (progressDialog != null)
            progressDialog!!.dismiss()
    }

    /**
     * Saves the choice to preferences. It then either downloads the preview into DIYBackground or,
     * when that file already exists, applies it directly. Each selection resets blur progress to 0
     * and sets from_bg to "sdcard", and a position of 1 also sets checkPos.
     */
    fun setClick(finalModel1: GenericModel , position:Int){
        Log.w("msg","Back setClick--- " + Int)
        if (position==1)
            checkPos = true
        Log.w("msg","Back doNext--- ")
        try {

            PreferenceManager.saveData(context, "bg_select", true)
            PreferenceManager.saveData(context, "bg_name_tmp", finalModel1.getPreview())
            PreferenceManager.saveData(context, "from_bg", "sdcard")
            PreferenceManager.saveData(context, "blur_progress", 0)
            PreferenceManager.saveData(context, "blur_progress_per", 0)

            myDir1 = File(Data.file_path + "/DIYBackground")
            myDir1!!.mkdirs()
            myDir = File(Data.file_path)
            myDir!!.mkdirs()

            // The target file is "<name><extension of preview>": a preview "bg/sky.jpg" with name
            // "Sky" gives ".../DIYBackground/Sky.jpg". A preview without "." makes lastIndexOf
            // return -1, substring throws, and the catch leaves only the preferences saved above.
            bg_imagefile = Data.file_path + "/DIYBackground/" + finalModel1.name + finalModel1.getPreview().substring(finalModel1.getPreview().lastIndexOf("."))
            val type = finalModel1.getPreview()
            val u = finalModel1.getPreview()
            val get_index = u.lastIndexOf(".")
            val ext = type.substring(get_index)
            // The leading slash makes folder plus name_jpg in onDownloadComplete produce the same
            // path as bg_imagefile.
            val name_jpg = "/" + finalModel1.name + ext

            // The cache check looks for "<name>" plus the preview's own extension under
            // DIYBackground, the name the download below is saved as.
            val file = File(Data.file_path+"/DIYBackground/",finalModel1.name+ext)
            if (!file.exists()) {
                progressDialog = ProgressDialog(context)
                progressDialog!!.setTitle("Downloading Background")
                progressDialog!!.setMessage("Loading...")
                progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.show()

                // The URL is allURL.URL_PREFIX followed by the preview value, and the progress
                // listener ignores updates.
                AndroidNetworking.download(allURL.URL_PREFIX + finalModel1.getPreview(), Data.file_path + "/DIYBackground", name_jpg)
                        .setTag("downloadTest").setPriority(Priority.IMMEDIATE)
                        .build().setDownloadProgressListener { _, _ -> }
                        .startDownload(object : DownloadListener {
                    // The ad route runs only when the remote-config flag is on and ads are not
                    // removed; loadDataWithAds checks the removal flag again.
                    override fun onDownloadComplete() {
                        bg_imagefile = Data.file_path + "/DIYBackground" + name_jpg
                        if (Data.remoteConfig.getBoolean(Data.all_downlaod_click_interstitial_ad_enabled) && !PreferenceManager.getBooleanData(context, "is_remove_ads")) {
                            Log.w("msg","Back loadDataWithAds--- ")
                            loadDataWithAds()
                        } else {
                            Log.w("msg","Back dowloadnBackgroundClick--- ")
                            dowloadnBackgroundClick()
                        }
                    }

                    // On failure the dialog closes and no background is applied, but the
                    // preferences saved above stay as they are.
                    override fun onError(error: ANError) {
                        Log.w("msg","error== "+error.message)
                        hideProgressDialog()
                    }
                })
            } else {
                try {
                    // Cached file: the same decode, hand-over and refresh as
                    // dowloadnBackgroundClick, run inline without the ad step.
                    Glide.with(context).load(bg_imagefile).asBitmap().into(object : SimpleTarget<Bitmap>() {
                        override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                            Log.w("msg","onLoadFailed : "+ e!!.printStackTrace().apply {
                                e.printStackTrace()
                                Toast.makeText(context, "Error : $this", Toast.LENGTH_SHORT).show()
                                super.onLoadFailed(e, errorDrawable)
                            })
                        }
                        override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                            (context as DiyActivity).setKeyboardBackgrounds(resource)
                        }
                    })
                    // progressDialog is created only in the download branch. If it is still null,
                    // the !! throws here and the catch starts a second, uncached load after the
                    // first Glide request has already been issued.
                    progressDialog!!.dismiss()
                    notifyDataSetChanged()
                    Data.diyGfSelected=false
                    (context as DiyActivity).refreshDiyBgAdapter()
                }catch (e: Exception){
                    Glide.with(context.applicationContext).load(Uri.fromFile(File(bg_imagefile!!))).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(object : SimpleTarget<Bitmap>() {
                        override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                            super.onLoadFailed(e, errorDrawable)
                            hideProgressDialog()
                            notifyDataSetChanged()
                            Data.diyGfSelected=false
                            (context as DiyActivity).refreshDiyBgAdapter()
                        }
                        override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                            (context as DiyActivity).setKeyboardBackgrounds(resource)
                            hideProgressDialog()
                            notifyDataSetChanged()
                            Data.diyGfSelected=false
                            (context as DiyActivity).refreshDiyBgAdapter()
                        }
                    })
                }
            }
            // This runs as soon as a download has started, so bg_bitmap_tmp can name a file that
            // is not written yet.
            PreferenceManager.saveData(context, "bg_bitmap_tmp", bg_imagefile)
        }catch (e: Exception){
            e.printStackTrace()
        }
        // Redraws the grid so each tick is compared against the new bg_name_tmp value.
        notifyDataSetChanged()
    }
}
