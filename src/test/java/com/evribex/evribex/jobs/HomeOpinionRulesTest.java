/*
 * Drives the keyword, industry, opinion-feed and home screens of a logged-in app through
 * Robolectric against the test server, checking limits, empty and failed feeds, a recreated tab's
 * first page and the welcome acknowledgement. Static helpers from HomeOpinionJobsTest read server
 * state (watched, keywords, watchedRow) and find views (row, tab, page, made). Each test logs in
 * first. Since replies arrive asynchronously, each test waits with waitUntil or waitForToast
 * before its assertions, and industries() counts the signed-in user's watched industries on the
 * server.
 */
package com.evribex.evribex.jobs;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.evribex.evribex.AppTest;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.AddIndustyActivity;
import com.evribex.evribex.activity.KeyWordSetActivity;
import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.activity.OpinionSetActivity;
import com.evribex.evribex.activity.login.LoginActivity;
import com.evribex.evribex.fragment.OpinionListFragment;
import com.evribex.evribex.fragment.OpinionMainFragment;
import com.evribex.evribex.fragment.TodayOverViewFragment;
import com.evribex.evribex.manager.NetManager;
import com.evribex.evribex.view.WelcomeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static com.evribex.evribex.jobs.HomeOpinionJobsTest.keywords;
import static com.evribex.evribex.jobs.HomeOpinionJobsTest.made;
import static com.evribex.evribex.jobs.HomeOpinionJobsTest.num;
import static com.evribex.evribex.jobs.HomeOpinionJobsTest.page;
import static com.evribex.evribex.jobs.HomeOpinionJobsTest.quiet;
import static com.evribex.evribex.jobs.HomeOpinionJobsTest.row;
import static com.evribex.evribex.jobs.HomeOpinionJobsTest.tab;
import static com.evribex.evribex.jobs.HomeOpinionJobsTest.watched;
import static com.evribex.evribex.jobs.HomeOpinionJobsTest.watchedRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the limits, empty lists and failed loads the home and opinion jobs rest on. */
public class HomeOpinionRulesTest extends AppTest {

