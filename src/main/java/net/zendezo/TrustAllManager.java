/*
 * Implements X509TrustManager by handing every client and server certificate check to the first
 * X509TrustManager that the default TrustManagerFactory offers. That manager is looked up again on
 * each check, so no state is kept between calls.
 */
package net.zendezo;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    // Delegates certificate checks to the platform's default trust store.
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            // A null KeyStore makes the factory load the platform's default trust store.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager returned is used; any others are ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup errors are wrapped so that callers only have to handle CertificateException.
            throw new CertificateException(e);
        }
        // Reached only when the factory returns no X509 manager at all.
        throw new CertificateException("No X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array, so no issuers are listed to the peer.
        return new X509Certificate[0];
    }
}
