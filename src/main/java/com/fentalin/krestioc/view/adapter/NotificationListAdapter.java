/*
 * Shows notification items in a RecyclerView, one inflated row per item, and opens a description
 * fragment when a row is tapped. Binding fills the title, message and formatted sent time, picks a
 * background colour from the read status, and loads the first attachment with Picasso. A tap wraps
 * the item in a Bundle and swaps the activity's fragment container to the new fragment. The list
 * is held by reference, so restoreItem inserts into the same list the caller passed and notifies
 * the view.
 */
package com.fentalin.krestioc.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.model.notification.NotificationListDataItem;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.fragment.NotificationDescriptionFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {



    /**
     * Serves both as the Context for resources and Picasso and as the source of the support
     * fragment manager used on tap.
     */
    FragmentActivity activity;
    OnItemClickListener mItemClickListener;
    private List<NotificationListDataItem> notifications;

    public NotificationListAdapter(FragmentActivity activity, List<NotificationListDataItem> notifications)
    {
        this.activity = activity;
        this.notifications = notifications;
        Log.i("TAG", "NotificationListAdapter: "+ notifications.size());
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's XML layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notifications_list_item, parent, false);
       return new ViewHolder(view);
    }

    /**
     * A tap opens the item at the row's current adapter position, which stays right when items are
     * inserted above it after binding.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.i("TAG", "NotificationTime: "+notifications.get(position).getSentOn());
        holder.textTitle.setText(notifications.get(position).getSubject());
        holder.textDesc.setText(notifications.get(position).getMessage());
        holder.notificationTime.setText(Singleton.getInstance().parseDateToddMMyyyy(activity, notifications.get(position).getSentOn()));

        // Status "1" gets the unread colour and every other value gets white. Both branches set a
        // colour, so a recycled row never keeps the colour of its previous item.
        if (notifications.get(position).getStatus().equals("1"))
            holder.viewForeground.setBackgroundColor(activity.getResources().getColor(R.color.notinotreadcolor));
        else
            holder.viewForeground.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));

        // Only index 0 is checked. For example, attachments ["", "x.jpg"] show the app icon, and
        // an empty list also shows it. A failed load falls back to the icon through error().
        if (notifications.get(position).getAttachments().size() > 0 && !TextUtils. isEmpty(notifications.get(position).getAttachments().get(0))) {
            Picasso.with(activity).load(notifications.get(position).getAttachments().get(0)).error(R.drawable.app_icon).
                    placeholder(R.drawable.app_icon).fit().into(holder.image);
        } else {
            // Loading the icon through Picasso, instead of setting the drawable directly, makes
            // Picasso replace any request still pending for this recycled ImageView.
            Picasso.with(activity).load(R.drawable.app_icon).fit().into(holder.image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Fragment notificationDescriptionFragment = new NotificationDescriptionFragment();
                Bundle bundle = new Bundle();
                // The description fragment receives the item under this key.
                bundle.putSerializable("intentNotificationData", notifications.get(holder.getAdapterPosition()));
                notificationDescriptionFragment.setArguments(bundle);

                // Each tap builds a new fragment. The transaction uses replace and is not added to
                // the back stack.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, notificationDescriptionFragment).commit();

            }
        });
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView calls this often.
        Log.e("nsize", String.valueOf(notifications.size()));
        return notifications.size();
    }
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    /**
     * The fields are package-visible, because the generated binding class assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {


        @BindView(R.id.delete_icon)
        ImageView deleteIcon;
        @BindView(R.id.view_background)
        RelativeLayout viewBackground;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.text_count_down)
        TextView textCountDown;
        @BindView(R.id.linear_count)
        LinearLayout linearCount;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.main_linear)
        LinearLayout mainLinear;
        @BindView(R.id.notification_time)
        TextView notificationTime;
        @BindView(R.id.viewForeground)
        public RelativeLayout viewForeground;


        public ViewHolder( View itemView ) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, final int position);

    }

    /**
     * Inserts into the shared list and animates only that row. For example, restoring at index 2
     * of a five-item list shifts the old items 2 to 4 to indexes 3 to 5. The position must be
     * between 0 and the size, or List.add throws.
     */
    public void restoreItem(NotificationListDataItem item, int position) {
        notifications.add(position, item);
        notifyItemInserted(position);
    }

}
