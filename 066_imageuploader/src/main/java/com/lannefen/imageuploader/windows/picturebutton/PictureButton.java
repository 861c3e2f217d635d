/*
 * A Swing button that, once given a valid skin, draws itself from one of six state images instead
 * of the standard JButton look. An inner listener turns mouse, focus and "enabled" property events
 * into state codes through setState, which stores the code and repaints. paint then picks the
 * image for the current state, falling back to the normal image, and centres it over a background
 * colour. The images are filled in by updateImage, which builds one image per call and stores it
 * under every state whose skin key matches. Without a skin, painting and sizing defer to JButton.
 */
package com.lannefen.imageuploader.windows.picturebutton;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.interfaces.Skinnable;
import com.lannefen.imageuploader.propertymanagement.ButtonSkin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;

public class PictureButton extends JButton implements Skinnable {

	private static final long serialVersionUID = -2041601676052032024L;

	/**
	 * Read by getStateImage through getCurrentImage; codes outside 0 to 5 select no image and fall
	 * back to the normal one.
	 */
	protected int state = 0; // 0 - normal; 1 - focused; 2 - hover
								// 3-focused&hover 4 - pressed; 5 - disabled;

	protected BufferedImage normalImage = null,
	// 0 - normal
			focusedImage = null,
			// 1 - focused
			hoverImage = null,
			// 2 - hover
			focusedHoverImage = null,
			// 3-focused&hover
			pressedImage = null,
			// 4 - pressed
			disabledImage = null;
	// 5 - disabled

	protected boolean useDefault = true;

	/**
	 * Null exactly when useDefault is true, because setSkin always sets the two together, so paint
	 * and updateImage can dereference it once useDefault is false.
	 */
	protected ButtonSkin skin;

	public PictureButton() {
		// A single listener instance receives all four kinds of events, so every state change goes
		// through the same setState calls on this button.
		PictureButtonListener listener = new PictureButtonListener();
		this.addMouseListener(listener);
		this.addMouseMotionListener(listener);
		this.addFocusListener(listener);
		this.addPropertyChangeListener(listener);
	}

	/**
	 * Does nothing without a skin; otherwise the skin colour takes precedence over the parent's
	 * background in both paint and updateImage.
	 */
	public final void setBackgroundColor(Color newColor) {
		if (newColor != null && this.skin != null)
			this.skin.setBackgroundColor(newColor);
	}

	public final void setSkin(ButtonSkin newSkin) {
		// An invalid skin reverts to default painting; images already loaded are kept but are not
		// drawn while useDefault is true.
		if (ButtonSkin.isValid(newSkin)) {
			this.useDefault = false;
			this.skin = newSkin;

			// Resizing to the skin and then revalidating lets the containers lay out again using
			// the skin-based getPreferredSize.
			this.setSize(this.skin.getWidth(), this.skin.getHeight());
			this.revalidateParent();
		} else {
			this.useDefault = true;
			this.skin = null;
		}
	}

	protected final BufferedImage getCurrentImage() {
		return this.getStateImage(this.state);
	}

	/**
	 * For example, state 3 with no focusedHoverImage loaded returns normalImage, and so does an
	 * unknown code such as 7.
	 */
	protected final BufferedImage getStateImage(int aState) {
		BufferedImage image = null;

		switch (aState) {
		case 0:
			// normal
			image = this.normalImage;
			break;
		case 1:
			// focused
			image = this.focusedImage;
			break;
		case 2:
			// hover
			image = this.hoverImage;
			break;
		case 3:
			// focused&hover
			image = this.focusedHoverImage;
			break;
		case 4:
			// pressed
			image = this.pressedImage;
			break;
		case 5:
			// disabled
			image = this.disabledImage;
			break;
		}

		// Buttons at least have normal state image
		if (image == null)
			image = this.normalImage;

		return image;
	}

	@Override
	public final void paint(Graphics g) {
		if (this.useDefault) {
			super.paint(g);
			return;
		}

		// Forces the disabled image on every paint while disabled, regardless of the state the
		// listener last set.
		if (!this.isEnabled())
			this.state = 5;

		BufferedImage currentImage = this.getCurrentImage();

		Color backColor = this.getParent() == null ? null : this.getParent().getBackground();

		// The skin colour wins; otherwise the parent's background is used, and with neither set no
		// fill is drawn.
		Color shownBack = this.skin.getBackgroundColor() == null ? backColor : this.skin.getBackgroundColor();

		if (shownBack != null) {
			g.setColor(shownBack);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
		}

		// Centres the image and clamps the offset at zero: a 40x30 button with a 32x20 image draws
		// at (4,5), while an image wider than the button starts at x 0.
		if (currentImage != null)
			g.drawImage(currentImage, Math.max(0, (this.getWidth() - currentImage.getWidth()) / 2), Math.max(0, (this.getHeight() - currentImage.getHeight()) / 2), currentImage.getWidth(), currentImage.getHeight(), null);
	}

