/*
 * Writes and sends a message from recipients, text and optional files. onCreateView binds the
 * views, sets the back arrow and title, reads the stored user code, token and time zone, and sets
 * up the attachment strip. onViewClicked sends taps to the recipient picker, the file picker or
 * submit. The recipient list comes once from the presenter into setUserList, and its dialog's
 * submit fills assignedTo. Picked files are added in onActivityResult, and crosses remove them in
 * removeImage. A successful send and Back both replace this screen with MainTabFragment opened on
 * messages.
 */
package com.fentalin.krestioc.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.ChangeToggleButtonIconListener;
import com.fentalin.krestioc.interfaces.ImageCrossListener;
import com.fentalin.krestioc.interfaces.OnBackPressedListener;
import com.fentalin.krestioc.interfaces.OnClickSSpinnerCloseListener;
import com.fentalin.krestioc.interfaces.ToolbarTitleChangeListener;
import com.fentalin.krestioc.model.ManagerListDataItem;
import com.fentalin.krestioc.model.department.DepartmentListData;
import com.fentalin.krestioc.model.messages.CreateMsgUsetListDataItem;
import com.fentalin.krestioc.model.messages.MessageCreateResponse;
import com.fentalin.krestioc.model.store.StoreListData;
import com.fentalin.krestioc.model.users.UserListData;
import com.fentalin.krestioc.presenter.CreateMessagePresenter;
import com.fentalin.krestioc.presenter.CreateMsgPresenterImpl;
import com.fentalin.krestioc.receiver.InternetConnectionReceiver;
import com.fentalin.krestioc.utils.AttachmentPicker;
import com.fentalin.krestioc.utils.FormDialogs;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.adapter.AttachmentListAdapter;
import com.fentalin.krestioc.view.adapter.CreateMessageUserListAdapter;
import com.fentalin.krestioc.view.base.BaseFragment;
import com.fentalin.krestioc.view.viewinterfaces.CreateMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a message: recipients chosen in a multi-select list, the text, optional files. On success
 * it returns to the messages panel.
 */
