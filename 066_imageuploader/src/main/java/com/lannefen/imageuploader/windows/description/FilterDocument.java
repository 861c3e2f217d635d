/*
 * Limits a description's text to maxLength characters by checking each insert and replace that
 * passes through this filter before it reaches the document. An edit that would pass the limit is
 * dropped whole with a beep, not cut to fit.
 */
package com.lannefen.imageuploader.windows.description;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/** Keeps a description within its maximum length (0 for no limit); a longer edit only beeps. */
public class FilterDocument extends DocumentFilter {

    private final DescriptionDialog owner;

    private final int maxLength;

    public FilterDocument(DescriptionDialog owner, int maxLength) {
        this.owner = owner;
        this.maxLength = maxLength;
    }

    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attrs) throws BadLocationException {
        // An insert is a replace of zero characters, so one check covers both.
        replace(fb, offset, 0, text, attrs);
    }

    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        int added = text == null ? 0 : text.length();
        // With a limit of 10 and a length of 8, replacing 2 characters by 4 gives 8 - 2 + 4 = 10
        // and passes, while replacing them by 5 gives 11 and beeps.
        if (maxLength > 0 && fb.getDocument().getLength() - length + added > maxLength) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        super.replace(fb, offset, length, text, attrs);
    }
}
