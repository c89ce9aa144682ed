/*
 * Declares an empty abstract subclass of BaseActivity with no members.
 */
package com.fennevan.schoolgoa.Activities;

import listeners.BaseActivity;

public abstract class BaseCacheActivity extends BaseActivity {
}
