package com.nortetix.regex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.nortetix.core.FeedbackException;
import com.nortetix.fmkit.PluginBridge2;
import com.nortetix.fmkit.types.FMText;
import com.nortetix.license.client.InvalidLicenseException;

class RegExPluginTest {

    @Test
    void matchSplitReplaceAndHighlight() throws Exception {
        RegExPlugin plugin = new PluginBridge2().load(RegExPlugin.class);
        assertEquals("1\r22", plugin.regexMatchAll("a1b22", "\\d+", null).toString());
        assertEquals("a", plugin.regexMatchAll("Aa", "a", new String[]{"flags=multiline"}).toString());
        assertEquals("A\ra", plugin.regexMatchAll("Aa", "a", null).toString());
        assertEquals("a\rb", plugin.regexSplit("a,b,,", ",").toString());
        assertEquals("x-1-y", plugin.regexReplaceAll("x1y", "(\\d)", "-$1-", null).toString());

        FMText styled = (FMText) plugin.regexReplaceAll("xaby", "ab", "ZZ", new String[]{"colorRGB=16711680", "styles=bold"});
        assertEquals("xZZy", styled.toString());
        assertNull(styled.getStyleAt(0));
        assertEquals("color=255,0,0 size=null faces=bold", styled.getStyleAt(1).toString());
        assertNotNull(styled.getStyleAt(2));
        assertNull(styled.getStyleAt(3));

        FMText text = new FMText(null, "one two");
        assertSame(text, plugin.regexHighlight(text, "two", null));
        assertNull(text.getStyleAt(2));
        assertEquals("color=0,0,255 size=null faces=bold", text.getStyleAt(4).toString());
        FMText positional = new FMText(null, "one two");
        plugin.regexHighlight(positional, "two", new String[]{"16711680", "italic", "12"});
        assertEquals("color=255,0,0 size=12 faces=italic", positional.getStyleAt(4).toString());
    }

    @Test
    void badInputIsReportedToTheUser() throws Exception {
        RegExPlugin plugin = new PluginBridge2().load(RegExPlugin.class);
        assertThrows(FeedbackException.class, () -> plugin.regexMatchAll("a", "", null));
        assertThrows(FeedbackException.class, () -> plugin.regexSplit("a", "("));
        assertEquals("", plugin.regexMatchAll("", "", null).toString());
        assertTrue(plugin.regexReplaceAll("ab", "a", "$2", new String[]{"255"}).toString().startsWith("Invalid replacement pattern"));
    }

    @Test
    void registrationIsRefused() throws Exception {
        RegExPlugin plugin = new PluginBridge2().load(RegExPlugin.class);
        assertThrows(InvalidLicenseException.class, () -> plugin.regexRegister("KEY", "someone"));
        assertFalse(plugin.regexLastError().toString().isEmpty());
    }
}
