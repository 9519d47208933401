/*
 * Shows one notification in detail: its subject, its message, any attached images in an
 * auto-cycling slider, and a button that jumps to the related task or message. onAttach takes the
 * toolbar callbacks from the host context. onCreateView binds the views, reads the saved
 * credentials, then reads the notification from the arguments and fills the screen. Filling the
 * screen also removes the matching entry from the system tray and asks the presenter to mark it
 * read, after which onSuccessfullReadNotification refreshes the badge count. Back and the view
 * button both replace what fragment_container holds.
 */
package com.fentalin.krestioc.view.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.ChangeToggleButtonIconListener;
import com.fentalin.krestioc.interfaces.OnBackPressedListener;
import com.fentalin.krestioc.interfaces.ToolbarTitleChangeListener;
import com.fentalin.krestioc.model.notification.NotiDetailData;
import com.fentalin.krestioc.model.notification.NotificationListDataItem;
import com.fentalin.krestioc.presenter.NotificationDetailPresenter;
import com.fentalin.krestioc.presenter.NotificationDetailresenterImpl;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.activity.MainActivity;
import com.fentalin.krestioc.view.base.BaseFragment;
import com.fentalin.krestioc.view.viewinterfaces.NotificationDetailView;

import java.util.ArrayList;
import java.util.List;

