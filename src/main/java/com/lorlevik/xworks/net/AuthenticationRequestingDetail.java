/*
 * Read-only view of a pending authentication request that mirrors the requesting getters of
 * java.net.Authenticator, so providers can judge and answer a request without subclassing
 * Authenticator.
 */
package com.lorlevik.xworks.net;

import java.net.Authenticator;
import java.net.InetAddress;
import java.net.URL;

public interface AuthenticationRequestingDetail {
    /**
     * Simple wrapper of the getter of {@link Authenticator}
     */
    Authenticator.RequestorType getRequestorType();

    String getRequestingProtocol();

    String getRequestingHost();

    int getRequestingPort();

    String getRequestingScheme();

    String getRequestingPrompt();

    InetAddress getRequestingSite();

    URL getRequestingURL();

}
