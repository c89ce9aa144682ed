/*
 * Declares an empty activity subclass of BaseActivity with no members.
 */
package com.fennevan.schoolgoa.Activities;

import listeners.BaseActivity;

public class VimeoVideoPlayerActivity2 extends BaseActivity {}
