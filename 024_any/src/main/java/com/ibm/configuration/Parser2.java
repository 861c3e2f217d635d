package com.ibm.configuration;

import java.io.InputStream;

/**
Poor man parser.
*/
public class Parser2 {

  /** Input object. */
  private InputStream input = null;

  /** Last read was EOF. */
  private boolean eof = false;

  /** Input position. Kept up to date, not otherwise used. */
  private int position = 0;

  /** Line number. For error messages and line incrementing. */
  private int line = 1;

  /** Pushed back char. */
  private int pushedBack = -1;

  /** Second pushed back char, read after pushedBack. */
  private int pushedBack2 = -1;

  /** Token read. */
  private Token token = null;

  /** Saved token. If != null, tells to reuse this one at next token. */
  private Token savedToken = null;


  /**
  Build a parser.
  */
  public Parser2 () {
    // The token object is reused and cleared by each read, so callers copy its text before reading
    // on.
    this.token = new Token ( );
  }


  /**
  Reset the parser (but not the configuration).
  */
  public void reset () {
    this.input      = null;
    this.eof        = false;
    this.position   = 0;
    this.line       = 1;
    this.pushedBack = -1;
    this.pushedBack2 = -1;
    this.token      = new Token ( );
    this.savedToken = null;
  }


  /**
  Reset and use this input stream.
  @param input Input stream to read.
  */
  public void reset (InputStream input) {
    // Clearing first drops any pushed-back character and saved token left over from an earlier
    // stream.
    reset ( );
    this.input = input;
  }


//=====================================================================
//  Private/low-level
//=====================================================================

  /**
  Read the next character from the input. Updates the position. Sets
  the <code>eof</code> value if needed. Honors pushed back character.
  @return The read character.
  */
  private int readChar ( ) {

    int ch = -1; // Read char

    // Read

    if ( pushedBack != -1 ) {
      ch          = pushedBack;
      pushedBack  = pushedBack2;
      pushedBack2 = -1;
    }
    else {
      // A read that throws is passed on to the caller as an unchecked exception.
      try {
        ch = input.read ( );
      }
      catch ( Exception ex ) { throw new RuntimeException ( ex ); }
      eof = ( ch == -1 );
    }

    // Update position, return the char

    if ( !eof ) position++;

    return ch;

  } // readChar

  /**
  Push back a read character.
  @param ch Character to push back.
  */
  private void unread (int ch) {
    // Two characters can be held, and the one unread last is read first.
    // Unreading -1 holds nothing, and the next read goes back to the stream.
    pushedBack2 = pushedBack;
    pushedBack = ch;
    position--;
  }


  /**
  Test if character is a digit.
  @param ch Character to test.
  @return true if is digit.
  */
  private static boolean isDigit (int ch) {
    // End of file (-1) matches none of these strings, so every character test returns false at
    // EOF.
    String digits = "0123456789";
    if ( digits.indexOf (ch) >= 0 ) return true;
    return false;
  }

  /** Test if character is upper case. @param ch Test this char. @return true if upper case. */
  private static boolean isUpper (int ch) {
    String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    if ( upper.indexOf (ch) >= 0 ) return true;
    return false;
  }

  /** Test if character is lower case. @param ch Test this char. @return true if lower case. */
  private static boolean isLower (int ch) {
    String lower = "abcdefghijklmnopqrstuvwxyz";
    if ( lower.indexOf (ch) >= 0 ) return true;
    return false;
  }

  /** Test if character is a letter. @param ch Test this char. @return true if lower or upper letter. */
  private static boolean isLetter (int ch) {
    if ( !isLower(ch) && !isUpper(ch) ) return false;
    return true;
  }

  /** Test if character is an identifier character. @param ch Test this char. @return true it is an identifier char. */
  private static boolean isIdentChar (int ch) {
    String other = "-_.";
    // Identifier characters are ASCII letters, digits and "-", "_" and ".". Only letters and
    // digits may start a word (see readWord).
    if ( !isDigit(ch) && !isLetter(ch) && other.indexOf(ch) < 0 ) return false;
    return true;
  }

  /**
  For serialisation of objects. Test if this string can be displayed without quotes.
  @param text Text to display.
  @return true if the text must be quotes.
  */
  public static boolean displayAsString (String text) {
    // Returns true when the text needs quotes. The empty string and text not starting with a
    // letter or digit need them too.
    if ( text.length() == 0 || !isDigit(text.charAt(0)) && !isLetter(text.charAt(0)) ) return true;
    for ( int i=0; i<text.length(); i++ ) {
      if ( !isIdentChar(text.charAt(i)) ) return true;
    }
    return false;
  }


//=====================================================================
//  Tokenization
//=====================================================================

