/*
 * Logs in and works the home overview, the opinion feed tabs, the opinion detail page and the
 * monitoring settings the way a user taps them. Results are read back from the views, from the
 * intents the app asked to start and from the records of the `server` object. A tap that would
 * open a screen is checked with started, which takes the intent off the queue without creating the
 * screen; next opens the screen so later steps can act on it. Results that arrive asynchronously
 * are awaited with waitUntil. The helpers at the end walk the tab strip, find pager pages by their
 * watched id and look up the signed-in user's watch rows on the server.
 */
package com.evribex.evribex.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evribex.evribex.AppTest;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.AddBlocActivity;
import com.evribex.evribex.activity.AddIndustyActivity;
import com.evribex.evribex.activity.AddMediaActivity;
import com.evribex.evribex.activity.KeyWordSetActivity;
import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.activity.MediaMainActivity;
import com.evribex.evribex.activity.NoticePolicyMainActivity;
import com.evribex.evribex.activity.OpinionDeatilActivity;
import com.evribex.evribex.activity.OpinionSetActivity;
import com.evribex.evribex.activity.PreviewActivity;
import com.evribex.evribex.activity.ProjectDetailActivity;
import com.evribex.evribex.activity.ReadDeatilActivity;
import com.evribex.evribex.activity.ReadListActivity;
import com.evribex.evribex.activity.SearchActivity;
import com.evribex.evribex.activity.SolutionActivity;
import com.evribex.evribex.activity.WebViewActivity;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.fragment.DeepReadFragment;
import com.evribex.evribex.fragment.InfoMainFragment;
import com.evribex.evribex.fragment.InterestFragment;
import com.evribex.evribex.fragment.OpinionListFragment;
import com.evribex.evribex.fragment.OpinionMainFragment;
import com.evribex.evribex.fragment.TodayOverViewFragment;
import com.evribex.evribex.fragment.TwoMainFragment;
import com.evribex.evribex.manager.NetManager;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ReadUtils;
import com.evribex.evribex.view.WelcomeDialog;
import com.flyco.tablayout.widget.MsgView;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the home overview, opinion monitoring, keywords and settings, as a user runs them. */
public class HomeOpinionJobsTest extends AppTest {
    /**
     * Base of the content links the server hands out; the detail, share and source URLs checked
     * below are this base plus a path.
     */
    static final String PAGE = "http://www.app-server.example/page/";
    /**
     * Intent the opinion tab passed to startActivityForResult for the settings. openSettings
     * stores it so that back can deliver the settings' result against it.
     */
    private Intent mSettings;

