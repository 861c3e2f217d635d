package org.branovio.api.utilities.impl;

/**
 * A condition that the sleep helpers wait on.
 */
public interface Condition {
    boolean verify();
}
