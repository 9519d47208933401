/*
 * Lists the logged-in user's tasks with status "4" in a RecyclerView and filters them by title or
 * description from the toolbar search box. onCreateView binds views, builds the presenter with
 * this fragment as its TaskListView, reads the user id, token, user type and time zone from
 * Singleton, then calls getAllTasks, which either asks the presenter or shows the offline layout.
 * The presenter answers through setTaskList or onFailure. taskListDataItem keeps the full list for
 * searching, while shownTaskList tracks the rows on screen so that onClickTask can map a tapped
 * position to the assigned task code and open TaskDescriptionFragment.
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

public class InProgressTaskListFragment extends BaseFragment implements TaskListView, SearchView.OnQueryTextListener, OnTaskClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Inflated root view; onClickTask also passes it to hide the soft keyboard.
     */
    View view;
    /**
     * The activity's content view, used as the anchor for the no-internet snack alert.
     */
    ViewGroup viewGroup;
    /**
     * Null until the presenter first calls setTaskList; search copies from it and never changes
     * it.
     */
    List<TaskDataItem> taskListDataItem;
    // the rows on screen (the whole list or a search result): tap positions index this list
    List<TaskDataItem> shownTaskList;

    Unbinder unbinder;
    /**
     * Always this fragment; handed to every adapter so row taps come back to onClickTask.
     */
    OnTaskClickListener onTaskClickListener;
    TaskListPresenter taskListPresenter;
    String userId, token;
    String timezone;
    /**
     * Fixed to "4" in onCreateView and sent unchanged with every task-list request.
     */
    String status;
    private String userType;

    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Only assigned by search; setTaskList uses a local adapter instead.
     */
    private TaskListAdapter taskListAdapter;
    RecyclerView.LayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tasklist, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires the fragment to be attached, since getActivity() is dereferenced directly.
        viewGroup = getActivity().findViewById(android.R.id.content);
        // Needed so the host calls onPrepareOptionsMenu, which shows the search item and attaches
        // the query listener.
        setHasOptionsMenu(true);
        onTaskClickListener = this;
        taskListPresenter = new TaskListPresenterImpl(getActivity(), this);
        setRecyclerView();
        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        timezone = Singleton.getInstance().getTimeZone();
        status = "4";
        // getAllTasks must come after all five request values are read, because it sends them to
        // the presenter.
        userType = Singleton.getInstance().getValue(getActivity(), "usertypecode");
        getAllTasks();

        return view;
    }

    /**
     * When connected, the request goes to the presenter with the flag false; when offline, the
     * list is hidden and the offline layout shown, with no request made.
     */
    private void getAllTasks() {
        if (InternetConnectionReceiver.isConnected()) {
            taskListPresenter.getTaskList(userId, token, timezone, status, userType, false);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Restores the list before retrying; if still offline, getAllTasks hides it again and shows
     * the offline layout.
     */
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
        // Unbinding nulls every bound view field, so view-touching callbacks after this point
        // would meet null fields.
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void setTaskList(List<TaskDataItem> list) {
        // The unfiltered list is kept for search.
        taskListDataItem = list;
        // Both fields point at the same list until a search narrows shownTaskList.
        shownTaskList = list;
        TaskListAdapter adapter = new TaskListAdapter(list, onTaskClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailure(String message) {
        // A match on this exact server message, ignoring case, clears the four stored session
        // values to empty strings and shows the logged-in-elsewhere dialog; any other message is
        // shown as text in the no-data layout.
        if(message.equalsIgnoreCase("Login error occurred.Please Logged out from other devices and then login here to procced.")) {
            //Clear the present session
            Singleton.getInstance().saveValue(getActivity(), "usermastercode", "");
            Singleton.getInstance().saveValue(getActivity(), "usertypecode", "");
            Singleton.getInstance().saveValue(getActivity(), "phonenumber", "");
            Singleton.getInstance().saveValue(getActivity(), "logintoken", "");
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        }else {
            // The offline container doubles as the error panel, with the retry button and
            // no-internet image hidden so only the message text remains.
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
        item.setVisible(true);
        menu.findItem(R.id.action_complete).setVisible(false);
        // The query listener is reattached each time the menu is prepared, so the same SearchView
        // always reports to this fragment.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on each text change.
        return false;
    }

    /**
     * Works on a fresh copy of the full list on each change, so deleting characters widens results
     * again. An empty query matches every task because every string contains "".
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        ArrayList<TaskDataItem> arrayList = new ArrayList<>();
        // the list is still null when no tasks have been loaded yet
        if (taskListDataItem != null) {
            arrayList.addAll(taskListDataItem);
        }
        ArrayList<TaskDataItem> filterdNames = filter(arrayList, newText);
        // Only a non-empty result replaces shownTaskList and the adapter; with no matches the list
        // is hidden and "No data Found" is shown, leaving shownTaskList as it was.
        if (filterdNames.size() > 0) {
            shownTaskList = filterdNames;
            recyclerView.setVisibility(View.VISIBLE);
            noIntenetConnectedLayout.setVisibility(View.GONE);
            taskListAdapter = new TaskListAdapter(filterdNames, onTaskClickListener);
            recyclerView.setAdapter(taskListAdapter);
        }else{
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("No data Found");
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);

        }
        return true;
    }


    /**
     * Case-insensitive substring match on title or description; for example query "Pump"
     * lowercases to "pump" and keeps a task titled "Fix pump" or one whose description mentions
     * "pumps".
     */
    private ArrayList<TaskDataItem> filter(ArrayList<TaskDataItem> mlistItems, String query) {
        query = query.toLowerCase();
        ArrayList<TaskDataItem> filterdNames = new ArrayList<>();
        for (TaskDataItem task : mlistItems) {
            //if the existing elements contains the search input
            String title = task.getTaskTitle().toLowerCase();
            String description = task.getTaskDescription().toLowerCase();
            if (title.contains(query) || description.contains(query)) {
                //adding the element to filtered list
                Log.i("TAG", "filter: " + task);
                filterdNames.add(task);
            }
        }
        return filterdNames;
    }

    @Override
    public void onClickTask(int position) {
        // The position is looked up in shownTaskList, the rows on screen.
        Log.i("TAG", "onClickTask: " + shownTaskList.get(position).getAssignedTaskCode());
        // Position is resolved against shownTaskList, so after a search a tap on row 0 opens the
        // first match, not the first task overall.
        if (getActivity() != null) {
            Fragment newFragment = new TaskDescriptionFragment();
            Bundle args = new Bundle();
            args.putString("taskId", shownTaskList.get(position).getAssignedTaskCode());
            // Passes tab number 1 together with the task code to the description screen.
            args.putInt("tabnumber", 1);
            newFragment.setArguments(args);
            // Replaces this fragment in fragment_container with no back-stack entry added here.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, newFragment)
                    .commit();
            // Hides the keyboard that the search box may have left open.
            Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        }
    }
}
