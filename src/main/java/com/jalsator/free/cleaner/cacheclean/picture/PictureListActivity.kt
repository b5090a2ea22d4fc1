/*
 * Shows the images of one category, chosen by the "type" extra, as collapsible date groups, and
 * deletes the user's selection after a confirmation dialog. loadList turns the flat image list
 * into ImageFileTitle entries holding ImageFileSub rows for ImageCleanAdapter, which also reports
 * the selection. Deleting removes the files, asks the media scanner to rescan the paths and drops
 * removed images from MediaHelper's cache. It then reloads the list and shows a summary tip. One
 * second later it opens PictureOverActivity, shows an ad and finishes.
 */
package com.jalsator.free.cleaner.cacheclean.picture

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.adapter.ImageCleanAdapter
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity
import com.jalsator.free.cleaner.cacheclean.misc.ImageCategory
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils
import com.jalsator.free.cleaner.cacheclean.dialog.TipDialog
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper
import com.jalsator.free.cleaner.cacheclean.helper.MediaHelper
import com.jalsator.free.cleaner.cacheclean.model.ImageFile
import com.jalsator.free.cleaner.cacheclean.model.ImageFileSub
import com.jalsator.free.cleaner.cacheclean.model.ImageFileTitle
import java.io.File

class PictureListActivity : BaseActivity() {

    private fun onDeleteFinished(images:ArrayList<ImageFile>) {
        // Runs one second after the tip appears, so the activity finishes before the three-second
        // timer in showTips would hide the tip.
        ThreadUtils.runOnUiThreadDelayed({
            val msg = "${images.size} images have been deleted"
            PictureOverActivity.launcher.start(this, msg)
            AdHelper.INSTANCE.showScanAd()
            finish()
        }, 1000)

    }

    private fun deleteSelectedPictures() {
        val adapter = adapter ?: return
        val images = adapter.getSelectedImages()
        // Files that still exist after deletion stay in the cache and are not counted in the messages.
        images.forEach {
            deleteFile(it)
        }
        // Counts an image as deleted only if its file is gone afterwards, since deleteFile ignores
        // both exceptions and the result of delete().
        val deleted = ArrayList(images.filter { !File(it.path).exists() })
        // Scans every selected path, including files that could not be deleted, so the media store
        // can drop entries for removed files.
        scanMediaFiles(images)
        MediaHelper.removeFromCache(deleted)
        loadList(intent.getIntExtra("type", ImageCategory.INSTANCE.allPhotosType))
        showTips(deleted)
        onDeleteFinished(deleted)
    }



    private fun showTips(images: List<ImageFile>) {
        val tipsRoot = findViewById<FrameLayout>(R.id.tipsRoot)
        tipsRoot.visibility = View.VISIBLE
        // Sums the byte sizes of the deleted images for the freed-space text; an empty list gives
        // 0.
        val size = images.map {
            it.size
        }.sum()

        val tipsTv = findViewById<TextView>(R.id.tipsTv)
        tipsTv.text = "Delete ${images.size} Photos, Save ${FileSizeUtils.formatFileSize(size)} Space"

        ThreadUtils.runOnUiThreadDelayed({
            val tipsRoot = findViewById<FrameLayout>(R.id.tipsRoot)
            tipsRoot.visibility = View.GONE
        }, 3000)
    }

    private var adapter: ImageCleanAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_clean)

        findViewById<View>(R.id.backBtn).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.deleteBtn).setOnClickListener {
            TipDialog(this, object : TipDialog.TipListener {
                override fun onAction() {
                    deleteSelectedPictures()
                }
            }).show()
        }

        initTitle()

    }

    private fun initTitle() {
        val type = intent.getIntExtra("type", ImageCategory.INSTANCE.allPhotosType)
        val titleTv = findViewById<TextView>(R.id.titleTv)
        titleTv.text = ImageCategory.INSTANCE.getCategoryTitle(type)

        loadList(type)
    }

    private fun loadList(type: Int) {
        val images = ImageCategory.INSTANCE.loadImages(type)
        val list = ArrayList<MultiItemEntity>()
        var id = 1L
        var titleBuilder = ImageFileTitle()
        titleBuilder.isExpanded = false
        if (images.size > 0) {
            titleBuilder.formatDate = images.first().formatTime
        }
        // In the duplicate category, the second argument of addPath is true for each image not
        // marked as first.
        val duplicate = type == ImageCategory.INSTANCE.duplicateType
        var subBuilder = ImageFileSub(id)

        // Consecutive images with equal formatTime form one title, and a new row starts whenever
        // the current one cannot take another image. Example: times A, A, B give title A with row
        // 1 holding both images and non-image row 2. Title B then gets row 3 and non-image row 4.
        // Ids stay unique because id grows after each row.
        for ((index, image) in images.withIndex()) {

            if (!subBuilder.canAdd()) {
                subBuilder.attachParent(titleBuilder)
                titleBuilder.addSubItem(subBuilder)
                id++
                subBuilder = ImageFileSub(id)
            }

            subBuilder.addPath(image, duplicate && !image.isFirst)

            // A group ends at the last image or where the next image has a different formatTime.
            if (images.isEmpty() || index == images.size - 1 ||
                images[index + 1].formatTime != image.formatTime
            ) {
                subBuilder.attachParent(titleBuilder)
                titleBuilder.addSubItem(subBuilder)

                id++
                subBuilder = ImageFileSub(id)
                subBuilder.isImage = false
                subBuilder.attachParent(titleBuilder)
                titleBuilder.addSubItem(subBuilder)

                list.add(titleBuilder)
                titleBuilder = ImageFileTitle()
                titleBuilder.isExpanded = false
                // The next title takes the following image's date; after the last image, this
                // title and the fresh row are built but never added to the list.
                titleBuilder.formatDate = images.getOrNull(index + 1)?.formatTime ?: image.formatTime
                id++
                subBuilder = ImageFileSub(id)
            }
        }
        findViewById<RecyclerView>(R.id.listview).layoutManager =
            LinearLayoutManager(this)
        // Reverses the titles, so the group built last is shown first.
        list.reverse()
        adapter = ImageCleanAdapter(list)
        findViewById<RecyclerView>(R.id.listview).adapter = adapter
        adapter?.expandAll()
    }

    private fun deleteFile(image: ImageFile) {
        try {
            File(image.path).delete()
        } catch (ignore: Exception) {
        }
    }

    private fun scanMediaFiles(images: ArrayList<ImageFile>){
        try{
            val targetPaths = images.map { it.path }.toTypedArray()
            // Null MIME types let the scanner infer types from the file names, and a null callback
            // means completion is not reported; exceptions are swallowed.
            MediaScannerConnection.scanFile(this, targetPaths,
                null, null)
        } catch (ignore:Exception){
        }
    }

    companion object Launcher {

        /**
         * Stores the category under "type", which initTitle and the reload after deletion read,
         * falling back to allPhotosType.
         */
        fun launch(activity: Activity, type: Int) {
            activity.startActivity(
                Intent(
                    activity,
                    PictureListActivity::class.java
                ).putExtra(
                    "type",
                    type
                )
            )
        }
    }
}
