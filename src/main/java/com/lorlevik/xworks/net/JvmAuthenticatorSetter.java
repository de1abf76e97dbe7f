/*
 * Spring bean that installs its Authenticator as the JVM-wide default once properties are set. The
 * setter rejects null, but if it is never called, afterPropertiesSet passes null, which removes
 * any default already set.
 */
package com.lorlevik.xworks.net;

import com.lorlevik.xworks.ConfigurationException;

import java.net.Authenticator;

import org.springframework.beans.factory.InitializingBean;

public class JvmAuthenticatorSetter implements InitializingBean {
    private Authenticator authenticator;

    public void setDefaultAuthenticator(Authenticator authenticator) {
        if (authenticator == null) {
            throw new ConfigurationException("Authenticator cannot be null!");
        }
        this.authenticator = authenticator;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        Authenticator.setDefault(authenticator);
    }
}