    @Test
    public void keywordsAndIndustriesStopAtFive() {
        logIn();
        KeyWordSetActivity words = launch(KeyWordSetActivity.class, new Intent().putExtra("id", watched(9)));
        ViewGroup tags = words.findViewById(R.id.words_flow);
        // Watched object 9 starts with two keywords, so once they load the counter reads 5 - 2 = 3
        // left.
        waitUntil("keywords", () -> tags.getChildCount() == 2);
        assertEquals("还可以添加3个关键字", text(words, R.id.add_count_tv));
        // Four additions go on top of two: the first three reach five, and the fourth is refused
        // with a toast, leaving five tags.
        for (String word : new String[]{"信用卡", "网点", "存款", "贷款"}) {
            type(words, R.id.keyword_et, word);
            click(words, R.id.add_keyword_bt);
        }
        assertEquals("最多只能设置5个关键字!", ShadowToast.getTextOfLatestToast());
        assertEquals(5, tags.getChildCount());
        // Tapping the tag at index 4 removes the last one added, which is why the saved list below
        // holds only four keywords.
        click(tags.getChildAt(4));
        // An empty entry is rejected with its own toast, and nothing is added.
        type(words, R.id.keyword_et, "");
        click(words, R.id.add_keyword_bt);
        assertEquals("关键字不能为空!", ShadowToast.getTextOfLatestToast());
        click(words, R.id.submit_bt);
        // The saved list is the two starting keywords plus the first two added; the tapped-away
        // tag and the refused fourth are both absent.
        waitUntil("keywords saved", () -> words.isFinishing() && keywords(9).equals(Arrays.asList("理财", "数字化", "信用卡", "网点")));

        // 银行 and 证券 are watched: three more make five, and a sixth stays unticked
        AddIndustyActivity add = launch(AddIndustyActivity.class);
        RecyclerView all = add.findViewById(R.id.recyclerview);
        // i runs from 2 to 5, so four ticks are tried; scrolling first brings row i on screen
        // before it is looked up.
        for (int i = 2; i < 6; i++) {
            all.scrollToPosition(i);
            click(row(all, i).findViewById(R.id.checkbox));
        }
        assertFalse(((CheckBox) row(all, 5).findViewById(R.id.checkbox)).isChecked());
        click(add, R.id.submit_bt);
        waitUntil("five industries saved", () -> add.isFinishing() && industries() == 5);

        OpinionSetActivity set = launch(OpinionSetActivity.class);
        RecyclerView listed = set.findViewById(R.id.industry_rv);
        waitUntil("five industries", () -> data(listed).size() == 5);
        // With five industries watched, the row's add button toasts instead of opening the picker.
        click(row(listed, 0).findViewById(R.id.add_bloc_tv));
        assertEquals("行业最多选择5个", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity leaves the queue as it is and may return null; null counts as a
        // pass, and so does a start of any screen but AddIndustyActivity.
        Intent started = shadowOf(app()).peekNextStartedActivity();
        assertFalse(started != null && AddIndustyActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void emptyAndFailedFeedsShowTheirStates() {
        MainActivity main = logIn();
        // Child 1 of the bottom tab bar opens the opinion feed.
        click(((ViewGroup) main.findViewById(R.id.tabview)).getChildAt(1));
        OpinionMainFragment feed = fragment(main, OpinionMainFragment.class);
        View tabs = feed.getView().findViewById(R.id.tab_layout);
        waitUntil("tabs", () -> tabs.getVisibility() == View.VISIBLE);
        OpinionListFragment stale = page(feed, watched(9));
        waitUntil("tab loaded", () -> data(stale.getView().findViewById(R.id.recycleview)).size() > 0);
        // on another device: 南洋银行 dropped, and 东岳证券 narrowed to 微博, where it has no news
        NetManager.getInstance().delBloc(watched(9), quiet());
        NetManager.getInstance().setMediaList(watched(2), "6", quiet());
        // watched(9) reading 0 marks object 9 as dropped; the media list must be exactly [6].
        waitUntil("changed elsewhere", () -> watched(9) == 0
                && Collections.singletonList(6).equals(watchedRow(2).get("media")));
        // the delete toasts its answer when that answer reaches the app, which may be after the server changed
        waitForToast("删除成功");

        // The refresh asks for the dropped object, and the server's answer turns the page into its
        // failed state with a retry button.
        stale.onRefresh();
        waitForToast("监测对象不存在");
        assertTrue(shows(stale.getView(), "加载失败，请稍后重试") && shows(stale.getView(), "重试"));

        // Tab index 2 is the narrowed object, whose page shows the empty-state text once its empty
        // answer arrives.
        click(tab(tabs, 2));
        View dongyue = page(feed, watched(2)).getView();
        waitUntil("empty feed", () -> shows(dongyue, "暂无数据"));
    }

    /** Issue 40: a tab shown while its first page is on its way lists that page once. */
    @Test
    public void aTabShownWhileItsFirstPageLoadsListsEachRowOnce() throws InterruptedException {
        MainActivity main = logIn();
        // The server must hold all five keywords before the feed opens.
        NetManager.getInstance().addKeyword(watched(9), "银行,证券,芯源,光合,滨江", quiet());
        waitUntil("keywords", () -> keywords(9).size() == 5);
        click(((ViewGroup) main.findViewById(R.id.tabview)).getChildAt(1));
        OpinionMainFragment feed = fragment(main, OpinionMainFragment.class);
        View tabs = feed.getView().findViewById(R.id.tab_layout);
        waitUntil("tabs", () -> tabs.getVisibility() == View.VISIBLE);
        OpinionListFragment old = page(feed, watched(9));
        waitUntil("its feed", () -> data(old.getView().findViewById(R.id.recycleview)).size() > 0);
        // two tabs on, 南洋银行's page is dropped; back on the first tab it is made anew, and tapped at once
        ((ViewPager) feed.getView().findViewById(R.id.viewpager)).setCurrentItem(3, false);
        assertNull(made(feed, watched(9)));
        // Two taps in a row make the page anew and show it while its first request is still out,
        // so the new fragment starts with no rows.
        tab(tabs, 0).performClick();
        tab(tabs, 1).performClick();
        OpinionListFragment nanyang = made(feed, watched(9));
        RecyclerView rows = nanyang.getView().findViewById(R.id.recycleview);
        assertTrue(data(rows).isEmpty());
        // answers are taken one at a time, so that the next page is asked for as soon as the first shows
        long end = System.currentTimeMillis() + 20000;
        while (data(rows).isEmpty() && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // Exactly 10 rows means the first page was listed once.
        assertEquals(10, data(rows).size());
        // The next page brings the total to 14, so 4 more rows; asserting exactly 14 after waiting
        // for at least 14 catches any row added twice.
        nanyang.onLoadMoreRequested();
        waitUntil("next page", () -> data(rows).size() >= 14);
        assertEquals(14, data(rows).size());
    }

    @Test
    public void theWelcomeFlagIsAcknowledgedInsteadOfListingMembers() {
        // Signs in as a different account, whose home shows the welcome line.
        logIn(launch(LoginActivity.class), "13800000003", PASSWORD);
        View home = fragment(next(MainActivity.class), TodayOverViewFragment.class).getView();
        waitUntil("welcome line", () -> shows(home, "欢迎您入住董秘邦"));
        // Tapping the line sets the account's welcome flag on the server, and no WelcomeDialog
        // opens.
        click(home.findViewById(R.id.welcome_tv));
        waitUntil("acknowledged", () -> Boolean.TRUE.equals(server.account("13800000003").get("welcome")));
        assertFalse(ShadowDialog.getLatestDialog() instanceof WelcomeDialog);
    }

    /** How many industries the signed-in user watches. */
    static int industries() {
        int mine = 0;
        for (Map<String, Object> i : server.watchedIndustries()) {
            // Rows of other users, with a uid other than 1, add 0.
            mine += num(i.get("uid")) == 1 ? 1 : 0;
        }
        return mine;
    }
}
