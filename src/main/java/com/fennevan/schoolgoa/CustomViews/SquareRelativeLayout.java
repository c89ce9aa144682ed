/*
 * Forces a RelativeLayout to be measured square. It passes the width measure spec in place of the
 * height spec, so the height follows the width it is given.
 */
package com.fennevan.schoolgoa.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // The width spec is passed twice, so the parent's height constraint is dropped. If the
        // width spec is EXACTLY 300px, the height is also measured as exactly 300px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