  /**
  Read the next token and store it in <code>token</code>. If the
  most recent token was pushed back, reuse it and tell nothing about
  it. Loop until either one token is found, or until end of file
  is reached.
  */
  private void nextToken ( ) {

    int ch; // Read char

  // Get token

    // Last not consumed

    if ( savedToken != null ) {
      // The saved token is handed back unchanged, and the current token object is dropped without
      // being cleared.
      token      = savedToken;
      savedToken = null;
      return;
    }

    // Find other, consume it

    token.clear ( );

    // Only spaces, tabs and comments loop back. Every other path returns with one token, because
    // readOther accepts any character.
    do {

      // Read first char

      ch = readChar ( );
      if ( readEof(ch)         ) return;

      // Skip the junk

      if ( isSpace(ch)         ) continue;
      // The comment leaves its line end pushed back, so a line ending in a comment still ends with
      // a NL token.
      if ( skipComment(ch)     ) continue;

      // Read at least one char token

      if ( readNewline(ch)     ) return;

      // Order matters here. A lone "+" is pushed back by readSymbolPunct and ends up as a
      // one-character token from readOther.
      if ( readSymbolPunct(ch) ) return;

      if ( readQuoted(ch)      ) return;
      if ( readWord(ch)        ) return;
      if ( readOther(ch)       ) return;

      // Should not be reached

      return;

    } while ( true );

  } // nextToken


  /**
  Did we read a space that can be skipped ?
  @param ch Read character.
  @return true if it was a space.
  */
  private static boolean isSpace (int ch) {
    String spaces = " \t";
    if ( spaces.indexOf(ch) >= 0 ) return true;
    return false;
  }

  /**
  Skip from # to the end of line. The end of line itself is pushed back.
  @param ch First read char to test.
  @return true if a comment was read and skipped.
  */
  private boolean skipComment (int ch) {
    if ( ch != '#' ) return false;
    int c2;
    while ( true ) {
      c2 = readChar ( );
      // At end of file the comment simply ends, and the next read returns EOS.
      if ( c2 == -1                         ) return true; // eof
      if ( c2 == '\n' || c2 == '\r' ) {
        unread ( c2 );
        return true;
      }
    } // loop
  }


  /**
  End of file token.
  @param ch Read character to test.
  @return true if eof.
  */
  private boolean readEof (int ch) {
    if ( ch != -1 ) return false;
    token.clear ( );
    token.set ( "<eos>", Token.EOS );
    return true;
  }


  /**
  Read newline.
  @param ch Read character to test for NL.
  @return true if it was a newline.
  */
  private boolean readNewline (int ch) {

    if ( ch != '\n' && ch != '\r' ) return false;
    token.clear ( );
    token.appendChar ( ch );

    int c2;
    c2 = readChar ( );
    // A CR LF or LF CR pair is one newline and counts as one line. "\n\n" gives two NL tokens and
    // two lines.
    if ( (ch == '\n' && c2 == '\r') || (ch == '\r' && c2 == '\n') ) {
      token.appendChar ( c2 );
    }
    else {
      // Any other character, EOF included, is left for the next token.
      unread ( c2 );
    }
    line++;
    token.type = Token.NL;
    return true;

  }


  /**
  Read separation and punctuation chars. This retruns false if the token
  starts seems a reserved symbol (+ etc) but finds some other caracters.
  @param ch Read character to test.
  @return true if the char is a simple or compound separator.
  */
  private boolean readSymbolPunct (int ch) {
    int c2 = -1;
    switch ( ch ) {
      case ';':
        token.set ( ";", Token.SEMICOLON );
        return true;
      case ',':
        token.set ( ",", Token.COMMA );
        return true;
      case '=':
        token.set ( "=", Token.EQUALS );
        return true;
      case '+':
        // Only "+=" is a token. A "+" followed by anything else is pushed back and the method
        // returns false.
        c2 = readChar ( );
        if ( c2 == '=' ) {
          token.set ( "+=", Token.PLUSEQ );
          return true;
        }
        else {
          unread ( c2 );
          break;
        }
      } // switch char
    return false;
  }


