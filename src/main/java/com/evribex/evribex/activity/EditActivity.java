/*
 * Single-field edit screen that receives a type, a starting value and an optional title through
 * the intent. It returns the edited text in the "value" extra with RESULT_OK. The type picks the
 * input length limit and default title in initView and the validation rule in checkData, and a
 * title from the intent overrides the default. Saving runs checkData, which stores the text in
 * mValue and shows a toast explaining any rejection, so the screen finishes only with valid input.
 */
package com.evribex.evribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.utils.ToastUtils;

public class EditActivity extends BaseActivity {

    @BindView(R.id.conent_et)
    EditText mConentEt;
    @BindView(R.id.save_bt)
    Button mSaveBt;
    private int mType;
    private String mContent;
    /**
     * Text captured by checkData and returned to the caller on save.
     */
    private String mValue;
    private String mTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        // Defaults to 0 when the extra is absent.
        mType = intent.getIntExtra("type", 0);
        mContent = intent.getStringExtra("value");
        mTitle = intent.getStringExtra("title");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(mContent)) {
            mConentEt.setText(mContent);
            // Places the cursor after the prefilled text.
            mConentEt.setSelection(mContent.length());
        }
        switch (mType) {
            case Constant.PROJECT_NAME:
                // Names are capped at 30 characters here, and checkData requires at least 6, so
                // accepted names are 6 to 30 characters long.
                mConentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                mConentEt.setHint(R.string.hint_project_name);
                setTitleTxt("项目名称");
                break;
            case Constant.PROJECT_INTRO:
                // Combined with checkData's minimum, an accepted intro is 10 to 500 characters
                // long.
                mConentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
                setTitleTxt("项目简介");
                break;
            case Constant.PROJECT_PHONE:
                // Phone input is capped at 11 characters and keeps the default title unless the
                // intent supplies one.
                mConentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
        }
        // This runs after the switch, so a title from the intent replaces the type's default.
        if (!TextUtils.isEmpty(mTitle)) {
            setTitleTxt(mTitle);
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.save_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_bt:
                if (checkData()) {
                    final Intent intent = new Intent();
                    intent.putExtra("value", mValue);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }


    private boolean checkData() {
        boolean result = false;
        // Empty text is rejected for every type before any type-specific rule runs.
        mValue = mConentEt.getText().toString();
        if (!TextUtils.isEmpty(mValue)) {
            switch (mType) {
                case Constant.PROJECT_NAME:

                    if (mValue.length() >= 6) {
                        result = true;
                    } else {
                        ToastUtils.showToast("内容最少6个字!");
                    }
                    break;
                case Constant.PROJECT_INTRO:
                    if (mValue.length() >= 10) {
                        result = true;
                    } else {
                        ToastUtils.showToast("内容最少10个字!");
                    }
                    break;
                case Constant.PROJECT_PHONE:
                    // The format check comes from RegexUtils.isMobileExact; length is limited only
                    // by the 11-character input filter.
                    result = RegexUtils.isMobileExact(mValue);
                    if (!result) {
                        ToastUtils.showToast("手机号码格式不正确!");
                    }
                    break;
                case Constant.PROJECT_EMAIL:
                    // initView sets no input filter for email, so only this pattern check applies.
                    result = RegexUtils.isEmail(mValue);
                    if (!result) {
                        ToastUtils.showToast("邮箱格式不正确!");
                    }
                    break;
                // Any other type accepts any non-empty text.
                default:
                    result = true;
                    break;
            }
        } else {
            ToastUtils.showToast("内容不能为空!");
        }
        return result;
    }
}
