/*
 * Drives the reading features reached from the main screen: notice and policy lists with their
 * filter, deep-reading and quality-life lists, WebView detail screens, the likes, favourites and
 * replies lists, sharing, and image screens. Detail screens are checked through the shadow
 * WebView. loaded() reads the last URL it loaded, and bridge() fetches the object registered as
 * the dmb JavaScript interface, so tests can call its methods as the page would. Comments, likes,
 * favourites and shares are confirmed against the server's records, and marks counts those records
 * by type and art_id. UMShareAPI.SHARES is cleared before each test so share() can index the entry
 * its tap adds.
 */
package com.evribex.evribex.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.evribex.evribex.AppTest;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.CommentListActivity;
import com.evribex.evribex.activity.FilterActivity;
import com.evribex.evribex.activity.ImageActivity;
import com.evribex.evribex.activity.InfoResultActivity;
import com.evribex.evribex.activity.LifeActivity;
import com.evribex.evribex.activity.LifeDeatilActivity;
import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.activity.MyFavActivity;
import com.evribex.evribex.activity.MyLikeActivity;
import com.evribex.evribex.activity.MyReplyActivity;
import com.evribex.evribex.activity.NoticePolicyDeatilActivity;
import com.evribex.evribex.activity.NoticePolicyMainActivity;
import com.evribex.evribex.activity.OpinionDeatilActivity;
import com.evribex.evribex.activity.PreviewActivity;
import com.evribex.evribex.activity.ReadDeatilActivity;
import com.evribex.evribex.activity.ReadListActivity;
import com.evribex.evribex.fragment.NoticePolicyFragment;
import com.evribex.evribex.manager.NetManager;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.evribex.evribex.jobs.HomeOpinionJobsTest.quiet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: notices and policies, deep reading, quality life, comments, likes, favourites, replies, share. */
public class ReadingJobsTest extends AppTest {
    /**
     * Prefix of every detail page URL the tests expect; the section and item id follow it.
     */
    static final String PAGE = "http://www.app-server.example/page/";

    @Before
    public void clearShares() {
        UMShareAPI.SHARES.clear();
    }

