/*
 * Renders the four-button middle column for three of the list types: move right, move all right,
 * move left and move all left. Each button's source is the catalog from Image followed by one of
 * four file names. The constructor sets the file names, and the setters may replace them before
 * outMiddleHTML runs. When the shared Middle.toggled flag is set, rendering inverts
 * MessageResources.switched, which ListToListTag.outScript then reads.
 */
package zr.zrpower.common.webgui.web.taglib.list;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class MultipleImage extends Image {

  public MultipleImage(String sImgCatalog, String sName) {
    super(sImgCatalog, sName);
    // Default file names; since outMiddleHTML reads the fields directly, a setter call before
    // rendering changes the generated source.
    moveRightImg = decode("");
    moveLeftImg = decode("");
    mrAllImg = decode("");
    mlAllImg = decode("");
  }

  public String getMlAllImg() {
    return mlAllImg;
  }

  public String getMoveLeftImg() {
    return moveLeftImg;
  }

  public String getMoveRightImg() {
    return moveRightImg;
  }

  public String getMrAllImg() {
    return mrAllImg;
  }

  public void setMlAllImg(String mlAllImg) {
    this.mlAllImg = mlAllImg;
  }

  public void setMoveLeftImg(String moveLeftImg) {
    this.moveLeftImg = moveLeftImg;
  }

  public void setMoveRightImg(String moveRightImg) {
    this.moveRightImg = moveRightImg;
  }

  public void setMrAllImg(String mrAllImg) {
    this.mrAllImg = mrAllImg;
  }

  public String outMiddleHTML() {
    boolean toggled = Middle.toggled;
    StringBufferTool sBuffer = new StringBufferTool(new StringBuffer());
    sBuffer.appendln(decode(""));
    sBuffer.appendln(decode(""));
    // Each source is catalog plus file name; with catalog "img/" and moveRightImg "r.gif" the
    // button points at "img/r.gif".
    sBuffer.append(new StringBuffer().append(decode("")).append(getImgCatalog()).append(moveRightImg).append(decode("")).toString());
    sBuffer.append(decode(""));
    sBuffer.append(new StringBuffer().append(decode("")).append(getImgCatalog()).append(mrAllImg).append(decode("")).toString());
    // This line break splits the rightward pair from the leftward pair, so the buttons come out in
    // two rows.
    sBuffer.appendln(decode(""));
    sBuffer.append(new StringBuffer().append(decode("")).append(getImgCatalog()).append(moveLeftImg).append(decode("")).toString());
    sBuffer.append(decode(""));
    sBuffer.appendln(new StringBuffer().append(decode("")).append(getImgCatalog()).append(mlAllImg).append(decode("")).toString());
    sBuffer.appendln(decode(""));
    sBuffer.appendln(decode(""));
    String str = sBuffer.toString();
    // The flip happens after the HTML is built, so it changes only later outScript calls and not
    // this output.
    if (toggled) {
        MessageResources.switched = !MessageResources.switched;
    }
    return str;
  }

  // Decodes a string constant obfuscated with a rotating XOR key.
  private static String decode(String str) {
      // Each character is XORed with a key picked by index mod 5; the character at index 3 uses
      // key 121.
      char[] chars = str.toCharArray();
      int length = chars.length;
      int index = 0;
      int pending;
      // For longer input the outer loop checks index against length before each character; a
      // single character is processed without that first check.
      if (length <= 1) {
          pending = 0;
      } else {
          pending = 1;
      }
      while (true) {
          if (pending != 0) {
              if (index >= length) {
                  return new String(chars);
              }
              pending = 0;
              continue;
          }
          char[] target = chars;
          int pos = index;
          while (true) {
              char c = target[pos];
              int key;
              switch (index % 5) {
                  case 0:
                      key = 23;
                      break;
                  case 1:
                      key = 96;
                      break;
                  case 2:
                      key = 80;
                      break;
                  case 3:
                      key = 121;
                      break;
                  default:
                      key = 3;
                      break;
              }
              target[pos] = (char) (c ^ key);
              index++;
              if (length != 0) {
                  pending = 1;
                  break;
              }
              target = chars;
              pos = length;
          }
      }
  }

    /**
     * Image file names appended to the catalog; moveRightImg and mrAllImg are used for the first
     * row of buttons, moveLeftImg and mlAllImg for the second.
     */
    private String moveRightImg;
  private String moveLeftImg;
  private String mrAllImg;
  private String mlAllImg;
}