public class NotificationDescriptionFragment extends BaseFragment implements OnBackPressedListener, NotificationDetailView {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.sliderNotification)
    SliderLayout sliderNotification;
    @BindView(R.id.viewTakBtn)
    LinearLayout viewTakBtn;
    /**
     * taskCode is copied from the notification's assigned task code when the screen is filled.
     */
    String userId, token, taskCode;
    View view;
    Unbinder unbinder;
    ChangeToggleButtonIconListener changeToggleButtonIconListener;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    /**
     * Holds the cleaned attachment URLs; every slide's click handler shares this list and passes
     * it to the slideshow.
     */
    private ArrayList<String> images;
    NotificationDetailPresenter notificationDetailPresenter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The notification on display, set from the arguments and read again when the view button is
     * tapped.
     */
    NotificationListDataItem notificationListData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement both listener interfaces, or these casts throw
        // ClassCastException when the fragment attaches.
        changeToggleButtonIconListener = (ChangeToggleButtonIconListener) context;
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_notification_description_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");

        // Slider settings are applied before getIntentData adds any slides.
        setSliderProperty();

        // Depends on onAttach having already set both listeners.
        changeToggleButtonIconListener.showBackButton(true);
        toolbarTitleChangeListener.setToolbarTitle("Fentalin IOC");

        // The presenter and the credentials must exist before getIntentData, because setDataNotification
        // calls readNotification with them.
        notificationDetailPresenter = new NotificationDetailresenterImpl(getActivity(), this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        getIntentData();

        return view;
    }

    private void getIntentData() {
        if (getArguments() != null) {
            // The arguments must carry a NotificationListDataItem under intentNotificationData;
            // with no arguments at all, nothing is filled in.
            notificationListData = (NotificationListDataItem) getArguments().getSerializable("intentNotificationData");
            Log.d("ContentValues", "getIntentData: " + notificationListData.getMessage());
            setDataNotification(notificationListData);
        }
    }

    private void setDataNotification(NotificationListDataItem notificationListData) {
        taskCode = notificationListData.getAssignedTaskCode();
        Log.i("ContentValues", "setDataNotification: " + notificationListData.getNotificationCode());
        // The tray entry is removed and the read request sent as soon as the screen is filled,
        // before the texts are set.
        clearNotificvationfromNotificationTray(notificationListData.getNotificationCode());
        notificationDetailPresenter.readNotification(userId, token, notificationListData.getNotificationCode());
        textTitle.setText(notificationListData.getSubject());
        textDesc.setText(notificationListData.getMessage());
        Log.i("ContentValues", "setDataNotification: " + notificationListData.getAttachments().size());
        if (notificationListData.getAttachments().size() > 0) {
            sliderNotification.setVisibility(View.VISIBLE);
            setSliderImages(notificationListData.getAttachments());
        } else {
            sliderNotification.setVisibility(View.GONE);
        }
    }

    private void clearNotificvationfromNotificationTray(String notificationCode) {
        Log.i("ContentValues", "clearNotificvationfromNotificationTray: " + notificationCode);
        NotificationManager nMgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification code is used as the tray notification id, so it must be a decimal
        // integer string; otherwise Integer.parseInt throws NumberFormatException.
        nMgr.cancel(Integer.parseInt(notificationCode));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops auto-cycling before unbind, because unbind sets sliderNotification to null.
        sliderNotification.stopAutoCycle();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Back always builds a new NotificationListFragment in the container rather than returning
        // to an earlier instance.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new NotificationListFragment()).commit();
    }

    private void setSliderImages(List<String> attachments) {
        if (attachments.size() > 0) {
            images = new ArrayList<>();

            Log.i("TAG", "setProductImages: " + attachments);
            for (int i = 0; i < attachments.size(); i++) {
                // Each attachment is trimmed, stripped of double quotes and backslashes, and has
                // its spaces encoded as %20, so "a b.jpg" with its surrounding quotes becomes
                // a%20b.jpg.
                String image = attachments.get(i).trim().replace("\"", "")
                        .replace("\\", "").replaceAll(" ", "%20");
                images.add(image);
            }

            Log.i("TAG", "setProductImages: " + images);
        }
        // images is only built when attachments is non-empty; setDataNotification calls this only in that
        // case.
        if (images.size() > 0) {

            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
                // A final copy of the index lets each click handler open the slideshow at its own
                // slide rather than at the loop's last value.
                final int position = i;
                // tapping a slide opens the full-screen slideshow at that image
                defaultSliderView
                        .image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("ContentValues", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", position);
                                // The dialog receives the whole image list plus the index, so it
                                // can page through every attachment from the tapped one.
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });

                defaultSliderView.bundle(new Bundle());
                sliderNotification.addSlider(defaultSliderView);
            }

        }
    }

    private void setSliderProperty() {
        sliderNotification.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderNotification.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderNotification.setCustomAnimation(new DescriptionAnimation());
        // Sets 4000 ms between automatic slide changes.
        sliderNotification.setDuration(4000);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d("TAG", "onPrepareOptionsMenu: gfvr tgbtggt");

        MenuItem item = menu.findItem(R.id.action_search);
        // This screen offers neither search nor the complete action, so both menu items are
        // hidden.
        item.setVisible(false);
        MenuItem complete = menu.findItem(R.id.action_complete);
        complete.setVisible(false);
    }

    @Override
    public void setNotificationDetail(NotiDetailData notiDetailData) {

    }

    @Override
    public void onSuccessfullReadNotification(String notificationCode) {
        Log.i("ContentValues", "onSuccessfullRead: hhh");
        // Reaches the badge through MainActivity's static instance, so that activity must exist
        // when the read succeeds.
        MainActivity.getInstance().getNotificationBadgeCount();
    }

    @OnClick(R.id.viewTakBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // Type "2" opens the task screen at tab 5, and type "3" opens the message thread with
            // receiverId set to "notides". Both pass the notification under the same key. Any
            // other type leaves the screen unchanged, and only the message branch hides the
            // keyboard.
            if (notificationListData.getNotiType().equalsIgnoreCase("2")) {
                Fragment fragment = new TaskDescriptionFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("intentNotificationData", notificationListData);
                bundle.putInt("tabnumber", 5);
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            } else if (notificationListData.getNotiType().equalsIgnoreCase("3")) {
                Fragment fragment = new MessageDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("intentNotificationData", notificationListData);
                bundle.putString("receiverId", "notides");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
                Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
            }
        }
    }
}
