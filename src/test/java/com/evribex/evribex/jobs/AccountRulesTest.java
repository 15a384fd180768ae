/*
 * Runs the account screens under Robolectric and checks each refusal by the latest toast and by
 * which screen, if any, was asked to start. The screens covered are registration, personal
 * details, forgotten and changed passwords, phone change, splash and guide, and review with avatar
 * upload. Input goes in through the inherited type and click steps, and answers from the `server`
 * object are awaited with waitForToast or waitUntil. The SMS codes and accounts that `server`
 * records are read back to prove that a refused step changed nothing. Several tests first get a
 * real code with sendCode, so that only the field under test is wrong.
 */
package com.evribex.evribex.jobs;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.AddIndustyActivity;
import com.evribex.evribex.activity.SplashActivity;
import com.evribex.evribex.activity.WelcomeActivity;
import com.evribex.evribex.activity.login.AuthingActivity;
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

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checks, server refusals and session rules the account jobs rest on. */
public class AccountRulesTest extends AccountSteps {

    @Test
    public void registerChecksPhoneCodeAndPasswords() {
        // The first number has eleven digits but fails the format check, so its toast is already
        // set when click returns and no code is sent. The registered PHONE is then refused by the
        // server, and smsCode returning null shows that no code was stored for it.
        RegisterActivity register = launch(RegisterActivity.class);
        // eleven digits, but no mobile number: the login screen could never take it
        type(register, R.id.phone_et, "12800000000");
        click(register, R.id.send_code_tv);
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());
        type(register, R.id.phone_et, PHONE);
        click(register, R.id.send_code_tv);
        waitForToast("该手机号已注册");
        assertNull(server.smsCode(PHONE));

