/*
 * Drives the less common paths of the personal-centre screens under Robolectric. These cover
 * picture picks from the album and the camera, a cancelled pick, sending and polling in chat,
 * message-box paging with a delete the server refuses, blank feedback, the survey count limits,
 * and picture saves that break part way. Each test logs in, launches a screen, acts on its views
 * through the inherited helpers, and then checks what the shared server object recorded: accounts,
 * uploads, messages, surveys or feedback. server.failNext makes the next call to the named path
 * fail, and spinnerEnds confirms afterwards that the loading dialog went away.
 */
package com.evribex.evribex.jobs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.CameraHeaderActivity;
import com.evribex.evribex.activity.FeedBackActivity;
import com.evribex.evribex.activity.SetCardActivity;
import com.evribex.evribex.activity.SetHeaderActivity;
import com.evribex.evribex.activity.SurveyInputActivity;
import com.evribex.evribex.msg.ui.MsgBoxActivity;
import com.evribex.evribex.msg.ui.MsgDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the personal-centre jobs (MineJobsTest) rest on. */
public class MineRulesTest extends MineBase {

    /**
     * Runs three picture paths in sequence: an album pick for the avatar (sheet item 1), the
     * camera screen for the card (sheet item 0) with a discarded shot followed by an album pick,
     * and a camera screen left without a picture.
     */
    @Test
    public void otherPictureSourcesAndCancelledPicks() throws IOException {
        logIn();
        picture("header.jpg");
        SetHeaderActivity header = launch(SetHeaderActivity.class);
        sheet(header, 1);
        pick(header);
        // The avatar screen finishes itself once the upload and the account update are both done,
        // so waiting on its finishing flag covers the whole save.
        waitUntil("avatar saved", header::isFinishing);
        assertTrue(((String) server.account(PHONE).get("thumb")).contains("/uploads/"));

        SetCardActivity card = launch(SetCardActivity.class);
        sheet(card, 0);
        CameraHeaderActivity camera = next(CameraHeaderActivity.class);
        click(camera, R.id.take_picture_iv);
        // Taking a shot swaps in the preview controls; cancel must bring back the take controls
        // and hide the preview image.
        waitUntil("preview", () -> camera.findViewById(R.id.action_layout).getVisibility() == View.VISIBLE);
        click(camera, R.id.cancle_iv);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.take_layout).getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.privew_iv).getVisibility());
        click(camera, R.id.album_iv);
        pick(camera);
        // The camera screen finishes after the album pick, but the card screen only sees the
        // picture once returnResult hands it the camera's result; the success toast and the stored
        // card URL depend on that hand-off.
        assertTrue(camera.isFinishing());
        returnResult(camera, card);
        waitForToast("设置成功!");
        assertTrue(((String) server.account(PHONE).get("business_card")).contains("/uploads/"));

        // leaving the camera by its back arrow hands back no picture: nothing is sent
        int uploads = server.uploads().size();
        // The upload count captured above is the baseline this part compares against.
        SetCardActivity again = launch(SetCardActivity.class);
        sheet(again, 0);
        CameraHeaderActivity left = next(CameraHeaderActivity.class);
        TypedValue up = new TypedValue();
        // Resolves the theme's homeAsUpIndicator so the back icon can be compared by resource id
        // through the shadow drawable, not by its pixels.
        left.getTheme().resolveAttribute(R.attr.homeAsUpIndicator, up, true);
        ImageView back = left.findViewById(R.id.title_left_iv);
        assertEquals("the theme's up arrow", up.resourceId, shadowOf(back.getDrawable()).getCreatedFromResId());
        click(back);
        returnResult(left, again);
        assertFalse(again.isFinishing());
        assertEquals(uploads, server.uploads().size());
    }

    /**
     * Checks that a quick double tap sends once, that polling adds only unseen messages, and that
     * a failed poll does not stop polling; as(...) calls the server under another phone's account,
     * playing the other side of the conversation with uid 3.
     */
    @Test
    public void chatSendsOnceAndPollsOnlyNewMessages() throws IOException {
        logIn();
        MsgDetailActivity chat = launch(MsgDetailActivity.class, new Intent().putExtra("uid", 3));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        waitUntil("conversation", () -> shows(chat, "年报披露的时间安排"));
        int before = server.messages().size();
        type(chat, R.id.msgEdt, "收到，稍后回复。");
        synchronized (server) { // the stand-in answers nothing while held: a second tap comes before the answer
            // The second tap lands before the first send is answered and finds the field already
            // emptied, so it only raises the empty-content toast and sends nothing.
            click(chat, R.id.send_iv);
            click(chat, R.id.send_iv);
            assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
        }
        waitForToast("留言成功!");
        as("13800000002", "v1/message/add", "touid=1&content=好的");
        waitUntil("both by polling", () -> list.getAdapter().getItemCount() == 3);
        // Idles for 3.5 seconds of wall time so several poll rounds run; if a poll re-added
        // messages already shown, the row count would grow past three.
        long end = System.currentTimeMillis() + 3500;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // Two new server messages: the one sent from this screen and the reply posted by the other
        // account.
        assertEquals(before + 2, server.messages().size());
        // Failing one showmore poll and then posting again shows that the poll is scheduled again
        // after an error.
        server.failNext("v1/message/showmore");
        as("13800000002", "v1/message/add", "touid=1&content=还在吗？");
        waitUntil("polling goes on after a broken poll", () -> shows(chat, "还在吗"));
    }

    @Test
    public void messageBoxLoadsMoreAndKeepsARowTheServerCannotDelete() throws IOException {
        logIn();
        // Nine more messages from another account push the box past one page; in this setup the
        // first page holds 11 rows and scrolling to position 10 asks for more.
        for (int i = 1; i <= 9; i++) {
            as("13800000001", "v1/message/add", "touid=1&content=第" + i + "条");
        }
        MsgBoxActivity box = launch(MsgBoxActivity.class);
        RecyclerView list = box.findViewById(R.id.recyclerview);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        waitUntil("second page", () -> list.getAdapter().getItemCount() >= 12);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(shows(row(list, "周五的董秘沙龙"), "李静"));

        // Keeps the id of the last stored message whose uid is 3; mid stays 0 if there is none.
        int mid = 0;
        for (Map<String, Object> m : server.messages()) {
            if (((Number) m.get("uid")).intValue() == 3) {
                mid = ((Number) m.get("id")).intValue();
            }
        }
        // Deleting that message on the server first makes the app's own delete of the same row
        // fail.
        as("13800000002", "v1/message/del", "mid=" + mid);
        row(list, "张伟").performLongClick();
        idle();
        // The long press opens a dialog whose ListView is found in its decor view; its first item
        // is the delete action.
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getChildAt(0), 0, 0);
        waitForToast("留言不存在");
        // The row stays in the list after the server answers that the message does not exist.
        assertTrue(shows(list, "张伟"));
    }

    @Test
    public void feedbackRefusedByServerStaysOpen() {
        logIn();
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        // Whitespace-only content is refused with a toast before any call, so the screen stays
        // open, the spaces stay typed, and the server gets no feedback.
        type(feedback, R.id.content_et, "   ");
        click(feedback, R.id.send_bt);
        waitForToast("请输入反馈内容");
        assertFalse(feedback.isFinishing());
        assertEquals("   ", text(feedback, R.id.content_et));
        assertTrue(server.feedback().isEmpty());
    }

    /**
     * The expected counts fit a field that keeps the longest leading part of the input not above
     * 1000 and clears a lone 0. For example, 100000 keeps 1000, 99999999999 keeps only 999 because
     * 9999 is over, and 10005 keeps 1000.
     */
    @Test
    public void surveyCountIsCappedAndCompanyPlaceIsRestored() {
        logIn();
        SurveyInputActivity input = launch(SurveyInputActivity.class);
        click(input, R.id.input_rb);
        type(input, R.id.address_et, "杭州市西湖区");
        click(input, R.id.submit_bt);
        // With the input option chosen, submitting without a count is refused on the spot with a
        // toast.
        assertEquals("机构数量没有填写!", ShadowToast.getTextOfLatestToast());
        click(input, R.id.company_rb);
        type(input, R.id.address_et, ""); // back on the company with nothing typed: the default place goes
        type(input, R.id.number_et, "0");
        assertEquals("", text(input, R.id.number_et));
        type(input, R.id.number_et, "100000");
        assertEquals("1000", text(input, R.id.number_et));
        type(input, R.id.number_et, "99999999999");
        assertEquals("999", text(input, R.id.number_et));
        type(input, R.id.number_et, "10005");
        assertEquals("1000", text(input, R.id.number_et));
        click(input, R.id.submit_bt);
        waitUntil("survey", () -> !server.surveys().isEmpty());
        // The first survey goes out with times 1 and the capped count of 1000.
        Map<String, Object> s = server.surveys().get(0);
        assertEquals("本公司", s.get("address"));
        assertEquals(1, ((Number) s.get("times")).intValue());
        assertEquals(1000, ((Number) s.get("nums")).intValue());
        // the company's detailed address typed into the field goes with the survey
        type(input, R.id.address_et, "杭州市西湖区文三路90号");
        click(input, R.id.submit_bt);
        waitUntil("second survey", () -> server.surveys().size() == 2);
        assertEquals("杭州市西湖区文三路90号", server.surveys().get(1).get("address"));
    }

    /**
     * Breaks each stage of a picture save once: the avatar upload, then the account update after
     * an upload that works, then the card upload. Every break must close the progress dialog. When
     * the account update fails, the avatar view reloads the thumbnail URL captured before the
     * attempt, and the screen stays open.
     */
    @Test
    public void failedPictureSavesEndTheSpinnerAndShowTheSavedPicture() throws IOException {
        logIn();
        picture("header.jpg");
        String thumb = (String) server.account(PHONE).get("thumb");
        SetHeaderActivity header = launch(SetHeaderActivity.class);
        server.failNext("v1/common/upload");
        sheet(header, 1);
        pick(header);
        spinnerEnds();
        server.failNext("v1/user/registernext");
        sheet(header, 1);
        pick(header);
        waitUntil("saved avatar shown again", () -> thumb.equals(loaded(header.findViewById(R.id.header_iv))));
        assertFalse(header.isFinishing());

        SetCardActivity card = launch(SetCardActivity.class);
        server.failNext("v1/common/upload");
        sheet(card, 1);
        pick(card);
        spinnerEnds();
    }

    /** The spinner the screen showed for a call that broke goes away. */
    static void spinnerEnds() {
        // Reads the latest dialog at the moment of the call, so this must run right after the
        // failing pick and before any other dialog opens.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        waitUntil("spinner gone", () -> !loading.isShowing());
    }
}
