/*
 * Stand-in for the shrunk status-to-exception mapper UtilityStub implements.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public interface p {
    Exception g(Status status);
}
