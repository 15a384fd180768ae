/*
 * Searches by keyword and shows the results in three sections, with a saved keyword history and a
 * "more" pane for each section. A search starts from the Enter key or from a tapped history row.
 * search saves the keyword and calls the network manager, and on success handleResult fills each
 * adapter and count label. Three sibling views take turns being visible: the history list, the
 * result scroll view and the fragment container. showHistoryView, showResultView and
 * showFragmentLayout switch between them, while the stateful layout overlays the loading, error
 * and empty states. mKeyWord and the three count fields are shared state: a search writes them,
 * and opening a "more" pane reads them.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.InfoAdapter;
import com.evribex.evribex.adapter.OpinionAdapter;
import com.evribex.evribex.adapter.ReadAdapter;
import com.evribex.evribex.adapter.SearchHistoryAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.HistoryEntity;
import com.evribex.evribex.data.InfoEntity;
import com.evribex.evribex.data.OpinionEntity;
import com.evribex.evribex.data.ReadEntity;
import com.evribex.evribex.data.SearchIndexEntity;
import com.evribex.evribex.fragment.SearchInfoFragment;
import com.evribex.evribex.fragment.SearchOpinionFragment;
import com.evribex.evribex.fragment.SearchReadFragment;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.gturedi.views.CustomStateOptions;
import com.gturedi.views.StatefulLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.opinion_rv)
    RecyclerView mOpinionRv;

    @BindView(R.id.opinion_num_tv)
    TextView mOpinionNumTv;

    @BindView(R.id.result_view)
    ScrollView mResultView;

    @BindView(R.id.search_edt)
    EditText mSearchEdt;

    @BindView(R.id.history_rv)
    RecyclerView mHistoryRv;

    @BindView(R.id.history_layout)
    LinearLayout mHistoryLayout;

    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;

    @BindView(R.id.clear_history_tv)
    TextView mClearHistoryTv;

    @BindView(R.id.infomation_rv)
    RecyclerView mInfomationRv;

    @BindView(R.id.infomation_num_tv)
    TextView mInfomationNumTv;

    @BindView(R.id.inter_rv)
    RecyclerView mInterRv;

    @BindView(R.id.inter_num_tv)
    TextView mInterNumTv;

    @BindView(R.id.inter_layout)
    LinearLayout mInterLayout;

    @BindView(R.id.infomation_layout)
    LinearLayout mInfomationLayout;

    @BindView(R.id.opinion_layout)
    LinearLayout mOpinionLayout;

    @BindView(R.id.fragment_layout) // 显示更多的布局
    FrameLayout mFragmentLayout;


    private OpinionAdapter mOpinionAdapter;
    private InfoAdapter mInfoAdapter;
    private ReadAdapter mDeepReadAdapter;
    private SearchHistoryAdapter mHistoryAdapter;
    /**
     * Keyword of the current search. It is taken from the input on Enter or from a tapped history
     * row, then read by search and passed to each adapter and each "more" pane.
     */
    private String mKeyWord;
    private String mOpinionCount; // 舆情总数
    private String mInformationCount; // 资讯总数
    private String mInterpretationCount; // 解读总数


    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }


    @Override
    protected void initData() {
        // The adapters are created here because initView attaches them to their lists and
        // registers their click listeners on them.
        mOpinionAdapter = new OpinionAdapter();
        mInfoAdapter = new InfoAdapter();
        mDeepReadAdapter = new ReadAdapter();
        mHistoryAdapter = new SearchHistoryAdapter();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerUtils.initBase(mOpinionRv, mOpinionAdapter);
        RecyclerUtils.initBase(mInfomationRv, mInfoAdapter);
        RecyclerUtils.initBase(mInterRv, mDeepReadAdapter);

        // Each result row opens its detail screen with the entity's id, title and URL. The
        // position indexes the adapter's current data, which every successful search replaces.
        mOpinionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                OpinionEntity entity = (OpinionEntity) baseQuickAdapter.getData().get(position);
                if (entity != null) {
                    OpinionDeatilActivity.startActivity(mContext, entity.yid, entity.title, entity.url, entity.content_url);
                }
            }
        });

        mInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                InfoEntity entity = (InfoEntity) baseQuickAdapter.getData().get(position);
                if (entity != null) {
                    // Information rows open the notice/policy detail screen, and
                    // Constant.TYPE_INFO tells it which kind of item it shows.
                    NoticePolicyDeatilActivity.startActivity(mContext, entity.id, Constant.TYPE_INFO, entity.title, entity.url);
                }
            }
        });

        mDeepReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ReadEntity entity = (ReadEntity) baseQuickAdapter.getData().get(position);
                ReadDeatilActivity.startActivity(mContext, entity.id, entity.title, entity.url);
            }
        });

        initHistory();
        initSearch();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mOpinionAdapter != null) {
            mOpinionAdapter.notifyDataSetChanged();
        }
        if (mInfoAdapter != null) {
            mInfoAdapter.notifyDataSetChanged();
        }
        if (mDeepReadAdapter != null) {
            mDeepReadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the history list. Tapping a row searches that keyword again, and tapping a child
     * view in the row deletes that record. The list is then loaded from the database.
     */
    private void initHistory() {
        RecyclerUtils.initBase(mHistoryRv, mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) { // 搜索
                HistoryEntity entity = (HistoryEntity) baseQuickAdapter.getData().get(position);
                if (entity != null) {
                    mKeyWord = entity.keyword;
                    // The input is filled and the cursor moved to its end before searching, so the
                    // field shows the keyword being searched.
                    mSearchEdt.setText(mKeyWord);
                    mSearchEdt.setSelection(mKeyWord.length());
                    search();
                }
            }
        });

        mHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) { // 删除记录
                HistoryEntity entity = (HistoryEntity) baseQuickAdapter.getData().get(position);
                // The record is deleted in the database and the whole list is reloaded, rather
                // than removing one adapter item. If it was the last record, the history block
                // hides.
                entity.delete();
                showHistoryView();
            }
        });
        showHistoryView();
    }


    private void initSearch() {
        // 输入框清空时显示搜索历史
        RxTextView.textChanges(mSearchEdt).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence value) throws Exception {
                String keyWord = value.toString();
                if (TextUtils.isEmpty(keyWord)) {
                    showHistoryView();
                }

            }
        });

        mSearchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent key) {
                // Only ACTION_DOWN is handled, so one Enter press searches once rather than twice,
                // for down and for up.
                if (key.getAction() == KeyEvent.ACTION_DOWN) {
                    // 按下 Enter
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        mKeyWord = mSearchEdt.getText().toString();
                        if (TextUtils.isEmpty(mKeyWord)) {
                            ToastUtils.showToast("搜索内容不能为空!");
                        } else {
                            search();
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText's own key
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * Saves the keyword, shows the loading state and requests results for mKeyWord. Callers set
     * mKeyWord before calling it.
     */
    private void search() {
        HistoryEntity entity = new HistoryEntity();
        entity.keyword = mKeyWord;
        // saveOrUpdate updates rows whose keyword equals mKeyWord and inserts only when none
        // match, so searching the same word twice keeps a single history row.
        entity.saveOrUpdate("keyword=?", mKeyWord);
        KeyboardUtils.hideSoftInput(mContext);
        mStateLayout.showLoading();
        // Scrolls the results back to the top so a new search does not open partway down the
        // previous one's lists.
        mResultView.scrollTo(0, 0);

        mNetManager.search(mKeyWord, new OnResultCallBack<SearchIndexEntity>() {
            @Override
            public void onSuccess(SearchIndexEntity result) {
                // Content is shown before handleResult runs, because handleResult may cover it
                // with the empty-result state.
                mStateLayout.showContent();
                showResultView();
                handleResult(result);
            }


            @Override
            public void onException() {
                // The error view's button runs search again with the same mKeyWord, which saves
                // the history row again.
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        search();
                    }
                });
            }
        });
    }

    /**
     * Fills each section only when its list is non-empty and hides it otherwise. For example, an
     * opinion list of three items with count "25" shows the opinion section with three rows, and
     * the label is formatted from R.string.search_num with "25".
     */
    private void handleResult(SearchIndexEntity result) {
        List<OpinionEntity> opinionList = result.public_opinion_list;
        List<InfoEntity> infoList = result.information_list;
        List<ReadEntity> interList = result.interpretation_list;

        if(!ListUtils.isEmpty(opinionList)){
            mOpinionLayout.setVisibility(View.VISIBLE);
            mOpinionAdapter.updateKeyWord(mKeyWord);
            // The keyword is set before setNewData redraws the rows, so they bind with this
            // search's keyword.
            mOpinionAdapter.setNewData(opinionList);
            // Stored so the "more" pane opened from this count label receives it.
            mOpinionCount = result.public_opinion_count;
            // Html.fromHtml renders the markup in the formatted string resource, so the label can
            // style the count.
            mOpinionNumTv.setText(Html.fromHtml(getString(R.string.search_num,mOpinionCount)));
        }else{
            mOpinionLayout.setVisibility(View.GONE);
        }

        if(!ListUtils.isEmpty(infoList)){
            mInfomationLayout.setVisibility(View.VISIBLE);
            mInfoAdapter.updateKeyWord(mKeyWord);
            mInfoAdapter.setNewData(infoList);
            mInformationCount = result.information_count;
            mInfomationNumTv.setText(Html.fromHtml(getString(R.string.search_num,mInformationCount)));

        }else{
            mInfomationLayout.setVisibility(View.GONE);
        }

        if(!ListUtils.isEmpty(interList)){
            mInterLayout.setVisibility(View.VISIBLE);
            mDeepReadAdapter.updateKeyWord(mKeyWord);
            mDeepReadAdapter.setNewData(interList);
            mInterpretationCount = result.interpretation_count;
            mInterNumTv.setText(Html.fromHtml(getString(R.string.search_num,mInterpretationCount)));
        }else{
            mInterLayout.setVisibility(View.GONE);
        }

        // If all three lists are empty, the stateful layout covers the result view with an
        // empty-state message whose button runs the same search again.
        if(ListUtils.isEmpty(opinionList)&&ListUtils.isEmpty(infoList)&&ListUtils.isEmpty(interList)){
            mStateLayout.showCustom(new CustomStateOptions().message("没有找到相关结果").
                    image(R.drawable.ic_empty_search).buttonText("刷新一下").buttonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            search();
                        }
                    }));
        }

    }

    @Override
    protected void loadData() {

    }


    /**
     * Shows only the result scroll view. Used after a successful search and on back from a "more"
     * pane.
     */
    private void showResultView() {
        mHistoryLayout.setVisibility(View.GONE);
        mFragmentLayout.setVisibility(View.GONE);
        mResultView.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads history from the database, newest first by the date column, and hides the history
     * block when there are no rows. It is called at start, when the input is cleared, after a
     * deletion and on back from results.
     */
    private void showHistoryView() {
        // A failed or empty search's state view is taken off the history.
        mStateLayout.showContent();
        mFragmentLayout.setVisibility(View.GONE);
        mResultView.setVisibility(View.GONE);
        List<HistoryEntity> list = DataSupport.order("date desc").find(HistoryEntity.class);
        mHistoryAdapter.setNewData(list);
        if (!ListUtils.isEmpty(list)) {
            mHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            mHistoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the container that holds the "more" fragment.
     */
    private void showFragmentLayout(){
        mHistoryLayout.setVisibility(View.GONE);
        mResultView.setVisibility(View.GONE);
        mFragmentLayout.setVisibility(View.VISIBLE);
    }


    /**
     * The keyword and count passed to each "more" pane come from the last search. Clearing history
     * deletes every row in the database and empties the adapter without a reload.
     */
    @OnClick({R.id.clear_history_tv,R.id.opinion_num_tv,R.id.inter_num_tv,R.id.infomation_num_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_history_tv:
                DataSupport.deleteAll(HistoryEntity.class);
                mHistoryAdapter.setNewData(null);
                mHistoryLayout.setVisibility(View.GONE);
                break;
            case R.id.opinion_num_tv: // 舆情 更多
                showMore(SearchOpinionFragment.newInstance(mKeyWord,mOpinionCount));
                break;
            case R.id.infomation_num_tv: // 资讯 更多
                showMore(SearchInfoFragment.newInstance(mKeyWord,mInformationCount));
                break;
            case R.id.inter_num_tv:
                showMore(SearchReadFragment.newInstance(mKeyWord,mInterpretationCount));
                break;
        }
    }

    /**
     * replace keeps at most one "more" fragment in the container. commitAllowingStateLoss still
     * commits after the activity state has been saved, where commit would throw.
     */
    private void showMore(Fragment fragment){
        showFragmentLayout();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, fragment).commitAllowingStateLoss();
    }

    /**
     * Back steps from the "more" fragment to the results, then to history, then leaves. isShown
     * also requires every parent view to be visible; the results go by their own visibility, as an
     * empty or error state may hide their parent.
     */
    @Override
    public void onBackPressed() {
        if (mFragmentLayout.isShown()) {
            showResultView();
        } else if (mResultView.getVisibility() == View.VISIBLE) {
            showHistoryView();
        } else {
            super.onBackPressed();
        }
    }


}
