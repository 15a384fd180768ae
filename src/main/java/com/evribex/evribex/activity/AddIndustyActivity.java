/*
 * Shows the server's industry list as checkable rows and collects the ticked ones when submit_bt
 * is pressed. loadData() fetches the list. In registration mode it ticks the row whose id equals
 * the "id" extra before handing the list to AddIndustryAdapter. onClick() joins the ticked ids and
 * names. It then either returns them to the caller or sends only the ids to the server, depending
 * on mType.
 */
package com.evribex.evribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.adapter.AddIndustryAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.IndustryRegister;
import com.evribex.evribex.data.MediaEntity;
import com.evribex.evribex.data.ObjectResponse;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.gturedi.views.StatefulLayout;

import java.util.List;

/**
 * Picks up to 5 industries. With "type"=1 (registration) the choice is returned as an
 * IndustryRegister under "object", the "id" industry (the company's) ticked in advance; otherwise
 * the ticked industries, pre-set from the server's istrue, are saved.
 */
public class AddIndustyActivity extends BaseActivity {

    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private AddIndustryAdapter mAdapter;
    private int mType;
    /**
     * The industry to pre-tick in registration mode; it is 0 when the extra is missing.
     */
    private int mId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_industry;
    }

    @Override
    protected void initData() {
        mType = getIntent().getIntExtra(Constant.TYPE, 0);
        mId = getIntent().getIntExtra(Constant.ID, 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("选择行业");
        mAdapter = new AddIndustryAdapter();
        RecyclerUtils.initBase(mRecyclerview, mAdapter);
    }

    @Override
    protected void loadData() {
        mStateLayout.showLoading();
        mNetManager.getIndustryList(new OnResultCallBack<List<MediaEntity>>() {
            @Override
            public void onSuccess(List<MediaEntity> list) {
                mStateLayout.showContent();
                // Outside registration mode the rows keep the checked state the server sent; the
                // null check lets an absent list pass through to setNewData untouched.
                if (mType == 1 && list != null) {
                    for (MediaEntity entity : list) {
                        if (entity.id == mId) {
                            // Every row whose id matches is ticked, so duplicate ids in the list
                            // would all start checked.
                            entity.setCheched();
                        }
                    }
                }
                mAdapter.setNewData(list);
            }

            @Override
            public void onException() {
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry refetches the whole list. Any pre-tick is applied again only in
                        // registration mode.
                        loadData();
                    }
                });
            }
        });
    }

    @OnClick(R.id.submit_bt)
    public void onClick(View view) {
        // Joins the ticked rows, e.g. ids "1,2" and names "a,b".
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (MediaEntity entity : mAdapter.getData()) {
            if (entity.isWatched()) {
                // A separator goes before every entry except the first, so two ticked rows give
                // "id1,id2" with no trailing comma.
                if (ids.length() > 0) {
                    ids.append(',');
                    names.append(',');
                }
                ids.append(entity.id);
                names.append(entity.name);
            }
        }
        // With nothing ticked the user only sees a toast; nothing is returned or sent.
        if (ids.length() == 0) {
            ToastUtils.showToast("请选择行业!");
        } else if (mType == 1) {
            IndustryRegister register = new IndustryRegister();
            // ids and name keep the same order, so the nth name belongs to the nth id.
            register.ids = ids.toString();
            register.name = names.toString();
            Intent data = new Intent();
            data.putExtra(Constant.OBJECT, register);
            setResult(RESULT_OK, data);
            finish();
        } else {
            showLoading();
            // Only the ids go to the server; the joined names are used just in registration mode.
            mNetManager.setIndustry(ids.toString(), new OnResultCallBack<ObjectResponse>() {
                @Override
                public void onSuccess(ObjectResponse objectResponse) {
                    hideLoading();
                    ToastUtils.showToast("设置成功!");
                    finish();
                }

                @Override
                public void onException() {
                    hideLoading();
                }
            });
        }
    }
}
