package org.branovio._0._2._0._0._1;

import java.awt.Color;
import java.util.Optional;

import org.branovio._0._2._0.Wrapper;

/**
 * A named colour group of the theme: its colour is painted on every component bound to it.
 */
public class ColorGroup extends Wrapper<String, Color, ColorBinding> {
    private final Optional<ColorPart> part;

    public ColorGroup(String name, ColorPart part, Color color) {
        super(name, Optional.of(color));
        this.part = Optional.of(part);
    }

    /** Binds a component and paints it with the current colour. */
    public void bind(ColorBinding binding) {
        if (addItem(binding)) binding.apply(getValue());
    }

    /** The settings key of this group. */
    public Optional<String> getSettingsKey() {
        return getKey();
    }

    /** The part of its components that this group paints. */
    public Optional<ColorPart> getPart() {
        return part;
    }

    /** The current colour. */
    public Optional<Color> getColor() {
        return getValue();
    }

    /** Sets the colour and repaints every bound component; an empty colour keeps the current one. */
    public void setColor(Optional<Color> color) {
        if (!color.isPresent()) return;
        setValue(color);
        getItems().forEach(binding -> binding.apply(color));
    }
}
