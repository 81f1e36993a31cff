/*
 * Checks each hostname by delegating to the default verifier of HttpsURLConnection.
 */
package net.zendezo;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The default is looked up on each call, so a later change to it takes effect.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
