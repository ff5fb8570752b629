package com.tapsdk.friends.entities;

/**
 * Stand-in for the TapTap friends result of a follow or block change, which carries nothing here.
 */
public class HandleResult {
}