  /**
  Read a string between quotes. Stops at end of file if the quote is not closed.
  @param ch The read character to test as a quote.
  @return true if it was a quote.
  */
  private boolean readQuoted (int ch) {
    switch ( ch ) {
      case '"':
        token.clear ( );
        int c2;
        // There are no escapes: the text runs to the next double quote. Newlines inside are kept
        // in the text and do not advance line. An unclosed quote ends at EOF with whatever was
        // read.
        while ( (c2 = readChar( )) != '"' && c2 != -1 ) {
          token.appendChar ( c2 );
        }
        token.type = Token.QUOTED;
        return true;
      default:
        break;
    } // switch
    return false;
  }


  /**
  Read an identifier or reserved word.
  @param ch First read character.
  @return true if the word was read.
  */
  private boolean readWord (int ch) {
    // A word starts with a letter or digit and continues over identifier characters, so "a.b-c_1"
    // is one IDENT.
    if ( isDigit(ch) || isLetter(ch) ) {
      token.clear ( );
      do {
        token.appendChar ( ch );
      } while ( isIdentChar(ch = readChar()) );
      // The first non-identifier character, or -1 at EOF, is left for the next token.
      unread ( ch );
      token.type = Token.IDENT;
      return true;
    }
    return false;
  }


  /**
  Any other char is returned and a part of a bigger token.
  @param ch First read char.
  @return At least the first character.
  */
  private boolean readOther (int ch) {
    // Characters such as "-", "+" or "(" become one-character tokens of type 0. describe() shows
    // these as "<unknown>", and no parse rule accepts them.
    token.clear ( );
    token.appendChar ( ch );
    return true;
  }


//=====================================================================
//  Parser
//=====================================================================

  /**
  Parse a stream, update the configuration with values found in this
  stream.
  @param stream The stream to parse.
  @param configuration The configuration to update.
  @exception ConfigurationException If a syntax error is found.
  */
  public void parseStream (InputStream stream, Configuration configuration)
  throws ConfigurationException {

    // Each stream starts with fresh tokenizer state and line 1, while the configuration keeps what
    // earlier calls added.
    reset ( stream );

    while ( true ) {

      nextToken ( );

      if ( token.isEos()     ) return;
      if ( token.isNewline() ) continue; // Skip extra EOL

      // A file is a series of symbols. Each is an identifier alone on a line, followed by key, use
      // and blank lines. It ends where the next symbol's identifier stands alone on a line, or at
      // end of file.
      parseSymbol ( configuration );

    } // loop symbols

  } // parseStream


  /**
  Parse a symbol and add it to the configuration.
  @param configuration
  */
  private boolean parseSymbol (Configuration configuration)
  throws ConfigurationException {

    // Must be identifier [use].* NEWLINE

    if ( !token.isIdentifier() )
    throw error ( "bad symbol identifier found " + token.describe( ) );
    expectIdentifier           ( );
    expectNotReserved          ( );

    // The text is copied out now because nextToken clears the shared token.
    String id = token.getText ( );
    nextToken ( );

    if ( !token.isNewline() )
    throw error ( "newline expected after symbol identifier but got " + token.describe ( ) );

    // configuration.setSymbol is called only once the end is reached, so a definition that throws
    // partway is never passed to it.
    Symbol symbol = new Symbol ( configuration, id );

    // Build symbol

    while ( true ) {

      nextToken ( );

      if ( isAtNewline( )             ) continue; // Skip empty lines
      // Order matters. "use" is also an identifier, so it is tried before the end test and key
      // parsing. parseSymbolEnd must come before parseKey because both start on an identifier, and
      // only the lookahead for a newline tells them apart.
      if ( parseUse         (  configuration, symbol) ) continue;
      if ( parseSymbolEnd(  ) ) {
        configuration.setSymbol ( symbol );
        return true;
      }
      if ( parseKey         (  symbol) ) continue;
      throw error ( "unexpected " + token.describe() + " in symbol definition" );

    } // loop symbol content

  } // parseSymbol


  // Token is NL ?
  private boolean isAtNewline ( ) {
    if ( token.isNewline () ) return true;
    return false;
  }


