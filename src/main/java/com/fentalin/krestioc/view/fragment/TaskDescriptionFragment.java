/*
 * Loads one task through the presenter, shows its details and comments, and lets the user post a
 * comment with picked files or mark the task complete. onCreateView reads the stored user id,
 * login token and timezone, resolves the task id from the arguments and requests the detail.
 * setTaskDetail fills the views and only then requests the comments, which setAllComments or
 * onCommentFailure show. attachmentPaths is one list shared by the picker result, the cross button
 * on each attachment, the attachment adapter and the comment request, and it is emptied after a
 * comment succeeds. Every network call is skipped with a snack alert when offline, and both Back
 * and completion replace this screen with the tab panel.
 */
package com.fentalin.krestioc.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.ChangeToggleButtonIconListener;
import com.fentalin.krestioc.interfaces.ImageCrossListener;
import com.fentalin.krestioc.interfaces.OnBackPressedListener;
import com.fentalin.krestioc.interfaces.ToolbarTitleChangeListener;
import com.fentalin.krestioc.model.notification.NotificationListDataItem;
import com.fentalin.krestioc.model.task.AllCommentDataItem;
import com.fentalin.krestioc.model.task.TaskDetailData;
import com.fentalin.krestioc.presenter.TaskDetailPresenter;
import com.fentalin.krestioc.presenter.TaskDetailPresenterImpl;
import com.fentalin.krestioc.receiver.InternetConnectionReceiver;
import com.fentalin.krestioc.utils.AttachmentPicker;
import com.fentalin.krestioc.utils.CustomTextView;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.adapter.AttachmentListAdapter;
import com.fentalin.krestioc.view.adapter.CommentAdapter;
import com.fentalin.krestioc.view.base.BaseFragment;
import com.fentalin.krestioc.view.viewinterfaces.TaskDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * One task: its fields, attachments and comments. The user can comment (with files) and complete
 * the task from the menu. Opened with "taskId" from the task lists or "intentNotificationData" from
 * a notification, plus the "tabnumber" Back returns to.
 */
public class TaskDescriptionFragment extends BaseFragment implements TaskDetailView, OnBackPressedListener, ImageCrossListener {

    /**
     * Request code that ties the picker launched from onViewClicked to its result in
     * onActivityResult.
     */
    private static final int PICK_ATTACHMENT = 101;

