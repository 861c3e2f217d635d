package org.branovio._0._1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Optional;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import org.branovio._0._1._2._0.DefaultTheme;
import org.branovio._0._2._1.AppIcon;
import org.branovio._0._2._1.Placeholder;

/**
 * The client's look, shared by its windows and widgets.
 */
public interface _5 {
    /** The font of labels, lists, tables and buttons. */
    Optional<Font> _1p = Optional.of(new Font(Font.SANS_SERIF, Font.PLAIN, 12));

    /** The thin border around panels, fields and buttons. */
    Border _1V = BorderFactory.createLineBorder(new Color(90, 90, 96));

    /** The client's name and version in the window title; both are lost, so the title's own default stands. */
    Optional<String> _0p_2 = Optional.empty();
    Optional<String> _1N = Optional.empty();

    /** The settings' check boxes, ticked and not; the profile editor's, ticked and not. */
    Placeholder _0H = new Placeholder(new Color(90, 170, 90));
    Placeholder _0__2 = new Placeholder(new Color(110, 110, 116));
    Placeholder _0e_2 = new Placeholder(new Color(75, 110, 175));
    Placeholder _1c = new Placeholder(new Color(150, 80, 80));

    /** The window icon. */
    AppIcon _0O_2 = new AppIcon();

    /** The default theme that ColorSettings loads. */
    DefaultTheme _1_2 = new DefaultTheme();

    /** The bounds of the main window's top bar. */
    Optional<Rectangle> _0v_2 = Optional.of(new Rectangle(0, 0, 765, 25));

    /** Lays the component out for a new width; most keep their layout. */
    default void resize(int width) {
    }
}
