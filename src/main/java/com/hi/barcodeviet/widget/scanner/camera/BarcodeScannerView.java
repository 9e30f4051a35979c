package com.hi.barcodeviet.widget.scanner.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview: opens the camera, shows its preview in a child surface and hands preview frames
 * to onPreviewFrame, one frame per request.
 */
public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private Camera camera;

    public BarcodeScannerView(Context context) {
        super(context);
    }

    public BarcodeScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Opens the camera with the given id (-1 is the default back camera) and asks for one frame.
     * A camera that is missing or held by another app leaves the view without a preview.
     */
    public void startCamera(int cameraId) {
        // A camera still open from an earlier start is released first, or the open would fail.
        stopCamera();
        try {
            // Camera.open() gives null when there is no back camera; a camera in use throws. Both
            // end as a null camera.
            camera = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            return;
        }

        SurfaceView preview = new SurfaceView(getContext());
        preview.getHolder().addCallback(this);
        // Drops the surface of an earlier start, so only one preview surface stays in the view.
        removeAllViews();
        addView(preview);

        // Only portrait turns the preview by 90 degrees; landscape and other values keep the
        // camera's own orientation.
        if (DisplayOrientation.getScreenOrientation(getContext()) == Configuration.ORIENTATION_PORTRAIT) {
            camera.setDisplayOrientation(90);
        }
        // The preview may start before its surface exists; surfaceCreated sets the display once.
        camera.startPreview();
        // A one-shot callback delivers a single frame and is then cleared; each further frame must
        // be asked for again.
        camera.setOneShotPreviewCallback(this);
    }

    /**
     * Does nothing when no camera is open, so startCamera can call it unconditionally.
     */
    public void stopCamera() {
        if (camera != null) {
            camera.stopPreview();
            // The callback is cleared before release so that no frame arrives for the released
            // camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /**
     * Turns the torch on or off when the open camera supports that flash mode.
     */
    public void setFlash(boolean flag) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            String mode = flag ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            List<String> modes = parameters.getSupportedFlashModes();
            // getSupportedFlashModes gives null on a camera without flash, so null is checked
            // before contains.
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * Sets continuous focus on, or fixed focus off, when the open camera supports that mode.
     */
    public void setAutoFocus(boolean state) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            String mode = state ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(mode)) {
                parameters.setFocusMode(mode);
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * No viewfinder is drawn, so the whole frame is decoded.
     */
    public Rect getFramingRectInPreview(int width, int height) {
        return new Rect(0, 0, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                // Only an open camera gets the surface; a surface created after stopCamera is
                // ignored.
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // nothing to do: the preview size stays the camera's own
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // nothing to do: stopCamera releases the camera
    }
}