    @Test
    public void homeShowsTheOverviewAndEachTapReachesItsScreenOrTab() {
        MainActivity main = logIn();
        TodayOverViewFragment today = fragment(main, TodayOverViewFragment.class);
        View home = today.getView();
        // The welcome line is awaited first; the checks after it read the other blocks at once.
        waitUntil("overview", () -> shows(home, "近期有2位新成员入住懂秘邦"));
        assertTrue(shows(home.findViewById(R.id.banner), "一季报披露季的十个提醒"));
        assertEquals("华信银行", text(home.findViewById(R.id.bloc_layout), R.id.name_tv));
        assertEquals("银行", text(home.findViewById(R.id.industry_layout), R.id.name_tv));
        assertTrue(shows(home.findViewById(R.id.bloc_layout), "华信银行一季度净利润同比增长8.2%"));
        View strip = home.findViewById(R.id.stock_layout);
        assertTrue(shows(strip, "10.52") && shows(strip, "上证指数") && shows(strip, "深证成指"));
        assertTrue(shows(home.findViewById(R.id.dr_rv), "一季报披露季的十个提醒"));
        assertTrue(shows(home.findViewById(R.id.info_rv), "券商资管子公司引入战略投资者"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.read_dot_iv).getVisibility());

        // The banner's first child is its pager. Tapping its first page and tapping the first
        // deep-read row both open the same read, id 1012.
        ViewPager bannerPages = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        click(bannerPages.getChildAt(0));
        assertEquals(1012, started(ReadDeatilActivity.class).getIntExtra("id", 0));
        clickRow(list(home, R.id.dr_rv), 0);
        assertEquals(1012, started(ReadDeatilActivity.class).getIntExtra("id", 0));
        clickRow(list(home, R.id.info_rv), 0);
        assertEquals(1, started(ProjectDetailActivity.class).getIntExtra("id", 0));
        // Opening an info row marks item 1 as read locally through ReadUtils.
        assertTrue(ReadUtils.isReaded(1));
        clickRow(list(home.findViewById(R.id.bloc_layout), R.id.recyclerView), 0);
        assertEquals(PAGE + "opinion/1", started(OpinionDeatilActivity.class).getStringExtra("content_url"));
        click(home.findViewById(R.id.notice_layout));
        // The notice and policy entries open the same screen and differ only by the id extra, 0
        // and 1. The default of -1 makes a missing extra fail.
        assertEquals(0, started(NoticePolicyMainActivity.class).getIntExtra("id", -1));
        click(home.findViewById(R.id.policy_layout));
        assertEquals(1, started(NoticePolicyMainActivity.class).getIntExtra("id", -1));
        click(home.findViewById(R.id.title_tv));
        started(SearchActivity.class);
        ViewPager tabs = main.findViewById(R.id.viewpager);
        click(home.findViewById(R.id.opinion_all_tv));
        // The "all" links switch the main pager: tab 1 for opinions, tab 2 for info.
        assertEquals(1, tabs.getCurrentItem());
        click(home.findViewById(R.id.info_all_tv));
        assertEquals(2, tabs.getCurrentItem());

        // reading the deep-read list clears the unread dot on the next pull to refresh
        click(home.findViewById(R.id.read_all_tv));
        ReadListActivity reads = next(ReadListActivity.class);
        waitUntil("reads", () -> shows(reads, "一季报披露季的十个提醒"));
        // onRefresh is called directly on the fragment in place of a pull gesture.
        today.onRefresh();
        waitUntil("dot cleared", () -> home.findViewById(R.id.read_dot_iv).getVisibility() == View.GONE);
    }

