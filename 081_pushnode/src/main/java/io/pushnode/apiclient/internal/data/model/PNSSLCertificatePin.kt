package io.pushnode.apiclient.internal.data.model

/**
 * The pins ("sha256/" and the Base64 SHA-256 of each public key) of the certificates a host
 * presented.
 */
internal data class PNSSLCertificatePin(val url: String, val pins: List<String>)
