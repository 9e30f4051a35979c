/*
 * A camera scanning panel. It inflates scanner_viewer_with_flash_layout, puts a ZXingScannerView
 * into the cameralayout container and wires btnFlash to FlashToggleClickListener, and building it
 * starts the camera at once. A decoded frame arrives in handleResult, which passes the text to the
 * listener set through setOnScanCompletedListener and then vibrates. stopScanning releases the
 * camera and drops the view, and startScanning creates a new view with the saved flash and focus
 * settings.
 */
package com.hi.barcodeviet.widget.scanner;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.zxing.Result;
import com.hi.barcodeviet.R;

public class ScannerViewerWithFlashLayout extends RelativeLayout implements ScanResultHandler {
	Context context = null;
	ScanResultListener scanListener;
	ZXingScannerView scannerView;
	Button flashButton;

	/**
	 * Passed as-is to startCamera on every start.
	 */
	private int cameraId = -1;
	private boolean autoFocus = true;
	/**
	 * Kept across stop and start, so a new scanner view gets the same flash state.
	 * FlashToggleClickListener flips it.
	 */
	boolean flashOn = false;

	/* (non-Javadoc)
	 * @see android.widget.RelativeLayout#RelativeLayout(android.content.Context, android.util.AttributeSet, int)
	 */
	public ScannerViewerWithFlashLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/* (non-Javadoc)
	 * @see android.widget.RelativeLayout#RelativeLayout(android.content.Context, android.util.AttributeSet)
	 */
	public ScannerViewerWithFlashLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/* (non-Javadoc)
	 * @see android.widget.RelativeLayout#RelativeLayout(android.content.Context)
	 */
	public ScannerViewerWithFlashLayout(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		setBackgroundColor(Color.TRANSPARENT);
		this.context = context;
		View.inflate(context, R.layout.scanner_viewer_with_flash_layout, this);
		flashButton = (Button)findViewById(R.id.btnFlash);

		RelativeLayout scannerLayout = (RelativeLayout)findViewById(R.id.cameralayout);

		if (scannerView == null) {
			scannerView = new ZXingScannerView(context);
		}

		scannerView.setResultHandler(this);
		// Empties the container so that only the scanner view sits in it.
		scannerLayout.removeAllViews();
		scannerLayout.addView(scannerView);

		flashButton.setOnClickListener(new FlashToggleClickListener(this));
		// The camera opens as soon as the layout is built. startScanning finds scannerView already
		// set and reuses it.
		startScanning();
	}

	/**
	 * After stopScanning has cleared the scanner view, this puts a fresh one in the camera layout.
	 */
	public final void startScanning() {

		if (scannerView == null) {
			scannerView = new ZXingScannerView(this.context);
			RelativeLayout scannerLayout = (RelativeLayout)findViewById(R.id.cameralayout);
			scannerLayout.removeAllViews();
			scannerLayout.addView(scannerView);
		}

		if (flashOn) {
			if (flashButton != null) {
				flashButton.setBackgroundResource(R.drawable.flash_on);
			}
		} else {
			if (flashButton != null) {
				flashButton.setBackgroundResource(R.drawable.flash_off);
			}
		}

		// The handler is set again because a view created just above has none yet.
		scannerView.setResultHandler(this);
		scannerView.startCamera(cameraId);
		scannerView.setFlash(flashOn);
		scannerView.setAutoFocus(autoFocus);
	}

	@Override
	public final void handleResult(Result rawResult) {
		// With no listener, the result is dropped and the phone does not vibrate. In both cases
		// the scanner view has already stopped its camera, so scanning resumes only through
		// startScanning.
		if (scanListener != null) {
			String readResult = rawResult.getText();
			scanListener.onBarcodeScanned(readResult);

			if (this.context != null) {
				Vibrator v = (Vibrator)this.context.getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(400);
			}
		}
	}

	public final void stopScanning() {

		if (scannerView != null) {
			scannerView.stopCamera();
			scannerView.destroyDrawingCache();
			// Clearing the field is what makes the next startScanning build and attach a fresh
			// view.
			scannerView = null;
		}
	}

	public void setOnScanCompletedListener(ScanResultListener listener) {
		this.scanListener = listener;
	}

}
