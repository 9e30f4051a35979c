/*
 * Fills the barcode content provider from an encrypted asset on a background thread, then tells
 * the caller it is done. importBarCodes imports only when the provider reports zero rows, so
 * repeated runs do not duplicate data. decryptAsset turns the asset into JSON, Gson maps it to
 * CodeRangeList, each range's code text is split into numeric min and max bounds, and the rows are
 * bulk-inserted. Failures are logged or ignored rather than reported, and the callback still fires
 * from onPostExecute.
 */
package com.hi.barcodeviet.contentprovider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.hi.barcodeviet.contentprovider.barcode.BarCodeContentProvider;
import com.hi.barcodeviet.contentprovider.model.CodeRange;
import com.hi.barcodeviet.contentprovider.model.CodeRangeList;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AssetCopyTask extends AsyncTask<Void, Void, Void> {

    CopyCallback callback;
    Context ctx;
    long startTime;

    public AssetCopyTask(Context ctx, CopyCallback callback) {
        super();
        this.callback = callback;
        this.ctx = ctx;
    }

    /**
     * Returns null when the asset cannot be opened, which decryptAsset treats as nothing to
     * import.
     */
    private InputStream openAsset(String asset) {
        InputStream is = null;
        try {
            is = ctx.getAssets().open(asset);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    private Void importBarCodes() {
        startTime = System.currentTimeMillis();

        //query table for current record counts
        Cursor mCursor = ctx.getContentResolver().query(BarCodeContentProvider.contentUri, new String[]{"count(*) AS count"}, null, null, null);
        // Stays 0 if the query gives no cursor or no row, which leads to an import.
        int iCount = 0;

        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                iCount = mCursor.getInt(0);
            }
            mCursor.close();
        }

        //no records - import from asset
        if (iCount == 0) {

            //read json data from assets
            String json = decryptAsset();

            // A null result means the asset was missing or decryption failed, so nothing is
            // imported.
            if (json != null && !json.isEmpty()) {

                try {
                    Gson gson = new Gson();

                    //parse JSON into POJO
                    CodeRangeList list = gson.fromJson(json, CodeRangeList.class);

                    if (list != null && list.ranges != null && !list.ranges.isEmpty()) {

                        //parse code into number ranges
                        for (CodeRange range : list.ranges) {
                            if (range.code != null) {
                                // A code like "300-379" gives min 300 and max 379, while a single
                                // value such as "893" gives min and max 893; only the ranged form
                                // trims spaces.
                                String[] strings = range.code.split("-");
                                if (strings.length > 1) {
                                    // A non-numeric part throws NumberFormatException, which the
                                    // outer catch swallows, so the whole import is skipped.
                                    range.min = Integer.parseInt(strings[0].trim());
                                    range.max = Integer.parseInt(strings[1].trim());
                                    Log.d("AsyncCopyFromAsset", range.min + "/" + range.max);
                                } else {
                                    range.min = Integer.parseInt(range.code);
                                    range.max = Integer.parseInt(range.code);
                                }
                            }
                        }

                        //insert into db
                        ArrayList<ContentValues> values = toContentValues(list.ranges);
                        ContentValues[] valuesArray = values.toArray(new ContentValues[values.size()]);
                        try{
                        // Insert failures are logged and not retried; a later run imports again
                        // only if the table is still empty.
                        ctx.getContentResolver().bulkInsert(BarCodeContentProvider.contentUri, valuesArray);
                        }catch(Exception ex){
                        	ex.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    //malformed data is ignored
                }


            }

        }

        return null;

    }

    /**
     * Maps each range to one row keyed by the provider's column names; BarCodeLookup reads the
     * same names, so both must change together.
     */
    private static ArrayList<ContentValues> toContentValues(ArrayList<CodeRange> list) {
        ArrayList<ContentValues> values = new ArrayList<ContentValues>();
        for (CodeRange range : list) {
            ContentValues value = new ContentValues();

            value.put("cccdwdawdwdtry", range.country);
            value.put("cCode", range.code);
            value.put("cwjdlasddax", range.max);
            value.put("cmodwpidaidpin", range.min);

            values.add(value);
        }

        return values;
    }

    /**
     * Sizes the buffer by available(), reads once and closes the stream; returns null on an I/O
     * error.
     */
    private static byte[] readStream(InputStream is) {
        byte[] data = null;
        try {
            data = new byte[is.available()];
            is.read(data);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            data = null;
        }
        return data;

    }

    private String decryptAsset() {
        InputStream fis = openAsset("h4ha09d0w0wdiai0wdi0");
        if (fis != null) {
            char[] key = new char[]{'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'};
            String p = String.valueOf(key);
            try {
                byte[] raw = p.getBytes("UTF-8");
                KeyGenerator kgen = KeyGenerator.getInstance("AES");
                // KeyGenerator draws the 128-bit key from this seeded generator, so decryption
                // depends on it reproducing the same key from the passphrase bytes.
                SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
                sr.setSeed(raw);
                kgen.init(128, sr);
                SecretKey skey = kgen.generateKey();
                byte[] key2 = skey.getEncoded();
                byte[] key3 = key2;
                byte[] data = readStream(fis);

                SecretKeySpec skeyy = new SecretKeySpec(key3, "AES");
                // "AES" without mode or padding uses the provider's default transformation, which
                // has to match how the asset was encrypted.
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, skeyy);
                byte[] decryptedData = cipher.doFinal(data);
                return new String(decryptedData);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void ... params) {
        // copy codes in bg thread
        return importBarCodes();
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        //inform listener that async copy is done
        if (callback != null) {
            // Runs on the main thread after doInBackground returns, so the callback may update the
            // UI.
            callback.onCopyDone();
        }
    }

}
