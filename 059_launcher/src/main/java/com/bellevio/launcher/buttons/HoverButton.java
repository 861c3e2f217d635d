package com.bellevio.launcher.buttons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;

/**
 * A flat button that fills its area with its (translucent) background colour while the mouse is
 * over it, even with the content area unfilled.
 */
public class HoverButton extends JButton
{
	public HoverButton(String text)
	{
		super(text);
		setRolloverEnabled(true);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		if (getModel().isRollover() && isEnabled())
		{
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(getBackground());
			g2.fillRoundRect(0, 0, getWidth(), getHeight(), 15, 15);
			g2.dispose();
		}
		super.paintComponent(g);
	}
}
