/*
 * Main scan screen. It loads an ad banner, asks for the camera permission on Android M and later,
 * and puts a new ScannerViewerWithFlashLayout into the root layout each time startScanner runs. A
 * scan result goes to ScanResultDisplayListener, which fills contentText and stores the raw code
 * in barcode. Tapping that text searches the code, the rescan button restarts scanning, and the
 * menu button opens a popup whose choices open other screens. The listener classes read this
 * activity's package-private fields directly, so those fields are shared state.
 */
package com.hi.barcodeviet.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.amu;
import com.google.android.gms.internal.mx;
import com.google.android.gms.internal.oz;
import com.google.android.gms.internal.pa;
import com.hi.barcodeviet.R;
import com.hi.barcodeviet.activity.base.BaseActivity;
import com.hi.barcodeviet.widget.scanner.ScannerViewerWithFlashLayout;

public class HomeActivityBasic extends BaseActivity
{

    Button rescanButton;
    RelativeLayout contentLayout;
    TextView contentText;
    AdView adView;
    ScannerViewerWithFlashLayout scanner;
    /**
     * Last scanned code. It stays empty until a scan completes, and SearchClickListener ignores it
     * while it is empty.
     */
    String barcode;
    TextView hintText;
    ImageButton menuButton;
    /**
     * Created lazily in startScanner and set to null in onPause, so each resumed session gets a
     * fresh Handler.
     */
    Handler handler;
    /**
     * Created once per activity, so onPause can remove the same instance that startScanner posted.
     */
    Runnable hideHintTask;

    public HomeActivityBasic()
    {
        barcode = "";
        hideHintTask = new HideHintRunnable(this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_basic_home);
        // Used in the settings setup below; the step that takes the app id is skipped when it is
        // null.
        String appId = getString(R.string.admod_appID);
        // Initializes the ads settings once with the app id
        oz manager = oz.a();
        // Holding the lock around the null check stops two callers from both running the setup.
        // Once manager.b is set, later creations skip the block.
        synchronized (oz.a)
        {
            if (manager.b == null)
            {
                try
                {
                    manager.b = mx.b().a(this);
                    manager.b.b();
                    if (appId != null)
                    {
                        manager.b.a(appId, com.google.android.gms.a.d.a(new pa(manager, this)));
                    }
                }
                catch (RemoteException exception)
                {
                    // A RemoteException is caught here, so onCreate still goes on to the view
                    // lookups and listener wiring below.
                    amu.c("MobileAdsSettingManager initialization failed", exception);
                }
            }
        }
        adView = (AdView)findViewById(R.id.adView);
        adView.a(new com.google.android.gms.ads.e().a());
        hintText = (TextView)findViewById(R.id.hint);
        menuButton = (ImageButton)findViewById(R.id.btnMenu);
        contentLayout = (RelativeLayout)findViewById(R.id.layoutCOntent);
        contentText = (TextView)findViewById(R.id.content);
        rescanButton = (Button)findViewById(R.id.btnRescan);
        // Each listener takes this activity and reads its fields when clicked, so those fields
        // must be set before any click can arrive.
        rescanButton.setOnClickListener(new RescanClickListener(this));
        contentText.setOnClickListener(new SearchClickListener(this));
        menuButton.setOnClickListener(new MenuClickListener(this));
    }

    /**
     * Stops and detaches any previous scanner before creating a new one, so the root holds one
     * scanner at a time. root.removeAllViews also clears anything else root held. The method then
     * shows the hint and schedules its hiding after 7000 ms.
     */
    private void startScanner()
    {
        hintText.setText(R.string.hint);
        if (scanner != null)
        {
            scanner.stopScanning();
            scanner.removeAllViews();
            scanner = null;
        }
        if (scanner == null)
        {
            scanner = new ScannerViewerWithFlashLayout(this);
        }
        scanner.setOnScanCompletedListener(new ScanResultDisplayListener(this));
        RelativeLayout root = (RelativeLayout)findViewById(R.id.root);
        root.removeAllViews();
        root.addView(scanner);
        contentLayout.setVisibility(View.GONE);
        hintText.setVisibility(View.VISIBLE);
        if (handler == null)
        {
            handler = new Handler();
        }
        // The hint hides after seven seconds unless onPause removes the callback first.
        handler.postDelayed(hideHintTask, 7000L);
    }

    @Override
    protected void onDestroy()
    {
        if (adView != null)
        {
            adView.d();
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        if (adView != null)
        {
            adView.b();
        }
        super.onPause();
        // The pending hide task is removed before the Handler is dropped, so it cannot run after
        // the screen is paused.
        if (handler != null && hideHintTask != null)
        {
            handler.removeCallbacks(hideHintTask);
        }
        handler = null;
        if (scanner != null)
        {
            scanner.stopScanning();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only request code 1000, the one sent from onStart, is handled. If the camera permission
        // is denied, the screen stays without a scanner.
        switch (requestCode)
        {
        default:
            return;

        case 1000: 
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                startScanner();
                return;
            }
            break;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // This also runs after onStart has already started the scanner, so the scanner is rebuilt;
        // startScanner handles an existing one. Without the camera permission it waits for the
        // result callback instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        {
            startScanner();
        }
        if (adView != null)
        {
            adView.a();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Below Android M the permission is granted at install, so the scanner starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            {
                // The result arrives in onRequestPermissionsResult with code 1000, which starts
                // the scanner if the permission was granted.
                ActivityCompat.requestPermissions(this, new String[] {
                    Manifest.permission.CAMERA
                }, 1000);
            } else
            {
                startScanner();
            }
        } else
        {
            startScanner();
        }
    }
}
