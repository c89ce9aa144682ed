/*
 * Stores and compares a small binary header made of two int version numbers, a size and a CRC.
 * readFrom and writeTo use DataInputStream and DataOutputStream in the same order, major, minor,
 * size, crc, so the file is 24 big-endian bytes and a written header reads back equal to the
 * original.
 */
package app.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class ProfileFileHeader {
    public final long crc;
    public final int majorVersion;
    public final int minorVersion;
    public final long sizeBytes;

    /**
     * Arguments come in a different order from the file layout: size and crc first, then major and
     * minor.
     */
    public ProfileFileHeader(long sizeBytes,long crc, int majorVersion, int minorVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.sizeBytes = sizeBytes;
        this.crc = crc;
    }

    public static ProfileFileHeader readFrom(File file) throws IOException {
        // A file shorter than 24 bytes makes a read throw EOFException; the stream is closed
        // either way.
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int major = in.readInt();
            int minor = in.readInt();
            long size = in.readLong();
            long checksum = in.readLong();
            return new ProfileFileHeader(size, checksum, major, minor);
        }
    }

    public final void writeTo(File file) throws IOException {
        // Any existing file is removed before the output stream creates a new one.
        file.delete();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(this.majorVersion);
            out.writeInt(this.minorVersion);
            out.writeLong(this.sizeBytes);
            out.writeLong(this.crc);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(obj != null && obj instanceof ProfileFileHeader && (this.minorVersion == ((ProfileFileHeader)obj).minorVersion) && (this.sizeBytes == ((ProfileFileHeader)obj).sizeBytes) && (this.majorVersion == ((ProfileFileHeader)obj).majorVersion) && (this.crc == ((ProfileFileHeader)obj).crc)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers get equal hash codes.
        return Objects.hash(this.minorVersion, this.sizeBytes, this.majorVersion, this.crc);
    }
}
