/*
 * Shows a task list requested through a presenter with status "1", filters it from a search box
 * and opens a task's detail screen when a row is tapped. onCreateView binds the views, reads
 * stored credentials and requests the list, and results arrive through the TaskListView callbacks
 * setTaskList and onFailure. Each search filters a copy of the full list and records the rows now
 * on screen in shownTaskList, which onClickTask indexes. When there is no connection, no data or
 * no match, the recycler view is hidden and the message layout is shown in its place; retry
 * reverses that and asks again.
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
 * This class inflate the layout which has a list
 *
 */
public class ClosedTaskListFragment extends BaseFragment implements TaskListView, SearchView.OnQueryTextListener, OnTaskClickListener {

    /**
     * Root view, kept for hiding the soft keyboard in onClickTask.
     */
    View view;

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

    /**
     * Request parameters filled in onCreateView; status is fixed at "1".
     */
    String userId, token, timezone, status;

    /**
     * Activity content root, used as the parent for snackbar alerts.
     */
    ViewGroup viewGroup;
    Unbinder unbinder;
    TaskListPresenter taskListPresenter;
    /**
     * Full list from the last setTaskList; searches filter a copy of it, so it must keep holding
     * the unfiltered list.
     */
    List<TaskDataItem> taskListDataItem;
    // the rows on screen (the whole list or a search result): tap positions index this list
    List<TaskDataItem> shownTaskList;
    OnTaskClickListener onTaskClickListener;
    RecyclerView.LayoutManager layoutManager;
    private TaskListAdapter taskListAdapter;

    private String userType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tasklist, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        // Needed for this fragment to receive onPrepareOptionsMenu, where the search item is shown
        // and wired.
        setHasOptionsMenu(true);

        // This fragment receives row taps from every adapter it builds.
        onTaskClickListener = this;
        taskListPresenter = new TaskListPresenterImpl(getActivity(), this);

        // Runs after ButterKnife.bind because recyclerView is null before binding.
        setRecyclerView();
        // These keys are the same ones onFailure blanks when the login is taken by another device.
        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        timezone = Singleton.getInstance().getTimeZone();
        status = "1";
        userType = Singleton.getInstance().getValue(getActivity(), "usertypecode");

        // Called last because it sends the values read just above.
        getAllTasks();
        return view;
    }

    private void getAllTasks()
    {
        // Offline, no request is sent: a snackbar appears and the list is swapped for the
        // no-internet layout.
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
        // Restores the list before retrying; if still offline, getAllTasks hides it again.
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
    public void setTaskList(List<TaskDataItem> taskListDataItem) {
        // The full list is kept as the source for search filtering.
        this.taskListDataItem = taskListDataItem;
        // Resets the shown rows to the full list so tap positions match the new adapter.
        shownTaskList = taskListDataItem;
        TaskListAdapter taskListAdapter = new TaskListAdapter(taskListDataItem, onTaskClickListener);
        recyclerView.setAdapter(taskListAdapter);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering happens on
        // each text change instead.
        return false;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d("TAG", "onPrepareOptionsMenu: gfvr tgbtggt");
        // Both action_search and action_complete must be in the menu, since findItem returns null
        // for an id it lacks.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(true);
        menu.findItem(R.id.action_complete).setVisible(false);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);
    }



    @Override
    public void onFailure(String msg) {
        // A case-insensitive match on this exact server message means the session moved to another
        // device: the stored ids, phone number and token are blanked and a dialog is shown. Any
        // other message goes into the message layout.
        if (msg.equalsIgnoreCase("Login error occurred.Please Logged out from other devices and then login here to procced.")){
            Singleton.getInstance().saveValue(getActivity(), "usermastercode","");
            Singleton.getInstance().saveValue(getActivity(),"usertypecode","");
            Singleton.getInstance().saveValue(getActivity(),"phonenumber","");
            Singleton.getInstance().saveValue(getActivity(),"logintoken","");
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        }
        else {
            // Reuses the no-internet layout as a message panel, hiding the retry button and image
            // so only the text shows.
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(msg);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Copies the full list so each query starts from all tasks, not the previous result;
        // before any list arrives the copy is empty and no rows match.
        ArrayList<TaskDataItem> filterList=new ArrayList<>();
        if (taskListDataItem != null) {
            filterList.addAll(taskListDataItem);
        }
        ArrayList<TaskDataItem> newList = filter(filterList,s);
        // Example: five tasks, two titled with "Pump"; typing "Pu" keeps those two, shownTaskList
        // becomes them and tapping position 1 opens the second. An empty query matches every task,
        // so clearing the box brings back the full list.
        if (newList.size() > 0) {
            shownTaskList = newList;
            recyclerView.setVisibility(View.VISIBLE);
            noIntenetConnectedLayout.setVisibility(View.GONE);
            taskListAdapter = new TaskListAdapter(newList,onTaskClickListener);
            recyclerView.setAdapter(taskListAdapter);
            return true;
        } else {
            // With no match the list stays hidden until a later query matches.
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("No data Found");
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Case-insensitive substring match on title or description, keeping the input order.
     */
    private ArrayList<TaskDataItem> filter(ArrayList<TaskDataItem> taskItems, String query) {
        query = query.toLowerCase();
        final ArrayList<TaskDataItem> filteredList = new ArrayList<>();
        for (TaskDataItem task : taskItems) {
            final String text = task.getTaskTitle().toLowerCase();
            final String description = task.getTaskDescription().toLowerCase();
            if (text.contains(query) || description.contains(query)) {
                Log.i("TAG", "filter: " + task);
                filteredList.add(task);
            }
        }
        return filteredList;
    }

    @Override
    public void onClickTask(int position) {
        // Skipped once the fragment is detached, when getActivity returns null.
        if (getActivity() != null) {
            Fragment fragment = new TaskDescriptionFragment();
            Bundle bundle = new Bundle();
            // The position indexes shownTaskList, which always backs the adapter currently set.
            bundle.putString("taskId", shownTaskList.get(position).getAssignedTaskCode());
            bundle.putInt("tabnumber", 3);
            fragment.setArguments(bundle);
            // Replaces the container's fragment without addToBackStack, so Back does not return to
            // this list.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        }
    }
}
