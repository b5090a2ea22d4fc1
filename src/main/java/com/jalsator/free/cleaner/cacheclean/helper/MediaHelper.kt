package com.jalsator.free.cleaner.cacheclean.helper

import android.content.Context
import android.provider.MediaStore
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils
import com.jalsator.free.cleaner.cacheclean.model.ImageFile
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Finds the photos in the device's media store, at most [BATCH] per scan, and keeps them with
 * the duplicates (files of identical content) and the screenshots among them.
 */
object MediaHelper {

    /** Photos read per scan; a scan with add set continues after the ones already read. */
    private const val BATCH = 1000

    /** Store rows consumed so far, including rows whose file no longer exists. */
    private var rowsRead = 0
    @Volatile
    private var scanned = false
    @Volatile
    private var allPhotos: List<ImageFile> = emptyList()
    @Volatile
    private var duplicates: List<ImageFile> = emptyList()
    @Volatile
    private var screenshots: List<ImageFile> = emptyList()

    /** Told the progress in percent; the last call gives 100. May be called off the UI thread. */
    interface ScanListener {
        fun onScanProgress(percent: Int)
    }

    /**
     * Reads the next batch of photos on a background thread. Without add, the photos found
     * before are dropped and the scan starts from the first one.
     */
    fun startScan(context: Context, listener: ScanListener, add: Boolean) {
        val appContext = context.applicationContext
        ThreadUtils.execute(Runnable {
            val photos = if (add) ArrayList(allPhotos) else ArrayList()
            if (!add) {
                rowsRead = 0
            }
            var more = false
            try {
                appContext.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.Media.DATA),
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
                )?.use { cursor ->
                    val total = cursor.count
                    val start = rowsRead
                    val end = minOf(total, start + BATCH)
                    val known = HashSet(photos)
                    var lastPercent = -1
                    val column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    while (rowsRead < end && cursor.moveToPosition(rowsRead)) {
                        rowsRead++
                        toImageFile(cursor.getString(column))?.let { image ->
                            if (known.add(image)) photos.add(image)
                        }
                        val percent = (rowsRead - start) * 99 / (end - start)
                        if (percent != lastPercent) {
                            lastPercent = percent
                            listener.onScanProgress(percent)
                        }
                    }
                    more = rowsRead < total
                }
            } catch (e: Exception) {
                // No readable media store (no permission or none on the device): nothing found.
            }
            sortAndSplit(photos)
            scanned = !more
            listener.onScanProgress(100)
        })
    }

    /** True when the last scan reached the end of the media store. */
    fun isScanned(): Boolean = scanned

    /** The photos found, oldest first. */
    fun getAllPhotos(): List<ImageFile> = allPhotos

    /** Every photo whose content another photo repeats; the oldest copy of each has isFirst set. */
    fun getDuplicates(): List<ImageFile> = duplicates

    /** The photos whose file or folder name says screenshot. */
    fun getScreenshots(): List<ImageFile> = screenshots

    /** Forgets the given photos (after they were deleted) and sorts the rest again. */
    @JvmStatic
    fun removeFromCache(images: List<ImageFile>) {
        val photos = ArrayList(allPhotos)
        photos.removeAll(images)
        sortAndSplit(photos)
    }

    private fun toImageFile(path: String?): ImageFile? {
        if (path == null) return null
        val file = File(path)
        if (!file.isFile) return null
        val time = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(file.lastModified()))
        return ImageFile(path, time, size = file.length())
    }

    private fun sortAndSplit(photos: MutableList<ImageFile>) {
        photos.sortBy { File(it.path).lastModified() }
        allPhotos = photos
        duplicates = findDuplicates(photos)
        screenshots = photos.filter { isScreenshot(it.path) }
    }

    /**
     * Groups the photos by size, then the same-size ones by an MD5 of their content; a group of
     * two or more is a set of duplicates, and its first photo (the oldest) is the one to keep.
     */
    private fun findDuplicates(photos: List<ImageFile>): List<ImageFile> {
        val sizes = photos.groupingBy { it.size }.eachCount()
        val groups = LinkedHashMap<String, MutableList<ImageFile>>()
        for (photo in photos) {
            photo.isFirst = false
            if (sizes.getValue(photo.size) < 2) continue
            if (photo.fingerprint.isEmpty()) photo.fingerprint = md5(photo.path)
            if (photo.fingerprint.isEmpty()) continue
            groups.getOrPut(photo.size.toString() + ":" + photo.fingerprint) { ArrayList() }.add(photo)
        }
        val found = groups.values.filter { it.size > 1 }.flatten().toSet()
        for (group in groups.values) {
            if (group.size > 1) group[0].isFirst = true
        }
        return photos.filter { found.contains(it) }
    }

    /** A screenshot has "screenshot" in its file name or in its folder's name (any case). */
    private fun isScreenshot(path: String): Boolean {
        val file = File(path)
        return file.name.contains("screenshot", true) ||
            (file.parentFile?.name ?: "").contains("screenshot", true)
    }

    private fun md5(path: String): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(path).use { input ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    digest.update(buffer, 0, n)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            ""
        }
    }
}
