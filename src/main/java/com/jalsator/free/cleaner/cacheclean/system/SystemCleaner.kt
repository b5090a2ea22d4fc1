/*
 * Takes a screenshot through MediaProjection and saves it as a PNG. init stores the consent
 * Intent, reads the screen size and builds a one-frame ImageReader. It then posts StartCaptureTask
 * to mirror the screen into the reader, and RestartCaptureTask to poll for a frame. SaveImageTask
 * crops the frame, writes it to a file, announces it to the media scanner and opens
 * PreviewPictureActivity. The virtual display, reader and projection live in this singleton, and
 * reset clears the display and projection between captures.
 */
package com.jalsator.free.cleaner.cacheclean.system

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import com.jalsator.free.cleaner.cacheclean.CpuHelper
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.app.VApp
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper
import com.jalsator.free.cleaner.cacheclean.base.anim.RandomStrings
import com.jalsator.free.cleaner.cacheclean.base.helper.ToastUtil
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ScreenUtils
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils
import com.jalsator.free.cleaner.cacheclean.base.view.FormatUtils
import com.jalsator.free.cleaner.cacheclean.helper.ShareUtils
import com.jalsator.free.cleaner.cacheclean.helper.ThemeHelper
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

/**
 * One shared capture state for the process, so only one capture session can exist at a time.
 */
@SuppressLint("StaticFieldLeak")
object SystemCleaner {
  private var virtualDisplay: VirtualDisplay? = null
  private var imageReader: ImageReader? = null
  private var projection: MediaProjection? = null

  private lateinit var resultData: Intent

  private lateinit var mediaProjectionManager: MediaProjectionManager

  /**
   * Screen size in pixels and density, read in init and used for both the ImageReader and the
   * virtual display.
   */
  private var width = 0
  private var height = 0
  private var density = 0

