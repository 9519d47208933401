/*
 * Feeds a list of message items to a RecyclerView, inflating one messagelistitem_new row per
 * holder and filling it from the item at the bound position. onCreateViewHolder stores the
 * parent's Context in a field that the inner holder reads later for date formatting and image
 * loading, so binding relies on a holder having been created first. Each bound row gets a click
 * listener that reports its position to the OnMessageClickListener given at construction. Rows
 * with attachments show a thumbnail of the first attachment, or a fixed preview image for .pdf
 * files, and the loading indicator is hidden once the image request finishes either way.
 */
package com.fentalin.krestioc.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.OnMessageClickListener;
import com.fentalin.krestioc.model.messages.MessageListDataItem;
import com.fentalin.krestioc.utils.Singleton;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageListViewHolder> {

    /**
     * Backing list read directly by getItemCount and setTaskData; the constructor keeps the
     * reference, so later changes to the caller's list show up once the adapter is notified.
     */
    List<MessageListDataItem> messageListDataItems;
    OnMessageClickListener onMessageClickListener;
    Context context;
    public MessageListAdapter(List<MessageListDataItem> messageListDataItems, OnMessageClickListener onMessageClickListener){
        this.messageListDataItems = messageListDataItems;
        this.onMessageClickListener = onMessageClickListener;
    }

    @NonNull
    @Override
    public MessageListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in a field because the inner holder has no Context of its own and passes this one
        // to the date formatter and Picasso in setTaskData.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false so the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.messagelistitem_new, parent, false);


        MessageListViewHolder holder = new MessageListViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MessageListViewHolder holder, final int position) {
        holder.setTaskData(position);



        // The listener captures the position given at this bind, so onClickMessage receives the
        // index the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onMessageClickListener.onClickMessage(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return this.messageListDataItems.size();
    }

    /**
     * Non-static inner class so setTaskData can read the adapter's list and context fields
     * directly.
     */
    public class MessageListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.messageDescription) TextView messageDescription;
        @BindView(R.id.createdBy) TextView createdBy;
        @BindView(R.id.createdOn) TextView createdOn;
        @BindView(R.id.mainBg) LinearLayout mainBg;
        @BindView(R.id.attachmentIcon) ImageView attachmentIcon;
        @BindView(R.id.main_linear) LinearLayout mainLinear;
        @BindView(R.id.taskIMageIV)ImageView taskIMageIV;
        @BindView(R.id.imageLoader) AVLoadingIndicatorView imageLoader;



        public MessageListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);



        }

        public void setTaskData(int position) {

            final MessageListDataItem messageListDataItem = messageListDataItems.get(position);

            messageDescription.setText(messageListDataItem.getMessageText());
            createdBy.setText("Created By : "+messageListDataItem.getMessageCreatedByName());
            createdOn.setText("Created On : "+ Singleton.getInstance().parseDateToddMMyyyy(context,messageListDataItem.getMessageCreatedTime()));

            // A non-empty attachment list switches to thumbnail mode; getMessageAttachment must
            // not return null, since size() is called on it.
            if (messageListDataItem.getMessageAttachment().size()>0) {

                attachmentIcon.setVisibility(View.VISIBLE);

                String image = messageListDataItem.getMessageAttachment().get(0);
                String replacedImageStr = Singleton.getInstance().getImageUrlInCurrectFormat(image);

                // The extension is taken from the last dot: "a/b/scan.PDF" gives ".PDF", which
                // matches ".pdf" case-insensitively. The string must contain a dot, because
                // lastIndexOf then returns -1 and substring(-1) throws.
                int dot = replacedImageStr.lastIndexOf(".");

                String filetype = replacedImageStr.substring(dot);

                if (filetype.equalsIgnoreCase(".pdf")){
                    // PDF attachments get a fixed preview image instead of the file itself;
                    // error() swaps in the default task icon, and the callback hides the spinner
                    // on both success and error.
                    Picasso.with(context).load("http://demo.example/app/assets/images/pdf2.jpg").error(R.drawable.task_image_icon).fit().into(taskIMageIV, new Callback() {
                        @Override
                        public void onSuccess() {
                            imageLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            imageLoader.setVisibility(View.GONE);
                        }
                    });
                }else {
                    Picasso.with(context).load(replacedImageStr).error(R.drawable.task_image_icon).fit().into(taskIMageIV, new Callback() {
                        @Override
                        public void onSuccess() {
                            imageLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            imageLoader.setVisibility(View.GONE);
                        }
                    });
                }

            } else {
                // With no attachments no remote load runs, so the spinner is hidden at once and
                // the default icon is loaded from resources.
                imageLoader.setVisibility(View.GONE);
                attachmentIcon.setVisibility(View.GONE);

                Picasso.with(context).load(R.drawable.task_image_icon).fit().into(taskIMageIV);
            }


        }
    }



}
