/*
 * Holds six public counters of a comparison: a block count and a character count each for added,
 * deleted and modified text. toString prints them as count/characters pairs.
 */
package com.nortetix.fmplugin;

/**
 * Counts of a comparison: blocks and characters added, deleted and modified.
 */
public class DiffReport {
  public int addCount;
  public int addChars;
  public int deleteCount;
  public int deleteChars;
  public int modCount;
  public int modChars;

  public void setAddCount(int addCount) {
    this.addCount = addCount;
  }

  public void setAddChars(int addChars) {
    this.addChars = addChars;
  }

  public void setDeleteCount(int deleteCount) {
    this.deleteCount = deleteCount;
  }

  public void setDeleteChars(int deleteChars) {
    this.deleteChars = deleteChars;
  }

  @Override
  public String toString() {
    // Example: one added block of 3 characters and nothing else prints "added 1/3, deleted 0/0,
    // modified 0/0".
    return "added " + addCount + "/" + addChars + ", deleted " + deleteCount + "/" + deleteChars
        + ", modified " + modCount + "/" + modChars;
  }
}
