package com.talnolio.liverebel.api.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import com.talnolio.liverebel.api.Conflict;

/**
 * Calls the deployment server's REST API below its base URL (e.g. "https://host:9001/api/"),
 * sending the user's authentication token with every request.
 */
public class RestConnection {

  private final String baseUrl;
  private final String authToken;

  public RestConnection(String baseUrl, String authToken) {
    this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    this.authToken = authToken;
  }

  public String get(String path) {
    return call("GET", path);
  }

  public String put(String path) {
    return call("PUT", path);
  }

  /**
   * @return the response body
   * @throws Conflict when the server answers with an error status
   */
  private String call(String method, String path) {
    try {
      HttpURLConnection c = (HttpURLConnection) URI.create(baseUrl + path).toURL().openConnection();
      c.setRequestMethod(method);
      c.setRequestProperty("authToken", authToken);
      c.setRequestProperty("Accept", "application/json");
      int status = c.getResponseCode();
      InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
      String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
      if (status >= 400) {
        throw new Conflict(method + " " + path + " failed with HTTP " + status + ": " + body);
      }
      return body;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
