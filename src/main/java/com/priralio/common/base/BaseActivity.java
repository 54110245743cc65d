/*
 * Fixes each screen's start-up order inside onCreate: layout, views, listeners, then data.
 */
package com.priralio.common.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Sets the layout from getLayoutId(), then calls initViews, initListener and initData in that
 * order.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Runs after setContentView, so findViewById here finds the layout's views, and
        // initListener and initData may rely on them. savedInstanceState is null on a first
        // launch.
        initViews(savedInstanceState);
        initListener();
        initData();
    }

    public abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData();
}
