/*
 * Connects MainTabFragment's eight annotated view fields to the views of its inflated layout and
 * sends clicks from the four clickable ones to its single onViewClicked method. The constructor
 * runs during ButterKnife.bind on the UI thread. Each lookup throws IllegalStateException if the
 * layout lacks the id or the view has another type, so a layout change shows up at bind time.
 * unbind reverses all of it and may run only once.
 */
package com.fentalin.krestioc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestioc.R;

public class MainTabFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; its being null marks the bindings as cleared.
   */
  private MainTabFragment target;

  /**
   * Each clickable view is kept here as well as in the target's field, so unbind can still remove
   * its listener after the target's fields have been nulled.
   */
  private View fabAddTaskView;

  private View messagesBtnView;

  private View tasksBtnView;

  private View fabAddMessagesView;

  @UiThread
  public MainTabFragment_ViewBinding(final MainTabFragment target, View source) {
    this.target = target;

    View view;
    target.slidingTabsTasks = Utils.findRequiredViewAsType(source, R.id.sliding_tabs_tasks, "field 'slidingTabsTasks'", TabLayout.class);
    target.viewpagerTasks = Utils.findRequiredViewAsType(source, R.id.viewpager_tasks, "field 'viewpagerTasks'", ViewPager.class);
    // Looked up as a plain View first so the same reference can receive the click listener, then
    // cast to the field's type.
    view = Utils.findRequiredView(source, R.id.fab_add_task, "field 'fabAddTask' and method 'onViewClicked'");
    target.fabAddTask = Utils.castView(view, R.id.fab_add_task, "field 'fabAddTask'", FloatingActionButton.class);
    fabAddTaskView = view;
    // The clicked view is passed on, so onViewClicked can tell the four buttons apart by id in its
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.messagesBtn, "field 'messagesBtn' and method 'onViewClicked'");
    target.messagesBtn = Utils.castView(view, R.id.messagesBtn, "field 'messagesBtn'", Button.class);
    messagesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tasksBtn, "field 'tasksBtn' and method 'onViewClicked'");
    target.tasksBtn = Utils.castView(view, R.id.tasksBtn, "field 'tasksBtn'", Button.class);
    tasksBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add_messages, "field 'fabAddMessages' and method 'onViewClicked'");
    target.fabAddMessages = Utils.castView(view, R.id.fab_add_messages, "field 'fabAddMessages'", FloatingActionButton.class);
    fabAddMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.messagesListLayout = Utils.findRequiredViewAsType(source, R.id.messagesListLayout, "field 'messagesListLayout'", RelativeLayout.class);
    target.taskListLayout = Utils.findRequiredViewAsType(source, R.id.taskListLayout, "field 'taskListLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabFragment target = this.target;
    // A second call finds target null and throws, so the fragment must call unbind exactly once
    // per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabsTasks = null;
    target.viewpagerTasks = null;
    target.fabAddTask = null;
    target.messagesBtn = null;
    target.tasksBtn = null;
    target.fabAddMessages = null;
    target.messagesListLayout = null;
    target.taskListLayout = null;

    // Listeners are removed too, since each anonymous listener holds the fragment through the
    // captured target.
    fabAddTaskView.setOnClickListener(null);
    fabAddTaskView = null;
    messagesBtnView.setOnClickListener(null);
    messagesBtnView = null;
    tasksBtnView.setOnClickListener(null);
    tasksBtnView = null;
    fabAddMessagesView.setOnClickListener(null);
    fabAddMessagesView = null;
  }
}
