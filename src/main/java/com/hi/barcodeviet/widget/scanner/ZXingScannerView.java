/*
 * A camera preview view that decodes barcodes from preview frames. Each frame is rotated when the
 * screen is in portrait, cropped to the framing rectangle and passed to a MultiFormatReader
 * limited to the chosen formats. On success it stops the camera and hands the result to the
 * ScanResultHandler. On a miss it asks the camera for one more frame, so decoding runs one frame
 * at a time until something is found.
 */
package com.hi.barcodeviet.widget.scanner;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.hi.barcodeviet.widget.scanner.camera.BarcodeScannerView;
import com.hi.barcodeviet.widget.scanner.camera.DisplayOrientation;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ZXingScannerView extends BarcodeScannerView {
    /**
     * All supported barcode formats.
     */
    public static final List<BarcodeFormat> SUPPORTED_FORMATS = new ArrayList<BarcodeFormat>();
    static {
    	SUPPORTED_FORMATS.add(BarcodeFormat.UPC_A);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_E);
        SUPPORTED_FORMATS.add(BarcodeFormat.EAN_13);
        SUPPORTED_FORMATS.add(BarcodeFormat.EAN_8);
        SUPPORTED_FORMATS.add(BarcodeFormat.RSS_14);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_39);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_93);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_128);
        SUPPORTED_FORMATS.add(BarcodeFormat.ITF);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODABAR);
        SUPPORTED_FORMATS.add(BarcodeFormat.QR_CODE);
        SUPPORTED_FORMATS.add(BarcodeFormat.DATA_MATRIX);
        SUPPORTED_FORMATS.add(BarcodeFormat.PDF_417);
    }

    /**
     * Built by initReader before the first frame, and rebuilt whenever the formats change.
     */
    private MultiFormatReader reader;
    private List<BarcodeFormat> formats;
    private ScanResultHandler resultHandler;

    public ZXingScannerView(Context context) {
        super(context);

        initReader();
    }

    public ZXingScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initReader();
    }

    private PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // Only the framing rectangle is decoded, and with no rectangle there is nothing to decode.
        Rect rect = getFramingRectInPreview(width, height);
        if(rect == null) {
            return null;
        }

        PlanarYUVLuminanceSource source = null;
        try {
            source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
        } catch(Exception e) {}
        return source;
    }
    
    private void initReader() {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // In the constructors formats is still null, so the reader starts with SUPPORTED_FORMATS,
        // and setFormats narrows it later.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats != null ? formats : SUPPORTED_FORMATS);
        reader = new MultiFormatReader();
        reader.setHints(hints);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();

        int width = size.width;
        int height = size.height;

        int orientation = DisplayOrientation.getScreenOrientation(getContext());
        // In portrait the frame is rotated 90° clockwise, so the new row is the old x and the new
        // column is height - 1 - y.
        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            byte[] rotatedData = new byte[data.length];
            for (int y = 0; y < height; y++) {
                // With width 4 and height 3, the pixel at x=1, y=0 moves to 1*3 + 3 - 0 - 1 = 5.
                // Only the first width*height bytes, the Y plane, are copied, and
                // PlanarYUVLuminanceSource reads only that plane.
                for (int x = 0; x < width; x++)
                    rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
            data = rotatedData;
            int tmp = width;
            width = height;
            // Width and height swap so that the crop and the decode use the rotated dimensions.
            height = tmp;
        }

        Result rawResult = null;
        PlanarYUVLuminanceSource source = buildLuminanceSource(data, width, height);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                // A frame with no barcode throws NotFoundException. It and the two other caught
                // exceptions leave rawResult null, so the next frame is tried.
                rawResult = reader.decodeWithState(bitmap);
            } catch (NotFoundException re) {
                // continue
            } catch (NullPointerException npe) {
                // continue
            } catch (ArrayIndexOutOfBoundsException aoobe) {
                // continue
            } finally {
                // reset clears the reader's per-decode state after every attempt, whether it
                // succeeded or failed.
                reader.reset();
            }
        }

        if (rawResult != null) {
            // Stopping the camera first ends the preview, so no more frames arrive while the
            // handler runs.
            stopCamera();
            if (resultHandler != null) {
                resultHandler.handleResult(rawResult);
            }
        } else {
            // A one-shot callback fires for a single frame, so it is armed again after each miss.
            // Without this the preview would keep running but no later frame would be decoded.
            camera.setOneShotPreviewCallback(this);
        }
    }



    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
        // The reader is rebuilt so the new list reaches its hints. Passing null falls back to
        // SUPPORTED_FORMATS.
        initReader();
    }

    public void setResultHandler(ScanResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
