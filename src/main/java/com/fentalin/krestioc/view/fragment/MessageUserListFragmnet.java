/*
 * Shows the users available for messaging in a searchable list and opens a conversation with the
 * user tapped. onCreateView binds the views, reads the saved user code, login token and time zone,
 * and asks the presenter for the list. The presenter answers through setMessageUserList or
 * onFailure. messageUserListDataItems keeps the full list, while shownUserList holds the rows the
 * adapter currently shows, so search filters a copy and taps are resolved against what is on
 * screen. One shared layout serves as the panel for the offline, server-error and no-match states.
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
import com.fentalin.krestioc.interfaces.OnMessageUserClickListener;
import com.fentalin.krestioc.model.messages.MessageUserListDataItem;
import com.fentalin.krestioc.presenter.MessageUserListPresenter;
import com.fentalin.krestioc.presenter.MessageUserListPresenterImpl;
import com.fentalin.krestioc.receiver.InternetConnectionReceiver;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.adapter.MessageUserListAdapter;
import com.fentalin.krestioc.view.base.BaseFragment;
import com.fentalin.krestioc.view.viewinterfaces.MessageUserListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own presenter view, search listener and row-click listener, so all three
 * callbacks update the same fields.
 */
public class MessageUserListFragmnet extends BaseFragment implements MessageUserListView, SearchView.OnQueryTextListener, OnMessageUserClickListener {
    @BindView(R.id.recyclerViewUserList)
    RecyclerView recyclerViewUserList;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * These are read once in onCreateView and sent unchanged with every list request, including
     * retries.
     */
    String userId, token, timezone;
    MessageUserListPresenter messageUserListPresenter;
    OnMessageUserClickListener onMessageUserClickListener;
    View view;
    Unbinder unbinder;
    /**
     * The activity's content root, used only as the parent for the offline snackbar.
     */
    ViewGroup viewGroup;
    RecyclerView.LayoutManager layoutManager;
    private MessageUserListAdapter userListAdapter;
    /**
     * Holds the full list from the last load and is null until setMessageUserList runs, which is
     * why onQueryTextChange checks it.
     */
    List<MessageUserListDataItem> messageUserListDataItems;
    // the rows on screen (the whole list or a search result): tap positions index this list
    List<MessageUserListDataItem> shownUserList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_userlist, container, false);
        // Binding must come first, because setRecyclerView and getAllUserList both touch bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        viewGroup = getActivity().findViewById(android.R.id.content);
        setHasOptionsMenu(true);

        // Passed to every adapter built here, so row taps come back to onClickUser.
        onMessageUserClickListener = this;
        messageUserListPresenter = new MessageUserListPresenterImpl(getActivity(), this);
        setRecyclerView();

        // Read before getAllUserList, because the request sends these values.
        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        timezone = Singleton.getInstance().getTimeZone();
        getAllUserList();
        return view;
    }


    private void getAllUserList() {

        // Connectivity is checked before each request, retries included; when offline no request
        // is made and the panel replaces the list.
        if (InternetConnectionReceiver.isConnected()) {
            //presenter call for the list of users available for messaging
            messageUserListPresenter.getUserListForMessage(userId, token, timezone);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            recyclerViewUserList.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Shows the list again before retrying; if the device is still offline, getAllUserList
        // hides it again straight away.
        recyclerViewUserList.setVisibility(View.VISIBLE);
        noIntenetConnectedLayout.setVisibility(View.GONE);
        getAllUserList();
    }

    private void setRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewUserList.setLayoutManager(layoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding sets every bound view field back to null here.
        unbinder.unbind();
    }

    @Override
    public void onFailure(String message) {
        // Only this exact server message, compared ignoring case, is treated as a session taken by
        // another device. The saved user code, user type, phone number and token are blanked and
        // the dialog is shown. Any other message appears as text in the shared panel, with the
        // image and retry button hidden.
        if (message.equalsIgnoreCase("Login error occurred.Please Logged out from other devices and then login here to procced.")) {
            Singleton.getInstance().saveValue(getActivity(), "usermastercode", "");
            Singleton.getInstance().saveValue(getActivity(), "usertypecode", "");
            Singleton.getInstance().saveValue(getActivity(), "phonenumber", "");
            Singleton.getInstance().saveValue(getActivity(), "logintoken", "");

            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {
            recyclerViewUserList.setVisibility(View.GONE);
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
        MenuItem complete = menu.findItem(R.id.action_complete);
        complete.setVisible(false);
        // The query listener is attached each time the menu is prepared, so the search box reports
        // to this fragment.
        SearchView mSearchView = (SearchView) item.getActionView();
        mSearchView.setOnQueryTextListener(MessageUserListFragmnet.this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters a copy, so messageUserListDataItems keeps the full list and clearing the query
        // brings every user back. Before the list has loaded the copy is empty.
        ArrayList<MessageUserListDataItem> arrayList = new ArrayList<>();
        if (messageUserListDataItems != null) {
            arrayList.addAll(messageUserListDataItems);
        }
        final ArrayList<MessageUserListDataItem> messageUserListItems = filter(arrayList, newText);
        // On a match, a new adapter is built from the result and shownUserList follows it. On no
        // match the list is hidden and shownUserList is left as it was. Both branches return true
        // to mark the change as handled.
        if (messageUserListItems.size() > 0) {
            shownUserList = messageUserListItems;
            recyclerViewUserList.setVisibility(View.VISIBLE);
            noIntenetConnectedLayout.setVisibility(View.GONE);


            userListAdapter = new MessageUserListAdapter(messageUserListItems, onMessageUserClickListener);
            recyclerViewUserList.setAdapter(userListAdapter);

            return true;

        } else {
            recyclerViewUserList.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("No data Found");
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
            return true;
        }
    }

    private ArrayList<MessageUserListDataItem> filter(ArrayList<MessageUserListDataItem> messageUserListItems, String newText) {
        // This is a case-insensitive substring match on the user name: the query "AB" becomes "ab"
        // and keeps names "abc" and "Cab" but not "acb". An empty query keeps every item, since
        // every string contains the empty string.
        newText = newText.toLowerCase();
        final ArrayList<MessageUserListDataItem> filteredModeList = new ArrayList<>();
        for (MessageUserListDataItem messageUserListDataItem : messageUserListItems) {
            final String text = messageUserListDataItem.getUserName().toLowerCase();

            if (text.contains(newText)) {
                Log.i("TAG", "filter: " + messageUserListDataItem);
                filteredModeList.add(messageUserListDataItem);
            }
        }
        return filteredModeList;
    }

    @Override
    public void onClickUser(int position) {
        if (getActivity() != null) {
            // Opens the conversation with the tapped row's user, whose id is passed as receiverId.
            Fragment fragment = new MessageListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("receiverId", shownUserList.get(position).getUserId());
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            Singleton.getInstance().hideSoftKeyboard(getActivity(), view);

        }
    }

    @Override
    public void setMessageUserList(List<MessageUserListDataItem> messageUserListDataItems) {
        // After a load both fields refer to the same list object, so taps index the full list
        // until a search replaces shownUserList.
        this.messageUserListDataItems = messageUserListDataItems;
        shownUserList = messageUserListDataItems;
        MessageUserListAdapter adapter = new MessageUserListAdapter(messageUserListDataItems, onMessageUserClickListener);
        recyclerViewUserList.setAdapter(adapter);
    }

}
