package com.evribex.evribex;

import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.activity.SplashActivity;
import com.evribex.evribex.activity.WelcomeActivity;

import org.junit.Test;

public class SmokeTest extends AppTest {
    @Test
    public void startsAndLogsIn() {
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil("countdown", () -> text(splash, R.id.skip_tv).endsWith("跳过"));
        passTime(3500);
        next(WelcomeActivity.class);
        MainActivity main = logIn();
    }
}
