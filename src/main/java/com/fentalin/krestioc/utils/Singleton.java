package com.fentalin.krestioc.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.interfaces.Constants;
import com.fentalin.krestioc.view.activity.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shared helpers: stored values (SharedPreferences), the shared loading dialog, alerts, keyboard,
 * date and image URL formatting.
 */
public class Singleton {

    private static final String PREFERENCES_NAME = "krestioc_preferences";

    private static Singleton instance;
    private ProgressDialog progressDialog;

    private Singleton() {
    }

    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    /**
     * Returns the value stored under key, or "" when nothing is stored.
     */
    public String getValue(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public void saveValue(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Stores the push token under Constants.TOKEN; read it back with getValue(context, Constants.TOKEN).
     */
    public void saveToken(Context context, String token) {
        saveValue(context, Constants.TOKEN, token);
    }

    /**
     * The device's time zone id, e.g. "Asia/Kolkata".
     */
    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public void showSnackAlert(Context context, ViewGroup viewGroup, String message) {
        Snackbar.make(viewGroup, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Tells the user the session was taken over on another device. OK opens the sign-in screen as
     * a new task and closes this activity. Callers clear the stored login first.
     */
    public void showLogedInAnotherDeviceDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Logged in on another device")
                .setMessage("Your account was signed in on another device. Please sign in again.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                })
                .show();
    }

    public void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the one shared loading dialog; a dialog already showing is closed first.
     */
    public void showProgressDialog(Context context, String message) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Closes the shared loading dialog; does nothing when none is showing.
     */
    public void hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * "2020-03-05 14:30:00" becomes "05-03-2020 02:30 PM". A value that does not parse is
     * returned as given.
     */
    public String parseDateToddMMyyyy(Context context, String time) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
        try {
            Date date = inputFormat.parse(time);
            return outputFormat.format(date);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }

    /**
     * Trims the URL, drops quotes and backslashes, and writes spaces as %20.
     */
    public String getImageUrlInCurrectFormat(String imageUrl) {
        return imageUrl.trim()
                .replace("\"", "")
                .replace("\\", "")
                .replace(" ", "%20");
    }
}
