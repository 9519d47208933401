/*
 * Shows the user's notifications in a list and deletes one when its row is swiped left. onAttach
 * stores the host activity as the toolbar and back-button listener before onCreateView reads the
 * stored user code and login token and asks the presenter for all notifications, but only if
 * InternetConnectionReceiver reports a connection. The presenter answers through
 * setNotificationList, onSuccessfullyDelete or onFailure, and a successful delete refetches the
 * whole list and refreshes the badge count on MainActivity. When offline, the data layout is
 * hidden and the no-connection layout with its retry button is shown; retry reverses that and
 * tries again.
 */
package com.fentalin.krestioc.view.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.ChangeToggleButtonIconListener;
import com.fentalin.krestioc.interfaces.OnBackPressedListener;
import com.fentalin.krestioc.interfaces.ToolbarTitleChangeListener;
import com.fentalin.krestioc.model.notification.NotificationListDataItem;
import com.fentalin.krestioc.presenter.NotificationListPresenter;
import com.fentalin.krestioc.presenter.NotificationListPresenterImpl;
import com.fentalin.krestioc.receiver.InternetConnectionReceiver;
import com.fentalin.krestioc.utils.RecyclerItemTouchHelper;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.activity.MainActivity;
import com.fentalin.krestioc.view.adapter.NotificationListAdapter;
import com.fentalin.krestioc.view.base.BaseFragment;
import com.fentalin.krestioc.view.viewinterfaces.NotiListView;

import java.util.List;

/**
 * Serves as the presenter's view and as the swipe listener for rows; the fields below hold the
 * state these callbacks share.
 */
public class NotificationListFragment extends BaseFragment implements OnBackPressedListener, NotiListView, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    ViewGroup viewGroup;
    @BindView(R.id.recyclerViewNotificationList)
    RecyclerView recyclerViewNotificationList;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.notificationsDataLayout)
    RelativeLayout notificationsDataLayout;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    Unbinder unbinder;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    TextView notification_count;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    ChangeToggleButtonIconListener changeToggleButtonIconListener;
    /**
     * Last list from the presenter; onSwiped indexes it by adapter position to find the
     * notification code, so it must be the same list the adapter shows.
     */
    List<NotificationListDataItem> data;
    NotificationListPresenter presenter;
    /**
     * Built in setNotificationList; onSwiped calls notifyItemChanged on it to redraw a swiped row
     * when offline.
     */
    NotificationListAdapter notificationListAdapter;
    private NotificationListAdapter notificationAdapter;
    String userId;
    String token;
    private long mLastClickTime=0;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts require the host activity to implement these listener interfaces; if it does
        // not, a ClassCastException is thrown at attach time.
        changeToggleButtonIconListener = (ChangeToggleButtonIconListener) context;
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_notification_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // onAttach runs before onCreateView, so both listeners are already set here.
        toolbarTitleChangeListener.setToolbarTitle("Notification List");
        changeToggleButtonIconListener.showBackButton(true);
        // The activity's content root is the parent in which the snack alerts are shown.
        viewGroup = getActivity().findViewById(android.R.id.content);
        // Read once per view creation and reused for every fetch and every delete.
        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        presenter=new NotificationListPresenterImpl(getActivity(),this);

        // Left swipes only and no drag; the helper reports swipes to this fragment's onSwiped.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerViewNotificationList);


        // This callback claims no drag and no swipe: only the helper above, whose left swipe
        // deletes, moves rows.
        ItemTouchHelper.SimpleCallback simpleCallback=new ItemTouchHelper.SimpleCallback(0, 0) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder tagert) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        ItemTouchHelper helper=new ItemTouchHelper(simpleCallback);
       helper.attachToRecyclerView(recyclerViewNotificationList);

        // setNotificationList only sets an adapter, so the layout manager is put in place before
        // the fetch starts.
        setRecyclerView();
        getNotifications();

        return view;
    }

    private void setRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNotificationList.setLayoutManager(layoutManager);
        // Turning off nested scrolling keeps the list from passing its scroll to an enclosing
        // scrolling parent.
        recyclerViewNotificationList.setNestedScrollingEnabled(false);
    }

    private void getNotifications() {
        // The connection check is the only gate on the request; the presenter reports back through
        // setNotificationList or onFailure.
        if (InternetConnectionReceiver.isConnected())
        {
            presenter.getAllNotifications(userId,token);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            notificationsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onBackPressed() {
        // Back replaces this fragment with a new MainFragment in fragment_container instead of
        // popping a back stack entry.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MainFragment()).commit();

    }

    @Override
    public void setNotificationList(List<NotificationListDataItem> dataList) {
        data=dataList;
        // The guard keeps get(0) from throwing on an empty list; an empty list still gets an
        // adapter and shows no rows, while a null list would throw at isEmpty.
        if (!data.isEmpty()) {
            Log.i("TAG", "setNotificationList: "+data.get(0).getSentOn());
        }
        // A new adapter replaces the old one on every fetch, including the refetch after a delete,
        // so data and adapter stay in step.
        notificationListAdapter=new NotificationListAdapter(getActivity(),dataList);
        recyclerViewNotificationList.setAdapter(notificationListAdapter);
    }

    @Override
    public void onSuccessfullyDelete(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        // The list is reloaded from the presenter rather than edited locally, so the deleted row
        // disappears only once the new list arrives.
        presenter.getAllNotifications(userId,token);
        // Depends on MainActivity.getInstance() returning the running activity.
        MainActivity.getInstance().getNotificationBadgeCount();

    }

    @Override
    public void onFailure(String msg) {
        // Reuses the no-connection layout as an error panel: the message replaces its text, and
        // the retry button and image are hidden, so the user cannot retry from this state.
        notificationsDataLayout.setVisibility(View.GONE);
        noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.VISIBLE);
        noDataText.setText(msg);
        retryBtn.setVisibility(View.GONE);
        noInternetImage.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, so no later callback may touch them.
        unbinder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d("TAG", "onPrepareOptionsMenu: gfvr tgbtggt");
        // Both items must exist in the activity's menu; otherwise findItem returns null and
        // setVisible throws.
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        menu.findItem(R.id.action_complete).setVisible(false);
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Shows the data layout again before refetching; if the device is still offline,
        // getNotifications hides it once more.
        notificationsDataLayout.setVisibility(View.VISIBLE);
        noIntenetConnectedLayout.setVisibility(View.GONE);
        getNotifications();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only rows whose holder is NotificationListAdapter.ViewHolder are handled; other holders
        // are ignored.
        if(viewHolder instanceof NotificationListAdapter.ViewHolder){
            // When offline, nothing is deleted: the swiped row is put back and a snack alert is
            // shown.
            if (!InternetConnectionReceiver.isConnected()) {
                notificationListAdapter.notifyItemChanged(position);
                Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            }else {
                // The position indexes data, the list behind the current adapter, and the list is
                // reloaded only after onSuccessfullyDelete.
                presenter.deleteNotification(userId,token,data.get(position).getNotificationCode());
            }

        }
    }
}
