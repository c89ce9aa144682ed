/*
 * Two fixed arrays of 22 and 4 attribute ids, each in ascending order; a styled-attribute result
 * is indexed by an entry's position in its array.
 */
package app.slider;

// Attribute resource id arrays read through obtainStyledAttributes.
public abstract class SliderAttributeIds {
    public static final int[] sliderAttributeIds = {2130969549, 2130969550, 2130969551, 2130969552, 2130969668, 2130969669, 2130969670,
            2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969678, 2130969982, 2130969983, 2130969984,
            2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130970003};
    public static final int[] indicatorAttributeIds = {2130968656, 2130969234, 2130969553, 2130969554};
}
