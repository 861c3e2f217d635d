/*
 * Builds a text area with starting text, empty when absent, and binds it to the given background
 * and foreground theme colour groups.
 */
package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JTextArea;

import org.branovio._0._2._0._0._1._0_2;

/**
 * A text area coloured by the theme.
 */
public class _5 extends JTextArea implements _0I {

    public _5(Optional<String> text, Optional<_0_2> background, Optional<_0_2> foreground) {
        super(text.orElse(""));
        _0I.bind(this, background);
        _0I.bind(this, foreground);
    }
}
