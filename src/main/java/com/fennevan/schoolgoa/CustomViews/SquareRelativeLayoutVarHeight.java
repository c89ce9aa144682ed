/*
 * Mirror of the width-driven square layout. It passes the height measure spec for both dimensions,
 * so the width takes whatever height the parent allows.
 */
package com.fennevan.schoolgoa.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayoutVarHeight extends RelativeLayout {

    public SquareRelativeLayoutVarHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // The width spec from the parent is ignored. With a height spec of EXACTLY 200px, the
        // width is also measured as 200px, even if the parent offered more or less.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
