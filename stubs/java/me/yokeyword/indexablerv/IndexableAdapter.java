// Stand-in for IndexableRecyclerView's IndexableAdapter (me.yokeyword; not served): groups the data
// by each entity's index field (titles in Chinese collation order, empty last), a title row before
// each group, and reports clicks on content rows.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Groups entities by their whole index string, puts titles in Chinese collation order with empty
 * titles last, and never calls setFieldPinyinIndexBy. IndexableRecyclerView instead groups
 * entities under the pinyin initial of the index (A–Z, with # for everything else) and stores the
 * pinyin through setFieldPinyinIndexBy.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    private List<T> mDatas = new ArrayList<>();
    // A String is a title row, an Integer the original position of a content row.
    private final List<Object> mRows = new ArrayList<>();
    private OnItemContentClickListener<T> mListener;

    final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return onCreateTitleViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        int original = (Integer) mRows.get(position);
                        mListener.onItemClick(v, original, position, mDatas.get(original));
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = mRows.get(position);
            if (row instanceof String) {
                onBindTitleViewHolder(holder, (String) row);
            } else {
                onBindContentViewHolder(holder, mDatas.get((Integer) row));
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    };

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        Map<String, List<Integer>> groups = new LinkedHashMap<>();
        for (int i = 0; i < mDatas.size(); i++) {
            String index = mDatas.get(i).getFieldIndexBy();
            String key = index == null ? "" : index;
            if (!groups.containsKey(key)) {
                groups.put(key, new ArrayList<Integer>());
            }
            groups.get(key).add(i);
        }
        List<String> titles = new ArrayList<>(groups.keySet());
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(titles, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a.isEmpty() != b.isEmpty() ? (a.isEmpty() ? 1 : -1) : collator.compare(a, b);
            }
        });
        mRows.clear();
        for (String title : titles) {
            mRows.add(title);
            mRows.addAll(groups.get(title));
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mListener = listener;
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
