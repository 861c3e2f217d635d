/*
 * A paused update continues through resume, which returns an id, or proceed.
 */
package com.talnolio.liverebel.api.update;

public interface PausedUpdate extends UpdateContext {
  Long resume();

  RunningUpdate proceed();
}
