package org.renvivel.ohs.core.utilities;

/**
 * Object storage could not be read or written.
 */
public class ObjectIOException extends Exception {

  public ObjectIOException(String message) {
    super(message);
  }
}
