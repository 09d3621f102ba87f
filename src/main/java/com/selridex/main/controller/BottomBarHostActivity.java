/*
 * This is the concrete screen that the host's launch methods start; pendingTab is a static int
 * shared by every instance.
 */
package com.selridex.main.controller;

public class BottomBarHostActivity extends BottomBarHostBaseActivity {

  public static int pendingTab;
}
