package com.fennevan.schoolgoa.Activities;

import listeners.BaseActivity;

import java.util.HashMap;

/**
 * Abstract base that declares no members beyond BaseActivity.
 */
public abstract class BaseCacheActivity extends BaseActivity {

    static {
        new HashMap<>();
    }
}
