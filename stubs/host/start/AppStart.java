/*
 * Host side, not app code: starts the app the way a device would, with Robolectric standing in
 * for Android and its shadow camera for the camera. Run by the README's start command:
 *   mvn -q test -Dtest=AppStart [-Dcode=8934588012228]
 * It opens the manifest's launcher activity, lets the splash import and its delay run, opens the
 * screen the splash started with the camera permission granted and prints its visible texts. With
 * a code it shows that code to the camera the scanner opened and prints the texts again.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.hi.barcodeviet.widget.scanner.camera.BarcodeScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        Intent next = awaitStartedActivity(splash);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        print(screen);

        String code = System.getProperty("code");
        if (code != null && !code.isEmpty()) {
            showCode(screen.getWindow().getDecorView(), code);
            print(screen);
        }
    }

    /** Hands a preview frame that shows the code to the camera of the scanner under root. */
    public static void showCode(View root, String code) throws Exception {
        Camera camera = cameraOf(root);
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(code, size.width, size.height));
    }

    static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** Runs the main looper, its clock included, until the activity starts another one. */
    public static Intent awaitStartedActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no activity started by " + activity);
    }

    static void print(Activity activity) {
        System.out.println("--- " + activity.getClass().getSimpleName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The camera that the scanner view under root has open, or null. */
    public static Camera cameraOf(View root) throws ReflectiveOperationException {
        BarcodeScannerView scanner = find(root);
        Field field = BarcodeScannerView.class.getDeclaredField("camera");
        field.setAccessible(true);
        return scanner == null ? null : (Camera) field.get(scanner);
    }

    static BarcodeScannerView find(View view) {
        if (view instanceof BarcodeScannerView) {
            return (BarcodeScannerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BarcodeScannerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An NV21 preview frame of width x height that shows the code, turned a quarter left so that
     * the scanner's portrait rotation (a quarter right) sets it upright.
     */
    static byte[] frame(String code, int width, int height) throws Exception {
        BarcodeFormat format = code.matches("\\d{13}") ? BarcodeFormat.EAN_13
                : code.matches("\\d{8}") ? BarcodeFormat.EAN_8
                : code.matches("\\d{12}") ? BarcodeFormat.UPC_A
                : BarcodeFormat.CODE_128;
        BitMatrix upright = new MultiFormatWriter().encode(code, format, height, width);
        byte[] data = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                data[y * width + x] = upright.get(height - 1 - y, x) ? 0 : (byte) 255;
            }
        }
        for (int i = width * height; i < data.length; i++) {
            data[i] = (byte) 128;
        }
        return data;
    }
}
