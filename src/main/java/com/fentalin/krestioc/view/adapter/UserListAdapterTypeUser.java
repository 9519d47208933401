/*
 * Renders ManagerListDataItem entries as checkbox rows for both the closed spinner and its
 * dropdown, storing each checkbox change in the item's selected flag. The list is shared with the
 * ArrayAdapter superclass, so selection lives in the items. Each bind restores the checkbox from
 * the item while a flag mutes the change listener. Only the last row shows a submit button, which
 * sends the full list to onClickManagerSpinnerSubmit and then calls onClickCheckBox with "s".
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
import com.fentalin.krestioc.model.ManagerListDataItem;

import java.util.List;

/**
 * {@link ArrayAdapter} that shows a checkbox per manager and a submit button on the last row
 */
public class UserListAdapterTypeUser extends ArrayAdapter<ManagerListDataItem> {
    /**
     * Set only while the checkbox is set from the model. The change listener then skips that
     * write, so it is not taken as a user choice.
     */
    private boolean isFromView = false;
    private List<ManagerListDataItem> userListData;
    private Context mContext;
    OnClickSSpinnerCloseListener onClickSpinnerCloseListener;

    public UserListAdapterTypeUser(@NonNull Context context, int resoure, @NonNull List<ManagerListDataItem> userlist, OnClickSSpinnerCloseListener onClickSpinnerCloseListener) {
        super(context, resoure, userlist);
        this.mContext = context;
        this.userListData = userlist;
        this.onClickSpinnerCloseListener=onClickSpinnerCloseListener;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Binds one row, reusing a recycled view's ViewHolder when there is one. A fresh checkbox
     * listener and a fresh submit listener are attached on each call, both tied to this position.
     */
    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            convertView = mInflater.inflate(R.layout.spinner_item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mTextView = (TextView) convertView.findViewById(R.id.text);
            mViewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            mViewHolder.mSubmitBtn = (Button) convertView.findViewById(R.id.submitBtn);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // a single entry is always selected
        if(userListData.size()==1)
        {
            // This runs on every bind. With a one-item list, an uncheck is stored but holds only
            // until the row is bound again and the item is set back to selected.
            userListData.get(position).setSelected(true);
        }
        mViewHolder.mTextView.setText(userListData.get(position).getManagerName());

        // suppress the listener while restoring the stored checked state
        isFromView = true;
        // On a recycled row, the previous position's listener is still attached here. The flag
        // keeps this call from writing into that other item.
        mViewHolder.mCheckBox.setChecked(userListData.get(position).isSelected());
        isFromView = false;
        mViewHolder.mCheckBox.setVisibility(View.VISIBLE);
        // Only the final row gets the submit button. For a list of four managers, that is position
        // 3.
        if (position == userListData.size() - 1) {
            mViewHolder.mSubmitBtn.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mSubmitBtn.setVisibility(View.GONE);
        }
        mViewHolder.mCheckBox.setTag(position);
        mViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int getPosition = (Integer) buttonView.getTag();
                if (!isFromView) {
                    // Writes the tap into the item at the position captured at bind time.
                    userListData.get(position).setSelected(isChecked);
                }
            }
        });
        mViewHolder.mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the adapter's own list, so the receiver reads the selected flags exactly
                // as the checkboxes left them.
                onClickSpinnerCloseListener.onClickManagerSpinnerSubmit(userListData);
                onClickSpinnerCloseListener.onClickCheckBox("s");
            }
        });
        return convertView;
    }

    /**
     * Caches a row's text, checkbox and button so recycling avoids repeated lookups.
     */
    private class ViewHolder {
        private TextView mTextView;
        private CheckBox mCheckBox;
        private Button mSubmitBtn;
    }
}