    @Test
    public void noticesAndPolicies() {
        NoticePolicyMainActivity np = openNotices(logIn());
        NoticePolicyFragment notices = tab(np, 0);
        RecyclerView rv = list(notices.getView(), R.id.recyclerview);
        waitUntil("first page", () -> rows(rv) == 10);
        scrollToEnd(rv);
        waitUntil("second page", () -> rows(rv) == 11);
        assertEquals("清泉食品2022年度权益分派实施说明", title(rv, 10));
        rv.scrollToPosition(0);
        // onRefresh is called on the fragment directly, and after a load-more it must cut the list
        // back to its first ten rows.
        notices.onRefresh();
        waitUntil("refreshed to the first page", () -> rows(rv) == 10);

        // Taps the tab at index 1 of the pager's tab strip to show the policy list.
        click(((ViewGroup) ((ViewGroup) np.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        RecyclerView policies = list(tab(np, 1).getView(), R.id.recyclerview);
        waitUntil("policies", () -> rows(policies) == 5);
        clickRow(policies, 0);
        NoticePolicyDeatilActivity d = next(NoticePolicyDeatilActivity.class);
        assertEquals(PAGE + "info/9", loaded(d));
        click(d, R.id.fav_iv);
        waitForToast("收藏成功!");
        assertTrue(d.findViewById(R.id.fav_iv).isSelected());
        // One favourite record with type 3 and art_id 9 matches the info/9 page just opened, and
        // share then expects key 3:9.
        assertEquals(1, marks(server.favourites(), 3, 9));
        share(d, "3:9");
    }

    @Test
    public void filterNotices() {
        FilterActivity f = openFilter(openNotices(logIn()));
        // An untouched filter lists every notice in pages of ten; row 10, the first row of page
        // two, opens info/16.
        click(f, R.id.submit_bt);
        InfoResultActivity res = next(InfoResultActivity.class);
        RecyclerView rv = list(res.getWindow().getDecorView(), R.id.recycleview);
        waitUntil("first page", () -> rows(rv) == 10);
        scrollToEnd(rv);
        waitUntil("second page", () -> rows(rv) == 11);
        clickRow(rv, 10);
        assertEquals(PAGE + "info/16", loaded(next(NoticePolicyDeatilActivity.class)));
    }

    @Test
    public void filterWithoutTagsStillSubmits() {
        NoticePolicyMainActivity np = openNotices(logIn());
        server.failNext("v1/common/type");
        click(np, R.id.filter_tv);
        FilterActivity f = next(FilterActivity.class);
        waitUntil("tags failed", () -> shows(f, "加载失败，请稍后重试"));
        // With the tag request failing, the filter shows its error text and submit_gg still opens
        // a full result list.
        click(f, R.id.submit_gg);
        RecyclerView rv = list(next(InfoResultActivity.class).getWindow().getDecorView(), R.id.recycleview);
        waitUntil("all notices", () -> rows(rv) == 10);
    }

    @Test
    public void deepReading() {
        click(logIn(), R.id.read_all_tv);
        ReadListActivity rl = next(ReadListActivity.class);
        RecyclerView rv = list(rl.getWindow().getDecorView(), R.id.recycleview);
        // In this run the deep-reading list first shows nine rows.
        waitUntil("first page", () -> rows(rv) == 9);
        assertTrue(shows(rv, "一季报披露季的十个提醒"));
        View cover = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cover_iv);
        // Cover height must be 180dp, that is 180 times the density in pixels within one pixel; at
        // density 1.5 that is 270 pixels.
        assertEquals(180 * cover.getResources().getDisplayMetrics().density, cover.getHeight(), 1);
        // The next list call fails, so scrolling to the end shows the retry row, and tapping it
        // fetches the page again.
        server.failNext("v2/interpretation/list");
        scrollToEnd(rv);
        waitUntil("page failed", () -> shows(rl, "加载失败，请点我重试"));
        clickRow(rv, 10);
        waitUntil("second page", () -> rows(rv) == 11);
        rv.scrollToPosition(0);
        // Refreshing after the extra page cuts the list back to its first nine rows.
        rl.onRefresh();
        waitUntil("refreshed", () -> rows(rv) == 9);
        // Tapping the first child view inside row 0 and tapping row 1 as a whole both open the
        // reading page, for items 1012 and 1011.
        click(((ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        assertEquals(PAGE + "read/1012", loaded(next(ReadDeatilActivity.class)));
        clickRow(rv, 1);
        assertEquals(PAGE + "read/1011", loaded(next(ReadDeatilActivity.class)));
    }

    @Test
    public void qualityLife() {
        LifeActivity la = openLife(logIn());
        RecyclerView rv = list(la.getWindow().getDecorView(), R.id.recycleview);
        // The life list pages by ten; row 10, the first row of page two, opens life/5001.
        waitUntil("first page", () -> rows(rv) == 10);
        scrollToEnd(rv);
        waitUntil("second page", () -> rows(rv) == 11);
        clickRow(rv, 10);
        assertEquals(PAGE + "life/5001", loaded(next(LifeDeatilActivity.class)));
    }

    @Test
    public void commentShowsInCommentList() {
        ReadDeatilActivity d = openRead(logIn());
        comment(d, "写得很实在");
        ((ReadDeatilActivity) bridge(d)).showmore();
        idle();
        // The bridge's showmore, called above as the page script would, started the comment list;
        // idle let that start take place.
        CommentListActivity cl = next(CommentListActivity.class);
        RecyclerView rv = list(cl.getWindow().getDecorView(), R.id.recyclerview);
        // The new comment has to be among the three rows listed for this item.
        waitUntil("comments", () -> rows(rv) == 3);
        assertTrue(shows(rv, "写得很实在"));
    }

    @Test
    public void likeShowsInMyLikes() {
        MainActivity main = logIn();
        // eleven opinions liked before, so that the list has a second page
        for (int id = 1; id <= 11; id++) {
            // Eleven likes through NetManager mean that, with the one added below, the likes list
            // needs two pages.
            NetManager.getInstance().addLike(id, 1, quiet());
        }
        waitUntil("liked before", () -> server.likes().size() == 11);
        ReadDeatilActivity d = openRead(main);
        click(d, R.id.like_iv);
        waitForToast("点赞成功!");
        assertEquals(1, marks(server.likes(), 2, 1012));
        // The list loads on create and again on start: the load-more waits until both first-page
        // answers are in. The stand-in holds its answers until the list is watched.
        Set<List<?>> firstPages = Collections.newSetFromMap(new IdentityHashMap<>());
        MyLikeActivity ml;
        RecyclerView rv;
        // Holding the server lock while the screen opens and the observer is registered keeps both
        // first-page answers from arriving before the observer can see them.
        synchronized (server) {
            ml = openMine(main, R.id.my_like, MyLikeActivity.class);
            rv = list(ml.getWindow().getDecorView(), R.id.recycleview);
            rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    if (rows(rv) == 10) {
                        // Records the adapter's backing list each time ten rows show; the identity
                        // set counts distinct list objects, so two entries mean both first-page
                        // loads replaced the data.
                        firstPages.add(data(rv));
                    }
                }
            });
        }
        waitUntil("both first pages", () -> firstPages.size() == 2);
        scrollToEnd(rv);
        // Twelve rows: the eleven earlier likes plus the one just made, across two pages.
        waitUntil("second page", () -> rows(rv) == 12);
        rv.scrollToPosition(0);
        // Row 0 is the item just liked, so the list puts the newest like first.
        assertEquals("一季报披露季的十个提醒", text(rv, 0, R.id.title_tv));
        clickRow(rv, 0);
        ReadDeatilActivity again = next(ReadDeatilActivity.class);
        assertEquals(PAGE + "read/1012", loaded(again));
        waitUntil("liked icon", () -> again.findViewById(R.id.like_iv).isSelected());
        // back on the list, it is loaded again from the first page
        List<?> shown = data(rv);
        reshow(ml);
        // Comparing list identity proves the data was replaced, not just redrawn from the same
        // list.
        waitUntil("list replaced", () -> data(rv) != shown && rows(rv) == 10);
    }

    @Test
    public void favouritesOpenTheirOwnScreens() {
        MainActivity main = logIn();
        clickRow(list(main.findViewById(R.id.bloc_layout), R.id.recyclerView), 0);
        OpinionDeatilActivity op = next(OpinionDeatilActivity.class);
        // Favourites four items of four kinds in order: an opinion, a deep read, a life item and a
        // notice; fav waits for each new count.
        fav(op, 1);
        fav(openRead(main), 2);
        clickRow(list(openLife(main).getWindow().getDecorView(), R.id.recycleview), 0);
        fav(next(LifeDeatilActivity.class), 3);
        clickRow(list(tab(openNotices(main), 0).getView(), R.id.recyclerview), 0);
        fav(next(NoticePolicyDeatilActivity.class), 4);

        MyFavActivity mf = openMine(main, R.id.my_fav, MyFavActivity.class);
        RecyclerView rv = list(mf.getWindow().getDecorView(), R.id.recycleview);
        waitUntil("favourites", () -> rows(rv) == 4);
        // The list shows favourites newest first, so row i opens the screen and page of the items
        // in reverse order of favouriting.
        Class<?>[] screens = {NoticePolicyDeatilActivity.class, LifeDeatilActivity.class, ReadDeatilActivity.class,
                OpinionDeatilActivity.class};
        // The opinion's page id comes from the intent extra its detail screen was started with.
        String[] pages = {"info/7", "life/5011", "read/1012", "opinion/" + op.getIntent().getIntExtra("id", 0)};
        for (int i = 0; i < 4; i++) {
            clickRow(rv, i);
            assertEquals(PAGE + pages[i], loaded(next(screens[i].asSubclass(Activity.class))));
        }
    }

    @Test
    public void myRepliesListAndDelete() {
        MainActivity main = logIn();
        ReadDeatilActivity d = openRead(main);
        comment(d, "第一条回复");
        comment(d, "第二条回复");
        MyReplyActivity mr = openMine(main, R.id.my_reply, MyReplyActivity.class);
        RecyclerView rv = list(mr.getWindow().getDecorView(), R.id.recycleview);
        // Two comments on the same read give two rows, newest first, so row 1 holds the first
        // reply.
        waitUntil("replies", () -> rows(rv) == 2);
        assertEquals("第一条回复", text(rv, 1, R.id.conent_tv));
        rv.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        idle();
        // The long press opens an AlertDialog whose first list item deletes the reply.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu.getListView()).performItemClick(0);
        waitForToast("删除成功！");
        assertEquals(1, rows(rv));
        assertEquals("第二条回复", text(rv, 0, R.id.conent_tv));
        List<Map<String, Object>> left = server.comments();
        // The server keeps three comment records, and the surviving reply is the last of them.
        assertEquals(3, left.size());
        assertEquals("第二条回复", left.get(2).get("content"));
    }

    @Test
    public void shareFromDetailScreens() {
        MainActivity main = logIn();
        // Share keys pair a kind and an item id, here 2:1012 for the read page and 4:5011 for the
        // life page.
        share(openRead(main), "2:1012");
        clickRow(list(openLife(main).getWindow().getDecorView(), R.id.recycleview), 0);
        share(next(LifeDeatilActivity.class), "4:5011");
    }

    @Test
    public void imageScreens() {
        String img = "http://www.app-server.example/img/read12.png";
        ((ReadDeatilActivity) bridge(openRead(logIn()))).showimage(img);
        idle();
        // The bridge's showimage, called above, opens the preview screen, which must end up
        // showing a Glide bitmap.
        PreviewActivity p = next(PreviewActivity.class);
        waitUntil("preview image", () -> picture(p.findViewById(R.id.photo)));

        // The image screen shows the url it is given and saves that picture.
        ImageActivity im = launch(ImageActivity.class, new Intent().putExtra("url", img));
        waitUntil("image", () -> picture(im.findViewById(R.id.img_iv)));
        click(im, R.id.save_tv);
        waitForToast("保存成功!");
        // The saved file is named after the last path segment of the URL and lands in the public
        // Pictures directory.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "read12.png").isFile());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void filterChecksDatesAndNarrowsByTypeCompanyAndIndustry() {
        click(logIn(), R.id.policy_layout);
        NoticePolicyMainActivity np = next(NoticePolicyMainActivity.class);
        // Opened from policy_layout, the pager starts on the policy page at index 1.
        assertEquals(1, ((ViewPager) np.findViewById(R.id.viewpager)).getCurrentItem());
        FilterActivity f = openFilter(np);
        // Date checks in order: an end date with no start is refused; a start alone cannot submit;
        // an end five days back against a start three days back is refused as too early; an end of
        // today is accepted.
        click(f, R.id.end_tv);
        waitForToast("请选择开始时间!");
        pickDate(f, R.id.start_tv, -3);
        click(f, R.id.submit_bt);
        waitForToast("请选择结束时间!");
        pickDate(f, R.id.end_tv, -5);
        waitForToast("结束时间需要在开始时间之后!");
        pickDate(f, R.id.end_tv, 0);
        // The company and quarterly-report tags narrow the notices to one.
        click(tag(f.findViewById(R.id.company_flow), "本公司"));
        click(tag(f.findViewById(R.id.notice_type_flow), "季报"));
        click(f, R.id.submit_bt);
        RecyclerView rv = list(next(InfoResultActivity.class).getWindow().getDecorView(), R.id.recycleview);
        waitUntil("notices found", () -> rows(rv) == 1);
        assertEquals("华信银行2024年第一季度报告", title(rv, 0));

        f = openFilter(np);
        // policy_rb switches the filter to policies, where the industry tag narrows the results to
        // one.
        click(f, R.id.policy_rb);
        click(tag(f.findViewById(R.id.industry_flow), "银行"));
        click(f, R.id.submit_bt);
        RecyclerView policies = list(next(InfoResultActivity.class).getWindow().getDecorView(), R.id.recycleview);
        waitUntil("policies found", () -> rows(policies) == 1);
        assertEquals("商业银行资本管理办法", title(policies, 0));
    }

    @Test
    public void favouriteAndLikeToggleOffAndOn() {
        MainActivity main = logIn();
        RecyclerView rv = list(openLife(main).getWindow().getDecorView(), R.id.recycleview);
        clickRow(rv, 0);
        LifeDeatilActivity d = next(LifeDeatilActivity.class);
        // A second tap on like or favourite removes the server record and unselects the icon, so
        // the server ends with neither kind of record.
        click(d, R.id.like_iv);
        waitForToast("点赞成功!");
        click(d, R.id.like_iv);
        waitForToast("取消点赞成功!");
        assertFalse(d.findViewById(R.id.like_iv).isSelected());
        click(d, R.id.fav_iv);
        waitForToast("收藏成功!");
        click(d, R.id.fav_iv);
        waitForToast("取消收藏成功!");
        assertFalse(d.findViewById(R.id.fav_iv).isSelected());
        assertTrue(server.likes().isEmpty() && server.favourites().isEmpty());
        // The favourite is turned on again so that reopening the item must show it selected while
        // the like stays off.
        click(d, R.id.fav_iv);
        waitForToast("收藏成功!");

        clickRow(rv, 0);
        LifeDeatilActivity again = next(LifeDeatilActivity.class);
        waitUntil("favourite shown on opening", () -> again.findViewById(R.id.fav_iv).isSelected());
        assertFalse(again.findViewById(R.id.like_iv).isSelected());
        MyLikeActivity ml = openMine(main, R.id.my_like, MyLikeActivity.class);
        // With no likes left, the likes list shows its empty text.
        waitUntil("no likes", () -> shows(ml, "暂无内容"));
    }

    @Test
    public void emptyAndBlankCommentsAreRefused() {
        clickRow(list(openLife(logIn()).getWindow().getDecorView(), R.id.recycleview), 0);
        LifeDeatilActivity d = next(LifeDeatilActivity.class);
        // Enter on an empty field and Enter on spaces raise different toasts. The spaces stay in
        // the field, and the server keeps the two comments it starts with.
        enter(d);
        waitForToast("评论内容不能为空!");
        type(d, R.id.comment_et, "   ");
        enter(d);
        waitForToast("请输入评论内容");
        assertEquals("   ", text(d, R.id.comment_et));
        assertEquals(2, server.comments().size());
        comment(d, "周末去试试");
        ((LifeDeatilActivity) bridge(d)).showmore();
        idle();
        RecyclerView rv = list(next(CommentListActivity.class).getWindow().getDecorView(), R.id.recyclerview);
        // The life item's comment list shows only the comment just sent.
        waitUntil("life comment", () -> rows(rv) == 1);
        assertTrue(shows(rv, "周末去试试"));
    }

    // ---------------------------------------------------------------- steps a user takes

    NoticePolicyMainActivity openNotices(MainActivity main) {
        click(main, R.id.notice_layout);
        return next(NoticePolicyMainActivity.class);
    }

    FilterActivity openFilter(NoticePolicyMainActivity np) {
        click(np, R.id.filter_tv);
        FilterActivity f = next(FilterActivity.class);
        // The filter tags load asynchronously; waiting for the notice type flow to fill lets
        // callers click tags straight away.
        waitUntil("filter tags", () -> ((ViewGroup) f.findViewById(R.id.notice_type_flow)).getChildCount() > 0);
        return f;
    }

    /** The first deep read on the home screen. */
    ReadDeatilActivity openRead(MainActivity main) {
        // Row 0 of the home screen's dr_rv list opens the reading detail for item 1012.
        clickRow(list(main.findViewById(R.id.dr_rv), R.id.dr_rv), 0);
        return next(ReadDeatilActivity.class);
    }

    LifeActivity openLife(MainActivity main) {
        return openMine(main, R.id.msg_box, LifeActivity.class);
    }

    <T extends Activity> T openMine(MainActivity main, int row, Class<T> cls) {
        // Opens the bottom tab at index 3 before tapping the row, so the helper works from
        // whichever tab is showing.
        click(((ViewGroup) main.findViewById(R.id.tabview)).getChildAt(3));
        click(main, row);
        return next(cls);
    }

    static void enter(Activity d) {
        // Only ACTION_DOWN of Enter is sent; that is what submits the comment here, and idle runs
        // the resulting work.
        d.findViewById(R.id.comment_et).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    static void comment(Activity d, String text) {
        // The wait compares against the count taken before typing, so it passes only on exactly
        // one new comment and a field the screen has emptied.
        int before = server.comments().size();
        type(d, R.id.comment_et, text);
        enter(d);
        waitUntil("comment sent", () -> server.comments().size() == before + 1 && text(d, R.id.comment_et).isEmpty());
        assertEquals("评论成功!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static void pickDate(Activity a, int id, int days) {
        click(a, id);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls month and year, so -5 on the 3rd of a month gives a date in the
        // previous month.
        c.add(Calendar.DAY_OF_MONTH, days);
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The filter only receives the date when the positive button is clicked.
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void fav(Activity d, int count) {
        click(d, R.id.fav_iv);
        waitUntil("favourite " + count, () -> server.favourites().size() == count && d.findViewById(R.id.fav_iv).isSelected());
    }

    static void share(Activity d, String key) {
        // The share count before the tap is the index of the new entry. Its url must equal the
        // page the WebView loaded, and the server must count exactly one share under the key.
        int shares = UMShareAPI.SHARES.size();
        click(d, R.id.share_iv);
        assertEquals(shares + 1, UMShareAPI.SHARES.size());
        assertEquals(loaded(d), UMShareAPI.SHARES.get(shares).url);
        waitUntil("share counted " + key, () -> Integer.valueOf(1).equals(server.shares().get(key)));
    }

    // ---------------------------------------------------------------- looking at screens

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(FragmentActivity a, int position) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
        // finds a tab fragment without going through the adapter.
        return (T) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
    }

    static String title(RecyclerView rv, int row) {
        return text(rv, row, R.id.conent_tv);
    }

    static String text(RecyclerView rv, int position, int id) {
        // A row's holder exists only while it is laid out, so the helper scrolls there and waits
        // before reading the view.
        rv.scrollToPosition(position);
        waitUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static String loaded(Activity d) {
        return shadowOf(web(d)).getLastLoadedUrl();
    }

    static Object bridge(Activity d) {
        return shadowOf(web(d)).getJavascriptInterface("dmb");
    }

    static boolean picture(View iv) {
        Drawable d = ((ImageView) iv).getDrawable();
        // Glide may wrap the bitmap in a cross-fade TransitionDrawable; the end layer, index 1, is
        // checked in that case.
        return (d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d) instanceof GlideBitmapDrawable;
    }

    /**
     * Counts records whose type and art_id both match, such as favourites of type 3 with art_id 9;
     * repeated records each add one.
     */
    static int marks(List<Map<String, Object>> marks, int type, int id) {
        int n = 0;
        for (Map<String, Object> m : marks) {
            n += ((Number) m.get("type")).intValue() == type && ((Number) m.get("art_id")).intValue() == id ? 1 : 0;
        }
        return n;
    }
}
