/*
 * Binds a user row with the nickname and, when present, the user's bloc name and stock, and greys
 * the row when ReadUtils marks the user id as read.
 */
package com.evribex.evribex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.BlocEntity;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.utils.ReadUtils;
import com.evribex.evribex.utils.ResourceReader;

public class WelcomeAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    /**
     * Both colours are resolved once in the constructor and reused on every bind.
     */
    private final int mThree;
    private final int mTwo;

    public WelcomeAdapter() {
        super(R.layout.adapter_welcome);

        mThree = ResourceReader.getColor(R.color.public_black_three);
        mTwo = ResourceReader.getColor(R.color.public_black_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        BlocEntity bloc = item.bloc;
        helper.setText(R.id.name_tv, item.nickname);
        if (bloc != null) {
            helper.setText(R.id.bloc_tv, bloc.blocname)
                    .setText(R.id.stock_tv, bloc.stock);
        } else {
            // Without a bloc both fields are cleared, so a recycled row does not show another
            // user's bloc.
            helper.setText(R.id.bloc_tv, "")
                    .setText(R.id.stock_tv, "");
        }

        // Only ReadUtils decides read state here, keyed by the user id, and all three fields share
        // one colour.
        if (ReadUtils.isReaded(item.id)) {
            helper.setTextColor(R.id.bloc_tv, mThree)
                    .setTextColor(R.id.stock_tv, mThree)
                    .setTextColor(R.id.name_tv, mThree);
        } else {
            helper.setTextColor(R.id.bloc_tv, mTwo)
                    .setTextColor(R.id.stock_tv, mTwo)
                    .setTextColor(R.id.name_tv, mTwo);
        }
    }
}
