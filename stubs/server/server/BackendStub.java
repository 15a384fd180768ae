/*
 * Serves the app's HTTP API from one in-memory instance: the constructor binds each API path to a
 * handler through api, and pub also marks the path as usable without a login. Requests on "/"
 * reach handle, which merges the query and body form fields and then dispatches under the instance
 * lock. POST /api/ paths go to call, which resolves the caller from the token field, answers code
 * 2 for a non-public path without a known token, and turns a thrown Fail into code 0. /stub/ paths
 * go to the operator actions, and other paths get HTML pages, generated PNGs, uploads or the
 * update file. reset must run before any call, as start does, because it loads the seed, turns
 * each row's hours-ago "h" into a millisecond time "t", builds the watched-company and industry
 * rows, and starts the id counter at 10000.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend (http://www.app-server.example/api/v1/ .. v5/ and the page hosts the
 * code names), which cannot be had. Listens on 127.0.0.1:80; stubs/server/hosts maps the host names.
 * State lives in memory, seeded from stubs/server/seed.json and changed by the calls; every answer is
 * computed from it. Envelope {code, msg, result}: 1 success, 2 "log in again", 0 a failure with a message.
 *
 * Seeded accounts (password 123456 each): 13800000000 王晓明, 华信银行 (approved; watches 南洋银行 as
 * competitor and 东岳证券 as partner, industries 银行 (own) and 证券); 13800000001 李静, 13800000002 张伟,
 * 13800000003 陈晨, 13800000004 刘洋 (approved circle members); 13900000000 赵磊 (pending review).
 *
 * Tests: BackendStub.start() (idempotent, once per JVM), get(), reset(), approve/refuse(phone),
 * setLatestVersion(name, code), failNext(api) and the read accessors below. Alone: java server.BackendStub.
 * Operator calls over HTTP: /stub/review?phone=..&pass=1|0, /stub/version?name=..&code=..,
 * /stub/reset (answers with the reseeded state tables).
 */
public class BackendStub {
    static final String HOST = "http://www.app-server.example";
    private static final String KEY = "server.BackendStub.stop";
    /** The seed, read from the project folder the app is run in. */
    private static final Path SEED = Paths.get("stubs/server/seed.json");
    private static final String[] PROJECT_FIELDS = {"projectname", "area", "trade", "revenue", "profit", "feature",
            "describe", "company", "company_describe", "person", "phone", "email", "comment"};
    private static final String[] KINDS = {"", "opinion", "read", "info", "life"};
    private static final String[] TYPENAMES = {"", "舆情", "解读", "资讯", "生活"};
    private static BackendStub sInstance;

    private final transient Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final transient Map<String, H> mRoutes = new HashMap<>();
    private final transient Set<String> mPublic = new HashSet<>();
    private final transient Random mRandom = new Random();
    private transient HttpServer mServer;

    private Seed mSeed;
    private Row mLatest;
    private List<Row> mUsers, mBlocs, mInds, mFavs, mLikes, mComments, mMessages, mProjects, mFeedback, mSurveys;
    private Map<String, String> mCodes;
    private Map<String, byte[]> mUploads;
    private Map<String, Integer> mShares, mDisturb;
    private Set<String> mOpinionReads, mProjectReads, mFollows;
    private int mNextId;
    private String mLastToken;
    private final transient Set<String> mFailing = new HashSet<>();

    /** Starts the stand-in once per JVM (a copy started by another class loader is replaced). */
    public static synchronized BackendStub start() {
        if (sInstance != null && sInstance.mServer != null) {
            return sInstance;
        }
        Object other = System.getProperties().get(KEY);
        if (other instanceof Runnable) {
            ((Runnable) other).run();
        }
        BackendStub s = new BackendStub();
        s.reset();
        try {
            s.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            s.mServer.createContext("/", s::handle);
            // started from a daemon thread, so its dispatcher thread is a daemon and the JVM can exit
            Thread t = new Thread(s.mServer::start);
            t.setDaemon(true);
            t.start();
            t.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in cannot listen on 127.0.0.1:80", e);
        }
        System.getProperties().put(KEY, (Runnable) () -> {
            s.mServer.stop(0);
            s.mServer = null;
        });
        return sInstance = s;
    }

