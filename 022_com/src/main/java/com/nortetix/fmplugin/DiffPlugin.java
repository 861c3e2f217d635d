package com.nortetix.fmplugin;

import bmsi.util.Diff;
import com.nortetix.fmkit.FMFunction;
import com.nortetix.fmkit.PluginContext;
import com.nortetix.fmkit.PluginUtils;
import com.nortetix.fmkit.QuadChar;
import com.nortetix.fmkit.RegisterablePlugin;
import com.nortetix.fmkit.VersionInfo;
import com.nortetix.fmkit.types.FMCharacterStyle;
import com.nortetix.fmkit.types.FMText;
import com.nortetix.fmkit.types.FMType;
import com.nortetix.license.client.InvalidLicenseException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The diff plugin. Outputs a formatted text version of the difference between two texts
 */
public class DiffPlugin extends RegisterablePlugin {

  private static final Logger log = Logger.getLogger(DiffPlugin.class.getName());

  /** tags to deliminate the diff change inside of modified text */
  private String modTagOpen = "";
  private String modTagClose = "";
  
  /** tags to deliminate the diff change inside of deleted text */
  private String delTagOpen = "";
  private String delTagClose = "";
  
  /** tags to deliminate the diff change inside of added text */
  private String addTagOpen = "";
  private String addTagClose = "";

  private static final VersionInfo VERSION_INFO =
      new VersionInfo(Byte.parseByte("1"), // majorVersionNumber
      Byte.parseByte("1"), // minorVersionNumber
      "1.762", // releaseVersion
      "7/1/2008" // releaseDate
      );

  /** when set, modified words are shown as a deletion followed by an insertion */
  private boolean verbose;

  public DiffPlugin() {
  }

  @Override
  public QuadChar getShortId() {
    return new QuadChar("3DFF");
  }

  @Override
  public String getName() {
    return "Examplesoft Difference Engine";
  }

  @Override
  public short getStoreNumber() {
    return 11;
  }

  @Override
  public VersionInfo getVersion() {
    return VERSION_INFO;
  }

  @Override
  public String getHelpText() {
    return "View differences between two blocks of text";
  }

  public void initStyles() {
  }

  /** color for inserted characters/words/lines */
  private int[] insertColor = {0x00, 0xC8, 0x00};
  /**
   * Null until set through diffStyleAddedText, and passed to setFaces as it is.
   */
  private String insertStyle;
  
  


    
  /**
   * @return The prototype for
   * diffStyleAddedTextFunctionName
   *
   */
  public String diffStyleAddedTextPrototype() {
    return "red ; green ; blue ; styles { ; open ; close }";
  }


    
  /**
   * Set the color and styles with which all added text will be marked up.
   *
   * <br>The tags (<i>open</i> and <i>close</i>) are prepended and appended to each piece of added text.
   * <br>Since the main purpose of this function is to highlight changes via a style, the default is no tags.
   *
   * <PRE>
   * For example:
   *  TAGS         diffResult
   *  ----------------------------------------
   *               This is a [M|long] line of
   *               text that is [D|changed to be a new line of text]
   *
   * <OR>
   *               This is a{(open)}[M|long]{(close)} line of
   *               text that is [D|changed to be a new line of text]
   * </PRE>
   *
   * @param red red component (0-255)
   * @param green green component (0-255)
   * @param blue blue component (0-255)
   * @param styles the styles to apply to the area to be changed or a -1 to use no style at all
   * @param open string to prepend to a change (default is empty)
   * @param close string to append to a change (default is empty)
   */
  @FMFunction(prototype = "red ; green ; blue ; styles { ; open ; close }")
  public void diffStyleAddedText(Integer red, Integer green, Integer blue, String styles, String open, String close) {
    // The literal string -1 switches this markup off. The color becomes null, no ADDED style is
    // built, and fmtextWithStyle then drops added text so that only the tags remain.
    if ("-1".equals(styles)) {
      insertColor = null;
    } else {
      // Unboxing requires red, green and blue to be non-null whenever styles is not -1; otherwise
      // a NullPointerException is thrown.
      insertColor = new int[]{red, green, blue};
      this.insertStyle = styles;
    }
    // Tags are replaced on every call, even when the markup is switched off. A null tag becomes
    // empty.
    this.addTagOpen = (open == null ? "" : open);
    this.addTagClose = (close == null ? "" : close);
  }

