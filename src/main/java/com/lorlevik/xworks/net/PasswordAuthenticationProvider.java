/*
 * Pluggable credential source: accept says whether it handles a request, and
 * getPasswordAuthentication answers it.
 */
package com.lorlevik.xworks.net;

import java.net.PasswordAuthentication;

public interface PasswordAuthenticationProvider {

    boolean accept(AuthenticationRequestingDetail requestingDetail);

    PasswordAuthentication getPasswordAuthentication(AuthenticationRequestingDetail requestingDetail);
}
