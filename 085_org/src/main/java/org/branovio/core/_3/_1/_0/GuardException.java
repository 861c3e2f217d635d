package org.branovio.core._3._1._0;

/**
 * The unchecked exception that the obfuscator's guards catch and throw on.
 */
public class GuardException extends RuntimeException {
}