  /** color for deleted characters/words/lines */
  private int[] deleteColor = {200, 0, 0};
  /**
   * Applied with the default deleteColor. diffStyleDeletedText replaces it only when styles is not
   * -1.
   */
  private String deleteStyle = "strikethrough";
  

      
  /**
   * @return The prototype for
   * diffStyleDeletedTextFunctionName
   */
  public String diffStyleDeletedTextPrototype() {
    return "red ; green ; blue ; styles { ; open ; close }";
  }


    
  /**
   * Set the color and styles with which all deleted text will be marked up.
   * See {@link #diffStyleAddedText(Integer ,Integer ,Integer ,String ,String ,String)
   * diffStyleAddedText()} for more information concerning the
   * <i>open</i> and <i>close</i> tags
   *
   * <br>Default deleteStyle is <tt>strikethrough</tt>
   *
   * @param red red component (0-255)
   * @param green green component (0-255)
   * @param blue blue component (0-255)
   * @param styles the styles to apply to the area to be changed (or a -1 to use no style at all)
   * @param open string to prepend to a change (default is empty)
   * @param close string to append to a change (default is empty)
   */
  @FMFunction(prototype = "red ; green ; blue ; styles { ; open ; close }")
  public void diffStyleDeletedText(Integer red, Integer green, Integer blue, String styles, String open, String close) {
    log.info("Setting deleted text to " + styles);
    // Same -1 rule as for added text. With no DELETED style, deleted text is left out of the
    // output, tags aside.
    if ("-1".equals(styles)) {
      deleteColor = null;
    } else {
      deleteColor = new int[]{red, green, blue};
      this.deleteStyle = styles;
    }
    this.delTagOpen = (open == null ? "" : open);
    this.delTagClose = (close == null ? "" : close);
  }

  /** color for modified characters/words/lines */
  private int[] modifyColor = {0x00, 0x00, 0xc8};
  /**
   * Null until set through diffStyleModifiedText, and passed to setFaces as it is.
   */
  private String modifyStyle;
  

     
  /**
   * @return The prototype for
   * diffStyleModifiedTextFunctionName
   *
   */
  public String diffStyleModifiedTextPrototype() {
    return "red ; green ; blue ; styles { ; open ; close }";
  }

  /**
   * Set the color and styles with which all modified text will be marked up.
   * See {@link #diffStyleAddedText(java.lang.Integer ,java.lang.Integer ,java.lang.Integer ,java.lang.String ,java.lang.String ,java.lang.String)
   * diffStyleAddedText()} for more information concerning the <i>open</i> and
   * <i>close</i> tags
   *
   * @param red red component (0-255)
   * @param green green component (0-255)
   * @param blue blue component (0-255)
   * @param styles the styles to apply to the area to be changed (or a -1 to use no style at all)
   * @param open string to prepend to a change (default is empty)
   * @param close string to append to a change (default is empty)
   */
  @FMFunction(prototype = "red ; green ; blue ; styles { ; open ; close }")
  public void diffStyleModifiedText(Integer red, Integer green, Integer blue, String styles, String open, String close) {
    // Same -1 rule. With no MODIFIED style, words shown as modified are left out of the output,
    // tags aside.
    if ("-1".equals(styles)) {
      modifyColor = null;
    } else {
      modifyColor = new int[]{red, green, blue};
      this.modifyStyle = styles;
    }
    this.modTagOpen = (open == null ? "" : open);
    this.modTagClose = (close == null ? "" : close);
  }

  /**
   *
   * @return The prototype for
   * differencesBetweenFunctionName
   */
  public String differencesBetweenPrototype() {
    return "someText ; otherText { ; options } ";
  }


