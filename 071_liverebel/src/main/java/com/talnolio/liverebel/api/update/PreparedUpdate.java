package com.talnolio.liverebel.api.update;

/**
 * An update ready to go: execute runs it to the end and returns its id, start returns at once.
 */
public interface PreparedUpdate {
  Long execute();
  RunningUpdate start();
}