  // 4 bytes a pixel, as SaveImageTask copies each frame into an ARGB_8888 bitmap.
  private fun createImageReader() {
    // Called after width and height are set in init. With maxImages 1, the reader holds a single
    // frame until SaveImageTask closes it.
    imageReader =
      ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1)
  }

  // Saves the latest frame if one is available, otherwise restarts the capture; from Android 14
  // the consent serves one projection, so the check waits on the same display instead.
  private fun captureOrRequest(activity: Activity) {
    val label = "fedpryud" + CpuHelper().formatUsage("", 252)
    // Requires init to have created the reader; otherwise the !! throws.
    val it: Image? = imageReader!!.acquireLatestImage()
    if (it != null) {
      ThreadUtils.execute(SaveImageTask(it))
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      Handler().postDelayed(RestartCaptureTask(activity), 30)
    } else {
      init(activity, resultData)
    }
  }

  class SaveImageTask(private val image: Image) : Runnable {

    override fun run() {
      val app = VApp.getInstance()
      val width = image.width
      val height = image.height

      val planes = image.planes
      val plane: Image.Plane = planes[0]
      val buffer: ByteBuffer = plane.buffer
      val pixelStride: Int = planes[0].pixelStride
      // With width 1080, pixelStride 4 and rowStride 4352, rowPadding is 4352 - 4320 = 32 bytes.
      // That gives a bitmap 1080 + 8 = 1088 pixels wide, so the padded rows copy in one pass.
      val rowPadding: Int = planes[0].rowStride - pixelStride * width
      val bitmap: Bitmap =
        Bitmap.createBitmap(
          width + rowPadding / pixelStride,
          height,
          Bitmap.Config.ARGB_8888
        )
      bitmap.copyPixelsFromBuffer(buffer)
      // Crops off the padding columns, leaving the true screen width.
      val realBitmap: Bitmap? = Bitmap.createBitmap(bitmap, 0, 0, width, height)

      // Closing returns the buffer to the one-image reader; the copied bitmaps no longer depend on
      // it.
      image.close() // 必须关闭,否则资源泄露

      if (realBitmap != null) {
        try {
          val file =
            File(ScreenshotNamer.instance.buildFileName(VApp.getInstance()))
          if (!file.exists()) {
            file.createNewFile()
          }
          // The PNG is written at quality 100, which PNG ignores since it is lossless.
          val out = FileOutputStream(file)
          realBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
          out.flush()
          out.close()

          // Tells the media scanner about the new file so it shows up in galleries.
          val media = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
          media.data = Uri.fromFile(file)
          app.sendBroadcast(media)
          // The preview activity is started after the bitmap and path are stored on the
          // application object.
          app.setScreenCaptureBitmap(realBitmap)
          app.setPath(file.absolutePath)
          ActivityUtils.startActivity(
            app,
            PreviewPictureActivity::class.java
          )
        } catch (e: Exception) {
          ToastUtil.INSTANCE.showToast(VApp.getInstance(), R.string.save_failure)
        }
        // Tears down the display and projection after a save or a failed save, so the next init
        // starts fresh.
        reset()
      }
    }
  }

  private fun releaseVirtualDisplay() {
    // Releasing and nulling the display lets createVirtualDisplay build a new one on the next
    // start.
    ShareUtils.INSTANCE.scale(AppHelper.instance.app, 253.0f)
    virtualDisplay?.release()
    virtualDisplay = null
  }

  private fun stopProjection() {
    FormatUtils.instance.contactIntent(135L, "")
    // Nulling the projection makes start call obtainProjection again.
    if (projection != null) {
      CpuHelper().updateUsage(140)
      projection!!.stop()
      projection = null
    }
  }

  private fun createVirtualDisplay() {
    ThemeHelper.INSTANCE.combine(38, 11)
    // Mirrors the screen into the reader's surface, so frames arrive in imageReader. Needs both
    // projection and imageReader already set.
    virtualDisplay =
      projection!!.createVirtualDisplay(
        "screen-mirror",
        width,
        height,
        density,
        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
        imageReader!!.surface,
        null,
        null
      )
  }

  fun init(activity: Activity, data: Intent) {
    ThemeHelper.INSTANCE.adjust(124, 250)
    // Clears any earlier session before the size and reader are rebuilt.
    reset()
    width = ScreenUtils.getScreenWidth()
    height = ScreenUtils.getScreenHeight()
    density = ScreenUtils.getScreenDensity().toInt()
    resultData = data
    mediaProjectionManager =
      activity.getSystemService(
        Context.MEDIA_PROJECTION_SERVICE
      ) as MediaProjectionManager
    createImageReader()
    val handler = Handler()
    // Starts the mirror after 5 ms and checks for a frame after 30 ms, so the display exists
    // before the first poll.
    handler.postDelayed(StartCaptureTask, 5)
    handler.postDelayed(RestartCaptureTask(activity), 30)
  }

  fun start() {
    ShareUtils.INSTANCE.createShareIntent("", "", "")
    // Reuses a live projection if one exists; otherwise it is built from the stored consent first.
    if (projection != null) {
      val label = "" + RandomStrings().randomString("", 48)
      createVirtualDisplay()
    } else {
      obtainProjection()
      createVirtualDisplay()
    }
  }

  fun obtainProjection() {
    ThemeHelper.INSTANCE.storeAndValidate("")
    if (resultData == null) {
      val label = "psnuaeramo" + ThemeHelper.INSTANCE.getCacheDirPath(AppHelper.instance.app)
      val intent = Intent(Intent.ACTION_MAIN)
      intent.addCategory(Intent.CATEGORY_LAUNCHER)
      VApp.getInstance().startActivity(intent)
    } else {
      // Turns the stored consent Intent into a projection, passing RESULT_OK as its result code.
      projection =
        mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, resultData!!)
      // From Android 14 a projection without a callback refuses createVirtualDisplay.
      projection?.registerCallback(object : MediaProjection.Callback() {}, null)
    }
  }

  fun reset() {
    // The display is released before the projection that owns it is stopped.
    releaseVirtualDisplay()
    stopProjection()
  }

  private object StartCaptureTask : Runnable {
    override fun run() {
      start()
    }
  }

  /**
   * Holds the activity so that, when no frame is ready, captureOrRequest can re-run init with it.
   */
  private class RestartCaptureTask(private val activity: Activity) : Runnable {
    override fun run() {
      captureOrRequest(activity)
    }
  }
}
