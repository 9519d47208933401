/*
 * Loads one message thread by its code through MessageDetailPresenter and shows it. The first
 * message goes on the "My" side when the current user wrote it, or on the "There" side with the
 * sender's name otherwise, and its replies go into a MessageChatAdapter list. A reply icon on the
 * first message or on a row opens showReplyDialog with the code being answered; sending goes
 * through replyMessage, and onSuccessfullyReply closes the input and reloads the thread.
 * messageDetailData holds the last loaded thread, so the reply icons depend on a load having
 * succeeded. Back goes to the notification list or the message list, depending on receiverId.
 */
package com.fentalin.krestioc.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.ChangeToggleButtonIconListener;
import com.fentalin.krestioc.interfaces.ImageCrossListener;
import com.fentalin.krestioc.interfaces.MessageDetailClickListener;
import com.fentalin.krestioc.interfaces.OnBackPressedListener;
import com.fentalin.krestioc.interfaces.ToolbarTitleChangeListener;
import com.fentalin.krestioc.model.messages.MessageDetailData;
import com.fentalin.krestioc.model.messages.MessageDetailsItem;
import com.fentalin.krestioc.model.notification.NotificationListDataItem;
import com.fentalin.krestioc.presenter.MessageDetailPresenter;
import com.fentalin.krestioc.presenter.MessageDetailPresenterImpl;
import com.fentalin.krestioc.receiver.InternetConnectionReceiver;
import com.fentalin.krestioc.utils.AttachmentPicker;
import com.fentalin.krestioc.utils.CustomTextView;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.adapter.AttachmentListAdapter;
import com.fentalin.krestioc.view.adapter.MessageChatAdapter;
import com.fentalin.krestioc.view.base.BaseFragment;
import com.fentalin.krestioc.view.viewinterfaces.MessageDetailView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * One message and its replies. Opened with "messageId" + "receiverId" from MessageListFragment, or
 * with "intentNotificationData" + receiverId "notides" from a notification (its AssignedTaskCode is
 * the message). Every reply icon opens a small input that answers that message or reply.
 */
