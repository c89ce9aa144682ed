/*
 * Six indicator placements, each tied to a view id resource and to a label equal to the constant's
 * name.
 */
package app.slider;

import com.fennevan.manovikas.R;

public enum IndicatorPosition {
    Center_Bottom(R.id.default_center_bottom_indicator, "Center_Bottom"),
    Right_Bottom(R.id.default_bottom_right_indicator, "Right_Bottom"),
    Left_Bottom(R.id.default_bottom_left_indicator, "Left_Bottom"),
    Center_Top(R.id.default_center_top_indicator, "Center_Top"),
    Right_Top(R.id.default_center_top_right_indicator, "Right_Top"),
    Left_Top(R.id.default_center_top_left_indicator, "Left_Top");
    public final String label;

    public final int indicatorId;

    /**
     * The arguments arrive as id first, then label.
     */
    IndicatorPosition(int id, String label) {
        this.label = label;
        this.indicatorId = id;
    }

    /**
     * Returns label, which matches name() for every constant.
     */
    @Override
    public final String toString() {
        return label;
    }

}
