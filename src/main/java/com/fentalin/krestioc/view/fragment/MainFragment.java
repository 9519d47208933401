/*
 * Home screen that greets the user by the stored full name, hides the toolbar back button, sets
 * the toolbar title, and opens MainTabFragment when the messages button is tapped. onAttach casts
 * the host context to both listener interfaces, and onCreateView depends on those references being
 * set, so the host activity must implement both. View fields are bound in onCreateView and cleared
 * in onDestroyView through the stored Unbinder.
 */
package com.fentalin.krestioc.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.fentalin.krestioc.interfaces.ChangeToggleButtonIconListener;
import com.fentalin.krestioc.interfaces.ToolbarTitleChangeListener;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.base.BaseFragment;

public class MainFragment extends BaseFragment {

    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.messagesTaskBtn)
    LinearLayout messagesTaskBtn;
    ChangeToggleButtonIconListener changeToggleButtonIconListener;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    Unbinder unbinder;

    @BindView(R.id.helloUser)
    TextView helloUser;
    @BindView(R.id.image)
    ImageView image;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when attached to a context that does not implement the
        // listener interface; the next line has the same requirement.
        changeToggleButtonIconListener = (ChangeToggleButtonIconListener) context;
        toolbarTitleChangeListener=(ToolbarTitleChangeListener)context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Makes the host call onPrepareOptionsMenu, which hides the search and complete items on
        // this screen.
        setHasOptionsMenu(true);

        changeToggleButtonIconListener.showBackButton(false);

        toolbarTitleChangeListener.setToolbarTitle("FentalinIOC");

        helloUser.setText("Welcome " + Singleton.getInstance().getValue(getActivity(), "userfullname"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.messagesTaskBtn)
    public void onViewClicked(View view) {
        // Only messagesTaskBtn is bound to this handler, so the switch has one case and other ids
        // do nothing.
        switch (view.getId()) {
            case R.id.messagesTaskBtn:
                // Replaces this screen in fragment_container without adding a back-stack entry
                // here.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, new MainTabFragment())
                        .commit();
                break;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d("TAG", "onPrepareOptionsMenu: gfvr tgbtggt");
        MenuItem item = menu.findItem(R.id.action_search);
        // The list fragment makes search visible; this screen hides it again whenever the menu is
        // prepared.
        item.setVisible(false);
        menu.findItem(R.id.action_complete).setVisible(false);
    }
}
