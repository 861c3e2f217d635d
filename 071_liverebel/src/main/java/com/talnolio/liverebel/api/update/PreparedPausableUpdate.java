/*
 * Adds two pausing ways to start a prepared update.
 */
package com.talnolio.liverebel.api.update;

public interface PreparedPausableUpdate extends PreparedUpdate {
  PausedUpdate executeWithPause();

  PausingUpdate startWithPause();
}
