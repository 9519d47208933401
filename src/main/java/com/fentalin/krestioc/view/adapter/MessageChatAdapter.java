/*
 * Shows a message's replies as a chat, choosing one of two row layouts per item by comparing the
 * item's updater with the current user's id. getItemViewType picks the layout, onCreateViewHolder
 * inflates it and keeps its context, and onBindViewHolder fills in the text, a formatted time and
 * an attachment area. Every row's reply icon sends the bound position to
 * MessageDetailClickListener.
 */
package com.fentalin.krestioc.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.MessageDetailClickListener;
import com.fentalin.krestioc.model.messages.MessageDetailsItem;
import com.fentalin.krestioc.utils.Singleton;

import java.util.List;

/**
 * The replies of a message: the current user's own in MyMessageViewHolder rows, everyone else's in
 * ThereMessageViewHolder rows. A row's reply icon reports its position to the listener.
 */
public class MessageChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_MY = 1;
    private static final int TYPE_THERE = 2;

    List<MessageDetailsItem> messageDetailsItems;
    String userId;
    MessageDetailClickListener messageDetailClickListener;
    Context context;

    public MessageChatAdapter(List<MessageDetailsItem> messageDetailsItems, String userId, MessageDetailClickListener messageDetailClickListener) {
        this.messageDetailsItems = messageDetailsItems;
        this.userId = userId;
        this.messageDetailClickListener = messageDetailClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // userId.equals is called on the current user's id, so a null updater only makes the row
        // TYPE_THERE; userId itself must not be null.
        return userId.equals(messageDetailsItems.get(position).getMessageUpdatedBy()) ? TYPE_MY : TYPE_THERE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context kept here is used later in onBindViewHolder for date formatting and images;
        // RecyclerView creates a holder before binding it.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_MY) {
            return new MyMessageViewHolder(inflater.inflate(R.layout.my_message_item, parent, false));
        }
        return new ThereMessageViewHolder(inflater.inflate(R.layout.there_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MessageDetailsItem item = messageDetailsItems.get(position);
        // The time is formatted once per bind and used by either layout.
        String time = Singleton.getInstance().parseDateToddMMyyyy(context, item.getMessageUpdateTime());
        // A null or empty attachment list both count as having no images.
        boolean hasImages = item.getMessageAttachment() != null && item.getMessageAttachment().size() > 0;
        View.OnClickListener replyClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is reported, not the row's position when
                // tapped.
                messageDetailClickListener.onClikReplyIcon(position);
            }
        };

        if (holder instanceof MyMessageViewHolder) {
            MyMessageViewHolder my = (MyMessageViewHolder) holder;
            my.previousMsg.setText(item.getMessageRepliedOnText());
            my.messageBody.setText(item.getMessageUpdateText());
            my.createdTime.setText(time);
            // The image counter is hidden on every bind, so a recycled row never keeps one from
            // earlier.
            my.imageNumberMy.setVisibility(View.GONE);
            if (hasImages) {
                my.imageLayoutMy.setVisibility(View.VISIBLE);
                my.imageLoaderMy.setVisibility(View.VISIBLE);
                my.setMessageImagesMy(context, item.getMessageAttachment());
            } else {
                // The image area is hidden when there are no images, so a recycled row does not
                // keep the images of the row it showed before.
                my.imageLayoutMy.setVisibility(View.GONE);
            }
            my.replyIcon.setOnClickListener(replyClick);
        } else {
            ThereMessageViewHolder there = (ThereMessageViewHolder) holder;
            there.name.setText(item.getMessageUpdatedByName());
            there.previousMsg.setText(item.getMessageRepliedOnText());
            there.messageBody.setText(item.getMessageUpdateText());
            there.createdTime.setText(time);
            there.imageNumberThere.setVisibility(View.GONE);
            if (hasImages) {
                there.imageLayoutThere.setVisibility(View.VISIBLE);
                there.imageLoaderThere.setVisibility(View.VISIBLE);
                there.setMessageImagesThere(context, item.getMessageAttachment());
            } else {
                // Same reset as in the own-message branch, for the other layout.
                there.imageLayoutThere.setVisibility(View.GONE);
            }
            there.replyIcon.setOnClickListener(replyClick);
        }
    }

    @Override
    public int getItemCount() {
        return messageDetailsItems.size();
    }
}
