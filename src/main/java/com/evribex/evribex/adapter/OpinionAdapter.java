/*
 * Binds each opinion row: summary, source, date and time, plus a title that can carry a keyword
 * highlight and, when iszd is 1, a leading image tag. When the item has a repeat_list, a nested
 * RecyclerView shows it; it starts collapsed and is toggled from more_tv or from_tv through click,
 * which calls updateSubList. Every nested list shares one RecycledViewPool held by the adapter.
 * Tapping a nested row opens the opinion detail screen and reports the click through NetManager.
 */
package com.evribex.evribex.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.DmbApp;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.OpinionDeatilActivity;
import com.evribex.evribex.data.OpinionEntity;
import com.evribex.evribex.manager.NetManager;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.ReadUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ResourceReader;
import com.evribex.evribex.view.VerticalImageSpan;

import java.util.List;

public class OpinionAdapter extends BaseQuickAdapter<OpinionEntity, BaseViewHolder> {
    private final NetManager mNetManager = NetManager.getInstance();
    /**
     * Taken from the first nested RecyclerView that is bound and then given to every later one, so
     * nested rows reuse one shared set of view holders.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    /**
     * Read only while a row binds, so after updateKeyWord the rows already on screen keep their
     * old highlight until they are bound again.
     */
    private String keyword;

    public OpinionAdapter() {
        super(R.layout.adapter_opinion);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OpinionEntity item) {
        final TextView titleTv = helper.getView(R.id.title_tv);
        final TextView moreTv = helper.getView(R.id.more_tv);
        TextView fromTv = helper.getView(R.id.from_tv);
        final RecyclerView subRv = helper.getView(R.id.sub_rv);

        if (mRecycledViewPool == null) {
            mRecycledViewPool = subRv.getRecycledViewPool();
        }

        subRv.setRecycledViewPool(mRecycledViewPool);

        helper.setText(R.id.summary_tv, item.summary)
                .setText(R.id.from_tv, ResourceReader.getString(R.string.opinion_from, item.from))
                .setText(R.id.date_tv, item.created_at)
                .setText(R.id.time_tv, item.times);

        // When iszd is 1, two spaces go in front of the title: the image span below covers only
        // index 0 to 1, and the second space keeps the tag apart from the text.
        String content = item.title;
        if (item.iszd == 1) {
            content = "  " + content;
        }

        if (!TextUtils.isEmpty(content)) {
            SpannableStringBuilder span = new SpannableStringBuilder(content);

            if (!TextUtils.isEmpty(keyword)) {
                // Matches without regard to case and marks only the first hit, searching the text
                // that already holds any prefix so offsets line up. For example, title "ABC news",
                // keyword "news" and iszd 1 give "  ABC news", index 6 and a span from 6 to 10.
                int index = content.toUpperCase().indexOf(keyword.toUpperCase());
                if (index >= 0) {
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(ResourceReader.getColor(R.color.red_red));
                    span.setSpan(redSpan, index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (item.iszd == 1) {
                VerticalImageSpan imageSpan = new VerticalImageSpan(DmbApp.context, R.drawable.tags_top);
                span.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleTv.setText(span);
        } else {
            titleTv.setText(content);
        }

        // A title stays in the unread colour only while neither ReadUtils nor the entity's own
        // flag reports it as read; both branches set a colour, so a recycled row never keeps the
        // previous item's colour.
        if (!ReadUtils.isReaded(item.yid) && !item.isRead()) {
            titleTv.setTextColor(ResourceReader.getColor(R.color.public_black_one));
        } else {
            titleTv.setTextColor(ResourceReader.getColor(R.color.public_black_three));
        }

        final List<OpinionEntity> subList = item.repeat_list;
        // The nested list is collapsed, with its arrow down, on every bind, so a recycled holder
        // never shows another item's expanded list.
        subRv.setVisibility(View.GONE);
        moreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_blue, 0);
        if (!ListUtils.isEmpty(subList)) {
            moreTv.setVisibility(View.VISIBLE);
            // The count includes this row itself, so two repeats give 3.
            int count = subList.size() + 1;
            moreTv.setText("等" + count + "家");

            // Data is loaded even while the list is collapsed, so its adapter holds this item's
            // repeats before the first expand.
            updateSubList(subRv, subList);

            moreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(subRv, moreTv, subList);
                }
            });
            // The source text toggles the nested list just like more_tv does.
            fromTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(subRv, moreTv, subList);
                }
            });
        } else {
            moreTv.setVisibility(View.GONE);
            // Drops the listener a recycled holder kept from an item with repeats.
            fromTv.setOnClickListener(null);
            // Clickable is cleared after the listener is removed, because setting a click listener
            // marks a View clickable.
            fromTv.setClickable(false);
        }
    }

    /**
     * Chooses the direction from isShown: a visible list collapses with a down arrow, and a hidden
     * one expands with an up arrow and has its data set again.
     */
    private void click(RecyclerView subRv, TextView moreTv, List<OpinionEntity> subList) {
        if (subRv.isShown()) {
            subRv.setVisibility(View.GONE);
            moreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_blue, 0);
        } else {
            moreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_blue, 0);
            subRv.setVisibility(View.VISIBLE);
            updateSubList(subRv, subList);
        }
    }

    /**
     * The OpinionSubAdapter is created only the first time a given nested RecyclerView is used;
     * after that the adapter already attached is reused. The item listener is replaced on every
     * call.
     */
    private void updateSubList(RecyclerView subRv, List<OpinionEntity> subList) {

        BaseQuickAdapter subRvAdapter = (BaseQuickAdapter) subRv.getAdapter();

        if (subRvAdapter == null) {
            subRvAdapter = new OpinionSubAdapter();
            RecyclerUtils.initBase(subRv, subRvAdapter, false);
        }

        final BaseQuickAdapter finalSubRvAdapter = subRvAdapter;
        subRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is looked up in the adapter's current data, so the position
                // matches the list passed in last by setNewData.
                OpinionEntity item = (OpinionEntity) finalSubRvAdapter.getData().get(position);
                if (item != null) {
                    OpinionDeatilActivity.startActivity(mContext, item.yid, item.title, item.url, item.content_url);
                    mNetManager.clickOpinion(item.yid);
                }
            }
        });

        subRvAdapter.setNewData(subList);
    }

    public void updateKeyWord(String keyword) {
        this.keyword = keyword;
    }
}
