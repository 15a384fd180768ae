/*
 * Collects a survey request (frequency, location and a count) and sends it through the shared
 * network manager. initData creates one AddSurveyRequest that the radio-group listeners update as
 * choices change; the address and count are read from the text fields only when submit runs
 * check(), which writes them into the same request and reports whether it may be sent. Input
 * listeners keep the count from starting with zero or exceeding 1000 and warn once the address
 * reaches 50 characters.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.AddSurveyRequest;
import com.evribex.evribex.utils.NumerUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.view.DrawableCenterRadioButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SurveyInputActivity extends BaseActivity {

    @BindView(R.id.week_rb)
    DrawableCenterRadioButton mWeekRb;

    @BindView(R.id.month_rb)
    DrawableCenterRadioButton mMonthRb;

    @BindView(R.id.month3_rb)
    DrawableCenterRadioButton mMonth3Rb;

    @BindView(R.id.group_1)
    RadioGroup mGroup1;

    @BindView(R.id.company_rb)
    DrawableCenterRadioButton mCompanyRb;

    @BindView(R.id.input_rb)
    DrawableCenterRadioButton mInputRb;

    @BindView(R.id.group_2)
    RadioGroup mGroup2;

    @BindView(R.id.number_et)
    EditText mNumberEt;

    @BindView(R.id.submit_bt)
    Button mSubmitBt;

    @BindView(R.id.address_et)
    EditText mAddrEt;

    /**
     * Raw text of the count field, refreshed on each check().
     */
    private String mNumber;

    /**
     * One request reused across submits, so values from an earlier attempt stay until overwritten.
     */
    private AddSurveyRequest mRequest;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_survey_input;
    }

    @Override
    protected void initData() {
        mRequest = new AddSurveyRequest();
        // This default matches the company option. An address typed into the field replaces it, in
        // check().
        mRequest.address = "本公司";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("添加调研");

        // The address field stays visible for both location options; only its hint changes with
        // the choice.
        mAddrEt.setVisibility(View.VISIBLE);

        // The toast repeats on every edit while the length is 50 or more; the text itself is not
        // shortened here.
        RxTextView.textChanges(mAddrEt).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {

                if (charSequence.length() >= 50) {
                    ToastUtils.showToast("最多输入50字符!");
                }
            }
        });

        mNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String text = editable.toString();
                int len = editable.toString().length();

                // A lone zero is cleared, so the count can never start with 0; the setText call
                // re-enters this method with an empty text, which does nothing.
                if (len == 1 && text.equals("0")) {

                    mNumberEt.setText("");
                } else if (len > 1) {

                    // Cap the count at 1000 by dropping the last typed digit
                    if (Double.parseDouble(editable.toString()) > 1000) {

                        // setText re-enters afterTextChanged with the shorter value; for example
                        // 1001 becomes 100, which passes. setText moves the cursor, so
                        // setSelection puts it back at the end for further typing.
                        mNumberEt.setText(editable.toString().subSequence(0, editable.length() - 1));
                        mNumberEt.setSelection(mNumberEt.length());
                    }
                }
            }
        });

        // Maps the frequency choice to the request's times code: week 1, month 2, three months 3.
        // Until a button is checked, times keeps whatever value AddSurveyRequest starts with.
        mGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.week_rb:
                        mRequest.times = 1;
                        break;
                    case R.id.month_rb:
                        mRequest.times = 2;
                        break;
                    case R.id.month3_rb:
                        mRequest.times = 3;
                        break;
                }
            }
        });

        mGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.company_rb:
                        // Switching back to company restores the default, undoing any address
                        // copied in by check() on an earlier submit; check() sends the field's
                        // text instead when it holds the company's detailed address.
                        mRequest.address = "本公司";
                        mAddrEt.setHint("请输入本公司详细地址");
                        break;
                    case R.id.input_rb:
                        // Choosing input leaves address unchanged here; check() then requires the
                        // field to be filled and copies it in.
                        mAddrEt.setHint("请输入调研地点");
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.submit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_bt:
                // Nothing is sent when check() fails; it has already shown a toast naming the
                // missing field.
                if (check()) {

                    mNetManager.addSurvey(mRequest, new OnResultCallBack<String>() {
                        @Override
                        public void onSuccess(String responseBody) {

                        }

                        @Override
                        public void onException() {
                            ToastUtils.showToast("请求错误！");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Validates the form and writes address and nums into mRequest as a side effect, returning
     * true only when the count is filled; with input chosen, an empty address returns false before
     * the count is read.
     */
    private boolean check() {

        boolean valid = false;

        mNumber = mNumberEt.getText().toString();
        // The address branch runs first, so with both fields empty only the address toast appears.
        if (mInputRb.isChecked()) {

            String addr = mAddrEt.getText().toString();
            if (TextUtils.isEmpty(addr)) {

                ToastUtils.showToast("地点没有填写!");
                // valid is still false at this point.
                return valid;
            } else {
                mRequest.address = addr;
            }
        } else if (!TextUtils.isEmpty(mAddrEt.getText())) {
            // With the company option the field holds the company's detailed address.
            mRequest.address = mAddrEt.getText().toString();
        }

        if (!TextUtils.isEmpty(mNumber)) {

            // The count listener has already kept this text at 1000 or below with no leading zero.
            mRequest.nums = NumerUtils.getInt(mNumber);
            valid = true;
        } else {
            ToastUtils.showToast("机构数量没有填写!");
        }

        return valid;
    }
}
