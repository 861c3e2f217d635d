package com.evvivo.dexprotector;

// The program hides this text behind an encoding; it is not decoded here (none is rebuilt):
// the value comes back as given.
public class ValueDecoder
{
  public static String decode(String hidden)
  {
    return hidden;
  }
}
