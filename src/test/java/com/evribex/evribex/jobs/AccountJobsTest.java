/*
 * Tests the account screens end to end on Robolectric, with the test server behind them. The
 * screens are start and guide, login checks, registration with card and avatar, resuming a
 * registration under review, and password and phone changes. It also covers code entry, logout and
 * exiting the app. Each test taps the real views and follows each started activity with next or
 * follow, then checks the server's stored account as well as the screen. AccountSteps holds the
 * multi-screen steps the tests share. These steps assume the order the app enforces, such as
 * register, review, then avatar, and they read SMS codes from the server instead of a phone.
 */
package com.evribex.evribex.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.evribex.evribex.AppTest;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.AddBlocActivity;
import com.evribex.evribex.activity.AddIndustyActivity;
import com.evribex.evribex.activity.AuthFailActivity;
import com.evribex.evribex.activity.CameraActivity;
import com.evribex.evribex.activity.CameraHeaderActivity;
import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.activity.SetActivity;
import com.evribex.evribex.activity.SplashActivity;
import com.evribex.evribex.activity.WebViewActivity;
import com.evribex.evribex.activity.WelcomeActivity;
import com.evribex.evribex.activity.login.AuthActivity;
import com.evribex.evribex.activity.login.AuthingActivity;
import com.evribex.evribex.activity.login.CodeActivity;
import com.evribex.evribex.activity.login.ForgetPwdActivity;
import com.evribex.evribex.activity.login.InputInfoActivity;
import com.evribex.evribex.activity.login.LoginActivity;
import com.evribex.evribex.activity.login.NewPwdActivty;
import com.evribex.evribex.activity.login.RegisterActivity;
import com.evribex.evribex.activity.login.ResetPhoneStep1Activity;
import com.evribex.evribex.activity.login.ResetPhoneStep2Activity;
import com.evribex.evribex.activity.login.ResetPwdActivity;
import com.evribex.evribex.activity.login.UpLoaderHeaderActivity;
import com.evribex.evribex.utils.UserUtils;
import com.tamic.jswebview.view.ProgressBarWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, guide, login, registration, passwords, phone, logout and exit, as a user goes through them. */
public class AccountJobsTest extends AccountSteps {

    /**
     * The first start shows the ad and the guide. A second start goes straight to login, and a
     * start after login goes to the main screen.
     */
    @Test
    public void firstStartShowsAdThenGuideThenLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil("countdown", () -> text(splash, R.id.skip_tv).endsWith(" 跳过"));
        ImageView ad = splash.findViewById(R.id.ad_iv);
        // The ad counts as loaded once Glide's crossfade drawable holds a decoded bitmap as its
        // second layer.
        waitUntil("the ad", () -> ad.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) ad.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
        click(splash, R.id.skip_tv);
        // Tapping skip finishes the splash at once, before the guide is opened.
        assertTrue(splash.isFinishing());
        WelcomeActivity welcome = next(WelcomeActivity.class);
        click(welcome, R.id.close_iv);
        next(LoginActivity.class);

        SplashActivity again = launch(SplashActivity.class);
        waitUntil("countdown", () -> text(again, R.id.skip_tv).endsWith(" 跳过"));
        // No skip tap this time: 3 s of simulated time lets the countdown run out by itself, and
        // the guide is not shown again.
        passTime(3000);
        next(LoginActivity.class);

