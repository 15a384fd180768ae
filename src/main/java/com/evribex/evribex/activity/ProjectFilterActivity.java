/*
 * Lets the user choose interests in five tag groups (profit, revenue, industry, feature and
 * region) and opens the result screen with the chosen names. loadData gets the group lists from a
 * locally stored copy or, if none is stored, from the network. initFlow then adds a shared 全部
 * entry at the front of each list and gives each flow layout an adapter, plus a listener that
 * keeps 全部 in step with the other tags. Submitting reads each group's selected positions back
 * through its adapter's data, joins the names and closes this screen.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.adapter.FilterTagAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.CommTypeEntity;
import com.evribex.evribex.data.TypeEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.ProjecFilterRequest;
import com.evribex.evribex.utils.SPUtils;
import com.evribex.evribex.view.flowlayout.TagFlowLayout;
import com.gturedi.views.StatefulLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 项目兴趣选择界面
 */
public class ProjectFilterActivity extends BaseActivity {

    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    @BindView(R.id.profit_layout)
    TagFlowLayout mProfitLayout;
    @BindView(R.id.revenues_layout)
    TagFlowLayout mRevenuesLayout;
    @BindView(R.id.industry_layout)
    TagFlowLayout mIndustryLayout;
    @BindView(R.id.feature_layout)
    TagFlowLayout mFeatureLayout;
    @BindView(R.id.location_layout)
    TagFlowLayout mLocationLayout;

    private CommTypeEntity mTypeEntity;

    /**
     * The same instance is inserted at index 0 of every non-null group list, so position 0 in a
     * bound group is always the 全部 tag.
     */
    private TypeEntity mAllType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_filter;
    }

    @Override
    protected void initData() {
        mAllType = new TypeEntity();
        mAllType.name = "全部";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("兴趣选择");
    }

    @Override
    protected void loadData() {
        // When a stored copy exists, the network call and the loading view are skipped. Only when
        // nothing is stored is the loading view shown and the types fetched.
        mTypeEntity = SPUtils.getJsonObject("comm_type", CommTypeEntity.class);
        if (mTypeEntity == null) {
            mStateLayout.showLoading();
            mNetManager.getCommType(new OnResultCallBack<CommTypeEntity>() {
                @Override
                public void onSuccess(CommTypeEntity reult) {
                    mStateLayout.showContent();
                    if (reult != null) {
                        mTypeEntity = reult;
                        initFlow();
                    } else {
                        mStateLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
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
        } else {
            initFlow();
        }
    }

    private void initFlow() {
        initFolwLayout(mProfitLayout, handleData(mTypeEntity.li_run_qu_jian));
        initFolwLayout(mRevenuesLayout, handleData(mTypeEntity.ying_shou_e_qu_jian));
        initFolwLayout(mIndustryLayout, handleData(mTypeEntity.hang_ye));
        initFolwLayout(mFeatureLayout, handleData(mTypeEntity.xiang_mu_te_dian));
        initFolwLayout(mLocationLayout, handleData(mTypeEntity.di_qu));
    }

    /**
     * The list is changed in place. A null list is returned unchanged, so initFolwLayout skips
     * that group and it never gets an adapter.
     */
    private List<TypeEntity> handleData(List<TypeEntity> list) {
        if (list != null) {
            list.add(0, mAllType);
        }
        return list;
    }

    private void initFolwLayout(final TagFlowLayout flow, List<TypeEntity> list) {
        if (list != null) {
            // The size includes the 全部 entry: a group with 5 real tags has a listSize of 6.
            final int listSize = list.size();
            final FilterTagAdapter adapter = new FilterTagAdapter(list, flow);
            flow.setAdapter(adapter);
            adapter.setAllSelectedList(listSize);
            flow.setOnSelectListener2(new TagFlowLayout.OnSelectListener2() {
                @Override
                public void onSelected(int pos, Set<Integer> selectPosSet) {
                    // When 全部 itself is tapped and is now selected, setAllSelectedList is called
                    // with the full count. Otherwise every check is cleared and the tags are
                    // redrawn.
                    if (pos == 0) {
                        HashSet<Integer> hashSet = flow.getSelectedList();
                        if (hashSet.contains(0)) {
                            adapter.setAllSelectedList(listSize);
                        } else {
                            adapter.clearChecked();
                            adapter.notifyDataChanged();
                        }
                    } else {
                        // Tapping another tag keeps 全部 in step. With a listSize of 6 and every tag
                        // selected, deselecting tag 3 leaves {0,1,2,4,5}; its size of 5 is below
                        // 6, so 0 is dropped and {1,2,4,5} is kept. With 全部 off, selecting the
                        // last missing tag makes the size 5, which equals listSize - 1, so
                        // setAllSelectedList runs.
                        int size = selectPosSet.size();
                        if (selectPosSet.contains(0)) {
                            if (size < listSize) {
                                selectPosSet.remove(0);
                                adapter.setSelectedList(selectPosSet);
                            }
                        } else {
                            if (size == listSize - 1) {
                                adapter.setAllSelectedList(listSize);
                            }
                        }
                    }

                }
            });
        }
    }

    @OnClick({R.id.submit_bt, R.id.save_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_bt:
            // Both buttons build the same request. An empty string for a group means nothing was
            // chosen or the group had no data.
            case R.id.save_bt:
                ProjecFilterRequest request = new ProjecFilterRequest();
                request.area = getSelectedValue(mLocationLayout);
                request.profit = getSelectedValue(mProfitLayout);
                request.revenue = getSelectedValue(mRevenuesLayout);
                request.trade = getSelectedValue(mIndustryLayout);
                request.feature = getSelectedValue(mFeatureLayout);

                Bundle bundle = new Bundle();
                // The request goes to ProjectResultActivity under the key object. This screen is
                // then finished, so pressing back skips it.
                bundle.putSerializable("object", request);
                startActivity(ProjectResultActivity.class, bundle);
                finish();


                break;
        }
    }

    /**
     * Names of the selected tags joined by commas, in HashSet order. "全部" is included when it is
     * selected, and an empty selection or a group without tags gives an empty string.
     */
    private String getSelectedValue(TagFlowLayout flow) {
        if (flow.getAdapter() == null) {
            return "";
        }
        HashSet<Integer> selectedList = flow.getSelectedList();
        // The selected positions are indexes into this list, which holds 全部 at 0, so each position
        // maps straight to its entry.
        List tagDatas = flow.getAdapter().mTagDatas;
        ArrayList<String> list = new ArrayList<>();
        for (Integer integer : selectedList) {
            TypeEntity item = (TypeEntity) tagDatas.get(integer);
            list.add(item.name);
        }
        return TextUtils.join(",", list);
    }

    private void resetView() {
        mProfitLayout.getAdapter().setSelectedList(0);
        mRevenuesLayout.getAdapter().setSelectedList(0);
        mIndustryLayout.getAdapter().setSelectedList(0);
        mFeatureLayout.getAdapter().setSelectedList(0);
        mLocationLayout.getAdapter().setSelectedList(0);

    }

}
