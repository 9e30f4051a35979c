/*
 * Receives a decoded ZXing result from ZXingScannerView.
 */
package com.hi.barcodeviet.widget.scanner;

import com.google.zxing.Result;

public interface ScanResultHandler {
    void handleResult(Result result);
}
