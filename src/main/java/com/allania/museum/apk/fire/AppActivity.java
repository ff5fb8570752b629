/*
 * Adds nothing; all behaviour comes from the parent package's AppActivity.
 */
package com.allania.museum.apk.fire;

public class AppActivity extends com.allania.museum.apk.AppActivity {}
