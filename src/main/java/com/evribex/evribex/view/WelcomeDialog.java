/*
 * Dialog listing the UserEntity entries passed in at construction. Tapping one sends "hi" to that
 * user through NetManager. On success it shows a toast, records the user id through ReadUtils and
 * redraws the list. Tapping close_tv dismisses the dialog and then calls
 * NetManager.clearlastreguser, ignoring the result. The list field feeds the adapter and is also
 * indexed by position in the click handler.
 */
package com.evribex.evribex.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.WelcomeAdapter;
import com.evribex.evribex.data.MessageEntity;
import com.evribex.evribex.data.ObjectResponse;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.manager.NetManager;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ReadUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ToastUtils;

import java.util.List;

public class WelcomeDialog extends AlertDialog {

    private final NetManager mNetManager;
    
    /**
     * The adapter and the click handler share this list, so a tapped position maps to the same
     * entry the row displays.
     */
    List<UserEntity> list;
    public WelcomeDialog(@NonNull Context context, List<UserEntity> list) {
        super(context);
        this.list = list;
        mNetManager = NetManager.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_welcome, null);
        setContentView(view);
        // ButterKnife.bind connects the @OnClick handler below to close_tv, so it must run after
        // setContentView has created that view.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is set to 300 dp converted to pixels on the window's current attributes
            // object.
            layoutParams.width = ConvertUtils.dp2px(300);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        final WelcomeAdapter adapter = new WelcomeAdapter();
        RecyclerUtils.initBase(recyclerView, adapter, false);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the dialog's own list, which is the same list given to the
                // adapter.
                final UserEntity userEntity = list.get(position);
                mNetManager.addMessage(userEntity.id,"hi", new OnResultCallBack<MessageEntity>() {
                    @Override
                    public void onSuccess(MessageEntity result) {
                        ToastUtils.showToast("您已成功打招呼!");
                        ReadUtils.insertReaded(userEntity.id);
                        // The whole list is redrawn after the user id is recorded.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onException() {

                    }
                });
            }
        });

    }

    @OnClick({R.id.close_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_tv:
                // The dialog closes before the request goes out. Both callbacks are empty, so the
                // outcome has no effect here.
                dismiss();
                mNetManager.clearlastreguser(new OnResultCallBack<List<ObjectResponse>>() {
                    @Override
                    public void onSuccess(List<ObjectResponse> objectResponses) {

                    }

                    @Override
                    public void onException() {

                    }
                });
                break;

        }

    }
}
