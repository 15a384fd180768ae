/*
 * Drives the personal-centre screens through Robolectric: the mine tab and each of its rows,
 * avatar and card upload, settings, the circle and its chat, the message box, the survey, the
 * update dialog and pushed items. MineBase holds helpers shared with MineRulesTest. They open the
 * mine tab or user info, tap action-sheet items, and play the picker and uCrop by writing JPEG
 * files and returning results. They also read the model Glide finished loading, find list rows by
 * text, and post directly over HTTP as another member. Tests move from screen to screen with
 * next(...) and returnResult, then poll server state with waitUntil.
 */
package com.evribex.evribex.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.GenericRequest;
import com.evribex.evribex.AppTest;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.CameraHeaderActivity;
import com.evribex.evribex.activity.ContactUsActivity;
import com.evribex.evribex.activity.DisclaimerActivity;
import com.evribex.evribex.activity.FeedBackActivity;
import com.evribex.evribex.activity.GroupActivity;
import com.evribex.evribex.activity.GroupDetailActivity;
import com.evribex.evribex.activity.LifeActivity;
import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.activity.MyFavActivity;
import com.evribex.evribex.activity.MyLikeActivity;
import com.evribex.evribex.activity.MyReplyActivity;
import com.evribex.evribex.activity.OpinionDeatilActivity;
import com.evribex.evribex.activity.SetActivity;
import com.evribex.evribex.activity.SetCardActivity;
import com.evribex.evribex.activity.SetHeaderActivity;
import com.evribex.evribex.activity.SurveyActivity;
import com.evribex.evribex.activity.SurveyInputActivity;
import com.evribex.evribex.activity.UserInfoActivity;
import com.evribex.evribex.activity.WebViewActivity;
import com.evribex.evribex.fragment.MineFragment;
import com.evribex.evribex.msg.ui.MsgBoxActivity;
import com.evribex.evribex.msg.ui.MsgDetailActivity;
import com.evribex.evribex.utils.UserUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the personal centre (issue #13), each from where a user starts; MineRulesTest holds the rules they rest on. */
public class MineJobsTest extends MineBase {

    @Test
    public void mineShowsUserAndEachRowOpensItsScreen() {
        View mine = mineTab();
        assertTrue(shows(mine, "王晓明"));
        assertTrue(shows(mine, "华信银行|600901|" + PHONE));
        // The account's stored thumb URL must equal the model Glide finished loading into the
        // header view; loaded gives null until the request completes, so the wait keeps polling.
        waitUntil("avatar", () -> server.account(PHONE).get("thumb").equals(loaded(mine.findViewById(R.id.header_iv))));
        // 张伟 and 刘洋 wrote unread messages: the circle row has its dot
        waitUntil("circle dot", () -> mine.findViewById(R.id.group).findViewById(R.id.dot_iv).getVisibility() == View.VISIBLE);
        // rows and screens are parallel arrays: clicking the i-th row must start the i-th
        // activity. getNextStartedActivity removes each start from the queue, so each pass sees
        // only its own click.
        int[] rows = {R.id.info_layout, R.id.msg_box, R.id.my_fav, R.id.my_like, R.id.my_reply, R.id.group, R.id.survey, R.id.set_bt};
        Class<?>[] screens = {UserInfoActivity.class, LifeActivity.class, MyFavActivity.class, MyLikeActivity.class,
                MyReplyActivity.class, GroupActivity.class, SurveyActivity.class, SetActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void avatarFromCameraIsCroppedUploadedAndShown() throws IOException {
        UserInfoActivity info = userInfo();
        click(info, R.id.header_layout);
        SetHeaderActivity header = next(SetHeaderActivity.class);
        // Sheet item 0 on the header screen leads to the camera screen.
        sheet(header, 0);
        CameraHeaderActivity camera = next(CameraHeaderActivity.class);
        click(camera, R.id.take_picture_iv);
        waitUntil("preview", () -> camera.findViewById(R.id.action_layout).getVisibility() == View.VISIBLE);
        click(camera, R.id.ok_iv);
        // crop writes the JPEG uCrop would and answers RESULT_OK; returnResult then hands the
        // camera's result to the header screen, which uploads it.
        crop(camera);
        returnResult(camera, header);
        waitUntil("saved", header::isFinishing);
        String thumb = (String) server.account(PHONE).get("thumb");
        // The stored thumb is passed as the assertion message, so a failure shows the URL the
        // server kept.
        assertTrue(thumb, thumb.startsWith("http://www.app-server.example/uploads/"));
        // The user-info screen is shown again so it reloads the avatar from the new URL.
        reshow(info);
        waitUntil("new avatar", () -> thumb.equals(loaded(info.findViewById(R.id.header_iv))));
    }

    @Test
    public void cardFromPickerIsUploadedAndShown() throws IOException {
        // The picture must exist before the picker opens, because the picker lists the public
        // Pictures folder.
        picture("card.jpg");
        UserInfoActivity info = userInfo();
        click(info, R.id.card_layout);
        SetCardActivity card = next(SetCardActivity.class);
        sheet(card, 1);
        pick(card);
        waitForToast("设置成功!");
        assertTrue(card.isFinishing());
        String uploaded = (String) server.account(PHONE).get("business_card");
        assertTrue(uploaded, uploaded.startsWith("http://www.app-server.example/uploads/"));
        reshow(info);
        // The card the view loaded must be the locally saved card, and that must equal the URL the
        // server stored.
        waitUntil("new card", () -> UserUtils.getCard().equals(loaded(info.findViewById(R.id.card_iv))));
        assertEquals(uploaded, UserUtils.getCard());
    }

    @Test
    public void settingsCacheFeedbackContactAndDisclaimer() throws IOException {
        File cache = Glide.getPhotoCacheDir(app());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "big.0"))) {
            // 1024 * 1024 * 3 / 2 = 1,572,864 bytes in Glide's photo cache, which settings shows
            // as 1.5MB.
            out.write(new byte[1024 * 1024 * 3 / 2]);
        }
        click(mineTab().findViewById(R.id.set_bt));
        SetActivity set = next(SetActivity.class);
        assertTrue(shows(set, "1.5MB"));
        click(set, R.id.clear_cache);
        assertEquals("清除缓存成功!", ShadowToast.getTextOfLatestToast());
        // The size label drops to 0.0MB right after the tap, while the file's deletion is awaited
        // separately.
        assertTrue(shows(set, "0.0MB"));
        waitUntil("cache emptied", () -> !new File(cache, "big.0").exists());

        click(set, R.id.feed_back);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        // An empty send is refused with a toast before any request.
        click(feedback, R.id.send_bt);
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.content_et, "希望增加夜间模式");
        click(feedback, R.id.send_bt);
        waitUntil("sent", feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加夜间模式", server.feedback().get(0).get("content"));

        click(set, R.id.contant_us);
        ContactUsActivity contact = next(ContactUsActivity.class);
        assertTrue(shows(contact, "当前版本: V1.0.0"));
        click(contact, R.id.dial_tv);
        assertDialled("400-800-1234");

        click(set, R.id.disclaim);
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("免责声明", text(web, R.id.title_tv));
        // The disclaimer row opens the web screen on that URL, while DisclaimerActivity, launched
        // directly below, shows its text itself.
        assertEquals("http://www.appsite.example/api/v1/common/state", shadowOf(web(web)).getLastLoadedUrl());

        DisclaimerActivity disclaimer = launch(DisclaimerActivity.class);
        assertEquals("免责声明", text(disclaimer, R.id.title_tv));
        assertTrue(shows(disclaimer, "不构成任何投资建议"));
    }

    @Test
    public void circleDetailDisturbDialAndChat() throws IOException {
        click(mineTab().findViewById(R.id.group));
        GroupActivity group = next(GroupActivity.class);
        // find returns a RecyclerView from the window's view tree.
        RecyclerView list = find(group.getWindow().getDecorView(), RecyclerView.class);
        row(list, "杭州市滨江区江南大道66号"); // a section title: members are grouped by their company's address
        View zhang = row(list, "张伟");
        // The member's row counts one unread message.
        assertTrue(shows(zhang.findViewById(R.id.msg_tv), "1"));
        click(zhang);
        GroupDetailActivity detail = next(GroupDetailActivity.class);
        assertTrue(shows(detail, "滨江地产"));
        click(detail, R.id.status_switch);
        waitForToast("已开启免打扰");
        // The server stores do-not-disturb under key "1:3" with value 1 once it is on.
        assertEquals(Integer.valueOf(1), server.disturb().get("1:3"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.status_iv).getVisibility());
        // The flag shows on the list row as well as on the detail screen, so the list reacts while
        // it is not in front.
        assertEquals(View.VISIBLE, row(list, "张伟").findViewById(R.id.status_iv).getVisibility());
        click(detail, R.id.status_switch);
        waitForToast("已关闭免打扰");
        // Turning it off brings the unread count back on the row.
        assertEquals(View.VISIBLE, row(list, "张伟").findViewById(R.id.msg_tv).getVisibility());
        click(detail, R.id.phone_tv);
        assertDialled("13800000002");

        // Opening the chat clears only that member's unread count; the other member's row keeps
        // its count.
        click(detail, R.id.send_bt);
        assertEquals(View.GONE, row(list, "张伟").findViewById(R.id.msg_tv).getVisibility());
        assertEquals(View.VISIBLE, row(list, "刘洋").findViewById(R.id.msg_tv).getVisibility());
        MsgDetailActivity chat = next(MsgDetailActivity.class);
        waitUntil("conversation", () -> shows(chat, "年报披露的时间安排"));
        click(chat, R.id.send_iv);
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
        // A stored message adds exactly one entry to the server's list.
        int before = server.messages().size();
        type(chat, R.id.msgEdt, "下周二下午有空，欢迎来访。");
        click(chat, R.id.send_iv);
        waitForToast("留言成功!");
        assertEquals(before + 1, server.messages().size());
        // The sent message appears only when the chat next polls the server.
        waitUntil("own message by polling", () -> shows(chat, "欢迎来访"));
        // as() logs in as the other member and posts straight to the server, so the reply can
        // reach the chat only by polling.
        as("13800000002", "v1/message/add", "touid=1&content=好的，周二见！");
        waitUntil("reply by polling", () -> shows(chat, "周二见"));

        // The block button's pressed state shows do-not-disturb; setting it here stores the same
        // key as the detail screen's switch.
        assertFalse(chat.findViewById(R.id.block_iv).isPressed());
        click(chat, R.id.block_iv);
        waitForToast("已开启免打扰");
        assertEquals(Integer.valueOf(1), server.disturb().get("1:3"));
        assertTrue(chat.findViewById(R.id.block_iv).isPressed());
        assertEquals(View.VISIBLE, row(list, "张伟").findViewById(R.id.status_iv).getVisibility());
    }

    @Test
    public void messageBoxListsOpensAndDeletes() {
        logIn();
        MsgBoxActivity box = launch(MsgBoxActivity.class);
        RecyclerView list = box.findViewById(R.id.recyclerview);
        View liu = row(list, "刘洋");
        // The unread row has its red dot and the read row has none; opening the unread row hides
        // its dot.
        assertEquals(View.VISIBLE, liu.findViewById(R.id.red_hot_iv).getVisibility());
        assertEquals(View.GONE, row(list, "李静").findViewById(R.id.red_hot_iv).getVisibility());
        click(liu);
        assertEquals(View.GONE, row(list, "刘洋").findViewById(R.id.red_hot_iv).getVisibility());
        MsgDetailActivity chat = next(MsgDetailActivity.class);
        waitUntil("conversation", () -> shows(chat, "新加入圈子"));

        int before = server.messages().size();
        // A long press opens a menu dialog, idle() lets it show, and item 0 deletes the
        // conversation: the server loses one message and the row leaves the list.
        row(list, "张伟").performLongClick();
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = find(menu.getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getChildAt(0), 0, 0);
        waitForToast("删除成功!");
        assertEquals(before - 1, server.messages().size());
        assertFalse(shows(list, "张伟"));
    }

    @Test
    public void surveyIsSubmitted() {
        click(mineTab().findViewById(R.id.survey));
        SurveyActivity survey = next(SurveyActivity.class);
        click(survey, R.id.next_bt);
        SurveyInputActivity input = next(SurveyInputActivity.class);
        click(input, R.id.month_rb);
        click(input, R.id.input_rb);
        type(input, R.id.number_et, "20");
        // Each missing field is caught in turn, address first and then the count, and nothing
        // reaches the server until both are filled.
        click(input, R.id.submit_bt);
        assertEquals("地点没有填写!", ShadowToast.getTextOfLatestToast());
        type(input, R.id.address_et, "上海市静安区南京西路1号");
        type(input, R.id.number_et, "");
        click(input, R.id.submit_bt);
        assertEquals("机构数量没有填写!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.surveys().isEmpty());
        type(input, R.id.number_et, "20");
        click(input, R.id.submit_bt);
        waitForToast("提交成功，我们会尽快与您联系");
        Map<String, Object> s = server.surveys().get(0);
        assertEquals("上海市静安区南京西路1号", s.get("address"));
        // The stored record carries times 2 after month_rb was chosen, and nums 20 from the typed
        // count.
        assertEquals(2, ((Number) s.get("times")).intValue());
        assertEquals(20, ((Number) s.get("nums")).intValue());
    }

    @Test
    public void updateDialogOnlyForNewerVersion() {
        logIn();
        // For two seconds, while the server still reports the current version, each check must
        // find no update dialog.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            assertFalse(updateShown("发现新版本"));
        }
        // Once the server reports 1.1.0 with code 2, a fresh MainActivity shows a dialog titled
        // with that version.
        server.setLatestVersion("1.1.0", 2);
        launch(MainActivity.class);
        waitUntil("update dialog", () -> updateShown("发现新版本 1.1.0"));
    }

    @Test
    public void pushedItemOpensItsScreen() {
        logIn();
        // The url extra is JSON: type 1 routes to the opinion detail screen, which receives artid
        // "2" as the int extra id and arturl as its url.
        launch(MainActivity.class, new Intent().putExtra("url",
                "{\"type\":1,\"artid\":\"2\",\"blocname\":\"华信银行\",\"title\":\"华信银行一季度净利润同比增长8.2%\","
                        + "\"arturl\":\"http://www.app-server.example/page/news/2\"}"));
        OpinionDeatilActivity opinion = next(OpinionDeatilActivity.class);
        assertEquals(2, opinion.getIntent().getIntExtra("id", 0));
        assertEquals("http://www.app-server.example/page/news/2", opinion.getIntent().getStringExtra("url"));
        assertEquals("舆情详情", text(opinion, R.id.title_tv));
    }
}

