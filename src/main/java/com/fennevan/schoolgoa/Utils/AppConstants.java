/*
 * Holds app-wide constants: a page size taken from iText's A4 rectangle, shared date formats, a
 * far-future date and a default entry list, plus two checks on the logged-in user's role read from
 * AppDataManager.
 */
package com.fennevan.schoolgoa.Utils;

import com.fennevan.schoolgoa.Datatypes.Login;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import config.PageConfig;
import defaults.DefaultEntries;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;

public abstract class AppConstants {
    public static final PageConfig pageConfig;

    static {
        Rectangle pageSize = PageSize.A4;
        // iText gives A4 in points as floats, and the casts keep whole points, 595 by 842.
        pageConfig = new PageConfig((int) pageSize.getWidth(), (int) pageSize.getHeight());
    }

    /**
     * Patterns use the default locale and time zone, since none is passed.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    static {
        new SimpleDateFormat("dd-MM-yyyy");
    }

    public static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public static final SimpleDateFormat displayDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
    public static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd MMM");
    public static final SimpleDateFormat monthDayYearFormat = new SimpleDateFormat("MMM dd, yyyy");
    public static final SimpleDateFormat monthDayYearTimeFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a");
    public static final SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEE");
    /**
     * The server and request formats refer to the same objects as dateTimeFormat and dateFormat,
     * so they parse and print identically.
     */
    public static final SimpleDateFormat serverDateTimeFormat = dateTimeFormat;
    public static final SimpleDateFormat serverDateFormat = dateFormat;
    public static final SimpleDateFormat requestDateTimeFormat = serverDateTimeFormat;
    /**
     * Long.MAX_VALUE milliseconds, later than any real date, usable as an open upper bound.
     */
    public static final Date maxDate = new Date(Long.MAX_VALUE);
    /**
     * Arrays.asList gives a fixed-size view backed by the entries array; add or remove throws
     * UnsupportedOperationException.
     */
    public static final List defaultList = Arrays.asList(DefaultEntries.entries);

    public static boolean isDefaultLogin() {
        // Case-insensitive match on the role category; login data and its role category must be
        // present.
        return AppDataManager.getInstance().data.userLoginData.getRoleCategory().equalsIgnoreCase("default");
    }

    public static boolean isParentLogin() {
        AppDataManager instance = AppDataManager.getInstance();
        Login userLoginData = instance.data.userLoginData;
        // Without a known role the user is treated as a parent
        if (userLoginData != null && userLoginData.getRole() != null ? instance.data.userLoginData.getRole().equalsIgnoreCase("parent")
                : true) {
            // Reached when the role equals parent in any letter case, or when login data or its
            // role is null; any other role returns false.
            return true;
        }
        return false;
    }
}
