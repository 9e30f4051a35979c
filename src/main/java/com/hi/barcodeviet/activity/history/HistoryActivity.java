package com.hi.barcodeviet.activity.history;

import android.app.Activity;

/**
 * Barcode scan history screen
 */
public class HistoryActivity extends Activity{

}
