/*
 * A started update that callers can wait on through waitFor.
 */
package com.talnolio.liverebel.api.update;

public interface RunningUpdate extends UpdateContext {
  void waitFor();
}