  /**
   * Displays the differences between <tt>someText</tt> and <tt>otherText</tt>. The return value is an
   * FMText object with the changed lines (and partial lines). The differences
   * will be formatted according to the formats that you have already
   * set using the following functions:
   *
   * <ul>
   *   <li>{@link #diffStyleAddedText(java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.String, java.lang.String, java.lang.String)
   *   diffStyleAddedText()}</li>  <li>{@link #diffStyleDeletedText(java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.String, java.lang.String, java.lang.String)
   *   diffStyleDeletedText()}</li>  <li>{@link #diffStyleModifiedText(java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.String, java.lang.String, java.lang.String)
   *   diffStyleModifiedText()}</li>
   * </ul>
   *
   *
   * <p>Partial lines will be marked up on  a per-word basis and whole
   * lines will be marked up on a per-line basis.
   *
   * @param someText the original text for comparison and often considered the "base" or "original" text.
   * @param otherText the text that may be different than <tt>someText</tt> and often considered the
   * "changes" or "modifications"
   * @param options optional key/value options; supports <tt>verbose</tt>
   * @return an FMText object with the individual differences marked up.
   */
  @FMFunction(prototype = "someText ; otherText { ; options } ")
  public FMType differencesBetween(String someText, String otherText, String[] options) {
    Properties properties = PluginUtils.convertKeyValuesToMap(options);
    
    String verboseParam = PluginUtils.backwardsCompatibleProperty(properties, options, "verbose", 0);
    // Verbose is kept in a field so the recursive word-level pass can read it. It is set on every
    // call before the null checks, so the latest call's options apply.
    this.verbose = "verbose".equals(verboseParam) || PluginUtils.booleanForString(verboseParam);
    
    if (someText == null && otherText == null) {
      return null;
    }
    // handle null strings or bad input
    if (someText == null) {
      someText = "";
    }
    if (otherText == null) {
      otherText = "";
    }
    // String.split drops trailing empty strings, so trailing newlines take no part in the
    // comparison. An empty text still yields one empty line.
    String[] oldTextArray = someText.split("\n");
    String[] newTextArray = otherText.split("\n");
    Diff d = new Diff(oldTextArray, newTextArray);
    // Diff.change is a linked list of hunks. line0 and line1 are the start indexes in the old and
    // new arrays, deleted and inserted are the counts, and link is the next hunk. null means no
    // line differs.
    Diff.change change = d.diff_2(false);
    PluginContext context = getContext();
    if (change == null) {
      // No line differs, so the original is returned unstyled, with its line breaks converted.
      return new FMText(context, PluginUtils.convertLineBreaksToFileMaker(someText));
    }
    // Styles are rebuilt on each call from the current settings. Each stays null when its color
    // was switched off with -1.
    FMCharacterStyle DELETED = null;
    if (deleteColor != null) {
      DELETED = new FMCharacterStyle(context);
      DELETED.setColor(deleteColor[0], deleteColor[1], deleteColor[2], 255, context);

      DELETED.setFaces(deleteStyle, context);
    }

    FMCharacterStyle ADDED = null;
    if (insertColor != null) {
      ADDED = new FMCharacterStyle(context);
      
      ADDED.setColor(insertColor[0], insertColor[1], insertColor[2], 255, context);
      ADDED.setFaces(insertStyle, context);
    }

    // determine the FileMaker text style for the difference type

    FMCharacterStyle MODIFIED = null;
    if (modifyColor != null) {
      MODIFIED = new FMCharacterStyle(context);
      MODIFIED.setColor(modifyColor[0], modifyColor[1], modifyColor[2], 255, context);
      MODIFIED.setFaces(modifyStyle, context);
    }

    // This check runs only after the diff, so two empty texts have already returned above as
    // unchanged. An empty original marks the whole new text as added, in one span.
    if (someText.length() == 0) {

      FMText f = new FMText(context, otherText);
      f.setStyle(ADDED, 0L, otherText.length(), context);
      return f;
    }

    // Likewise, an empty new text comes back as the original, entirely marked as deleted.
    if (otherText.length() == 0) {
      FMText f = new FMText(context, someText);
      f.setStyle(DELETED, 0L, someText.length(), context);
      return f;
    }

    FMText result = new FMText(context, "");

    // Lines were split on \n but are joined back with \r.
    String delimiter = "\r";
    // Appends into result line by line. Modified lines are refined word by word through a
    // recursive call.
    appendChangesToFMText(oldTextArray, newTextArray, change, DELETED, ADDED, MODIFIED, result, delimiter);

    return result;
  }

  
  /**
   * Gives a numeric report of how much was added, deleted or modified. It takes
   * two texts and counts the blocks and characters representing added lines
   * (and partial lines), deleted lines (and partial lines) and modified words.
   *
   * @param someText the original text for comparison
   * @param otherText the text that may be different than <tt>someText</tt>
   * @return an object with the number of modifications
   */
  public DiffReport differenceReport(String someText, String otherText) {
    // Every count starts at zero, which is also the answer for two null texts and for texts with
    // no differing line.
    DiffReport result = new DiffReport();
    if (someText == null && otherText == null) {
      return result;
    }
    
    // A null text counts as one block whose characters are the whole other text. An empty string,
    // unlike null, goes through the diff.
    if (someText == null) {
      result.setAddCount(1);
      result.setAddChars(otherText.length());
      return result;
    }
    
    if (otherText == null) {
      result.setDeleteCount(1);
      result.setDeleteChars(someText.length());
      return result;
    }
    
    String[] oldTextArray = someText.split("\n");
    String[] newTextArray = otherText.split("\n");
    Diff d = new Diff(oldTextArray, newTextArray);
    Diff.change change = d.diff_2(false);
    if (change == null) {
      return result;
    }
    
    String delimiter = "\r";
    appendReportCounts(result, oldTextArray, newTextArray, change, delimiter);
    return result;
  }

