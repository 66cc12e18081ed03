package com.mitator.saas.fresh.config;

/**
 * Where the SaaS server is, the app key its token is requested with, and the network timeout.
 */
public class FreshSaasClientConfig {
    private final String serverUrl;
    private final String appAuth;
    private final long connectTimeOutInSeconds;

    /**
     * The server URL must end with "/", as Retrofit requires of a base URL.
     */
    public FreshSaasClientConfig(String serverUrl, String appAuth, long connectTimeOutInSeconds) {
        // Nothing is checked here: null values and a URL without a trailing "/" are stored as
        // given.
        this.serverUrl = serverUrl;
        this.appAuth = appAuth;
        this.connectTimeOutInSeconds = connectTimeOutInSeconds;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getAppAuth() {
        return appAuth;
    }

    /**
     * In seconds, not milliseconds.
     */
    public long getConnectTimeOutInSeconds() {
        return connectTimeOutInSeconds;
    }
}
