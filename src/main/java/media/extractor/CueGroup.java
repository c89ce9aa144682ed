/*
 * Holds a frozen list of cues together with the position they belong to, and writes them into an
 * Android Bundle. Serialization keeps only cues whose attachment is null, collecting them in a
 * growable array. It then stores them as a parcelable list under FIELD_CUES and the position under
 * FIELD_POSITION_US.
 */
package media.extractor;

import android.os.Bundle;

import collect.Arguments;
import collect.ArrayBackedList;
import collect.FrozenList;
import collect.Growth;
import collect.ListCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import playback.Bundleable;

import util.Platform;
import util.Utils;

public final class CueGroup
        implements Bundleable {

    /**
     * Shared group with no cues at position 0.
     */
    public static final CueGroup EMPTY;

    public final FrozenList cues;

    public final long positionUs;

    /**
     * Key for the cue list. The static block sets it to "0", the base-36 form of 0, and sets
     * FIELD_POSITION_US to "1".
     */
    public static final String FIELD_CUES;


    public static final String FIELD_POSITION_US;


    public CueGroup(long positionUs, List cues) {
        this.cues = FrozenList.copyOf(cues);
        this.positionUs = positionUs;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();

        ListCursor emptyCursor = FrozenList.EMPTY_CURSOR;
        Arguments.checkNonNegative(4, "initialCapacity");
        Object[] objectArray = new Object[4];
        // count is the number of kept cues; i is the index into cues.
        int count = 0;
        int i = 0;

        // Only cues without an attachment are written to the bundle.
        while (i < this.cues.size()) {
            if (((Caption) this.cues.get(i)).attachment == null) {
                Caption cue = (Caption) this.cues.get(i);

                // Throws NullPointerException for a null cue before it is stored.
                cue.getClass();
                int next = count + 1;
                // Grows the array when it is full; starting at 4 slots, the fifth kept cue
                // triggers an expansion.
                if (objectArray.length < next) {
                    objectArray = Arrays.copyOf(objectArray, Growth.expandedCapacity(objectArray.length, next));
                }

                objectArray[count] = cue;
                count = next;
            }

            ++i;
        }

        // Only the first count slots are used, so spare capacity is left out.
        FrozenList immutableCues = FrozenList.fromArray(count, objectArray);


        // putParcelableArrayList needs an ArrayList, so the frozen list is converted.
        ArrayList arrayList = Utils.toArrayList(immutableCues);

        bundle.putParcelableArrayList(FIELD_CUES, arrayList);
        bundle.putLong(FIELD_POSITION_US, this.positionUs);
        return bundle;
    }

    static {
        ListCursor emptyCursor = FrozenList.EMPTY_CURSOR;
        EMPTY = new CueGroup(0L, ArrayBackedList.EMPTY);
        int apiLevel = Platform.apiLevel;
        String key = Integer.toString(0, 36);
        FIELD_CUES = key;
        key = Integer.toString(1, 36);
        FIELD_POSITION_US = key;

    }
}
