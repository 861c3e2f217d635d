/*
 * Reads update fields from a parsed JSON map on demand. Absent keys never fail: flags read as
 * false and the log as empty text.
 */
package com.talnolio.liverebel.api.impl.update;

import java.util.Map;

/**
 * The state of an update as the server reports it: {"id", "finished", "paused", "errors",
 * "warnings", "log"}.
 */
public class UpdateInfoImpl {

  private final Map<String, Object> json;

  public UpdateInfoImpl(Map<String, Object> json) {
    this.json = json;
  }

  public Long getId() {
    Object id = json.get("id");
    // Any JSON Number is narrowed to long; an absent id gives null.
    return id == null ? null : ((Number) id).longValue();
  }

  public boolean isFinished() {
    return flag("finished");
  }

  public boolean isPaused() {
    return flag("paused");
  }

  public boolean isErrors() {
    return flag("errors");
  }

  public boolean isWarnings() {
    return flag("warnings");
  }

  public String getLog() {
    Object log = json.get("log");
    return log == null ? "" : log.toString();
  }

  private boolean flag(String name) {
    // Only a real Boolean true counts, so "true" or 1 read as false.
    return Boolean.TRUE.equals(json.get(name));
  }
}
