/*
 * Lists the user's tasks for status value "3", filters them by a search query and opens a task's
 * details when tapped. onCreateView reads the user code, token, user type and time zone, then asks
 * TaskListPresenter for the list when connected; the presenter answers through setTaskList or
 * onFailure. The options-menu search view feeds onQueryTextChange, which filters a copy of the
 * full list, rebuilds the adapter and updates shownTaskList. onClickTask reads the tapped task
 * from shownTaskList and replaces this fragment with TaskDescriptionFragment.
 */
package com.fentalin.krestioc.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

public class OverDueTaskListFragment extends BaseFragment implements TaskListView, SearchView.OnQueryTextListener, OnTaskClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    View view;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    /**
     * Points at this fragment and is passed to every adapter, so taps arrive in onClickTask.
     */
    OnTaskClickListener onTaskClickListener;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    Unbinder unbinder;
    ViewGroup viewGroup;
    RecyclerView.LayoutManager layoutManager;
    TaskListPresenter taskListPresenter;
    private TaskListAdapter taskListAdapter;
    /**
     * Full list from the last fetch; each search filters this list and never a previous result.
     */
    List<TaskDataItem> taskListDataItem;
    // the rows on screen (the whole list or a search result): tap positions index this list
    List<TaskDataItem> shownTaskList;
    String userId;
    String token;
    String status;
    String  timezone;
    private String userType;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tasklist, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewGroup = getActivity().findViewById(android.R.id.content);
        setHasOptionsMenu(true);
        onTaskClickListener=this;

        taskListPresenter = new TaskListPresenterImpl(getActivity(), this);
        setRecyclerView();
        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        timezone = Singleton.getInstance().getTimeZone();
        // Status value sent with every list request; nothing in this fragment changes it.
        status="3";
        userType=Singleton.getInstance().getValue(getActivity(), "usertypecode");

        getAllTasks();
        return view;
    }

    private void getAllTasks() {
        if (InternetConnectionReceiver.isConnected()) {
            // The presenter replies through setTaskList or onFailure.
            taskListPresenter.getTaskList(userId, token, timezone, status,userType,false);
        } else {

            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Shows the list again before retrying; if the device is still offline, getAllTasks hides
        // it again.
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
    public void setTaskList(List<TaskDataItem> dataList) {
        taskListDataItem = dataList;
        // Resets the shown rows to the full list, so taps index it until a search narrows it.
        shownTaskList = dataList;
        TaskListAdapter adapter = new TaskListAdapter(dataList,onTaskClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailure(String msg) {
        // Only a case-insensitive match on this exact message clears the stored user code, type,
        // phone number and token and shows the dialog; any other message goes to the error panel.
        if(msg.equalsIgnoreCase("Login error occurred.Please Logged out from other devices and then login here to procced.")){
            Singleton.getInstance().saveValue(getActivity(), "usermastercode","");
            Singleton.getInstance().saveValue(getActivity(), "usertypecode", "");
            Singleton.getInstance().saveValue(getActivity(), "phonenumber", "");
            Singleton.getInstance().saveValue(getActivity(), "logintoken", "");
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());

        }else {
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(msg);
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
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);

    }

    @Override
    public boolean onQueryTextChange(String newText) {
        final ArrayList<TaskDataItem> projectedItems = new ArrayList<>();
        // The list is null before the first fetch returns; the copy then stays empty and any
        // search shows "No data Found".
        if (taskListDataItem != null) {
            projectedItems.addAll(taskListDataItem);
        }

        // Example: with titles "Pay rent" and "Fix door", the query "PAY" is lowered to "pay" and
        // keeps only the first task.
        final ArrayList<TaskDataItem> filteredModelList = filter(projectedItems, newText);
        if (filteredModelList.size() > 0) {
            shownTaskList = filteredModelList;
            recyclerView.setVisibility(View.VISIBLE);
            noIntenetConnectedLayout.setVisibility(View.GONE);
            taskListAdapter = new TaskListAdapter(filteredModelList,onTaskClickListener);
            recyclerView.setAdapter(taskListAdapter);
            return true;
        } else {
            // When nothing matches, the list is hidden and the error panel reused; shownTaskList
            // keeps its previous rows, but none of them are on screen to tap.
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText .setText("No data Found");
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
            return true;
        }
    }

    private ArrayList<TaskDataItem> filter(ArrayList<TaskDataItem> models, String query) {
        query = query.toLowerCase();

        final ArrayList<TaskDataItem> filteredModelList = new ArrayList<>();
        for (TaskDataItem model : models) {
            // Each task's title and description must be non-null, or toLowerCase throws.
            final String text = model.getTaskTitle().toLowerCase();
            final String description = model.getTaskDescription().toLowerCase();

            if (text.contains(query) || description.contains(query)) {
                Log.i("TAG", "filter: " + model);
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the search view's default handling; filtering already
        // runs on each text change.
        return false;
    }
    @Override
    public void onClickTask(int position) {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            Fragment fragment = new TaskDescriptionFragment();
            Bundle bundle = new Bundle();
            // The position comes from the current adapter, whose rows are shownTaskList, so the
            // correct task is opened even when the list is filtered.
            bundle.putString("taskId",shownTaskList.get(position).getAssignedTaskCode());
            bundle.putInt("tabnumber",2);
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
            // Hides any keyboard the search view left open.
            Singleton.getInstance().hideSoftKeyboard(getActivity(), view);

        }
    }
}
