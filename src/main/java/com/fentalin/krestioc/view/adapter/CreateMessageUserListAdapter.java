/*
 * Backs a spinner that lists users, each row with a name and a checkbox, plus a submit button on
 * the last row only. The checked state lives in each CreateMsgUsetListDataItem, and the checkbox
 * listener writes user taps back to it. Pressing submit hands the whole list, with its selection
 * flags, to the OnClickSSpinnerCloseListener and then calls its onClickCheckBox. Rows are reused
 * through convertView, with a holder stored in the view's tag.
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
import com.fentalin.krestioc.model.messages.CreateMsgUsetListDataItem;

import java.util.List;

public class CreateMessageUserListAdapter extends ArrayAdapter<CreateMsgUsetListDataItem> {
    private List<CreateMsgUsetListDataItem> userListData;
    List<CreateMsgUsetListDataItem> listItems;
    private Context mContext;
    OnClickSSpinnerCloseListener onClickSpinnerCloseListener;
    /**
     * True only while getCustomView restores a checkbox from stored state, so the listener ignores
     * that change.
     */
    private boolean isFromView = false;

    public CreateMessageUserListAdapter(@NonNull Context context, int resource, @NonNull List<CreateMsgUsetListDataItem> userListData, OnClickSSpinnerCloseListener onClickSpinnerCloseListener) {
        super(context, resource, userListData);
        this.mContext = context;
        this.userListData = userListData;
        this.onClickSpinnerCloseListener = onClickSpinnerCloseListener;
    }

    /**
     * The open dropdown and the closed spinner draw the same row.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;
        final ViewHolder holder;
        // Only a new row is inflated and given a holder. A reused row reads its holder back from
        // the tag.
        if (v == null) {

            LayoutInflater vi;
            vi = LayoutInflater.from(mContext);
            v = vi.inflate(R.layout.spinner_item, null);

            holder = new ViewHolder();
            holder.mTextView = (TextView) v.findViewById(R.id.text);
            holder.mCheckBox = (CheckBox) v.findViewById(R.id.checkbox);
            holder.mSubmitBtn = (Button) v.findViewById(R.id.submitBtn);

            v.setTag(holder);

        } else {

            holder = (ViewHolder) v.getTag();
        }

        holder.mTextView.setText(userListData.get(position).getUserMasterName());
        // suppress the change listener while restoring the stored state
        isFromView = true;

        // This runs while the listener from the row's previous binding is still attached. Without
        // the flag, that listener would write this state into the previously bound item.
        holder.mCheckBox.setChecked(userListData.get(position).isSelected());
        isFromView = false;

        holder.mCheckBox.setVisibility(View.VISIBLE);
        // The submit button appears on the last row only; for example, on index 4 when there are
        // five users.
        if (position == userListData.size() - 1) {
            holder.mSubmitBtn.setVisibility(View.VISIBLE);

        } else holder.mSubmitBtn.setVisibility(View.GONE);

        holder.mCheckBox.setTag(position);
        holder.mCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                int getPosition = (Integer) buttonView.getTag();
                // Only user taps reach setSelected, and they update the item this row was bound
                // to.
                if (!isFromView)

                    userListData.get(position).setSelected(isChecked);
            }
        });
        holder.mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same list the adapter reads, so the listener sees every item's
                // current selection flag.
                onClickSpinnerCloseListener.onClikCreateMsgUserListSpinnerSubmit(userListData);
                onClickSpinnerCloseListener.onClickCheckBox("s");
            }
        });
        return v;

    }

    private class ViewHolder {
        private TextView mTextView;
        private CheckBox mCheckBox;
        private Button mSubmitBtn;
    }

    /**
     * Stores a separate list; the rows are still drawn from the list given to the constructor.
     */
    public void setListItems(List<CreateMsgUsetListDataItem> listItems) {
        this.listItems = listItems;
    }
}
