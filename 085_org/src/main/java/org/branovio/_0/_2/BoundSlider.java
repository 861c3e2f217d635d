package org.branovio._0._2;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Optional;

import javax.swing.JSlider;

import org.branovio._0._2._0._0._1._0_2;
import org.branovio._0._2._0._0._1._1;
import org.branovio._0._2._0._0._1._2;

/**
 * The {@link BoundSlider} class defines the implementation for a bound slider.
 *
 */
public class BoundSlider extends JSlider implements ThemedWidget {
	
	private Optional<_0_2> primary, secondary;
	
	/**
	 * Constructs a {@link BoundSlider}.
	 */
	public BoundSlider() {
		this(Optional.empty());
	}
	
	/**
	 * Constructs a {@link BoundSlider}.
	 */
	public BoundSlider(Optional<_0_2> initial) {
		this(HORIZONTAL, initial);
	}
	
	/**
	 * Constructs a {@link BoundSlider}.
	 */
	public BoundSlider(int direction, Optional<_0_2> initialPrimary) {
		this(direction, initialPrimary, Optional.empty());
	}
	
	/**
	 * Constructs a {@link BoundSlider}.
	 */
	public BoundSlider(int direction, Optional<_0_2> initialPrimary, Optional<_0_2> initialSecondary) {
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
	public Optional<Rectangle> _0_4() {
		return Optional.ofNullable(getBounds());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void _2_2(Optional<Rectangle> modified) {
		modified.ifPresent(this::setBounds);
	}
	
	/**
	 * Returns the {@link BoundSlider} secondary bound.
	 * 
	 * @return The secondary bound.
	 */
	public Optional<_0_2> getSecond() {
		return secondary;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void _1_2(Optional<Color> modified) {
		modified.ifPresent(this::setBackground);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void _0_3(Optional<Color> modified) {
		modified.ifPresent(this::setForeground);
	}
	
	/**
	 * Registers the {@link BoundSlider} with its secondary bound through an {@link _1}.
	 * 
	 * @param entry Provides the bound.
	 */
	private void attachSecond(_0_2 entry) {
		entry.addItem(new _1(this, entry._3_2().orElse(_2.UNKNOWN)));
	}
	
	/**
	 * Registers the {@link BoundSlider} with its primary bound through an {@link _1}.
	 * 
	 * @param entry Provides the bound.
	 */
	private void attachFirst(_0_2 entry) {
		entry.addItem(new _1(this, entry._3_2().orElse(_2.UNKNOWN)));	
	}
}
