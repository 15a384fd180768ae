/*
 * Hosts the information section: three NoticePolicyFragment children kept by a
 * FragmentChangeManager in the container view and switched by a radio group. The notice and policy
 * buttons show child 0 and child 1 and record the choice in curPos. The filter button instead
 * opens FilterActivity for a result and then checks the previous tab again, so the filter button
 * does not stay selected. goToFilter ignores taps that come less than one second apart.
 */
package com.evribex.evribex.fragment;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.FilterActivity;
import com.evribex.evribex.base.BaseFragment;
import com.evribex.evribex.manager.FragmentChangeManager;

import java.util.ArrayList;

/**
 * @类描述
 * @ 资讯的主页
 */
public class InfoMainFragment extends BaseFragment {

    /**
     * Request code for FilterActivity; onActivityResult below only forwards to the superclass.
     */
    public static final int REQUEST_CODE = 105;
    @BindView(R.id.policy_rb)
    RadioButton mPolicyRb;
    @BindView(R.id.notice_rb)
    RadioButton mNoticeRb;
    @BindView(R.id.filter_rb)
    RadioButton mFilterRb;
    @BindView(R.id.radion_group)
    RadioGroup mRadionGroup;
    private FragmentChangeManager mFragmentChangeManager;
    /**
     * 0 means notice and 1 means policy; the filter button never changes it, so it names the tab
     * to restore.
     */
    private int curPos = 0; //当前选中的位置
    /**
     * Time of the last accepted filter tap, read and updated only by goToFilter.
     */
    private long currentTime;


    public static InfoMainFragment newInstance() {
        InfoMainFragment fragment = new InfoMainFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_info_main;
    }

    @Override
    protected void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Builds three children: i equal to 1 or 2 calls newInstance(i), and i equal to 3 calls
        // newInstance() with no argument.
        for (int i = 1; i < 4; i++) {
            if (i == 3) {
                fragments.add(NoticePolicyFragment.newInstance());
            } else {
                fragments.add(NoticePolicyFragment.newInstance(i));
            }
        }
        // Must exist before any tab change, because the listener set in initView calls
        // setFragments on it.
        mFragmentChangeManager = new FragmentChangeManager(getChildFragmentManager(), R.id.container,
                fragments);
    }

    @Override
    protected void initView() {
        mRadionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Notice maps to child 0 and policy to child 1; the filter case leaves curPos
                // unchanged.
                switch (checkedId) {
                    case R.id.notice_rb:
                        mFragmentChangeManager.setFragments(0);
                        curPos = 0;
                        break;
                    case R.id.policy_rb:
                        mFragmentChangeManager.setFragments(1);
                        curPos = 1;
                        break;
                    case R.id.filter_rb:
                        goToFilter();
                        break;
                }
            }
        });

    }

    private void goToFilter() {
        // currentTime starts at 0, so the first tap always passes. Any tap within 1000 ms of the
        // last accepted tap is ignored, and the previous tab is checked again.
        if (System.currentTimeMillis() - currentTime < 1000) { //短时间避免重复点击
            (curPos == 0 ? mNoticeRb : mPolicyRb).setChecked(true);
            return;
        }
        currentTime = System.currentTimeMillis();
        // Only a checked filter button opens FilterActivity.
        if (mFilterRb.isChecked()) {
            Intent intent = new Intent(mContext, FilterActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
            // Checking the previous tab again fires the radio group listener, which calls
            // setFragments with the same index.
            if (curPos == 0) {
                mNoticeRb.setChecked(true);
            } else {
                mPolicyRb.setChecked(true);
            }
        }

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
