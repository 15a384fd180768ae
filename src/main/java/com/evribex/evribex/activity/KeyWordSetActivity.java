/*
 * Lets the user edit the keywords stored for one id, up to five. loadData fetches the current
 * keywords, builds the tag adapter and records their count. Tapping a tag removes it, and the add
 * button appends the typed text. Submit joins all tags with commas and sends them. Leaving with a
 * different tag count asks for confirmation first.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.adapter.KeyWordTagAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.KeyWordEntity;
import com.evribex.evribex.data.ObjectResponse;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.StringUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.view.ConfirmDialog;
import com.evribex.evribex.view.flowlayout.FlowLayout;
import com.evribex.evribex.view.flowlayout.TagFlowLayout;
import com.gturedi.views.StatefulLayout;

import java.util.List;

public class KeyWordSetActivity extends BaseActivity {
    @BindView(R.id.words_flow)
    TagFlowLayout mWordsFlow;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    @BindView(R.id.add_count_tv)
    TextView mAddCountTv;
    @BindView(R.id.submit_bt)
    Button mSubmitBt;
    @BindView(R.id.keyword_et)
    EditText mKeywordEt;
    @BindView(R.id.add_keyword_bt)
    Button mAddKeywordBt;

    /**
     * Created only when the list loads; its mTagDatas list is changed in place by the add button
     * and by tag clicks.
     */
    private KeyWordTagAdapter mAdapter;
    /**
     * Remaining slots shown to the user, 5 minus the tag count; e.g. 3 loaded tags give 2.
     */
    private int count;
    /**
     * Id from the intent extra "id", 0 if absent, sent with both the load request and the submit
     * request.
     */
    private int mBlocId;
    /**
     * Tag count right after loading, compared on back press to tell whether tags were added or
     * removed.
     */
    private int keyNum;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_keyword_set;
    }

    @Override
    protected void initData() {
        mBlocId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("舆情关键词设置");
        // The submit button is made visible here so the edited keyword list can be sent.
        mSubmitBt.setVisibility(View.VISIBLE);

        mWordsFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag is looked up by position in the adapter's list and removed through the
                // adapter.
                KeyWordEntity keyWordEntity = mAdapter.mTagDatas.get(position);
                mAdapter.remove(keyWordEntity);
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        mStateLayout.showLoading();
        // Each call shows the loading view and asks for the keywords of mBlocId; a null list
        // leaves the content view shown with no adapter set.
        mNetManager.getKeyWordList(mBlocId, new OnResultCallBack<List<KeyWordEntity>>() {
            @Override
            public void onSuccess(List<KeyWordEntity> t) {
                mStateLayout.showContent();

                if (t != null) {
                    mAdapter = new KeyWordTagAdapter(KeyWordSetActivity.this, t);
                    mWordsFlow.setAdapter(mAdapter);
                    // keyNum and the count label are both taken from this fresh adapter.
                    keyNum = mAdapter.getCount();
                    setKeywordCount();
                }
            }

            @Override
            public void onException() {
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry runs the whole load again, including the loading view.
                        loadData();
                    }
                });
            }
        });

    }

    private void setKeywordCount() {
        count = 5 - mAdapter.getCount();
        // The count goes into the add_keyword string resource, which is parsed as HTML before
        // display.
        mAddCountTv.setText(Html.fromHtml(getString(R.string.add_keyword, count)));
    }

    @OnClick({R.id.add_keyword_bt, R.id.submit_bt, R.id.title_left_iv})
    public void onClick(View v) {
        // Read on every click, though only the add branch uses it.
        String keywrod = mKeywordEt.getText().toString();
        switch (v.getId()) {
            case R.id.add_keyword_bt:
                // With five tags already, nothing is added whatever was typed; below that, only
                // empty text is refused, so text made of spaces is accepted.
                if (mAdapter.getCount() >= 5)
                    ToastUtils.showToast("最多只能设置5个关键字!");
                else if (!TextUtils.isEmpty(keywrod)) {
                    mAdapter.mTagDatas.add(new KeyWordEntity(keywrod));
                    mKeywordEt.setText("");
                    // The list was changed directly, so the flow layout redraws only after this
                    // notification.
                    mAdapter.notifyDataChanged();
                } else
                    ToastUtils.showToast("关键字不能为空!");
                break;
            case R.id.submit_bt:
                setKeyWords();
                break;
            case R.id.title_left_iv:
                // mAdapter stays null until the first load succeeds, so before then back finishes
                // at once.
                if (mAdapter != null && mAdapter.getCount() != keyNum) {
                    final ConfirmDialog exitDialog = new ConfirmDialog(mContext);
                    exitDialog.setRightClick(new ConfirmDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
                    exitDialog.show();
                } else
                    finish();
                break;
        }
    }

    private void setKeyWords() {
        // Tags are copied into an array in adapter order and joined, e.g. "a" and "b" give "a,b".
        String[] keywords = new String[mAdapter.getCount()];
        for (int i = 0; i < mAdapter.getCount(); i++) {
            keywords[i] = mAdapter.mTagDatas.get(i).keyword;
        }
        String keyWords = StringUtils.join(keywords, ",");
        // With no tags the joined string is empty, so the screen closes without sending a request.
        if (!TextUtils.isEmpty(keyWords)) {
            showLoading();
            mNetManager.addKeyword(mBlocId, keyWords, new OnResultCallBack<ObjectResponse>() {
                @Override
                public void onSuccess(ObjectResponse t) {
                    hideLoading();
                    finish();
                    ToastUtils.showToast("设置成功!");
                }

                @Override
                public void onException() {
                    // On failure the screen stays open with its tags intact, so submit can be
                    // tried again.
                    hideLoading();
                }
            });
        } else
            finish();
    }
}
