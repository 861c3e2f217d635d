package com.talnolio.liverebel.api.impl;

import java.util.Map;

import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Reads the server's JSON answers.
 */
public class JsonParser {

  /**
   * @return the object's members by name
   * @throws IllegalArgumentException when the text is no JSON object
   */
  @SuppressWarnings("unchecked")
  public Map<String, Object> parseJSONObject(String json) {
    try {
      Object parsed = new JSONParser().parse(json);
      if (!(parsed instanceof Map)) {
        throw new IllegalArgumentException("JSON object expected: " + json);
      }
      return (Map<String, Object>) parsed;
    } catch (ParseException e) {
      throw new IllegalArgumentException("Invalid JSON: " + json, e);
    }
  }
}
