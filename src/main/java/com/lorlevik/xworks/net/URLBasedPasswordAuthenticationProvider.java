/*
 * Supplies credentials for requests whose target matches one of a list of configured URLs that
 * carry user info. setUrlList checks that each URL's user info has a user:password shape. accept
 * and getPasswordAuthentication apply the same rule and take the first listed URL whose protocol,
 * host, port and path prefix fit the request. The second of them then splits that URL's user info
 * into a name and a password.
 */
package com.lorlevik.xworks.net;

import com.lorlevik.xworks.ConfigurationException;

import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class URLBasedPasswordAuthenticationProvider implements PasswordAuthenticationProvider {

    /**
     * Group 1 is a user name of word characters, dots and hyphens, and group 2 is everything after
     * the first colon, so "bob:a:b" gives user "bob" and password "a:b".
     */
    private final static Pattern USERINFO_PATTERN = Pattern.compile("([\\w\\.-]+):(.+)");

    protected List<URL> urlList = new LinkedList<URL>();

    /**
     * Appends to the existing list instead of replacing it. A malformed URL or user info stops the
     * loop with an exception, and entries added before it stay in the list.
     */
    public void setUrlList(List<String> urlList) throws MalformedURLException {
        for (String urlString : urlList) {
            URL url = new URL(urlString);
            Matcher matcher = USERINFO_PATTERN.matcher(url.getUserInfo());
            if (!matcher.matches()) {
                throw new ConfigurationException("Cannot get username and password info from invalid URL format:" + urlString);
            }
            this.urlList.add(url);
        }
    }

    @Override
    public boolean accept(AuthenticationRequestingDetail requestingDetail) {

        for (URL url : this.urlList) {
            boolean sameHost = url.getHost().equalsIgnoreCase(requestingDetail.getRequestingHost());
            boolean sameProtocal = url.getProtocol().equalsIgnoreCase(requestingDetail.getRequestingProtocol());
            // A URL with no explicit port reports -1, so its protocol's default port is compared
            // instead, e.g. 80 for http.
            int portOfUrl = url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
            boolean samePort = portOfUrl == requestingDetail.getRequestingPort();
            boolean samePath = requestingDetail.getRequestingURL().getPath().startsWith(url.getPath());

            if (sameHost && sameProtocal && samePort && samePath) {
                return true;
            }
        }
        return false;
    }

    @Override
    public PasswordAuthentication getPasswordAuthentication(AuthenticationRequestingDetail requestingDetail) {

        for (URL url : this.urlList) {
            boolean sameHost = url.getHost().equalsIgnoreCase(requestingDetail.getRequestingHost());
            boolean sameProtocal = url.getProtocol().equalsIgnoreCase(requestingDetail.getRequestingProtocol());
            int portOfUrl = url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
            boolean samePort = portOfUrl == requestingDetail.getRequestingPort();
            boolean samePath = requestingDetail.getRequestingURL().getPath().startsWith(url.getPath());

            if (sameHost && sameProtocal && samePort && samePath) {
                Matcher matcher = USERINFO_PATTERN.matcher(url.getUserInfo());
                // the user info was validated in setUrlList; matching is needed before reading groups
                matcher.matches();
                String username = matcher.group(1);
                String password = matcher.group(2);
                return new PasswordAuthentication(username, password.toCharArray());
            }
        }
        // Null when no listed URL matches the request.
        return null;
    }

    public static void main(String[] args) throws MalformedURLException {
        URL url1 = new URL("HTTP://username:::111$%^&*()@wc.123.com/111/222/33/44.111.333jsp?111&222");
        System.out.println(url1.getProtocol());
        System.out.println(url1.getHost());
        System.out.println(url1.getPort());
        System.out.println(url1.getDefaultPort());
        System.out.println(url1.getPath());
        System.out.println(url1.getQuery());
        System.out.println(url1.getRef());
        System.out.println(url1.getUserInfo());
        System.out.println(url1.getAuthority());
    }

}