  /** also counts word-level changes within modified lines */
  private void appendReportCounts(DiffReport report, String[] oldTextArray, String[] newTextArray,
          Diff.change change, String delimiter) {
    // Codes for the previous item: 0 unchanged, 1 insertion, 2 modification, 3 deletion.
    // Consecutive items of the same kind form one block, and each item after the first adds one
    // character for the separator between them. Deleting lines "ab" and "cde" in one run gives
    // deleteCount 1 and deleteChars 2 + 1 + 3 = 6. The variable is local, so word-level blocks are
    // counted apart from line-level ones.
    int lastAction = 0;
    
    for (int i = 0; i < newTextArray.length; i++) {
      String eachLine = newTextArray[i];
      
      // Hunks are visited in order. A hunk starts at the new-array index i equal to its line1.
      if (change != null && change.line1 == i) {
        // A change starts at this line: a deletion, an insertion or a modification

        if (change.inserted == 0) {
          // Deletion event
          for (int j = 0; j < change.deleted; j++) {
            if (lastAction != 3) {
              lastAction = 3;
              report.deleteCount++;
            } else {
              report.deleteChars++;
            }
            report.deleteChars += oldTextArray[change.line0 + j].length();
          }
        } else if (change.deleted == 0) {
          // Insertion event
          for (int j = 0; j < change.inserted; j++) {
            if (lastAction != 1) {
              lastAction = 1;
              report.addCount++;
            } else {
              report.addChars++;
            }
            report.addChars += newTextArray[change.line1 + j].length();
          }
          // skip forwards
          i += change.inserted - 1;
        } else if (delimiter.equals(" ")) {
          // Modification event
          for (int j = 0; j < change.inserted; j++) {
            // At word level a replaced run counts only its new words as modified. The old words
            // are not counted.
            if (lastAction != 2) {
              lastAction = 2;
              report.modCount++;
            } else {
              report.modChars++;
            }
            report.modChars += newTextArray[change.line1 + j].length();
          }
          // skip forwards
          i += change.inserted - 1;
        } else {
          // break the string down into a word list
          LinkedList<String> oldWords = new LinkedList<String>();
          LinkedList<String> newWords = new LinkedList<String>();
          // Unlike the rendering pass, a \r token follows every line including the last, so each
          // line break counts as a one-character word.
          for (int j = 0; j < change.deleted; j++) {
            String eachOldLine = oldTextArray[change.line0 + j];
            oldWords.addAll(Arrays.asList(eachOldLine.split(" ")));
            oldWords.add("\r");
          }
          for (int j = 0; j < change.inserted; j++) {
            String eachNewLine = newTextArray[change.line1 + j];
            newWords.addAll(Arrays.asList(eachNewLine.split(" ")));
            newWords.add("\r");
          }
          // skip forwards
          i += change.inserted - 1;
          
          // create an array of each word, diff the words and add their counts to the report
          String[] oldWordsArray = oldWords.toArray(new String[oldWords.size()]);
          String[] newWordsArray = newWords.toArray(new String[newWords.size()]);
          Diff wordDiffUtil = new Diff(oldWordsArray, newWordsArray);
          Diff.change wordChanges = wordDiffUtil.diff_2(false);
          // Recursing with a space delimiter sends the nested call to the modification branch
          // instead of splitting words again, so it goes at most one level deep.
          appendReportCounts(report, oldWordsArray, newWordsArray, wordChanges, " ");

        }
        change = change.link;
      } else {
        // An unchanged line ends the current block.
        lastAction = 0;
      }
    }

    // A pure deletion after the last new line has line1 equal to newTextArray.length, so the loop
    // never reaches it. Only this one hunk is counted here.
    if (change != null) {
      // if we still have some changes left to incorporate, then
      // go ahead and assume they are all deletions that were left over
      // because we were already finished with the whole newTextArray

      for (int i = change.line0; i < change.line0 + change.deleted; i++) {
        if (lastAction != 3) {
          lastAction = 3;
          report.deleteCount++;
        } else {
          report.deleteChars++;
        }
        report.deleteChars += oldTextArray[i].length();
      }
    }
  }

