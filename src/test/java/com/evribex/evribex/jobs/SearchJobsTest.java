/*
 * Robolectric tests that drive the search screen end to end. They reach it from the home
 * fragment's title and from the notice page's search icon, then read the opinion, infomation and
 * inter result sections with their counts. They open each section's detail screen and check its
 * intent extras, page through a section's "more" list including one failed page and its retry, and
 * check that keyword history is kept newest first. Most tests log in through the inherited helpers
 * and then work on one SearchActivity. The private helpers type a keyword, send Enter and wait for
 * the result view, and read history both from the list rows and from the stored HistoryEntity
 * table so the two can be compared.
 */
package com.evribex.evribex.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.evribex.evribex.AppTest;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.activity.NoticePolicyDeatilActivity;
import com.evribex.evribex.activity.NoticePolicyMainActivity;
import com.evribex.evribex.activity.OpinionDeatilActivity;
import com.evribex.evribex.activity.ReadDeatilActivity;
import com.evribex.evribex.activity.SearchActivity;
import com.evribex.evribex.activity.login.LoginActivity;
import com.evribex.evribex.data.HistoryEntity;
import com.evribex.evribex.fragment.TodayOverViewFragment;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchJobsTest extends AppTest {

    @Test
    public void titleBarsOpenSearchWhoseSectionsOpenTheirDetails() {
        MainActivity main = logIn();
        View home = home(main);
        click(home.findViewById(R.id.notice_layout));
        // The SearchActivity started from the notice page's icon is only checked for, not kept;
        // the searches below go through the one opened from the home title.
        click(next(NoticePolicyMainActivity.class), R.id.title_search_iv);
        next(SearchActivity.class);

        click(home.findViewById(R.id.title_tv));
        SearchActivity search = next(SearchActivity.class);
        search(search, "信息披露");
        assertTrue(shows(search.findViewById(R.id.opinion_layout), "证监会：进一步规范上市公司信息披露"));
        assertEquals("查看全部1条结果", text(search, R.id.opinion_num_tv));
        assertTrue(shows(search.findViewById(R.id.infomation_layout), "上市公司信息披露管理办法"));
        assertTrue(shows(search.findViewById(R.id.inter_layout), "新《证券法》下董秘的信息披露责任"));
        assertTrue(shows(search.findViewById(R.id.inter_layout), "ESG信息披露实务指南"));
        assertEquals("查看全部2条结果", text(search, R.id.inter_num_tv));

        clickRow(search.findViewById(R.id.opinion_rv), 0);
        // Each row click starts a detail activity, and only its intent extras are checked, so the
        // search screen's views stay usable for the next section's click.
        assertEquals(18, next(OpinionDeatilActivity.class).getIntent().getIntExtra("id", 0));
        clickRow(search.findViewById(R.id.infomation_rv), 0);
        NoticePolicyDeatilActivity info = next(NoticePolicyDeatilActivity.class);
        assertEquals(9, info.getIntent().getIntExtra("id", 0));
        // Only the infomation row's intent is checked for a type extra, which is 3 for this row.
        assertEquals(3, info.getIntent().getIntExtra("type", 0));
        clickRow(search.findViewById(R.id.inter_rv), 1);
        assertEquals(1001, next(ReadDeatilActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void moreOpensTheSectionPageThatLoadsMore() {
        SearchActivity search = openSearch();
        // Every seeded opinion summary ends with "。": 17 opinions after merging repeats.
        search(search, "。");
        assertEquals("查看全部17条结果", text(search, R.id.opinion_num_tv));
        click(search, R.id.opinion_num_tv);
        // Opening a section's full list hides the result view; the back press at the end of the
        // test shows it again rather than finishing.
        assertFalse(search.findViewById(R.id.result_view).isShown());
        RecyclerView list = search.findViewById(R.id.recycleview);
        // The list may have no adapter until the section loads, so the null check guards the row
        // count; 10 rows is the first page of the 17.
        waitUntil("first page", () -> list.getAdapter() != null && rows(list) == 10);
        assertEquals("舆情快报(共17条)", text(search, R.id.cate_tv));
        // Makes the next v5/search/one request fail, so the load started by scrolling to position
        // 10, just past the first page, shows the retry row instead of data.
        server.failNext("v5/search/one");
        list.scrollToPosition(10);
        waitUntil("page failed", () -> shows(list, "加载失败，请点我重试"));
        // Tapping the retry row at position 10 reloads that page, which now succeeds and adds the
        // other 7 rows: 10 + 7 = 17.
        clickRow(list, 10);
        waitUntil("second page", () -> rows(list) == 17);
        // Position 17 is one past the last result, so scrolling there brings the footer row into
        // view once all 17 are loaded.
        list.scrollToPosition(17);
        idle();
        assertTrue(shows(list, "光合新能源股东减持计划实施完毕"));
        assertTrue(shows(list, "没有更多数据"));

        search.onBackPressed();
        assertTrue(search.findViewById(R.id.result_view).isShown());
    }

    @Test
    public void historyKeepsKeywordsNewestFirstToSearchAgainOrDelete() {
        SearchActivity search = openSearch();
        search(search, "银行");
        // Separates the two searches in time so their saved dates differ and the newest-first
        // order that keywords() sorts on is fixed.
        passTime(1000);
        search(search, "证券");
        // Emptying the box swaps the result view for the history list.
        type(search, R.id.search_edt, "");
        RecyclerView history = search.findViewById(R.id.history_rv);
        assertEquals(list("证券", "银行"), shown(history));
        assertTrue(search.findViewById(R.id.history_layout).isShown());

        passTime(1000);
        // Row 1 is the older keyword 银行; searching it again moves it to the top of both the list
        // and the table rather than adding a second entry, since keywords() still holds two.
        clickRow(history, 1);
        waitUntil("results", () -> search.findViewById(R.id.result_view).isShown());
        assertEquals("银行", text(search, R.id.search_edt));
        assertTrue(shows(search.findViewById(R.id.opinion_layout), "南洋银行数字化转型提速"));
        type(search, R.id.search_edt, "");
        assertEquals(list("银行", "证券"), shown(history));
        assertEquals(list("银行", "证券"), keywords());

        click(history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_iv));
        assertEquals(list("证券"), shown(history));
        assertEquals(list("证券"), keywords());
        // Clearing empties the table and hides the whole history block.
        click(search, R.id.clear_history_tv);
        assertEquals(list(), keywords());
        assertFalse(search.findViewById(R.id.history_layout).isShown());

        // Enter on an empty box shows a toast and saves nothing, so the table stays empty.
        enter(search);
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(list(), keywords());
    }

    @Test
    public void otherMorePagesListTheirSectionAndBackStepsOut() {
        SearchActivity search = openSearch();
        search(search, "信息披露");
        click(search, R.id.infomation_num_tv);
        RecyclerView list = search.findViewById(R.id.recycleview);
        waitUntil("info page", () -> shows(list, "上市公司信息披露管理办法"));
        assertEquals("数据资料(共1条)", text(search, R.id.cate_tv));
        // Exactly one item in the adapter: unlike the paged opinion list, this list adds no footer
        // row after its single result.
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(list, 0);
        assertEquals(9, next(NoticePolicyDeatilActivity.class).getIntent().getIntExtra("id", 0));

        search.onBackPressed();
        click(search, R.id.inter_num_tv);
        RecyclerView reads = search.findViewById(R.id.recycleview);
        waitUntil("read page", () -> shows(reads, "ESG信息披露实务指南") && shows(reads, "新《证券法》下董秘的信息披露责任"));
        assertEquals("深度解读(共2条)", text(search, R.id.cate_tv));
        clickRow(reads, 0);
        assertEquals(1004, next(ReadDeatilActivity.class).getIntent().getIntExtra("id", 0));

        // Back steps out one level per press: section list to results, results to history, then
        // history finishes the activity.
        search.onBackPressed();
        assertTrue(search.findViewById(R.id.result_view).isShown());
        search.onBackPressed();
        assertTrue(search.findViewById(R.id.history_layout).isShown());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    @Test
    public void failedSearchRetriesAndSectionsWithoutResultsHide() {
        // Launched without logging in, so the first search fails; logging in on the LoginActivity
        // that follows and pressing stButton retries the same keyword.
        SearchActivity search = launch(SearchActivity.class);
        type(search, R.id.search_edt, "信息披露");
        enter(search);
        waitUntil("error", () -> shows(search, "加载失败，请稍后重试"));
        logIn(next(LoginActivity.class), PHONE, PASSWORD);
        click(search, R.id.stButton);
        waitUntil("results", () -> search.findViewById(R.id.result_view).isShown());
        assertTrue(shows(search, "证监会：进一步规范上市公司信息披露"));
        search(search, "银行");
        assertTrue(shows(search, "南洋银行数字化转型提速"));
        // 银行 has no inter results, so that section's layout is hidden.
        assertFalse(search.findViewById(R.id.inter_layout).isShown());

        // A keyword with no match replaces the results with the empty state, and the earlier rows
        // are no longer shown.
        type(search, R.id.search_edt, "无此关键字");
        enter(search);
        waitUntil("empty state", () -> shows(search, "没有找到相关结果"));
        assertTrue(shows(search, "刷新一下"));
        assertFalse(shows(search, "南洋银行数字化转型提速"));
        type(search, R.id.search_edt, "");
        waitUntil("history", () -> search.findViewById(R.id.history_layout).isShown());
    }

    @Test
    public void theSourceOfARowWithoutRepostsOpensNoOtherRowsReposts() {
        SearchActivity search = openSearch();
        RecyclerView opinions = search.findViewById(R.id.opinion_rv);
        search(search, "华信银行");
        assertTrue(shows(opinions, "等2家"));
        search(search, "养老");
        // The view holder is waited for too, because its item view is read right after.
        waitUntil("one row", () -> rows(opinions) == 1 && opinions.findViewHolderForAdapterPosition(0) != null);
        View row = opinions.findViewHolderForAdapterPosition(0).itemView;
        click(row.findViewById(R.id.from_tv));
        assertFalse(row.findViewById(R.id.sub_rv).isShown());
    }

    private SearchActivity openSearch() {
        click(home(logIn()).findViewById(R.id.title_tv));
        return next(SearchActivity.class);
    }

    private static View home(MainActivity main) {
        return fragment(main, TodayOverViewFragment.class).getView();
    }

    /** Types the keyword and presses Enter, then waits for the answer. */
    private static void search(SearchActivity search, String keyword) {
        type(search, R.id.search_edt, keyword);
        enter(search);
        waitUntil("results for " + keyword, () -> search.findViewById(R.id.result_view).isShown());
    }

    private static void enter(SearchActivity search) {
        EditText edt = search.findViewById(R.id.search_edt);
        // The Enter press is sent as down then up, so the field gets both halves of a real key
        // press; idle() then runs posted work before the caller checks the screen.
        edt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private static List<String> shown(RecyclerView history) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < history.getAdapter().getItemCount(); i++) {
            // Every row must already be bound, since findViewHolderForAdapterPosition returns null
            // for a row that isn't, and the call on it would then throw.
            out.add(((TextView) history.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.keyword_tv)).getText().toString());
        }
        return out;
    }

    private static List<String> keywords() {
        List<String> out = new ArrayList<>();
        // Reads the LitePal table directly, newest date first, so the stored order can be compared
        // with what the list shows.
        for (HistoryEntity e : DataSupport.order("date desc").find(HistoryEntity.class)) {
            out.add(e.keyword);
        }
        return out;
    }

    private static List<String> list(String... s) {
        // List.equals compares element by element, so this fixed-size list matches the ArrayLists
        // built above.
        return Arrays.asList(s);
    }
}
