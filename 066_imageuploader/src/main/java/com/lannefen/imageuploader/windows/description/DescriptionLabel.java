/*
 * Paints one item's description box in the thumbnail pane and opens the modal editing dialog when
 * it is clicked. paint draws either the item's label in a black-framed white box or, when the
 * label is empty and editing is allowed, a prompt over a state or custom background with an
 * optional translucent overlay. onMouseClick hands off to showDialog, which builds a
 * DescriptionDialog, keeps it on screen, blocks until it closes, then stores the text only if it
 * was confirmed. setItem and setProperties must be called before painting or clicking, since both
 * paths dereference item and properties.
 */
package com.lannefen.imageuploader.windows.description;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.PlatformConstants;
import com.lannefen.imageuploader.tools.RectangleBounds;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JLabel;

/**
 * Presents image description within thumbnail list pane.
 */
final public class DescriptionLabel extends JLabel {

	/**
	 * Size label as Dimension. 
	 */
	protected Dimension labelSize = new Dimension(0, 0);

	/**
	 * View area for item.
	 */
	protected ItemHolder item = null;

	/**
	 * PropertySet for current DescriptionLabel.
	 */
	protected PropertySet properties = null; 
	
	/**
	 * Sets PropertySet object related with.
	 * @param properties Instance of PropertySet.
	 */
	public void setProperties(PropertySet properties) {
		this.properties = properties;
	}

	/**
	 * Sets rectangle for DescriptionLabel.
	 * @param rect Instance of RectangleBounds.
	 */
	public void setRect(RectangleBounds rect) {
		// Bounds and labelSize are kept in step here, so getPreferredSize reports the same size
		// the label was placed at.
		this.setBounds(rect);
		this.labelSize.setSize(rect.width, rect.height);
	}
	
	/**
	 * If labelSize specified returns size of label.
	 * @return larbelSize.
	 */
	public Dimension getPreferredSize() {
		// Returns the field itself, so a caller that resizes the returned Dimension changes what
		// paint uses.
		return this.labelSize;
	}
	
	/**
	 * Sets ItemHolder for this DescriptionLabel.
	 * @param item Instance of ItemHolder displaying in thumbnails panel.
	 */
	public void setItem(ItemHolder item) {
		this.item = item;
	}

	/**
	 * Paint image description.
	 * @param g Graphics.
	 */
	public void paint(Graphics g) {
		RectangleBounds textBorder = 
			new RectangleBounds(0, 0, this.labelSize.width, this.labelSize.height);

		// In read-only mode the framed text box is always drawn, even for an empty label, so the
		// edit prompt never appears.
		if (this.item.getLabel().length() > 0 || properties.isDescriptionReadOnly()) {
			g.setColor(new Color(255, 255, 255));
			g.fillRect(0, 0, this.labelSize.width, this.labelSize.height);
			g.setColor(new Color(0, 0, 0));
			// The frame ends at width - 1 and height - 1 because drawLine includes its end pixel;
			// a 100x40 label gets a frame from (0,0) to (99,39).
			g.drawLine(0, 0, this.labelSize.width - 1, 0);
			g.drawLine(this.labelSize.width - 1, 0, this.labelSize.width - 1, 
				this.labelSize.height - 1);
			g.drawLine(this.labelSize.width - 1, this.labelSize.height - 1, 0, 
				this.labelSize.height - 1);
			g.drawLine(0, this.labelSize.height - 1, 0, 0);

			// Text is inset one pixel inside the frame: for 100x40 it is laid out in a 98x38 box
			// at (1,1).
			textBorder.setBounds(1, 1, this.labelSize.width - 2, this.labelSize.height - 2);

			ImageTools.drawText(
				g, this.item.getLabel(), textBorder, new Color(0, 0, 0), null);
		}
		else {
			if (FeatureFlags.customItemColors && 
					this.item.getPaneItems() != null && this.item.getPaneItems().isBackgroundColorSet()) {
					g.setColor(this.item.getPaneItems().getBackgroundColor());
			} else {			
				// The fallback background comes from the state color of the item's current state.
				g.setColor(this.properties.getStateColor(this.item.getState()));
			}
			g.fillRect(0, 0, this.labelSize.width, this.labelSize.height);
			textBorder.setBounds(0, 0, this.labelSize.width, this.labelSize.height);
			ImageTools.drawText(
				g, this.properties.getDescriptionPrompt(), textBorder, this.properties.getDescriptionPromptColor(), null);
			
			// The overlay is painted after the prompt, so its alpha tints both the background and
			// the prompt text.
			if (FeatureFlags.customItemColors && 
					this.item.getPaneItems() != null && this.item.getPaneItems().isOverlaySet()) {
				g.setColor(				
					new Color(
						this.item.getPaneItems().getOverlayColor().getRed(), 
						this.item.getPaneItems().getOverlayColor().getGreen(), 
						this.item.getPaneItems().getOverlayColor().getBlue(), 
						this.item.getPaneItems().getOverlayAlpha()));
				g.fillRect(0, 0, this.labelSize.width, this.labelSize.height);
			}			
		}				
	}

