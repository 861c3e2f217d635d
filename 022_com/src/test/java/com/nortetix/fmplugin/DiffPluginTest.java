/*
 * Tests DiffPlugin, loaded through PluginBridge2, covering the styled text that differencesBetween
 * returns and the block and character counts of differenceReport. Output line breaks are '\r' and
 * are swapped for '/' before comparing.
 */
package com.nortetix.fmplugin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.nortetix.fmkit.PluginBridge2;
import com.nortetix.fmkit.types.FMText;

class DiffPluginTest {

    @Test
    void marksAddedDeletedAndModifiedWords() throws Exception {
        DiffPlugin plugin = new PluginBridge2().load(DiffPlugin.class);
        plugin.diffStyleAddedText(0, 200, 0, "bold", "[+", "]");
        // The asserted modified style, color 0,0,200 in italic, matches these arguments, and "[M|"
        // and "]" wrap each modified run.
        plugin.diffStyleModifiedText(0, 0, 200, "italic", "[M|", "]");
        FMText result = (FMText) plugin.differencesBetween("keep\nThis is a short line\nold", "keep\nThis is a long line\nnew line", null);
        assertEquals("keep/This is a[M| long] line /[M|new][M| line]", result.toString().replace('\r', '/'));
        // Unchanged leading text carries no style.
        assertNull(result.getStyleAt(0));
        assertEquals("color=0,0,200 size=null faces=italic", result.getStyleAt(result.toString().indexOf("long")).toString());

        // With the verbose option the deleted word b stays in the output, red and struck through,
        // followed by the added c inside the added-text markers.
        FMText verbose = (FMText) plugin.differencesBetween("a b", "a c", new String[]{"verbose"});
        assertEquals("a b[+ c]", verbose.toString().replace('\r', '/'));
        assertEquals("color=200,0,0 size=null faces=strikethrough", verbose.getStyleAt(2).toString());

        assertEquals("same\rtext", plugin.differencesBetween("same\ntext", "same\ntext", null).toString());
        // An empty old text yields the new text without any markers.
        assertEquals("x", plugin.differencesBetween("", "x", null).toString());
    }

    @Test
    void reportCountsBlocksAndCharacters() throws Exception {
        DiffPlugin plugin = new PluginBridge2().load(DiffPlugin.class);
        DiffReport deleted = plugin.differenceReport("top\nab\ncde", "top");
        assertEquals(1, deleted.deleteCount);
        // The count of 6 is ab (2), plus the line break between (1), plus cde (3).
        assertEquals(6, deleted.deleteChars);
        DiffReport added = plugin.differenceReport("top", "top\nnew");
        assertEquals(1, added.addCount);
        assertEquals(3, added.addChars);
        DiffReport modified = plugin.differenceReport("a b c", "a x c");
        assertEquals(1, modified.modCount);
        assertEquals(1, modified.modChars);
        // A null old text counts like an empty one, so all four characters are added.
        assertEquals(4, plugin.differenceReport(null, "four").addChars);
    }
}
