/*
 * Collects the fields of a project listing one at a time and posts them as one publish request.
 * Each text field is edited in a separate screen started with startActivityForResult, and
 * onActivityResult stores the returned string in the matching m-field and shows it. The four tag
 * groups are filled from a CommTypeEntity taken from SPUtils or, if that is absent, fetched
 * through mNetManager, while mStateLayout shows loading, content or a retry error. Submitting
 * checks all eight strings, then publishProject reads the selected tag of each group and sends
 * everything through mNetManager.publishProject, finishing the screen on success.
 */
package com.evribex.evribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.FilterTagAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.CommTypeEntity;
import com.evribex.evribex.data.ProjectEntity;
import com.evribex.evribex.data.TypeEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.PublishProjectRequest;
import com.evribex.evribex.utils.ResourceReader;
import com.evribex.evribex.utils.SPUtils;
import com.evribex.evribex.utils.StringUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.view.flowlayout.TagFlowLayout;
import com.gturedi.views.StatefulLayout;

import java.util.List;

public class ProjectPublishActivity extends BaseActivity {


    @BindView(R.id.title_left_iv)
    ImageView mTitleLeftIv;
    @BindView(R.id.project_name_stv)
    SuperTextView mProjectNameStv;
    @BindView(R.id.project_area_stv)
    SuperTextView mProjectAreaStv;
    @BindView(R.id.project_intro_stv)
    SuperTextView mProjectIntroStv;
    @BindView(R.id.project_intro_tv)
    TextView mProjectIntroTv;
    @BindView(R.id.profit_layout)
    TagFlowLayout mProfitLayout;
    @BindView(R.id.revenues_layout)
    TagFlowLayout mRevenuesLayout;
    @BindView(R.id.industry_layout)
    TagFlowLayout mIndustryLayout;
    @BindView(R.id.feature_layout)
    TagFlowLayout mFeatureLayout;
    @BindView(R.id.company_stv)
    SuperTextView mCompanyStv;
    @BindView(R.id.company_intro_stv)
    SuperTextView mCompanyIntroStv;
    @BindView(R.id.company_intro_tv)
    TextView mCompanyIntroTv;
    @BindView(R.id.contacts_stv)
    SuperTextView mContactsStv;
    @BindView(R.id.phone_stv)
    SuperTextView mPhoneStv;
    @BindView(R.id.email_stv)
    SuperTextView mEmailStv;
    @BindView(R.id.submit_bt)
    Button mSubmitBt;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;

    /**
     * Source of the four tag lists. It is null until loadData finds it in SPUtils or the network
     * call returns a non-null result, and initFlow dereferences it, so it must be set first.
     */
    private CommTypeEntity mTypeEntity;


    /**
     * Request codes pair each started editor with its case in onActivityResult; the eight values
     * are distinct, so a returned value goes to exactly one field.
     */
    public static final int REQUEST_PROJECT_NAME = 1000;
    public static final int REQUEST_PROJECT_AREA = 1001;
    public static final int REQUEST_PROJECT_INTRO = 1002;
    public static final int REQUEST_PROJECT_COMPANY = 1003;
    public static final int REQUEST_PROJECT_COMPANY_INTRO = 1004;
    public static final int REQUEST_PROJECT_CONTACTS = 1005;
    public static final int REQUEST_PROJECT_PHONE = 1006;
    public static final int REQUEST_PROJECT_EMAIL = 1007;

