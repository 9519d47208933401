/*
 * Shows the about screen: a scrollable text block, a version label, and a website link that opens
 * in a browser. Views are bound by ButterKnife in onCreateView and unbound in onDestroyView. The
 * host activity must implement ToolbarTitleChangeListener, since onAttach casts the context to it.
 * A back press pops the fragment manager's back stack.
 */
package com.fentalin.krestioc.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.Constants;
import com.fentalin.krestioc.interfaces.OnBackPressedListener;
import com.fentalin.krestioc.interfaces.ToolbarTitleChangeListener;
import com.fentalin.krestioc.view.base.BaseFragment;

public class AboutUsFragment extends BaseFragment implements OnBackPressedListener {


    @BindView(R.id.aboutustext)
    TextView aboutustext;
    @BindView(R.id.official_website)
    TextView officialWebsite;
    @BindView(R.id.version_number)
    TextView versionNumber;
    Unbinder unbinder;
    ToolbarTitleChangeListener toolbarTitleChangeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement
        // ToolbarTitleChangeListener.
        this.toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aboutus, container, false);
        // Must run before setData, which uses the bound fields.
        unbinder = ButterKnife.bind(this, view);
        setData();
        return view;
    }

    private void setData() {
        // Lets the TextView scroll its own text without an enclosing ScrollView.
        aboutustext.setMovementMethod(new ScrollingMovementMethod());
        // The label text is fixed here as "V : 2.3", not read from the app's package info.
        versionNumber.setText("V : " + "2.3");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. They stay null until onCreateView binds them again.
        unbinder.unbind();
    }

    @OnClick(R.id.official_website)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.official_website:
                Uri uri = Uri.parse(Constants.URLOFFICIALWEBSITE);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Data and type are set together because setData and setType each clear the other.
                // startActivity throws ActivityNotFoundException if no app handles the intent.
                intent.setDataAndType(uri, "text/html");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        AboutUsFragment aboutUsFragment = new AboutUsFragment();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        fragmentTransaction.remove(aboutUsFragment);
        fragmentTransaction.commit();
        // Pops the most recent back-stack entry. The pop is asynchronous and runs with the pending
        // transactions.
        fm.popBackStack();
    }
}
