/*
 * Builds a formatter-driven text field and registers it with up to two theme colour groups, which
 * paint it on binding.
 */
package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JFormattedTextField;

import org.branovio._0._2._0._0._1._0_2;

/**
 * A formatted text field coloured by the theme.
 */
public class _02 extends JFormattedTextField implements _0I {

    public _02(AbstractFormatter formatter, Optional<String> text, Optional<_0_2> background, Optional<_0_2> foreground) {
        super(formatter);
        // An absent text shows as empty.
        setText(text.orElse(""));
        _0I.bind(this, background);
        _0I.bind(this, foreground);
    }
}
