/*
 * Base fragment that gives subclasses one blocking loading dialog and toast-based error messages
 * for the BaseView contract. The dialog is created in onCreate and dismissed and dropped in
 * onDestroy. Show and hide check for null, so they do nothing outside that span.
 */
package com.fentalin.krestioc.view.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.view.viewinterfaces.BaseView;

public class BaseFragment extends Fragment implements BaseView {
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with the activity, so getActivity must be non-null by onCreate. It is not
        // cancelable, so the user cannot dismiss it while work is running.
        progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns whatever the Fragment superclass gives. Subclasses supply their own layout by
        // overriding this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showProgressDialog() {
        if (null != progressDialog) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (null != progressDialog) {
            // hide keeps the dialog instance for later show calls. Only onDestroy dismisses it for
            // good.
            progressDialog.hide();
        }
    }

    @Override
    public void onError(String message) {
        try {
            // Any exception thrown while building or showing the toast is caught and ignored.
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailure(String message) {
        // Unlike onError, this has no try block, so an exception from the toast reaches the
        // caller.
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            // The dialog is dismissed and the field nulled, so any later show or hide call is
            // skipped.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
