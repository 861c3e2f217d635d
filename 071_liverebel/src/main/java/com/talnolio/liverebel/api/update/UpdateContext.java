/*
 * Base of every update state: an id and a way to cancel.
 */
package com.talnolio.liverebel.api.update;

public interface UpdateContext {

  Long getId();

  void cancel();
}
