/*
 * Drives the project screens behind the third bottom tab of the main screen. These cover the all
 * and followed lists with paging and pull-to-refresh, the project detail (contact, share, dial,
 * follow), the filter and its results, and publishing through one editor screen per field. In
 * these runs a list page holds ten rows, so scrolling to position 10 and waiting for an eleventh
 * row is the load-more check used throughout. The helpers at the end find each list page among
 * ProjectMainFragment's child fragments by their type argument, pull a list by calling its refresh
 * listener through reflection, and fill the publish form by opening EditActivity and handing its
 * result back.
 */
package com.evribex.evribex.jobs;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.evribex.evribex.AppTest;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.EditActivity;
import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.activity.ProjectAreaActivity;
import com.evribex.evribex.activity.ProjectDetailActivity;
import com.evribex.evribex.activity.ProjectFilterActivity;
import com.evribex.evribex.activity.ProjectPublishActivity;
import com.evribex.evribex.activity.ProjectResultActivity;
import com.evribex.evribex.activity.SplashActivity;
import com.evribex.evribex.data.CommTypeEntity;
import com.evribex.evribex.fragment.ProjectMainFragment;
import com.evribex.evribex.manager.NetManager;
import com.evribex.evribex.network.request.ProjecFilterRequest;
import com.evribex.evribex.utils.SPUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import static com.evribex.evribex.jobs.HomeOpinionJobsTest.quiet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectJobsTest extends AppTest {

    /**
     * Title of the project the all list shows in its first row; the detail and share checks expect
     * it.
     */
    private static final String FIRST = "券商资管子公司引入战略投资者";

    @Test
    public void browseProjectsAndOpenOne() {
        MainActivity main = projectsTab();
        RecyclerView all = list(main, 0);
        waitUntil("first page", () -> rows(all) == 10 && shows(all, FIRST));
        click(tab(main, 1));
        // This account starts with no followed projects, so the followed page shows its empty
        // text, and its options row opens the filter screen.
        waitUntil("empty followed list", () -> shows(page(main, 1), "暂无项目"));
        click(page(main, 1).findViewById(R.id.options_layout));
        next(ProjectFilterActivity.class);

        click(tab(main, 0));
        all.scrollToPosition(10);
        waitUntil("second page", () -> rows(all) == 11);
        // A pull after a load-more must cut the list back to the first ten rows rather than keep
        // the appended one.
        pull(main, 0);
        waitUntil("refreshed to page 0", () -> rows(all) == 10);
        all.scrollToPosition(0);
        clickRow(all, 0);
        ProjectDetailActivity detail = next(ProjectDetailActivity.class);
        waitUntil("detail", () -> shows(detail, FIRST));
        // The contact email stays hidden until the contact button is tapped.
        assertFalse(shows(detail, "lijing@dongyue.example"));
        click(detail, R.id.contact_bt);
        assertTrue(shows(detail, "lijing@dongyue.example"));
        click(detail, R.id.share_iv);
        // The newest entry in UMShareAPI.SHARES is the share this tap requested; it must carry the
        // project title, and the server must count one share under key 4:1.
        UMShareAPI.Share share = UMShareAPI.SHARES.get(UMShareAPI.SHARES.size() - 1);
        assertEquals(FIRST, share.title);
        waitUntil("share counted", () -> Integer.valueOf(1).equals(server.shares().get("4:1")));

        click(detail, R.id.phone_stv);
        assertDialled("400-800-1234");

        click(detail, R.id.title_left_iv);
        assertTrue(detail.isFinishing());
        reshow(main);
        // Reads the first child of the profit_tv group in the first row, which must use the
        // blue_50 colour once the main screen is shown again.
        TextView profit = (TextView) ((ViewGroup) all.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.profit_tv)).getChildAt(0);
        assertEquals(app().getResources().getColor(R.color.blue_50), profit.getCurrentTextColor());
    }

    /**
     * Follows one project from its detail, then follows ten more directly through NetManager so
     * the followed list spans two pages. The ten ids leave out the project followed first, because
     * the wait below needs eleven distinct follows on the server.
     */
    @Test
    public void followedProjectShowsUnderFollowed() {
        MainActivity main = projectsTab();
        RecyclerView followed = list(main, 1);
        clickRow(list(main, 0), 1);
        ProjectDetailActivity detail = next(ProjectDetailActivity.class);
        waitUntil("detail", () -> shows(detail, "长三角商业综合体项目转让"));
        click(detail, R.id.watch_iv);
        waitForToast("收藏成功！");
        click(detail, R.id.title_left_iv);
        reshow(main);
        click(tab(main, 1));
        waitUntil("followed row", () -> rows(followed) == 1 && shows(followed, "长三角商业综合体项目转让"));

        // ten more, followed on another device: after a load-more, an unfollow shows on return
        for (int id : new int[] {1, 3, 4, 5, 6, 7, 8, 9, 10, 11}) {
            NetManager.getInstance().watchProject(id, quiet());
        }
        waitUntil("followed elsewhere", () -> server.follows().size() == 11);
        pull(main, 1);
        waitUntil("first page", () -> rows(followed) == 10);
        followed.scrollToPosition(10);
        waitUntil("second page", () -> rows(followed) == 11);
        followed.scrollToPosition(0);
        clickRow(followed, 0);
        ProjectDetailActivity again = next(ProjectDetailActivity.class);
        // The detail screen must open with the follow icon selected, so the next tap unfollows.
        waitUntil("followed icon", () -> again.findViewById(R.id.watch_iv).isSelected());
        click(again, R.id.watch_iv);
        waitForToast("已取消！");
        click(again, R.id.title_left_iv);
        reshow(main);
        // On return the server holds ten follows, and the list shows its first page of ten again
        // instead of the two pages loaded before.
        waitUntil("list replaced", () -> server.follows().size() == 10 && rows(followed) == 10);
    }

    @Test
    public void filterProjects() {
        MainActivity main = projectsTab();
        // The filter is submitted with its default tags; the filter screen finishes and the result
        // list pages like the main list, with row 10 being the first row of page two.
        click(main, R.id.filter_tv);
        ProjectFilterActivity filter = next(ProjectFilterActivity.class);
        waitUntil("tags", () -> shows(filter, "重庆"));
        click(filter, R.id.submit_bt);
        assertTrue(filter.isFinishing());
        ProjectResultActivity result = next(ProjectResultActivity.class);
        RecyclerView rv = result.findViewById(R.id.recycleview);
        waitUntil("first page", () -> rows(rv) == 10);
        rv.scrollToPosition(10);
        waitUntil("second page", () -> rows(rv) == 11);
        clickRow(rv, 10);
        ProjectDetailActivity detail = next(ProjectDetailActivity.class);
        waitUntil("detail", () -> shows(detail, "新能源车充电桩运营权转让"));
    }

    /**
     * With the tag request failing, saving the filter still opens results with no tags and lists
     * every project. The list call is failed just before the load-more, so the footer row shows
     * the retry text. Tapping that row at position 10 asks for the same page again, and it arrives
     * as row 11.
     */
    @Test
    public void filterWithoutTagsListsAllAndRetryFetchesTheFailedPage() {
        MainActivity main = projectsTab();
        server.failNext("v1/common/type");
        click(main, R.id.filter_tv);
        ProjectFilterActivity filter = next(ProjectFilterActivity.class);
        waitUntil("tags failed", () -> shows(filter, "加载失败，请稍后重试"));
        click(filter, R.id.save_bt);
        RecyclerView rv = next(ProjectResultActivity.class).findViewById(R.id.recycleview);
        waitUntil("first page", () -> rows(rv) == 10);
        server.failNext("v3/project/savor");
        rv.scrollToPosition(10);
        waitUntil("page failed", () -> shows(rv, "加载失败，请点我重试"));
        clickRow(rv, 10);
        waitUntil("failed page", () -> rows(rv) == 11);
    }

    @Test
    public void publishProject() {
        // The splash screen is launched only so the comm_type types get cached before the publish
        // screen opens.
        launch(SplashActivity.class);
        waitUntil("comm_type cached", () -> SPUtils.getJsonObject("comm_type", CommTypeEntity.class) != null);
        MainActivity main = projectsTab();
        ProjectPublishActivity pub = launch(ProjectPublishActivity.class);
        edit(pub, R.id.project_name_stv, "跨境物流平台股权融资");
        click(pub, R.id.project_area_stv);
        ProjectAreaActivity area = next(ProjectAreaActivity.class);
        // After two taps on the same area tag, the area that is saved and sent is still that
        // place.
        click(tag(area.findViewById(R.id.area_layout), "上海"));
        click(tag(area.findViewById(R.id.area_layout), "上海"));
        click(area, R.id.save_bt);
        returnResult(area, pub);
        edit(pub, R.id.project_intro_stv, "覆盖东南亚的跨境物流平台，拟融资5亿元。");
        edit(pub, R.id.company_stv, "远航物流");
        edit(pub, R.id.company_intro_stv, "跨境物流服务商。");
        edit(pub, R.id.contacts_stv, "王晓明");
        edit(pub, R.id.phone_stv, "13800000000");
        edit(pub, R.id.email_stv, "wang@yuanhang.example");
        click(tag(pub.findViewById(R.id.profit_layout), "1000万以下"));
        assertTrue(shows(pub, "覆盖东南亚的跨境物流平台") && shows(pub, "上海"));
        click(pub, R.id.submit_bt);
        waitForToast("发布项目成功!");
        assertTrue(pub.isFinishing());
        Map<String, Object> p = server.projects().get(0);
        // Revenue is never chosen in this test, so the value sent is the form's default revenue
        // tag.
        assertEquals(Arrays.asList("跨境物流平台股权融资", "上海", "1000万以下", "1亿以下", "远航物流", "wang@yuanhang.example"),
                Arrays.asList(p.get("projectname"), p.get("area"), p.get("profit"), p.get("revenue"), p.get("company"), p.get("email")));

        RecyclerView all = list(main, 0);
        waitUntil("first page", () -> rows(all) == 10);
        // The list loaded before publishing keeps its old first page; only a pull brings in the
        // new project.
        pull(main, 0);
        waitUntil("published project listed", () -> shows(all, "跨境物流平台股权融资"));
    }

    /**
     * Each bad value is refused inside its editor with its own toast, so the editors stay open and
     * the server keeps the 11 projects it starts with. The name needs at least 6 characters and
     * the 4-character name fails. The intro needs at least 10 characters and the 7-character one
     * fails.
     */
    @Test
    public void publishChecksStopWithTheirMessage() {
        ProjectPublishActivity pub = launch(ProjectPublishActivity.class);
        click(pub, R.id.submit_bt);
        waitForToast("内容不能为空!");
        assertFalse(pub.isFinishing());
        assertEquals(11, server.projects().size());

        EditActivity name = open(pub, R.id.project_name_stv);
        save(name, "跨境物流");
        waitForToast("内容最少6个字!");
        save(name, "");
        waitForToast("内容不能为空!");
        save(open(pub, R.id.project_intro_stv), "拟融资5亿元。");
        waitForToast("内容最少10个字!");
        save(open(pub, R.id.phone_stv), "1380000");
        waitForToast("手机号码格式不正确!");
        EditActivity mail = open(pub, R.id.email_stv);
        save(mail, "wang@");
        waitForToast("邮箱格式不正确!");
        assertFalse(name.isFinishing() || mail.isFinishing());
    }

    @Test
    public void filterTagsNarrowTheResults() {
        MainActivity main = projectsTab();
        click(main, R.id.filter_tv);
        ProjectFilterActivity filter = next(ProjectFilterActivity.class);
        waitUntil("tags", () -> shows(filter, "重庆"));
        ViewGroup area = filter.findViewById(R.id.location_layout);
        // Tapping the all tag and then two places leaves just those two in the area sent. Their
        // order in the comma-joined string is not fixed, so the test compares them as sets.
        click(tag(area, "全部"));
        click(tag(area, "北京"));
        click(tag(area, "浙江"));
        ViewGroup profit = filter.findViewById(R.id.profit_layout);
        // Choosing a profit band clears the all tag, and removing it again selects all; with all
        // chosen the request carries five comma-separated profit values.
        click(tag(profit, "1亿以上"));
        assertFalse(tag(profit, "全部").isSelected());
        click(tag(profit, "1亿以上"));
        assertTrue(tag(profit, "全部").isSelected());
        click(filter, R.id.save_bt);
        ProjectResultActivity result = next(ProjectResultActivity.class);
        ProjecFilterRequest sent = (ProjecFilterRequest) result.getIntent().getSerializableExtra("object");
        assertEquals(new HashSet<>(Arrays.asList("北京", "浙江")), new HashSet<>(Arrays.asList(sent.area.split(","))));
        assertEquals(5, sent.profit.split(",").length);
        RecyclerView rv = result.findViewById(R.id.recycleview);
        // Only three projects match the two chosen places.
        waitUntil("北京 and 浙江 projects", () -> rows(rv) == 3 && shows(rv, "保障性租赁住房REITs"));
    }

    // --- helpers ---

    private MainActivity projectsTab() {
        // Logs in and taps the bottom tab at index 2, which holds ProjectMainFragment.
        MainActivity main = logIn();
        click(((ViewGroup) main.findViewById(R.id.tabview)).getChildAt(2));
        return main;
    }

    /** The view of the list page of the given type (0 全部, 1 关注). */
    private static View page(MainActivity main, int type) {
        // Matches each child fragment's type argument; the test fails if no page of that type
        // exists.
        for (Fragment f : fragment(main, ProjectMainFragment.class).getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no project list " + type);
    }

    private static RecyclerView list(MainActivity main, int type) {
        return page(main, type).findViewById(R.id.recyclerview);
    }

    private static View tab(MainActivity main, int i) {
        // The first child of tab_layout holds the tab views; i counts from 0 in the same order as
        // page types.
        return ((ViewGroup) ((ViewGroup) fragment(main, ProjectMainFragment.class).getView().findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(i);
    }

    /**
     * Pulls the list page down: runs the listener the layout calls once its spinner has settled
     * (Robolectric does not draw, so that animation never ends by itself).
     */
    private static void pull(MainActivity main, int type) {
        try {
            // Reads the private mListener field of the support SwipeRefreshLayout; if that field
            // is renamed, this fails with an AssertionError.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(page(main, type).findViewById(R.id.swipe_layout))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Lets the refresh request and its answer run before the caller checks rows.
        idle();
    }

    private EditActivity open(ProjectPublishActivity pub, int row) {
        click(pub, row);
        // Takes the pending for-result start off the shadow before next() returns the editor.
        // Unlike edit, this leaves the editor open without saving or returning a result, so its
        // refusals can be checked.
        shadowOf(pub).getNextStartedActivityForResult();
        return next(EditActivity.class);
    }

    private static void save(EditActivity edit, String text) {
        // Whether the editor then finishes depends on its own checks; callers that need the text
        // on the form must return the result themselves.
        type(edit, R.id.conent_et, text);
        click(edit, R.id.save_bt);
    }

    /** Fills one field of the publish form through its editor. */
    private void edit(ProjectPublishActivity pub, int row, String text) {
        click(pub, row);
        EditActivity edit = next(EditActivity.class);
        save(edit, text);
        // Handing the editor's result back is what puts the text into the publish form's row.
        returnResult(edit, pub);
    }
}
