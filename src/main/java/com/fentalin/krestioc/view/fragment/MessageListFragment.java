/*
 * Shows the message list for one receiver and opens a selected message. onCreateView binds the
 * views, creates a MessageListPresenterImpl with this fragment as its view and reads the user
 * code, login token and time zone from Singleton. Only when arguments are present does it take
 * "receiverId" and ask the presenter for the list. The answer arrives in setMessageList, which
 * stores the list and gives it to a new MessageListAdapter with this fragment as the click
 * listener. A tap reaches onClickMessage, which opens MessageDetailFragment, and back returns to
 * MainTabFragment on its messages panel.
 */
package com.fentalin.krestioc.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.fentalin.krestioc.interfaces.OnBackPressedListener;
import com.fentalin.krestioc.interfaces.OnMessageClickListener;
import com.fentalin.krestioc.model.messages.MessageListDataItem;
import com.fentalin.krestioc.presenter.MessageListPresenter;
import com.fentalin.krestioc.presenter.MessageListPresenterImpl;
import com.fentalin.krestioc.receiver.InternetConnectionReceiver;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.adapter.MessageListAdapter;
import com.fentalin.krestioc.view.base.BaseFragment;
import com.fentalin.krestioc.view.viewinterfaces.MessageListView;

import java.util.List;

public class MessageListFragment extends BaseFragment implements MessageListView, OnBackPressedListener,OnMessageClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    MessageListPresenter messageListPresenter;
    List<MessageListDataItem> messageListDataItems;
    /**
     * Filled in onCreateView; receiverId stays null when no arguments are passed.
     */
    String userId, token, timezone, receiverId;
    View view;
    /**
     * The activity's content view, used as the parent for the no-internet snack alert.
     */
    ViewGroup viewGroup;
    OnMessageClickListener onMessageClickListener;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_messages_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        // The adapter is given this field, so taps on list rows reach onClickMessage in this
        // fragment.
        onMessageClickListener=this;
        messageListPresenter = new MessageListPresenterImpl(getActivity(), this);
        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        timezone = Singleton.getInstance().getTimeZone();
        setRecyclerView();
        // Without arguments no request is made and the list stays empty.
        if (getArguments() != null) {
            receiverId = getArguments().getString("receiverId");
            getMessageList();
        }

        return view;
    }

    private void getMessageList() {
        // When offline, no request is sent; the list is hidden and the retry layout shown instead,
        // which onViewClicked reverses.
        if (InternetConnectionReceiver.isConnected()) {
            messageListPresenter.getMessageList(userId,timezone,token,receiverId);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup,
                    getResources().getString(R.string.dialog_message_no_internet));
            recyclerView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // The list is shown again before the retry; if the device is still offline, getMessageList
        // hides it once more.
        recyclerView.setVisibility(View.VISIBLE);
        noIntenetConnectedLayout.setVisibility(View.GONE);
        getMessageList();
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
    public void setMessageList(List<MessageListDataItem> messageListDataItems) {
        // Kept so onClickMessage can map an adapter position back to its item; each call builds a
        // new adapter over the new list.
        this.messageListDataItems=messageListDataItems;
        MessageListAdapter messageListAdapter=new MessageListAdapter(messageListDataItems,onMessageClickListener);
        recyclerView.setAdapter(messageListAdapter);
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            Fragment fragment = new MainTabFragment();
            Bundle bundle = new Bundle();
            // "message" is not "task", so MainTabFragment opens its messages panel.
            bundle.putString("buttonclick", "message");
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(
                    R.id.fragment_container, fragment).commit();
        }

    }

    @Override
    public void onClickMessage(int position) {
        if (getActivity() != null) {
            Fragment fragment = new MessageDetailFragment();
            Bundle bundle = new Bundle();
            // The position comes from the adapter built over this same list, so it indexes the
            // item whose code is sent as "messageId".
            bundle.putString("messageId",messageListDataItems.get(position).getMessageListCode());
            bundle.putString("receiverId", receiverId);
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(
                    R.id.fragment_container, fragment).commit();
            // commit only schedules the replace, so the keyboard is hidden using this fragment's
            // view while it is still in place.
            Singleton.getInstance().hideSoftKeyboard(getActivity(),view);
        }
    }
}
