/*
 * Hosts a WebFragment in the R.id.content container and passes the intent's "title" and "url"
 * extras to it through an arguments Bundle; the activity has no other behaviour.
 */
package com.priralio.common.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priralio.common.R;
import com.priralio.common.base.BaseActivity;
import com.priralio.common.ui.fragment.WebFragment;

public class NewsActivity extends BaseActivity {

    FrameLayout content;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        content = findViewById(R.id.content);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The fragment gets its data through setArguments, so title and url still reach it if the
        // fragment manager recreates it later.
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",getIntent().getStringExtra("title"));
        bundle.putString("url",getIntent().getStringExtra("url"));
        fragment.setArguments(bundle);
        // replace swaps out any fragment already in the container, and commit schedules the change
        // rather than running it at once.
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }
}