	/**
	 * Shows description editing dialog.
	 * @param clickPoint Instance of Point with coordinates of mouse clicking.
	 */
	public void onMouseClick(int clickCount, Point clickPoint) {
		// clickCount is not used; any click opens the editor.
		showDialog(clickPoint);
	}

	/**
	 * Show description editing dialog.
	 * @param clickPoint Instance of Point with coordinates of mouse clicking.
	 */
	protected void showDialog(Point clickPoint) {
		// While uploads hold the lock, clicks are ignored.
		if (properties.isLocked() && FeatureFlags.lockWhileUploading) {
			return;
		}
		if (!this.properties.isDescriptionReadOnly()) {
			DescriptionDialog descDialog =
				new DescriptionDialog(properties, this.item.getLabel());
			
			// A copy is taken so subtracting the taskbar inset leaves PlatformConstants.screenSize
			// untouched.
			Dimension scrSizeStandard = new Dimension(PlatformConstants.screenSize);
			
			if (FeatureFlags.excludeTaskbarArea) {
				GraphicsEnvironment graphicsEnvironment;
				
				GraphicsDevice gd;
				GraphicsConfiguration[] gc;
				
				Insets sInsets;

				// Only the first screen device and its first configuration are used, and only the
				// bottom inset is removed.
				gc = (gd = (graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment()).
						getScreenDevices()[0]).getConfigurations();
				
				sInsets = Toolkit.getDefaultToolkit().getScreenInsets(gc[0]);
				scrSizeStandard.height -= sInsets.bottom;
			}
			
			// These clamps change the caller's Point in place.
			clickPoint.x = Math.max(0, clickPoint.x);
			clickPoint.y = Math.max(0, clickPoint.y);
			
			// Keeps the editor's right edge on screen: with width 1280, editor width 300 and a
			// click at x 1100, 1400 exceeds 1280 so x becomes 980.
			if (clickPoint.x + properties.getHost().getDescriptionEditorWidth() > scrSizeStandard.width) {
				clickPoint.x = scrSizeStandard.width - properties.getHost().getDescriptionEditorWidth();
			}
			if (clickPoint.y + properties.getHost().getDescriptionEditorHeight() > scrSizeStandard.height) {
				clickPoint.y = scrSizeStandard.height - properties.getHost().getDescriptionEditorHeight();
			}

			descDialog.setLocation(clickPoint);
			// The dialog is created modal, so this call blocks until accept or cancel disposes it.
			descDialog.setVisible(true);

			// Only accept sets confirmed; Escape, Cancel and focus loss leave the label unchanged,
			// and whitespace-only text is saved as an empty string.
			if (descDialog.isConfirmed()) {
				this.item.setLabel(descDialog.getText());
			}
			// The pane is repainted whether or not the text changed.
			if (properties.getHost().thumbnailPane != null) {
				properties.getHost().thumbnailPane.repaint();
			}
		}
	}
}
