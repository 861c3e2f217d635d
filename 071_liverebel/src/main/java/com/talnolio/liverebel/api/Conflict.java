package com.talnolio.liverebel.api;

/**
 * The server refused an operation, or an update ended in a state other than the one asked for.
 */
public class Conflict extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public Conflict(String message) {
    super(message);
  }
}
