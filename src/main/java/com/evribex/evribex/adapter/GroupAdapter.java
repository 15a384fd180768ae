/*
 * Binds group entities to a sectioned RecyclerView, with separate view holders for index title
 * rows and content rows. Title rows show the index text, or '#' when it is empty. Content rows
 * show nickname, blocname, stock and thumbnail, then either an unread count badge or a status
 * icon, plus a tag icon when staffflag is 1.
 */
package com.evribex.evribex.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.GroupEntity;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.manager.NetManager;

import me.yokeyword.indexablerv.IndexableAdapter;

public class GroupAdapter extends IndexableAdapter<GroupEntity> {
	private LayoutInflater mInflater;
	private BaseActivity mConext;
	private final NetManager mNetManager;

	public GroupAdapter(BaseActivity context) {
		mConext = context;
		mInflater = LayoutInflater.from(context);
		mNetManager = NetManager.getInstance();
	}

	@Override
	public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
		View view = mInflater.inflate(R.layout.adapter_group_index,parent,false);
		return new IndexVH(view);
	}

	@Override
	public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
		View view = mInflater.inflate(R.layout.adapter_group,parent,false);
		return new ContentVH(view);
	}

	@Override
	public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
		IndexVH vh = (IndexVH) holder;
		// Entries with a null or empty index title are grouped under '#'.
		if (!TextUtils.isEmpty(indexTitle)){
			vh.tv.setText(indexTitle);
		}else {
			vh.tv.setText("#");
		}
	}

	@Override
	public void onBindContentViewHolder(RecyclerView.ViewHolder holder, GroupEntity entity) {
		ContentVH vh = (ContentVH) holder;
		vh.nameTv.setText(entity.nickname);
		vh.companyTv.setText(entity.blocname);
		vh.stockTv.setText(entity.stock);
		ImageManager.showHeader(entity.thumb,vh.headerIv);
		int msg_count = entity.msg_count;
		// At most one of the badge and the status icon shows. When isDisturb is true, only the
		// status icon shows and the count is hidden whatever its value. Otherwise the badge shows
		// only for a positive count, e.g. 3 shows '3' and 0 hides it.
		if (!entity.isDisturb()){
			vh.statusIv.setVisibility(View.GONE);
			if (msg_count > 0){
				vh.msgCountTv.setText(String.valueOf(msg_count));
				vh.msgCountTv.setVisibility(View.VISIBLE);
			}else {
				vh.msgCountTv.setVisibility(View.GONE);
			}
		}else {
			vh.msgCountTv.setVisibility(View.GONE);
			vh.statusIv.setVisibility(View.VISIBLE);
		}
		// Only staffflag 1 shows the tag; both branches set visibility so a recycled row never
		// keeps the previous entity's state.
		if (entity.staffflag == 1){
			vh.tagIv.setVisibility(View.VISIBLE);
		}else {
			vh.tagIv.setVisibility(View.GONE);
		}
	}

	/**
	 * Holds the single text view of an index title row.
	 */
	private class IndexVH extends RecyclerView.ViewHolder{
		TextView tv;

		public IndexVH(View itemView) {
			super(itemView);
			tv = itemView.findViewById(R.id.tv_index);
		}
	}

	private class ContentVH extends RecyclerView.ViewHolder{
		TextView nameTv;
		TextView companyTv;
		ImageView  headerIv;
		TextView stockTv;
		TextView msgCountTv;
		ImageView statusIv;
		ImageView tagIv;

		public ContentVH(View itemView) {
			super(itemView);
			nameTv = itemView.findViewById(R.id.name_tv);
			companyTv = itemView.findViewById(R.id.company_tv);
			stockTv = itemView.findViewById(R.id.stock_tv);
			msgCountTv = itemView.findViewById(R.id.msg_tv);
			headerIv = itemView.findViewById(R.id.header_iv);
			statusIv = itemView.findViewById(R.id.status_iv);
			tagIv = itemView.findViewById(R.id.tag_iv);
		}
	}
}