public class MessageDetailFragment extends BaseFragment implements MessageDetailView, OnBackPressedListener,
        MessageDetailClickListener, ImageCrossListener {

    /**
     * Request code for reply images; onActivityResult handles only results that carry it and adds
     * each path to the open reply input's list.
     */
    private static final int PICK_REPLY_IMAGE = 41;

    RecyclerView recyclerView;
    ImageView noInternetImage;
    TextView noDataText;
    LinearLayout retryBtn;
    LinearLayout noIntenetConnectedLayout;
    CustomTextView messageBodyMy;
    TextView createdTimeMy;
    RelativeLayout myMessageLayout;
    TextView name;
    CustomTextView messageBodyThere;
    TextView createdTimeThere;
    LinearLayout thereMessageLayout;
    ImageView replyIconMy;
    LinearLayout messageBodyLayoutMy;
    ImageView replyIconThere;
    LinearLayout messagebodylayoutThere;
    LinearLayout mainLinearLayout;
    NestedScrollView scrollView;
    RoundedImageView roundedImageMy;
    AVLoadingIndicatorView imageLoaderMy;
    RelativeLayout imageLayoutMy;
    RoundedImageView roundedImageThere;
    AVLoadingIndicatorView imageLoaderThere;
    RelativeLayout imageLayoutThere;
    TextView imageNumberThere;
    TextView imageNumberMy;

    Unbinder unbinder;
    View view;
    ViewGroup viewGroup;
    ChangeToggleButtonIconListener changeToggleButtonIconListener;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    MessageDetailPresenter messageDetailPresenter;
    /**
     * messageId is the thread shown and goes with every load and reply; receiverId also decides
     * where back leads.
     */
    String userId, token, timezone, messageId, receiverId;
    /**
     * Null until the first setMessageChats; the reply icons read codes from it, and onFailure uses
     * null to tell a failed load from a failed reply.
     */
    MessageDetailData messageDetailData;
    /**
     * The reply input currently open, if any; showReplyDialog builds a new one every time, and
     * onSuccessfullyReply and onDestroyView dismiss it.
     */
    Dialog replyDialog;
    /**
     * Paths picked for the current reply, cleared whenever a reply input opens; replyImageAdapter
     * is rebuilt for it each time.
     */
    List<String> replyImages = new ArrayList<>();
    AttachmentListAdapter replyImageAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        changeToggleButtonIconListener = (ChangeToggleButtonIconListener) context;
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_message_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        changeToggleButtonIconListener.showBackButton(true);
        toolbarTitleChangeListener.setToolbarTitle(getString(R.string.message_detail_title));

        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        timezone = Singleton.getInstance().getTimeZone();
        messageDetailPresenter = new MessageDetailPresenterImpl(getActivity(), this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off so that the replies scroll with the surrounding NestedScrollView
        // instead of on their own.
        recyclerView.setNestedScrollingEnabled(false);

        // The first message's own reply icons answer the message itself.
        View.OnClickListener replyToMessage = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the thread's own code from messageDetailData, so it relies on
                // setMessageChats having run first.
                showReplyDialog(messageDetailData.getMessageListCode());
            }
        };
        // Only one of the two layouts is visible at a time, so the same listener serves both
        // icons.
        replyIconMy.setOnClickListener(replyToMessage);
        replyIconThere.setOnClickListener(replyToMessage);

        // Without arguments nothing is loaded and the screen stays as inflated.
        if (getArguments() != null) {
            receiverId = getArguments().getString("receiverId");
            // Calling equals on the literal is null-safe, so a missing receiverId takes the
            // messageId branch.
            if ("notides".equals(receiverId)) {
                NotificationListDataItem notification =
                        (NotificationListDataItem) getArguments().getSerializable("intentNotificationData");
                messageId = notification.getAssignedTaskCode();
            } else {
                messageId = getArguments().getString("messageId");
            }
            getMessageDetail();
        }
        return view;
    }

    private void getMessageDetail() {
        // Offline, the thread area is swapped for the no-connection layout, whose retry button
        // calls this again.
        if (InternetConnectionReceiver.isConnected()) {
            messageDetailPresenter.getMessageDetail(userId, token, messageId, timezone);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup,
                    getResources().getString(R.string.dialog_message_no_internet));
            scrollView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Restores the thread area before retrying; if still offline, getMessageDetail hides it
        // again.
        scrollView.setVisibility(View.VISIBLE);
        noIntenetConnectedLayout.setVisibility(View.GONE);
        getMessageDetail();
    }

    @Override
    public void setMessageChats(MessageDetailData messageDetail) {
        // Stored before anything else so that the reply icons and onFailure see the loaded thread.
        messageDetailData = messageDetail;
        scrollView.setVisibility(View.VISIBLE);
        noIntenetConnectedLayout.setVisibility(View.GONE);
        String time = Singleton.getInstance().parseDateToddMMyyyy(getActivity(), messageDetail.getMessageCreatedTime());

        // The sender's code is compared with the stored user code: equal puts the message on the
        // "My" side, anything else on the "There" side with the sender's name.
        if (userId.equals(messageDetail.getAssignedMessageById())) {
            myMessageLayout.setVisibility(View.VISIBLE);
            thereMessageLayout.setVisibility(View.GONE);
            messageBodyMy.setText(messageDetail.getMessageText());
            createdTimeMy.setText(time);
            setFirstImage(messageDetail.getMessageAttachment(), imageLayoutMy, roundedImageMy, imageLoaderMy, imageNumberMy);
        } else {
            thereMessageLayout.setVisibility(View.VISIBLE);
            myMessageLayout.setVisibility(View.GONE);
            name.setText(messageDetail.getAssignedMessageBy());
            messageBodyThere.setText(messageDetail.getMessageText());
            createdTimeThere.setText(time);
            setFirstImage(messageDetail.getMessageAttachment(), imageLayoutThere, roundedImageThere, imageLoaderThere, imageNumberThere);
        }

        List<MessageDetailsItem> replies = messageDetail.getMessageDetails();
        // A new adapter is set on every load; null replies become an empty list, so the adapter
        // always gets a list. It also receives userId and this fragment for its reply clicks.
        recyclerView.setAdapter(new MessageChatAdapter(
                replies != null ? replies : new ArrayList<MessageDetailsItem>(), userId, this));
    }

    /**
     * Shows the first image, and "+N" for the N further ones.
     */
    private void setFirstImage(List<String> images, RelativeLayout imageLayout, RoundedImageView image,
                               final AVLoadingIndicatorView loader, TextView imageNumber) {
        // No images hides the whole image area; otherwise the first image is loaded and the count
        // of the rest is shown, e.g. three images load images.get(0) and show "+2".
        if (images == null || images.isEmpty()) {
            imageLayout.setVisibility(View.GONE);
            return;
        }
        imageLayout.setVisibility(View.VISIBLE);
        loader.setVisibility(View.VISIBLE);
        if (images.size() > 1) {
            imageNumber.setVisibility(View.VISIBLE);
            imageNumber.setText("+" + (images.size() - 1));
        } else {
            imageNumber.setVisibility(View.GONE);
        }
        String url = Singleton.getInstance().getImageUrlInCurrectFormat(images.get(0));
        // The loader is hidden on success and on failure alike; returning false leaves Glide to
        // put the image or its error state on the target itself.
        Glide.with(getActivity()).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                loader.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                loader.setVisibility(View.GONE);
                return false;
            }
        }).into(image);
    }

    @Override
    public void onClikInfoIcon(int position) {
        // The chat rows have no info icon.
    }

    @Override
    public void onClikReplyIcon(int position) {
        // position indexes the thread's reply list, and the reply's update code is passed so that
        // the answer goes to that reply rather than to the message.
        showReplyDialog(messageDetailData.getMessageDetails().get(position).getMessageUpdateCode());
    }

    /**
     * The reply input: text and optional images; messageReplyId is the code of the message or
     * reply being answered.
     */
    private void showReplyDialog(final String messageReplyId) {
        // Cleared so that images from an earlier reply input don't carry into this one.
        replyImages.clear();
        replyDialog = new Dialog(getActivity());
        replyDialog.setTitle(R.string.message_reply);
        replyDialog.setContentView(R.layout.dialog_message_reply);
        final EditText replyET = (EditText) replyDialog.findViewById(R.id.replyET);
        TextView replyAttach = (TextView) replyDialog.findViewById(R.id.replyAttach);
        RecyclerView replyAttachmentList = (RecyclerView) replyDialog.findViewById(R.id.replyAttachmentList);
        View replySendBtn = replyDialog.findViewById(R.id.replySendBtn);

        replyAttachmentList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Replaced on every open, so onActivityResult and removeImage always act on the newest
        // input's list.
        replyImageAdapter = new AttachmentListAdapter(replyImages, this);
        replyAttachmentList.setAdapter(replyImageAdapter);

        replyAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttachmentPicker.pick(MessageDetailFragment.this, PICK_REPLY_IMAGE);
            }
        });
        replySendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reply = replyET.getText().toString().trim();
                // Text or at least one image is enough: with no text and one image the reply is
                // sent as type "2"; with neither, an error shows and nothing is sent.
                if (reply.isEmpty() && replyImages.isEmpty()) {
                    replyET.setError(getString(R.string.err_message_reply_empty));
                    return;
                }
                // The input stays open while sending; only onSuccessfullyReply closes it, so
                // offline or a failed send keeps the text and images.
                if (InternetConnectionReceiver.isConnected()) {
                    // message type "2" carries images, "1" is text only
                    messageDetailPresenter.replyMessage(messageId, reply, messageReplyId, timezone,
                            replyImages.isEmpty() ? "1" : "2", token, userId, new ArrayList<>(replyImages));
                } else {
                    Singleton.getInstance().showSnackAlert(getActivity(), viewGroup,
                            getResources().getString(R.string.dialog_message_no_internet));
                }
            }
        });
        replyDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a null path add nothing.
        if (requestCode == PICK_REPLY_IMAGE && resultCode == Activity.RESULT_OK) {
            String path = AttachmentPicker.toFilePath(getActivity(), data);
            if (path != null) {
                replyImages.add(path);
                replyImageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void removeImage(int pos) {
        // pos comes from the reply adapter's remove control; an index outside the list throws
        // IndexOutOfBoundsException.
        replyImages.remove(pos);
        replyImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessfullyReply(String message) {
        // The input is closed and the whole thread reloaded so the new reply appears.
        if (replyDialog != null) {
            replyDialog.dismiss();
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        getMessageDetail();
    }

    @Override
    public void onFailure(String message) {
        // This exact text, compared ignoring case, blanks the stored user code, type, phone number
        // and token and shows the other-device dialog.
        if (message.equalsIgnoreCase("Login error occurred.Please Logged out from other devices and then login here to procced.")) {
            Singleton.getInstance().saveValue(getActivity(), "usermastercode", "");
            Singleton.getInstance().saveValue(getActivity(), "usertypecode", "");
            Singleton.getInstance().saveValue(getActivity(), "phonenumber", "");
            Singleton.getInstance().saveValue(getActivity(), "logintoken", "");

            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else if (messageDetailData == null) {
            // Nothing loaded: the message takes the place of the screen.
            scrollView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            // Retry and the no-connection image are hidden, so only the server's text shows.
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(message);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        } else {
            // A refused reply leaves the thread in view.
            super.onFailure(message);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_complete).setVisible(false);
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            Fragment fragment;
            // From a notification, back goes to NotificationListFragment without arguments;
            // otherwise MessageListFragment gets the same receiverId back. No back-stack entry is
            // added.
            if ("notides".equals(receiverId)) {
                fragment = new NotificationListFragment();
            } else {
                fragment = new MessageListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("receiverId", receiverId);
                fragment.setArguments(bundle);
            }
            getActivity().getSupportFragmentManager().beginTransaction().replace(
                    R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reply input is dismissed before unbinding so that it doesn't stay on screen after
        // the view is gone.
        if (replyDialog != null) {
            replyDialog.dismiss();
        }
        unbinder.unbind();
    }
}
