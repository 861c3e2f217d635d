package org.branovio.core._3._1;

/**
 * Fetch target, either an endpoint-relative path or an absolute URL.
 */
public interface Request {

    String getPath();

    String getUrl();

    boolean isAbsolute();
}
