/*
 * Shows the monitoring settings for the id taken from the Constant.ID extra: the watched media and
 * the keywords, each in a grid. A StatefulLayout shows loading, content or an error with a retry.
 * The two lists load one after the other, and the two buttons open the screens that edit them;
 * reloading on every onStart picks up those edits on return.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.adapter.KeyWordAdapter;
import com.evribex.evribex.adapter.MediaAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.KeyWordEntity;
import com.evribex.evribex.data.MediaEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.view.NoScrollGridView;
import com.gturedi.views.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

public class MediaMainActivity extends BaseActivity {

    @BindView(R.id.media_gv)
    NoScrollGridView mMediaGv;
    @BindView(R.id.keyword_gv)
    NoScrollGridView mKeywordGv;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;

    private List<MediaEntity> mMediaList = new ArrayList<>();
    private int mId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_opinion_set_2;
    }

    @Override
    protected void initData() {
        mId = getIntent().getIntExtra(Constant.ID, 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("监控设置");
    }

    @Override
    protected void loadData() {
        mStateLayout.showLoading();
        // The watched media of the company, then its keywords; the content shows once both are in.
        mNetManager.getMediaList(mId, new OnResultCallBack<List<MediaEntity>>() {
            @Override
            public void onSuccess(List<MediaEntity> list) {
                // Keeps only entries whose isWatched() is true; clearing first stops a reload from
                // adding the same entries twice.
                mMediaList.clear();
                for (MediaEntity entity : list) {
                    if (entity.isWatched()) {
                        mMediaList.add(entity);
                    }
                }
                mMediaGv.setAdapter(new MediaAdapter(mContext, mMediaList));
                // The keyword request starts only after the media request succeeds, so a media
                // failure shows the error without asking for keywords.
                mNetManager.getKeyWordList(mId, new OnResultCallBack<List<KeyWordEntity>>() {
                    @Override
                    public void onSuccess(List<KeyWordEntity> words) {
                        mKeywordGv.setAdapter(new KeyWordAdapter(mContext, words));
                        mStateLayout.showContent();
                    }

                    @Override
                    public void onException() {
                        showError();
                    }
                });
            }

            @Override
            public void onException() {
                showError();
            }
        });
    }

    /**
     * The error view's retry reruns the whole loadData, starting again with the media request.
     */
    private void showError() {
        mStateLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the screen becomes visible, so changes made in AddMediaActivity or
        // KeyWordSetActivity show on return.
        loadData();
    }

    @OnClick({R.id.media_set_tv, R.id.keyword_set_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.media_set_tv:
                // Passes the same id on, so the editor screen works on the same settings.
                startActivity(AddMediaActivity.class, mId);
                break;

            case R.id.keyword_set_tv:
                startActivity(KeyWordSetActivity.class, mId);
                break;
        }
    }
}
