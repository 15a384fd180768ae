package com.evribex.evribex.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.OpinionDeatilActivity;
import com.evribex.evribex.adapter.OpinionAdapter;
import com.evribex.evribex.base.BaseFragment;
import com.evribex.evribex.data.ChartEntity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.data.OpinionEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ResourceReader;
import com.gturedi.views.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Opinion list for one tab: a line-chart header above a paged list. Both depend on the type and id
 * given to newInstance.
 */
public class OpinionListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    private View mHeaderView;
    private int mType;
    private int mId;
    private LineChartView mChartView;
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    private List<PointValue> mPointValues = new ArrayList<>();
    private OpinionAdapter mAdapter;
    private List<ChartEntity> mChartList;
    private int mPage;
    // True from loadData until its list answer or failure, so that a tab shown meanwhile does not
    // load again.
    private boolean mLoading;

    /**
     * type is the requestType chosen by OpinionMainFragment, 1 or 2. id is that tab's bloc id.
     */
    public static OpinionListFragment newInstance(int type, int id) {
        OpinionListFragment fragment = new OpinionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_opinion_list;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type", 0);
            mId = bundle.getInt("id");
        }
    }

    @Override
    protected void initView() {
        mStateLayout.showLoading();

        mSwipeLayout.setOnRefreshListener(this);
        mAdapter = new OpinionAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OpinionEntity weiData = (OpinionEntity) adapter.getData().get(position);
                if (weiData != null) {
                    OpinionDeatilActivity.startActivity(mContext, weiData.yid, weiData.title, weiData.url, weiData.content_url);
                    // The click is reported to the server after the detail screen is started.
                    mNetManager.clickOpinion(weiData.yid);
                }
            }
        });
        mHeaderView = mInflater.inflate(R.layout.header_opinion_list, null);
        mChartView = mHeaderView.findViewById(R.id.chart);
        RecyclerUtils.initLoadMore(mRecycleview, mAdapter, this);
        mAdapter.addHeaderView(mHeaderView);
    }

    @Override
    protected void loadData() {
        // Every full load fetches the chart first and then page mPage of the list. If the chart
        // fails, the list is not requested and the error page is shown.
        mLoading = true;
        mNetManager.getChartData(mType, mId, new OnResultCallBack<List<ChartEntity>>() {
            @Override
            public void onSuccess(List<ChartEntity> chartEntities) {
                if (!ListUtils.isEmpty(chartEntities)) {
                    mChartList = chartEntities;
                    mAxisXValues.clear();
                    mPointValues.clear();
                    // Every entry becomes a point at x = i, but only entries with show get an axis
                    // label. For example, with 3 entries where only the first and third show,
                    // points sit at x 0, 1, 2 and labels at 0 and 2.
                    for (int i = 0; i < chartEntities.size(); i++) {
                        ChartEntity chartEntity = chartEntities.get(i);
                        if (chartEntity.show) {
                            mAxisXValues.add(new AxisValue(i).setLabel(chartEntity.date));
                        }
                        mPointValues.add(new PointValue(i, chartEntity.count));
                    }
                    setLineChart();
                    // A header taken off by an earlier empty chart is put back.
                    if (mAdapter.getHeaderLayoutCount() == 0) {
                        mAdapter.addHeaderView(mHeaderView);
                    }
                } else {
                    // With no chart data the header is taken off the list. The list request still
                    // follows.
                    mAdapter.removeAllHeaderView();
                }
                getOpinionData();
            }

            @Override
            public void onException() {
                mLoading = false;
                if (getActivity() == null) {
                    return;
                }
                mSwipeLayout.setRefreshing(false);
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mStateLayout.showLoading();
                        loadData();
                    }
                });
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Rebinds all rows each time the fragment is started again.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 获取舆情列表
     */
    private void getOpinionData() {
        mNetManager.getOpinionList(mType, mId, mPage, new OnResultCallBack<ListEntity<OpinionEntity>>() {
            @Override
            public void onSuccess(ListEntity<OpinionEntity> result) {
                mLoading = false;
                if (getActivity() != null) {
                    mStateLayout.showContent();
                    mSwipeLayout.setEnabled(true);
                    if (result != null) {
                        if (mPage == 0) {
                            mAdapter.setNewData(result.list);
                            mSwipeLayout.setRefreshing(false);
                            mAdapter.setEnableLoadMore(result.hasMore());
                            if (ListUtils.isEmpty(result.list)) {
                                mStateLayout.showEmpty();
                            }
                        } else {
                            mAdapter.addData(result.list);
                            if (result.hasMore()) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }
                }
            }

            @Override
            public void onException() {
                mLoading = false;
                if (getActivity() != null) {
                    mSwipeLayout.setEnabled(true);
                    mSwipeLayout.setRefreshing(false);
                    if (ListUtils.isEmpty(mAdapter.getData())) {
                        mStateLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mStateLayout.showLoading();
                                loadData();
                            }
                        });
                    } else {
                        // The footer's retry asks for the failed page again.
                        mPage--;
                        mAdapter.loadMoreFail();
                    }
                }
            }
        });
    }


    /**
     * 设置折线图
     */
    private void setLineChart() {
        Line line = new Line(mPointValues).setColor(ResourceReader.getColor(R.color.blue));
        List<Line> lines = new ArrayList<Line>();

        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(false);
        line.setHasLabels(false);
        line.setHasLines(true);
        line.setHasPoints(false);
        line.setStrokeWidth(1);
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(false);
        axisX.setTextColor(ResourceReader.getColor(R.color.public_black_two));
        axisX.setTextSize(8);
        // Axis labels are limited to 5 characters on x and 6 on y.
        axisX.setMaxLabelChars(5);
        axisX.setValues(mAxisXValues);

        data.setAxisXBottom(axisX);
        axisX.setHasLines(true);
        Axis axisY = new Axis();
        axisY.setName("");
        axisY.setTextColor(ResourceReader.getColor(R.color.public_black_two));
        axisY.setTextSize(8);
        axisY.setHasLines(true);
        axisY.setMaxLabelChars(6);
        data.setAxisYLeft(axisY);

        mChartView.setInteractive(false);
        mChartView.setMaxZoom(1);
        mChartView.setZoomEnabled(false);
        mChartView.setLineChartData(data);
        // The viewport starts from the maximum viewport computed for the data just set, so this
        // must come after setLineChartData.
        Viewport v = new Viewport(mChartView.getMaximumViewport());

        v.left = 0;
        // Only x 0 to 5 is shown, which covers the first six points. With interaction and zoom
        // off, later points stay out of view.
        v.right = 5;
        mChartView.setCurrentViewport(v);
    }


    @Override
    public void onRefresh() {
        mAdapter.setEnableLoadMore(false);
        mPage = 0;
        // A refresh reloads the chart as well as page 0 of the list.
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeLayout.setEnabled(false);
        mPage++;
        // Load-more fetches only the next list page; the chart is left as it is.
        getOpinionData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before initView, so mAdapter may still be null. Data is
        // loaded only when the tab becomes visible with an empty list and no load on its way.
        if (isVisibleToUser && mAdapter != null && ListUtils.isEmpty(mAdapter.getData()) && !mLoading) {
            loadData();
        }
    }
}
