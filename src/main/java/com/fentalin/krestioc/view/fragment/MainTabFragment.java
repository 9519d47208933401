/*
 * Hosts a two-panel screen that switches between a messages panel, which holds a
 * MessageUserListFragmnet, and a tasks panel, which holds a five-page tabbed ViewPager of task
 * lists. It also routes its buttons to the create-task, create-message and main screens. onAttach
 * takes the toolbar callbacks from the host activity, and onCreateView binds the views, picks the
 * starting panel from the "buttonclick" argument and builds the pager, whose start page comes from
 * "tabnumber". Every screen change replaces the activity's fragment_container without adding to
 * the back stack, and the view binding is released in onDestroyView.
 */
package com.fentalin.krestioc.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.ChangeToggleButtonIconListener;
import com.fentalin.krestioc.interfaces.OnBackPressedListener;
import com.fentalin.krestioc.interfaces.ToolbarTitleChangeListener;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.adapter.ViewPagerAdapter;

public class MainTabFragment extends Fragment implements OnBackPressedListener {
    public static String ss = "12";
    @BindView(R.id.sliding_tabs_tasks)
    TabLayout slidingTabsTasks;
    @BindView(R.id.viewpager_tasks)
    ViewPager viewpagerTasks;
    @BindView(R.id.fab_add_task)
    FloatingActionButton fabAddTask;
    Unbinder unbinder;
    @BindView(R.id.messagesBtn)
    Button messagesBtn;
    @BindView(R.id.tasksBtn)
    Button tasksBtn;
    @BindView(R.id.fab_add_messages)
    FloatingActionButton fabAddMessages;
    @BindView(R.id.messagesListLayout)
    RelativeLayout messagesListLayout;
    @BindView(R.id.taskListLayout)
    RelativeLayout taskListLayout;
    /**
     * Read once in onCreateView from the stored "usertypecode" value; onViewClicked compares it to
     * choose which create-task screen to open.
     */
    String userType;


    /**
     * Both listeners are the host activity itself, cast in onAttach, so they are set before
     * onCreateView calls them.
     */
    ChangeToggleButtonIconListener changeToggleButtonIconListener;
    ToolbarTitleChangeListener toolbarTitleChangeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both interfaces; otherwise either cast throws
        // ClassCastException and the fragment cannot attach.
        changeToggleButtonIconListener = (ChangeToggleButtonIconListener) context;
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.messages_task_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Its pages and users list show SEARCH in the toolbar: with this, the toolbar menu is built
        // and prepared again when this screen goes or is hidden.
        setHasOptionsMenu(true);
        userType = Singleton.getInstance().getValue(getActivity(), "usertypecode");
        slidingTabsTasks.setTabMode(TabLayout.MODE_SCROLLABLE);
        changeToggleButtonIconListener.showBackButton(true);
        toolbarTitleChangeListener.setToolbarTitle("FentalinIOC");
        // A "buttonclick" value of "task", in any letter case, opens the tasks panel; any other
        // value, or no arguments at all, opens the messages panel. performClick runs the bound
        // listener, so the panel is set up exactly as by a tap, including the child transaction
        // for the messages list. MessageListFragment passes "message" here, so returning from it
        // shows the messages panel.
        if (getArguments() != null) {
            if (getArguments().getString("buttonclick").equalsIgnoreCase("task")) {
                tasksBtn.performClick();
            } else {
                messagesBtn.performClick();
            }
        } else {
            messagesBtn.performClick();
        }

        // With five pages and a limit of five, every page stays within the limit of any other (the
        // farthest pair, pages 0 and 4, are four apart), so no page is destroyed while swiping.
        viewpagerTasks.setOffscreenPageLimit(5);
        setupViewPagerTaks(viewpagerTasks);
        // Run after the adapter is set, so the tabs take their titles from the five tags added in
        // setupViewPagerTaks.
        slidingTabsTasks.setupWithViewPager(viewpagerTasks);
        return view;
    }

    private void setupViewPagerTaks(ViewPager pager) {
        // Pages are attached through this fragment's child fragment manager, so they go with it.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFrag(new PendingTaskListFragment(), getString(R.string.pending_fragment_tag));
        pagerAdapter.addFrag(new InProgressTaskListFragment(), getString(R.string.inprogress_fragment_tag));
        pagerAdapter.addFrag(new OverDueTaskListFragment(), getString(R.string.overdue_fragment_tag));
        pagerAdapter.addFrag(new ClosedTaskListFragment(), getString(R.string.closed_fragment_tag));
        pagerAdapter.addFrag(new AllTaskListFragment(), getString(R.string.all_fragment_tag));
        pager.setAdapter(pagerAdapter);
        // "tabnumber" defaults to 0 when absent, so arguments carrying only "buttonclick" open the
        // first page, the pending list.
        if (getArguments() != null) {

            int number = getArguments().getInt("tabnumber");
            viewpagerTasks.setCurrentItem(number);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Its pages and users list answer the toolbar search: it is closed while they still have
        // their views, since leaving this screen destroys them.
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).collapseActionView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.fab_add_task, R.id.messagesBtn, R.id.tasksBtn, R.id.fab_add_messages})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_add_task:
                // Compared ignoring case: only the value "5" picks CreateNewTaskFragmentUser, and
                // every other value, including an empty one, picks CreateNewTaskFragmentManager.
                // Replacing fragment_container removes this fragment, so its onPause and
                // onDestroyView run.
                if (userType.equalsIgnoreCase("5")) {
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CreateNewTaskFragmentUser()).commit();
                } else {
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CreateNewTaskFragmentManager()).commit();
                }
                break;
            case R.id.messagesBtn:
                taskListLayout.setVisibility(View.GONE);
                messagesListLayout.setVisibility(View.VISIBLE);
                messagesBtn.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                tasksBtn.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
                // A new list fragment is created on each messages click and replaces any earlier
                // one inside messagesListLayout, so the list is rebuilt every time.
                MessageUserListFragmnet fragment = new MessageUserListFragmnet();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.messagesListLayout, fragment);
                transaction.commit();
                break;

            // Only visibility and text colours change here; the pager was already built in
            // onCreateView and stays as it is.
            case R.id.tasksBtn:
                taskListLayout.setVisibility(View.VISIBLE);
                messagesListLayout.setVisibility(View.GONE);
                tasksBtn.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                messagesBtn.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
                break;

            case R.id.fab_add_messages:
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CreateMessageFragment()).commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        MainFragment fragment = new MainFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }
}
