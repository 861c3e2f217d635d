/*
 * Tracks one server-side update by its numeric id and drives it through REST calls under
 * updates/<id>/. One object serves as the running, pausing and paused views. Every server reply
 * goes through read, which throws a Conflict when the reply reports errors or warnings, before any
 * state check is made. The object keeps no status of its own; each method asks the server and
 * checks the info that comes back.
 */
package com.talnolio.liverebel.api.impl.update;

import com.talnolio.liverebel.api.Conflict;
import com.talnolio.liverebel.api.impl.JsonParser;
import com.talnolio.liverebel.api.impl.RestConnection;
import com.talnolio.liverebel.api.update.PausedUpdate;
import com.talnolio.liverebel.api.update.PausingUpdate;
import com.talnolio.liverebel.api.update.RunningUpdate;

public class UpdateContextImpl implements RunningUpdate, PausingUpdate, PausedUpdate {

  private final RestConnection con;
  private final JsonParser parser;

  private final Long id;

  public UpdateContextImpl(RestConnection con, JsonParser parser, String response) {
    this.con = con;
    this.parser = parser;
    // The creation reply is parsed through read, so a reply with errors or warnings throws here
    // and no object is built.
    this.id = read(response).getId();
  }

  public UpdateContextImpl(RestConnection con, JsonParser parser, Long id) {
    this.con = con;
    this.parser = parser;
    this.id = id;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public void cancel() {
    UpdateInfoImpl info = read(con.put("updates/" + id + "/cancel"));

    if (!info.isFinished()) {
      throw new Conflict("Update was not finished.");
    }
  }

  @Override
  public void waitFor() {
    UpdateInfoImpl info = waitForInternal();

    if (!info.isFinished()) {
      throw new Conflict("Update is not finished.");
    }
  }

  @Override
  public PausedUpdate waitForPause() {
    UpdateInfoImpl info = waitForInternal();

    if (!info.isPaused()) {
      throw new Conflict("Update is not paused.");
    }

    return this;
  }

  @Override
  public Long resume() {
    // proceed returns this same object, so the id returned below is this update's own id, once
    // waitFor has succeeded.
    RunningUpdate job = proceed();
    waitFor();
    return job.getId();
  }

  @Override
  public RunningUpdate proceed() {
    UpdateInfoImpl info = read(con.put("updates/" + id + "/proceed"));
    if (info.isPaused()) {
      throw new Conflict("Update is still paused.");
    }

    return this;
  }

  private UpdateInfoImpl waitForInternal() {
    return read(con.get("updates/" + id + "/waitFor"));
  }

  private UpdateInfoImpl read(String response) {
    UpdateInfoImpl result = new UpdateInfoImpl(parser.parseJSONObject(response));

    // Errors are checked before warnings, so a reply that has both gets the critical message.
    if (result.isErrors()) {
      throw new Conflict("Critical error occurred during version update: " + result.getLog());
    }

    if (result.isWarnings()) {
      throw new Conflict("Error occurred during version update: " + result.getLog());
    }

    return result;
  }
}
