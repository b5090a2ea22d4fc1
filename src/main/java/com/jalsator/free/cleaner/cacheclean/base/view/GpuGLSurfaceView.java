/*
 * Sets up a GLSurfaceView that requests an 8-bit RGBA EGL config with no depth or stencil buffer
 * and renders through a GlSurfaceRenderer that it creates and keeps.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public final class GpuGLSurfaceView extends GLSurfaceView {

    private final GlSurfaceRenderer mRenderer;

    public GpuGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        mRenderer = new GlSurfaceRenderer();
        setRenderer(mRenderer);
    }
}
