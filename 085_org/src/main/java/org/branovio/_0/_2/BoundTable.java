package org.branovio._0._2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Optional;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.branovio._0._1.ClientStyle;
import org.branovio._0._2._0._0._1.ColorGroup;
import org.branovio._0._2._0._0._1.ColorBinding;
import org.branovio._0._2._0._0._1.ColorPart;

/**
 * The {@link BoundTable} class defines an implementation for an application bound container.
 *
 */
public class BoundTable extends JTable implements ThemedWidget, ClientStyle {
	
	private Optional<ColorGroup> primary, secondary;
	
	/**
	 * Constructs a {@link BoundTable}.
	 * 
	 * @param model Provides the container model.
	 */
	public BoundTable(TableModel model, Optional<ColorGroup> initialPrimary, Optional<ColorGroup> initialSecondary) {
		super(model);
		primary = initialPrimary;
		secondary = initialSecondary;
		setBorder(BorderFactory.createEmptyBorder());
		WIDGET_FONT.ifPresent(this::applyFont);
		initialPrimary.ifPresent(this::attachFirst);
		initialSecondary.ifPresent(this::attachSecond);
	}
	
	/**
	 * Returns the {@link BoundTable} primary bound.
	 * 
	 * @return The primary bound.
	 */
	public Optional<ColorGroup> getFirst() {
		return primary;
	}
	
	/**
	 * Returns the {@link BoundTable} secondary bound.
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
	public Optional<Rectangle> getWidgetBounds() {
		return Optional.ofNullable(super.getBounds());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setWidgetBounds(Optional<Rectangle> modified) {
		modified.ifPresent(this::setBounds);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBackgroundColor(Optional<Color> representation) {
		representation.ifPresent(this::applyBackground);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setForegroundColor(Optional<Color> representation) {
		representation.ifPresent(this::applyForeground);
	}
	
	/**
	 * Re-paints the {@link BoundTable}.
	 */
	@Override
	public void repaint() {
		super.repaint();
	}
	
	/**
	 * Sets the {@link BoundTable} foreground color.
	 * 
	 * @param color Provides the color.
	 */
	private void applyForeground(Color color) {
		super.setForeground(color);
	}
	
	/**
	 * Sets the {@link BoundTable} background color.
	 * 
	 * @param color Provides the color.
	 */
	private void applyBackground(Color color) {
		super.setBackground(color);
	}
	
	/**
	 * Registers the {@link BoundTable} with its secondary bound through an {@link ColorBinding}.
	 * 
	 * @param entry Provides the bound.
	 */
	private void attachSecond(ColorGroup entry) {
		entry.addItem(new ColorBinding(this, entry.getPart().orElse(ColorPart.UNKNOWN)));	
	}

	/**
	 * Registers the {@link BoundTable} with its primary bound through an {@link ColorBinding}.
	 * 
	 * @param entry Provides the bound.
	 */
	private void attachFirst(ColorGroup entry) {
		entry.addItem(new ColorBinding(this, entry.getPart().orElse(ColorPart.UNKNOWN)));
	}
	
	/**
	 * Sets the {@link BoundTable} font to the given font at size 12.
	 * 
	 * @param font Provides the font.
	 */
	private void applyFont(Font font) {
		setFont(font.deriveFont(12.0f));
	}
}
