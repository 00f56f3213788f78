// Stand-in for the Android Auto head unit (a car host, not rebuilt), run under Robolectric. It
// starts the car app service that the manifest declares, creates its session and screen, moves the
// screen to RESUMED and prints each template it asks for when the screen invalidates, and each
// toast. It clicks items by title, or the refresh action, and runs the main looper until the
// app's requests are answered. It stores the token where the app reads it, as the phone app's
// login would.
//
// As the start command (mvn -q test -Dtest=HeadUnit), it also starts the home-server stand-in:
// -Dstate=<state file> -Dtoken=<token> -Dclicks=<title>,<title>,refresh,...
package androidx.car.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.car.app.model.GridItem;
import androidx.car.app.model.GridTemplate;
import androidx.lifecycle.Lifecycle;

import api.RetrofitClient;

import homeserver.HomeServer;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public final class HeadUnit {
    private PrintStream out = System.out;
    private Screen screen;
    private GridTemplate template;
    private List<String> lines = new ArrayList<>();
    private boolean asked;
    private int toastsSeen;

    /** A head unit that prints nothing. */
    public static HeadUnit quiet() {
        HeadUnit headUnit = new HeadUnit();
        headUnit.out = new PrintStream(OutputStream.nullOutputStream());
        return headUnit;
    }

    @Test
    public void run() throws Exception {
        try (HomeServer server = HomeServer.fromFile(Path.of(System.getProperty("state", "stubs/home.json")))) {
            System.setProperty("api.base.url", server.baseUrl());
            storeToken(System.getProperty("token"));
            start();
            for (String click : System.getProperty("clicks", "").split(",")) {
                if (click.isBlank()) {
                    continue;
                }
                out.println("> click " + click.trim());
                if (click.trim().equals("refresh")) {
                    refresh();
                } else {
                    click(click.trim());
                }
                waitSeconds(10);
            }
        }
    }

    /** Stores the token where the app reads it; null stores none. */
    public static void storeToken(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    public void start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("androidx.car.app.CarAppService").setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        CarAppService service = Robolectric.setupService(Class.forName(name).asSubclass(CarAppService.class));
        Session session = service.onCreateSession();
        session.carContext = new CarContext(service);
        screen = session.onCreateScreen(intent);
        screen.host = this::invalidated;
        screen.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        show();
        settle();
    }

    public void click(String title) {
        press(title);
        settle();
    }

    /**
     * Clicks each title in turn ("refresh" for the refresh action), each on the template shown
     * before the first click. Each request is answered before the next click, and the app sees the
     * answers, in that order, only after the last one. Each click holds the monitor that the server
     * answers under, so that no answer reaches the app before it waits for it.
     */
    public void clickBeforeAnswers(Object server, String... titles) throws InterruptedException {
        for (String title : titles) {
            synchronized (server) {
                if (title.equals("refresh")) {
                    template.getActionStrip().getActions().get(0).getOnClickListener().onClick();
                } else {
                    press(title);
                }
            }
            while (calls().runningCallsCount() + calls().queuedCallsCount() > 0) {
                Thread.sleep(5);
            }
        }
        settle();
    }

    private void press(String title) {
        for (GridItem item : template.getSingleList().getItems()) {
            if (item.getTitle().toString().equals(title)) {
                if (item.getOnClickListener() == null) {
                    out.println("(" + title + " takes no click while loading)");
                } else {
                    item.getOnClickListener().onClick();
                }
            }
        }
    }

    public void refresh() {
        template.getActionStrip().getActions().get(0).getOnClickListener().onClick();
        settle();
    }

    /** Lets that much main-looper time pass (delayed reloads run), then settles. */
    public void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** The last template as lines: the title, then each item's title, text and image or loading. */
    public List<String> lines() {
        return lines;
    }

    private void invalidated() {
        if (!asked) {
            asked = true;
            new Handler(Looper.getMainLooper()).post(this::show);
        }
    }

    private void show() {
        asked = false;
        template = (GridTemplate) screen.onGetTemplate();
        lines = new ArrayList<>();
        lines.add(template.getTitle() + (template.isLoading() ? " (loading)" : ""));
        out.println("== " + lines.get(0));
        if (template.getSingleList() != null) {
            for (GridItem item : template.getSingleList().getItems()) {
                String line = item.getTitle() + ": " + item.getText() + " [" + (item.isLoading() ? "loading"
                        : screen.getCarContext().getResources().getResourceEntryName(item.getImage().getIcon().getResId()))
                        + "]";
                lines.add(line);
                out.println("   " + line);
            }
        }
    }

    private static Dispatcher calls() {
        return ((OkHttpClient) RetrofitClient.INSTANCE.getInstance().callFactory()).dispatcher();
    }

    /**
     * Runs the main looper until, for 50 ms, no request of the app is under way and nothing is due.
     * A request that fails at once reaches the app through one more thread after OkHttp is done.
     */
    private void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Dispatcher calls = calls();
        long deadline = System.currentTimeMillis() + 10_000;
        long quietSince = Long.MAX_VALUE;
        while (true) {
            main.idle();
            long now = System.currentTimeMillis();
            boolean quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 && main.isIdle();
            quietSince = quiet ? Math.min(quietSince, now) : Long.MAX_VALUE;
            if (now - quietSince >= 50 || now > deadline) {
                break;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
    }
}
