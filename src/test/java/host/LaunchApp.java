/*
 * Drives the app in AppHost for a set span of app time, stepping 500 ms at a time and watching the
 * top activity. When the top activity changes, the app runs 1.5 s more so the new screen settles,
 * then that screen's visible texts are printed and it is drawn to a numbered PNG. Toasts and
 * intents that leave the app are printed too.
 */
package host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Starts a program in its host (no test): the launcher activity named by -Dlaunch, followed for
 * -Dlaunch.seconds (default 20) of the app's time; each screen is saved to target/screens/ and its
 * texts are printed. -Dlaunch.stub=true starts the stub server first, on the port of cnr.server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private final File screens = new File("target/screens");
    private int shots;

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // The stub port is the text after the last colon, so the default address gives port 8088.
        String server = System.getProperty("cnr.server", "http://127.0.0.1:8088");
        StubServer stub = Boolean.getBoolean("launch.stub")
                ? StubServer.start(Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)), new File("stubs/server/data")) : null;
        screens.mkdirs();
        AppHost host = new AppHost();
        host.onShow = activity -> System.out.println("== " + activity.getClass().getName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(System.getProperty("launch"));
        host.launch(launcher);
        Activity shown = null;
        int toasts = 0;
        // The span is in app time (20 s gives 20000 ms), not wall-clock time.
        long end = Integer.getInteger("launch.seconds", 20) * 1000L;
        for (long t = 0; t < end; t += 500) {
            host.run(500);
            // Brings the toast counter up to date, printing the latest toast's text for each new
            // toast.
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (host.top() != shown) {
                // The settling time is added to t, so it counts against the span.
                host.run(1500);
                t += 1500;
                shown = host.top();
                if (shown != null) {
                    save(shown);
                }
            }
        }
        // Saves the final screen once more, so the end state is also on record.
        if (shown != null) {
            save(shown);
        }
        for (android.content.Intent out : host.outside) {
            System.out.println("   leaves the app: " + out);
        }
        if (stub != null) {
            stub.stop();
        }
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("   " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        // A window that was never laid out cannot be drawn; its texts are still printed above.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter prefix ("01", "02", …) keeps the files in the order the screens appeared.
        File file = new File(screens, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + file);
    }

    private static void collect(View view, List<String> texts) {
        // Views that are not visible are skipped along with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each screen's texts stay on one printed line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
