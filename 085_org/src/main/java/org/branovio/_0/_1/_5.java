package org.branovio._0._1;

import java.awt.Font;
import java.util.Optional;

/**
 * The client's look, shared by its windows and widgets.
 */
public interface _5 {
    /** The font of labels, lists, tables and buttons. */
    Optional<Font> _1p = Optional.of(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
}
