/*
 * Shows the tasks with status code "5" for the stored user and lets the user filter them from the
 * toolbar search box and open one. onCreateView reads the user id, token, time zone and user type
 * through Singleton and starts the first load. TaskListPresenter answers through setTaskList or
 * onFailure. setTaskList keeps the full list in taskListDataItem; onQueryTextChange filters a copy
 * of it by title and description. Both set shownTaskList, so onClickTask maps a tapped row to the
 * right task. The noIntenetConnectedLayout panel is used for no connection, server errors and
 * empty search results, with its children switched to suit each case.
 */
package com.fentalin.krestioc.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.OnTaskClickListener;
import com.fentalin.krestioc.model.tasks.TaskDataItem;
import com.fentalin.krestioc.presenter.TaskListPresenter;
import com.fentalin.krestioc.presenter.TaskListPresenterImpl;
import com.fentalin.krestioc.receiver.InternetConnectionReceiver;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.adapter.TaskListAdapter;
import com.fentalin.krestioc.view.base.BaseFragment;
import com.fentalin.krestioc.view.viewinterfaces.TaskListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own TaskListView, search listener and task click listener, so the presenter, the
 * SearchView and each TaskListAdapter call back into this one instance.
 */
public class PendingTaskListFragment extends BaseFragment implements TaskListView, SearchView.OnQueryTextListener ,OnTaskClickListener{

    /**
     * The full list from the last setTaskList, null until the presenter delivers one. Search
     * filters this list rather than shownTaskList, so clearing the query brings back every task.
     */
    List<TaskDataItem> taskListDataItem;
    // the rows on screen (the whole list or a search result): tap positions index this list
    List<TaskDataItem> shownTaskList;
    /**
     * Request parameters filled in onCreateView and passed together to the presenter; status is
     * fixed at "5" for this screen.
     */
    String status, userId, token, timezone;
    TaskListPresenter taskListPresenter;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    RecyclerView.LayoutManager layoutManager;
    ViewGroup viewGroup;
    View view;
    /**
     * Holds this fragment and is handed to each new TaskListAdapter, so row taps reach
     * onClickTask.
     */
    OnTaskClickListener onTaskClickListener;
    private String userType;
    private TaskListAdapter taskListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_tasklist, container, false);
        // Binding has to happen before setRecyclerView and getAllTasks, which use the bound views;
        // the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The activity's content root, used as the parent for snackbar alerts.
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        // Without this, onPrepareOptionsMenu is not called and the search box is never wired up.
        setHasOptionsMenu(true);
        onTaskClickListener = this;
        taskListPresenter = new TaskListPresenterImpl(getActivity(), this);

        setRecyclerView();

        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        timezone = Singleton.getInstance().getTimeZone();
        status = "5";
        userType = Singleton.getInstance().getValue(getActivity(), "usertypecode");

        // Runs last, after the presenter and every request parameter are set.
        getAllTasks();

        return view;
    }

    /**
     * With a connection, asks the presenter for the list, and the result arrives later in
     * setTaskList or onFailure. Without one, it shows a snackbar, hides the list and shows the
     * retry panel straight away.
     */
    private void getAllTasks() {
        if (InternetConnectionReceiver.isConnected()) {
            taskListPresenter.getTaskList(userId, token, timezone, status,userType,false);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        recyclerView.setVisibility(View.VISIBLE);
        noIntenetConnectedLayout.setVisibility(View.GONE);
        getAllTasks();
    }

    private void setRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no references to the destroyed
        // layout.
        unbinder.unbind();
    }

    @Override
    public void setTaskList(List<TaskDataItem> list) {
        // The full, unfiltered list is kept as the source for search filtering.
        this.taskListDataItem = list;
        // A fresh load resets the visible rows to the whole list, so tap positions index the new
        // data.
        shownTaskList = list;
        TaskListAdapter adapter = new TaskListAdapter(list,onTaskClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailure(String message) {
        // Only this exact server message, compared ignoring case, blanks the four stored login
        // values and shows the logged-in-elsewhere dialog. Any other message is shown as text in
        // the panel.
        if (message.equalsIgnoreCase("Login error occurred.Please Logged out from other devices and then login here to procced.")) {

            Singleton.getInstance().saveValue(getActivity(), "usermastercode", "");
            Singleton.getInstance().saveValue(getActivity(), "usertypecode", "");
            Singleton.getInstance().saveValue(getActivity(), "phonenumber", "");
            Singleton.getInstance().saveValue(getActivity(), "logintoken", "");
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {
            // The panel is turned into an error display: the retry button and offline image are
            // hidden, so only the message text shows.
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(message);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d("TAG", "onPrepareOptionsMenu: gfvr tgbtggt");
        MenuItem item = menu.findItem(R.id.action_search);
        // Each time the menu is prepared, search is shown, action_complete is hidden and the query
        // listener is attached again.
        item.setVisible(true);

        menu.findItem(R.id.action_complete).setVisible(false);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling; filtering
        // already happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Works on a copy, so filtering never changes taskListDataItem.
        ArrayList<TaskDataItem> new_list = new ArrayList<>();
        // the list is still unset when loading the tasks has not finished or failed
        if (taskListDataItem != null) {
            new_list.addAll(taskListDataItem);
        }
        final ArrayList<TaskDataItem> filtered_model_list =
                filter(new_list, newText);
        // An empty result shows "No data Found" instead of the list. This also happens when no
        // list has loaded yet. shownTaskList then keeps its previous rows, which stay hidden.
        if (filtered_model_list.size() > 0) {
            shownTaskList = filtered_model_list;
            recyclerView.setVisibility(View.VISIBLE);
            noIntenetConnectedLayout.setVisibility(View.GONE);
            taskListAdapter = new TaskListAdapter(filtered_model_list,onTaskClickListener);
            recyclerView.setAdapter(taskListAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("No data Found");
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }
        // True marks the text change as handled here.
        return true;
    }

    private ArrayList<TaskDataItem> filter(ArrayList<TaskDataItem> models, String query) {
        // The query and both fields are lower-cased, so matching ignores case; for example "Pump"
        // matches a title "Check pump valve". Clearing the box matches every task, because a
        // string always contains the empty string.
        query = query.toLowerCase();
        final ArrayList<TaskDataItem> filteredModeList = new ArrayList<>();
        for (TaskDataItem model : models) {
            final String text = model.getTaskTitle().toLowerCase();
            final String description = model.getTaskDescription().toLowerCase();
            // A task is kept if either its title or its description contains the query.
            if (text.contains(query) || description.contains(query)) {
                Log.i("TAG", "filter: "+model);
                filteredModeList.add(model);
            }
        }
        return filteredModeList;
    }

    /*
     * On clicking a particular task,we are redirecting to single task to task description screen
     * */
    @Override
    public void onClickTask(int position) {
        // position is looked up in shownTaskList, the rows on screen.
        Log.i("TAG", "onClickTask: "+shownTaskList.get(position).getAssignedTaskCode());
        // If the fragment is no longer attached, getActivity returns null and the tap does
        // nothing.
        if (getActivity() != null) {
            Fragment fragment = new TaskDescriptionFragment();
            Bundle bundle = new Bundle();
            // The task code travels as "taskId", with "tabnumber" set to 0, for
            // TaskDescriptionFragment to read.
            bundle.putString("taskId", shownTaskList.get(position).getAssignedTaskCode());
            bundle.putInt("tabnumber", 0);
            fragment.setArguments(bundle);
            // Replaces this fragment in fragment_container; no back stack entry is added.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            // Hides any keyboard the search box left open.
            Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        }
    }

}
