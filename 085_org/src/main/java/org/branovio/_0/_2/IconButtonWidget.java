package org.branovio._0._2;

import java.util.Optional;

import javax.swing.ImageIcon;

import org.branovio._0._2._0._0._1.ColorGroup;
import org.branovio._0._2._0._0._1.ColorBinding;

/**
 * An icon button: its icons are tinted in the colour of the theme's group.
 */
public class IconButtonWidget extends ButtonWidget {

    public IconButtonWidget(Optional<ImageIcon> icon, Optional<ColorGroup> tint) {
        this(icon, Optional.empty(), Optional.empty(), tint);
    }

    /** A button with its own icons for the mouse over it and for a press. */
    public IconButtonWidget(Optional<ImageIcon> icon, Optional<ImageIcon> rollover, Optional<ImageIcon> pressed, Optional<ColorGroup> tint) {
        super(Optional.empty(), Optional.empty(), Optional.empty());
        icon.ifPresent(this::setIcon);
        rollover.ifPresent(this::setRolloverIcon);
        pressed.ifPresent(this::setPressedIcon);
        tint.ifPresent(group -> {
            icon.ifPresent(image -> group.bind(new ColorBinding(image, this, org.branovio._0._2._0._0._1.ColorPart.FOREGROUND)));
            rollover.ifPresent(image -> group.bind(new ColorBinding(image, this, org.branovio._0._2._0._0._1.ColorPart.FOREGROUND)));
            pressed.ifPresent(image -> group.bind(new ColorBinding(image, this, org.branovio._0._2._0._0._1.ColorPart.FOREGROUND)));
        });
    }
}