    @Test
    public void greetingANewMemberSendsHiAndClosingClearsTheList() {
        MainActivity main = logIn();
        View home = fragment(main, TodayOverViewFragment.class).getView();
        waitUntil("welcome line", () -> shows(home, "近期有2位新成员入住懂秘邦"));
        click(home.findViewById(R.id.welcome_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WelcomeDialog);
        RecyclerView members = dialog.findViewById(R.id.recyclerView);
        waitUntil("members", () -> shows(members, "陈晨") && shows(members, "刘洋"));
        clickRow(members, 0);
        waitForToast("您已成功打招呼!");
        // The greeting goes to the first listed member, uid 4, as a message whose content is hi.
        Map<String, Object> hi = last(server.messages());
        assertEquals("hi", hi.get("content"));
        assertEquals(4, num(hi.get("touid")));

        click(dialog.findViewById(R.id.close_tv));
        assertFalse(dialog.isShowing());
        // both members (ids 4 and 5) now count as seen
        waitUntil("list cleared", () -> num(server.account(PHONE).get("reg_seen")) >= 5);
    }

    @Test
    public void aNewMemberWithoutACompanyIsListedByName() {
        UserEntity member = new UserEntity();
        member.nickname = "赵磊";
        // A member with only a nickname and no company still gets a row. The dialog can be shown
        // over any launched screen; here it is SolutionActivity.
        WelcomeDialog dialog = new WelcomeDialog(launch(SolutionActivity.class), Collections.singletonList(member));
        dialog.show();
        RecyclerView members = dialog.findViewById(R.id.recyclerView);
        waitUntil("member", () -> shows(members, "赵磊"));
    }

    @Test
    public void anOpinionBlockTitleOpensTheOpinionTabOfThatName() {
        MainActivity main = logIn();
        View home = fragment(main, TodayOverViewFragment.class).getView();
        View feed = fragment(main, OpinionMainFragment.class).getView();
        waitUntil("opinion tabs", () -> feed.findViewById(R.id.tab_layout).getVisibility() == View.VISIBLE);
        waitUntil("blocks", () -> shows(home.findViewById(R.id.industry_layout), "银行"));
        // Tapping the block's name switches the main pager to tab 1 and the feed pager to the tab
        // of the same name, index 3.
        click(home.findViewById(R.id.industry_layout).findViewById(R.id.name_tv));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // tabs: 华信银行, 南洋银行, 东岳证券, then the industries 银行, 证券
        assertEquals(3, ((ViewPager) feed.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void solutionPageCallsCustomerService() {
        MainActivity main = logIn();
        View feed = fragment(main, OpinionMainFragment.class).getView();
        click(feed.findViewById(R.id.solution_ll));
        SolutionActivity solution = next(SolutionActivity.class);
        click(solution, R.id.call_bt);
        // assertDialled checks the number the call button asked to dial.
        assertDialled("400-800-1234");
    }

    @Test
    public void opinionFeedHasATabPerWatchedNameWithChartPagedListAndBadges() {
        MainActivity main = logIn();
        // The second child of the bottom tab view is the opinion tab.
        click(((ViewGroup) main.findViewById(R.id.tabview)).getChildAt(1));
        OpinionMainFragment feed = fragment(main, OpinionMainFragment.class);
        View tabs = feed.getView().findViewById(R.id.tab_layout);
        waitUntil("tabs", () -> tabs.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("华信银行", "南洋银行", "东岳证券", "银行", "证券"), titles(tabs));
        // the own company's tab counts its unread rows as soon as the tabs are shown
        MsgView ownBadge = badge(tabs, 0);
        // Five unread rows are expected on the own tab before any of them is opened.
        waitUntil("badges on opening", () -> "5".equals(ownBadge.getText().toString()));

        RecyclerView own = list(page(feed, watched(1)).getView(), R.id.recycleview);
        waitUntil("own feed", () -> shows(own, "华信银行一季度净利润同比增长8.2%"));
        LineChartView chart = own.findViewById(R.id.chart);
        // The chart heads the own tab's list and holds one line of seven points. Its height is 180
        // dp converted to pixels by the screen density, within one pixel.
        assertEquals(7, chart.getLineChartData().getLines().get(0).getValues().size());
        assertEquals(180 * chart.getResources().getDisplayMetrics().density, chart.getHeight(), 1);
        // Position 1 is the first opinion row after the chart. Its more label says two more
        // outlets carried it, and tapping the label loads those reposts into the row's sub list.
        View first = own.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("等2家", text(first, R.id.more_tv));
        click(first.findViewById(R.id.more_tv));
        waitUntil("repost", () -> shows(first.findViewById(R.id.sub_rv), "第一财经"));
        clickRow(own, 1);
        assertEquals(1, started(OpinionDeatilActivity.class).getIntExtra("id", 0));
        // Opening row 1 records the read on the server as "1:1", which later takes the own badge
        // from 5 down to 4.
        waitUntil("marked read", () -> server.opinionReads().contains("1:1"));

        // watched(9) is the watch-row id of company 9, the second tab. Its list starts with three
        // rows.
        OpinionListFragment nanyang = page(feed, watched(9));
        RecyclerView rows = list(nanyang.getView(), R.id.recycleview);
        waitUntil("its feed", () -> data(rows).size() == 3);
        // five more keywords, set on another device: a pull brings in a page of ten, then the other four
        NetManager.getInstance().addKeyword(watched(9), "银行,证券,芯源,光合,滨江", quiet());
        waitUntil("keywords", () -> keywords(9).size() == 5);
        click(tab(tabs, 1));
        nanyang.onRefresh();
        waitUntil("first page", () -> data(rows).size() == 10);
        // the next page fails once (the tab beside has its list by then); the footer's retry asks for it again
        RecyclerView beside = list(page(feed, watched(2)).getView(), R.id.recycleview);
        waitUntil("tab beside", () -> rows(beside) > 0);
        // After the failed load the footer shows a retry message. Clicking the last adapter
        // position, which is the footer, repeats the request and takes the list from 10 rows to
        // 14.
        server.failNext("v5/public_opinion/list");
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitUntil("load failed", () -> shows(rows, "加载失败，请点我重试"));
        clickRow(rows, rows.getAdapter().getItemCount() - 1);
        waitUntil("load more", () -> data(rows).size() == 14);

        // back from a detail, the own company's tab counts its unread rows, the others get a dot
        reshow(main);
        waitUntil("badges", () -> "4".equals(ownBadge.getText().toString()));
        assertEquals(View.VISIBLE, ownBadge.getVisibility());
        assertEquals(View.VISIBLE, badge(tabs, 1).getVisibility());
        assertEquals("", badge(tabs, 1).getText().toString());
    }

    @Test
    public void opinionDetailFavouritesSharesOpensTheSourceAndPreviewsATappedImage() {
        MainActivity main = logIn();
        View home = fragment(main, TodayOverViewFragment.class).getView();
        clickRow(list(home.findViewById(R.id.bloc_layout), R.id.recyclerView), 0);
        OpinionDeatilActivity detail = next(OpinionDeatilActivity.class);
        WebView page = web(detail);
        // The detail page loads the opinion's content_url into its WebView.
        assertEquals(PAGE + "opinion/1", shadowOf(page).getLastLoadedUrl());

        click(detail, R.id.fav_iv);
        waitForToast("收藏成功!");
        assertTrue(detail.findViewById(R.id.fav_iv).isSelected());
        Map<String, Object> fav = last(server.favourites());
        // The favourite is recorded with type 1 and art_id 1: the opinion kind and its id.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(num(fav.get("type")), num(fav.get("art_id"))));

        click(detail, R.id.share_iv);
        assertEquals(PAGE + "opinion/1", last(UMShareAPI.SHARES).url);
        // Sharing hands the content URL to the share API, and the server counts the share under
        // "1:1".
        waitUntil("share counted", () -> Integer.valueOf(1).equals(server.shares().get("1:1")));

        click(detail, R.id.link_iv);
        // The source link opens a WebViewActivity on the news page of the same id.
        assertEquals(PAGE + "news/1", shadowOf(web(next(WebViewActivity.class))).getLastLoadedUrl());

        String image = "http://www.app-server.example/img/banner1.png";
        ((OpinionDeatilActivity) shadowOf(page).getJavascriptInterface("dmb")).showimage(image);
        idle();
        assertEquals(image, next(PreviewActivity.class).getIntent().getStringExtra("url"));

        // a push names its item's kind, here a deep read, and the favourite is of that kind
        OpinionDeatilActivity.startActivityForPush(app(), 1012, 2, "一季报披露季的十个提醒", PAGE + "read/1012");
        OpinionDeatilActivity pushed = next(OpinionDeatilActivity.class);
        click(pushed, R.id.fav_iv);
        waitUntil("read favourited", () -> pushed.findViewById(R.id.fav_iv).isSelected());
        fav = last(server.favourites());
        // For the pushed item the favourite has type 2 and art_id 1012, taken from the push's kind
        // and id arguments.
        assertEquals(Arrays.asList(2, 1012), Arrays.asList(num(fav.get("type")), num(fav.get("art_id"))));
    }

    @Test
    public void monitoringSettingsAddAndDeleteCompaniesAndSetTheirMediaAndKeywords() {
        MainActivity main = logIn();
        OpinionSetActivity set = openSettings(main);
        RecyclerView blocs = set.findViewById(R.id.bloc_rv);
        waitUntil("companies", () -> shows(blocs, "东岳证券"));

        click(row(blocs, 0).findViewById(R.id.add_bloc_tv));
        AddBlocActivity add = next(AddBlocActivity.class);
        type(add, R.id.search_edt, "康泰");
        click(add, R.id.search_bt);
        clickRow(add.findViewById(R.id.recyclerview), 0);
        ListView relations = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Picking the first search result asks for the relation in a dialog ListView. Clicking its
        // first item makes company 4 watched and finishes the add screen.
        relations.performItemClick(relations.getChildAt(0), 0, 0);
        waitUntil("added", () -> watched(4) != 0 && add.isFinishing());
        // reshow brings the settings screen back to the front so its list reloads with the new
        // company.
        reshow(set);
        waitUntil("listed", () -> shows(blocs, "康泰医药"));

        // rows: 0 the header, 1 华信银行 (own), 2 南洋银行, 3 东岳证券
        click(row(blocs, 2).findViewById(R.id.keyword_tv));
        KeyWordSetActivity words = next(KeyWordSetActivity.class);
        ViewGroup tags = words.findViewById(R.id.words_flow);
        waitUntil("keywords", () -> shows(tags, "理财"));
        type(words, R.id.keyword_et, "信用卡");
        click(words, R.id.add_keyword_bt);
        // Tapping the first tag removes it, so the saved list keeps the other old keyword and the
        // new one, in that order.
        click(tags.getChildAt(0));
        click(words, R.id.submit_bt);
        waitUntil("keywords saved", () -> words.isFinishing() && keywords(9).equals(Arrays.asList("数字化", "信用卡")));

        click(row(blocs, 3).findViewById(R.id.media_tv));
        AddMediaActivity media = next(AddMediaActivity.class);
        waitUntil("media", () -> text(media, R.id.count_tv).equals("已选择3个媒体"));
        // Three media come preselected. Ticking row 2 raises the count to four, and the saved
        // media ids become 1 to 4 on the watch row of company 2, shown in row 3.
        click(row(media.findViewById(R.id.recyclerView), 2).findViewById(R.id.checkbox));
        assertEquals("已选择4个媒体", text(media, R.id.count_tv));
        click(media, R.id.submit_bt);
        waitUntil("media saved", () -> media.isFinishing() && watchedRow(2).get("media").equals(Arrays.asList(1, 2, 3, 4)));

        click(row(blocs, 2).findViewById(R.id.delete_iv));
        confirm("是否删除当前公司？");
        // Deleting row 2 drops company 9's watch row, so watched(9) turns 0.
        waitUntil("deleted", () -> watched(9) == 0 && !shows(blocs, "南洋银行"));

        back(set, main);
        View tabs = fragment(main, OpinionMainFragment.class).getView().findViewById(R.id.tab_layout);
        // After back, the feed rebuilds its tabs: the deleted company is gone, and the added one
        // follows the remaining companies, ahead of the industries.
        waitUntil("tabs reloaded", () -> titles(tabs).equals(Arrays.asList("华信银行", "东岳证券", "康泰医药", "银行", "证券")));
    }

    @Test
    public void monitoringSettingsAddAndDeleteIndustries() {
        MainActivity main = logIn();
        OpinionSetActivity set = openSettings(main);
        RecyclerView industries = set.findViewById(R.id.industry_rv);
        waitUntil("industries", () -> shows(industries, "证券"));

        click(row(industries, 0).findViewById(R.id.add_bloc_tv));
        AddIndustyActivity add = next(AddIndustyActivity.class);
        RecyclerView all = add.findViewById(R.id.recyclerview);
        waitUntil("all industries", () -> shows(all, "医药生物"));
        // Ticking row 3 adds one industry, and the toast confirms the save.
        click(row(all, 3).findViewById(R.id.checkbox));
        click(add, R.id.submit_bt);
        waitForToast("设置成功!");
        reshow(set);
        waitUntil("listed", () -> shows(industries, "医药生物"));

        // rows: 0 the header, 1 银行 (own: no delete), 2 证券, 3 医药生物
        assertEquals(View.INVISIBLE, row(industries, 1).findViewById(R.id.delete_iv).getVisibility());
        click(row(industries, 2).findViewById(R.id.delete_iv));
        confirm("是否删除当前行业？");
        // Deleting row 2 removes the second industry. After back, the feed's tabs end with the
        // remaining industry and the added one.
        waitUntil("deleted", () -> !shows(industries, "证券"));

        back(set, main);
        View tabs = fragment(main, OpinionMainFragment.class).getView().findViewById(R.id.tab_layout);
        waitUntil("tabs reloaded", () -> titles(tabs).equals(Arrays.asList("华信银行", "南洋银行", "东岳证券", "银行", "医药生物")));
    }

    @Test
    public void monitorOverviewShowsTheWatchedMediaAndKeywordsOfItsCompany() {
        logIn();
        int id = watched(2);
        // The monitor overview is opened for the watch-row id of company 2. It shows only that
        // company's watched media, so one outlet stays absent.
        MediaMainActivity media = launch(MediaMainActivity.class, new Intent().putExtra("id", id));
        assertEquals("监控设置", text(media, R.id.title_tv));
        waitUntil("watched media", () -> shows(media, "第一财经"));
        assertTrue(shows(media, "新华财经") && shows(media, "证券时报") && !shows(media, "财联社"));
        click(media, R.id.media_set_tv);
        // Both set links pass the same watch-row id on.
        assertEquals(id, started(AddMediaActivity.class).getIntExtra("id", 0));
        click(media, R.id.keyword_set_tv);
        assertEquals(id, started(KeyWordSetActivity.class).getIntExtra("id", 0));
        // A keyword added outside the screen shows only after reshow reloads it.
        NetManager.getInstance().addKeyword(id, "券商", quiet());
        waitUntil("keyword added", () -> keywords(2).size() == 1);
        reshow(media);
        waitUntil("keyword shown", () -> shows(media, "券商"));
    }

    @Test
    public void screensAndFragmentsNothingStartsOpenAndLoadWhatTheyShow() {
        logIn();
        TwoMainFragment two = host(TwoMainFragment.newInstance());
        // The composite fragment has three tabs, and each child fragment loads its own data once
        // hosted.
        assertEquals(Arrays.asList("最新舆情", "深度解读", "公告资讯"), titles(two.getView().findViewById(R.id.tab_layout)));
        View opinionTabs = fragment(two, OpinionMainFragment.class).getView().findViewById(R.id.tab_layout);
        waitUntil("opinion tabs", () -> titles(opinionTabs).contains("华信银行"));
        View notices = fragment(two, InfoMainFragment.class).getView();
        waitUntil("notices", () -> shows(notices, "光合新能源2024年第一季度报告"));
        // The policy radio button switches the info list from notices to policies.
        click(notices.findViewById(R.id.policy_rb));
        waitUntil("policies", () -> shows(notices, "上市公司信息披露管理办法"));

        RecyclerView reads = list(fragment(two, DeepReadFragment.class).getView(), R.id.recycleview);
        waitUntil("deep reads", () -> data(reads).size() == 10);
        // Scrolling to position 10, past the first page of ten, loads the next page of two more
        // rows.
        reads.scrollToPosition(10);
        waitUntil("next page", () -> data(reads).size() == 12);
    }

    @Test
    public void interestFragmentSearchesProjectsByKeyword() {
        logIn();
        View interest = host(InterestFragment.newInstance()).getView();
        EditText search = interest.findViewById(R.id.search_et);
        // Enter with an empty box is refused at once with a toast. With a term entered it
        // searches, and the first result opens project 4.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        search.setText("储能");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = list(interest, R.id.recyclerview);
        waitUntil("found", () -> shows(found, "户用储能渠道合作"));
        clickRow(found, 0);
        assertEquals(4, started(ProjectDetailActivity.class).getIntExtra("id", 0));
    }

    // ------------------------------------------------------------------ helpers

    static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static <T> T last(List<T> l) {
        // Fails with IndexOutOfBoundsException on an empty list.
        return l.get(l.size() - 1);
    }

    /** The intent of the screen the app asked to start last, without opening it. */
    static Intent started(Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent from the queue, so each call checks a newer
        // start. If nothing was started, the intent is null and this line throws.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    OpinionSetActivity openSettings(MainActivity main) {
        View feed = fragment(main, OpinionMainFragment.class).getView();
        waitUntil("opinion tabs", () -> feed.findViewById(R.id.tab_layout).getVisibility() == View.VISIBLE);
        click(feed.findViewById(R.id.title_set_iv));
        // peekNextStartedActivityForResult leaves the request queued for next to open; its intent
        // is kept for back.
        mSettings = shadowOf(main).peekNextStartedActivityForResult().intent;
        return next(OpinionSetActivity.class);
    }

    /** Back from the settings: their result reaches the opinion tab that asked for them. */
    void back(OpinionSetActivity set, MainActivity main) {
        set.onBackPressed();
        // The settings' result code and intent are handed to main with receiveResult against the
        // saved request intent, and idle lets the tab act on them.
        shadowOf(main).receiveResult(mSettings, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        idle();
    }

    /** Hosts a fragment nothing hosts in a plain screen of the app. */
    <T extends Fragment> T host(T fragment) {
        SolutionActivity screen = launch(SolutionActivity.class);
        // commitNow attaches the fragment synchronously into the screen's content view, and idle
        // then runs its startup work.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** The opinion tab page of the watched company or industry, once the pager has made it. */
    static OpinionListFragment page(OpinionMainFragment feed, int id) {
        // The pager creates pages lazily, so the lookup is repeated until the page exists.
        waitUntil("page " + id, () -> made(feed, id) != null);
        return made(feed, id);
    }

    /** The opinion tab page of the watched company or industry, or null while the pager has none. */
    static OpinionListFragment made(OpinionMainFragment feed, int id) {
        for (Fragment f : feed.getChildFragmentManager().getFragments()) {
            // Pages are told apart by their id argument; a fragment without arguments would throw
            // here.
            if (f instanceof OpinionListFragment && f.getArguments().getInt("id") == id) {
                return (OpinionListFragment) f;
            }
        }
        return null;
    }

    static View tab(View tabLayout, int i) {
        // The tab layout's first child is the strip, and tab i is its i-th child.
        return ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(i);
    }

    static MsgView badge(View tabLayout, int i) {
        // Each tab holds its title at child 0 and its badge at child 1.
        return (MsgView) ((ViewGroup) tab(tabLayout, i)).getChildAt(1);
    }

    static List<String> titles(View tabLayout) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildCount(); i++) {
            out.add(((TextView) ((ViewGroup) tab(tabLayout, i)).getChildAt(0)).getText().toString());
        }
        return out;
    }

    static View row(RecyclerView list, int position) {
        // A holder exists only once its row is laid out, so the call waits for it.
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses the right button of the ConfirmDialog asking the given question. */
    static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question is read off the dialog's title first, so a different dialog fails before
        // anything is pressed.
        assertEquals(question, text(dialog.getWindow().getDecorView(), R.id.confirm_title_tv));
        click(dialog.findViewById(R.id.confirm_right_bt));
    }

    static int num(Object o) {
        // Server values are read as Number, so integer and floating values compare alike after
        // intValue.
        return ((Number) o).intValue();
    }

    /** The signed-in user's watch row of the company, or null. */
    static Map<String, Object> watchedRow(int companyId) {
        for (Map<String, Object> b : server.watchedCompanies()) {
            // uid 1 is taken as the signed-in user; only that user's rows count.
            if (num(b.get("uid")) == 1 && num(b.get("company_id")) == companyId) {
                return b;
            }
        }
        return null;
    }

    static int watched(int companyId) {
        Map<String, Object> b = watchedRow(companyId);
        // 0 stands for "not watched", which the deletion checks rely on.
        return b == null ? 0 : num(b.get("id"));
    }

    @SuppressWarnings("unchecked")
    static List<String> keywords(int companyId) {
        List<String> out = new ArrayList<>();
        // Requires the company to be watched: for an unwatched company watchedRow gives null and
        // this line throws.
        for (Map<String, Object> k : (List<Map<String, Object>>) watchedRow(companyId).get("keywords")) {
            out.add((String) k.get("keyword"));
        }
        return out;
    }

    /**
     * Callbacks that ignore both success and failure, for requests made only for their effect on
     * the server.
     */
    static <T> OnResultCallBack<T> quiet() {
        return new OnResultCallBack<T>() {
            @Override
            public void onSuccess(T data) {
            }

            @Override
            public void onException() {
            }
        };
    }
}
