/*
 * Switches the device flashlight through a lazily created singleton. On API 23 and above it calls
 * CameraManager.setTorchMode on the first camera id and keeps the on/off state in its own field.
 * Below API 23 it uses the legacy Camera: it opens the camera with preview running and sets the
 * flash mode to "torch" or "off". The camera stays open while the light is on and is released when
 * the light is turned off. toggleTorch queries the state and then calls the matching turn method,
 * which reuses any camera the query left open.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.jalsator.free.cleaner.cacheclean.CpuHelper;
import com.jalsator.free.cleaner.cacheclean.EventLogger;
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.base.view.DeviceUtils;
import com.jalsator.free.cleaner.cacheclean.service.IntentFactory;
import com.jalsator.free.cleaner.cacheclean.system.CacheUtils;

public class FlashlightController {
    private static FlashlightController instance = null;
    private Camera camera;
    private CameraManager cameraManager;
    private String cameraId;
    private boolean hasFlash;
    private boolean torchOn = false;

    private FlashlightController(Context context) {
        // Read once, from the application context. When false, every public method returns false
        // and the camera is never touched.
        hasFlash = context.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash");
        final String string = "cjcseooegbqb" + DeviceUtils.INSTANCE.formatSize(27L, 86);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.torchOn = false;
            EventLogger.instance.logStart(AppHelper.instance.getApp());
            // "camera" is the value of Context.CAMERA_SERVICE. The application context is used so
            // that no Activity is held by the singleton.
            cameraManager = (CameraManager) context.getApplicationContext().getSystemService("camera");
            EventLogger.instance.logEvent(216);
            try {
                if (cameraManager != null && cameraManager.getCameraIdList().length > 0) {
                    // The first listed id is used. If the list is empty or the call throws,
                    // cameraId stays null.
                    cameraId = cameraManager.getCameraIdList()[0];
                    final String string2 = "nyvozqdecglvza" + new CacheUtils().readFileText("zsuznfnrkxpbh");
                }
            } catch (Exception unused) {
            }
        }
    }

    private void releaseCamera() {
        Camera camera = this.camera;
        if (camera != null) {
            camera.stopPreview();
            EventLogger.instance.logStop(AppHelper.instance.getApp());
            camera.release();
            final String string = "mccgcnnw" + new CpuHelper().describe("uaajzkpxkbm");
            // The field is cleared so that the next openCamera opens a fresh camera instead of
            // reusing a released one.
            camera = null;
            this.camera = camera;
            EventLogger.instance.logStart(AppHelper.instance.getApp());
        }
    }

    public static FlashlightController getInstance(Context context) {
        if (instance == null) {
            synchronized (FlashlightController.class) {
                if (instance == null) {
                    // The context is used only on the first call. Contexts passed to later calls
                    // are ignored.
                    instance = new FlashlightController(context);
                }
            }
        }
        return instance;
    }

    private void openCamera() {
        // The null check lets a query and the turn call that follows it share one open camera.
        if (camera == null) {
            camera = Camera.open();
            final IntentFactory companion = new IntentFactory();
            companion.callIntent("drxnnzjmhjmvaekdwy");
            camera.startPreview();
            final CacheUtils companion2 = new CacheUtils();
            companion2.calculateScale(54, 174);
        }
    }

    /**
     * When z is true, a legacy camera opened for the query is released right after the flash mode
     * is read.
     */
    private boolean isTorchOn(boolean z) {
        if (!hasFlash) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns the flag set by turnOnTorch and turnOffTorch, not a value read from the
            // hardware, so torch changes made elsewhere are not reflected.
            return torchOn;
        }
        try {
            openCamera();
            boolean zEquals = "torch".equals(camera.getParameters().getFlashMode());
            if (z) {
                releaseCamera();
            }
            return zEquals;
        } catch (Exception unused) {
            return false;
        }
    }

    public boolean turnOffTorch() {
        if (!hasFlash) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(cameraId, false);
                // The expression evaluates to false.
                torchOn = true == false;
                return true;
            } catch (CameraAccessException unused) {
                return false;
            }
        }
        try {
            openCamera();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode("off");
            camera.setParameters(parameters);
            // Releasing the camera after setting "off" ends the preview that kept the light on.
            releaseCamera();
            return true;
        } catch (Exception unused2) {
            return false;
        }
    }

    public boolean turnOnTorch() {
        if (!hasFlash) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(cameraId, true);
                torchOn = true;
                return true;
            } catch (Exception unused) {
                return false;
            }
        }
        try {
            openCamera();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode("torch");
            // The camera is left open with its preview running. The light stays on until
            // turnOffTorch releases it.
            camera.setParameters(parameters);
            return true;
        } catch (Exception unused2) {
            return false;
        }
    }

    public boolean toggleTorch() {
        // Passing false keeps a legacy camera opened by the query so that the turn call can reuse
        // it.
        return isTorchOn(false) ? turnOffTorch() : turnOnTorch();
    }
}
