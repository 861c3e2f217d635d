/*
 * Reads a line-oriented configuration text from a stream and fills a Configuration with symbols. A
 * hand-written tokenizer turns characters into tokens: identifiers, quoted strings, commas, '=',
 * '+=', line breaks and end of stream. The parsing methods pull these one at a time through
 * readToken into the shared field token. Each definition is an identifier alone on its line. It is
 * followed by "use" lines that copy keys from symbols already stored, and by key lines such as "k
 * = info, name=value" that set or append a Value. A definition ends at the next lone identifier or
 * at the end of the stream. One pushed-back character and up to two queued tokens give the parser
 * its lookahead, and parseStream resets all of this instance state before each stream.
 */
package com.ibm.configuration;

import java.io.InputStream;

/**
 *
 * Parses the specified InputStream into the given Configuration object.
 *<p>
 * The input stream must be opened by the caller.
 *<p>
 * A '#' character outside a quoted string starts a comment that runs to the end of the line,
 * so it cannot be part of a key name or of an unquoted information element.
**/

public class Parser
{

  // tokenizing
  private InputStream stream = null;

  /**
   * Set on each real stream read; it becomes true once the stream returns -1.
   */
  private boolean endOfStream = false;

  /**
   * Counts characters taken from the input and is decremented again when a character is pushed
   * back.
   */
  private int position = 0;

  /**
   * Used only in error messages; readNewline bumps it for every line-break token, including line
   * breaks read ahead.
   */
  private int lineNumber = 1;

  /**
   * Single-character push-back slot, where -1 means empty. One slot suffices because every
   * unreadChar is followed by a readChar before any further unread.
   */
  private int pushedBack = -1;

  /**
   * The normal scan path clears and refills this same object, so code that must keep a token
   * across a readToken call copies it first.
   */
  private Token token = null;

  /**
   * Returned by the next readToken instead of scanning; parseValue and tryParseKeyOrEnd use it to
   * give back a token they looked ahead at.
   */
  private Token pendingToken = null;

  /**
   * A whole token that readToken returns right after pendingToken.
   */
  private Token pendingNewline = null;

//--------------------------------------------------------------------------------
  private static class Token
  // Token type and text.
  {

    /**
     * One of the ty constants below; tyUnknown marks a single character that no tokenizer rule
     * matched.
     */
    public int type = 0;

    /**
     * For a quoted string this holds the contents without the quotes.
     */
    public StringBuffer text = null;

    // tokens types
    public final static int tyUnknown = 0;

    public final static int tyEndOfStream = 1;

    public final static int tyNewline = 2;

    public final static int tyComma = 3;

    public final static int tySemicolon = 4;

    public final static int tyEquals = 5;

    public final static int tyPlusEquals = 6;

    // reserved symbols

    public final static int tok_use = 9;

    // typed symbols
    public final static int tyIdentifier = 10;

    public final static int tyQuotedString = 11;

    public Token()

    {
      text = new StringBuffer();
    }


    public final boolean isEndOfStream()

    {
      if (type == tyEndOfStream)
        return true;
      else
        return false;
    }


    public final boolean isNewline()

    {
      if (type == tyNewline)
        return true;
      else
        return false;
    }


    public final boolean isComma()

    {
      if (type == tyComma)
        return true;
      else
        return false;
    }


    public final boolean isEquals()

    {
      if (type == tyEquals)
        return true;
      else
        return false;
    }


    public final boolean isPlusEquals()

    {
      if (type == tyPlusEquals)
        return true;
      else
        return false;
    }


    public final boolean isIdentifier()

    {
      if (type == tyIdentifier)
        return true;
      else
        return false;
    }


    public final boolean isQuotedString()

    {
      if (type == tyQuotedString)
        return true;
      else
        return false;
    }


    public final void clear()

    {
      type = tyUnknown;
      text.setLength(0);
    }


    public final void append(int ch)

    {
      text.append((char) ch);
    }


    public final void set(String s, int type)

    {
      this.type = type;
      text.setLength(0);
      text.append(s);
    }


    /**
     * Copies the text as a new String, so the copy stays intact when readToken later clears the
     * source token in place.
     */
    public final void copyFrom(Token o)

    {
      set(o.text.toString(), o.type);
    }


    /**
     * Only the text is compared and the type is ignored, so a quoted string whose contents are use
     * also matches "use".
     */
    public final boolean matches(String s)

    {
      if (text.length() != s.length())
        return false;

      for (int i = 0; i < text.length(); i++)
      {
        if (text.charAt(i) != s.charAt(i))
          return false;
      }

      return true;
    }


    public final String getText()

    {
      return text.toString();
    }


    /**
     * Produces the wording used in error messages, quoting strings and naming structural tokens in
     * angle brackets.
     */
    public final String describe()

    {
      switch (type)
      {
        case tyUnknown :
          return "<unknown>";

        case tyEndOfStream :
          return "<eos>";

        case tyNewline :
          return "<newline>";

        case tyComma :
          return "','";

        case tySemicolon :
          return "';'";

        case tyEquals :
          return "'='";

        case tyPlusEquals :
          return "'+='";

        case tok_use :
          return "use";

        case tyIdentifier :
          return text.toString();

        case tyQuotedString :
          return "\"" + text + "\"";

        default :
          return "bad token type " + type;
      }
    }

  }



//==========================   Parser Construction  ======================

