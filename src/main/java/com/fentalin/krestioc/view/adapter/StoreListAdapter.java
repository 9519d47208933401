/*
 * Renders store branches as spinner rows that each carry a checkbox, so the user can select
 * several stores; a submit button appears only on the last row. The closed view and the dropdown
 * share one row builder, which reuses a holder stored in the row's tag. Checkbox changes write the
 * selected flag back into the list passed in. Submit hands that whole list to the listener.
 */
package com.fentalin.krestioc.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.OnClickSSpinnerCloseListener;
import com.fentalin.krestioc.model.store.StoreListData;

import java.util.List;

public class StoreListAdapter extends ArrayAdapter<StoreListData> {
    private Context mContext;
    /**
     * True only while the code itself sets a checkbox, so the change listener can tell binding
     * apart from a user tap.
     */
    private boolean isFromView = false;
    OnClickSSpinnerCloseListener onClickSpinnerCloseListener;
    private List<StoreListData> storeListData;
    public StoreListAdapter(@NonNull Context context, int resource, @NonNull List<StoreListData> objects,OnClickSSpinnerCloseListener onClickSpinnerCloseListener) {
        super(context, resource, objects);
        mContext = context;
        this.storeListData = objects;
        this.onClickSpinnerCloseListener=onClickSpinnerCloseListener;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(final int position, View convertView,
                              ViewGroup parent) {

        ViewHolder mViewHolder = null;
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            // Inflated with no parent, so the root layout params in the XML are not applied to the
            // row.
            convertView = mInflater.inflate(R.layout.spinner_item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mTextView = (TextView) convertView.findViewById(R.id.text);
            mViewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            mViewHolder.mSubmitBtn = (Button) convertView.findViewById(R.id.submitBtn);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder.mTextView.setText(storeListData.get(position).getStoreBranchName());
        // The flag brackets setChecked. On a recycled row, the listener from its previous position
        // is still attached until it is replaced below. Without the flag, restoring this row's
        // state would write into that other item.
        isFromView = true;
        mViewHolder.mCheckBox.setChecked(storeListData.get(position).isSelected());
        isFromView = false;

        mViewHolder.mCheckBox.setVisibility(View.VISIBLE);
        // Only the last index shows submit; with three stores, index 2 shows it and indexes 0 and
        // 1 hide it. GONE is set explicitly because a recycled row may have shown it before.
        if (position == storeListData.size()-1) {
            mViewHolder.mSubmitBtn.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mSubmitBtn.setVisibility(View.GONE);
        }

        mViewHolder.mCheckBox.setTag(position);
        mViewHolder.mCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        int getPosition = (Integer) buttonView.getTag();

                            // The write goes to the item at the position captured when this row
                            // was bound, which matches the list because the listener is replaced
                            // on every bind.
                            if( !isFromView)
                                storeListData.get(position).setSelected(isChecked);

                    }
                });
        mViewHolder.mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the list with its current selected flags, then calls onClickCheckBox with
                // a fixed string.
                onClickSpinnerCloseListener.onClickStoreSpinnerSubmit(storeListData);
                onClickSpinnerCloseListener.onClickCheckBox("s");
            }
        });
        return convertView;
    }
    private class ViewHolder {
        private TextView mTextView;
        private CheckBox mCheckBox;
        private Button mSubmitBtn;
    }
}