    @BindView(R.id.departmentsDrawable)
    CustomTextView departmentsDrawable;
    @BindView(R.id.taskRemarksTV)
    TextView taskRemarksTV;
    @BindView(R.id.remarksLayout)
    LinearLayout remarksLayout;
    @BindView(R.id.remarksViewSepr)
    View remarksViewSepr;
    @BindView(R.id.notupdatedByDrawable)
    CustomTextView notupdatedByDrawable;
    @BindView(R.id.notupdatedBy)
    TextView notupdatedBy;
    @BindView(R.id.notUpdatedByLayout)
    LinearLayout notUpdatedByLayout;
    @BindView(R.id.commentListRecyView)
    RecyclerView commentListRecyView;
    @BindView(R.id.taskDescriptionTV)
    TextView taskDescription;
    @BindView(R.id.taskTitle)
    TextView taskTitle;
    @BindView(R.id.commentET)
    EditText commentET;
    @BindView(R.id.commentLayout)
    LinearLayout commentLayout;
    @BindView(R.id.submittedByTV)
    TextView submittedByTV;
    @BindView(R.id.departmentTV)
    TextView departmentTV;
    @BindView(R.id.sendCommentBtn)
    ImageView sendCommentBtn;
    @BindView(R.id.dataLayout)
    RelativeLayout dataLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.sliderTask)
    SliderLayout sliderTask;
    @BindView(R.id.startTimeTV)
    TextView startTimeTV;
    @BindView(R.id.endTimeTV)
    TextView endTimeTV;
    @BindView(R.id.taskAttachment)
    LinearLayout taskAttachment;
    @BindView(R.id.loader)
    ProgressBar loader;
    @BindView(R.id.nocomment)
    TextView nocomment;
    @BindView(R.id.assignedTo)
    TextView assignedTo;
    @BindView(R.id.assignedToDrawable)
    CustomTextView assignedToDrawable;
    @BindView(R.id.commentAttacment)
    ImageView commentAttacment;
    @BindView(R.id.recyViewAttachment)
    RecyclerView recyViewAttachment;

    /**
     * Root of the inflated layout, kept so hideSoftKeyboard can be given a view after onCreateView
     * returns.
     */
    View view;
    /**
     * The activity's content root, used as the anchor for every offline snack alert.
     */
    ViewGroup viewGroup;
    Unbinder unbinder;
    ChangeToggleButtonIconListener changeToggleButtonIconListener;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    TaskDetailPresenter taskDetailPresenter;
    /**
     * userId and token come from Singleton storage under "usermastercode" and "logintoken" and go
     * into every presenter call; taskId comes from the arguments.
     */
    String userId, token, timezone, taskId;
    /**
     * Stays 0 when there are no arguments or no "tabnumber" key, since getInt falls back to 0.
     */
    int tabnumber;
    // Creator of the task: CommentAdapter marks that user's comments.
    String assignedTaskById;
    // Sent back unchanged with each comment; set once the detail is loaded.
    String priority = "", status = "";
    /**
     * Slide URLs, rebuilt on each setSliderImages call and also handed whole to the slideshow
     * dialog.
     */
    private ArrayList<String> images;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<String> attachmentPaths = new ArrayList<>();
    private AttachmentListAdapter attachmentListAdapter;

    @Override
    public void onAttach(Context context) {
        // Both casts throw ClassCastException unless the host activity implements both listener
        // interfaces.
        super.onAttach(context);
        changeToggleButtonIconListener = (ChangeToggleButtonIconListener) context;
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_task_description, container, false);
        // Must run before any @BindView field is touched; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        // Without this the fragment would not receive onPrepareOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);

        changeToggleButtonIconListener.showBackButton(true);
        toolbarTitleChangeListener.setToolbarTitle(getString(R.string.task_detail_title));

        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        timezone = Singleton.getInstance().getTimeZone();
        taskDetailPresenter = new TaskDetailPresenterImpl(getActivity(), this);

        // The slider is configured here, before setSliderImages adds any slides.
        setSliderProperty();
        commentListRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyViewAttachment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The fragment is passed as the ImageCrossListener, so a tap on an attachment's cross
        // reaches removeImage with its position.
        attachmentListAdapter = new AttachmentListAdapter(attachmentPaths, this);
        recyViewAttachment.setAdapter(attachmentListAdapter);

        // Order matters: getTaskDetail sends taskId, which is only set by getIntentData.
        getIntentData();
        getTaskDetail();
        return view;
    }

    private void getIntentData() {
        if (getArguments() != null) {
            // From a notification the task is the notification's AssignedTaskCode.
            if (getArguments().containsKey("intentNotificationData")) {
                NotificationListDataItem notificationListData = (NotificationListDataItem) getArguments().getSerializable("intentNotificationData");
                taskId = notificationListData.getAssignedTaskCode();
            } else {
                taskId = getArguments().getString("taskId");
            }
            tabnumber = getArguments().getInt("tabnumber");
        }
    }

    private void getTaskDetail() {
        // When offline, the no-internet layout is shown; its retry button calls this method again
        // through onViewClicked.
        if (InternetConnectionReceiver.isConnected()) {
            taskDetailPresenter.getTaskDetail(taskId, timezone, userId, token);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            dataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    private void getAllComments() {
        if (InternetConnectionReceiver.isConnected()) {
            // Only called from setTaskDetail and onSuccessfullyComment, so assignedTaskById is set
            // by then.
            taskDetailPresenter.getAllCommentsOfTask(userId, token, taskId, timezone);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void setTaskDetail(TaskDetailData taskDetailData) {
        // Undo the error layout that an earlier offline attempt or failure may have left visible.
        dataLayout.setVisibility(View.VISIBLE);
        noIntenetConnectedLayout.setVisibility(View.GONE);
        assignedTaskById = taskDetailData.getAssignedTaskById();
        // Kept so sendComment can echo the task's current priority and status codes.
        priority = taskDetailData.getTaskPriorityCode();
        status = taskDetailData.getTaskStatusCode();

        taskTitle.setText(taskDetailData.getTaskTitle());
        taskDescription.setText(taskDetailData.getTaskDescription());
        submittedByTV.setText(taskDetailData.getAssignedTaskBy());
        departmentTV.setText(taskDetailData.getAssignedDepartMentName());
        assignedTo.setText(taskDetailData.getAssignedTaskTo());
        // Start and end times are shown after formatting by parseDateToddMMyyyy.
        startTimeTV.setText(Singleton.getInstance().parseDateToddMMyyyy(getActivity(), taskDetailData.getTaskStartDateTime()));
        endTimeTV.setText(Singleton.getInstance().parseDateToddMMyyyy(getActivity(), taskDetailData.getTaskEndDateTime()));

        // TextUtils.isEmpty counts null and "" alike, so a missing remark hides both the block and
        // its separator.
        if (TextUtils.isEmpty(taskDetailData.getTaskRemarks())) {
            remarksLayout.setVisibility(View.GONE);
            remarksViewSepr.setVisibility(View.GONE);
        } else {
            remarksLayout.setVisibility(View.VISIBLE);
            remarksViewSepr.setVisibility(View.VISIBLE);
            taskRemarksTV.setText(taskDetailData.getTaskRemarks());
        }

        if (TextUtils.isEmpty(taskDetailData.getUsers_not_updated_task())) {
            notUpdatedByLayout.setVisibility(View.GONE);
        } else {
            notUpdatedByLayout.setVisibility(View.VISIBLE);
            notupdatedBy.setText(taskDetailData.getUsers_not_updated_task());
        }

        // A null or empty attachment list hides the whole attachment section, and the slider is
        // left untouched.
        if (taskDetailData.getTaskAttachment() != null && taskDetailData.getTaskAttachment().size() > 0) {
            taskAttachment.setVisibility(View.VISIBLE);
            setSliderImages(taskDetailData.getTaskAttachment());
        } else {
            taskAttachment.setVisibility(View.GONE);
        }

        // Comments load once the creator is known, since CommentAdapter needs it.
        getAllComments();
    }

    private void setSliderImages(List<String> attachments) {
        // Each stored attachment is turned into a loadable URL by getImageUrlInCurrectFormat
        // before it becomes a slide.
        images = new ArrayList<>();
        for (int i = 0; i < attachments.size(); i++) {
            images.add(Singleton.getInstance().getImageUrlInCurrectFormat(attachments.get(i)));
        }
        // A reload must not add the slides twice.
        sliderTask.removeAllSliders();
        for (int i = 0; i < images.size(); i++) {
            DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
            // A final copy for the anonymous listener, so each slide remembers its own index: the
            // third slide opens the slideshow at position 2.
            final int position = i;
            // tapping a slide opens the full-screen slideshow at that image
            defaultSliderView
                    .image(images.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            Bundle bundle = new Bundle();
                            // The whole list is passed so the slideshow can page through every
                            // image, not only the tapped one.
                            bundle.putStringArrayList("images", images);
                            bundle.putInt("position", position);
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                            newFragment.setArguments(bundle);
                            newFragment.show(ft, "slideshow");
                        }
                    });
            defaultSliderView.bundle(new Bundle());
            sliderTask.addSlider(defaultSliderView);
        }
    }

    private void setSliderProperty() {
        sliderTask.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderTask.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderTask.setCustomAnimation(new DescriptionAnimation());
        // 4000 ms between automatic slide changes.
        sliderTask.setDuration(4000);
    }

    @Override
    public void setAllComments(List<AllCommentDataItem> allCommentDataItemList) {
        // A null or empty list is shown the same way as a failed request: the "no comment" text
        // replaces the list.
        if (allCommentDataItemList == null || allCommentDataItemList.isEmpty()) {
            onCommentFailure("");
            return;
        }
        nocomment.setVisibility(View.GONE);
        commentListRecyView.setVisibility(View.VISIBLE);
        // A new adapter is set on every load, so after a post the list is rebuilt rather than
        // appended to.
        commentListRecyView.setAdapter(new CommentAdapter(allCommentDataItemList,
                getActivity().getSupportFragmentManager(), assignedTaskById));
    }

    @Override
    public void onCommentFailure(String message) {
        // The server answers "false" when the task has no comments yet.
        nocomment.setVisibility(View.VISIBLE);
        commentListRecyView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessfullyComment(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // After a successful post the text box and pending files are reset, so the next comment
        // does not send the same files again.
        commentET.setText("");
        attachmentPaths.clear();
        attachmentListAdapter.notifyDataSetChanged();
        recyViewAttachment.setVisibility(View.GONE);
        // Reload the comments so the new one appears.
        getAllComments();
    }

    @Override
    public void onSuccessFullyCompleteTask(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // Leave through the same path as the Back key, back to the originating tab.
        onBackPressed();
    }

    @Override
    public void onFailure(String message) {
        // Only this exact message, compared ignoring case, clears the four stored login values to
        // "" and shows the logged-in-elsewhere dialog.
        if (message.equalsIgnoreCase("Login error occurred.Please Logged out from other devices and then login here to procced.")) {
            Singleton.getInstance().saveValue(getActivity(), "usermastercode", "");
            Singleton.getInstance().saveValue(getActivity(), "usertypecode", "");
            Singleton.getInstance().saveValue(getActivity(), "phonenumber", "");
            Singleton.getInstance().saveValue(getActivity(), "logintoken", "");
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {
            // Any other message replaces the whole screen with the message text, with the retry
            // button and the no-internet image hidden.
            dataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(message);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.sendCommentBtn, R.id.retryBtn, R.id.commentAttacment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendCommentBtn:
                sendComment();
                break;
            case R.id.retryBtn:
                getTaskDetail();
                break;
            case R.id.commentAttacment:
                // The picked file comes back through onActivityResult with this request code.
                AttachmentPicker.pick(this, PICK_ATTACHMENT);
                break;
        }
    }

    private void sendComment() {
        // Trimming means a comment of only spaces is rejected with the field error.
        String comment = commentET.getText().toString().trim();
        if (comment.isEmpty()) {
            commentET.setError(getString(R.string.task_detail_err_empty_comment));
            return;
        }
        if (InternetConnectionReceiver.isConnected()) {
            Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
            // The live attachment list is sent; it is cleared only in onSuccessfullyComment, so
            // after a failure the same files stay queued for the next try.
            taskDetailPresenter.commentOnTask(taskId, comment, priority, timezone, userId, token, status, attachmentPaths);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and so is a result whose path
        // cannot be resolved to null-free text.
        if (requestCode == PICK_ATTACHMENT && resultCode == Activity.RESULT_OK) {
            // A null path from toFilePath adds nothing and leaves the list as it was.
            String path = AttachmentPicker.toFilePath(getActivity(), data);
            if (path != null) {
                attachmentPaths.add(path);
                attachmentListAdapter.notifyDataSetChanged();
                recyViewAttachment.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void removeImage(int pos) {
        // remove(int) drops by index, using the position the adapter reported for the tapped
        // cross.
        attachmentPaths.remove(pos);
        attachmentListAdapter.notifyDataSetChanged();
        // The strip is hidden once the last pending file is removed, just as it is after a
        // successful post.
        if (attachmentPaths.isEmpty()) {
            recyViewAttachment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Search is hidden and the complete action shown on this screen.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_complete).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_complete) {
            if (InternetConnectionReceiver.isConnected()) {
                // Completion is confirmed in onSuccessFullyCompleteTask, which navigates back.
                taskDetailPresenter.completeTask(userId, token, taskId, timezone);
            } else {
                Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            }
            // Returns true even when offline, so the menu event counts as handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back to the tasks panel, on the tab this task was opened from.
        if (getActivity() != null) {
            // A fresh MainTabFragment replaces this one instead of popping a back stack, with
            // "buttonclick" set to "task" and the saved tab number.
            Fragment fragment = new MainTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("buttonclick", "task");
            bundle.putInt("tabnumber", tabnumber);
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            // The root view is still held here, so the keyboard can be hidden after the replace is
            // committed.
            Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stop the slider's auto-cycle before unbinding, so it does not keep changing slides after
        // the view is gone.
        sliderTask.stopAutoCycle();
        unbinder.unbind();
    }
}
