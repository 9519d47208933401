/*
 * Builds a task from the manager form and sends it through CreateTaskPresenter.createTask,
 * together with the department, store and user codes picked in list dialogs. Clicking a picker
 * field requests that list, but only when online. A list that arrives through setDepartmentList,
 * setStoreList or setUserList opens a dialog whose adapter has this fragment as its listener. The
 * matching submit callback then turns the checked items into a code string. departmentIds,
 * storeIds, userIds and attachments are the state that submit reads. A successful create or a back
 * press replaces this screen with MainTabFragment.
 */
package com.fentalin.krestioc.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.fentalin.krestioc.model.store.StoreListData;
import com.fentalin.krestioc.model.task.TaskCreateResponse;
import com.fentalin.krestioc.model.users.UserListData;
import com.fentalin.krestioc.presenter.CreateTaskPresenter;
import com.fentalin.krestioc.presenter.CreateTaskPresenterImpl;
import com.fentalin.krestioc.receiver.InternetConnectionReceiver;
import com.fentalin.krestioc.utils.AttachmentPicker;
import com.fentalin.krestioc.utils.FormDialogs;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.adapter.AttachmentListAdapter;
import com.fentalin.krestioc.view.adapter.DepartmentListAdapter;
import com.fentalin.krestioc.view.adapter.StoreListAdapter;
import com.fentalin.krestioc.view.adapter.UserListAdapter;
import com.fentalin.krestioc.view.base.BaseFragment;
import com.fentalin.krestioc.view.viewinterfaces.CreateTaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * Create task form of managers and directors: departments, stores and users are chosen from
 * multi-select lists, users from those of the chosen stores and departments.
 */
