/*
 * Stores a 2x3 affine matrix, with m02 and m12 as the translation, and classifies it into bit
 * flags for its kind of transformation. A cached state is returned directly unless it is -1.
 * equals, hashCode and toString all use the six entries in the same order.
 */
package app.geometry;

import app.hashing.HashBuilder;

import java.io.Serializable;

public final class AffineTransform implements Cloneable, Serializable {
    public double m00;
    public double m01;
    public double m02;
    public double m10;
    public double m11;
    public double m12;
    /**
     * Not serialised, so a deserialised object has state 0, and getType returns 0 for it without
     * recomputing.
     */
    public transient int state;

    public AffineTransform() {
        this.m00 = 1.0d;
        this.m11 = 1.0d;
        this.state = 0;
    }

    public final int getType() {
        int type;
        int cached = this.state;
        // A cached state of -1 means the type flags must be recomputed
        if (cached != -1) {
            return cached;
        }
        double m00 = this.m00;
        double m01 = this.m01;
        double m10 = this.m10;
        double m11 = this.m11;
        // Columns whose dot product is nonzero are not perpendicular, which gives 32 alone. The
        // recomputed type is never written back to state.
        if ((m10 * m11) + (m00 * m01) != 0.0d) {
            return 32;
        }
        // With no translation, the exact identity returns 0; any translation sets bit 1.
        if (this.m02 == 0.0d && this.m12 == 0.0d) {
            type = 0;
            if (m00 == 1.0d && m11 == 1.0d && m01 == 0.0d && m10 == 0.0d) {
                return 0;
            }
        } else {
            type = 1;
        }
        // A negative determinant (a reflection) adds 64.
        if (((m00 * m11) - (m01 * m10)) < 0.0d) {
            type |= 64;
        }
        // Unequal squared column lengths add 4, and equal lengths other than 1 add 2. For example,
        // m00 = m11 = 2 gives 4 == 4, so bit 2 is set, and since m01 = m10 = 0 the method returns
        // 2.
        double column0 = (m00 * m00) + (m10 * m10);
        if (column0 != (m11 * m11) + (m01 * m01)) {
            type |= 4;
        } else if (column0 != 1.0d) {
            type |= 2;
        }
        // A quarter turn (zero diagonal) or both diagonals negative with no shear adds 8. A matrix
        // with no off-diagonal terms returns without 16, and any other rotation adds 16.
        if ((m00 == 0.0d && m11 == 0.0d) || (m10 == 0.0d && m01 == 0.0d && m00 < 0.0d && m11 < 0.0d)) {
            return type | 8;
        }
        if (m01 == 0.0d && m10 == 0.0d) {
            return type;
        }
        return type | 16;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AffineTransform)) {
            return false;
        }
        AffineTransform affineTransform = (AffineTransform) obj;
        // Uses double ==, so 0.0 equals -0.0 and a NaN entry never compares equal.
        if (this.m00 == affineTransform.m00 && this.m01 == affineTransform.m01 && this.m02 == affineTransform.m02 && this.m10 == affineTransform.m10 && this.m11 == affineTransform.m11 && this.m12 == affineTransform.m12) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        HashBuilder hashBuilder = new HashBuilder(4);
        hashBuilder.value = 1;
        hashBuilder.update(this.m00);
        hashBuilder.update(this.m01);
        hashBuilder.update(this.m02);
        hashBuilder.update(this.m10);
        hashBuilder.update(this.m11);
        hashBuilder.update(this.m12);
        return hashBuilder.value;
    }

    @Override
    public final String toString() {
        String str = AffineTransform.class.getName() + "[[" + this.m00 + ", " + this.m01 + ", " + this.m02 + "], [" + this.m10 + ", " + this.m11 + ", " + this.m12 + "]]";
        return str;
    }

    public AffineTransform(int i) {
    }
}
