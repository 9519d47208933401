/*
 * Lists the user's tasks, fetched through a TaskListPresenter, in a RecyclerView, with a search
 * box that filters by title or description. onCreateView reads the user code, token and user type
 * from Singleton's stored values, takes the timezone, and requests tasks if the device is online.
 * Otherwise it shows a no-internet layout with a retry button. The presenter answers through
 * setTaskList or onFailure. Search always filters the full list kept from the last load. Taps
 * report a position into whichever list is on screen, and open TaskDescriptionFragment in place of
 * this one.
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
import com.fentalin.krestioc.view.adapter.AllTaskListAdapter;
import com.fentalin.krestioc.view.adapter.TaskListAdapter;
import com.fentalin.krestioc.view.base.BaseFragment;
import com.fentalin.krestioc.view.viewinterfaces.TaskListView;

import java.util.ArrayList;
import java.util.List;

public class AllTaskListFragment extends BaseFragment implements TaskListView, SearchView.OnQueryTextListener, OnTaskClickListener {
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
    Unbinder unbinder;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Set only for search results. The full list uses a separate AllTaskListAdapter.
     */
    private TaskListAdapter taskListAdapter;
    TaskListPresenter taskListPresenter;
    String userId, token, status, timezone, userType;
    /**
     * Root of this fragment's layout, kept so onClickTask can hide the keyboard.
     */
    View view;
    /**
     * The activity's content root, used as the parent for the no-internet snackbar.
     */
    ViewGroup viewGroup;
    OnTaskClickListener onTaskClickListener;
    /**
     * Null until the first setTaskList. Until then, a search filters an empty list and shows "No
     * data Found".
     */
    List<TaskDataItem> taskListDataItem;
    // the rows on screen (the whole list or a search result): tap positions index this list
    List<TaskDataItem> shownTaskList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_tasklist, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        // Needed so onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        onTaskClickListener = this;

        taskListPresenter = new TaskListPresenterImpl(getActivity(), this);
        setRecyclerView();
        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        timezone = Singleton.getInstance().getTimeZone();
        // Status is always sent as an empty string from this screen.
        status = "";
        userType = Singleton.getInstance().getValue(getActivity(), "usertypecode");
        getAllTasks();
        return view;
    }

    private void getAllTasks() {
        if (InternetConnectionReceiver.isConnected()) {
            taskListPresenter.getTaskList(userId, token, timezone, status,
                    userType, true);
        } else {
            // When offline, the list is hidden and the no-internet layout with its retry button is
            // shown. No request is made.
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Visibility is reset before retrying. If still offline, getAllTasks hides the list again.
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
        unbinder.unbind();
    }

    @Override
    public void setTaskList(List<TaskDataItem> responseBody) {
        // Kept unfiltered, as the source for search.
        taskListDataItem = responseBody;
        // Resets the shown list to the full result, so tap positions match the rows after a
        // reload.
        shownTaskList = responseBody;
        AllTaskListAdapter adapter = new AllTaskListAdapter(responseBody, onTaskClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d("TAG", "onPrepareOptionsMenu: gfvr tgbtggt");
        // The menu must contain action_search and action_complete, since findItem returns null for
        // a missing id.
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(true);
        MenuItem completedItem = menu.findItem(R.id.action_complete);
        completedItem.setVisible(false);
        SearchView searchView = (SearchView) item.getActionView();
        // This fragment receives every text change and submit from the search view.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public void onFailure(String message) {
        // session taken over by another device: clear stored login and notify
        if (message.equalsIgnoreCase("Login error occurred.Please Logged out from other devices and then login here to procced.")) {
            Singleton.getInstance().saveValue(getActivity(), "usermastercode", "");
            Singleton.getInstance().saveValue(getActivity(), "usertypecode", "");
            Singleton.getInstance().saveValue(getActivity(), "phonenumber", "");
            Singleton.getInstance().saveValue(getActivity(), "logintoken", "");
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {
            // Other failures reuse the no-internet layout as a message panel, with the retry
            // button and image hidden.
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(message);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Filters a copy of the full list, so the stored list is never changed by a search.
        ArrayList<TaskDataItem> allTasks = new ArrayList<TaskDataItem>();
        if (taskListDataItem != null) {
            allTasks.addAll(taskListDataItem);
        }
        // An empty query matches every task, because any string contains "". Clearing the search
        // box therefore shows all tasks again.
        final ArrayList<TaskDataItem> filteredList = filter(allTasks, query);
        if (filteredList.size() > 0) {
            // Taps on the filtered adapter index this list. With no matches it keeps its previous
            // value, but the list is hidden.
            shownTaskList = filteredList;
            recyclerView.setVisibility(View.VISIBLE);
            noIntenetConnectedLayout.setVisibility(View.GONE);
            taskListAdapter = new TaskListAdapter(filteredList, onTaskClickListener);
            recyclerView.setAdapter(taskListAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("No data Found");
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }
        // Returning true marks the text change as handled.
        return true;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the search view's default handling. Filtering
        // already happens on each text change.
        return false;
    }

    private ArrayList<TaskDataItem> filter(ArrayList<TaskDataItem> list, String query) {
        // Both sides are lowercased, so the match ignores case. For example, "rep" matches a title
        // of "Weekly Report".
        query = query.toLowerCase();
        final ArrayList<TaskDataItem> filteredList = new ArrayList<>();
        for (TaskDataItem taskListDataItem : list) {
            // Every task must have a non-null title and description, because both are lowercased
            // here.
            final String title = taskListDataItem.getTaskTitle().toLowerCase();
            final String description = taskListDataItem.getTaskDescription().toLowerCase();
            if (title.contains(query) || description.contains(query)) {
                Log.i("TAG", "filter: " + taskListDataItem);
                filteredList.add(taskListDataItem);
            }
        }
        return filteredList;
    }

    @Override
    public void onClickTask(int position) {
        // Guards against taps arriving after the fragment has left its activity.
        if (getActivity() != null) {
            Fragment fragment = new TaskDescriptionFragment();
            Bundle bundle = new Bundle();
            // position indexes shownTaskList, not the full list. After searching "rep", position 0
            // is the first match, wherever it sits in the full list.
            bundle.putString("taskId", shownTaskList.get(position).getAssignedTaskCode());
            bundle.putInt("tabnumber", 4);
            fragment.setArguments(bundle);
            // Replaces this fragment without adding to the back stack.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment).commit();
            // Uses the stored root view to hide the soft keyboard that the search box may have
            // opened.
            Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        }
    }
}
