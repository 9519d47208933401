/*
 * Turns each department into a row with a checkbox and keeps the ticks on the department items
 * themselves. getView and getDropDownView both build rows in getCustomView, reusing recycled views
 * through a tag holder. The last row also shows a submit button. That button hands the whole list
 * to the listener and then calls onClickCheckBox, so the caller reads the selected flags.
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
import com.fentalin.krestioc.model.department.DepartmentListData;

import java.util.List;

/**
 * {@link ArrayAdapter} that shows a checkbox per department and a submit button on the last row
 */
public class DepartmentListAdapter extends ArrayAdapter<DepartmentListData> {
    /**
     * True only while getCustomView sets a checkbox from stored data, so the change listener
     * ignores that change.
     */
    private boolean isFromView = false;
    /**
     * This is the same list given to ArrayAdapter, and the checkbox changes are written into its
     * items.
     */
    private List<DepartmentListData> departmentListData;
    private Context mContext;
    OnClickSSpinnerCloseListener onClickSpinnerCloseListener;

    public DepartmentListAdapter(@NonNull Context context, int resource, @NonNull List<DepartmentListData> objects, OnClickSSpinnerCloseListener onClickSpinnerCloseListener) {
        super(context, resource, objects);
        this.mContext = context;
        this.departmentListData = objects;
        this.onClickSpinnerCloseListener = onClickSpinnerCloseListener;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A recycled row keeps its holder in the view tag, so the lookups run only when a row is
        // first inflated.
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

        mViewHolder.mTextView.setText(departmentListData.get(position).getDepartmentName());

        // suppress the listener while restoring the stored checked state
        isFromView = true;
        // A recycled checkbox still has the listener from its previous row here. Without the flag,
        // setting it would write this row's state into that other department.
        mViewHolder.mCheckBox.setChecked(departmentListData.get(position).isSelected());
        isFromView = false;
        mViewHolder.mCheckBox.setVisibility(View.VISIBLE);
        // Only the last row shows submit.
        if (position == departmentListData.size() - 1) {
            mViewHolder.mSubmitBtn.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mSubmitBtn.setVisibility(View.GONE);
        }
        mViewHolder.mCheckBox.setTag(position);
        mViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isFromView) {
                    // Each bind replaces the listener, so a user tap updates the department at the
                    // position bound most recently.
                    departmentListData.get(position).setSelected(isChecked);
                }
            }
        });
        mViewHolder.mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list goes over, each item's selected flag as set here.
                onClickSpinnerCloseListener.onClickDepartmentSpinnerSubmit(departmentListData);
                // The list goes to the listener first and this call follows, which lets a host
                // close its picker after it has read the choice.
                onClickSpinnerCloseListener.onClickCheckBox("d");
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
