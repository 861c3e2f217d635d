/*
 * Turns a host's certificates into pins, in array order: each public key's encoded bytes are
 * hashed with SHA-256, Base64 encoded and prefixed with sha256/.
 */
package io.pushnode.apiclient.internal.util

import io.pushnode.apiclient.internal.data.model.PNSSLCertificatePin
import java.security.MessageDigest
import java.security.cert.Certificate
import java.util.Base64

internal object PNSSLCertificatePinner {
    fun parseCertificatesToPins(url: String, certificates: Array<Certificate>) = PNSSLCertificatePin(
        url,
        certificates.map {
            "sha256/" + Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(it.publicKey.encoded)
            )
        }
    )
}