  // Parse any number of [use] symbols.
  private boolean parseUse (Configuration configuration, Symbol symbol)
  throws ConfigurationException {
    // "use" takes one or more names separated by spaces, not commas. Each name is looked up now,
    // so it must already be defined.
    if ( !token.matches("use") ) return false;
    nextToken ( );
    expectNotEof  ( );
    expectNotNewline ( );
    do {
      expectIdentifier ( );
      addUsedSymbol ( configuration, symbol, token.getText() );
      nextToken ( );
      // The closing NL stays as the current token and is consumed by the next read in parseSymbol.
      // End of file before it fails in expectIdentifier.
      if ( token.isNewline() ) return true;
    } while ( true );
  }


  // Test if no key or [use] key follows.
  // If a newline follows this symbol end, push back NL for the next symbol. Else
  // push back the following identifier for the next key.
  private boolean parseSymbolEnd ( ) {

    // End of file also closes the symbol, so the last one needs no trailing identifier.
    if ( token.isEos() ) return true;

    if ( token.isIdentifier() ) {

      Token saved = new Token ( );
      saved.copyFrom ( token );

      nextToken ( );
      if ( token.isNewline() ) {
        // The newline was consumed as lookahead. Pushing back '\n' and taking back its line count
        // lets the next parseSymbol read the header "id NL" again with the same line numbers.
        unread ( '\n' );
        line--;
        savedToken = saved;
        return true;
      }

      // This is not an end. The lookahead token is saved and the identifier restored, so parseKey
      // sees the key name and then gets '=' from the saved token.
      savedToken = token;
      token = saved;

    }

    return false;

  } // parseSymbolEnd


  // Search symbol in configuration and copy its contents.
  private void addUsedSymbol (Configuration configuration, Symbol symbol, String name)
  throws ConfigurationException {

    Symbol used = configuration.getSymbol ( name );

    if ( used == null ) throw error ( "unknown symbol '" + name + "'" );
    // Keys of the used symbol are added after those already present, and a key with the same name
    // replaces the earlier one.
    symbol.putKeys ( used );

  } // addUsedSymbol


  // Add a key to the symbol. If the token is not an identifier, return false.
  private boolean parseKey (Symbol symbol)
  throws ConfigurationException {

    if ( !token.isIdentifier() ) return false;

    // putKey returns the existing key for a repeated name. It creates the key before the '='
    // check, so a line that fails there has still added it.
    Key key = symbol.putKey ( token.getText() );

    nextToken ( );

    if ( token.isEquals() ) {
      return parseValues ( key, false );
    }

    if ( token.isPlusEquals() ) {
      return parseValues ( key, true );
    }

    throw error ( "'=' expected in key but got " + token.describe ( ) );

  } // parseKey


  // Parse any number of values separated by commas until EOS or EOL follows.
  private boolean parseValues (Key key, boolean append)
  throws ConfigurationException {

    // One Value holds all items of a key line. For example, k = x, n="a b" gives names [null, "n"]
    // and infos ["x", "a b"].
    Value value = new Value ( key );

    do {
      parseValue ( value );
      nextToken ( );
    } while ( token.isComma () );

    // After the loop the terminator is the current token. A NL is consumed by the next read in
    // parseSymbol.
    if ( !token.isNewline() && !token.isEos() )
    throw error ( "',' expected in key value but got " + token.describe ( ) );

    if ( append ) key.addValue ( value );
    else          key.setValue ( value );

    return true;

  } // parseValues


  // Parse a value.
  private boolean parseValue (Value value)
  throws ConfigurationException {

    // The item is the token after '=' or ','. Its copy survives the next read, which reuses the
    // token object.
    nextToken ( );

    Token tName = new Token ( );
    tName.copyFrom ( token );

    nextToken ( );

    if ( token.isComma() || token.isNewline() || token.isEos() ) {
      if ( !tName.isIdentifier() && !tName.isQuoted() ) throw error ( "bad information value " + tName.describe ( ) );
      // The terminator read as lookahead is handed back, so the nextToken in parseValues sees it.
      // token and savedToken are the same object here, so nothing may change token before that
      // read.
      savedToken = token;
      value.putInfo ( tName.getText() );
      return true;
    }
    else if ( token.isEquals() ) {
      if ( !tName.isIdentifier() ) throw error ( "bad information name " + tName.describe ( ) );
      nextToken ( );
      if ( !token.isIdentifier() && !token.isQuoted() ) throw error ( "bad information value " + token.describe ( ) );
      // A name repeated within one line replaces the earlier info at its first position, as
      // Value.putInfo does.
      value.putInfo ( tName.getText(), token.getText() );
      return true;
    }

    throw error ( "'=' or ',' expected in key value but got " + token.describe ( ) );

  } // parseValue


//=====================================================================
//  Parse helpers
//=====================================================================