  public Parser()

  {
    token = new Token();
  }


  //-----------------------------------------------------------------
  public void reset()

  {

    stream = null;

    endOfStream = false;

    position = 0;

    lineNumber = 1;

    pushedBack = -1;

    // A new object rather than clear(), so nothing kept from an earlier parse still refers to the
    // current token.
    token = new Token();

    pendingToken = null;

    pendingNewline = null;

  }

  //-----------------------------------------------------------------
  public void reset(InputStream stream)

  {
    // reset() sets stream to null, so the new stream must be stored after it.
    reset();
    this.stream = stream;
  }

  //--------------------------------------------------------------------------------
  // Character classes
  //--------------------------------------------------------------------------------

  private int readChar()

  {
    int i = -1;

    // A pushed-back character is returned first without touching the stream or changing
    // endOfStream.
    if (pushedBack != -1)
    {
      i = pushedBack;
      pushedBack = -1;
    }
    else
    {
      try
      {
        i = stream.read();
      }
      catch (Exception ex)
      {
      	throw new RuntimeException(ex);
      }
      // endOfStream only reflects reads from the stream; a pushed-back character leaves it
      // unchanged. A read exception is passed on to the caller as an unchecked exception.
      endOfStream = (i == -1);
    }

    // At end of stream position is not advanced, so repeated -1 reads leave it unchanged.
    if (!endOfStream)
      position++;

    return i;
  }


  /**
   * Pushing back -1 leaves the slot empty, so the next readChar goes to the stream again.
   */
  private void unreadChar(int c)

  {
    pushedBack = c;
    position--;
  }


  private static boolean isDigit(int ch)

  {
    // String.indexOf(-1) returns -1, so end of stream is never a digit; only ASCII digits count.
    if ("0123456789".indexOf(ch) >= 0)
      return true;
    else
      return false;
  }


  private static boolean isUpperCaseLetter(int ch)

