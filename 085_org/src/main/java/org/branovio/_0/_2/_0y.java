package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JFrame;

import org.branovio._0._2._0._0._1._0_2;

/**
 * The main window's frame, its background coloured by the theme; closing it ends the client.
 */
public class _0y extends JFrame {

    public _0y(Optional<_0_2> background) {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        _0I.bind(getContentPane(), background);
    }
}
