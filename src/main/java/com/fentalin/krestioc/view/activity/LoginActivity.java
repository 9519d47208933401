package com.fentalin.krestioc.view.activity;

import android.support.v7.app.AppCompatActivity;

// Skeleton so the tree compiles; its issue fills it in.
public class LoginActivity extends AppCompatActivity {
}
