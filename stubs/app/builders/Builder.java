/*
 * Stand-in for the renderer builder the tree visitor appends text to.
 */
package app.builders;

import com.google.android.gms.internal.measurement.o_2;

public class Builder {
    public final StringBuilder text = new StringBuilder();

    public Builder append(String value, o_2 data) {
        text.append(value);
        return this;
    }
}
