/*
 * Wraps CaldroidFragment.onDetach so a private field of the AndroidX Fragment survives it: the
 * field is read by reflection, the super call runs, then the saved value is written back.
 */
package app.calendarview;

import androidx.fragment.app.Fragment;

import com.roomorama.caldroid.CaldroidFragment;

import java.lang.reflect.Field;

/**
 * The month calendar of the attendance, events and holidays screens. CaldroidFragment.onDetach
 * clears the fragment's child FragmentManager by reflection, a step for the old support library;
 * AndroidX's Fragment reads that manager right after onDetach, so it is put back here.
 */
public class EventCalendarFragment extends CaldroidFragment {

    @Override
    public void onDetach() {
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            Object manager = childFragmentManager.get(this);
            // The super call must sit between the read and the write; reading afterwards would
            // capture the already-cleared value.
            super.onDetach();
            childFragmentManager.set(this, manager);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The field missing from the linked Fragment class is rethrown unchecked, so detaching
            // fails loudly rather than continuing with a cleared manager.
            throw new RuntimeException(e);
        }
    }
}
