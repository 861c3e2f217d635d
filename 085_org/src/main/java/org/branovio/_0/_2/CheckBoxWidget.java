package org.branovio._0._2;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Optional;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

import org.branovio._0._2._0._0._1.ColorGroup;
import org.branovio._0._2._0._0._1.ColorBinding;
import org.branovio._0._2._0._0._1.ColorPart;

/**
 * Implementation of {@link JCheckBox}.
 *
 * @see ThemedWidget
 *
 */
public class CheckBoxWidget extends JCheckBox implements ThemedWidget {

    /** The style which is applied to this node. */
    private Optional<ColorGroup> style;

    /**
     * An empty Optional means the icon getters fall back to JCheckBox's own icons.
     */
    private Optional<ImageIcon> selectedIcon;
    private Optional<ImageIcon> icon;

    /**
     * Creates a {@link CheckBoxWidget}.
     *
     * @param selectedIcon The icon displayed when selected and enabled.
     * @param icon The icon displayed when not selected and enabled.
     * @param style The initial style applied to the {@link CheckBoxWidget}.
     */
    public CheckBoxWidget(Optional<ImageIcon> selectedIcon, Optional<ImageIcon> icon, Optional<ColorGroup> style,
        Optional<ColorGroup> secondaryStyle, Optional<ColorGroup> iconStyle, Action action) {
        // The superclass constructor runs before the icon fields below are assigned, which is why
        // getIcon tolerates a null field.
        super(action);

        this.style = style;

        this.selectedIcon = selectedIcon;
        this.icon = icon;

        // Registration order is style, then secondary style, then icon style. An absent one is
        // skipped.
        style.ifPresent(this::bindStyle);
        secondaryStyle.ifPresent(this::bindSecondaryStyle);
        // Icons are bound only when an icon style is given. Each present icon is registered
        // separately with that style.
        iconStyle.ifPresent(iconStyle0 -> bindIcons(selectedIcon, icon, iconStyle0));
    }

    @Override
    public Optional<Rectangle> getWidgetBounds() {
        return Optional.ofNullable(getBounds());
    }

    @Override
    public void setWidgetBounds(Optional<Rectangle> bounds) {
        bounds.ifPresent(this::setBounds);
    }

    @Override
    public void setBackgroundColor(Optional<Color> color) {
        // An absent colour keeps the current background.
        color.ifPresent(this::setBackground);
    }

    @Override
    public void setForegroundColor(Optional<Color> foreground) {
        foreground.ifPresent(this::setForeground);
    }

    @Override
    public Icon getIcon() {
        // may be called by the superclass constructor before the field is assigned
        if (icon != null && icon.isPresent()) {
            return icon.get();
        }

        return super.getIcon();
    }

    @Override
    public Icon getDisabledIcon() {
        // A disabled box shows the look and feel's disabled rendering of the custom icon instead
        // of the default disabled icon.
        if (icon.isPresent()) {
            return UIManager.getLookAndFeel().getDisabledIcon(this, icon.get());
        }

        return super.getDisabledIcon();
    }

    @Override
    public Icon getDisabledSelectedIcon() {
        // A disabled, selected box shows the look and feel's disabled rendering of the custom
        // selected icon.
        if (selectedIcon.isPresent()) {
            return UIManager.getLookAndFeel().getDisabledIcon(this, selectedIcon.get());
        }

        return super.getDisabledSelectedIcon();
    }

    @Override
    public Icon getSelectedIcon() {
        // The custom selected icon replaces any selected icon set on the superclass.
        if (selectedIcon.isPresent()) {
            return selectedIcon.get();
        }

        return super.getSelectedIcon();
    }

    /**
     * Glues the particular style onto the icons on this {@link CheckBoxWidget}.
     *
     * @param selectedIcon The selected icon which the style should be glued to.
     * @param icon The icon which the style should be glued to.
     * @param iconStyle The style applied to the icons.
     */
    private void bindIcons(Optional<ImageIcon> selectedIcon, Optional<ImageIcon> icon, ColorGroup iconStyle) {
        // The selected icon is bound first. A missing icon is skipped without affecting the other.
        selectedIcon.ifPresent(selectedIcon0 -> bindSelectedIcon(iconStyle, selectedIcon0));
        icon.ifPresent(icon0 -> bindIcon(iconStyle, icon0));
    }

    /**
     * Glues the particular style onto the icon on this {@link CheckBoxWidget}.
     *
     * @param icon The icon which the style should be glued to.
     * @param style The style for the icon.
     */
    private void bindIcon(ColorGroup style, ImageIcon icon) {
        // Icon bindings pass both the icon and this widget, while widget bindings pass only the
        // widget.
        style.bind(new ColorBinding(icon, this, style.getPart().orElse(ColorPart.UNKNOWN)));
    }

    /**
     * Glues the particular style onto the selected icon on this {@link CheckBoxWidget}.
     *
     * @param selectedIcon The selected icon which the style should be glued to.
     * @param style The style for the icon.
     */
    private void bindSelectedIcon(ColorGroup style, ImageIcon selectedIcon) {
        style.bind(new ColorBinding(selectedIcon, this, style.getPart().orElse(ColorPart.UNKNOWN)));
    }

    /**
     * Registers this widget with the second style.
     *
     * @param style The style being bound.
     */
    private void bindSecondaryStyle(ColorGroup style) {
        style.bind(new ColorBinding(this, style.getPart().orElse(ColorPart.UNKNOWN)));
    }

    /**
     * Registers this widget with the style.
     *
     * @param style The style being bound.
     */
    private void bindStyle(ColorGroup style) {
        style.bind(new ColorBinding(this, style.getPart().orElse(ColorPart.UNKNOWN)));
    }

}