  /**
   * Renders one diff level into result. The delimiter is \r for lines and a single space for
   * words. It goes before every item except the first and except next to \r tokens, so the output
   * rejoins what split removed.
   */
  private void appendChangesToFMText(String[] oldTextArray, String[] newTextArray, Diff.change change, FMCharacterStyle DELETED, FMCharacterStyle ADDED, FMCharacterStyle MODIFIED, FMText result, String delimiter) {
    int deleteCount = 0;
    int insertCount = 0;
    // Separator owed before the next item; it is empty before the first item.
    String delimiterToPrepend = "";
    String lastLine = null;
    PluginContext context = getContext();
    
    for (int i = 0; i < newTextArray.length; i++) {
      String eachLine = newTextArray[i];
      
      // After a \r token the next word starts a new line, so no space goes before it.
      if ("\r".equals(lastLine)) {
        delimiterToPrepend = "";
      }
      lastLine = eachLine;

      if (change != null && change.line1 == i) {
        // A change starts at this line: a deletion, an insertion or a modification
        if (change.inserted == 0) {
          deleteCount++;
          
          // A pure deletion sits before new line i. The old lines go first, then line i itself
          // follows unchanged as plain text. i is not skipped.
          for (int j = 0; j < change.deleted; j++) {
            String s = oldTextArray[change.line0 + j];
            result.appendText(fmtextWithStyle(delimiterToPrepend + s, DELETED, delTagOpen, delTagClose), context);
            // the delimiters are only meant to go in-between lines
            delimiterToPrepend = "\r".equals(s) ? "" : delimiter;
          }
          delimiterToPrepend = "\r".equals(eachLine) ? "" : delimiter;
          result.appendText(new FMText(context, delimiterToPrepend + eachLine), context);
        } else if (change.deleted == 0) {
          insertCount++;
          
          for (int j = 0; j < change.inserted; j++) {
            String s = newTextArray[change.line1 + j];
            result.appendText(fmtextWithStyle(delimiterToPrepend + s, ADDED, addTagOpen, addTagClose), context);
            // the delimiters are only meant to go in-between lines
            delimiterToPrepend = "\r".equals(s) ? "" : delimiter;
          }
          // Minus one because the loop increments i, so the next index visited is the first line
          // after the insertion.
          i += change.inserted - 1;
        } else {
          if (delimiter.equals(" ")) {
            // At word level, replaced words are normally shown as the new words only, marked as
            // modified. If verbose is set, or every replacement word is blank, the old words
            // appear as deleted followed by the new ones as added.
            boolean tmpVerbose = verbose;
            if (!tmpVerbose) {
              boolean isReplacedWithWhitespace = true;
              for (int j = 0; j < change.inserted; j++) {
                String s = newTextArray[change.line1 + j];
                if (!s.trim().equals("")) {
                  isReplacedWithWhitespace = false;
                  break;
                }
              }
              tmpVerbose = isReplacedWithWhitespace;
            }
            if (tmpVerbose) {
              for (int j = 0; j < change.deleted; j++) {
                String s = oldTextArray[change.line0 + j];
                result.appendText(fmtextWithStyle(delimiterToPrepend + s, DELETED, delTagOpen, delTagClose), context);
                // the delimiters are only meant to go in-between lines
                delimiterToPrepend = "\r".equals(s) ? "" : delimiter;
              }
              for (int j = 0; j < change.inserted; j++) {
                String s = newTextArray[change.line1 + j];
                result.appendText(fmtextWithStyle(delimiterToPrepend + s, ADDED, addTagOpen, addTagClose), context);
                // the delimiters are only meant to go in-between lines
                delimiterToPrepend = "\r".equals(s) ? "" : delimiter;
              }
            } else {
              for (int j = 0; j < change.inserted; j++) {
                String s = newTextArray[change.line1 + j];
                result.appendText(fmtextWithStyle(delimiterToPrepend + s, MODIFIED, modTagOpen, modTagClose), context);
                // the delimiters are only meant to go in-between lines
                delimiterToPrepend = "\r".equals(s) ? "" : delimiter;
              }

            }
            i += change.inserted - 1;
          } else {
            // break the string down into a word list
            LinkedList<String> oldWords = new LinkedList<String>();
            LinkedList<String> newWords = new LinkedList<String>();

            // Lines are split on single spaces, so runs of spaces yield empty words. A \r token
            // goes only between lines, never after the last.
            for (int j = 0; j < change.deleted; j++) {
              if (j != 0) {
                oldWords.add("\r");
              }
              String eachOldLine = oldTextArray[change.line0 + j];
              oldWords.addAll(Arrays.asList(eachOldLine.split(" ")));
            }
            for (int j = 0; j < change.inserted; j++) {
              if (j != 0) {
                newWords.add("\r");
              }
              String eachNewLine = newTextArray[change.line1 + j];
              newWords.addAll(Arrays.asList(eachNewLine.split(" ")));
            }
            // skip forwards
            i += change.inserted - 1;

            // create an array of each word, diff the words and append the marked-up words to the result
            String[] oldWordsArray = oldWords.toArray(new String[oldWords.size()]);
            String[] newWordsArray = newWords.toArray(new String[newWords.size()]);
            Diff wordDiffUtil = new Diff(oldWordsArray, newWordsArray);
            Diff.change wordChanges = wordDiffUtil.diff_2(false);
            // The separator owed before this line is written unstyled here, because the nested
            // call starts with none.
            result.appendText(new FMText(context, delimiterToPrepend), context);
            appendChangesToFMText(oldWordsArray, newWordsArray, wordChanges, DELETED, ADDED, MODIFIED, result, " ");
          }
        }
        change = change.link;
      } else {
        result.appendText(new FMText(context, delimiterToPrepend + eachLine), context);
      }
      // The next item owes a separator. At word level this is undone when the current item was \r.
      delimiterToPrepend = delimiter;
    }

    // A pure deletion after the last new line has line1 equal to newTextArray.length, so the loop
    // never reaches it and it is emitted here. Its link is not followed.
    if (change != null) {
      // if we still have some changes left to incorporate, then
      // go ahead and assume they are all deletions that were left over
      // because we were already finished with the whole newTextArray

      for (int i = change.line0; i < change.line0 + change.deleted; i++) {
        FMText fmTextForDiff = fmtextWithStyle(delimiterToPrepend + oldTextArray[i], DELETED, delTagOpen, delTagClose);
        result.appendText(fmTextForDiff, context);
        delimiterToPrepend = delimiter;
      }
    }
  }

