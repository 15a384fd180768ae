/*
 * Checks the app's NetManager against the test server by taking one account through every step. A
 * code request, registration, approval and login come first, then a comment and a favourite on a
 * read. call() turns each callback request into a plain return value, so the steps run in order.
 * Each step uses what the one before produced: the server's SMS code, the approved account, and
 * the id of the first read.
 */
package com.evribex.evribex;

import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.CodeEntity;
import com.evribex.evribex.data.CommentEntity;
import com.evribex.evribex.data.DeepReadResponse;
import com.evribex.evribex.data.FavEntity;
import com.evribex.evribex.data.FavLikeStatus;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.data.ReadEntity;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.manager.NetManager;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.RegisterRequest;
import com.evribex.evribex.utils.UserUtils;

import org.junit.Test;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The backend stand-in answers the app's own NetManager from its state. */
public class BackendTest extends AppTest {

    /**
     * The shared NetManager instance, used the same way the app's screens use it.
     */
    private final NetManager mNet = NetManager.getInstance();

    /** Makes one call and waits for its answer; a failure ends the test with its code and message. */
    private static <T> T call(Consumer<OnResultCallBack<T>> request) {
        // A one-slot array, because the anonymous callback can only write through a final local.
        // Null means no answer yet; the slot holds either the data or an AssertionError.
        Object[] answer = new Object[1];
        request.accept(new OnResultCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                answer[0] = data;
            }

            @Override
            public void onError(int code, String errorMsg) {
                // The error is stored rather than thrown here, so call() rethrows it on the test's
                // own thread, where JUnit reports it with the server's code and message.
                answer[0] = new AssertionError(code + " " + errorMsg);
            }

            // Nothing is stored here, and onSuccess with null data stores nothing either. In both
            // cases the slot stays null and the wait below does not end on them.
            @Override
            public void onException() {
            }
        });
        // Blocks until either callback has filled the slot, so every later line sees a finished
        // answer.
        waitUntil("answer", () -> answer[0] != null);
        if (answer[0] instanceof AssertionError) {
            throw (AssertionError) answer[0];
        }
        // Only a T or the AssertionError handled above can be in the slot, so this unchecked cast
        // holds.
        @SuppressWarnings("unchecked") T t = (T) answer[0];
        return t;
    }

    @Test
    public void registersLogsInCommentsAndFavourites() {
        String phone = "13700000009";
        CodeEntity code = call(cb -> mNet.sendRegisterCode(phone, cb));
        // The response carries no code. The registration below reads it from the server with
        // smsCode, as a user would read the SMS.
        assertNull(code.code);

        RegisterRequest register = new RegisterRequest(phone, "周敏");
        register.password = "abc123";
        register.code = server.smsCode(phone);
        register.blocname = "华信银行";
        register.bloc_id = 1;
        register.industry_ids = "1,2";
        register.business_card = "http://www.app-server.example/img/card.png";
        UserEntity registered = call(cb -> mNet.register(register, cb));
        assertEquals(phone, registered.phone);
        // Login below needs an approved account, so approval must come first.
        assertTrue(server.approve(phone));

        UserEntity user = call(cb -> mNet.login(phone, "abc123", cb));
        assertEquals("周敏", user.nickname);
        // Saved before the comment and favourite calls, which run for the logged-in user.
        UserUtils.saveUser(user);

        DeepReadResponse reads = call(cb -> mNet.getReadList(0, cb));
        // Page 0 must hold at least one read, or get(0) throws before anything is commented.
        ReadEntity read = reads.list.get(0);
        CommentEntity comment = call(cb -> mNet.addComment(read.id, 0, "写得透彻", cb));
        ListEntity<CommentEntity> comments = call(cb -> mNet.getCommentList(read.id, 0, cb));
        // Matched by id and text rather than position, so other comments in the list do not
        // matter.
        assertTrue(comments.list.stream().anyMatch(c -> c.id == comment.id && "写得透彻".equals(c.content)));

        FavLikeStatus status = call(cb -> mNet.addFav(read.id, Constant.TYPE_READ, cb));
        assertTrue(status.isCoollect());
        ListEntity<FavEntity> favs = call(cb -> mNet.getMyFav(0, cb));
        // Exactly one favourite, because the phone is registered fresh in this test and favourites
        // only the one read.
        assertEquals(1, favs.list.size());
        assertEquals(read.id, favs.list.get(0).art_id);
        assertEquals(read.title, favs.list.get(0).title);
    }
}
