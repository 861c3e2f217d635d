package com.lannefen.imageuploader.tools;

/**
 * The licence key algorithm. It is not in the tree and is not recreated here: no key is
 * generated, so LicenseKey.validateKey refuses every key and the licence check stays in force.
 */
public final class DomainHasher {

    private DomainHasher() {
    }

    /** The key that would match the fields: none, so no key compares equal. */
    public static String generateKey(int productCode, int edition, int flags, long serialNumber, int p1, int p2,
            int p3, int p4, int p5, int p6) {
        return "";
    }

    /** The hash of a domain: none (-1 matches no serial number's 24-bit domain part). */
    public static long hash(String domain, int p1, int p2, int p3, int p4, int p5, int p6) {
        return -1L;
    }
}