  /**
   * Wraps the text in the given tags and applies the style. Without a style the text itself is left out.
   */
  private FMText fmtextWithStyle(String s, FMCharacterStyle style, String prefix, String suffix) {
    // Without a style the text is dropped, and only the tags, if any, are returned.
    if (style == null) {
      s = "";
    }
    // The style range below covers the tags as well as the text.
    if (!isEmptyString(prefix) || !isEmptyString(suffix)) {
      s = (prefix == null ? "" : prefix) + s + (suffix == null ? "" : suffix);
    }
    PluginContext context = getContext();
    FMText result = new FMText(context, s);
    // An empty result gets no style.
    if (!isEmptyString(s) && style != null) {
      result.setStyle(style, 0L, s.length(), context);
    }
    return result;
  }
  
  private boolean isEmptyString(String prefix) {
    return prefix == null || prefix.length() == 0;
  }

  /**
   *
   * @return the prototype for diffRegisterFunctionName
   */
  public String diffRegisterPrototype() {
    return "licenseKey ; registeredTo";
  }


  /**
   * Register the plugin using your license key.
   *
   * @param licenseKey the license key
   * @param registeredTo the company or user that the license key is associated with.
   * @throws com.nortetix.license.client.InvalidLicenseException
   */
  @FMFunction(prototype = "licenseKey ; registeredTo")
  public void diffRegister(String licenseKey, String registeredTo) throws InvalidLicenseException {
    defaultRegister(licenseKey, registeredTo);
  }

  /**
   *
   * @return the prototype for diffVersionFunctionName
   */
  public String diffVersionPrototype() {
    return "";
  }
  
  /**
   * Returns the version of this plugin.
   * 
   * @return the version of this plugin.
   */
  @FMFunction(prototype = "")
  public FMType diffVersion() {
    return defaultVersion();
  }

  /**
   *
   * @return the prototype for diffLicenseInfoFunctionName
   */
  public String diffLicenseInfoPrototype() {
    return "";
  }

  /**
   * Returns license info for this plugin.
   *
   * @return license info for this plugin.
   */
  @FMFunction(prototype = "")
  public FMType diffLicenseInfo() {
    return defaultLicenseInfo();
  }

  /**
   * The last error that occurred with this plugin.
   * 
   * @return a text representation of the last error message.
   */
  public FMText diffLastError() {
    return defaultLastError();
  }
}