/** Shared by MineJobsTest and MineRulesTest. */
abstract class MineBase extends AppTest {

    /**
     * idle() runs pending main-thread work first; the latest alert dialog may be null or already
     * dismissed, and both count as not shown.
     */
    static boolean updateShown(String title) {
        idle();
        Dialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), title);
    }

    View mineTab() {
        MainActivity main = logIn();
        // Child 3 of the bottom tab bar is the mine tab.
        click(((ViewGroup) main.findViewById(R.id.tabview)).getChildAt(3));
        return fragment(main, MineFragment.class).getView();
    }

    UserInfoActivity userInfo() {
        click(mineTab().findViewById(R.id.info_layout));
        return next(UserInfoActivity.class);
    }

    /** Taps an item of the action sheet the screen opens from its title. */
    static void sheet(Activity activity, int position) {
        click(activity, R.id.title_right_iv);
        // The latest dialog is the sheet just opened, and position is also passed as the item id.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /** Picks the newest picture in the picker the screen opened, and hands its result back. */
    void pick(Activity from) {
        // Child 0 of the picker's list is the newest picture; returnResult delivers the choice to
        // the screen that opened the picker.
        BoxingActivity picker = next(BoxingActivity.class);
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        returnResult(picker, from);
    }

    /** Plays uCrop (its crop is native code): writes the crop where asked, returns as uCrop does. */
    static void crop(Activity from) throws IOException {
        // The screen must have started UCropActivity for a result. The JPEG is written at the
        // output URI it asked for, and the same URI goes back with RESULT_OK, as uCrop returns it.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals("com.yalantis.ucrop.UCropActivity", started.getComponent().getClassName());
        android.net.Uri out = started.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        image(new File(out.getPath()));
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        idle();
    }

    /** A photo in the public Pictures folder, where the picker looks. */
    static void picture(String name) throws IOException {
        image(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name));
    }

    private static void image(File file) throws IOException {
        // Parent folders are created first; the file is a 64x36 red bitmap saved as JPEG at
        // quality 90.
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Where the picture the view shows was loaded from, once Glide has put it there. */
    static Object loaded(ImageView iv) {
        Object r = iv.getTag();
        // Glide keeps its request in the view's tag. Only a completed request counts, and its
        // model, the source passed to load, is read by reflection.
        return r instanceof GenericRequest && ((GenericRequest<?, ?, ?, ?>) r).isComplete() ? ReflectionHelpers.getField(r, "model") : null;
    }

    /** The shown row of the list that holds the text. */
    static View row(RecyclerView list, String text) {
        // A one-slot array carries the match out of the lambda. Only rows laid out at the time are
        // searched, and the first match wins, so waitUntil retries until one appears.
        View[] found = new View[1];
        waitUntil("row " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Another member's app makes a call (logged in as that member); returns the answer. */
    static String as(String phone, String api, String form) throws IOException {
        // The token is cut from the JSON login reply by a regex that replaces the whole body with
        // its captured value.
        String login = post("v1/user/login", "phone=" + phone + "&password=" + PASSWORD);
        return post(api, "token=" + login.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1") + "&" + form);
    }

    private static String post(String api, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1/api/" + api).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

}
