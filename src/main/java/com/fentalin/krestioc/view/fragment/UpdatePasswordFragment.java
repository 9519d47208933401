/*
 * A password-change screen: it reads three text fields, validates them locally, checks
 * connectivity, and then passes the stored user id, the old and new passwords and the token to
 * UpdatePasswordPresenterImpl. The presenter reports back through onSuccessfullyUpdatePassword,
 * which shows the message and swaps in MainFragment, the same screen a back press returns to. The
 * host activity must implement ChangeToggleButtonIconListener. onCreateView must run before any
 * submit, because it creates the presenter and loads userId and token.
 */
package com.fentalin.krestioc.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.ChangeToggleButtonIconListener;
import com.fentalin.krestioc.interfaces.OnBackPressedListener;
import com.fentalin.krestioc.presenter.UpdatePasswordPresenter;
import com.fentalin.krestioc.presenter.UpdatePasswordPresenterImpl;
import com.fentalin.krestioc.receiver.InternetConnectionReceiver;
import com.fentalin.krestioc.utils.Singleton;
import com.fentalin.krestioc.view.base.BaseFragment;
import com.fentalin.krestioc.view.viewinterfaces.UpdatePasswordView;

public class UpdatePasswordFragment extends BaseFragment implements OnBackPressedListener, UpdatePasswordView {
    @BindView(R.id.oldPasswordET)
    EditText oldPasswordET;
    @BindView(R.id.newPasswordET)
    EditText newPasswordET;
    @BindView(R.id.confirmPasswordET)
    EditText confirmPasswordET;
    @BindView(R.id.submit_button)
    Button submitButton;
    Unbinder unbinder;
    UpdatePasswordPresenter updatePasswordPresenter;
    View view;
    ChangeToggleButtonIconListener changeToggleButtonIconListener;
    ViewGroup viewGroup;
    String userId;
    String token;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement the
        // interface; the listener is needed later in onCreateView.
        changeToggleButtonIconListener = (ChangeToggleButtonIconListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.update_password_layout, container, false);
        // Fills the @BindView fields and wires the submit click; the returned Unbinder is kept so
        // onDestroyView can clear those references.
        unbinder = ButterKnife.bind(this, view);
        // Without this, onPrepareOptionsMenu is not called and the search and complete items stay
        // visible.
        setHasOptionsMenu(true);
        // Passing this as the view routes the presenter's success, error and progress callbacks
        // back to this fragment.
        updatePasswordPresenter = new UpdatePasswordPresenterImpl(getActivity(), this);
        changeToggleButtonIconListener.showBackButton(true);
        // The activity's content root serves as the parent for the no-internet snackbar.
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        // Both values are read once per view creation and reused for every submit on this screen.
        userId = Singleton.getInstance().getValue(getActivity(), "usermastercode");
        token = Singleton.getInstance().getValue(getActivity(), "logintoken");
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null; a second unbind throws because the binding
        // has already cleared its target.
        unbinder.unbind();
    }

    @OnClick(R.id.submit_button)
    public void onViewClicked() {
        // The keyboard is hidden before validation, so it closes even when a field error is shown.
        Singleton.getInstance().hideSoftKeyboard(getActivity(),view);
        // Input is trimmed, so whitespace-only entries count as empty and surrounding spaces are
        // never sent.
        final String oldPassword = oldPasswordET.getText().toString().trim();
        final String newPassword = newPasswordET.getText().toString().trim();
        final String confirmPassword = confirmPasswordET.getText().toString().trim();
        if (validate(oldPassword, newPassword, confirmPassword)) {
            // When offline, the user gets a snackbar and no request is made; the fields keep their
            // text.
            if (InternetConnectionReceiver.isConnected()) {
                updatePasswordPresenter.updatePassword(userId,oldPassword, newPassword,token);
            } else {
                Singleton.getInstance().showSnackAlert(getActivity(),viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one field gets focus and an
     * error. For example, old "a", new "abc" and confirm "abd" pass the three empty checks and
     * fail the match, so the error lands on the confirm field.
     */
    private boolean validate(String oldPassword, String newPassword, String confirmPassword) {
        boolean isValid = true;
        if (TextUtils.isEmpty(oldPassword)) {
            oldPasswordET.requestFocus();
            oldPasswordET.setError(getString(R.string.err_empty_oldpassword));
            isValid = false;
        } else if (TextUtils.isEmpty(newPassword)) {
            newPasswordET.requestFocus();
            newPasswordET.setError(getString(R.string.err_empty_newpassword));
            isValid = false;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            confirmPasswordET.requestFocus();
            confirmPasswordET.setError(getString(R.string.err_empty_confirmpassword));
            isValid = false;
        } else if (!newPassword.equals(confirmPassword)) {
            confirmPasswordET.requestFocus();
            confirmPasswordET.setError(getString(R.string.err_empty_passwordnotmatch));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Replaces this screen with a new MainFragment without adding to the back stack; nothing
     * happens once the fragment is detached.
     */
    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            MainFragment mainFragment = new MainFragment();
            getActivity().getSupportFragmentManager().beginTransaction().
                    replace(R.id.fragment_container, mainFragment).commit();

        }
    }

    @Override
    public void onSuccessfullyUpdatePassword(String message) {
        // Once the fragment is detached there is no activity for the toast or the screen switch.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            MainFragment mainFragment = new MainFragment();
            getActivity().getSupportFragmentManager().beginTransaction().
                    replace(R.id.fragment_container, mainFragment).commit();

        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d("TAG", "onPrepareOptionsMenu: gfvr tgbtggt");
        // The menu must contain both items, because findItem returns null for a missing id and
        // setVisible would then throw.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_complete).setVisible(false);
    }
}
