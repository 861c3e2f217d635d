package org.branovio.api.utilities;

import java.awt.event.KeyEvent;

/**
 * The symbols typed with shift held, each with the code of the key it lies on (a US keyboard).
 */
public enum ShiftKeys {
    EXCLAMATION('!', KeyEvent.VK_1),
    AT('@', KeyEvent.VK_2),
    HASH('#', KeyEvent.VK_3),
    DOLLAR('$', KeyEvent.VK_4),
    PERCENT('%', KeyEvent.VK_5),
    CARET('^', KeyEvent.VK_6),
    AMPERSAND('&', KeyEvent.VK_7),
    ASTERISK('*', KeyEvent.VK_8),
    LEFT_PARENTHESIS('(', KeyEvent.VK_9),
    RIGHT_PARENTHESIS(')', KeyEvent.VK_0),
    UNDERSCORE('_', KeyEvent.VK_MINUS),
    PLUS('+', KeyEvent.VK_EQUALS),
    LEFT_BRACE('{', KeyEvent.VK_OPEN_BRACKET),
    RIGHT_BRACE('}', KeyEvent.VK_CLOSE_BRACKET),
    PIPE('|', KeyEvent.VK_BACK_SLASH),
    COLON(':', KeyEvent.VK_SEMICOLON),
    QUOTE('"', KeyEvent.VK_QUOTE),
    LESS('<', KeyEvent.VK_COMMA),
    GREATER('>', KeyEvent.VK_PERIOD),
    QUESTION('?', KeyEvent.VK_SLASH),
    TILDE('~', KeyEvent.VK_BACK_QUOTE);

    private final char symbol;
    private final int code;

    ShiftKeys(char symbol, int code) {
        this.symbol = symbol;
        this.code = code;
    }

    /** The code of the key that gives the symbol with shift. */
    public int getCode() {
        return code;
    }

    /** The entry of that symbol, or null when it is typed without shift. */
    public static ShiftKeys getKey(char symbol) {
        for (ShiftKeys key : values()) {
            if (key.symbol == symbol) {
                return key;
            }
        }
        return null;
    }

    public static boolean contains(char symbol) {
        return getKey(symbol) != null;
    }
}
