package com.fentalin.krestioc.view.fragment;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.fentalin.krestioc.R;
import com.fentalin.krestioc.view.base.BaseFragment;

// Skeleton so the tree compiles; its issue fills it in.
public class CreateNewTaskFragmentManager extends BaseFragment {
    RecyclerView recyclerViewTaskList;
    TextView editSelectAttach;
    EditText titleET;
    EditText descriptionET;
    Button submitButton;
    EditText startdateTimeET;
    TextInputLayout startdateTimeLayout;
    EditText enddateTimeET;
    TextInputLayout enddateTimeLayout;
    EditText departmentET1;
    EditText storeET;
    TextInputLayout storeLayout;
    EditText userET;
    TextInputLayout userLayout;
    TextInputLayout departmentLayout;
    EditText remarksET;

    public void onViewClicked(View view) {
    }
}
