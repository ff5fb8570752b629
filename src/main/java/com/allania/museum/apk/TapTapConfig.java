/*
 * Lazily creates a single shared holder for four TapTap settings, read once from NativeBridge
 * metadata under the keys clientID, clientToken, serverUrl and billboardServerUrl. After the first
 * getInstance call the values never change, so the getters only return those first reads.
 */
package com.allania.museum.apk;

public class TapTapConfig {
    private static TapTapConfig instance;
    private String clientID;
    private String clientToken;
    private String serverUrl;
    private String billboardServerUrl;

    /**
     * Private, so getInstance is the only way to build one.
     */
    private TapTapConfig() {
        clientID = NativeBridge.GetMateData("clientID");
        clientToken = NativeBridge.GetMateData("clientToken");
        serverUrl = NativeBridge.GetMateData("serverUrl");
        billboardServerUrl = NativeBridge.GetMateData("billboardServerUrl");
    }

    public static TapTapConfig getInstance() {
        if (instance == null) {
            instance = new TapTapConfig();
        }
        return instance;
    }

    public String getClientID() {
        return clientID;
    }

    public String getClientToken() {
        return clientToken;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getBillboardServerUrl() {
        return billboardServerUrl;
    }
}
