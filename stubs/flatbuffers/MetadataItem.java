/*
 * Stand-in for an emoji metadata table: its buffer and position, and offset(field) which reads the
 * field's offset from the table's vtable (0 when the field is absent).
 */
package flatbuffers;

import java.nio.ByteBuffer;

public class MetadataItem {
    public ByteBuffer buffer;
    public int position;

    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