  {
    if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(ch) >= 0)
      return true;
    else
      return false;
  }


  private static boolean isLowerCaseLetter(int ch)

  {
    if ("abcdefghijklmnopqrstuvwxyz".indexOf(ch) >= 0)
      return true;
    else
      return false;
  }


  private static boolean isLetter(int ch)

  {
    if (!isLowerCaseLetter(ch) && !isUpperCaseLetter(ch))

      return false;

    else

      return true;

  }


  /**
   * ASCII letters, digits, '-', '_' and '.'; readWord lets the last three appear inside a word but
   * not at its start.
   */
  private static boolean isIdentifierChar(int ch)

  {
    if (!isDigit(ch) && !isLetter(ch) && ("-_.".indexOf(ch) < 0))

      return false;

    else

      return true;

  }


  /**
   * Returns true when any character falls outside the identifier set, and for the empty string and
   * text not starting with a letter or digit.
   */
  public static boolean displayAsString(String s)

  {
    // Answers whether s could not be read back as one identifier. Example: "host" and "1.5" give
    // false, while "-v" and "a b" give true; the empty check comes first so charAt(0) is never
    // reached on "".
    if (s.length() == 0 || !isDigit(s.charAt(0)) && !isLetter(s.charAt(0)))
      return true;

    for (int i = 0; i < s.length(); i++)
    {
      if (!isIdentifierChar(s.charAt(i)))
        return true;
    }

    return false;
  }

  //--------------------------------------------------------------------------------
  // Tokenizer
  //--------------------------------------------------------------------------------

  private void readToken()

  {

    if (pendingToken != null)

    {

      token = pendingToken;

      // The second queue slot moves up so a lone identifier and its line break come back in order.
      pendingToken = pendingNewline;

      pendingNewline = null;

      return ;

    }

    token.clear();

    int ch;

    while (true)
    {

      // read a character
      ch = readChar();
      if (readEndOfStream(ch))
        return ;

      if (isBlank(ch))
        continue;

      // skipComment leaves the ending line break pushed back, so a comment line still produces a
      // newline token.
      if (skipComment(ch))
        continue;

      // identify a character and form a token
      if (readNewline(ch))
        return ;

      if (readPunctuation(ch))
        return ;

      if (readQuotedString(ch))
        return ;

      if (readWord(ch))
        return ;

      // Anything else, such as a '+' not followed by '=' or a form feed, becomes a one-character
      // tyUnknown token that the parser rejects wherever it appears.
      readOtherToken(ch);

      return ;
    }

  }

  //--------------------------------------------------------------------------------
  private static boolean isBlank(int ch)

  {
    // Only space and tab are skipped; '\r' and '\n' become newline tokens.
    if (" \t".indexOf(ch) >= 0)
      return true;
    else
      return false;
  }

  //--------------------------------------------------------------------------------
  private boolean skipComment(int ch)

  {
    if (ch != '#')
      return false;

    while (true)
    {
      ch = readChar();

      if (ch == -1)
        return true;

      if ((ch == '\n') || (ch == '\r'))
      {
        unreadChar(ch);
        return true;
      }
    }
  }

  //--------------------------------------------------------------------------------
  private boolean readEndOfStream(int ch)

  {
    if (ch != -1)
      return false;

    token.clear();
    token.set("<eos>", Token.tyEndOfStream);
    return true;
  }

  //--------------------------------------------------------------------------------
  private boolean readNewline(int ch)

  {
    if ((ch != '\n') && (ch != '\r'))
      return false;

    token.clear();
    token.append(ch);

    int ch2 = readChar();

    // Example: "\r\n" or "\n\r" make one newline token, while "\n\n" makes two because the second
    // '\n' is pushed back.
    if (((ch == '\n') && (ch2 == '\r')) || ((ch == '\r') && (ch2 == '\n')))

    {
      token.append(ch2);
    }

    else

    {
      unreadChar(ch2);
    }

    lineNumber++;
    token.type = Token.tyNewline;

    return true;
  }

  //--------------------------------------------------------------------------------
  private boolean readPunctuation(int ch)

  {

    switch (ch)

    {

      case ',' :
        token.set(",", Token.tyComma);
        return true;

      case ';' :
        token.set(";", Token.tySemicolon);
        return true;

      case '=' :
        token.set("=", Token.tyEquals);
        return true;

      // '+' needs one character of lookahead. If that character is not '=', it is pushed back and
      // '+' falls through to readOtherToken.
      case '+' :
        int ch2 = readChar();

        if (ch2 == '=')
        {
          token.set("+=", Token.tyPlusEquals);
          return true;
        }

        unreadChar(ch2);
        break;

    }


    return false;
  }

  //--------------------------------------------------------------------------------
  private boolean readQuotedString(int ch)

  {
    switch (ch)
    {

      // There are no escapes: the string ends at the next '"', and line breaks inside it are kept
      // as text without advancing lineNumber.
      case '"' :
        token.clear();

        while (true)
        {
          ch = readChar();

          if (ch == '"')
            break;

          // an unterminated string ends at the end of the stream
          if (ch == -1)
            break;

          token.append(ch);
        }

        token.type = Token.tyQuotedString;

        return true;
    }

    return false;
  }

  //--------------------------------------------------------------------------------
  private boolean readWord(int ch)

  {
    // Example: "a.b-c" is one identifier, while "x=1" stops before '=' and yields x.
    if (!isDigit(ch) && !isLetter(ch))
      return false;

    token.clear();

    while (true)
    {
      token.append(ch);

      ch = readChar();

      if (!isIdentifierChar(ch))
        break;
    }

    // The first non-identifier character is returned to the input to start the next token.
    unreadChar(ch);

    token.type = Token.tyIdentifier;

    return true;
  }

  //--------------------------------------------------------------------------------
  private boolean readOtherToken(int ch)

  {
    token.clear();
    token.append(ch);

    return true;
  }

  //--------------------------------------------------------------------------------
  // Parser
  //--------------------------------------------------------------------------------

  public void parseStream(InputStream input, Configuration config) throws ConfigurationException

  {

    reset(input);

    while (true)
    {

      readToken();

      if (token.isEndOfStream())
        break;

      // Blank and comment-only lines between definitions are skipped here.
      if (token.isNewline())
        continue;

      // Any other token at this level must begin a definition, otherwise parseSymbolDefinition
      // throws.
      parseSymbolDefinition(config);

    }

  }

  //--------------------------------------------------------------------------------
  private boolean parseSymbolDefinition(Configuration config) throws ConfigurationException

  {

    if (!token.isIdentifier())
      throw createError("bad symbol identifier found " + token.describe());

    expectIdentifier();
    // A definition may not be named use, since that word starts a use line inside a body.
    checkNotReservedWord();

    String syms = token.getText();

    // The symbol name must stand alone on its line.
    readToken();

    if (!token.isNewline())
      throw createError("newline expected after symbol identifier but got " + token.describe());

    Symbol sym = new Symbol(config, syms);

    while (true)
    {

      readToken();

      if (atNewline())
        continue;

      // A line starting with use is taken as a use line before any key parsing is tried.
      if (parseUse(config, sym))
        continue;

      if (tryParseKeyOrEnd())
        break;

      if (!parseKey(sym))
        throw createError("unexpected " + token.describe() + " in symbol definition");

    }

    // The symbol is stored only after its whole body is parsed, so a use line inside it finds this
    // name only if config already held a symbol of that name.
    config.setSymbol(sym);

    return true;
  }

  //--------------------------------------------------------------------------------
  private boolean atNewline()

  {
    if (token.isNewline())
      return true;
    else
      return false;
  }

  //--------------------------------------------------------------------------------
  private boolean parseUse(Configuration config, Symbol sym) throws ConfigurationException

  {

    if (!token.matches("use"))
      return false;

    readToken();

    checkNotEndOfStream();
    // A use line must name at least one symbol.
    checkNotNewline();

    // Names are separated by blanks only. A comma, quoted string or end of stream before the line
    // break fails expectIdentifier.
    while (true)
    {
      expectIdentifier();
      // Keys of each named symbol are copied in the order the names are listed.
      addUsedSymbol(config, sym, token.getText());

      readToken();

      if (token.isNewline())
        break;

    }

    return true;
  }

  //--------------------------------------------------------------------------------
  // An identifier alone on its line starts the next symbol definition:
  // it is pushed back and ends the current one.
  private boolean tryParseKeyOrEnd()

  {

    if (token.isEndOfStream())
      return true;

    if (token.isIdentifier())
    {

      // A copy is needed because the readToken below clears the current token object in place.
      Token lastToken = new Token();

      lastToken.copyFrom(token);

      readToken();

      if (token.isNewline())
      {

        // The line break after a lone identifier is queued so it is read again after the
        // identifier. readNewline has already counted that break once.
        pendingNewline = token;
        pendingToken = lastToken;

        return true;

      }

      // Not a lone identifier, so the looked-ahead token is queued and the identifier becomes
      // current for parseKey. Example: for "port = 80", port stays current and '=' is queued.
      pendingToken = token;
      token = lastToken;

    }

    return false;
  }

  //--------------------------------------------------------------------------------
  private void addUsedSymbol(Configuration config, Symbol sym, String symbolName) throws ConfigurationException

  {

    // Only symbols already stored in config can be used.
    Symbol usedSymbol = config.getSymbol(symbolName);

    if (usedSymbol == null)
      throw createError("unknown symbol '" + symbolName + "'");

    sym.putKeys(usedSymbol);
  }

  //--------------------------------------------------------------------------------
  private boolean parseKey(Symbol sym) throws ConfigurationException

  {

    if (!token.isIdentifier())
      return false;

    // The key is created in sym before the operator is checked; a missing '=' or '+=' then throws.
    Key key = sym.putKey(token.getText());

    readToken();

    if (token.isEquals())
    {
      parseValues(key, false);
      return true;
    }

    if (token.isPlusEquals())
    {
      parseValues(key, true);
      return true;
    }

    throw createError("'=' expected in key but got " + token.describe());
  }

  //--------------------------------------------------------------------------------
  private boolean parseValues(Key key, boolean addFlag) throws ConfigurationException

  {

    // A single Value collects every comma-separated info on the key line.
    Value value = new Value(key);

    while (true)
    {

      parseValue(value);
      // Reads the comma, line break or end of stream after each info; for a bare info parseValue
      // queued that token back.
      readToken();

      if (!token.isComma())
        break;
    }

    if (!token.isNewline() && !token.isEndOfStream())
      throw createError("',' expected in key value but got " + token.describe());

    // '+=' appends this Value to the key, while '=' replaces what it had.
    if (addFlag)
      key.addValue(value);
    else
      key.setValue(value);

    return true;
  }

  //--------------------------------------------------------------------------------
  private boolean parseValue(Value value) throws ConfigurationException

  {

    // Reads the first token after '=', '+=' or a comma.
    readToken();

    // A copy keeps the info text because the next readToken clears the current token in place.
    Token name = new Token();
    name.copyFrom(token);
    readToken();

    // Example: in "a, b=c" the info a is followed by ','. That comma is queued back so parseValues
    // sees it.
    if (token.isComma() || token.isNewline() || token.isEndOfStream())
    {
      if (name.isIdentifier() || name.isQuotedString())
      {
        pendingToken = token;
        value.putInfo(name.getText());
        return true;
      }
      throw createError("bad information value " + name.describe());
    }

    if (!token.isEquals())
      throw createError("'=' or ',' expected in key value but got " + token.describe());

    if (!name.isIdentifier())
      throw createError("bad information name " + name.describe());

    readToken();

    // The value may be an identifier or quoted string, e.g. opt="x y" stores info opt with value x
    // y.
    if (!token.isIdentifier() && !token.isQuotedString())
      throw createError("bad information value " + token.describe());

    value.putInfo(name.getText(), token.getText());

    return true;
  }

  //--------------------------------------------------------------------------------
  private void expectIdentifier() throws ConfigurationException

  {
    if (!token.isIdentifier())
      throw createError("bad identifier " + token.describe());
  }

  //--------------------------------------------------------------------------------
  private void checkNotEndOfStream() throws ConfigurationException

  {
    if (token.isEndOfStream())
      throw createError("unexpected end of file !");
  }

  //--------------------------------------------------------------------------------
  private void checkNotNewline() throws ConfigurationException

  {
    if (token.isNewline())
      throw createError("unexpected newline !");
  }

  //--------------------------------------------------------------------------------
  private void checkNotReservedWord() throws ConfigurationException

  {
    if (token.matches("use"))
      throw createError("reserved word " + token.describe());
  }


  //--------------------------------------------------------------------------------
  private ConfigurationException createError(String description)

  {
    // lineNumber counts line breaks tokenized so far, so an error raised on a line-break token
    // already reports the following line.
    return new ConfigurationException("Parser error at line " + lineNumber + ": " + description);
  }

}
