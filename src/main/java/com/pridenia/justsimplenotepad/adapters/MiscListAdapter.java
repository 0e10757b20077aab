/*
 * Shows a RecyclerView of one-line or two-line text rows, each keyed by a string the caller
 * chooses. The add overloads resolve string resource ids to text and append a MiscItem. A row
 * shows its second line only when text2 is non-null. A click on a row goes to the
 * ItemClickListener with the row's position and item, including its key.
 */
package com.pridenia.justsimplenotepad.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridenia.justsimplenotepad.R;

import java.util.ArrayList;

public class MiscListAdapter extends RecyclerView.Adapter<MiscListAdapter.ViewHolder> {

    /**
     * Rows in display order. add only appends, so items added after the list is shown appear only
     * after the caller calls one of the notify methods.
     */
    private ArrayList<MiscItem> mList;
    private Context mContext;
    private ItemClickListener mClickListener;

    /**
     * key identifies the row to the click listener; a null text2 means a single-line row.
     */
    public class MiscItem {
        public String key;
        public String text1;
        public String text2;
        MiscItem(String key, String text1, String text2) {
            this.key = key;
            this.text1 = text1;
            this.text2 = text2;
        }
    }

    public MiscListAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.mClickListener = listener;
    }

    /**
     * The string is resolved now from mContext's resources, so text1 is fixed at the time of the
     * add.
     */
    public void add(String key, @StringRes int stringId ){
        String text1 = mContext.getResources().getString(stringId);
        mList.add(
                new MiscItem(key, text1,null)
        );
    }

    public void add(String key, @StringRes int stringId, @StringRes int anotherStringId){
        String text1 = mContext.getResources().getString(stringId);
        String text2 = mContext.getResources().getString(anotherStringId);
        mList.add(
                new MiscItem(key, text1,text2)
        );
    }

    /**
     * Only the first line comes from a resource; text2 is used as given, and a null text2 makes
     * this a one-line row.
     */
    public void add(String key, @StringRes int stringId, String text2 ){
        String text1 = mContext.getResources().getString(stringId);
        mList.add(
                new MiscItem(key, text1, text2)
        );
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.misc_list_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MiscItem item = mList.get(i);

        viewHolder.textView1.setText(item.text1);

        // Two-line rows set the first line to size 16, which TextView.setTextSize reads as scaled
        // pixels. Both branches set size and visibility, so a recycled holder keeps neither.
        if( item.text2 == null ){
            viewHolder.textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.textSize1);
            viewHolder.textView2.setVisibility(View.GONE);
        }
        else {
            viewHolder.textView1.setTextSize(16);
            viewHolder.textView2.setVisibility(View.VISIBLE);
            viewHolder.textView2.setText(item.text2);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView1;
        TextView textView2;
        // the layout's size of the first line, in pixels
        float textSize1;

        ViewHolder(View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.text1);
            textView2 = itemView.findViewById(R.id.text2);
            // Read in the constructor, before any bind has changed the size, so it keeps the
            // inflated layout's value for restoring one-line rows.
            textSize1 = textView1.getTextSize();
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it reflects any moves since the row was
            // bound.
            int index = getAdapterPosition();
            // Clicks do nothing until setOnItemClickListener has set a listener.
            if (mClickListener != null) {
                mClickListener.onItemClick(view, index, mList.get(index));
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, MiscItem item );
    }
}
