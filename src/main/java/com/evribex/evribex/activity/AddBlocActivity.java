/*
 * Lets the user search companies by keyword and pick one from the results. Typing a keyword and
 * pressing Enter or search_bt calls search(), which fills SearchBlocAdapter from the server's
 * reply. A tap on a row, or on any child view the adapter registers for clicks, goes to pick(). In
 * registration mode pick() returns at once. Otherwise it opens a relation sheet and then calls
 * addBloc(). The mode is read into mType in initData, and initView's title relies on that read
 * having happened first.
 */
package com.evribex.evribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.SearchBlocAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.BlocEntity;
import com.evribex.evribex.data.ObjectResponse;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.gturedi.views.StatefulLayout;

import java.util.List;

/**
 * Searches companies. With "type"=1 (registration) the picked company is returned under "object";
 * otherwise it is added to the watched companies with the relation the user picks.
 */
public class AddBlocActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.search_edt)
    EditText mSearchEdt;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Relation labels as WathchedBlocAdapter shows them. Own (type 1) rows cannot be deleted, so
     * that relation is not offered here.
     */
    private static final String[] TYPE_NAMES = {"合作伙伴", "竞争对手", "其他"};
    /**
     * Indexed in parallel with TYPE_NAMES by the clicked sheet position, so position 1 sends
     * Constant.BLOC_COMPETITION; reordering one array without the other sends the wrong relation.
     */
    private static final int[] TYPES = {Constant.BLOC_PARTNER, Constant.BLOC_COMPETITION, Constant.BLOC_OTHER};

    private SearchBlocAdapter mAdapter;
    /**
     * 1 means registration pick mode; every other value means add-to-watched mode.
     */
    private int mType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_bloc;
    }

    @Override
    protected void initData() {
        // A missing extra yields 0, which puts the screen in add-to-watched mode.
        mType = getIntent().getIntExtra(Constant.TYPE, 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt(mType == 1 ? "选择公司" : "添加关注公司");
        mAdapter = new SearchBlocAdapter();
        RecyclerUtils.initBase(mRecyclerview, mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // The Enter key runs the same search as search_bt.
        mSearchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent key) {
                // Only ACTION_DOWN is matched, so a single press searches once rather than on both
                // the down and the up event.
                if (key.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    search();
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.search_bt)
    public void onClick(View view) {
        search();
    }

    private void search() {
        // The text is trimmed, so a box holding only spaces is rejected like an empty one.
        String keyWord = mSearchEdt.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showToast("公司名称不能为空!");
            return;
        }
        KeyboardUtils.hideSoftInput(mContext);
        mStateLayout.showLoading();
        mNetManager.searchBloc(keyWord, new OnResultCallBack<List<BlocEntity>>() {
            @Override
            public void onSuccess(List<BlocEntity> list) {
                // Rows are replaced before the state is chosen, so matches from an earlier search
                // never stay on screen under the empty view.
                mAdapter.setNewData(list);
                if (ListUtils.isEmpty(list)) {
                    mStateLayout.showEmpty("没有找到相关公司");
                } else {
                    mStateLayout.showContent();
                }
            }

            @Override
            public void onException() {
                // Retry reruns search(), which reads the box again, so it uses whatever text is
                // there now and not necessarily the keyword that failed.
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        search();
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pick(mAdapter.getItem(position));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child-view click acts exactly like a row click.
        pick(mAdapter.getItem(position));
    }

    private void pick(final BlocEntity item) {
        // Registration mode hands the picked entity back to the caller and makes no server call.
        if (mType == 1) {
            Intent data = new Intent();
            data.putExtra(Constant.OBJECT, item);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, TYPE_NAMES, null);
        dialog.isTitleShow(false).show();
        // The listener is attached after show(); this works because item clicks can only arrive
        // later.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Uses the position to pick the relation code and the entity's id, both captured
                // through the final parameters.
                addBloc(item.id, TYPES[position]);
            }
        });
    }

    /**
     * The server's message is toasted by NetManager; OpinionSetActivity reloads its list in onStart.
     */
    private void addBloc(int blocId, int type) {
        // hideLoading runs on both outcomes. On failure the screen stays open, so the user can
        // pick again.
        showLoading();
        mNetManager.addBloc(blocId, type, new OnResultCallBack<ObjectResponse>() {
            @Override
            public void onSuccess(ObjectResponse objectResponse) {
                hideLoading();
                finish();
            }

            @Override
            public void onException() {
                hideLoading();
            }
        });
    }
}
