package com.evvivo.license.client;

// The program hides this text behind an encoding; it is not decoded here (none is rebuilt):
// the value comes back as given.
public class ConfigDecoder
{
  public static String decode(String hidden)
  {
    return hidden;
  }
}
