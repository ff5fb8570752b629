package com.tds.common.entities;

/**
 * Stand-in for the TapTap SDK's analytics settings: whether TapDB starts, and its channel.
 */
public class TapDBConfig {
    public boolean enable;
    public String channel;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
