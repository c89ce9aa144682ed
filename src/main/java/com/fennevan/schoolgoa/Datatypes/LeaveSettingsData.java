/*
 * Leave configuration read from the leave_settings key of PermissionData: lists of leave types,
 * durations and statuses. Each entry is an id, name and code; leave types add a half-day flag and
 * a code id.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LeaveSettingsData {

    @SerializedName("leave_types")
    private List<LeaveEntity> types = null;

    @SerializedName("duration")
    private List<Entity> duration = null;

    @SerializedName("status")
    private List<Entity> status = null;

    /**
     * Returns a raw List, so callers cast entries to Entity, or to LeaveEntity for getLeaveTypes.
     * The result is null when the key was absent.
     */
    public List getDuration() {
        return duration;
    }

    public List getLeaveTypes() {
        return types;
    }

    public static class Entity {

        @SerializedName("id")
        protected String id;

        @SerializedName("name")
        protected String name;

        @SerializedName("code")
        protected String code;

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * allowHalfDay is an int flag rather than a boolean, matching the JSON number.
     */
    public static class LeaveEntity extends Entity {
        @SerializedName("allow_half_day")
        protected int allowHalfDay;
        @SerializedName("code_id")
        protected String codeId;
    }
}
