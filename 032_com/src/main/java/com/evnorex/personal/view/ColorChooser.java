package com.evnorex.personal.view;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Image;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A colour button that opens a palette of colours: on opening it asks onOpen to fill the palette,
 * and reports a chosen colour (null for none) to onColorSelected, or onRevert when closed unchosen.
 */
public abstract class ColorChooser extends JPanel {
    private final Palette chooser = new Palette();
    private final JButton button = new JButton();

    public ColorChooser(Dialog owner, Color initial) {
        super(new FlowLayout(FlowLayout.LEADING, 0, 0));
        button.setBackground(initial);
        button.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
        button.addActionListener(e -> {
            onOpen();
            JPopupMenu popup = new JPopupMenu();
            popup.add(chooser);
            popup.addPopupMenuListener(new PopupMenuListener() {
                public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
                }

                public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
                }

                public void popupMenuCanceled(PopupMenuEvent event) {
                    onRevert();
                }
            });
            popup.show(button, 0, button.getHeight());
        });
        add(button);
    }

    public Palette getChooser() {
        return chooser;
    }

    public abstract void onRevert();

    public abstract void onOpen();

    public abstract void onColorChanged(Color color);

    public abstract void onColorSelected(Color color);

    /** The palette: a button for each colour, and the swatch that stands for no colour. */
    public final class Palette extends JPanel {
        private JButton swatch;

        public void reset() {
            removeAll();
            swatch = new JButton();
            swatch.addActionListener(e -> choose(null));
            add(swatch);
        }

        public void setColors(Set<Integer> colors) {
            for (Integer rgb : colors) {
                JButton b = new JButton("  ");
                Color color = new Color(rgb);
                b.setBackground(color);
                b.addActionListener(e -> choose(color));
                add(b);
            }
        }

        /** Shows the colour as the chosen one. */
        public void selectColor(Color color) {
            button.setBackground(color);
        }

        /** Shows the image on the no-colour swatch, and as the chosen one if selected. */
        public void setSwatch(Image image, boolean selected) {
            swatch.setIcon(new ImageIcon(image));
            if (selected) {
                button.setIcon(new ImageIcon(image));
            }
        }

        private void choose(Color color) {
            button.setIcon(null);
            button.setBackground(color);
            onColorSelected(color);
        }
    }
}
