package com.nortetix.fmplugin;

/**
 * This represents an object with some information concerning a single,
 * specific modification to a string. It specifies the position of the change,
 * the length of the change, the old text, and the type of change that was made
 * (i.e. deletion, modification, insertion)
 */
public class Difference {

  private final int position;
  private final int length;
  private final String oldText;
  public static final String DELETION = "deletion";
  public static final String INSERTION = "insertion";
  public static final String MODIFICATION = "modification";

  public Difference(int position, int length, String oldText) {
    this.position = position;
    this.length = length;
    this.oldText = oldText;
  }

  /**
   * @return position
   */
  public int getPosition() {
    return this.position;
  }

  /**
   * @return length
   */
  public int getLength() {
    return this.length;
  }

  /**
   * @return oldText
   */
  public String getOldText() {
    return this.oldText;
  }

  /**
   * @return type (string)
   */
  public String getType() {
    // Length is checked first, so a zero length is a deletion even when oldText is empty or null.
    if (length == 0) {
      return DELETION;
    }

    // A nonzero length with no old text is an insertion. Position 4, length 3 and oldText "" give
    // insertion, while oldText "abc" would give modification.
    if (oldText == null || oldText.length() == 0) {
      return INSERTION;
    }
    return MODIFICATION;
  }

  /**
   * @return string representation of this difference
   */
  @Override
  public String toString() {
    return "Difference{" + "type=" + getType() + ", position=" + position + ", length=" + length + ", oldText='" + oldText + '\'' + '}';
  }
}
