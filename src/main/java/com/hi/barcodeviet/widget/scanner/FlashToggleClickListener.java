/*
 * Toggles the camera flash of the owning layout and swaps the button's background between flash_on
 * and flash_off to match. The flag flips even when there is no scanner view, and startScanning
 * then applies it to the next view it creates.
 */
package com.hi.barcodeviet.widget.scanner;

import android.view.View;

import com.hi.barcodeviet.R;

final class FlashToggleClickListener implements View.OnClickListener {
	final ScannerViewerWithFlashLayout layout;

	FlashToggleClickListener(ScannerViewerWithFlashLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {

		if (layout.flashOn) {
			if (layout.scannerView != null) {
				layout.scannerView.setFlash(false);
				if (layout.flashButton != null) {
					layout.flashButton.setBackgroundResource(R.drawable.flash_off);
				}
			}
		} else {
			if (layout.scannerView != null) {
				layout.scannerView.setFlash(true);
				if (layout.flashButton != null) {
					layout.flashButton.setBackgroundResource(R.drawable.flash_on);
				}
			}
		}
		layout.flashOn = !layout.flashOn;
	}
}
