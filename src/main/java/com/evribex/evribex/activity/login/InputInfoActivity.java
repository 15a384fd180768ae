/*
 * Last registration step: shows the phone and nickname from the RegisterRequest received under
 * "object". The user picks a company in AddBlocActivity (request 1000) and industries in
 * AddIndustyActivity (request 1001); the request is then filled and sent with register. Both
 * pickers feed industryIds, a comma-separated id list: a company pick adds its industry id if
 * absent, and an industry pick replaces the whole list. On success the returned user and phone are
 * saved through UserUtils and AuthingActivity takes over.
 */
package com.evribex.evribex.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.AddBlocActivity;
import com.evribex.evribex.activity.AddIndustyActivity;
import com.evribex.evribex.activity.WebViewActivity;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.BlocEntity;
import com.evribex.evribex.data.IndustryRegister;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.RegisterRequest;
import com.evribex.evribex.utils.CommUtils;
import com.evribex.evribex.utils.StringUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.utils.UserUtils;

/**
 * 输入个人信息
 */
public class InputInfoActivity extends BaseActivity {

    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.name_tv)
    EditText mNameTv;
    @BindView(R.id.company_tv)
    TextView mCompanyTv;
    @BindView(R.id.industry_tv)
    TextView mIndustryTv;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;

    private RegisterRequest mRequest;
    /**
     * Company picked in AddBlocActivity; must be non-null before register, and its industry_id
     * goes to the industry picker as "id".
     */
    private BlocEntity mBlocItem;
    private String mNickName;
    /**
     * Latest industry selection; its name decides whether the company's industry name is added to
     * the label.
     */
    private IndustryRegister mIndustryItem;
    /**
     * Comma-separated industry ids sent as industry_ids, kept without leading or trailing commas.
     */
    private StringBuilder industryIds = new StringBuilder();
    /**
     * Blocks double submission: cleared before register is sent and set back on both success and
     * exception.
     */
    private boolean sendable = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_input_info;
    }

    @Override
    protected void initData() {
        mRequest = (RegisterRequest) getIntent().getSerializableExtra("object");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (mRequest != null) {
            mPhoneTv.setText(mRequest.phone);
            mNameTv.setText(mRequest.nickname);
        }
        StringUtils.setEditTextInhibitInputSpeChat(mNameTv);
    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.next_bt, R.id.agreement_tv, R.id.kf_tv, R.id.company_tv, R.id.industry_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_tv:
                WebViewActivity.startActivity(mContext, "平台服务协议", "http://www.appservice.example/api/v1/common/pact");
                break;
            case R.id.company_tv:
                Intent intent = new Intent(mContext, AddBlocActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1000);
                break;
            case R.id.industry_tv:
                intent = new Intent(mContext, AddIndustyActivity.class);
                intent.putExtra("type", 1);
                // With no company picked yet, the picker opens without an "id" extra.
                if (mBlocItem != null)
                    intent.putExtra("id", mBlocItem.industry_id);
                startActivityForResult(intent, 1001);
                break;
            case R.id.next_bt:
                // The agreement box is checked first; break leaves the switch without reading any
                // field.
                if (!mCheckbox.isChecked()) {
                    ToastUtils.showToast("您还没有同意协议");
                    break;
                }
                mNickName = mNameTv.getText().toString();


                // validateInput runs before sendable is tested, so a tap during a request still
                // gets toasts for empty fields but never sends a second request.
                if (validateInput(mNickName, mBlocItem, industryIds) && sendable) {
                    sendable = false;
                    showLoading();

                    // mRequest must have come in with the intent; the bloc id and name are copied
                    // from the selected company.
                    mRequest.nickname = mNickName;
                    mRequest.bloc_id = mBlocItem.id;
                    mRequest.blocname = mBlocItem.blocname;
                    mRequest.industry_ids = industryIds.toString();

                    mNetManager.register(mRequest, new OnResultCallBack<UserEntity>() {
                        @Override
                        public void onSuccess(UserEntity userEntity) {
                            sendable = true;
                            hideLoading();
                            // The saved phone is what AuthingActivity reads back to poll the
                            // review status.
                            UserUtils.saveAuthPhone(userEntity.phone);
                            UserUtils.saveUser(userEntity);
                            startActivity(AuthingActivity.class);
                            finish();
                        }

                        @Override
                        public void onException() {
                            sendable = true;
                            hideLoading();
                        }
                    });
                }

                break;
            case R.id.kf_tv:
                CommUtils.contactKF();
                break;
        }
    }

    /**
     * Checks name, then company, then industry ids, and toasts only the first one missing; returns
     * true only when all three are present. The StringBuilder is accepted as a CharSequence.
     */
    private static boolean validateInput(String userName, BlocEntity blocItem, StringBuilder industryIds) {
        boolean result = false;
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast("用户名不能为空!");
        } else if (blocItem == null) {
            ToastUtils.showToast("公司不能为空!");
        } else if (TextUtils.isEmpty(industryIds)) {
            ToastUtils.showToast("行业不能为空!");
        } else {
            result = true;
        }
        return result;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Request codes 1000 and 1001 match the two pickers started in onClick; other codes
            // are ignored.
            if (requestCode == 1000) {
                mBlocItem = (BlocEntity) data.getSerializableExtra("object");
                if (mBlocItem != null) {
                    String blocname = mBlocItem.blocname;
                    String industry_name = mBlocItem.industry_name;
                    String industry_id = mBlocItem.industry_id + "";

                    mCompanyTv.setText(blocname);
                    if (mIndustryItem != null) {
                        // The test is a substring check on the whole name: with industry_name "A"
                        // and existing "B" the label becomes "A,B". If the name is already
                        // contained, the label is left unchanged.
                        if (!mIndustryItem.name.contains(industry_name)) {
                            mIndustryTv.setText(String.format("%s,%s", industry_name, mIndustryItem.name));
                        }
                    } else {
                        mIndustryTv.setText(industry_name);
                    }
                    // Wrapping both sides in commas makes the test match whole ids: with
                    // industryIds "12,3" and id 1, ",12,3," does not contain ",1,", so the list
                    // becomes "12,3,1", while id 3 would be skipped.
                    if (!("," + industryIds + ",").contains("," + industry_id + ",")) {
                        industryIds.append(industryIds.length() > 0 ? "," : "").append(industry_id);
                    }
                }
            } else if (requestCode == 1001) {
                mIndustryItem = (IndustryRegister) data.getSerializableExtra("object");
                if (mIndustryItem != null) {
                    // An industry pick replaces the list outright, dropping any id added earlier
                    // by a company pick.
                    industryIds = new StringBuilder();
                    industryIds.append(mIndustryItem.ids);
                    mIndustryTv.setText(mIndustryItem.name);
                }
            }
        }
    }


}
