/*
 * Swing action that, when fired, passes the fixed string TEXT to WebLinks.browse. TEXT is built
 * once at class load by XOR-ing each char with a key chosen by its position modulo five.
 */
package org.branovio._0._1._3._0._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class HelpAction extends AbstractAction {
    HelpAction(SideWindow owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        org.branovio.core._8.WebLinks.browse(TEXT);
    }

    /**
     * The SideWindow given to the constructor.
     */
    final SideWindow owner;

    private static final String TEXT;

    static {
        final char[] chars = "".toCharArray();
        int pos = 0;
        do {
            final int key;
            // Five keys repeat in turn: pos 6 gives 6 % 5 = 1, so key 39.
            switch (pos % 5) {
                case 0: {
                    key = 76;
                    break;
                }
                case 1: {
                    key = 39;
                    break;
                }
                case 2: {
                    key = 90;
                    break;
                }
                case 3: {
                    key = 97;
                    break;
                }
                default: {
                    key = 26;
                    break;
                }
            }
            chars[pos] = (char) (chars[pos] ^ key);
            ++pos;
        } while (pos < chars.length);
        TEXT = (new String(chars)).intern();
    }
}
