/*
 * An update moving toward a pause; waitForPause returns it paused.
 */
package com.talnolio.liverebel.api.update;

public interface PausingUpdate extends UpdateContext {
  PausedUpdate waitForPause();
}
