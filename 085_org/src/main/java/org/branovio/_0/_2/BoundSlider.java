package org.branovio._0._2;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Optional;

import javax.swing.JSlider;

import org.branovio._0._2._0._0._1.ColorGroup;
import org.branovio._0._2._0._0._1.ColorBinding;
import org.branovio._0._2._0._0._1.ColorPart;

/**
 * The {@link BoundSlider} class defines the implementation for a bound slider.
 *
 */
public class BoundSlider extends JSlider implements ThemedWidget {
	
	private Optional<ColorGroup> primary, secondary;
	
	/**
	 * Constructs a {@link BoundSlider}.
	 */
	public BoundSlider() {
		this(Optional.empty());
	}
	
	/**
	 * Constructs a {@link BoundSlider}.
	 */
	public BoundSlider(Optional<ColorGroup> initial) {
		this(HORIZONTAL, initial);
	}
	
	/**
	 * Constructs a {@link BoundSlider}.
	 */
	public BoundSlider(int direction, Optional<ColorGroup> initialPrimary) {
		this(direction, initialPrimary, Optional.empty());
	}
	
	/**
	 * Constructs a {@link BoundSlider}.
	 */
	public BoundSlider(int direction, Optional<ColorGroup> initialPrimary, Optional<ColorGroup> initialSecondary) {
		super(direction);
		primary = initialPrimary;
		secondary = initialSecondary;
		setUI(new FlatSliderUI(this, this));
		initialPrimary.ifPresent(this::attachFirst);
		initialSecondary.ifPresent(this::attachSecond);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Optional<Rectangle> getWidgetBounds() {
		return Optional.ofNullable(getBounds());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setWidgetBounds(Optional<Rectangle> modified) {
		modified.ifPresent(this::setBounds);
	}
	
	/**
	 * Returns the {@link BoundSlider} secondary bound.
	 * 
	 * @return The secondary bound.
	 */
	public Optional<ColorGroup> getSecond() {
		return secondary;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBackgroundColor(Optional<Color> modified) {
		modified.ifPresent(this::setBackground);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setForegroundColor(Optional<Color> modified) {
		modified.ifPresent(this::setForeground);
	}
	
	/**
	 * Registers the {@link BoundSlider} with its secondary bound through an {@link ColorBinding}.
	 * 
	 * @param entry Provides the bound.
	 */
	private void attachSecond(ColorGroup entry) {
		entry.addItem(new ColorBinding(this, entry.getPart().orElse(ColorPart.UNKNOWN)));
	}
	
	/**
	 * Registers the {@link BoundSlider} with its primary bound through an {@link ColorBinding}.
	 * 
	 * @param entry Provides the bound.
	 */
	private void attachFirst(ColorGroup entry) {
		entry.addItem(new ColorBinding(this, entry.getPart().orElse(ColorPart.UNKNOWN)));	
	}
}
