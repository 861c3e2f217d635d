/*
 * Builds an undecorated window at Layout.leftPanelBounds holding a three-row grid: the user label,
 * then buttons for OpenAction and HelpAction. button() styles each of these buttons the same way.
 * _2_3 refills the label from a new Endpoint each time it is called.
 */
package org.branovio._0._1._3._0._0;

import java.awt.GridLayout;
import java.util.Optional;

import javax.swing.Action;

import org.branovio._0._1.Layout;
import org.branovio._0._1._5;
import org.branovio._0._2._01;
import org.branovio._0._2._07;
import org.branovio._0._2._0v;
import org.branovio._0._2._6;

/**
 * The side window along the main window's left edge: the logged-in user, the script selector and the help page.
 */
public class _2 extends _0v implements _5 {
    private final _01 user = new _01(Optional.empty(), org.branovio._0._1._2._0._2.POPUP_TEXT.getColorGroup());

    public _2() {
        super(Optional.of(Layout.leftPanelBounds), org.branovio._0._1._2._0._2.POPUP.getColorGroup());
        setUndecorated(true);
        _07 panel = new _07(org.branovio._0._1._2._0._2.POPUP.getColorGroup());
        // Three rows, one for each component added below; GridLayout gives them equal heights.
        panel.setLayout(new GridLayout(3, 1));
        // The font is applied only when _1p holds one; otherwise the label keeps its default font.
        _1p.ifPresent(user::setFont);
        panel.add(user);
        panel.add(button(new OpenAction(this)));
        panel.add(button(new HelpAction(this)));
        add(panel);
    }

    private static _6 button(Action action) {
        _6 button = new _6(Optional.empty(), org.branovio._0._1._2._0._2.POPUP.getColorGroup(), org.branovio._0._1._2._0._2.POPUP_TEXT.getColorGroup());
        button.setAction(action);
        button.setBorder(_1V);
        _1p.ifPresent(button::setFont);
        return button;
    }

    /** Shows the logged-in user: the name and picture that the login gives. */
    public void _2_3() {
        Endpoint endpoint = new Endpoint(this);
        // A missing name sets the text to empty, which clears any earlier user.
        user.setText(endpoint.getName().orElse(""));
        Optional<org.branovio._0._2._1._1> picture = endpoint.getResource();
        // A null or empty picture, or one whose _3_2 gives nothing, sets the icon to null and so
        // removes it.
        user.setIcon(picture == null ? null : picture.flatMap(org.branovio._0._2._1._1::_3_2).orElse(null));
    }
}