	/**
	 * Only eventType 1 is handled; imageData must be a String for the cast. Keys are compared
	 * case-insensitively, so one key shared by several states fills all of them with the same
	 * image.
	 */
	public final void updateImage(String key, int eventType, Object imageData) {
		if (this.useDefault)
			return;

		if (eventType != 1)
			return;

		Color backColor = this.getParent() == null ? null : this.getParent().getBackground();

		Color shownBack = this.skin.getBackgroundColor() == null ? backColor : this.skin.getBackgroundColor();

		BufferedImage image = ButtonSkin.createImage((String) imageData, shownBack, this.skin);

		if (this.skin.getNormalImageKey() != null) {
			if (this.skin.getNormalImageKey().compareToIgnoreCase(key) == 0)
				this.normalImage = image;
		}

		if (this.skin.getFocusedImageKey() != null) {
			if (this.skin.getFocusedImageKey().compareToIgnoreCase(key) == 0)
				this.focusedImage = image;
		}

		if (this.skin.getHoverImageKey() != null) {
			if (this.skin.getHoverImageKey().compareToIgnoreCase(key) == 0)
				this.hoverImage = image;
		}

		if (this.skin.getFocusedHoverImageKey() != null) {
			if (this.skin.getFocusedHoverImageKey().compareToIgnoreCase(key) == 0)
				this.focusedHoverImage = image;
		}

		if (this.skin.getPressedImageKey() != null) {
			if (this.skin.getPressedImageKey().compareToIgnoreCase(key) == 0)
				this.pressedImage = image;
		}

		if (this.skin.getDisabledImageKey() != null) {
			if (this.skin.getDisabledImageKey().compareToIgnoreCase(key) == 0)
				this.disabledImage = image;
		}

		if (this.getSize().width != this.skin.getWidth()
				|| this.getSize().getHeight() != this.skin.getHeight()) {
			this.setSize(this.skin.getWidth(), this.skin.getHeight());
			this.revalidateParent();
		}

		this.repaint();
	}

	/**
	 * Invalidating first makes the parent's and grandparent's validate actually recompute the
	 * layout.
	 */
	protected final void revalidateParent() {
		if (this.getParent() != null) {
			this.invalidate();
			this.getParent().validate();
			if (this.getParent().getParent() != null)
				this.getParent().getParent().validate();
		}
	}

	@Override
	public final Dimension getPreferredSize() {
		if (this.useDefault || this.skin == null)
			return super.getPreferredSize();

		return new Dimension(this.skin.getWidth(), this.skin.getHeight());
	}

	/**
	 * While skinned, reports the skin's size instead of the component's real bounds.
	 */
	@Override
	public final Dimension getSize() {
		if (this.useDefault || this.skin == null)
			return super.getSize();

		return new Dimension(this.skin.getWidth(), this.skin.getHeight());
	}

	/**
	 * Repaints only when the code actually changes, so repeated mouse moves do not trigger
	 * repaints.
	 */
	public final void setState(int newState) {
		if (newState != this.state) {
			this.state = newState;
			this.repaint();
		}
	}

	final class PictureButtonListener implements MouseListener,
			MouseMotionListener, FocusListener, PropertyChangeListener {
		private final PictureButton owner = PictureButton.this;

		public final void mouseClicked(MouseEvent listener) {
		}

		public final void mouseEntered(MouseEvent listener) {
			if (this.owner.isDefault())
				return;

			if (this.owner.hasFocus())
				this.owner.setState(3);
			else
				this.owner.setState(2);
		}

		public final void mouseExited(MouseEvent listener) {
			if (this.owner.isDefault())
				return;

			if (this.owner.hasFocus())
				this.owner.setState(1);
			else
				this.owner.setState(0);
		}

		public final void mousePressed(MouseEvent listener) {
			if (this.owner.isDefault())
				return;

			this.owner.setState(4);
		}

		/**
		 * The pointer is still over the button on release, so the state returns to hover (3 if
		 * focused, 2 otherwise).
		 */
		public final void mouseReleased(MouseEvent listener) {
			if (this.owner.isDefault())
				return;

			if (this.owner.hasFocus())
				this.owner.setState(3);
			else
				this.owner.setState(2);
		}

		public final void mouseDragged(MouseEvent listener) {
		}

		public final void mouseMoved(MouseEvent listener) {
			if (this.owner.isDefault())
				return;

			if (this.owner.hasFocus())
				this.owner.setState(3);
			else
				this.owner.setState(2);
		}

		/**
		 * Hover (2) becomes focused hover (3); with keepPressedStateOnFocus set, pressed (4) is
		 * kept; any other state becomes 1.
		 */
		public final void focusGained(FocusEvent listener) {
			if (this.owner.state == 2)
				this.owner.setState(3);
			else if (FeatureFlags.keepPressedStateOnFocus && this.owner.state == 4)
				return;
			else
				this.owner.setState(1);
		}

		public final void focusLost(FocusEvent listener) {
			if (this.owner.isDefault())
				return;

			// Focused hover (3) drops back to hover (2); every other state returns to normal (0).
			if (this.owner.state == 3)
				this.owner.setState(2);
			else
				this.owner.setState(0);
		}

		public final void propertyChange(PropertyChangeEvent evt) {
			if (this.owner.isDefault())
				return;

			// Going enabled resets the state to normal (0), and going disabled sets it to 5.
			if (evt.getPropertyName().compareToIgnoreCase("enabled") == 0) {
				if (((Boolean) evt.getNewValue()).booleanValue())
					this.owner.setState(0);
				else
					this.owner.setState(5);
			}
		}
	}

	public final boolean isDefault() {
		return this.useDefault;
	}
}
