/*
 * Lets the user manage the watched companies and industries, shown as two RecyclerViews inside a
 * StatefulLayout. initView sets up both adapters, each with an add header and item child handlers.
 * loadData fetches both lists in one getUserBloc call and fills them. Because onStart calls
 * loadData, the lists are fetched again whenever the screen becomes visible, which picks up
 * changes made in the screens it opens. Deletions go through a ConfirmDialog and a server call,
 * and only then is the row removed locally.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.IndustryAdapter;
import com.evribex.evribex.adapter.WathchedBlocAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.BlocEntity;
import com.evribex.evribex.data.ObjectResponse;
import com.evribex.evribex.data.UserBloc;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.view.ConfirmDialog;
import com.gturedi.views.StatefulLayout;

import java.util.List;

/**
 * 舆情设置
 */
public class OpinionSetActivity extends BaseActivity {


    @BindView(R.id.bloc_rv)
    RecyclerView mBlocRv;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    @BindView(R.id.industry_rv)
    RecyclerView mIndustryRv;

    /**
     * Holds UserBloc.bloclist; its rows offer keyword, media and delete actions.
     */
    private WathchedBlocAdapter mBlocAdapter;
    /**
     * Holds UserBloc.industrylist, capped at 5 entries by the add header.
     */
    private IndustryAdapter mIndustryAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_opinion_set;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("舆情设置");
        initBlocRv();
        initIndustryRv();


    }

    @Override
    protected void loadData() {
        // On failure an error view replaces the content, and its retry click calls loadData again.
        // A null userBloc shows the content view with both lists unchanged.
        mStateLayout.showLoading();
        mNetManager.getUserBloc(new OnResultCallBack<UserBloc>() {
            @Override
            public void onSuccess(UserBloc userBloc) {
                mStateLayout.showContent();
                if (userBloc != null) {
                    setBlocRV(userBloc.bloclist);
                    mIndustryAdapter.setNewData(userBloc.industrylist);
                }
            }

            @Override
            public void onException() {
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    private void setBlocRV(List<BlocEntity> bloclist) {
        mBlocAdapter.setNewData(bloclist);
    }

    private void initBlocRv() {
        mBlocAdapter = new WathchedBlocAdapter();
        RecyclerUtils.initBase(mBlocRv, mBlocAdapter);
        // The header's add button opens AddBlocActivity; the new company shows up through the
        // reload in onStart.
        View header = mInflater.inflate(R.layout.header_opinion_add_bloc, null);
        header.findViewById(R.id.add_bloc_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddBlocActivity.class);
            }
        });
        mBlocAdapter.addHeaderView(header);
        mBlocAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position indexes adapter.getData(), and the same index is later passed to
                // remove(). The entity id keys the settings screens and the delete call.
                final BlocEntity entity = (BlocEntity) adapter.getData().get(position);
                final int id = entity.id;
                switch (view.getId()) {
                    case R.id.keyword_tv:
                        // Both settings screens receive the company id as their extra.
                        startActivity(KeyWordSetActivity.class, id);
                        break;
                    case R.id.media_tv:
                        startActivity(AddMediaActivity.class, id);
                        break;
                    case R.id.delete_iv:
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
                        dialog.show();
                        dialog.setTitle("是否删除当前公司？");
                        dialog.setRightBtn("删除");
                        dialog.setRightClick(new ConfirmDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                showLoading();
                                mNetManager.delBloc(id, new OnResultCallBack<ObjectResponse>() {
                                    @Override
                                    public void onSuccess(ObjectResponse objectResponse) {
                                        hideLoading();
                                        // The row is removed only after the server confirms; on
                                        // failure the list is left as it was.
                                        mBlocAdapter.remove(position);
                                    }

                                    @Override
                                    public void onException() {
                                        hideLoading();
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });
    }

    private void initIndustryRv() {
        mIndustryAdapter = new IndustryAdapter();
        RecyclerUtils.initBase(mIndustryRv, mIndustryAdapter);
        View header = mInflater.inflate(R.layout.header_opinion_add_industry, null);
        header.findViewById(R.id.add_bloc_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most 5 industries are allowed: with 4 listed the add screen opens, and with 5
                // a toast is shown instead.
                if (mIndustryAdapter.getData().size() < 5) {
                    startActivity(AddIndustyActivity.class);
                } else {
                    ToastUtils.showToast("行业最多选择5个");
                }
            }
        });
        mIndustryAdapter.addHeaderView(header);
        mIndustryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Industry rows are read as BlocEntity too. Any child click on a row starts the
                // delete confirmation, since no view id is checked.
                final BlocEntity entity = (BlocEntity) adapter.getData().get(position);
                final int id = entity.id;
                ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.show();
                dialog.setTitle("是否删除当前行业？");
                dialog.setRightBtn("删除");
                dialog.setRightClick(new ConfirmDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        showLoading();
                        mNetManager.delIndustry(id, new OnResultCallBack<ObjectResponse>() {
                            @Override
                            public void onSuccess(ObjectResponse objectResponse) {
                                hideLoading();
                                mIndustryAdapter.remove(position);
                            }

                            @Override
                            public void onException() {
                                hideLoading();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the screen returns to the foreground, so edits made in
        // AddBlocActivity, AddIndustyActivity, KeyWordSetActivity or AddMediaActivity are shown.
        loadData();
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to a caller that started this screen for a result, whether
        // or not anything changed.
        setResult(RESULT_OK);
        finish();
    }
}
