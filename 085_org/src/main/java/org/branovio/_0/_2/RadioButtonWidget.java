package org.branovio._0._2;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Optional;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

import org.branovio._0._2._0._0._1.ColorGroup;
import org.branovio._0._2._0._0._1.ColorBinding;
import org.branovio._0._2._0._0._1.ColorPart;

/**
 * Implementation of {@link JRadioButton}.
 *
 * @see ThemedWidget
 *
 */
public class RadioButtonWidget extends JRadioButton implements ThemedWidget {

    /** The style which is applied to this node. */
    private Optional<ColorGroup> style;

    /**
     * An empty Optional means the icon getters fall back to JRadioButton's own icons.
     */
    private Optional<ImageIcon> selectedIcon;
    private Optional<ImageIcon> icon;

    /**
     * Creates a {@link RadioButtonWidget}.
     *
     * @param selectedIcon The icon displayed when selected and enabled.
     * @param icon The icon displayed when not selected and enabled.
     * @param style The initial style applied to the {@link RadioButtonWidget}.
     */
    public RadioButtonWidget(Optional<ImageIcon> selectedIcon, Optional<ImageIcon> icon, Optional<ColorGroup> style,
        Optional<ColorGroup> secondaryStyle, Optional<ColorGroup> iconStyle, Action action) {
        // The superclass constructor runs before the icon fields below are assigned, which is why
        // getIcon tolerates a null field.
        super(action);

        this.style = style;

        this.selectedIcon = selectedIcon;
        this.icon = icon;

        style.ifPresent(this::bindStyle);
        secondaryStyle.ifPresent(this::bindSecondaryStyle);
        // This constructor binds through the bindFirst* helpers, while the text constructor uses
        // bindIcons. Both register the same icon and widget pairs.
        iconStyle.ifPresent(iconStyle0 -> bindFirstIcons(selectedIcon, icon, iconStyle0));
    }

    /**
     * Creates a {@link RadioButtonWidget}.
     *
     * @param text The text which the {@link RadioButtonWidget} will display.
     * @param selectedIcon The icon displayed when selected and enabled.
     * @param icon The icon displayed when not selected and enabled.
     * @param style The initial style applied to the {@link RadioButtonWidget}.
     */
    public RadioButtonWidget(Optional<String> text, Optional<ImageIcon> selectedIcon, Optional<ImageIcon> icon,
        Optional<ColorGroup> style, Optional<ColorGroup> secondaryStyle, Optional<ColorGroup> iconStyle) {
        // Absent text is passed as null, unlike TextFieldWidget, which substitutes an empty
        // string. This constructor takes no Action.
        super(text.orElse(null));

        this.style = style;

        this.selectedIcon = selectedIcon;
        this.icon = icon;

        // Registration order matches the Action constructor: style, then secondary style, then
        // icon style.
        style.ifPresent(this::bindStyleToSelf);
        secondaryStyle.ifPresent(this::bindSecondaryStyleToSelf);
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
        if (icon == null || !icon.isPresent()) {
            return super.getIcon();
        }

        return icon.get();
    }

    @Override
    public Icon getSelectedIcon() {
        // Only the enabled icons are replaced here. Disabled states are left to JRadioButton,
        // whereas CheckBoxWidget overrides them.
        if (selectedIcon.isPresent()) {
            return selectedIcon.get();
        }

        return super.getSelectedIcon();
    }

    /**
     * Glues the particular style onto the icons on this {@link RadioButtonWidget}.
     *
     * @param selectedIcon The selected icon which the style should be glued to.
     * @param icon The icon which the style should be glued to.
     * @param iconStyle The style applied to the icons.
     */
    private void bindIcons(Optional<ImageIcon> selectedIcon, Optional<ImageIcon> icon, ColorGroup iconStyle) {
        // The selected icon is bound first. Each present icon is registered once, together with
        // this widget.
        selectedIcon.ifPresent(selectedIcon0 -> bindSelectedIcon(iconStyle, selectedIcon0));
        icon.ifPresent(icon0 -> bindIcon(iconStyle, icon0));
    }

    /**
     * Glues the particular style onto the icon on this {@link RadioButtonWidget}.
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
     * Glues the particular style onto the selected icon on this {@link RadioButtonWidget}.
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
    private void bindSecondaryStyleToSelf(ColorGroup style) {
        // This is the same registration as bindSecondaryStyle. Each constructor uses its own,
        // equivalent helper.
        style.bind(new ColorBinding(this, style.getPart().orElse(ColorPart.UNKNOWN)));
    }

    /**
     * Registers this widget with the style.
     *
     * @param style The style being bound.
     */
    private void bindStyleToSelf(ColorGroup style) {
        // This is the same registration as bindStyle, used by the text constructor.
        style.bind(new ColorBinding(this, style.getPart().orElse(ColorPart.UNKNOWN)));
    }

    /**
     * Glues the particular style onto the icons on this {@link RadioButtonWidget}.
     *
     * @param selectedIcon The selected icon which the style should be glued to.
     * @param icon The icon which the style should be glued to.
     * @param iconStyle The style applied to the icons.
     */
    private void bindFirstIcons(Optional<ImageIcon> selectedIcon, Optional<ImageIcon> icon, ColorGroup iconStyle) {
        // This is equivalent to bindIcons and is used only by the Action constructor.
        selectedIcon.ifPresent(selectedIcon0 -> bindFirstSelectedIcon(iconStyle, selectedIcon0));
        icon.ifPresent(icon0 -> bindFirstIcon(iconStyle, icon0));
    }

    /**
     * Glues the particular style onto the icon on this {@link RadioButtonWidget}.
     *
     * @param icon The icon which the style should be glued to.
     * @param style The style for the icon.
     */
    private void bindFirstIcon(ColorGroup style, ImageIcon icon) {
        // This registers the same icon and widget pair as bindIcon.
        style.bind(new ColorBinding(icon, this, style.getPart().orElse(ColorPart.UNKNOWN)));
    }

    /**
     * Glues the particular style onto the selected icon on this {@link RadioButtonWidget}.
     *
     * @param selectedIcon The selected icon which the style should be glued to.
     * @param style The style for the icon.
     */
    private void bindFirstSelectedIcon(ColorGroup style, ImageIcon selectedIcon) {
        // This registers the same selected icon and widget pair as bindSelectedIcon.
        style.bind(new ColorBinding(selectedIcon, this, style.getPart().orElse(ColorPart.UNKNOWN)));
    }

    /**
     * Registers this widget with the second style.
     *
     * @param style The style being bound.
     */
    private void bindSecondaryStyle(ColorGroup style) {
        // This is used only by the Action constructor.
        style.bind(new ColorBinding(this, style.getPart().orElse(ColorPart.UNKNOWN)));
    }

    /**
     * Registers this widget with the style.
     *
     * @param style The style being bound.
     */
    private void bindStyle(ColorGroup style) {
        // This is used only by the Action constructor.
        style.bind(new ColorBinding(this, style.getPart().orElse(ColorPart.UNKNOWN)));
    }

}
