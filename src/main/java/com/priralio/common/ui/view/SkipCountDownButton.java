/*
 * A TextView whose click is turned into an onSkip call on a listener.
 */
package com.priralio.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The splash screen's skip button: a tap tells the listener to skip the wait.
 */
public class SkipCountDownButton extends TextView {
    public SkipCountDownButton(Context context) {
        super(context);
    }

    public SkipCountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkipCountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any click listener set before, so only the last listener passed here is called.
     * Passing null makes the next tap throw NullPointerException.
     */
    public void setOnCountDownStopListener(final OnSkipCountDownListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSkip();
            }
        });
    }

    /**
     * Single-method callback, called on the UI thread once for each tap.
     */
    public interface OnSkipCountDownListener {
        void onSkip();
    }
}