        type(register, R.id.phone_et, NEW_PHONE);
        sendCode(register);
        String code = server.smsCode(NEW_PHONE);
        // Each row holds code, password, confirmation and expected toast. Every row but the first
        // carries the real code, so exactly one rule fails; the last row, for example, has two
        // matching five-character passwords and trips only the six-character minimum.
        String[][] cases = {{"", "abcdef", "abcdef", "验证码不能为空!"}, {code, "", "", "密码不能为空!"}, {code, "abcdef", "abcdeg", "两次输入的密码不一致!"},
                {code, "abcde", "abcde", "密码不能少于6位!"}};
        for (String[] c : cases) {
            type(register, R.id.code_et, c[0]);
            type(register, R.id.pwd_et, c[1]);
            type(register, R.id.pwd_conf_et, c[2]);
            click(register, R.id.next_bt);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // peekNextStartedActivity leaves the queue untouched, so a null here means no refused
            // attempt has opened the next step so far.
            assertNull(shadowOf(app()).peekNextStartedActivity());
        }
    }

    @Test
    public void personalDetailsAreCheckedAndTheCompanyIndustryStays() throws IOException {
        // registerCode and cardFromAlbum bring a new number to the details screen. The agreement
        // box is checked before any field, so the first press names the agreement.
        InputInfoActivity info = cardFromAlbum(registerCode(launch(RegisterActivity.class), NEW_PHONE));
        click(info, R.id.next_bt);
        assertEquals("您还没有同意协议", ShadowToast.getTextOfLatestToast());
        click(info, R.id.checkbox);
        // Reset clears the earlier toasts, so the count of one below proves the empty-name press
        // shows a single toast.
        ShadowToast.reset();
        click(info, R.id.next_bt);
        assertEquals("用户名不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        // The name field filters as it is typed: the space and the exclamation mark are dropped,
        // leaving two characters.
        type(info, R.id.name_tv, "孙 悦!");
        assertEquals("孙悦", text(info, R.id.name_tv));
        click(info, R.id.next_bt);
        assertEquals("公司不能为空!", ShadowToast.getTextOfLatestToast());

        company(info);
        click(info, R.id.industry_tv);
        AddIndustyActivity industries = next(AddIndustyActivity.class);
        RecyclerView rows = industries.findViewById(R.id.recyclerview);
        // Row 6 may lie outside the laid-out part of the list, so it is scrolled to and waited for
        // before its checkbox is read. It arrives already checked for the company chosen before.
        rows.scrollToPosition(6);
        waitUntil("row 6", () -> rows.findViewHolderForAdapterPosition(6) != null);
        assertTrue(((CheckBox) rows.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.checkbox)).isChecked());
        tick(industries, 1);
        click(industries, R.id.submit_bt);
        // The pre-checked row 6 plus the ticked row 1 come back as two names and reach the server
        // as the id set {2, 7}. The details screen finishing is the sign that registration went
        // through, after which the new number is the auth phone.
        returnResult(industries, info);
        assertEquals("证券,食品饮料", text(info, R.id.industry_tv));
        click(info, R.id.next_bt);
        waitUntil("registered", info::isFinishing);
        assertEquals(set(2, 7), industriesOf(server.account(NEW_PHONE)));
        assertEquals(NEW_PHONE, UserUtils.getAuthPhone());
    }

    @Test
    public void forgottenPasswordChecks() {
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        // An unregistered number gets the server's refusal before any code is sent.
        type(forget, R.id.phone_et, "13900000009");
        click(forget, R.id.send_code_tv);
        waitForToast("该手机号未注册");
        type(forget, R.id.phone_et, PHONE);
        sendCode(forget);
        String code = server.smsCode(PHONE);
        // Rows hold phone, code and expected toast. The local checks run in order (phone empty,
        // phone format, code empty), so each row fails one of them.
        String[][] cases = {{"", code, "手机号不能为空!"}, {"1380000", code, "手机号格式不正确!"},
                {PHONE, "", "验证码不能为空!"}};
        for (String[] c : cases) {
            type(forget, R.id.phone_et, c[0]);
            type(forget, R.id.code_et, c[1]);
            click(forget, R.id.next_bt);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app()).peekNextStartedActivity());
        }
        type(forget, R.id.phone_et, PHONE);
        // The value from wrong(code) is not checked on this screen: it still opens the
        // new-password step. The server's code refusal only appears as the last row below, after
        // three local password checks have passed.
        type(forget, R.id.code_et, wrong(code));
        click(forget, R.id.next_bt);
        NewPwdActivty pwd = next(NewPwdActivty.class);
        cases = new String[][]{{"", "", "密码不能为空!"}, {"abcdef", "abcdeg", "两次密码不相同!"}, {"abcde", "abcde", "密码不能少于6位!"},
                {"abcdef", "abcdef", "验证码错误"}};
        for (String[] c : cases) {
            type(pwd, R.id.pwd_new_et, c[0]);
            type(pwd, R.id.pwd_conf_et, c[1]);
            click(pwd, R.id.submit_bt);
            waitForToast(c[2]);
        }
        // After every refusal the stored password is still the original one.
        assertEquals(PASSWORD, server.account(PHONE).get("password"));
    }

    @Test
    public void sessionStaysOnRefusalsAndEndsOnCodeTwo() throws IOException {
        logIn();
        ResetPwdActivity reset = launch(ResetPwdActivity.class);
        // Rows hold old password, new, confirmation and toast. The last row has a different old
        // password and is refused by the server; none of these refusals ends the session, as the
        // two checks after the loop confirm.
        String[][] cases = {{"", "", "", "密码不能为空!"}, {PASSWORD, "abcdef", "abcdeg", "两次密码不相同!"},
                {PASSWORD, "abcde", "abcde", "密码不能少于6位!"}, {"654321", "abcdef", "abcdef", "原密码错误"}};
        for (String[] c : cases) {
            type(reset, R.id.pwd_et, c[0]);
            type(reset, R.id.pwd_new_et, c[1]);
            type(reset, R.id.pwd_conf_et, c[2]);
            click(reset, R.id.submit_bt);
            waitForToast(c[3]);
        }
        assertTrue(UserUtils.isLogin());
        assertNull(shadowOf(app()).peekNextStartedActivity());

        // A second login for the same account is sent straight to the server over HTTP, outside
        // the app. After it, the app's next request, even with the right old password, gets the
        // relogin toast, the login screen opens and the local session is cleared.
        HttpURLConnection elsewhere = (HttpURLConnection) new URL("http://www.app-server.example/api/v1/user/login").openConnection();
        elsewhere.setDoOutput(true);
        elsewhere.getOutputStream().write(("phone=" + PHONE + "&password=" + PASSWORD).getBytes(UTF_8));
        assertEquals(200, elsewhere.getResponseCode());
        type(reset, R.id.pwd_et, PASSWORD);
        click(reset, R.id.submit_bt);
        waitForToast("需要重新登录!");
        next(LoginActivity.class);
        assertFalse(UserUtils.isLogin());
        assertEquals(PASSWORD, server.account(PHONE).get("password"));
    }

    @Test
    public void phoneChangeChecks() {
        logIn();
        // The first pass sends a wrong(...) code on step one and the right code on step two; the
        // second pass does the reverse. Step one lets either through. Both passes end with the
        // code refusal on step two, the screen still open and the phone number unchanged.
        for (boolean oldCodeRight : new boolean[]{false, true}) {
            ResetPhoneStep1Activity step1 = launch(ResetPhoneStep1Activity.class);
            sendCode(step1);
            String code = server.smsCode(PHONE);
            type(step1, R.id.code_et, oldCodeRight ? code : wrong(code));
            click(step1, R.id.next_bt);
            ResetPhoneStep2Activity step2 = next(ResetPhoneStep2Activity.class);
            type(step2, R.id.phone_et, NEW_PHONE);
            sendCode(step2);
            type(step2, R.id.code_et, oldCodeRight ? wrong(server.smsCode(NEW_PHONE)) : server.smsCode(NEW_PHONE));
            click(step2, R.id.next_bt);
            waitForToast("验证码错误");
            assertFalse(step2.isFinishing());
            assertEquals(PHONE, server.account(PHONE).get("phone"));
        }
        ResetPhoneStep2Activity step2 = launch(ResetPhoneStep2Activity.class);
        // A seven-digit number fails the format check locally. The next number is already
        // registered, which only the server can tell.
        type(step2, R.id.phone_et, "1370000");
        click(step2, R.id.send_code_tv);
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.phone_et, "13800000001");
        click(step2, R.id.send_code_tv);
        waitForToast("该手机号已注册");
    }

    @Test
    public void splashAndGuideLeaveOnce() {
        SplashActivity back = launch(SplashActivity.class);
        // Pressing back during the countdown and destroying the screen must cancel it: after three
        // more seconds of clock time nothing has been started.
        waitUntil("countdown", () -> text(back, R.id.skip_tv).endsWith(" 跳过"));
        back.onBackPressed();
        destroy(back);
        passTime(3000);
        assertNull(shadowOf(app()).peekNextStartedActivity());

        SplashActivity skip;
        // The launch and the skip press happen inside a block synchronized on server, and the ad
        // image is only awaited afterwards. With the skip already done, the countdown running out
        // later must not start a second screen.
        synchronized (server) {
            skip = launch(SplashActivity.class);
            click(skip, R.id.skip_tv);
        }
        WelcomeActivity welcome = next(WelcomeActivity.class);
        ImageView ad = skip.findViewById(R.id.ad_iv);
        waitUntil("the ad's answer", () -> ad.getDrawable() != null);
        passTime(3000);
        assertNull(shadowOf(app()).peekNextStartedActivity());

        ViewPager pager = welcome.findViewById(R.id.viewpager);
        // Jumping to page 3 without animation, then dragging past it by half the width plus ten
        // pixels, leaves the guide. Exactly one login screen is started, as the null afterwards
        // shows.
        pager.setCurrentItem(3, false);
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() / 2f);
        pager.fakeDragBy(-10);
        next(LoginActivity.class);
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void reviewAndAvatarOutliveFailures() throws IOException {
        AuthingActivity authing = register(NEW_PHONE);
        ShadowToast.reset();
        // failNext makes the next review poll fail. Any toast marks that the failure was handled,
        // and the review screen stays open.
        server.failNext("v1/user/auth");
        waitUntil("a failed poll", () -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(authing.isFinishing());
        UpLoaderHeaderActivity header = approveAndPickAvatar(authing);
        // With the upload made to fail, the loading dialog must still be hidden, and the account's
        // thumb stays an empty string.
        server.failNext("v1/common/upload");
        click(header, R.id.next_bt);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("loading hidden", () -> !loading.isShowing());
        assertTrue(((String) server.account(NEW_PHONE).get("thumb")).isEmpty());
    }
}
