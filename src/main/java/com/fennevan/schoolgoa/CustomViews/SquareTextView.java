/*
 * A TextView that can be measured square. The mode is read once from the squareMode XML attribute
 * in the constructor, and onMeasure then swaps one measure spec for the other according to that
 * mode.
 */
package com.fennevan.schoolgoa.CustomViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fennevan.manovikas.R;

@SuppressLint("AppCompatCustomView")
public class SquareTextView extends TextView {
    /**
     * Holds the squareMode attribute value, defaulting to 0, so a view declared without the
     * attribute squares itself from its height.
     */
    public final int measureMode;

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.SquareTextView);
        measureMode = styledAttrs.getInt(R.styleable.SquareTextView_squareMode, 0);
        // The TypedArray is recycled straight after the single read, because only the stored int
        // is needed afterwards.
        styledAttrs.recycle();
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int newWidthSpec = widthMeasureSpec;
        int newHeightSpec = heightMeasureSpec;
        // 0: square from height, 2: unchanged, anything else: square from width
        switch (measureMode) {
            case 0: {
                newWidthSpec = heightMeasureSpec;
                break;
            }
            case 2: {
                break;
            }
            default: {
                newHeightSpec = widthMeasureSpec;
                break;
            }
        }
        // The adjusted specs go to TextView's own measuring, so text layout still runs under the
        // chosen constraints.
        super.onMeasure(newWidthSpec, newHeightSpec);
    }
}
