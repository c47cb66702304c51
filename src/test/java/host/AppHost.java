package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part, in place of Android: it starts an activity with the app's own Application and
 * then follows the app as Android would, building each activity and service the app starts, taking
 * finished activities off the stack (with their results), and running the main looper so replies
 * and posts are delivered. The media player plays any address.
 */
public class AppHost {
    private static final long STEP_MS = 50;
    public final Application app = RuntimeEnvironment.getApplication();
    private final Deque<Entry> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    /** Intents the app sent out of itself (a browser, another app). */
    public final List<Intent> outside = new ArrayList<>();
    /** Told of each activity when it shows. */
    public Consumer<Activity> onShow = activity -> { };

    private static final class Entry {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode;
    }

    public AppHost() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // a bind creates the service (BIND_AUTO_CREATE) as Android does: the app's services are made
        // ready to be bound
        try {
            for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
                service(Class.forName(info.name).asSubclass(Service.class), new Intent().setClassName(app, info.name));
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity as the launcher would. */
    public Activity launch(Class<? extends Activity> activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, activity);
        start(intent, -1);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** The top activity, which must be of this class. */
    public <T extends Activity> T top(Class<T> type) {
        return type.cast(top());
    }

    /** Runs the app for this long on the main looper's clock (background work runs meanwhile). */
    public void run(long millis) {
        for (long t = 0; t < millis; t += STEP_MS) {
            step();
        }
    }

    /** Runs the app until the condition holds, for at most 15 s of real time. */
    public void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            step();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the app did not get there; top is " + top());
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        follow();
    }

    private void follow() {
        ShadowActivity.IntentForResult next;
        while (top() != null && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            start(next.intent, next.requestCode);
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
        }
        while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
            Entry done = stack.pop();
            done.controller.pause().stop().destroy();
            if (!stack.isEmpty()) {
                Entry back = stack.peek();
                if (done.requestCode >= 0) {
                    ShadowActivity finished = shadowOf(done.controller.get());
                    shadowOf(back.controller.get()).receiveResult(done.intent, finished.getResultCode(), finished.getResultIntent());
                }
                back.controller.restart().resume();
                onShow.accept(back.controller.get());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> type = (Class<? extends Activity>) classOf(intent);
        if (type == null) {
            outside.add(intent);
            return;
        }
        if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        Entry entry = new Entry();
        entry.intent = intent;
        entry.requestCode = requestCode;
        entry.controller = Robolectric.buildActivity(type, intent);
        stack.push(entry);
        entry.controller.setup();
        onShow.accept(entry.controller.get());
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        Class<? extends Service> type = (Class<? extends Service>) classOf(intent);
        if (type == null) {
            outside.add(intent);
            return;
        }
        service(type, intent).withIntent(intent).startCommand(0, services.size());
    }

    private ServiceController<?> service(Class<? extends Service> type, Intent intent) {
        ServiceController<?> controller = services.get(type.getName());
        if (controller == null) {
            controller = Robolectric.buildService(type, intent).create();
            services.put(type.getName(), controller);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), controller.get().onBind(intent));
        }
        return controller;
    }

    /** The app's own class the intent names, or null (another app's). */
    private Class<?> classOf(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            return null;
        }
        try {
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
