/*
 * Checks Version.isUpdateRequired on Gson-parsed server replies. When version_code is present, 39
 * asks for an update and 38 does not.
 */
package com.fennevan.schoolgoa.Datatypes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class VersionTest {
    private final Gson gson = new Gson();

    @Test
    public void versionCodeFromServerDecidesTheUpdate() {
        assertTrue(gson.fromJson("{\"version_code\":39,\"version\":\"2.0.18\"}", Version.class).isUpdateRequired());
        assertFalse(gson.fromJson("{\"version_code\":38,\"version\":\"1.0\"}", Version.class).isUpdateRequired());
    }

    /**
     * Without version_code, "2.0.18" asks for no update, "2.0.17" asks for one, and an empty reply
     * asks for none.
     */
    @Test
    public void withoutCodeAnyOtherVersionStringAsksForUpdate() {
        assertFalse(gson.fromJson("{\"version\":\"2.0.18\"}", Version.class).isUpdateRequired());
        assertTrue(gson.fromJson("{\"version\":\"2.0.17\"}", Version.class).isUpdateRequired());
        assertFalse(gson.fromJson("{}", Version.class).isUpdateRequired());
    }
}
