/*
 * Adds one debug text line while Debugger._6_3() is true and a client exists. The line comes from
 * strings[1] formatted with a value from the main frame's data store. It is stored in the
 * debugger's lines map under the key strings[0] and drawn at the row the debugger gives for that
 * key. When the flag is off, the entry is removed from the map, so the line stops being listed
 * there.
 */
package org.branovio.core._8._0._0;

import java.awt.Graphics;

public class _2 extends org.branovio.core._8._0.DebugOverlay {

    /**
     * Two strings filled by the static block: strings[0] is this overlay's key in the debugger's
     * lines map, and strings[1] is the format of the text drawn.
     */
    private static final String[] strings;
    static {
        {
            // Decodes the string table, one entry per pass
            String[] arr = new String[2];
            int i = 0;
            String str = "";
            // Two passes: the first (next -1, default case) writes slot 0, then case 0 writes slot
            // 1, publishes the array and ends the loop.
            int next = -1;
            decode:
            while (true) {
                int current = next;
                char[] chars = str.toCharArray();
                int length = chars.length;
                int j = 0;
                int m = length;
                char[] chars2 = chars;
                int step;
                if (length <= 1) {
                    step = 0;
                } else {
                    step = 1;
                }
                while (true) {
                    if (step == 0) {
                        char[] chars3 = chars2;
                        int k = j;
                        while (true) {
                            char c = chars3[k];
                            int key2;
                            // The key for each char depends on its position modulo 5.
                            switch (j % 5) {
                                case 0:
                                    key2 = 116;
                                    break;
                                case 1:
                                    key2 = 41;
                                    break;
                                case 2:
                                    key2 = 24;
                                    break;
                                case 3:
                                    key2 = 10;
                                    break;
                                default:
                                    key2 = 101;
                                    break;
                            }
                            chars3[k] = (char) (c ^ key2);
                            j++;
                            // While the length is nonzero, one char is XORed per inner pass before
                            // control returns to the completion check.
                            if (m != 0) {
                                break;
                            }
                            chars3 = chars2;
                            k = m;
                        }
                        step = 1;
                        continue;
                    }
                    if (m <= j) {
                        String decoded = new String(chars2).intern();
                        switch (current) {
                            case 0:
                                arr[i] = decoded;
                                strings = arr;
                                break decode;
                            default:
                                arr[i] = decoded;
                                i = 1;
                                str = "";
                                next = 0;
                                continue decode;
                        }
                    }
                    step = 0;
                }
            }
        }
    }

    /**
     * The one key used both for the lines map and for the row lookup, so the stored entry and the
     * drawn row refer to the same line.
     */
    public String _0_3() {
        return strings[0];
    }

    public void _0_4(Graphics g) {
        if (org.branovio.core._8._0.Debugger._6_3()) {
            if (debugger.getClient() != null) {
                String text = String.format(strings[1], org.branovio._0._1.MainFrame.getDataStore()._0b_2());
                // Stored on every frame the flag is on, so the entry always holds the latest
                // formatted value.
                debugger.getLines().put(this._0_3(), text);
                // Drawn at x 25 and y equal to 25 times the row, e.g. row 3 gives y 75.
                g.drawString(text, 25, debugger.rowOf(this._0_3()) * 25);
            }
        } else if (debugger.getLines().containsKey(this._0_3())) {
            debugger.getLines().remove(this._0_3());
        }

    }

    public _2(org.branovio.core._8._0.Debugger scriptManager) {
        super(scriptManager);
    }
}
