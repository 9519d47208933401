/*
 * Shows a list of message users in a RecyclerView, one message_user_list_item row each, holding a
 * name and a circular profile picture. onCreateViewHolder keeps the parent's Context in a shared
 * field that the inner holder later passes to Picasso. Each bound row reports taps by position to
 * the OnMessageUserClickListener given to the constructor.
 */
package com.fentalin.krestioc.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.OnMessageUserClickListener;
import com.fentalin.krestioc.model.messages.MessageUserListDataItem;
import com.fentalin.krestioc.utils.Singleton;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MessageUserListAdapter extends RecyclerView.Adapter<MessageUserListAdapter.MessageUserListViewHolder> {


    /**
     * The constructor keeps this reference; getItemCount and setTaskData read it directly.
     */
    List<MessageUserListDataItem> messageUserListDataItems;
    OnMessageUserClickListener onMessageUserClickListener;
    Context context;


    public MessageUserListAdapter(List<MessageUserListDataItem> messageUserListDataItems, OnMessageUserClickListener onMessageUserClickListener){
        this.messageUserListDataItems = messageUserListDataItems;
        this.onMessageUserClickListener = onMessageUserClickListener;
    }

    @NonNull
    @Override
    public MessageUserListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.message_user_list_item, parent, false);


        MessageUserListViewHolder holder = new MessageUserListViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MessageUserListViewHolder holder, final int position) {


        holder.setTaskData(position);


        // The click listener is replaced on every bind, and the reported index is the position
        // captured at that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onMessageUserClickListener.onClickUser(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return this.messageUserListDataItems.size();
    }

    /**
     * Inner, not static, so setTaskData can reach the adapter's list and Context.
     */
    public class MessageUserListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_image) CircleImageView profileImage;
        @BindView(R.id.userNameTV) TextView userNameTV;


        public MessageUserListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);



        }

        public void setTaskData(int position) {

            MessageUserListDataItem messageUserListDataItem = messageUserListDataItems.get(position);

            userNameTV.setText(messageUserListDataItem.getUserName());

            // TextUtils.isEmpty treats both null and an empty string as no image, so those rows
            // fall back to the bundled userimage drawable.
            if (!TextUtils.isEmpty(messageUserListDataItem.getImage())){

                String image = messageUserListDataItem.getImage();
                String replacedImageStr = Singleton.getInstance().getImageUrlInCurrectFormat(image);

                // Remote avatars show userimage while loading and on failure, and are resized to
                // 80 by 80 pixels and then rotated by -90 degrees.
                Picasso.with(context).load(replacedImageStr)

                        .error(R.drawable.userimage).placeholder(R.drawable.userimage).resize(80,80).rotate(-90).into(profileImage);
            }else {
                Picasso.with(context).load(R.drawable.userimage).fit().into(profileImage);

            }

        }
    }

}