        logIn();
        // Once logged in, a new start routes from the splash to MainActivity.
        next(startSplash(), MainActivity.class);
    }

    @Test
    public void logInChecksInputAndPassword() {
        LoginActivity login = launch(LoginActivity.class);
        // The checks run in a fixed order: empty phone, bad format (a 7-digit number here), empty
        // password, then the wrong password. Each input is fixed in turn to reach the next check.
        click(login, R.id.login_bt);
        // These checks happen in the app before any request, so the toast is already there. The
        // wrong password needs the server's answer, so it is awaited with waitForToast.
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone_et, "1380000");
        click(login, R.id.login_bt);
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone_et, PHONE);
        click(login, R.id.login_bt);
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, "654321");
        click(login, R.id.login_bt);
        waitForToast("密码错误");
        // A failed login leaves the screen open for another try.
        assertFalse(login.isFinishing());
        logIn(login, PHONE, PASSWORD);
        next(MainActivity.class);
        // The token in the latest request equals the account's stored token, which shows that
        // later requests carry the login.
        assertEquals(server.account(PHONE).get("token"), server.lastToken());
    }

    @Test
    public void registersWithCardAndAvatar() throws IOException {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.register_tv);
        AuthActivity auth = registerCode(next(RegisterActivity.class), NEW_PHONE);
        cardFromCamera(auth);
        click(auth, R.id.submit_bt);
        // InputInfoActivity is started only after the card upload request returns, so follow waits
        // for it.
        InputInfoActivity info = follow(InputInfoActivity.class);
        assertEquals(NEW_PHONE, text(info, R.id.phone_tv));
        type(info, R.id.name_tv, "孙悦");

        click(info, R.id.industry_tv);
        AddIndustyActivity industries = next(AddIndustyActivity.class);
        tick(industries, 1);
        tick(industries, 2);
        click(industries, R.id.submit_bt);
        // The industries screen's result goes back to info, as Android would deliver it from a
        // finished activity.
        returnResult(industries, info);
        company(info);
        assertEquals("清泉食品", text(info, R.id.company_tv));
        assertEquals("食品饮料,证券,房地产", text(info, R.id.industry_tv));

        click(info, R.id.agreement_tv);
        WebViewActivity pact = next(WebViewActivity.class);
        assertEquals("平台服务协议", text(pact, R.id.title_tv));
        // The agreement screen has loaded the server's agreement address into its web view.
        assertEquals("http://www.appservice.example/api/v1/common/pact",
                shadowOf(((ProgressBarWebView) pact.findViewById(R.id.webview)).getWebView()).getLastLoadedUrl());
        // The agreement box must be ticked before next submits the registration.
        click(info, R.id.checkbox);
        click(info, R.id.next_bt);
        waitUntil("registered", info::isFinishing);
        Map<String, Object> account = server.account(NEW_PHONE);
        // Status 0 is the account's state before approval, which happens only at
        // approveAndPickAvatar.
        assertEquals(0, ((Number) account.get("status")).intValue());
        // Compared as a set, so the order in which the server stored the ids does not matter.
        assertEquals(set(2, 3, 7), industriesOf(account));
        // The stored business card path ends with the name of a file the server received, so the
        // picture was uploaded, not just named.
        assertTrue(server.uploads().keySet().stream().anyMatch(n -> ((String) account.get("business_card")).endsWith(n)));

        UpLoaderHeaderActivity header = approveAndPickAvatar(next(AuthingActivity.class));
        assertTrue(header.findViewById(R.id.next_bt).isEnabled());
        click(header, R.id.next_bt);
        // The thumb stays empty until the avatar upload has been saved to the account.
        waitUntil("avatar saved", () -> !((String) server.account(NEW_PHONE).get("thumb")).isEmpty());
        follow(MainActivity.class);
        // The saved auth phone is cleared to an empty string once registration is complete.
        assertEquals("", UserUtils.getAuthPhone());
    }

    @Test
    public void resumesRegistrationAsTheReviewStands() throws IOException {
        // Registration stops at the review screen, which is destroyed. A later start must then
        // find the registration under review by itself and return to the review screen.
        destroy(register(NEW_PHONE));
        AuthingActivity authing = next(startSplash(), AuthingActivity.class);
        server.refuse(NEW_PHONE);
        waitUntil("refusal", authing::isFinishing);
        // Robolectric does not destroy finishing activities, so this is done by hand before the
        // next screen is opened.
        destroy(authing);
        AuthFailActivity fail = next(AuthFailActivity.class);
        click(fail, R.id.contact_bt);
        assertDialled("400-800-1234");
        // Registering again finishes the failure screen and opens a new registration.
        click(fail, R.id.register_bt);
        assertTrue(fail.isFinishing());
        next(RegisterActivity.class);

        // While the registration is refused, each start returns to the failure screen. After
        // approval, the start goes on to the avatar screen instead.
        next(startSplash(), AuthFailActivity.class);
        server.approve(NEW_PHONE);
        UpLoaderHeaderActivity header = next(startSplash(), UpLoaderHeaderActivity.class);
        // Skipping the avatar also completes registration and clears the auth phone.
        click(header, R.id.skip_tv);
        next(MainActivity.class);
        assertEquals("", UserUtils.getAuthPhone());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.forget_pwd_tv);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        type(forget, R.id.phone_et, PHONE);
        sendCode(forget);
        // The code is read from the server, because the app gets no real SMS.
        type(forget, R.id.code_et, server.smsCode(PHONE));
        click(forget, R.id.next_bt);
        NewPwdActivty pwd = next(NewPwdActivty.class);
        type(pwd, R.id.pwd_new_et, "abcdef");
        type(pwd, R.id.pwd_conf_et, "abcdef");
        click(pwd, R.id.submit_bt);
        waitForToast("修改密码成功!");
        logIn(next(LoginActivity.class), PHONE, "abcdef");
        next(MainActivity.class);
    }

    @Test
    public void changesPasswordFromSettings() {
        SetActivity set = settings(logIn());
        click(set, R.id.reset_pwd);
        ResetPwdActivity reset = next(ResetPwdActivity.class);
        type(reset, R.id.pwd_et, PASSWORD);
        type(reset, R.id.pwd_new_et, "abcdef");
        type(reset, R.id.pwd_conf_et, "abcdef");
        click(reset, R.id.submit_bt);
        // The screen finishes once the server accepts the change, and the app then opens the login
        // screen.
        waitUntil("changed", reset::isFinishing);
        next(LoginActivity.class);
        assertEquals("abcdef", server.account(PHONE).get("password"));
        // After a password change the user is logged out and must log in with the new password.
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void changesPhone() {
        logIn();
        ResetPhoneStep1Activity step1 = launch(ResetPhoneStep1Activity.class);
        // Step one is filled with the logged-in user's phone.
        assertEquals(PHONE, text(step1, R.id.phone_et));
        sendCode(step1);
        type(step1, R.id.code_et, server.smsCode(PHONE));
        click(step1, R.id.next_bt);
        ResetPhoneStep2Activity step2 = next(ResetPhoneStep2Activity.class);
        type(step2, R.id.phone_et, NEW_PHONE);
        sendCode(step2);
        type(step2, R.id.code_et, server.smsCode(NEW_PHONE));
        click(step2, R.id.next_bt);
        waitUntil("changed", step2::isFinishing);
        LoginActivity login = next(LoginActivity.class);
        // After the change, the login screen opens with the new phone already filled in.
        assertEquals(NEW_PHONE, text(login, R.id.phone_et));
        logIn(login, NEW_PHONE, PASSWORD);
        next(MainActivity.class);
        // The old phone no longer finds an account, so the account was moved to the new phone
        // rather than copied.
        assertNull(server.account(PHONE));
    }

    @Test
    public void codeScreenHandsTheRequestToAuth() throws IOException {
        CodeActivity code = launch(CodeActivity.class, new Intent().putExtra("phone", NEW_PHONE));
        click(code, R.id.next_bt);
        // An empty code is rejected on this screen without a request.
        assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());
        sendCode(code);
        // A wrong code still passes this screen and the card and details screens. Only the final
        // registration request rejects it, and no account is created.
        type(code, R.id.code_et, wrong(server.smsCode(NEW_PHONE)));
        click(code, R.id.next_bt);
        InputInfoActivity info = cardFromAlbum(next(AuthActivity.class));
        assertEquals(NEW_PHONE, text(info, R.id.phone_tv));
        type(info, R.id.name_tv, "孙悦");
        company(info);
        click(info, R.id.checkbox);
        click(info, R.id.next_bt);
        waitForToast("验证码错误");
        assertNull(server.account(NEW_PHONE));
    }

    @Test
    public void logoutDropsTheToken() {
        SetActivity set = settings(logIn());
        // Logging in gives the account a token that later requests send.
        assertEquals(server.account(PHONE).get("token"), server.lastToken());
        click(set, R.id.logout);
        waitForToast("退出登录成功!");
        next(LoginActivity.class);
        assertFalse(UserUtils.isLogin());
        // Logout clears the token on the server as well as in the app.
        assertNull(server.account(PHONE).get("token"));

        // After logout, a start routes to the guide again, and the request it makes carries an
        // empty token.
        WelcomeActivity welcome = next(startSplash(), WelcomeActivity.class);
        assertEquals("", server.lastToken());
        click(welcome, R.id.close_iv);
        next(LoginActivity.class);
    }

    @Test
    public void exitFinishesEveryScreen() {
        MainActivity main = logIn();
        SetActivity set = settings(main);
        main.onBackPressed();
        // The main screen asks before exiting: the negative button keeps it open, and the positive
        // one finishes every open screen and kills the process.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing() && set.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // Clears the record of killed processes, so each wasKilled check sees only the exit just
        // before it.
        ShadowProcess.clearKilledProcesses();
        LoginActivity login = launch(LoginActivity.class);
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        // Back on the login screen exits at once, without a dialog, and also finishes the screen
        // opened after it.
        login.onBackPressed();
        assertTrue(login.isFinishing() && forget.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        // An auth phone is saved so the review screen has a registration to show. Its back press
        // then asks, like the main screen does.
        UserUtils.saveAuthPhone("13900000000");
        AuthingActivity authing = launch(AuthingActivity.class);
        RegisterActivity register = launch(RegisterActivity.class);
        authing.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(authing.isFinishing() && register.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}

/** The steps a user takes through the account screens, shared by the job and the rule tests. */
abstract class AccountSteps extends AppTest {

    /**
     * The phone used for new registrations and as the target of a phone change. Tests expect no
     * account for it until they create one.
     */
    static final String NEW_PHONE = "13700000000";

    /**
     * Waits for the countdown text to appear, then skips it, so the splash routes at once instead
     * of after the countdown.
     */
    protected SplashActivity startSplash() {
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil("countdown", () -> text(splash, R.id.skip_tv).endsWith(" 跳过"));
        click(splash, R.id.skip_tv);
        return splash;
    }

    /**
     * Routing happens when the splash finishes, so the wait comes before looking for the started
     * screen.
     */
    protected <T extends Activity> T next(SplashActivity splash, Class<T> cls) {
        waitUntil("routing", splash::isFinishing);
        return next(cls);
    }

    /** Ends a finished screen as Android would (Robolectric leaves that to the test). */
    protected static void destroy(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
    }

    protected static void sendCode(Activity activity) {
        // Clears older toasts, so a toast from an earlier step cannot satisfy a later check.
        ShadowToast.reset();
        click(activity, R.id.send_code_tv);
        // The countdown text appears only after the send succeeded, so from this point
        // server.smsCode can return the code for that phone.
        waitUntil("code sent", () -> text(activity, R.id.send_code_tv).endsWith("s后重新发送"));
    }

    /** Fills the register screen for the phone and goes on to the card photo. */
    protected AuthActivity registerCode(RegisterActivity register, String phone) {
        type(register, R.id.phone_et, phone);
        sendCode(register);
        type(register, R.id.code_et, server.smsCode(phone));
        type(register, R.id.pwd_et, "abcdef");
        type(register, R.id.pwd_conf_et, "abcdef");
        click(register, R.id.next_bt);
        return next(AuthActivity.class);
    }

    protected CameraActivity openCamera(AuthActivity auth) {
        // Granted before the tap, so the click opens the camera screen and is not stopped by a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(auth, R.id.choose_img_ll);
        return next(CameraActivity.class);
    }

    protected void cardFromCamera(AuthActivity auth) {
        CameraActivity camera = openCamera(auth);
        click(camera, R.id.take_picture_iv);
        // The action layout becomes visible once a picture has been taken, and ok_iv only works
        // from that state.
        waitUntil("preview", () -> camera.findViewById(R.id.action_layout).getVisibility() == View.VISIBLE);
        click(camera, R.id.ok_iv);
        waitUntil("cropped", camera::isFinishing);
        returnResult(camera, auth);
        // Submit is enabled only after the card picture has come back to the auth screen.
        assertTrue(auth.findViewById(R.id.submit_bt).isEnabled());
    }

    /** Takes the card from the album and goes on to the personal details. */
    protected InputInfoActivity cardFromAlbum(AuthActivity auth) throws IOException {
        CameraActivity camera = openCamera(auth);
        pick(camera);
        returnResult(camera, auth);
        click(auth, R.id.submit_bt);
        return follow(InputInfoActivity.class);
    }

    /** Registers the phone with a card from the album and a company, up to the review screen. */
    protected AuthingActivity register(String phone) throws IOException {
        // Registration is chained through cardFromAlbum, so an album picture stands for the card
        // here.
        InputInfoActivity info = cardFromAlbum(registerCode(launch(RegisterActivity.class), phone));
        type(info, R.id.name_tv, "孙悦");
        company(info);
        click(info, R.id.checkbox);
        click(info, R.id.next_bt);
        waitUntil("registered", info::isFinishing);
        return next(AuthingActivity.class);
    }

    /** Approves the registration under review and picks an avatar on the screen that follows. */
    protected UpLoaderHeaderActivity approveAndPickAvatar(AuthingActivity authing) throws IOException {
        // This always approves NEW_PHONE, whatever registration the given screen shows.
        server.approve(NEW_PHONE);
        waitUntil("approval", authing::isFinishing);
        UpLoaderHeaderActivity header = next(UpLoaderHeaderActivity.class);
        click(header, R.id.upload_img_ll);
        CameraHeaderActivity camera = next(CameraHeaderActivity.class);
        pick(camera);
        returnResult(camera, header);
        return header;
    }

    protected void company(InputInfoActivity info) {
        click(info, R.id.company_tv);
        AddBlocActivity blocs = next(AddBlocActivity.class);
        type(blocs, R.id.search_edt, "清泉");
        click(blocs, R.id.search_bt);
        // The first search result is used, so the search must return at least one company.
        clickRow(blocs.findViewById(R.id.recyclerview), 0);
        returnResult(blocs, info);
    }

    /** Opens the screen the app starts once a request has come back. */
    protected <T extends Activity> T follow(Class<T> cls) {
        // The screen is started only when a network answer arrives. Until then nothing has been
        // started, so this waits before next looks for it.
        waitUntil(cls.getSimpleName(), () -> shadowOf(app()).peekNextStartedActivity() != null);
        return next(cls);
    }

    /** Picks an image from the album through the picker, from a camera screen. */
    protected void pick(Activity camera) throws IOException {
        // Writes a 40 by 30 JPEG into the public Pictures folder first, so the picker's list has
        // at least one image for row 0.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(camera, R.id.album_iv);
        BoxingActivity boxing = next(BoxingActivity.class);
        find(boxing.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        idle();
        returnResult(boxing, camera);
        // The camera screen finishes once the picked picture has been returned to it.
        assertTrue(camera.isFinishing());
    }

    protected static void tick(Activity industries, int position) {
        RecyclerView list = industries.findViewById(R.id.recyclerview);
        // Rows off screen have no view holder, so the list is scrolled and laid out before the
        // checkbox is found.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox));
    }

    protected SetActivity settings(MainActivity main) {
        // Child 3 of the tab bar is the tab whose page has the settings button.
        click(((ViewGroup) main.findViewById(R.id.tabview)).getChildAt(3));
        click(main, R.id.set_bt);
        return next(SetActivity.class);
    }

    protected static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * Collects the industry ids from the server's watched-industry rows whose uid equals the
     * account id. For example, rows with uid 5 and industries 2 and 3 give {2, 3} for account 5.
     */
    protected static Set<Integer> industriesOf(Map<String, Object> account) {
        Set<Integer> ids = new HashSet<>();
        for (Map<String, Object> i : server.watchedIndustries()) {
            if (((Number) i.get("uid")).intValue() == ((Number) account.get("id")).intValue()) {
                ids.add(((Number) i.get("industry_id")).intValue());
            }
        }
        return ids;
    }

    protected static String wrong(String code) {
        // Returns 111111 for 000000 and 000000 for any other code, including null, so the result
        // always differs from the real code.
        return "000000".equals(code) ? "111111" : "000000";
    }

    protected static Set<Integer> set(Integer... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }
}
