/*
 * Shows a survey introduction page and leads on to the survey form. initView renders an HTML
 * string resource as styled text in the content view, and the next button, wired through the
 * ButterKnife binding, starts SurveyInputActivity.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.utils.ResourceReader;

public class SurveyActivity extends BaseActivity {

    @BindView(R.id.content_tv)
    TextView mContentTv;

    @BindView(R.id.next_bt)
    Button mNextBt;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_survey;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("约调研");

        // Html.fromHtml turns the markup into spanned text, so tags in the resource show as
        // formatting rather than as literal characters.
        mContentTv.setText(Html.fromHtml(ResourceReader.getString(R.string.survey_html)));
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.next_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_bt:
                startActivity(SurveyInputActivity.class);
                break;
        }
    }
}
