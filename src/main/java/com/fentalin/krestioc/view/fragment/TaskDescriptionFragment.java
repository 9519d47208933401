package com.fentalin.krestioc.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.daimajia.slider.library.SliderLayout;
import com.fentalin.krestioc.R;
import com.fentalin.krestioc.utils.CustomTextView;
import com.fentalin.krestioc.view.base.BaseFragment;

// Skeleton so the tree compiles; its issue fills it in.
public class TaskDescriptionFragment extends BaseFragment {
    CustomTextView departmentsDrawable;
    TextView taskRemarksTV;
    LinearLayout remarksLayout;
    View remarksViewSepr;
    CustomTextView notupdatedByDrawable;
    TextView notupdatedBy;
    LinearLayout notUpdatedByLayout;
    RecyclerView commentListRecyView;
    TextView taskDescription;
    TextView taskTitle;
    EditText commentET;
    LinearLayout commentLayout;
    TextView submittedByTV;
    TextView departmentTV;
    ImageView sendCommentBtn;
    RelativeLayout dataLayout;
    ImageView noInternetImage;
    TextView noDataText;
    LinearLayout retryBtn;
    LinearLayout noIntenetConnectedLayout;
    SliderLayout sliderTask;
    TextView startTimeTV;
    TextView endTimeTV;
    LinearLayout taskAttachment;
    ProgressBar loader;
    TextView nocomment;
    TextView assignedTo;
    CustomTextView assignedToDrawable;
    ImageView commentAttacment;
    RecyclerView recyViewAttachment;

    public void onViewClicked(View view) {
    }
}
