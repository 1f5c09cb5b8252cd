/*
 * Builds a trust manager from certificates stored in a raw resource, so connections can check
 * servers against those roots. loadTrustedRoots must run before trustManager is read, because the
 * lateinit property throws until it is set.
 */
package app.media.source

import android.content.Context
import es.prinevan.games.migo.R
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

object TrustManagerHolder {
    lateinit var trustManager: TrustManager

    fun loadTrustedRoots(context: Context) {
        val cf = CertificateFactory.getInstance("X.509")
        val certificates: Collection<Certificate>
        val stream = context.resources.openRawResource(R.raw.trusted_roots)
        val ks = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null creates an empty keystore that is ready for entries.
        ks.load(null, null)
        certificates = stream.use { cf.generateCertificates(stream) }
        var i = 0
        for (cert in certificates) {
            // Each certificate gets its own alias, ca-0, ca-1 and so on, so no entry overwrites
            // another in the store.
            ks.setCertificateEntry("ca-${i++}", cert)
        }
        val algorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(algorithm).apply { this.init(ks) }
        val trustManagers = tmf.trustManagers
        trustManager = trustManagers[trustManagers.lastIndex]
    }
}