public class CreateMessageFragment extends BaseFragment implements CreateMessageView, OnBackPressedListener,
        OnClickSSpinnerCloseListener, ImageCrossListener {

    /**
     * Request code for the attachment picker; onActivityResult acts only on results that carry it.
     */
    private static final int PICK_ATTACHMENT = 42;

    RecyclerView recyclerViewTaskList;
    TextView editSelectAttach;
    EditText editText1;
    Button submitButton;
    EditText userET;
    TextInputLayout userLayout;

    Unbinder unbinder;
    View view;
    ViewGroup viewGroup;
    ChangeToggleButtonIconListener changeToggleButtonIconListener;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    CreateMessagePresenter createMessagePresenter;
    String userId, token, timezone;
    // comma-separated codes of the chosen recipients
    String assignedTo = "";
    /**
     * Stays null until the first fetch; the items keep their selected flags, so reopening the
     * dialog shows the earlier ticks.
     */
    List<CreateMsgUsetListDataItem> userList;
    Dialog userListDialog;
    /**
     * The adapter holds this same list, so each change here must be followed by
     * notifyDataSetChanged.
     */
    List<String> attachments = new ArrayList<>();
    AttachmentListAdapter attachmentListAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both interfaces, or the cast throws ClassCastException;
        // MainActivity does.
        changeToggleButtonIconListener = (ChangeToggleButtonIconListener) context;
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // The activity's content root is the parent the snack alerts are shown in.
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        // A tap on this arrow reaches MainActivity.onBackPressed, which passes it to this
        // fragment's onBackPressed.
        changeToggleButtonIconListener.showBackButton(true);
        toolbarTitleChangeListener.setToolbarTitle(getString(R.string.create_message_title));

        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        timezone = Singleton.getInstance().getTimeZone();
        createMessagePresenter = new CreateMsgPresenterImpl(getActivity(), this);

        recyclerViewTaskList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        attachmentListAdapter = new AttachmentListAdapter(attachments, this);
        recyclerViewTaskList.setAdapter(attachmentListAdapter);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userET:
                // The list is loaded once; later opens keep the ticks.
                if (userList != null) {
                    showUserList();
                } else if (InternetConnectionReceiver.isConnected()) {
                    // The reply comes back through setUserList, which keeps the list and opens the
                    // dialog.
                    createMessagePresenter.getCreateMsgUserList(userId, token);
                } else {
                    showNoInternet();
                }
                break;
            case R.id.edit_select_attach:
                AttachmentPicker.pick(this, PICK_ATTACHMENT);
                break;
            case R.id.submit_button:
                submit();
                break;
        }
    }

    /**
     * Both checks run before returning, so a missing recipient and blank text show their errors
     * together. Text of spaces only is empty after trim and fails.
     */
    private void submit() {
        String message = editText1.getText().toString().trim();
        boolean valid = true;
        if (TextUtils.isEmpty(assignedTo)) {
            userLayout.setError(getString(R.string.err_message_no_recipient));
            valid = false;
        } else {
            // An earlier recipient error is cleared once recipients are chosen.
            userLayout.setError(null);
        }
        if (message.isEmpty()) {
            editText1.setError(getString(R.string.err_message_empty_text));
            valid = false;
        }
        if (!valid) {
            return;
        }
        if (InternetConnectionReceiver.isConnected()) {
            // message type "2" carries files, "1" is text only
            createMessagePresenter.createMessage(message, userId, assignedTo, timezone, token,
                    attachments.isEmpty() ? "1" : "2", attachments);
        } else {
            showNoInternet();
        }
    }

    private void showNoInternet() {
        Singleton.getInstance().showSnackAlert(getActivity(), viewGroup,
                getResources().getString(R.string.dialog_message_no_internet));
    }

    @Override
    public void setUserList(List<CreateMsgUsetListDataItem> userList) {
        this.userList = userList;
        showUserList();
    }

    private void showUserList() {
        // A new list view and dialog are built on each open, over the same userList, so the ticks
        // carry over.
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new CreateMessageUserListAdapter(getActivity(), R.layout.spinner_item, userList, this));
        userListDialog = new Dialog(getActivity());
        userListDialog.setTitle(R.string.message_select_recipients);
        userListDialog.setContentView(listView);
        userListDialog.show();
    }

    @Override
    public void onClikCreateMsgUserListSpinnerSubmit(List<CreateMsgUsetListDataItem> items) {
        List<String> names = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        // For items A (ticked), B and C (ticked), names becomes [A, C] and codes the two matching
        // user codes.
        for (CreateMsgUsetListDataItem item : items) {
            if (item.isSelected()) {
                names.add(item.getUserMasterName());
                codes.add(item.getUserMasterCode());
            }
        }
        assignedTo = FormDialogs.showChosen(userLayout, names, codes);
    }

    @Override
    public void onClickCheckBox(String value) {
        // The dialog can still be null here if this is called before any dialog was opened.
        if (userListDialog != null) {
            userListDialog.dismiss();
        }
    }

    /**
     * This screen picks only users for a message, so the picker callbacks for stores, users,
     * departments and managers do nothing.
     */
    @Override
    public void onClickStoreSpinnerSubmit(List<StoreListData> storeListItem) {
    }

    @Override
    public void onClickUserSpinnerSubmit(List<UserListData> userListData) {
    }

    @Override
    public void onClickDepartmentSpinnerSubmit(List<DepartmentListData> departmentList) {
    }

    @Override
    public void onClickManagerSpinnerSubmit(List<ManagerListDataItem> managerList) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the attachments as they are.
        if (requestCode == PICK_ATTACHMENT && resultCode == Activity.RESULT_OK) {
            String path = AttachmentPicker.toFilePath(getActivity(), data);
            // A result that gives no file path is dropped.
            if (path != null) {
                attachments.add(path);
                attachmentListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void removeImage(int pos) {
        // pos comes from the adapter's cross tap, which is the row's index at that moment.
        attachments.remove(pos);
        attachmentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessfullyCreateMessage(MessageCreateResponse messageCreateResponse) {
        Toast.makeText(getActivity(), messageCreateResponse.getMessage(), Toast.LENGTH_SHORT).show();
        openMessagesPanel();
    }

    @Override
    public void onFailure(String message) {
        // Only this fixed text, ignoring case, clears four stored values and opens the
        // logged-in-elsewhere dialog; other messages go to BaseFragment.onFailure.
        if (message.equalsIgnoreCase("Login error occurred.Please Logged out from other devices and then login here to procced.")) {
            Singleton.getInstance().saveValue(getActivity(), "usermastercode", "");
            Singleton.getInstance().saveValue(getActivity(), "usertypecode", "");
            Singleton.getInstance().saveValue(getActivity(), "phonenumber", "");
            Singleton.getInstance().saveValue(getActivity(), "logintoken", "");

            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {
            super.onFailure(message);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // This runs because setHasOptionsMenu(true) was called in onCreateView, and it hides
        // search and complete on this screen.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_complete).setVisible(false);
    }

    @Override
    public void onBackPressed() {
        openMessagesPanel();
    }

    private void openMessagesPanel() {
        // The presenter can answer after the fragment has left its activity, and then nothing is
        // replaced.
        if (getActivity() != null) {
            // The "buttonclick" argument set to "message" is what opens MainTabFragment on
            // messages. The replace adds no back-stack entry.
            Fragment fragment = new MainTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("buttonclick", "message");
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(
                    R.id.fragment_container, fragment).commit();
            Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is closed with the view, so it is not left showing after the screen is gone;
        // the views are unbound after that.
        if (userListDialog != null) {
            userListDialog.dismiss();
        }
        unbinder.unbind();
    }
}
