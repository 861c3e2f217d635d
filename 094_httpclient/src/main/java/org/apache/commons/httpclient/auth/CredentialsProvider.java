package org.apache.commons.httpclient.auth;

/**
 * This interface is used to prompt for {@link org.apache.commons.httpclient.Credentials credentials}
 * when the credentials for the challenged {@link AuthScheme authentication scheme}
 * are not specified.
 *
 *
 */
public interface CredentialsProvider {

    /** The credential provider context parameter name */
    public static final String PROVIDER = "http.authentication.credential-provider";

    /**
     * Produces credentials that can be used for authentication challenged by a server or proxy.
     *
     * @param scheme the {@link AuthScheme authentication scheme} to be used.
     * @param realm Host or domain name - used as the hint for provider to show relevant
     * credentials.
     * @param port The port number that the authentication challenge came from.
     * @param proxy if <code>true</code> the credentials are requested for a proxy server;
     *  otherwise the credentials are request for an HTTP host.
     *
     * @return a set of credentials that can be user for authentication or <tt>null</tt>
     *         if this provider does not have credentials that can be used for authentication
     * @throws Exception - if no credentials could be provided
     */
    Object getCredentials(final AuthScheme scheme, final String realm, 
          int port, boolean proxy) throws Exception;
}
