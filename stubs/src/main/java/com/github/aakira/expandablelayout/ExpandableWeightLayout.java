/* Stand-in for aakira ExpandableWeightLayout (com.github.aakira.expandablelayout), which no registry here serves: only the members the app calls. */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * A layout, usually weighted in a LinearLayout, that works as the ExpandableLayout stand-in does:
 * shown when expanded, gone when collapsed (its siblings take its room), without animation, starting
 * as its android:visibility in the layout says.
 */
public class ExpandableWeightLayout extends ExpandableLayout {

    public ExpandableWeightLayout(Context context) {
        super(context);
    }

    public ExpandableWeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
