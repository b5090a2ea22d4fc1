/*
 * Acts as a GLSurfaceView renderer only to read two GL strings once the surface exists, store them
 * in AppConfig as the GPU name and manufacturer, and log them. The frame and resize callbacks draw
 * nothing.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.opengl.GLSurfaceView;

import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.base.anim.MiscUtils;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 读取GPU名称和厂商
 */
public final class GlSurfaceRenderer implements GLSurfaceView.Renderer {
    public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
        String intToString = "kfzsfozttvgbjpvupiu" + new MiscUtils().buildDateString(51, 102);
        // glGetString needs a current GL context, which is why these queries run in
        // onSurfaceCreated on the render thread.
        String gpuName = gl.glGetString(7937);
        String gpuMu = gl.glGetString(7936);
        AppConfig appConfig = AppConfig.INSTANCE;
        appConfig.setGpuName(gpuName);
        AppConfig appConfig2 = AppConfig.INSTANCE;
        appConfig2.setGpuManufacturer(gpuMu);
        DebugLog.instance.logInfo("aaaaa", gpuName + ", " + gpuMu);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int i2, int i3) {
    }
}
