/*
 * Java Authenticator that delegates to an ordered list of PasswordAuthenticationProviders. When
 * the runtime asks for credentials, it wraps its own requesting getters in an
 * AuthenticationRequestingDetail and offers that detail to each provider in turn. The first
 * provider that accepts supplies the answer.
 */
package com.lorlevik.xworks.net;

import java.net.Authenticator;
import java.net.InetAddress;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

public class XWorksCompositedAuthenticator extends Authenticator {

    private List<PasswordAuthenticationProvider> providers = new LinkedList<PasswordAuthenticationProvider>();

    /**
     * Adds to the providers already registered instead of replacing them; a null list is ignored.
     */
    public void setPasswordAuthenticationProviders(List<PasswordAuthenticationProvider> providers) {
        if (providers != null) {
            this.providers.addAll(providers);
        }
    }

    public void addPasswordAuthenticationProvider(PasswordAuthenticationProvider provider) {
        this.providers.add(provider);
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        if (providers == null || providers.isEmpty()) {
            return null;
        } else {
            // Each getter reads the authenticator's current request fields at the moment it is
            // called instead of copying them up front.
            AuthenticationRequestingDetail requestingDetail = new AuthenticationRequestingDetail() {
                @Override
                public RequestorType getRequestorType() {
                    return XWorksCompositedAuthenticator.this.getRequestorType();
                }

                @Override
                public String getRequestingProtocol() {
                    return XWorksCompositedAuthenticator.this.getRequestingProtocol();
                }

                @Override
                public String getRequestingHost() {
                    return XWorksCompositedAuthenticator.this.getRequestingHost();
                }

                @Override
                public int getRequestingPort() {
                    return XWorksCompositedAuthenticator.this.getRequestingPort();
                }

                @Override
                public String getRequestingScheme() {
                    return XWorksCompositedAuthenticator.this.getRequestingScheme();
                }

                @Override
                public String getRequestingPrompt() {
                    return XWorksCompositedAuthenticator.this.getRequestingPrompt();
                }

                @Override
                public InetAddress getRequestingSite() {
                    return XWorksCompositedAuthenticator.this.getRequestingSite();
                }

                @Override
                public URL getRequestingURL() {
                    return XWorksCompositedAuthenticator.this.getRequestingURL();
                }
            };
            // The first accepting provider decides the result: if it returns null, later providers
            // are not asked and no credentials are given. Null is also returned when no provider
            // accepts.
            for (PasswordAuthenticationProvider provider : providers) {
                if (provider.accept(requestingDetail)) {
                    return provider.getPasswordAuthentication(requestingDetail);
                }
            }
            return null;
        }
    }

}