  /**
  Current token is not an identifier ? Raise an exception !
  */
  private void expectIdentifier ( ) throws ConfigurationException {
    if ( !token.isIdentifier() ) {
      throw error ( "bad identifier " + token.describe() );
    }
  }


  /**
  Current token is EOF ? Raise an exception !
  */
  private void expectNotEof ( ) throws ConfigurationException {
    if ( token.isEos () ) {
      throw error ( "unexpected end of file !" );
    }
  }


  /**
  Current token is NL ? Raise an exception !
  */
  private void expectNotNewline ( ) throws ConfigurationException {
    if ( token.isNewline () ) {
      throw error ( "unexpected newline !" );
    }
  }


  /**
  Current token is a use ? Raise an exception if it is !
  */
  private void expectNotReserved ( ) throws ConfigurationException {
    if ( token.matches("use") ) {
      throw error ( "reserved word " + token.describe() );
    }
  }


//=====================================================================
//  Errors
//=====================================================================

  // Return an exception for the error.
  private ConfigurationException error (String what) {
    // line counts the newlines read so far, including one read as lookahead, so an error on a NL
    // token names the line after it.
    return new ConfigurationException ( "Parser error at line " + line + ": " + what );
  }


//=====================================================================
//  Sub-classes
//=====================================================================

  /**
  The token object is stored in the parser for state and efficiency.
  @see Parser
  */
  static private class Token {

    /** End of stream. */
    static public final int EOS     = 1;
    /** Newline. */
    static public final int NL      = 2;
    /** Comma (,). */
    static public final int COMMA   = 3;
    /** Semicolon (;). */
    static public final int SEMICOLON = 4;
    /** Equal sign (=). */
    static public final int EQUALS  = 5;
    /** Compound '+='. */
    static public final int PLUSEQ  = 6;
    /** Reserved word use. */
    static public final int USE     = 9;

    /** Identifier. */
    static public final int IDENT   = 10;
    /** Quoted string. */
    static public final int QUOTED  = 11;

    /**
     * 0 means cleared, or a one-character token from readOther.
     */
    public int type = 0;

    public StringBuffer text = null;

    public Token ( ) {
      this.text = new StringBuffer ( );
    }

    public final boolean isEos ( )     { if ( type == EOS      ) return true; return false; }
    public final boolean isNewline ( ) { if ( type == NL       ) return true; return false; }
    public final boolean isComma ( )   { if ( type == COMMA    ) return true; return false; }
    public final boolean isEquals ( )  { if ( type == EQUALS   ) return true; return false; }
    public final boolean isPlusEquals ( ) { if ( type == PLUSEQ ) return true; return false; }
    public final boolean isIdentifier ( ) { if ( type == IDENT ) return true; return false; }
    public final boolean isQuoted ( )  { if ( type == QUOTED   ) return true; return false; }

    public final void clear ( ) {
      type = 0;
      text.setLength ( 0 );
    }

    public final void appendChar (int ch) {
      text.append ( (char)ch );
    }

    public final void set (String value, int newType) {
      type = newType;
      text.setLength ( 0 );
      text.append ( value );
    }

    /**
     * The text is copied, so this token is unaffected by later reads into other.
     */
    public final void copyFrom (Token other) {
      set ( other.text.toString(), other.type );
    }

    /**
     * The comparison is exact and case-sensitive. "use" arrives as an IDENT and is recognised
     * here, since no code sets the USE type.
     */
    public final boolean matches (String value) {
      if ( text.length() != value.length() ) return false;
      for ( int i=0; i<text.length(); i++ ) {
        if ( text.charAt(i) != value.charAt(i) ) return false;
      }
      return true;
    }

    public final String getText ( ) {
      return text.toString();
    }

    public final String describe ( ) {
      switch ( type ) {
        default:    return "bad token type " + type;
        case 0:     return "<unknown>";
        case EOS:   return "<eos>";
        case NL:    return "<newline>";
        case COMMA: return "','";
        case SEMICOLON: return "';'";
        case EQUALS: return "'='";
        case PLUSEQ: return "'+='";
        case USE:   return "use";
        // Identifier text is shown bare, and quoted text is shown inside double quotes without
        // escaping.
        case IDENT: return text.toString();
        case QUOTED: return "\"" + text + "\"";
      }
    }

  } /*--------* Token class *--------*/


} /*--------* Parser class *--------*/
