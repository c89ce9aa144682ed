/*
 * Stand-in for the safe-parcel writer's object header: beginObject writes the header with a size placeholder and returns where the object starts; endObject fills in the size.
 */
package parcel;

import android.os.Parcel;

public class ParcelWriter {
    public static int beginObject(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void endObject(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