    /**
     * Values returned by the editors, each null until its editor returns RESULT_OK. The submit
     * check requires all eight, and a non-empty one is sent back as the "value" extra so the
     * editor opens pre-filled.
     */
    private String mProjectName;
    private String mArea;
    private String mProjectIntro;
    private String mProjectCompany;
    private String mProjectCompanyIntro;
    private String mProjectContacts;
    private String mProjectPhone;
    private String mProjectEmail;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_publish;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("项目发布");

    }

    /**
     * The cached copy under "comm_type" avoids a network call. When it is absent, the screen shows
     * loading until the callback replaces it with content, or with an error whose retry runs this
     * method again from the cache check.
     */
    @Override
    protected void loadData() {
        mTypeEntity = SPUtils.getJsonObject("comm_type", CommTypeEntity.class);
        if (mTypeEntity == null) {
            mStateLayout.showLoading();
            mNetManager.getCommType(new OnResultCallBack<CommTypeEntity>() {
                @Override
                public void onSuccess(CommTypeEntity reult) {
                    mStateLayout.showContent();
                    // A null body counts as a failure: content is shown first, then replaced by
                    // the error view with the same retry.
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

    /**
     * Expects mTypeEntity to be non-null; both branches of loadData call it only after that holds.
     */
    private void initFlow() {
        initFolwLayout(mProfitLayout, mTypeEntity.li_run_qu_jian);
        initFolwLayout(mRevenuesLayout, mTypeEntity.ying_shou_e_qu_jian);
        initFolwLayout(mIndustryLayout, mTypeEntity.hang_ye);
        initFolwLayout(mFeatureLayout, mTypeEntity.xiang_mu_te_dian);
    }

    /**
     * Pre-selecting index 0 gives each group a selection from the start, and publishProject reads
     * getSelectedPos for every group.
     */
    private void initFolwLayout(TagFlowLayout flow, List<TypeEntity> list) {
        FilterTagAdapter adapter = new FilterTagAdapter(list, flow);
        flow.setAdapter(adapter);
        adapter.setSelectedList(new int[]{0});

    }

    @OnClick({R.id.project_name_stv, R.id.project_area_stv, R.id.project_intro_stv, R.id.company_stv, R.id.company_intro_stv,
            R.id.contacts_stv, R.id.phone_stv, R.id.email_stv, R.id.submit_bt})
    public void onClick(View v) {
        // One intent to EditActivity serves every editor case; only the area case replaces it with
        // ProjectAreaActivity. The submit case builds it but never starts it.
        Intent intent = new Intent(mContext, EditActivity.class);
        // Name, intro, phone and email send a "type" constant, while company, company intro,
        // contacts, phone and email send a "title" string from resources; the name and intro cases
        // send no title.
        switch (v.getId()) {
            case R.id.project_name_stv:
                intent.putExtra("type", Constant.PROJECT_NAME);
                if (!TextUtils.isEmpty(mProjectName)) {
                    intent.putExtra("value", mProjectName);
                }
                startActivityForResult(intent, REQUEST_PROJECT_NAME);
                break;
            case R.id.project_area_stv:
                // Unlike the other cases, no current value is passed, so the area screen opens
                // without the previous choice.
                intent = new Intent(mContext, ProjectAreaActivity.class);
                startActivityForResult(intent, REQUEST_PROJECT_AREA);
                break;
            case R.id.project_intro_stv:
                intent.putExtra("type", Constant.PROJECT_INTRO);
                if (!TextUtils.isEmpty(mProjectIntro)) {
                    intent.putExtra("value", mProjectIntro);
                }
                startActivityForResult(intent, REQUEST_PROJECT_INTRO);
                break;
            case R.id.company_stv:
                if (!TextUtils.isEmpty(mProjectCompany)) {
                    intent.putExtra("value", mProjectCompany);
                }
                intent.putExtra("title", ResourceReader.getString(R.string.company_name));
                startActivityForResult(intent, REQUEST_PROJECT_COMPANY);
                break;
            case R.id.company_intro_stv:
                if (!TextUtils.isEmpty(mProjectCompanyIntro)) {
                    intent.putExtra("value", mProjectCompanyIntro);
                }
                intent.putExtra("title", ResourceReader.getString(R.string.company_intro));
                startActivityForResult(intent, REQUEST_PROJECT_COMPANY_INTRO);
                break;
            case R.id.contacts_stv:
                if (!TextUtils.isEmpty(mProjectContacts)) {
                    intent.putExtra("value", mProjectContacts);
                }
                intent.putExtra("title", ResourceReader.getString(R.string.contacts));
                startActivityForResult(intent, REQUEST_PROJECT_CONTACTS);
                break;
            case R.id.phone_stv:
                if (!TextUtils.isEmpty(mProjectPhone)) {
                    intent.putExtra("value", mProjectPhone);
                }
                intent.putExtra("type", Constant.PROJECT_PHONE);
                intent.putExtra("title", ResourceReader.getString(R.string.contact_mobile));
                startActivityForResult(intent, REQUEST_PROJECT_PHONE);
                break;
            case R.id.email_stv:
                if (!TextUtils.isEmpty(mProjectEmail)) {
                    intent.putExtra("value", mProjectEmail);
                }
                intent.putExtra("type", Constant.PROJECT_EMAIL);
                intent.putExtra("title", ResourceReader.getString(R.string.contact_email));
                startActivityForResult(intent, REQUEST_PROJECT_EMAIL);
                break;
            case R.id.submit_bt:
                // publishProject runs only when isEmptyToast returns false for the eight collected
                // strings; the tag groups are not checked here because each starts with a
                // selection.
                if (!StringUtils.isEmptyToast(mProjectName,mArea,mProjectIntro,mProjectCompany,
                        mProjectCompanyIntro,mProjectContacts,mProjectPhone,mProjectEmail)) {
                    publishProject();
                }
                break;
        }
    }

    /**
     * Text fields are copied as they are. Each tag field takes the name of the TypeEntity at its
     * group's selected position; with the first tag still selected, the adapter item at position 0
     * is sent.
     */
    private void publishProject() {
        PublishProjectRequest request = new PublishProjectRequest();
        request.projectname = mProjectName;
        request.area = mArea;
        request.describe = mProjectIntro;
        request.profit = ((TypeEntity)mProfitLayout.getAdapter().getItem(mProfitLayout.getSelectedPos())).name;
        request.revenue = ((TypeEntity)mRevenuesLayout.getAdapter().getItem(mRevenuesLayout.getSelectedPos())).name;
        request.trade = ((TypeEntity)mIndustryLayout.getAdapter().getItem(mIndustryLayout.getSelectedPos())).name;
        request.feature = ((TypeEntity)mFeatureLayout.getAdapter().getItem(mFeatureLayout.getSelectedPos())).name;
        request.company = mProjectCompany;
        request.company_describe = mProjectCompanyIntro;
        request.person = mProjectContacts;
        request.phone = mProjectPhone;
        request.email = mProjectEmail;

        mNetManager.publishProject(request, new OnResultCallBack<ProjectEntity>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            public void onSuccess(ProjectEntity result) {
                // On success a toast is shown and the screen finishes, so the form is discarded.
                hideLoading();
                ToastUtils.showToast("发布项目成功!");
                finish();
            }

            @Override
            public void onException() {
                // On failure only the loading view is hidden; the entered values and tag choices
                // stay, so submit can be pressed again.
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors and results without data change nothing. content can still be null if
        // the editor left out the "value" extra, and it is stored as is.
        if (resultCode == RESULT_OK && data != null) {
            String content = data.getStringExtra("value");
            switch (requestCode) {
                case REQUEST_PROJECT_NAME:
                    mProjectName = content;
                    // Only the name row switches its text colour to black.
                    mProjectNameStv.setCenterTextColor(ResourceReader.getColor(R.color.black));
                    mProjectNameStv.setCenterString(mProjectName);
                    break;
                case REQUEST_PROJECT_AREA:
                    mArea = content;
                    mProjectAreaStv.setCenterString(mArea);
                    break;
                case REQUEST_PROJECT_INTRO:
                    mProjectIntro = content;
                    // The intro rows show long text in a separate TextView: the row's center text
                    // is cleared, and the TextView is filled and made visible.
                    mProjectIntroStv.setCenterString("");
                    mProjectIntroTv.setText(mProjectIntro);
                    mProjectIntroTv.setVisibility(View.VISIBLE);
                    break;
                case REQUEST_PROJECT_COMPANY:
                    mProjectCompany = content;
                    mCompanyStv.setCenterString(mProjectCompany);
                    break;
                case REQUEST_PROJECT_COMPANY_INTRO:
                    mProjectCompanyIntro = content;
                    // Same handling as the project intro, using the company intro views.
                    mCompanyIntroStv.setCenterString("");
                    mCompanyIntroTv.setText(mProjectCompanyIntro);
                    mCompanyIntroTv.setVisibility(View.VISIBLE);
                    break;
                case REQUEST_PROJECT_CONTACTS:
                    mProjectContacts = content;
                    mContactsStv.setCenterString(mProjectContacts);
                    break;
                case REQUEST_PROJECT_PHONE:
                    mProjectPhone = content;
                    mPhoneStv.setCenterString(mProjectPhone);
                    break;
                case REQUEST_PROJECT_EMAIL:
                    mProjectEmail = content;
                    mEmailStv.setCenterString(mProjectEmail);
                    break;

            }
        }
    }
}
