/*
 * Empty Robolectric shadows for TabHost and TabSpec. Because they declare no methods, every call
 * runs the real framework code.
 */
package com.priralio.common;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and its TabSpec run their own code: Robolectric's default shadows of them keep the
 * tab indicators out of the TabWidget, where MainActivity looks them up.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * Nested so that TabSpec gets the same empty shadow.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
