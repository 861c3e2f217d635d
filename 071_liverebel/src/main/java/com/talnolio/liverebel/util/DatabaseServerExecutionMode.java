package com.talnolio.liverebel.util;

/**
 * Defines how LiveRebel should convert application to different server types.
 */
public enum DatabaseServerExecutionMode {
  /** Creates standalone application */
  STANDALONE(),
  /** Creates application which always proxies requests to single configured server (DB request routing). */
  PROXY(),
  /** Creates application which could proxy requests to any server (DB request routing). */
  PROXY_PROMPT();

  /**
   * For any constant exactly one of the three checks is true.
   */
  public boolean isStandalone() {
    return this.equals(STANDALONE);
  }

  /**
   * @return <code>true</code> if this server type instructs LiveRebel to create proxy war for single server
   */
  public boolean isFixedProxy() {
    return this.equals(PROXY);
  }

  /**
   * @return <code>true</code> if this server type instructs LiveRebel to create proxy war for multiple servers
   */
  public boolean isPromptedProxy() {
    return this.equals(PROXY_PROMPT);
  }

  public static DatabaseServerExecutionMode forName(String name) {
    // Null maps to null, but an unknown or differently cased name makes Enum.valueOf throw
    // IllegalArgumentException.
    return name == null ? null : Enum.valueOf(DatabaseServerExecutionMode.class, name); 
  }
}