    public static BackendStub get() {
        return sInstance;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in on http://127.0.0.1:80 (seed " + SEED + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- state and test access

    @SuppressWarnings("unchecked")
    public synchronized void reset() {
        try {
            mSeed = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(new String(Files.readAllBytes(SEED), UTF_8), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        mNextId = 10000;
        long now = System.currentTimeMillis();
        for (List<Row> l : Arrays.asList(mSeed.opinions, mSeed.reads, mSeed.life, mSeed.infos, mSeed.projects,
                mSeed.users, mSeed.comments, mSeed.messages)) {
            for (Row r : l) {
                r.put("t", now - (long) (((Number) r.get("h")).doubleValue() * 3600000));
            }
            l.sort((a, b) -> Long.compare(b.l("t"), a.l("t")));
        }
        for (List<Row> l : Arrays.asList(mSeed.reads, mSeed.life, mSeed.banners, mSeed.users)) {
            for (Row r : l) {
                r.put("thumb", img(r.s("thumb")));
            }
        }
        for (Row o : mSeed.opinions) {
            o.put("from", find(mSeed.media, "id", o.i("media_id")).s("title"));
        }
        for (Row a : mSeed.infos) {
            Row c = find(mSeed.companies, "id", a.i("company_id"));
            if (c != null) {
                a.with("blocname", c.s("blocname"), "stock", c.s("stock"), "trade", industryName(c.i("industry_id")));
            }
        }
        mLatest = new Row(mSeed.latest);
        mUsers = mSeed.users;
        mUsers.sort((a, b) -> a.i("id") - b.i("id"));
        mProjects = mSeed.projects;
        for (Row p : mProjects) {
            p.put("status", 2);
        }
        mBlocs = new ArrayList<>();
        mInds = new ArrayList<>();
        for (Row u : mUsers) {
            addBloc(u, u.i("bloc_id"), 1);
            for (Object i : u.list("industries")) {
                addInd(u, num(i), 1);
            }
            for (Object i : u.list("follow_industries")) {
                addInd(u, num(i), 2);
            }
            for (Object o : u.list("blocs")) {
                Row b = new Row((Map<String, Object>) o);
                Row ub = addBloc(u, b.i("company_id"), b.i("type"));
                for (Object k : b.list("keywords")) {
                    ub.<Row>list("keywords").add(row("id", nextId(), "keyword", k));
                }
                for (Object m : b.list("media")) {
                    ub.<Integer>list("media").add(num(m));
                }
            }
            u.keySet().removeAll(Arrays.asList("industries", "follow_industries", "blocs", "h"));
        }
        mComments = ascending(mSeed.comments);
        mMessages = ascending(mSeed.messages);
        mFavs = new ArrayList<>();
        mLikes = new ArrayList<>();
        mFeedback = new ArrayList<>();
        mSurveys = new ArrayList<>();
        mCodes = new HashMap<>();
        mUploads = new HashMap<>();
        mShares = new HashMap<>();
        mDisturb = new HashMap<>();
        mOpinionReads = new HashSet<>();
        mProjectReads = new HashSet<>();
        mFollows = new HashSet<>();
    }

    /** Writes the whole state to a file, so that the start command's next run goes on from it. */
    public synchronized void save(Path file) throws IOException {
        Files.write(file, stateGson().toJson(this).getBytes(UTF_8));
    }

    /** Goes on from a state written by save. */
    public synchronized void load(Path file) throws IOException {
        stateGson().fromJson(new String(Files.readAllBytes(file), UTF_8), BackendStub.class);
    }

    private Gson stateGson() {
        return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .registerTypeAdapter(BackendStub.class, (InstanceCreator<BackendStub>) t -> this).create();
    }

    /** Operator act: approves the registration of this phone. */
    public synchronized boolean approve(String phone) {
        return review(phone, 1);
    }

    /** Operator act: refuses the registration of this phone. */
    public synchronized boolean refuse(String phone) {
        return review(phone, 2);
    }

    public synchronized void setLatestVersion(String versionName, int versionCode) {
        mLatest.with("versionName", versionName, "versionCode", versionCode);
    }

    public synchronized Map<String, Object> account(String phone) {
        Row u = byPhone(phone);
        return u == null ? null : new LinkedHashMap<>(u);
    }

    /** The last SMS code sent to this phone (the phone's SMS; the common/code answer does not carry it). */
    public synchronized String smsCode(String phone) {
        return mCodes.get(phone);
    }

    public synchronized List<Map<String, Object>> accounts() {
        return copy(mUsers);
    }

    public synchronized List<Map<String, Object>> favourites() {
        return copy(mFavs);
    }

    public synchronized List<Map<String, Object>> likes() {
        return copy(mLikes);
    }

    public synchronized List<Map<String, Object>> comments() {
        return copy(mComments);
    }

    public synchronized List<Map<String, Object>> messages() {
        return copy(mMessages);
    }

    public synchronized List<Map<String, Object>> feedback() {
        return copy(mFeedback);
    }

    public synchronized List<Map<String, Object>> surveys() {
        return copy(mSurveys);
    }

    public synchronized List<Map<String, Object>> projects() {
        return copy(mProjects);
    }

    public synchronized List<Map<String, Object>> watchedCompanies() {
        return copy(mBlocs);
    }

    public synchronized List<Map<String, Object>> watchedIndustries() {
        return copy(mInds);
    }

    /** "type:art_id" → times shared. */
    public synchronized Map<String, Integer> shares() {
        return new HashMap<>(mShares);
    }

    /** "uid:touid" → 1 when uid muted touid. */
    public synchronized Map<String, Integer> disturb() {
        return new HashMap<>(mDisturb);
    }

    /** "uid:pid" pairs. */
    public synchronized Set<String> follows() {
        return new HashSet<>(mFollows);
    }

    /** "uid:yid" pairs. */
    public synchronized Set<String> opinionReads() {
        return new HashSet<>(mOpinionReads);
    }

    public synchronized Map<String, byte[]> uploads() {
        return new HashMap<>(mUploads);
    }

    /** The token the last API call carried ("" when it carried none). */
    public synchronized String lastToken() {
        return mLastToken;
    }

    /** The next call of this API (e.g. "v1/common/code") fails as a broken connection would (HTTP 500). */
    public synchronized void failNext(String key) {
        mFailing.add(key);
    }

    private Row state() {
        return row("accounts", accounts(), "watched_companies", watchedCompanies(), "watched_industries",
                watchedIndustries(), "favourites", favourites(), "likes", likes(), "comments", comments(),
                "messages", messages(), "disturb", disturb(), "projects", projects(), "follows", follows(),
                "opinion_reads", opinionReads(), "shares", shares(), "feedback", feedback(), "surveys", surveys(),
                "uploads", mUploads.keySet(), "latest", mLatest);
    }

    private boolean review(String phone, int status) {
        Row u = byPhone(phone);
        if (u != null) {
            u.put("status", status);
        }
        return u != null;
    }

    // ---------------------------------------------------------------- the API

    private BackendStub() {
        // account
        pub("v1/common/code", r -> {
            String phone = r.s("phone");
            Row u = byPhone(phone);
            if (!phone.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            } else if (r.i("isreg") == 1 && u != null && u.i("status") != 2) {
                throw fail("该手机号已注册");
            } else if (r.i("isreg") == 2 && u == null) {
                throw fail("该手机号未注册");
            }
            mCodes.put(phone, String.format("%06d", mRandom.nextInt(1000000)));
            r.msg = "验证码已发送";
            // the code goes to the phone only: printed here, read by tests through smsCode
            System.out.println("SMS to " + phone + ": " + mCodes.get(phone));
            return row("phone", phone);
        });
        pub("v1/common/upload", r -> {
            byte[] b;
            try {
                b = Base64.getMimeDecoder().decode(r.s("file"));
            } catch (IllegalArgumentException e) {
                b = new byte[0];
            }
            if (b.length == 0) {
                throw fail("图片上传失败");
            }
            String ext = r.s("ext").replace(".", "").toLowerCase();
            String name = nextId() + "." + (ext.isEmpty() ? "jpg" : ext);
            mUploads.put(name, b);
            return HOST + "/uploads/" + name;
        });
        pub("v3/user/register", r -> {
            String phone = r.s("phone");
            Row old = byPhone(phone);
            Row c = find(mSeed.companies, "id", r.i("bloc_id"));
            if (old != null && old.i("status") != 2) {
                throw fail("该手机号已注册");
            } else if (!r.s("code").equals(mCodes.get(phone))) {
                throw fail("验证码错误");
            } else if (r.s("password").isEmpty() || r.s("nickname").isEmpty()) {
                throw fail("请填写密码和姓名");
            } else if (c == null) {
                throw fail("请选择公司");
            }
            List<Integer> inds = industryIds(r.s("industry_ids"));
            if (inds.isEmpty()) {
                throw fail("请选择行业");
            }
            mUsers.remove(old);
            mCodes.remove(phone);
            Row u = row("id", nextId(), "phone", phone, "password", r.s("password"), "nickname", r.s("nickname"),
                    "thumb", "", "business_card", r.s("business_card"), "bloc_id", c.i("id"), "status", 0,
                    "address", c.s("address"), "t", now(), "welcome", false, "reg_seen", maxUserId(),
                    "read_seen", mSeed.reads.get(0).i("id"), "token", UUID.randomUUID().toString());
            mUsers.add(u);
            addBloc(u, c.i("id"), 1);
            for (int i : inds) {
                addInd(u, i, 1);
            }
            r.msg = "注册成功，请等待审核";
            return user(u);
        });
        pub("v1/user/auth", r -> {
            Row u = byPhone(r.s("phone"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            return row("id", u.i("id"), "phone", u.s("phone"), "nickname", u.s("nickname"),
                    "blocname", company(u).s("blocname"), "status", u.i("status"));
        });
        pub("v1/user/login", r -> {
            Row u = byPhone(r.s("phone"));
            if (u == null) {
                throw fail("该手机号未注册");
            } else if (!u.s("password").equals(r.s("password"))) {
                throw fail("密码错误");
            } else if (u.i("status") != 1) {
                throw fail(u.i("status") == 0 ? "账号审核中，请耐心等待" : "账号审核未通过");
            }
            u.put("token", UUID.randomUUID().toString());
            r.msg = "登录成功";
            return user(u);
        });
        pub("v1/user/forget", r -> {
            Row u = byPhone(r.s("phone"));
            if (u == null) {
                throw fail("该手机号未注册");
            } else if (!r.s("code").equals(mCodes.get(u.s("phone")))) {
                throw fail("验证码错误");
            } else if (r.s("password").isEmpty()) {
                throw fail("请输入新密码");
            }
            mCodes.remove(u.s("phone"));
            u.put("password", r.s("password"));
            r.msg = "密码已重置";
            return user(u);
        });
        api("v1/user/info", r -> user(r.user));
        api("v1/user/registernext", r -> {
            if (!r.s("thumb").isEmpty()) {
                r.user.put("thumb", r.s("thumb"));
            }
            return user(r.user);
        });
        api("v1/user/edit", r -> {
            for (String k : new String[]{"nickname", "thumb", "address", "email"}) {
                if (!r.s(k).isEmpty()) {
                    r.user.put(k, r.s(k));
                }
            }
            r.msg = "修改成功";
            return user(r.user);
        });
        api("v4/user/business_card/update", r -> {
            if (r.s("img").isEmpty()) {
                throw fail("请上传名片");
            }
            r.user.put("business_card", r.s("img"));
            r.msg = "名片已更新";
            return r.s("img");
        });
        api("v1/user/pwd", r -> {
            if (!r.user.s("password").equals(r.s("password"))) {
                throw fail("原密码错误");
            } else if (r.s("new_password").isEmpty()) {
                throw fail("请输入新密码");
            }
            r.user.put("password", r.s("new_password"));
            r.msg = "密码修改成功";
            return "";
        });
        api("v1/user/phone", r -> {
            String phone = r.s("new_phone");
            Row o = byPhone(phone);
            if (!r.user.s("phone").equals(r.s("phone"))) {
                throw fail("原手机号不正确");
            } else if (!phone.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            } else if (o != null && o.i("status") != 2) {
                throw fail("该手机号已注册");
            } else if (!r.s("old_code").equals(mCodes.get(r.s("phone"))) || !r.s("code").equals(mCodes.get(phone))) {
                throw fail("验证码错误");
            }
            mCodes.remove(r.s("phone"));
            mCodes.remove(phone);
            mUsers.remove(o);
            r.user.put("phone", phone);
            r.msg = "手机号修改成功";
            return "";
        });
        api("v1/user/logout", r -> {
            r.user.remove("token");
            r.msg = "已退出登录";
            return "";
        });
        api("v5/user/lastreguser", r -> list(newMembers(r.user), 1));
        api("v5/user/lastreguserknown", r -> {
            r.user.put("reg_seen", maxUserId());
            return new ArrayList<>();
        });
        api("v5/user/welcomeknown", r -> {
            r.user.put("welcome", true);
            return new ArrayList<>();
        });

        // home, config, feedback
        api("v5/index/index", r -> {
            Row u = r.user;
            return row("banner", map(mSeed.banners, b -> true, this::banner),
                    "project", top(map(mProjects, p -> p.i("status") == 2, p -> project(p, u)), 3),
                    "public_opinion", homeOpinion(u),
                    "interpretation", top(map(mSeed.reads, a -> true, this::read), 3),
                    "reguser_list", newMembers(u),
                    "is_welcome", Boolean.TRUE.equals(u.get("welcome")) ? 0 : 1,
                    "interpretation_unread", unreadReads(u));
        });
        api("v5/public_opinion/unread", r -> {
            Set<Integer> unread = new HashSet<>();
            for (Row b : mine(mBlocs, r.user)) {
                unread.addAll(unreadOpinions(r.user, watched(r.user, 1, b.i("id"))));
            }
            for (Row i : mine(mInds, r.user)) {
                unread.addAll(unreadOpinions(r.user, watched(r.user, 2, i.i("id"))));
            }
            int projects = map(mProjects, p -> p.i("status") == 2 && p.i("uid") != r.me()
                    && !mProjectReads.contains(r.me() + ":" + p.i("id")), p -> p).size();
            return row("opinion_unread", unread.size(), "interpretation_unread", unreadReads(r.user),
                    "project_unread", projects, "havmessage_unread", unreadMessages(r.user));
        });
        pub("v1/common/type", r -> new Row(mSeed.types).with("hang_ye", mSeed.industries));
        pub("v5/clientset/oscreen", r -> row("thumb", img(mSeed.ad.s("thumb"))));
        pub("v5/clientset/updateinfo", r -> {
            String client = r.version == null ? "" : r.version;
            boolean force = Boolean.TRUE.equals(mLatest.get("isForce"));
            byte[] apk = apk();
            return row("hasUpdate", !client.isEmpty() && compareVersions(client, mLatest.s("versionName")) < 0,
                    "isSilent", false, "isForce", force, "isAutoInstall", false, "isIgnorable", !force,
                    "versionCode", mLatest.i("versionCode"), "versionName", mLatest.s("versionName"),
                    "updateContent", mLatest.s("updateContent"), "url", apkUrl(), "md5", md5(apk), "size", apk.length);
        });
        pub("v1/update/index", r -> row("id", mLatest.i("versionCode"), "android_url", apkUrl(),
                "android_code", mLatest.s("versionName"), "android_log", mLatest.s("updateContent"),
                "android_isforce", Boolean.TRUE.equals(mLatest.get("isForce")) ? 1 : 0));
        api("v1/feedbock/add", r -> {
            if (r.s("content").trim().isEmpty()) {
                throw fail("请输入反馈内容");
            }
            mFeedback.add(row("id", nextId(), "uid", r.me(), "content", r.s("content"), "t", now()));
            r.msg = "感谢您的反馈";
            return "";
        });
        api("v4/question/add", r -> {
            mSurveys.add(row("id", nextId(), "uid", r.me(), "times", r.i("times"), "address", r.s("address"),
                    "nums", r.i("nums"), "t", now()));
            r.msg = "提交成功，我们会尽快与您联系";
            return "";
        });

        // opinion monitoring
        api("v5/userbloc/index", r -> {
            List<Object> blocs = new ArrayList<>();
            List<Object> inds = new ArrayList<>();
            for (Row b : mine(mBlocs, r.user)) {
                blocs.add(bloc(find(mSeed.companies, "id", b.i("company_id"))).with("id", b.i("id"),
                        "type", b.i("type"), "keyword_count", "" + b.list("keywords").size(),
                        "media_count", "" + b.list("media").size()));
            }
            for (Row i : mine(mInds, r.user)) {
                String name = industryName(i.i("industry_id"));
                inds.add(row("id", i.i("id"), "industry_id", i.i("industry_id"), "name", name, "blocname", name,
                        "type", i.i("type")));
            }
            return row("bloclist", blocs, "industrylist", inds);
        });
        api("v5/public_opinion/list", r ->
                page(opinionList(watched(r.user, r.i("type"), r.i("id")), r.user), r.i("page")));
        api("v5/public_opinion/statis", r -> {
            List<Row> ops = watched(r.user, r.i("type"), r.i("id"));
            SimpleDateFormat day = new SimpleDateFormat("MM-dd");
            List<Object> out = new ArrayList<>();
            for (int d = 6; d >= 0; d--) {
                String date = day.format(new Date(now() - d * 86400000L));
                int n = 0;
                for (Row o : ops) {
                    n += day.format(new Date(o.l("t"))).equals(date) ? 1 : 0;
                }
                out.add(row("date", date, "count", n, "show", true));
            }
            return out;
        });
        api("v1/public_opinion/view", r -> {
            opinion(r.i("id"));
            mOpinionReads.add(r.me() + ":" + r.i("id"));
            return "";
        });
        api("v2/public_opinion/show", r -> opinion(opinion(r.i("id")), r.user));
        api("v5/public_opinion/gethead", r -> {
            List<Object> out = new ArrayList<>();
            for (Row b : mine(mBlocs, r.user)) {
                out.add(row("id", b.i("id"), "name", company(b.i("company_id")).s("blocname"), "type", 0,
                        "unread", unreadOpinions(r.user, watched(r.user, 1, b.i("id"))).size()));
            }
            for (Row i : mine(mInds, r.user)) {
                out.add(row("id", i.i("id"), "name", industryName(i.i("industry_id")), "type", 0,
                        "unread", unreadOpinions(r.user, watched(r.user, 2, i.i("id"))).size()));
            }
            return out;
        });
        api("v5/userbloc/getkeyword", r -> own(mBlocs, r.i("userbloc_id"), r.user).list("keywords"));
        api("v5/userbloc/setkeyword", r -> {
            List<Row> words = own(mBlocs, r.i("userbloc_id"), r.user).list("keywords");
            Set<String> set = new LinkedHashSet<>(names(r.s("keyword")));
            if (set.size() > 5) {
                throw fail("最多只能设置5个关键字!");
            }
            List<Row> kept = new ArrayList<>();
            for (String w : set) {
                Row k = find(words, "keyword", w);
                kept.add(k != null ? k : row("id", nextId(), "keyword", w));
            }
            words.clear();
            words.addAll(kept);
            r.msg = "关键词已保存";
            return new Row();
        });
        api("v3/keyword/del", r -> {
            for (Row b : mine(mBlocs, r.user)) {
                if (b.<Row>list("keywords").removeIf(k -> k.i("id") == r.i("kid"))) {
                    r.msg = "删除成功";
                    return "";
                }
            }
            throw fail("关键词不存在");
        });
        api("v4/keyword/nums", r -> {
            int media = 0;
            int words = 0;
            for (Row b : mine(mBlocs, r.user)) {
                media += b.list("media").size();
                words += b.list("keywords").size();
            }
            return row("media_num", "" + media, "keyword_num", "" + words);
        });
        api("v5/userbloc/addbloc", r -> {
            Row c = find(mSeed.companies, "id", r.i("bloc_id"));
            if (c == null) {
                throw fail("公司不存在");
            } else if (r.i("type") < 2 || r.i("type") > 4) {
                throw fail("请选择关注类型");
            } else if (!map(mine(mBlocs, r.user), b -> b.i("company_id") == c.i("id"), b -> b).isEmpty()) {
                throw fail("已关注该公司");
            }
            addBloc(r.user, c.i("id"), r.i("type"));
            r.msg = "添加成功";
            return new Row();
        });
        api("v5/userbloc/delbloc", r -> {
            Row b = own(mBlocs, r.i("userbloc_id"), r.user);
            if (b.i("type") == 1) {
                throw fail("不能删除本公司");
            }
            mBlocs.remove(b);
            r.msg = "删除成功";
            return new Row();
        });
        pub("v5/bloc/search", r -> map(mSeed.companies,
                c -> has(c, r.s("blocname").toLowerCase(), "blocname", "company_name", "stock"), this::bloc));
        api("v5/userbloc/getmedia", r -> {
            List<Integer> on = own(mBlocs, r.i("userbloc_id"), r.user).list("media");
            return map(mSeed.media, m -> true, m -> row("id", m.i("id"), "title", m.s("title"),
                    "istrue", on.contains(m.i("id")) ? 1 : 0));
        });
        api("v5/userbloc/setmedia", r -> {
            List<Integer> on = own(mBlocs, r.i("userbloc_id"), r.user).list("media");
            on.clear();
            for (String id : r.s("media_ids").split("\\D+")) {
                if (!id.isEmpty() && find(mSeed.media, "id", Integer.parseInt(id)) != null
                        && !on.contains(Integer.parseInt(id))) {
                    on.add(Integer.parseInt(id));
                }
            }
            r.msg = "媒体范围已保存";
            return new Row();
        });
        pub("v5/userindustry/getindustry", r -> {
            List<Object> on = map(mine(mInds, r.user), i -> true, i -> i.i("industry_id"));
            return map(mSeed.industries, i -> true, i -> row("id", i.i("id"), "name", i.s("name"),
                    "istrue", on.contains(i.i("id")) ? 1 : 0));
        });
        api("v5/userindustry/setindustry", r -> {
            List<Integer> ids = industryIds(r.s("industry_ids"));
            if (ids.size() > 5) {
                throw fail("最多只能关注5个行业");
            }
            mInds.removeIf(i -> i.i("uid") == r.me() && i.i("type") == 2 && !ids.contains(i.i("industry_id")));
            List<Object> on = map(mine(mInds, r.user), i -> true, i -> i.i("industry_id"));
            for (int id : ids) {
                if (!on.contains(id)) {
                    addInd(r.user, id, 2);
                }
            }
            r.msg = "行业已保存";
            return new Row();
        });
        api("v5/userindustry/delindustry", r -> {
            Row i = own(mInds, r.i("userindustry_id"), r.user);
            if (i.i("type") == 1) {
                throw fail("不能删除本行业");
            }
            mInds.remove(i);
            r.msg = "删除成功";
            return new Row();
        });

        // deep reads, life, comments
        api("v2/interpretation/list", r -> {
            if (r.i("lastid") == 0) {
                r.user.put("read_seen", mSeed.reads.get(0).i("id"));
            }
            Row page = cursor(mSeed.reads, r.i("lastid"), this::read);
            return row("islast", page.get("islast"), "list", page.get("list"));
        });
        api("v3/rotation/life", r -> page(map(mSeed.life, a -> true, this::life), r.i("page")));
        api("v1/interpretation_message/add", r -> {
            int id = r.i("interpretation_id");
            if (article(id) == null) {
                throw fail("文章不存在");
            } else if (r.s("content").trim().isEmpty()) {
                throw fail("请输入评论内容");
            }
            Row c = row("id", nextId(), "interpretation_id", id, "uid", r.me(), "touid", r.i("touid"),
                    "content", r.s("content").trim(), "t", now());
            mComments.add(c);
            r.msg = "评论成功";
            return comment(c);
        });
        api("v1/interpretation_message/interpretation", r -> cursor(newest(mComments,
                c -> c.i("interpretation_id") == r.i("interpretation_id")), r.i("lastid"), this::comment));
        api("v1/interpretation_message/index", r -> cursor(newest(mComments, c -> c.i("uid") == r.me()),
                r.i("lastid"), c -> comment(c).with("jiedu", article(c.i("interpretation_id")))));
        api("v1/interpretation_message/del", r -> {
            int id = r.i("interpretation_message_id");
            Row c = find(mComments, "id", id);
            if (c == null || c.i("uid") != r.me()) {
                throw fail("评论不存在");
            }
            mComments.remove(c);
            r.msg = "删除成功";
            return "";
        });

        // favourites, likes, shares
        api("v1/collect/status", r -> favStatus(r.me(), r.i("type"), r.i("art_id")));
        api("v1/collect/collect", r -> toggle(mFavs, r));
        api("v1/like/like", r -> toggle(mLikes, r));
        api("v1/collect/index", r -> cursor(newest(mFavs, f -> f.i("uid") == r.me()), r.i("lastid"), this::fav));
        api("v1/like/index", r -> cursor(newest(mLikes, f -> f.i("uid") == r.me()), r.i("lastid"), this::fav));
        api("v2/share/link", r -> "" + mShares.merge(r.i("type") + ":" + r.i("art_id"), 1, Integer::sum));

        // notices and policies
        api("v1/information/list", r -> page(map(mSeed.infos, a -> a.i("type_id") == r.i("type_id"), this::info), r.i("page")));
        api("v3/search/select", r -> {
            boolean notice = r.i("datatype") == 0;
            Set<String> tags = notice ? names(r.s("type")) : Collections.emptySet();
            Set<String> trades = notice ? Collections.emptySet() : names(r.s("trade"));
            String stock = notice ? r.s("stock") : "";
            long from = 0;
            long to = Long.MAX_VALUE;
            if (r.i("time_type") >= 50 && r.i("time_type") <= 52) {
                from = now() - new int[]{7, 30, 90}[r.i("time_type") - 50] * 86400000L;
            }
            if (!r.s("starttime").isEmpty() && !r.s("endtime").isEmpty()) {
                from = Math.max(from, day(r.s("starttime")));
                to = day(r.s("endtime")) + 86400000L;
            }
            long a0 = from;
            long a1 = to;
            return page(map(mSeed.infos, a -> a.i("type_id") == (notice ? 1 : 2)
                    && (tags.isEmpty() || tags.contains(a.s("tags"))) && (trades.isEmpty() || trades.contains(a.s("trade")))
                    && (stock.isEmpty() || stock.equals(a.s("stock"))) && a.l("t") >= a0 && a.l("t") < a1, this::info), r.i("page"));
        });

        // projects
        api("v2/project/list", r -> page(map(mProjects, p -> p.i("status") == 2, p -> project(p, r.user)), r.i("page")));
        api("v2/project/follow", r -> page(map(mProjects, p -> mFollows.contains(r.me() + ":" + p.i("id")),
                p -> project(p, r.user)), r.i("page")));
        api("v2/project/show", r -> {
            Row p = project(r.i("pid"));
            mProjectReads.add(r.me() + ":" + p.i("id"));
            return project(p, r.user);
        });
        api("v2/project/status", r -> {
            String key = r.me() + ":" + project(r.i("project_id")).i("id");
            if (!mFollows.remove(key)) {
                mFollows.add(key);
            }
            return mFollows.contains(key) ? "1" : "0";
        });
        api("v3/project/savor", r -> page(map(mProjects, p -> {
            boolean ok = p.i("status") == 2;
            for (String k : new String[]{"area", "trade", "revenue", "profit", "feature"}) {
                Set<String> want = names(r.s(k));
                ok &= want.isEmpty() || !Collections.disjoint(want, names(p.s(k)));
            }
            return ok;
        }, p -> project(p, r.user)), r.i("page")));
        api("v2/project/search", r -> page(map(mProjects, p -> p.i("status") == 2
                && has(p, r.s("keyword").toLowerCase(), "projectname", "describe", "company"), p -> project(p, r.user)), r.i("page")));
        api("v2/project/add", r -> {
            if (r.s("projectname").isEmpty()) {
                throw fail("请输入项目名称");
            }
            Row p = row("id", nextId(), "uid", r.me(), "status", 2, "t", now());
            for (String k : PROJECT_FIELDS) {
                p.put(k, r.s(k));
            }
            mProjects.add(0, p);
            r.msg = "发布成功";
            return project(p, r.user);
        });

        // circle and messages
        api("v1/group/index v3/group/index", r -> map(mUsers, u -> u != r.user && u.i("status") == 1,
                u -> member(u, r.user)));
        api("v1/group/update v3/group/update", r -> row("havmessage", unreadMessages(r.user)));
        api("v1/group/disturb", r -> {
            if (userById(r.i("touid")) == null) {
                throw fail("用户不存在");
            }
            int status = r.i("status") == 1 ? 1 : 0;
            mDisturb.put(r.me() + ":" + r.i("touid"), status);
            r.msg = status == 1 ? "已开启免打扰" : "已关闭免打扰";
            return status;
        });
        api("v1/message/add", r -> {
            Row to = userById(r.i("touid"));
            if (to == null || to == r.user) {
                throw fail("收信人不存在");
            } else if (r.s("content").trim().isEmpty()) {
                throw fail("请输入留言内容");
            }
            Row m = row("id", nextId(), "uid", r.me(), "touid", to.i("id"), "content", r.s("content"), "status", 0,
                    "t", now());
            mMessages.add(m);
            r.msg = "发送成功";
            return message(m);
        });
        api("v1/message/show", r -> conversation(r.user, r.i("fromuid"), 0));
        api("v1/message/showmore", r -> conversation(r.user, r.i("fromuid"), r.i("lastid")));
        api("v1/message/tome", r -> cursor(newest(mMessages, m -> m.i("touid") == r.me()), r.i("lastid"), this::message));
        api("v1/message/del", r -> {
            Row m = find(mMessages, "id", r.i("mid"));
            if (m == null || m.i("uid") != r.me() && m.i("touid") != r.me()) {
                throw fail("留言不存在");
            }
            mMessages.remove(m);
            r.msg = "删除成功";
            return "";
        });

        // search
        api("v5/search/index", r -> {
            List<Object> ops = found(0, r);
            List<Object> infos = found(1, r);
            List<Object> reads = found(2, r);
            return row("public_opinion_count", "" + ops.size(), "public_opinion_list", top(ops, 3),
                    "information_count", "" + infos.size(), "information_list", top(infos, 3),
                    "interpretation_count", "" + reads.size(), "interpretation_list", top(reads, 3));
        });
        api("v5/search/one", r -> page(found(r.i("type"), r), r.i("page")));
    }

    // ---------------------------------------------------------------- domain helpers

    private Row addBloc(Row u, int companyId, int type) {
        Row b = row("id", nextId(), "uid", u.i("id"), "company_id", companyId, "type", type,
                "keywords", new ArrayList<Row>(), "media", new ArrayList<Integer>());
        mBlocs.add(b);
        return b;
    }

    private void addInd(Row u, int industryId, int type) {
        mInds.add(row("id", nextId(), "uid", u.i("id"), "industry_id", industryId, "type", type));
    }

    /** Industry ids from "1,2,3". */
    private List<Integer> industryIds(String text) {
        List<Integer> out = new ArrayList<>();
        for (String t : text.split("\\D+")) {
            addIndustryId(out, t);
        }
        return out;
    }

    private void addIndustryId(List<Integer> out, String t) {
        if (!t.isEmpty() && find(mSeed.industries, "id", Integer.parseInt(t)) != null && !out.contains(Integer.parseInt(t))) {
            out.add(Integer.parseInt(t));
        }
    }

    /** Opinions of one watched company (type 1: the company, its keywords, within its media) or industry (2). */
    private List<Row> watched(Row u, int type, int id) {
        if (type == 1) {
            Row b = own(mBlocs, id, u);
            List<Integer> media = b.list("media");
            return map(mSeed.opinions, o -> {
                boolean hit = o.i("company_id") == b.i("company_id");
                for (Row k : b.<Row>list("keywords")) {
                    hit |= o.s("title").contains(k.s("keyword")) || o.s("text").contains(k.s("keyword"));
                }
                return hit && (media.isEmpty() || media.contains(o.i("media_id")));
            }, o -> o);
        }
        Row i = own(mInds, id, u);
        return map(mSeed.opinions, o -> o.i("industry_id") == i.i("industry_id"), o -> o);
    }

    private Set<Integer> unreadOpinions(Row u, List<Row> ops) {
        Set<Integer> out = new HashSet<>();
        for (Row o : ops) {
            if (!mOpinionReads.contains(u.i("id") + ":" + o.i("yid"))) {
                out.add(o.i("yid"));
            }
        }
        return out;
    }

    /** Opinion rows for a list; reposts (same title) go into the first one's repeat_list. */
    private List<Object> opinionList(List<Row> ops, Row u) {
        Map<String, Row> first = new LinkedHashMap<>();
        for (Row o : ops) {
            Row f = first.get(o.s("title"));
            if (f == null) {
                first.put(o.s("title"), opinion(o, u).with("repeat_list", new ArrayList<Row>()));
            } else {
                f.<Row>list("repeat_list").add(opinion(o, u));
            }
        }
        return new ArrayList<>(first.values());
    }

    private Row homeOpinion(Row u) {
        List<Row> blocs = map(mine(mBlocs, u), b -> b.i("type") == 1, b -> b);
        if (blocs.isEmpty()) {
            return null;
        }
        Row c = company(blocs.get(0).i("company_id"));
        // the own industry of the own company first
        List<Row> inds = map(mine(mInds, u), i -> i.i("type") == 1, i -> i);
        inds.sort((a, b) -> (b.i("industry_id") == c.i("industry_id") ? 1 : 0) - (a.i("industry_id") == c.i("industry_id") ? 1 : 0));
        if (inds.isEmpty()) {
            return null;
        }
        List<Object> q = mSeed.quotes.list(c.s("stock"));
        double[] v = new double[3];
        for (int i = 0; i < q.size() && i < 3; i++) {
            v[i] = ((Number) q.get(i)).doubleValue();
        }
        Row self = row("name", c.s("blocname"), "nowPri", v[0], "nowpri", v[0], "increase", v[1], "increPer", v[2]);
        return row("stock", row("self", self, "all", mSeed.indices),
                "self_bloc", row("bloc_name", c.s("blocname"),
                        "list", top(opinionList(watched(u, 1, blocs.get(0).i("id")), u), 3)),
                "self_industry", row("industry_name", industryName(inds.get(0).i("industry_id")),
                        "list", top(opinionList(watched(u, 2, inds.get(0).i("id")), u), 3)));
    }

    private List<Object> newMembers(Row u) {
        return map(mUsers, o -> o != u && o.i("status") == 1 && o.i("id") > u.i("reg_seen"),
                o -> row("id", o.i("id"), "nickname", o.s("nickname"), "thumb", o.s("thumb"), "bloc", bloc(company(o))));
    }

    private int unreadReads(Row u) {
        return map(mSeed.reads, a -> a.i("id") > u.i("read_seen"), a -> a).size();
    }

    private int unreadMessages(Row u) {
        return map(mMessages, m -> m.i("touid") == u.i("id") && m.i("status") == 0
                && disturb(u.i("id"), m.i("uid")) == 0, m -> m).size();
    }

    private int disturb(int uid, int other) {
        return mDisturb.getOrDefault(uid + ":" + other, 0);
    }

    private Row conversation(Row u, int other, int after) {
        int me = u.i("id");
        List<Object> out = new ArrayList<>();
        for (Row m : mMessages) {
            if (m.i("id") > after && (m.i("uid") == me && m.i("touid") == other || m.i("uid") == other && m.i("touid") == me)) {
                if (m.i("touid") == me) {
                    m.put("status", 1);
                }
                out.add(message(m));
            }
        }
        return row("islast", 1, "disturb", disturb(me, other), "list", out);
    }

    private Row toggle(List<Row> marks, Req r) {
        int type = r.i("type");
        int id = r.i("art_id");
        if (target(type, id) == null) {
            throw fail("内容不存在");
        }
        Row f = mark(marks, r.me(), type, id);
        if (f != null) {
            marks.remove(f);
        } else {
            marks.add(row("id", nextId(), "uid", r.me(), "type", type, "art_id", id, "t", now()));
        }
        return favStatus(r.me(), type, id);
    }

    private Row mark(List<Row> marks, int uid, int type, int id) {
        for (Row f : marks) {
            if (f.i("uid") == uid && f.i("type") == type && f.i("art_id") == id) {
                return f;
            }
        }
        return null;
    }

    private Row favStatus(int uid, int type, int id) {
        return row("iscollect", mark(mFavs, uid, type, id) != null ? 1 : 0, "islike", mark(mLikes, uid, type, id) != null ? 1 : 0);
    }

    /** Searchable items: 0 opinions (title, summary), 1 notices and policies, 2 deep reads. */
    private List<Object> found(int type, Req r) {
        String kw = r.s("keyword").toLowerCase();
        if (type == 0) {
            return opinionList(map(mSeed.opinions, o -> has(o, kw, "title", "summary"), o -> o), r.user);
        }
        return type == 1 ? map(mSeed.infos, a -> has(a, kw, "title"), this::info) : map(mSeed.reads, a -> has(a, kw, "title"), this::read);
    }

    // ---------------------------------------------------------------- lookups

    private Row byPhone(String phone) {
        return find(mUsers, "phone", phone);
    }

    private Row userById(int id) {
        return find(mUsers, "id", id);
    }

    private Row userOf(String token) {
        return token == null ? null : find(mUsers, "token", token);
    }

    private int maxUserId() {
        return mUsers.get(mUsers.size() - 1).i("id");
    }

    private Row company(Row u) {
        return company(u.i("bloc_id"));
    }

    private Row company(int id) {
        return find(mSeed.companies, "id", id);
    }

    private String industryName(int id) {
        Row i = find(mSeed.industries, "id", id);
        return i == null ? "" : i.s("name");
    }

    private Row opinion(int yid) {
        Row o = find(mSeed.opinions, "yid", yid);
        if (o == null) {
            throw fail("舆情不存在");
        }
        return o;
    }

    private Row project(int id) {
        Row p = find(mProjects, "id", id);
        if (p == null) {
            throw fail("项目不存在");
        }
        return p;
    }

    private Row target(int type, int id) {
        if (type < 1 || type > 4) {
            return null;
        }
        List<Row> l = Arrays.asList(mSeed.opinions, mSeed.reads, mSeed.infos, mSeed.life).get(type - 1);
        return find(l, type == 1 ? "yid" : "id", id);
    }

    private Row article(int id) {
        Row a = target(2, id);
        return a != null ? read(a) : target(4, id) != null ? life(target(4, id)) : null;
    }

    /** A row of the caller's own (or a 监测对象不存在 failure). */
    private static Row own(List<Row> l, int id, Row u) {
        Row r = find(l, "id", id);
        if (r == null || r.i("uid") != u.i("id")) {
            throw fail("监测对象不存在");
        }
        return r;
    }

    private static List<Row> mine(List<Row> l, Row u) {
        return u == null ? new ArrayList<>() : map(l, r -> r.i("uid") == u.i("id"), r -> r);
    }

    // ---------------------------------------------------------------- JSON shapes

    private Row user(Row u) {
        Row c = company(u);
        return row("id", u.i("id"), "token", u.get("token"), "phone", u.s("phone"), "nickname", u.s("nickname"),
                "thumb", u.s("thumb"), "business_card", u.s("business_card"), "email", u.s("email"),
                "address", u.s("address"), "blocname", c.s("blocname"), "stock", c.s("stock"), "b_id", c.i("id"),
                "bloc", bloc(c), "groupstatus", u.i("status"), "type_id", 1, "gid", 0, "device", 1,
                "created_at", time(u), "updated_at", time(u));
    }

    private Row brief(Row u) {
        return u == null ? row("id", 0, "nickname", "", "thumb", "") : row("id", u.i("id"), "nickname", u.s("nickname"), "thumb", u.s("thumb"));
    }

    private Row member(Row o, Row me) {
        Row c = company(o);
        int unread = map(mMessages, m -> m.i("uid") == o.i("id") && m.i("touid") == me.i("id") && m.i("status") == 0, m -> m).size();
        return row("id", o.i("id"), "nickname", o.s("nickname"), "thumb", o.s("thumb"), "phone", o.s("phone"),
                "email", o.s("email"), "fax", o.s("fax"), "zipcode", o.s("zipcode"), "address", o.s("address"),
                "blocname", c.s("blocname"), "stock", c.s("stock"), "b_id", c.i("id"), "type_id", 1, "groupstatus", 1,
                "staffflag", o.i("staffflag"), "msg_count", unread, "disturb", disturb(me.i("id"), o.i("id")),
                "updated_at", time(o), "bloc", bloc(c));
    }

    private Row bloc(Row c) {
        return row("id", c.i("id"), "bloc_id", c.i("id"), "blocname", c.s("blocname"), "company_name", c.s("company_name"),
                "stock", c.s("stock"), "industry_id", c.i("industry_id"), "industry_name", industryName(c.i("industry_id")),
                "address", c.s("address"));
    }

    private Row banner(Row b) {
        int type = b.i("ro_type");
        int id = type == 2 || type == 4 ? b.i("ref") : b.i("id");
        return row("id", id, "title", b.s("title"), "thumb", b.s("thumb"), "ro_type", type,
                "url", type == 2 || type == 4 ? url(type, id) : HOST + "/page/banner/" + id);
    }

    private Row opinion(Row o, Row u) {
        int yid = o.i("yid");
        return row("yid", yid, "mid", o.i("media_id"), "title", o.s("title"), "summary", o.s("summary"),
                "from", o.s("from"), "created_at", time(o), "times", time(o), "iszd", o.i("iszd"),
                "url", HOST + "/page/news/" + yid, "content_url", url(1, yid),
                "is_read", u != null && mOpinionReads.contains(u.i("id") + ":" + yid) ? 1 : 0);
    }

    private Row read(Row a) {
        int id = a.i("id");
        return row("id", id, "title", a.s("title"), "thumb", a.s("thumb"), "url", url(2, id), "hits", "" + a.i("hits"),
                "like_nums", "" + count(mLikes, 2, id), "collect_nums", "" + count(mFavs, 2, id),
                "reprinted_nums", "" + mShares.getOrDefault("2:" + id, 0), "created_at", time(a), "stick_top_status", 0);
    }

    private Row life(Row a) {
        return row("id", a.i("id"), "title", a.s("title"), "thumb", a.s("thumb"), "url", url(4, a.i("id")),
                "hits", a.i("hits"), "created_at", time(a), "ro_type", 0);
    }

    private Row info(Row a) {
        return row("id", a.i("id"), "title", a.s("title"), "url", url(3, a.i("id")), "tags", a.s("tags"),
                "blocname", a.s("blocname"), "trade", a.s("trade"), "created_at", time(a));
    }

    private Row project(Row p, Row u) {
        Row out = new Row();
        for (String k : PROJECT_FIELDS) {
            out.put(k, p.s(k));
        }
        String key = u.i("id") + ":" + p.i("id");
        return out.with("id", p.i("id"), "uid", p.i("uid"), "status", p.i("status"), "url", HOST + "/page/project/" + p.i("id"),
                "created_at", time(p), "updated_at", time(p), "follow", mFollows.contains(key) ? 1 : 0,
                "is_read", mProjectReads.contains(key) ? 1 : 0);
    }

    private Row comment(Row c) {
        return row("id", c.i("id"), "interpretation_id", c.i("interpretation_id"), "uid", c.i("uid"), "touid", c.i("touid"),
                "content", c.s("content"), "status", 1, "created_at", time(c), "updated_at", time(c),
                "user", brief(userById(c.i("uid"))));
    }

    private Row message(Row m) {
        Row from = userById(m.i("uid"));
        return row("id", m.i("id"), "uid", m.i("uid"), "touid", m.i("touid"), "content", m.s("content"),
                "status", m.i("status"), "created_at", time(m), "updated_at", time(m), "thumb", brief(from).s("thumb"),
                "user", brief(from));
    }

    private Row fav(Row f) {
        int type = f.i("type");
        Row t = target(type, f.i("art_id"));
        return row("id", f.i("id"), "uid", f.i("uid"), "type", type, "art_id", f.i("art_id"), "title", t.s("title"),
                "url", url(type, f.i("art_id")), "typename", TYPENAMES[type], "status", 1,
                "created_at", time(f), "updated_at", time(f));
    }

    private static int count(List<Row> marks, int type, int id) {
        return map(marks, f -> f.i("type") == type && f.i("art_id") == id, f -> f).size();
    }

    // ---------------------------------------------------------------- lists

    private static Row list(List<?> items, int islast) {
        return row("islast", islast, "disturb", 0, "list", items);
    }

    /** 0-based page of 10. */
    private static Row page(List<?> all, int page) {
        int from = Math.min(Math.max(page, 0) * 10, all.size());
        int to = Math.min(from + 10, all.size());
        return list(new ArrayList<>(all.subList(from, to)), to >= all.size() ? 1 : 0);
    }

    /** Up to 10 rows after the lastid cursor (0 = first page) of a list sorted by id, newest first. */
    private static Row cursor(List<Row> newestFirst, int lastid, Function<Row, Object> f) {
        List<Row> rest = map(newestFirst, r -> lastid == 0 || r.i("id") < lastid, r -> r);
        return list(map(rest.subList(0, Math.min(10, rest.size())), r -> true, f), rest.size() <= 10 ? 1 : 0);
    }

    private static <T> List<T> map(List<Row> l, Predicate<Row> p, Function<Row, T> f) {
        List<T> out = new ArrayList<>();
        for (Row r : l) {
            if (p.test(r)) {
                out.add(f.apply(r));
            }
        }
        return out;
    }

    private static List<Row> newest(List<Row> l, Predicate<Row> p) {
        List<Row> out = map(l, p, r -> r);
        Collections.reverse(out);
        return out;
    }

    private List<Row> ascending(List<Row> newestFirst) {
        List<Row> out = new ArrayList<>(newestFirst);
        Collections.reverse(out);
        for (Row r : out) {
            r.put("id", nextId());
        }
        return out;
    }

    private static <T> List<T> top(List<T> l, int n) {
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }

    // ---------------------------------------------------------------- small helpers

    private int nextId() {
        return ++mNextId;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String time(Row r) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(r.l("t")));
    }

    private static long day(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            throw fail("日期格式错误");
        }
    }

    static String img(String name) {
        return HOST + "/img/" + name + ".png";
    }

    private static String url(int type, int id) {
        return HOST + "/page/" + KINDS[type] + "/" + id;
    }

    private String apkUrl() {
        return HOST + "/download/dmb-" + mLatest.s("versionName") + ".apk";
    }

    /** The package the update points at: a small file standing for that version's APK. */
    private byte[] apk() {
        return ("DMB APK " + mLatest.s("versionName") + " (" + mLatest.i("versionCode") + ")").getBytes(UTF_8);
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0,
                    i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** Names of a comma list, without blanks and "全部" (any). */
    private static Set<String> names(String csv) {
        Set<String> s = new LinkedHashSet<>();
        for (String n : csv.split("[,，]")) {
            if (!n.trim().isEmpty() && !n.trim().equals("全部")) {
                s.add(n.trim());
            }
        }
        return s;
    }

    private static boolean has(Row r, String kw, String... keys) {
        for (String k : keys) {
            if (r.s(k).toLowerCase().contains(kw)) {
                return true;
            }
        }
        return false;
    }

    private static Row find(List<Row> l, String k, Object v) {
        for (Row r : l) {
            Object x = r.get(k);
            if (x instanceof Number && v instanceof Number ? ((Number) x).longValue() == ((Number) v).longValue() : v.equals(x)) {
                return r;
            }
        }
        return null;
    }

    private static int num(Object o) {
        return ((Number) o).intValue();
    }

    private static List<Map<String, Object>> copy(List<Row> l) {
        return map(l, r -> true, LinkedHashMap::new);
    }

    static Row row(Object... kv) {
        return new Row().with(kv);
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    // ---------------------------------------------------------------- HTTP

    private void pub(String keys, H h) {
        api(keys, h);
        mPublic.addAll(Arrays.asList(keys.split(" ")));
    }

    private void api(String keys, H h) {
        for (String k : keys.split(" ")) {
            mRoutes.put(k, h);
        }
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            Map<String, String> f = form(x.getRequestURI().getRawQuery());
            f.putAll(form(new String(x.getRequestBody().readAllBytes(), UTF_8)));
            String json = null;
            synchronized (this) {
                if (path.startsWith("/api/") && x.getRequestMethod().equals("POST")) {
                    json = call(path.substring(5), f, x.getRequestHeaders().getFirst("Client-Version"));
                } else if (path.startsWith("/stub/")) {
                    Object o = operator(path.substring(6), f);
                    json = o == null ? null : mGson.toJson(o);
                } else {
                    get(x, path);
                    return;
                }
            }
            if (json == null) {
                send(x, 404, "text/plain", "not found".getBytes(UTF_8));
            } else {
                send(x, 200, "application/json;charset=utf-8", json.getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private String call(String key, Map<String, String> f, String version) {
        H h = mRoutes.get(key);
        if (h == null) {
            return null;
        } else if (mFailing.remove(key)) {
            throw new IllegalStateException("failure asked for " + key);
        }
        Req r = new Req(f, version);
        Row out;
        try {
            mLastToken = f.getOrDefault("token", "");
            r.user = userOf(f.get("token"));
            if (r.user == null && !mPublic.contains(key)) {
                throw new Fail(2, "请重新登录");
            }
            Object result = h.on(r);
            out = row("code", 1, "msg", r.msg, "result", result);
        } catch (Fail e) {
            out = row("code", e.code, "msg", e.getMessage());
        }
        return mGson.toJson(out);
    }

    private Object operator(String op, Map<String, String> q) {
        switch (op) {
            case "review":
                return review(q.getOrDefault("phone", ""), "1".equals(q.get("pass")) ? 1 : 2) ? account(q.get("phone")) : null;
            case "version":
                setLatestVersion(q.getOrDefault("name", ""), Integer.parseInt(q.getOrDefault("code", "0")));
                return mLatest;
            case "reset":
                reset();
                return state();
            default:
                return null;
        }
    }

    /** Web pages, generated images, uploads and the update package. */
    @SuppressWarnings("unchecked")
    private void get(HttpExchange x, String path) throws IOException {
        String[] p = path.split("/");
        if (path.endsWith("/common/pact") || path.endsWith("/common/state")) {
            Row pg = new Row((Map<String, Object>) mSeed.pages.get(path.endsWith("pact") ? "pact" : "state"));
            html(x, pg.s("title"), "", "", pg.s("text"), "");
        } else if (p.length == 3 && p[1].equals("img") && path.endsWith(".png")) {
            send(x, 200, "image/png", png(p[2]));
        } else if (p.length == 3 && p[1].equals("uploads") && mUploads.containsKey(p[2])) {
            String ext = p[2].substring(p[2].lastIndexOf('.') + 1);
            send(x, 200, "image/" + (ext.equals("jpg") ? "jpeg" : ext), mUploads.get(p[2]));
        } else if (path.equals(apkUrl().substring(HOST.length()))) {
            send(x, 200, "application/vnd.android.package-archive", apk());
        } else if (!(p.length == 4 && p[1].equals("page") && p[3].matches("\\d+") && page(x, p[2], Integer.parseInt(p[3])))) {
            send(x, 404, "text/plain", "not found".getBytes(UTF_8));
        }
    }

    private boolean page(HttpExchange x, String kind, int id) throws IOException {
        Row a;
        switch (kind) {
            case "read":
            case "life":
                a = target(kind.equals("read") ? 2 : 4, id);
                if (a == null) {
                    return false;
                }
                a.put("hits", a.i("hits") + 1);
                int n = map(mComments, c -> c.i("interpretation_id") == id, c -> c).size();
                html(x, a.s("title"), time(a) + " · 阅读 " + a.i("hits"), a.s("thumb"), a.s("text"),
                        "<p><a href=\"javascript:window.dmb.showmore()\">查看评论（" + n + "）</a></p>");
                return true;
            case "opinion":
            case "news":
                a = find(mSeed.opinions, "yid", id);
                if (a != null) {
                    boolean content = kind.equals("opinion");
                    html(x, a.s("title"), a.s("from") + " · " + time(a), content ? img("opinion" + id) : "", a.s("text"),
                            content ? "<p><a href=\"" + HOST + "/page/news/" + id + "\">查看原文</a></p>" : "");
                }
                return a != null;
            case "info":
                a = target(3, id);
                if (a != null) {
                    html(x, a.s("title"), a.s("blocname") + " · " + time(a), "", a.s("text"), "");
                }
                return a != null;
            case "banner":
                a = find(mSeed.banners, "id", id);
                if (a != null) {
                    html(x, a.s("title"), "", a.s("thumb"), a.s("text"), "");
                }
                return a != null;
            case "project":
                a = find(mProjects, "id", id);
                if (a != null) {
                    html(x, a.s("projectname"), a.s("company") + " · " + a.s("area") + " · " + a.s("trade"), "",
                            a.s("describe") + "\n" + a.s("company_describe") + "\n联系人：" + a.s("person") + " " + a.s("phone"), "");
                }
                return a != null;
            default:
                return false;
        }
    }

    private void html(HttpExchange x, String title, String meta, String img, String text, String tail) throws IOException {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>")
                .append(esc(title)).append("</title></head><body><h2>").append(esc(title)).append("</h2>");
        if (!meta.isEmpty()) {
            b.append("<p style=\"color:#888\">").append(esc(meta)).append("</p>");
        }
        if (!img.isEmpty()) {
            b.append("<p><img src=\"").append(img).append("\" style=\"width:100%\" onclick=\"window.dmb.showimage('")
                    .append(img).append("')\"></p>");
        }
        for (String para : text.split("\n")) {
            b.append("<p>").append(esc(para)).append("</p>");
        }
        send(x, 200, "text/html;charset=utf-8", b.append(tail).append("</body></html>").toString().getBytes(UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 64×64 PNG in one colour taken from the image name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        for (int i = 0; i < 64 * 64; i++) {
            im.setRGB(i % 64, i / 64, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return m;
    }

    // ---------------------------------------------------------------- types

    interface H {
        Object on(Req r);
    }

    /** One API call: its form fields, Client-Version, the caller (null on a public call without token). */
    static class Req {
        final Map<String, String> f;
        final String version;
        Row user;
        String msg = "成功";

        Req(Map<String, String> f, String version) {
            this.f = f;
            this.version = version;
        }

        String s(String k) {
            return f.getOrDefault(k, "");
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int me() {
            return user.i("id");
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** A record of the state, and a JSON object of an answer. */
    static class Row extends LinkedHashMap<String, Object> {
        Row() {
        }

        Row(Map<String, Object> m) {
            super(m);
        }

        Row with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) {
                put((String) kv[i], kv[i + 1]);
            }
            return this;
        }

        int i(String k) {
            Object v = get(k);
            return v instanceof Number ? ((Number) v).intValue() : v == null || v.toString().isEmpty() ? 0 : Integer.parseInt(v.toString());
        }

        long l(String k) {
            return ((Number) get(k)).longValue();
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : v.toString();
        }

        @SuppressWarnings("unchecked")
        <T> List<T> list(String k) {
            Object v = get(k);
            return v == null ? new ArrayList<>() : (List<T>) v;
        }
    }

    static class Seed {
        Row latest;
        Row pages;
        Row ad;
        Row types;
        Row quotes;
        List<Row> industries;
        List<Row> companies;
        List<Row> indices;
        List<Row> media;
        List<Row> opinions;
        List<Row> reads;
        List<Row> life;
        List<Row> infos;
        List<Row> banners;
        List<Row> projects;
        List<Row> users;
        List<Row> comments;
        List<Row> messages;
    }
}
