/*
 * Runs the app under Robolectric as an interactive start. It first loads the server's saved state
 * and copies the saved data folder into the app. Then it launches the splash screen with a
 * launcher intent and keeps advancing the main looper, building each app activity that gets
 * started. It closes the guide and fills in the login screen when they appear, and stops at
 * MainActivity, at the login screen when no phone is given, or after 60 seconds. Every screen
 * built goes through show(), which renders it to a numbered PNG and prints it. At the end, pending
 * preference writes are flushed before the data folder and server state are written back, so the
 * next run resumes where this one stopped.
 */
package com.evribex.evribex;

import android.app.Activity;
import android.app.QueuedWork;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.activity.SplashActivity;
import com.evribex.evribex.activity.WelcomeActivity;
import com.evribex.evribex.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

import server.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the backend stand-in, then the app from its launcher
 * activity as a launcher tap would, Robolectric being its Android. The app's data folder and the
 * stand-in's state are kept in target/app-data across runs. Each screen reached is printed and saved
 * as target/screens/NN-Name.png. -Dphone and -Dpassword are typed into the login screen if the app
 * shows it; the guide is closed with its own button, as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Kept between runs: the app's data folder is copied from here at start and back at the end,
     * and backend.json holds the server's state.
     */
    private final File mSaved = new File("target/app-data");
    private final File mScreens = new File("target/screens");
    /**
     * Counts the screens shown, giving each picture its two-digit prefix.
     */
    private int mCount;

    @Test
    public void start() throws Exception {
        BackendStub server = BackendStub.start();
        File state = new File(mSaved, "backend.json");
        // There is no state file on the first run, so the server keeps its fresh state.
        if (state.exists()) {
            server.load(state.toPath());
        }
        File data = RuntimeEnvironment.getApplication().getDataDir();
        // Copied in before any activity is built, so the app reads the previous run's preferences
        // and files from its first screen on.
        copy(mSaved, data);
        mScreens.mkdirs();
        // Clears the previous run's pictures, so numbering starts again at 01 with no leftovers
        // from a longer run.
        for (File old : mScreens.listFiles()) {
            old.delete();
        }

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = show(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
        String phone = System.getProperty("phone");
        // A wall-clock limit, so a screen that never moves on still ends the run and the state is
        // still saved.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end && !(screen instanceof MainActivity)) {
            // idleFor moves Robolectric's clock 100 ms, so countdowns and delayed posts fire. The
            // short real sleep lets background work, such as network calls, make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only the app's own activities are built; an intent for any other component is read
            // and dropped.
            if (next != null && next.getComponent().getClassName().startsWith("com.evribex.evribex.")) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = show(Robolectric.buildActivity(cls, next).setup().get());
                if (screen instanceof WelcomeActivity) {
                    screen.findViewById(R.id.close_iv).performClick();
                } else if (screen instanceof LoginActivity) {
                    // With no -Dphone there is nothing to type, so the run stops at the login
                    // screen but still saves its state below.
                    if (phone == null) {
                        break;
                    }
                    ((EditText) screen.findViewById(R.id.phone_et)).setText(phone);
                    ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("password", ""));
                    screen.findViewById(R.id.login_bt).performClick();
                }
            }
        }
        // Waits for preference writes queued with apply() to reach disk; without this, the copy
        // below could save files that lack them.
        QueuedWork.waitToFinish();
        copy(data, mSaved);
        server.save(state.toPath());
    }

    /** Lets the screen load for a moment, then prints it and saves a picture of it. */
    private Activity show(Activity activity) throws Exception {
        // About one second of real time: 50 rounds of running the main looper's pending tasks with
        // 20 ms sleeps, so the first layout, images and requests settle before the picture.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third screen shown, when it is a LoginActivity, is saved as
        // 03-LoginActivity.png.
        File file = new File(mScreens, String.format("%02d-%s.png", ++mCount, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Screens without a title_tv get null here, and only their class name is printed.
        TextView title = activity.findViewById(R.id.title_tv);
        System.out.println("screen: " + activity.getClass().getSimpleName()
                + (title != null ? " \"" + title.getText() + "\"" : "") + " -> " + file);
        return activity;
    }

    /**
     * Copies a folder tree recursively, keeping relative paths and replacing files that already
     * exist. A missing source, as on the first run, copies nothing.
     */
    private static void copy(File from, File to) throws IOException {
        if (!from.isDirectory()) {
            return;
        }
        Path src = from.toPath();
        // Files.walk gives the root first, and its empty relative path resolves to the target root
        // itself, so that folder is created before any file inside it.
        try (Stream<Path> paths = Files.walk(src)) {
            // The stream is used as an Iterable, so an IOException from Files.copy leaves this
            // method directly instead of having to be wrapped inside a lambda.
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.toPath().resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
