/*
 * Builds a filter form and passes the chosen criteria to InfoResultActivity as one serialized
 * FilterRequest. The notice-type and industry tag groups come from a CommTypeEntity stored in
 * SPUtils under "comm_type", or from the network when nothing is stored. initRV then builds the
 * three tag adapters and applies the defaults. The radio buttons, the company tag group and the
 * date pickers each write into the shared mRequest as the user picks, and some of them enable or
 * disable other groups. submit() checks the date range, adds the tag selections as comma-joined
 * names, starts the result screen and closes this one.
 */
package com.evribex.evribex.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.FilterTagAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.CommTypeEntity;
import com.evribex.evribex.data.TypeEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.FilterRequest;
import com.evribex.evribex.utils.DebugLog;
import com.evribex.evribex.utils.SPUtils;
import com.evribex.evribex.utils.StringUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.utils.UserUtils;
import com.evribex.evribex.view.flowlayout.TagFlowLayout;
import com.gturedi.views.StatefulLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 数据筛选界面
 */

public class FilterActivity extends BaseActivity {

    /**
     * Labels for the company tag group; positions 0, 1 and 2 are the cases handled by the company
     * select listener in initView.
     */
    private String[] company = {"全部", "本公司", "指定公司"};
    /**
     * Filled from company in initData, giving one TypeEntity per label with only its name set.
     */
    private ArrayList<TypeEntity> companyList = new ArrayList<TypeEntity>();

    @BindView(R.id.group_1)
    RadioGroup mGroup1;
    @BindView(R.id.policy_rb)
    RadioButton mPolicyRb;
    @BindView(R.id.notice_rb)
    RadioButton mNoticeRb;
    @BindView(R.id.notice_type_flow)
    TagFlowLayout mNoticeTypeFlow;
    @BindView(R.id.start_tv)
    TextView mStartTv;
    @BindView(R.id.end_tv)
    TextView mEndTv;
    @BindView(R.id.group_3)
    RadioGroup mGroup3;
    @BindView(R.id.time_week_rb)
    RadioButton mTimeWeekRb;
    @BindView(R.id.time_month_rb)
    RadioButton mTimeMonthRb;
    @BindView(R.id.time_3month_rb)
    RadioButton mTime3monthRb;
    @BindView(R.id.time_all_rb)
    RadioButton mTimeAllRb;
    @BindView(R.id.company_flow)
    TagFlowLayout mCompanyFlow;
    @BindView(R.id.industry_flow)
    TagFlowLayout mIndustryFlow;
    @BindView(R.id.submit_bt)
    Button mSubmitBt;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    @BindView(R.id.stock_et)
    EditText mStockEt;
    @BindView(R.id.stock_layout)
    LinearLayout mStockLayout;
    private Calendar mCurrentCal;
    /**
     * Today's year, zero-based month and day, read once in initData and used as the start picker's
     * first date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Null until a valid end date is picked, and set back to null when a picked end date falls
     * before the start.
     */
    private Calendar mEndCalendar;
    /**
     * Null until a start date is picked; while it is null the end picker will not open and submit
     * sends no date range.
     */
    private Calendar mStartCale;
    /**
     * One request object shared by every listener; each choice writes into it and submit sends it.
     */
    private FilterRequest mRequest;
    private CommTypeEntity mTypeEntity;
    private FilterTagAdapter mTypeAdapter;
    /**
     * Extra "all" tag that handleData puts at position 0 of both loaded tag lists.
     */
    private TypeEntity mAllType;
    private FilterTagAdapter mCompanyAdapter;
    private FilterTagAdapter mIndustryAdapter;

