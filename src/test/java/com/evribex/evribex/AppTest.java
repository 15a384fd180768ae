package com.evribex.evribex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.activity.login.LoginActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tamic.jswebview.view.ProgressBarWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs (reseeded for every test), screens are started
 * as Android starts them, and what a screen starts is followed with {@link #next}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    protected static BackendStub server;
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = BackendStub.start();
    }

    /**
     * Reseeds the stand-in. Glide is a JVM-wide singleton: it is rebuilt so that it does not keep
     * the last test's cache folder and pictures under URLs the reseeded stand-in hands out again.
     */
    @Before
    public void reseed() {
        server.reset();
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        ReflectionHelpers.setField(RequestManagerRetriever.get(), "applicationManager", null);
        ReflectionHelpers.setStaticField(DiskLruCacheWrapper.class, "wrapper", null);
    }

    /**
     * Ends the screens a test left open, so that they leave EventBus. An answer
     * still on its way may reach a screen whose views are gone by then: that is no part of the test.
     */
    @After
    public void destroyScreens() {
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = mControllers.get(i);
            try {
                if (!c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
            } catch (RuntimeException ignored) {
                // see above
            }
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts a screen with the given intent, as the system would, and runs its main looper. */
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        intent.setClass(app(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        mControllers.add(c);
        c.setup();
        idle();
        return c.get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    /** Opens the screen the app asked to start last, and checks its class. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** The user leaves the screen for another and comes back to it: its onStart runs again. */
    protected static void reshow(Activity activity) {
        ActivityController<?> c = ReflectionHelpers.getField(shadowOf(activity), "controller");
        c.pause().stop().restart().resume();
        idle();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    protected void returnResult(Activity from, Activity to) {
        Intent started;
        do {
            started = shadowOf(to).getNextStartedActivityForResult().intent;
        } while (!from.getClass().getName().equals(started.getComponent().getClassName()));
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run on, firing its timers. */
    protected static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds; network answers arrive on other threads. The
     * app's clock moves a frame a turn, so that what waits for the next frame (a list laid out after
     * a scroll or new rows) happens.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for: " + what);
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            passTime(ShadowChoreographer.getFrameDelay().toMillis());
        }
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull("view to click", view);
        view.performClick();
        idle();
    }

    /** Taps the row at the given adapter position (header rows count) once the list shows it. */
    protected static void clickRow(RecyclerView list, int position) {
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    protected static RecyclerView list(View root, int id) {
        return (RecyclerView) (root.getId() == id ? root : root.findViewById(id));
    }

    /** The data rows of a list. */
    protected static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The number of data rows in a list. */
    protected static int rows(RecyclerView list) {
        return data(list).size();
    }

    protected static WebView web(Activity activity) {
        return ((ProgressBarWebView) activity.findViewById(R.id.webview)).getWebView();
    }

    /** The first view of the class under the root. */
    protected static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T t = find(((ViewGroup) root).getChildAt(i), cls);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Whether a shown text view under the root holds the text. */
    protected static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in through the login screen and opens the main screen it starts. */
    protected MainActivity logIn() {
        logIn(launch(LoginActivity.class), PHONE, PASSWORD);
        return next(MainActivity.class);
    }

    /** Types the number and password into the login screen and logs in; the screen then closes. */
    protected static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.phone_et, phone);
        type(login, R.id.password, password);
        click(login, R.id.login_bt);
        waitUntil("login finishes", login::isFinishing);
    }

    /** The fragment of the class that a screen holds. */
    protected static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> cls) {
        return fragment(screen.getSupportFragmentManager(), cls);
    }

    /** The fragment of the class that a fragment holds. */
    protected static <T extends Fragment> T fragment(Fragment parent, Class<T> cls) {
        return fragment(parent.getChildFragmentManager(), cls);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The tag of a TagFlowLayout that shows the name. */
    protected static View tag(View flow, String name) {
        for (int i = 0; i < ((ViewGroup) flow).getChildCount(); i++) {
            if (((TextView) ((ViewGroup) flow).getChildAt(i)).getText().toString().equals(name)) {
                return ((ViewGroup) flow).getChildAt(i);
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /** Checks that the app asked the dialler to dial the number. */
    protected static void assertDialled(String phone) {
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }
}
