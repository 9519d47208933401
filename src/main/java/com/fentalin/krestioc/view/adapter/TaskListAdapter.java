/*
 * Lists tasks in a RecyclerView, binds each row through its holder's setTaskData, and reports taps
 * to an OnTaskClickListener by index. The context comes from the parent in onCreateViewHolder and
 * is kept on the adapter, because setTaskData depends on it; RecyclerView creates a holder before
 * binding it. Each row gets a background chosen by creator type code, an attachment icon, text
 * fields, and a Picasso thumbnail. A spinner shows during the thumbnail load and is hidden whether
 * the load succeeds or fails.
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
import com.fentalin.krestioc.interfaces.OnTaskClickListener;
import com.fentalin.krestioc.model.tasks.TaskDataItem;
import com.fentalin.krestioc.utils.Singleton;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TakListViewHolder> {


    List<TaskDataItem> taskDataItems;
    OnTaskClickListener onTaskClickListener;
    Context context;
    public TaskListAdapter(List<TaskDataItem> taskDataItems, OnTaskClickListener onTaskClickListener)
    {

        this.taskDataItems = taskDataItems;
        this.onTaskClickListener = onTaskClickListener;
    }
    @NonNull
    @Override
    public TakListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for use by every holder's setTaskData, for colours, date formatting and Picasso.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.task_list_item,parent,false);
        return new TakListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TakListViewHolder holder, final int position) {
        holder.setTaskData(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position given at bind time.
                onTaskClickListener.onClickTask(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskDataItems.size();
    }

    public class TakListViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.taskIMageIV)
        ImageView taskIMageIV;
        @BindView(R.id.imageLoader)
        AVLoadingIndicatorView imageLoader;
        @BindView(R.id.taskTitelTV)
        TextView taskTitelTV;
        @BindView(R.id.taskDescriptionTV)
        TextView taskDescriptionTV;
        @BindView(R.id.createdBtTV)
        TextView createdBtTV;
        @BindView(R.id.createdOnTV)
        TextView createdOnTV;
        @BindView(R.id.main_linear)
        LinearLayout mainLinear;
        @BindView(R.id.attachmentIcon)
        ImageView attachmentIcon;
        @BindView(R.id.mainBg)

        LinearLayout mainBg;
        public TakListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        public void setTaskData(int position)
        {
            TaskDataItem taskDataItem = taskDataItems.get(position);

            // Codes "4", "5" and "6" each pick a colour, compared ignoring case. Any other code
            // leaves the background as it was.
            if (taskDataItem.getAssignedTaskByUserTypeCode().equalsIgnoreCase("4"))
                mainBg.setBackgroundColor(context.getResources().getColor(R.color.managercreatedcolorbg));
            else if (taskDataItem.getAssignedTaskByUserTypeCode().equalsIgnoreCase("5"))
                mainBg.setBackgroundColor(context.getResources().getColor(R.color.usercreatedcolorbg));
            else if (taskDataItem.getAssignedTaskByUserTypeCode().equalsIgnoreCase("6"))
                mainBg.setBackgroundColor(context.getResources().getColor(R.color.directorcreatedcolorbg));

            // The icon is shown when there is at least one attachment, and hidden otherwise so
            // that recycled rows are reset.
            if (taskDataItem.getTaskAttachment().size() > 0)
            {
                attachmentIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                attachmentIcon.setVisibility(View.GONE);
            }

            taskTitelTV.setText("Title : "+taskDataItem.getTaskTitle());
            taskDescriptionTV.setText(taskDataItem.getTaskDescription());
            createdBtTV.setText("Created By : "+taskDataItem.getAssignedTaskBy());
            createdOnTV.setText("Created On : "+Singleton.getInstance().parseDateToddMMyyyy(context,taskDataItem.getTaskCreatedTime()));

            // A fixed thumbnail that is loaded in place of the file when the attachment is a PDF.
            String url = "http://demo.example/app/assets/images/pdf2.jpg" ;
            if (taskDataItem.getTaskAttachment().size() > 0)
            {
              // The spinner is hidden again in both callbacks of whichever load follows.
              imageLoader.setVisibility(View.VISIBLE);
              String imageUrl =  taskDataItem.getTaskAttachment().get(0);
                // Only the first attachment is normalised and shown.
                imageUrl = Singleton.getInstance().getImageUrlInCurrectFormat(imageUrl);

                // The extension is the text from the last dot onward, compared ignoring case. For
                // "docs/report.PDF" it is ".PDF", so the fixed thumbnail is loaded.
                if (imageUrl.substring(imageUrl.lastIndexOf(".")).equalsIgnoreCase(".pdf"))
                {
                    Picasso.with(context).load(url).error(R.drawable.task_image_icon).fit().into(taskIMageIV, new Callback() {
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
                else
                {
                    // Any other extension loads the attachment itself, and shows the task icon if
                    // the load fails.
                    Picasso.with(context).load(imageUrl).error(R.drawable.task_image_icon).fit().into(taskIMageIV, new Callback() {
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

            }
            else {
                // With no attachments there is nothing to wait for, so the spinner is hidden at
                // once and the default icon is loaded.
                imageLoader.setVisibility(View.GONE);
                Picasso.with(context).load(R.drawable.task_image_icon).fit().into(taskIMageIV);
            }
        }


    }
}
