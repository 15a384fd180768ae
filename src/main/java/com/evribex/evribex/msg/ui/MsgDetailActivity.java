/*
 * Shows the message thread with one user: it loads the full list, then polls for newer messages
 * every three seconds, and lets the user send a message or toggle a do-not-disturb flag. The uid
 * from the intent builds one MsgRequest that both the full load and the poll share. The poll reads
 * that request's lastid, which follows the id of the last message in the adapter. Each successful
 * full load, from refresh, retry or any other call, disposes the running poll and starts a new
 * one, and onDestroy releases it.
 */
package com.evribex.evribex.msg.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.data.MessageEntity;
import com.evribex.evribex.event.GroupEvent;
import com.evribex.evribex.msg.adapter.MsgDetailAdapter;
import com.evribex.evribex.network.api.ApiResponse;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.MsgRequest;
import com.evribex.evribex.utils.DebugLog;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.gturedi.views.StatefulLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MsgDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_right_iv)
    ImageView mTitleRightIv;
    @BindView(R.id.title_left_iv)
    ImageView mTitleLeftIv;
    @BindView(R.id.block_iv)
    ImageView mBlockIv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.msgEdt)
    EditText mMsgEdt;
    @BindView(R.id.send_iv)
    ImageView mSendIv;
    @BindView(R.id.stateLayout)
    StatefulLayout mStateLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    private MsgDetailAdapter mAdapter;
    private int mUid;
    private MsgRequest mRequest;
    private int mBlockStatus;
    private Disposable mDisposable;
    private boolean isSending = false;

    /**
     * Stores fromuid under the same "uid" key that initData reads back.
     */
    public static void startActivity(Context context, int fromuid) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("uid", fromuid);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_msg_my;
    }

    @Override
    protected void initData() {
        // Without the extra, mUid defaults to 0 and the request is built for uid 0.
        mUid = getIntent().getIntExtra("uid", 0);
        // One request object lives for the activity: the full load and the poll both use it, and
        // the poll rewrites its lastid.
        mRequest = new MsgRequest(mUid);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("我的留言");
        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.drawable.icon_infor);
        mAdapter = new MsgDetailAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh goes through onRefresh, which reruns the full load.
        mSwipeLayout.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        mStateLayout.showLoading();
        mNetManager.getMsgDetail(mRequest, new OnResultCallBack<ListEntity<MessageEntity>>() {
            @Override
            public void onSuccess(ListEntity<MessageEntity> result) {
                mStateLayout.showContent();
                mSwipeLayout.setRefreshing(false);
                // setNewData replaces the list, so the next lastid comes from the last of these
                // messages and not from messages polled earlier.
                mAdapter.setNewData(result.list);
                scrollToLast();
                // Kept so the block toggle knows the current value; the pressed state of mBlockIv
                // is its only on-screen sign.
                mBlockStatus = result.disturb;
                if (result.isDisturb()) {
                    mBlockIv.setPressed(true);
                } else {
                    mBlockIv.setPressed(false);
                }
                // Restarts polling from the newest loaded message; getMoreMsg disposes any poll
                // already running.
                getMoreMsg();
            }

            @Override
            public void onException() {
                // Retry from the error view runs the full load again; a failed load leaves any
                // poll that was already running untouched.
                mSwipeLayout.setRefreshing(false);
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    // Polls every 3 seconds for messages newer than the last one shown
    private void getMoreMsg() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Set before subscribing: if the adapter holds ids 5, 7, 9, the first poll sends lastid 9.
        mRequest.lastid = getLastId();
        // The first tick fires three seconds after subscribing, then every three seconds; flatMap
        // starts one request per tick without waiting for earlier ones, so replies can overlap.
        Observable.interval(3, 3, TimeUnit.SECONDS).flatMap(new Function<Long, Observable<ApiResponse<ListEntity<MessageEntity>>>>() {
            @Override
            public Observable<ApiResponse<ListEntity<MessageEntity>>> apply(@NonNull Long aLong) throws Exception {
                // getFieldMap runs on every tick, so it picks up the lastid that onNext advanced.
                return mNetManager.getApiService().getMoreMsg(mRequest.getFieldMap(mRequest));
            }
        }).map(new Function<ApiResponse<ListEntity<MessageEntity>>, List<MessageEntity>>() {
            @Override
            public List<MessageEntity> apply(@NonNull ApiResponse<ListEntity<MessageEntity>> response) throws Exception {
                if (response != null && response.isSuccess() && response.result != null && response.result.list != null) {
                    return response.result.list;
                }
                // RxJava does not accept null values, so a failed poll yields an empty list
                return Collections.emptyList();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<MessageEntity>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                // Stored so the next getMoreMsg call or onDestroy can stop this interval; a
                // resubscribe from onError overwrites it with the new one.
                mDisposable = disposable;
            }

            @Override
            public void onNext(@NonNull List<MessageEntity> msg) {
                DebugLog.i("onNext");
                // Empty lists, including those from failed polls, leave the adapter and lastid
                // unchanged.
                if (!ListUtils.isEmpty(msg)) {
                    mAdapter.addData(msg);
                    // Moves lastid to the newest appended message so the next tick fetches only
                    // later ones.
                    mRequest.lastid = getLastId();
                    scrollToLast();
                }

            }

            @Override
            public void onError(@NonNull Throwable t) {
                DebugLog.i("onError:" + t.toString());
                // A broken poll ends the interval: polling starts again from the last message shown
                getMoreMsg();

            }

            @Override
            public void onComplete() {
                DebugLog.i("onComplete");
            }
        });
    }

    private void scrollToLast() {
        // Waits 100 ms and reads the adapter size only when the runnable runs, so messages added
        // just before the call are included; an empty list is not scrolled.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int size = mAdapter.getData().size();
                if (size > 0) {
                    mRecyclerView.scrollToPosition(size - 1);
                }
            }
        }, 100);
    }

    /**
     * Returns the id of the last adapter item, or 0 when the list is empty or that item is null.
     */
    private int getLastId() {
        List<MessageEntity> data = mAdapter.getData();
        if (!ListUtils.isEmpty(data)) {
            MessageEntity entity = data.get(data.size() - 1);
            if (entity != null) {
                return entity.id;
            }
        }
        return 0;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @OnClick({R.id.block_iv, R.id.send_iv, R.id.title_right_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.block_iv:
                // Flips the value before the request; any value other than 1 becomes 1.
                if (mBlockStatus == 1) {
                    mBlockStatus = 0;
                } else {
                    mBlockStatus = 1;
                }
                mNetManager.setDisturbStatus(mUid, mBlockStatus, new OnResultCallBack<Integer>() {
                    @Override
                    public void onSuccess(Integer status) {
                        // The icon follows the status the server returns, not mBlockStatus, and
                        // the posted GroupEvent carries that same status.
                        if (status == 1) {
                            mBlockIv.setPressed(true);
                        } else {
                            mBlockIv.setPressed(false);
                        }
                        EventBus.getDefault().post(new GroupEvent(mUid, status));
                    }

                    @Override
                    public void onException() {
                        // The server kept the old status
                        mBlockStatus = mBlockStatus == 1 ? 0 : 1;
                    }
                });
                break;
            case R.id.send_iv:
                String content = mMsgEdt.getText().toString();
                // A tap while isSending is still true takes this branch too, so nothing is sent.
                if (TextUtils.isEmpty(content) || isSending) {
                    ToastUtils.showToast("内容不能为空!");
                } else {
                    // Cleared in both callbacks, so only one send is in flight at a time.
                    isSending = true;
                    mNetManager.addMessage(mUid, content, new OnResultCallBack<MessageEntity>() {
                        @Override
                        public void onSuccess(MessageEntity result) {
                            KeyboardUtils.hideSoftInput(mMsgEdt);
                            // The input is cleared only on success, so after a failed send the
                            // text stays for another try.
                            mMsgEdt.setText("");
                            ToastUtils.showToast("留言成功!");
                            scrollToLast();
                            isSending = false;
                        }

                        @Override
                        public void onException() {
                            isSending = false;
                        }
                    });
                }
                break;
            case R.id.title_right_iv:
                // The right title icon closes the screen.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the interval, so no polls or adapter updates run after the activity is
        // destroyed.
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
