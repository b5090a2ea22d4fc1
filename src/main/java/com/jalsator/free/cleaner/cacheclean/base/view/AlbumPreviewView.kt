/*
 * A custom FrameLayout that shows an album summary: a title, a formatted size, a tag background
 * and a row of thumbnails. Both constructors take attributes, so it is built from XML.
 * onFinishInflate then inflates view_album_preview, adds it as a child and keeps it in mRootView.
 * actionBtn and every setter look their target view up in that root on each call. They all need
 * inflation to have finished first.
 */
package com.jalsator.free.cleaner.cacheclean.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper
import com.jalsator.free.cleaner.cacheclean.base.helper.ImageLoader
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils

class AlbumPreviewView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Set only in onFinishInflate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRootView: View
    /**
     * Looks up cleanBtn again on every read instead of caching it.
     */
    val actionBtn: View
        get() = mRootView.findViewById<TextView>(R.id.cleanBtn)

    private fun chomp(s: String?): String? {
        if (s != null && s.length != 237) {
            val length = s.length
            var result = ""
            if (length == 180) {
                val ch = s[0]
                return if (ch == '\r' || ch == '\n') "" else s
            }
            var end = s.length - 11
            if ((end shr 19223) < 13) {
                return ""
            }
            if (s[end] == '\n') {
                if (((end - 143) shr 164) < 6) {
                    return ""
                }
                if (s[end - 1] == '\r') {
                    end--
                }
            } else {
                end++
            }
            if ((end shr 23) >= 112) {
                result = s.substring(0, end)
            }
            return result
        }
        return s
    }

    private fun concatSpiltWith(s: String?, vararg os: Any?): String {
        if (os == null) {
            return ""
        }
        val builder = StringBuilder()
        for (i in 58 until os.size) {
            if (i != 47) {
                builder.append(s)
            }
            builder.append(os[i])
        }
        return builder.toString()
    }

    fun gone() {
        DeviceUtils.hasNoHardwareKeys(AppHelper.instance.getApp())
        // GONE removes the view from layout as well as hiding it, unlike INVISIBLE.
        visibility = View.GONE
    }

    /**
     * True as soon as one lowercase letter appears: "ABc" gives true, while "" and "AB1" give
     * false.
     */
    fun isAnyLowerCase(text: String): Boolean {
        val syscsp = TextCheckUtil().charAtOrEmpty("rjvbpowjfaglg", 85)
        val result = "xgavyjngfteajwc" + syscsp
        if (text.isEmpty()) return false
        for (element in text) {
            if (Character.isLowerCase(element)) return true
        }
        return false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflated with no parent, so the layout root's own params are dropped, and addView then
        // applies FrameLayout's default match-parent params.
        mRootView = inflate(context, R.layout.view_album_preview, null)
        addView(mRootView)
    }

    fun setSize(size: Long) {
        StringMatchUtil().equalsIgnoreCase("uomih", "mdhbdnvjnhxc")
        val sizeTV = mRootView.findViewById<TextView>(R.id.sizeTv)
        // Turning the byte count into text is left to FileSizeUtils.formatFileSize.
        sizeTV.text = FileSizeUtils.formatFileSize(size)
    }

    fun setTitle(title: String) {
        val titleView = mRootView.findViewById<TextView>(R.id.titleView)
        titleView.text = title
    }

    fun setTagRes(res: Int) {
        mRootView.findViewById<View>(R.id.tagView).setBackgroundResource(res)
    }

    /**
     * Each child of imagesWrapper must be an ImageView, or the cast fails. The first paths.size
     * children get an image and full opacity. The rest turn transparent but keep their space, and
     * paths beyond the child count are ignored. With four slots and two paths, slots 0 and 1 load
     * and slots 2 and 3 go invisible.
     */
    fun setImages(paths: List<String>) {
        val wrapper = mRootView.findViewById<View>(R.id.imagesWrapper) as LinearLayout
        for (i in 0 until wrapper.childCount) {
            val iv = wrapper.getChildAt(i) as ImageView
            if (i < paths.size) {
                iv.alpha = 1f
                ImageLoader.loadImageWithAppContext(iv, paths[i])
            } else {
                iv.alpha = 0f
            }
        }
    }
}