public class CreateNewTaskFragmentManager extends BaseFragment implements CreateTaskView, OnBackPressedListener,
        OnClickSSpinnerCloseListener, ImageCrossListener {

    /**
     * Request code handed to AttachmentPicker.pick; onActivityResult acts only on results that
     * carry it, so another picker in this fragment would need a different value.
     */
    private static final int PICK_ATTACHMENT = 1;
    // No priority view is on the form: every task goes with this one.
    private static final String PRIORITY = "1";

    @BindView(R.id.recyclerViewTaskList)
    RecyclerView recyclerViewTaskList;
    @BindView(R.id.edit_select_attach)
    TextView editSelectAttach;
    @BindView(R.id.titleET)
    EditText titleET;
    @BindView(R.id.descriptionET)
    EditText descriptionET;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.startdateTimeET)
    EditText startdateTimeET;
    @BindView(R.id.startdateTimeLayout)
    TextInputLayout startdateTimeLayout;
    @BindView(R.id.enddateTimeET)
    EditText enddateTimeET;
    @BindView(R.id.enddateTimeLayout)
    TextInputLayout enddateTimeLayout;
    @BindView(R.id.departmentET1)
    EditText departmentET1;
    @BindView(R.id.storeET)
    EditText storeET;
    @BindView(R.id.storeLayout)
    TextInputLayout storeLayout;
    @BindView(R.id.userET)
    EditText userET;
    @BindView(R.id.userLayout)
    TextInputLayout userLayout;
    @BindView(R.id.departmentLayout)
    TextInputLayout departmentLayout;
    @BindView(R.id.remarksET)
    EditText remarksET;
    Unbinder unbinder;
    View view;
    /**
     * The activity's content view, used as the parent of the no-connection snackbar in isOnline.
     */
    ViewGroup viewGroup;
    ChangeToggleButtonIconListener changeToggleButtonIconListener;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    CreateTaskPresenter createTaskPresenter;
    /**
     * Read once from stored values in onCreateView; every later list request and createTask sends
     * them as they were at that moment.
     */
    String userId, token, userType, timezone;
    // chosen codes, comma-separated as the service takes them
    String departmentIds = "", storeIds = "", userIds = "";
    /**
     * Local paths of the picked files, in the order they were picked; the attachment row shows
     * them and createTask receives this list.
     */
    List<String> attachments = new ArrayList<>();
    AttachmentListAdapter attachmentListAdapter;
    /**
     * The list dialog opened most recently; each set...List call replaces the reference, and
     * onClickCheckBox dismisses whichever dialog is current.
     */
    Dialog listDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host activity implements both listener
        // interfaces, so this fragment can only live in such an activity.
        changeToggleButtonIconListener = (ChangeToggleButtonIconListener) context;
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_task_manager, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);

        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        userType = Singleton.getInstance().getValue(getActivity(), "usertypecode");
        timezone = Singleton.getInstance().getTimeZone();

        changeToggleButtonIconListener.showBackButton(true);
        toolbarTitleChangeListener.setToolbarTitle(getString(R.string.create_task));

        createTaskPresenter = new CreateTaskPresenterImpl(getActivity(), this);
        // The adapter gets this fragment as its ImageCrossListener, so its remove control lands in
        // removeImage; every add or remove below is followed by notifyDataSetChanged to redraw the
        // row.
        attachmentListAdapter = new AttachmentListAdapter(attachments, this);
        recyclerViewTaskList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewTaskList.setAdapter(attachmentListAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound views must not be
        // touched after this.
        unbinder.unbind();
    }

    /**
     * A single handler serves all seven clickable fields and dispatches on view id; ids missing
     * from this list never reach it.
     */
    @OnClick({R.id.edit_select_attach, R.id.submit_button, R.id.startdateTimeET, R.id.enddateTimeET,
            R.id.departmentET1, R.id.storeET, R.id.userET})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.departmentET1:
                // Offline, nothing is requested; isOnline has already shown the snackbar.
                if (isOnline()) {
                    createTaskPresenter.getAllDepartments(userType, userId, token);
                }
                break;
            case R.id.storeET:
                if (isOnline()) {
                    createTaskPresenter.getAllStores(userType, userId, token);
                }
                break;
            case R.id.userET:
                if (isOnline()) {
                    // Sends the store and department codes chosen so far, so users picked before
                    // stores and departments are requested with empty strings; changing stores or
                    // departments afterwards does not clear userIds.
                    createTaskPresenter.getUserList(userId, token, storeIds, departmentIds);
                }
                break;
            case R.id.startdateTimeET:
                // submit later reads this field's text exactly as it stands, untrimmed, and
                // validate only checks that it is not empty.
                FormDialogs.pickDateTime(getActivity(), startdateTimeLayout);
                break;
            case R.id.enddateTimeET:
                FormDialogs.pickDateTime(getActivity(), enddateTimeLayout);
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
     * Returns the connectivity flag and, when offline, shows the no-internet snackbar as a side
     * effect, so callers need no message of their own.
     */
    private boolean isOnline() {
        if (InternetConnectionReceiver.isConnected()) {
            return true;
        }
        Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        return false;
    }

    private void submit() {
        Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        String title = titleET.getText().toString().trim();
        String description = descriptionET.getText().toString().trim();
        String startTime = startdateTimeET.getText().toString();
        String endTime = enddateTimeET.getText().toString();
        String remarks = remarksET.getText().toString().trim();
        // validate runs first and && stops there when it fails, so an invalid form while offline
        // shows only the field error, not the snackbar; PRIORITY always goes as the fixed value.
        if (validate(title, description, startTime, endTime) && isOnline()) {
            createTaskPresenter.createTask(departmentIds, storeIds, title, description, userId, userIds, PRIORITY,
                    timezone, token, startTime, endTime, attachments, remarks);
        }
    }

    /**
     * Stops at the first empty required field and shows its error.
     */
    private boolean validate(String title, String description, String startTime, String endTime) {
        // Errors left on the layouts from the previous attempt are cleared first, so only the
        // field that fails now shows one; the title and description EditText errors are not reset
        // here.
        departmentLayout.setError(null);
        storeLayout.setError(null);
        userLayout.setError(null);
        startdateTimeLayout.setError(null);
        enddateTimeLayout.setError(null);
        boolean isValid = false;
        // Fields are checked in form order and only the first empty one is flagged: with a title
        // but an empty description, only descriptionET gets an error and the code strings are not
        // looked at.
        if (TextUtils.isEmpty(title)) {
            titleET.requestFocus();
            titleET.setError(getString(R.string.create_task_err_title));
        } else if (TextUtils.isEmpty(description)) {
            descriptionET.requestFocus();
            descriptionET.setError(getString(R.string.create_task_err_description));
        } else if (TextUtils.isEmpty(departmentIds)) {
            departmentLayout.setError(getString(R.string.create_task_err_departments));
        } else if (TextUtils.isEmpty(storeIds)) {
            storeLayout.setError(getString(R.string.create_task_err_stores));
        } else if (TextUtils.isEmpty(userIds)) {
            userLayout.setError(getString(R.string.create_task_err_users));
        } else if (TextUtils.isEmpty(startTime)) {
            startdateTimeLayout.setError(getString(R.string.create_task_err_start));
        } else if (TextUtils.isEmpty(endTime)) {
            enddateTimeLayout.setError(getString(R.string.create_task_err_end));
        } else {
            isValid = true;
        }
        return isValid;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored; a result for which
        // AttachmentPicker gives no path (null) adds nothing.
        if (requestCode == PICK_ATTACHMENT && resultCode == Activity.RESULT_OK) {
            String path = AttachmentPicker.toFilePath(getActivity(), data);
            if (path != null) {
                attachments.add(path);
                attachmentListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void removeImage(int pos) {
        // pos comes from the adapter's remove control; an index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        attachments.remove(pos);
        attachmentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDepartmentList(List<DepartmentListData> departmentList) {
        // Each department list opens a new dialog with this fragment as the adapter's listener;
        // the reference is kept so that onClickCheckBox can close it.
        listDialog = FormDialogs.showList(getActivity(), new DepartmentListAdapter(getActivity(), R.layout.spinner_item, departmentList, this));
    }

    @Override
    public void setStoreList(List<StoreListData> storeList) {
        listDialog = FormDialogs.showList(getActivity(), new StoreListAdapter(getActivity(), R.layout.spinner_item, storeList, this));
    }

    @Override
    public void setUserList(List<UserListData> userListList) {
        listDialog = FormDialogs.showList(getActivity(), new UserListAdapter(getActivity(), R.layout.spinner_item, userListList, this));
    }

    @Override
    public void setManagerList(List<ManagerListDataItem> managerList) {
    }

    @Override
    public void onClickCheckBox(String value) {
        // Closes the current list dialog; the value passed in is not used.
        if (listDialog != null) {
            listDialog.dismiss();
        }
    }

    @Override
    public void onClickDepartmentSpinnerSubmit(List<DepartmentListData> departmentList) {
        // Walks every item the adapter holds and keeps the names and codes of the selected ones as
        // two lists in the same order, e.g. A(selected, D1), B, C(selected, D3) gives names [A, C]
        // and codes [D1, D3].
        List<String> names = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        for (DepartmentListData item : departmentList) {
            if (item.isSelected()) {
                names.add(item.getDepartmentName());
                codes.add(item.getDepartmentCode());
            }
        }
        // The returned string replaces the previous choice rather than adding to it, so each
        // submit fully redefines departmentIds.
        departmentIds = FormDialogs.showChosen(departmentLayout, names, codes);
    }

    @Override
    public void onClickStoreSpinnerSubmit(List<StoreListData> storeListItem) {
        List<String> names = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        for (StoreListData item : storeListItem) {
            if (item.isSelected()) {
                names.add(item.getStoreBranchName());
                codes.add(item.getStoreBranchCode());
            }
        }
        // Built the same way as departments; storeIds is also what the user list request sends.
        storeIds = FormDialogs.showChosen(storeLayout, names, codes);
    }

    @Override
    public void onClickUserSpinnerSubmit(List<UserListData> userListData) {
        List<String> names = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        for (UserListData item : userListData) {
            if (item.isSelected()) {
                names.add(item.getUsername());
                codes.add(item.getUserMasterCode());
            }
        }
        // userIds, the last code string that validate checks, comes only from the user dialog's
        // selection.
        userIds = FormDialogs.showChosen(userLayout, names, codes);
    }

    @Override
    public void onClikCreateMsgUserListSpinnerSubmit(List<CreateMsgUsetListDataItem> items) {
    }

    @Override
    public void onClickManagerSpinnerSubmit(List<ManagerListDataItem> managerList) {
    }

    @Override
    public void onSuccessfullyCreateTask(TaskCreateResponse taskCreateResponse) {
        // The server's message is toasted before the form is left; showTasks then replaces this
        // fragment, and whatever was typed is discarded.
        Toast.makeText(getActivity(), taskCreateResponse.getMessage(), Toast.LENGTH_SHORT).show();
        showTasks();
    }

    @Override
    public void onFailure(String message) {
        // Only this exact server text, compared ignoring case, means the session was taken by
        // another device: the stored user code, type, phone number and token are blanked and the
        // dialog for that case is shown. Any other message goes to BaseFragment's handling.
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
    public void onBackPressed() {
        showTasks();
    }

    /**
     * With no activity (fragment detached) nothing happens. Otherwise the container's content is
     * replaced by MainTabFragment with buttonclick set to task, and no back-stack entry is added,
     * so back from there does not return to this form.
     */
    private void showTasks() {
        if (getActivity() != null) {
            MainTabFragment fragment = new MainTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("buttonclick", "task");
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Search and complete are hidden on this screen; setHasOptionsMenu(true) in onCreateView
        // is what makes this callback run.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_complete).setVisible(false);
    }
}
