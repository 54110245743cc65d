/*
 * A FrameLayout with no added behaviour. Its three constructors only pass through, and the
 * two-argument one is the one layout inflation calls.
 */
package com.priralio.common.ui.start.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the splash screen.
 */
public class PageFrameLayout extends FrameLayout {
    public PageFrameLayout(Context context) {
        super(context);
    }

    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