    @Override
    protected void initData() {
        mCurrentCal = Calendar.getInstance();
        mYear = mCurrentCal.get(Calendar.YEAR);
        mMonth = mCurrentCal.get(Calendar.MONTH);
        mDay = mCurrentCal.get(Calendar.DAY_OF_MONTH);
        mRequest = new FilterRequest();
        for (int i = 0; i < company.length; i++) {
            TypeEntity typeEntity = new TypeEntity();
            typeEntity.name = company[i];
            companyList.add(typeEntity);
        }
        mAllType = new TypeEntity();
        mAllType.name = "全部";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_filtrate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("数据筛选");
        StringUtils.setEditTextInhibitInputSpace(mStockEt);
        StringUtils.setEditTextInhibitInputSpeChat(mStockEt);
        mCompanyFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position the iterator returns is used; an empty set changes
                // nothing.
                Iterator<Integer> it = selectPosSet.iterator();
                if (it.hasNext()) {
                    Integer index = it.next();
                    switch (index) {
                        // Position 0: no company limit; the stock input is hidden and cleared, and
                        // the industry group is enabled.
                        case 0:
                            mRequest.stock = "";
                            mStockLayout.setVisibility(View.GONE);
                            mStockEt.setText("");
                            mIndustryAdapter.setEnable(true);
                            break;
                        // Position 1: limits to the logged-in user's stock code from UserUtils;
                        // the industry group is disabled.
                        case 1:
                            mRequest.stock = UserUtils.getUser().stock;
                            mStockLayout.setVisibility(View.GONE);
                            mStockEt.setText("");
                            mIndustryAdapter.setEnable(false);
                            break;
                        // Position 2: shows the stock input; the typed code enters the request
                        // only in submit, and only when it is non-empty.
                        case 2:
                            mRequest.stock = "";
                            mStockLayout.setVisibility(View.VISIBLE);
                            mIndustryAdapter.setEnable(false);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Stored data skips the network call; otherwise the state layout shows loading until the
        // response arrives.
        mTypeEntity = SPUtils.getJsonObject("comm_type", CommTypeEntity.class);
        if (mTypeEntity == null) {
            mStateLayout.showLoading();
            mNetManager.getCommType(new OnResultCallBack<CommTypeEntity>() {
                @Override
                public void onSuccess(CommTypeEntity reult) {
                    mStateLayout.showContent();
                    if (reult != null) {
                        mTypeEntity = reult;
                        initRV();
                    } else {
                        // A null result is handled like a failure: the error view's click reruns
                        // loadData, which checks the stored data again first.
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
            initRV();
        }

    }

    private void initRV() {
        mCompanyAdapter = new FilterTagAdapter(companyList, mCompanyFlow);
        mCompanyAdapter.setSelectedList(0);
        mCompanyFlow.setAdapter(mCompanyAdapter);
        List<TypeEntity> typeList = mTypeEntity.lei_xing;
        List<TypeEntity> tradeList = mTypeEntity.hang_ye;
        // handleData puts the "all" tag first, so position 0 in both groups stands for every tag.
        initFolwLayout(mNoticeTypeFlow, handleData(typeList));
        initFolwLayout(mIndustryFlow, handleData(tradeList));
        // If a list was null, initFolwLayout set no adapter on that flow, and the value read back
        // here is whatever the flow returns without one.
        mTypeAdapter = (FilterTagAdapter) mNoticeTypeFlow.getAdapter();
        mIndustryAdapter = (FilterTagAdapter) mIndustryFlow.getAdapter();
        setDefaultView();
    }

    /**
     * Inserts mAllType at index 0 of the passed list itself and returns that same list; null
     * passes through unchanged.
     */
    private List<TypeEntity> handleData(List<TypeEntity> list) {
        if (list != null) {
            list.add(0, mAllType);
        }
        return list;
    }


    /**
     * Gives a tag group an adapter, starts it with every tag selected, and keeps the "all" tag at
     * position 0 in step with the rest; a null list leaves the flow without an adapter.
     */
    private void initFolwLayout(final TagFlowLayout flow, List<TypeEntity> list) {

        if (list != null) {
            final int listSize = list.size();
            final FilterTagAdapter adapter = new FilterTagAdapter(list, flow);
            flow.setAdapter(adapter);
            adapter.setAllSelectedList(listSize);
            flow.setOnSelectListener2(new TagFlowLayout.OnSelectListener2() {
                @Override
                public void onSelected(int pos, Set<Integer> selectPosSet) {
                    // Tapping "all" reads the flow's current selection: if it now holds 0
                    // everything is selected, otherwise everything is cleared.
                    if (pos == 0) {
                        HashSet<Integer> selectedList = flow.getSelectedList();
                        if (selectedList.contains(0)) {
                            adapter.setAllSelectedList(listSize);
                        } else {
                            adapter.clearChecked();
                            adapter.notifyDataChanged();
                        }
                    } else {
                        // Example with listSize 4 ("all" plus three tags): with all selected,
                        // unticking tag 2 leaves {0,1,3}, size 3 < 4, so 0 is dropped and {1,3}
                        // remains; ticking tag 3 while {1,2} is selected gives {1,2,3}, size 3 =
                        // listSize - 1 without 0, so all four become selected.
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

    @OnClick({R.id.start_tv, R.id.end_tv, R.id.submit_bt, R.id.submit_gg, R.id.stock_et})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_tv:
                // The start picker opens on today; the chosen date is shown as yyyy-MM-dd, and
                // that text is what submit later sends.
                DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        mStartCale = Calendar.getInstance();
                        // set(year, month, day) keeps the time of day from getInstance, so the
                        // calendar holds the date at the moment it was picked.
                        mStartCale.set(year, month, dayOfMonth);
                        Date startTime = mStartCale.getTime();
                        String startDate = TimeUtils.date2String(startTime, new SimpleDateFormat("yyyy-MM-dd"));
                        mStartTv.setText(startDate);
                        DebugLog.i(startDate);
                    }
                }, mYear, mMonth, mDay);
                dialog.show();
                break;
            case R.id.end_tv:
                // The end picker needs a start date and opens on that date.
                if (mStartCale != null) {
                    int year = mStartCale.get(Calendar.YEAR);
                    int month = mStartCale.get(Calendar.MONTH);
                    int day = mStartCale.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog endDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // A date rejected below clears mEndCalendar; submit() checks the order
                            // again, as the start can change after.
                            mEndCalendar = Calendar.getInstance();
                            mEndCalendar.set(year, month, dayOfMonth);
                            Date startTime = mStartCale.getTime();
                            Date endTime = mEndCalendar.getTime();
                            // Equal instants pass here, but submit rejects them because it uses
                            // >=.
                            if (startTime.getTime() > endTime.getTime()) {
                                ToastUtils.showToast("结束时间需要在开始时间之后!");
                                mEndCalendar = null;
                            } else {
                                String endDate = TimeUtils.date2String(endTime, new SimpleDateFormat("yyyy-MM-dd"));
                                mEndTv.setText(endDate);
                                DebugLog.i(endDate);
                            }
                        }
                    }, year, month, day);
                    endDialog.show();
                } else {
                    ToastUtils.showToast("请选择开始时间!");
                }
                break;
            case R.id.submit_bt:
            // Both submit views run the same checks and hand-off.
            case R.id.submit_gg:
                submit();
                break;
            case R.id.stock_et:
                mStockEt.setCursorVisible(true);
                break;
            default:
                break;
        }
    }

    private void submit() {
        String stock = mStockEt.getText().toString();
        // A typed stock code replaces whatever the company group put in mRequest; empty text
        // leaves that value unchanged.
        if (!TextUtils.isEmpty(stock)) {
            mRequest.stock = stock;
        }
        // No start date means no date range; a start date without an end date stops submission
        // with a toast.
        if (mStartCale != null) {
            if (mEndCalendar == null) {
                ToastUtils.showToast("请选择结束时间!");
                return;
            }
            Date startTime = mStartCale.getTime();
            Date endTime = mEndCalendar.getTime();
            // Both calendars carry the time of day they were picked at, so this compares
            // milliseconds, not whole days.
            if (startTime.getTime() >= endTime.getTime()) {
                ToastUtils.showToast("结束时间需要在开始时间之后!");
                return;
            } else {
                // The displayed yyyy-MM-dd texts are sent, not the calendars.
                mRequest.starttime = mStartTv.getText().toString();
                mRequest.endtime = mEndTv.getText().toString();
            }
        }
        // Tag groups are read only at submit time, as comma-joined names; with every tag ticked
        // this also includes the "all" label.
        mRequest.type = getVlaues(mNoticeTypeFlow);
        mRequest.trade = getVlaues(mIndustryFlow);
        Bundle bundle = new Bundle();
        // The request goes to the result screen as a Serializable under the key "object", and this
        // screen then closes.
        bundle.putSerializable("object", mRequest);
        startActivity(InfoResultActivity.class, bundle);
        finish();
    }

    private String getVlaues(TagFlowLayout flow) {
        // A group whose tags are not loaded gives an empty string.
        if (flow.getAdapter() == null) {
            return "";
        }
        // Names follow the HashSet's iteration order. For example, positions {1,3} with tag names
        // A, B, C, D at 0 to 3 give "B,D".
        HashSet<Integer> set = flow.getSelectedList();
        List<TypeEntity> tagDatas = flow.getAdapter().mTagDatas;
        ArrayList<String> list = new ArrayList<String>();
        for (Integer integer : set) {
            TypeEntity entity = tagDatas.get(integer);
            list.add(entity.name);
        }
        return TextUtils.join(",", list);
    }


    @OnCheckedChanged({R.id.notice_rb, R.id.policy_rb,
            R.id.time_week_rb,
            R.id.time_month_rb, R.id.time_3month_rb, R.id.time_all_rb})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a newly checked button acts; the unchecked event of the other button in its group
        // is ignored.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.notice_rb:
                    // Datatype 0 enables the company and notice-type groups and disables the
                    // industry group.
                    mRequest.datatype = 0;
                    mCompanyAdapter.setEnable(true);
                    mTypeAdapter.setEnable(true);
                    mIndustryAdapter.setEnable(false);
                    break;
                case R.id.policy_rb:
                    // Datatype 1 disables the company and notice-type groups, hides and clears the
                    // stock input, and enables industry; any stock value already in mRequest is
                    // left as it is.
                    mRequest.datatype = 1;
                    mCompanyAdapter.setEnable(false);
                    mTypeAdapter.setEnable(false);
                    mStockLayout.setVisibility(View.GONE);
                    mStockEt.setText("");
                    mIndustryAdapter.setEnable(true);
                    break;
                case R.id.time_week_rb:
                    // The time_type codes are sent as they stand; all time is 0.
                    mRequest.time_type = 50;
                    break;
                case R.id.time_month_rb:
                    mRequest.time_type = 51;
                    break;
                case R.id.time_3month_rb:
                    mRequest.time_type = 52;
                    break;
                case R.id.time_all_rb:
                    mRequest.time_type = 0;
                    break;
                default:
                    break;

            }

        }
    }

    private void setDefaultView() {
        // Checking these buttons fires onCheckedChanged when their state changes, which sets
        // datatype 0, time_type 0 and the matching group enables.
        mNoticeRb.setChecked(true);
        mTimeAllRb.setChecked(true);
        mCompanyAdapter.setSelectedList(0);
        mTypeAdapter.setSelectedList(0);
        // Industry starts disabled to match the notice default, even if no check event fired.
        mIndustryAdapter.setEnable(false);
    }
}
