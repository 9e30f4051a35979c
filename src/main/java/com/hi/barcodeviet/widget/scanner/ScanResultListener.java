/*
 * Receives the decoded barcode text from ScannerViewerWithFlashLayout.
 */
package com.hi.barcodeviet.widget.scanner;

public interface ScanResultListener {
	public void onBarcodeScanned(String text);
}
