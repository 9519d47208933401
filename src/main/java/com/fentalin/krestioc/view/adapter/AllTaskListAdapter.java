/*
 * Shows a list of tasks in a RecyclerView, one row per TaskDataItem, and reports row taps by
 * position to an OnTaskClickListener. onCreateViewHolder inflates a row and keeps the parent's
 * Context in a shared field. onBindViewHolder asks the holder to fill itself from the adapter's
 * list and hooks up the tap. The inner holder reads that list and that Context directly, so
 * binding depends on a row having been created first. Each row shows a background chosen by
 * creator type, a status label, text fields and a thumbnail loaded with Picasso.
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

public class AllTaskListAdapter extends RecyclerView.Adapter<AllTaskListAdapter.TakListViewHolder> {
    /**
     * Reset from the parent on every onCreateViewHolder. setTaskData uses it for colors, date
     * formatting and Picasso.
     */
    Context context;
    List<TaskDataItem> taskDataItems;
    OnTaskClickListener onTaskClickListener;

    /**
     * Keeps the caller's list by reference, so later changes to it show once the adapter is
     * notified.
     */
    public AllTaskListAdapter(List<TaskDataItem> taskDataItems, OnTaskClickListener onTaskClickListener) {
        this.taskDataItems = taskDataItems;
        this.onTaskClickListener = onTaskClickListener;
    }

    @NonNull
    @Override
    public TakListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.all_task_list_item, parent, false);
        return new TakListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TakListViewHolder holder, int position) {
        holder.setTaskData(position);

        // A new listener replaces the one from any earlier binding of this recycled row, and it
        // reports the position this row was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTaskClickListener.onClickTask(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskDataItems.size();
    }

    /**
     * A non-static inner class, so it can read its adapter's taskDataItems and context.
     */
    public class TakListViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.status)
        TextView status;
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
            ButterKnife.bind(this, itemView);

        }

        /**
         * Fills every view of the row from the item at position. On a recycled row, any view that
         * no branch below sets keeps what the previous item left there.
         */
        public void setTaskData(int position) {
            TaskDataItem taskDataItem = taskDataItems.get(position);
            // User type code "4", "5" or "6" picks one of three background colors. Any other code
            // leaves the background unchanged.
            if (taskDataItem.getAssignedTaskByUserTypeCode().equalsIgnoreCase("4")) {
                mainBg.setBackgroundColor(context.getResources().getColor(R.color.managercreatedcolorbg));
            } else if (taskDataItem.getAssignedTaskByUserTypeCode().equalsIgnoreCase("5")) {
                mainBg.setBackgroundColor(context.getResources().getColor(R.color.usercreatedcolorbg));
            } else if (taskDataItem.getAssignedTaskByUserTypeCode().equalsIgnoreCase("6")) {
                mainBg.setBackgroundColor(context.getResources().getColor(R.color.directorcreatedcolorbg));
            }
            if (taskDataItem.getTaskAttachment().size() > 0) {
                attachmentIcon.setVisibility(View.VISIBLE);
            } else {
                attachmentIcon.setVisibility(View.GONE);
            }
            // Status codes "1", "5", "3" and "4" each map to a label and a color; for example, "3"
            // shows "Overdue" in the overdue color. Any other code leaves the text as it was.
            if (taskDataItem.getAssignedTaskStatus().equals("1")) {
                status.setText("Closed");
                status.setTextColor(context.getResources().getColor(R.color.closedcolor));
            } else if (taskDataItem.getAssignedTaskStatus().equals("5")) {
                status.setText("Pending");
                status.setTextColor(context.getResources().getColor(R.color.pendingcolor));
            } else if (taskDataItem.getAssignedTaskStatus().equals("3")) {
                status.setText("Overdue");
                status.setTextColor(context.getResources().getColor(R.color.overduecolor));
            } else if (taskDataItem.getAssignedTaskStatus().equals("4")) {
                status.setText("In Progress");
                status.setTextColor(context.getResources().getColor(R.color.inprogresscolor));
            }
            taskTitelTV.setText("Title : " + taskDataItem.getTaskTitle());
            taskDescriptionTV.setText(taskDataItem.getTaskDescription());
            createdBtTV.setText("Created By : " + taskDataItem.getAssignedTaskBy());
            createdOnTV.setText("Created On : "+Singleton.getInstance().parseDateToddMMyyyy(context, taskDataItem.getTaskCreatedTime()));
            if (taskDataItem.getTaskAttachment().size() > 0) {
                imageLoader.setVisibility(View.VISIBLE);
                // Only the first attachment gives the thumbnail, however many the list holds.
                String taskAttachment = taskDataItem.getTaskAttachment().get(0);
                String taskAttachmentICM = Singleton.getInstance().getImageUrlInCurrectFormat(taskAttachment);
                // Takes everything from the last dot onward, so ".../scan.PDF" gives ".PDF", which
                // still matches below because the check ignores case.
                String fileExtension = taskAttachmentICM.substring(taskAttachmentICM.lastIndexOf("."));
                if (fileExtension.equalsIgnoreCase(".pdf")) {
                    // A PDF attachment shows a fixed image from a remote URL instead of the file
                    // itself. fit() scales the image to the ImageView's size, and the error
                    // drawable is shown if the load fails.
                    Picasso.with(context).load("http://demo.example/app/assets/images/pdf2.jpg").
                            error(R.drawable.task_image_icon).fit().into(taskIMageIV, new Callback() {
                        // Success and error both hide the loading indicator made visible above.
                        @Override
                        public void onSuccess() {
                            imageLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            imageLoader.setVisibility(View.GONE);
                        }
                    });
                } else {
                    Picasso.with(context).load(taskAttachmentICM).
                            error(R.drawable.task_image_icon).fit().into(taskIMageIV, new Callback() {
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
                // With no attachments there is nothing remote to wait for, so the indicator is
                // hidden and the local placeholder drawable is loaded.
                imageLoader.setVisibility(View.GONE);
                Picasso.with(context).load(R.drawable.task_image_icon).fit().into(taskIMageIV);
            }
        }

    }

}
