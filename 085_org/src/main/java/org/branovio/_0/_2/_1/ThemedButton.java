package org.branovio._0._2._1;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.Optional;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.apache.tools.ant.ProjectComponent;

public class ThemedButton extends JButton {

	private final BufferedImage defaultImage;
	
	
	private Optional<org.branovio._0._2._0._0._1.ColorGroup> theme;

	private Icon         customIcon;

	/**
	 * Creates a borderless button whose icons are recolored by the given theme.
	 * 
	 * @param theme          used to recolor the button's icons when present
	 * @param iconStrict     the button's initial icon
	 * @param iconWidth      icon whose image is kept as the reference for the size
	 *                       of icons set later
	 * 
	 * @throws IllegalArgumentException if an icon is missing or the icon sizes differ
	 */
	public ThemedButton(Optional<org.branovio._0._2._0._0._1.ColorGroup> theme, Icon iconStrict, Icon iconWidth) {
		super(iconStrict);
		this.theme = theme;
		
		if (!skipChecks) {
			if (iconStrict == null) {
				throw new IllegalArgumentException(messages[1]);
			}
			if (iconWidth == null) {
				throw new IllegalArgumentException(messages[0]);
			}
		}
		checkSameSize(iconStrict, iconWidth);

		setMargin(new Insets(0, 0, 0, 0));
		setBorder(BorderFactory.createEmptyBorder());
		setContentAreaFilled(false);

		this.defaultImage = toBufferedImage(iconWidth); 
		
		org.branovio._0._2._2.HoverTracker.track(this);
		if (skipChecks) {
			ProjectComponent._0_3++;
		}
	}

	
	
	/**
	 * Convert from the given Icon instance to an image.
	 */
	private BufferedImage toBufferedImage(Icon iconWidth) {
		BufferedImage image = new BufferedImage(iconWidth.getIconWidth(), iconWidth.getIconHeight(),
				BufferedImage.TYPE_INT_ARGB);

		Graphics g = image.getGraphics();
		iconWidth.paintIcon(null, g, 0, 0);
		g.dispose();
		return image;
	}

	
	
	@Override
	public Icon getIcon() {
		theme.ifPresent(this::applyTheme);

		// the custom icon, if one is set, replaces the regular icon unless HoverTracker asks for the regular one
		if (!skipChecks && !org.branovio._0._2._2.HoverTracker.isHovered(this)) {
			if (customIcon != null)
				return customIcon;
		}

		return super.getIcon();
	}
	
	@Override
	public void setIcon(Icon icon) {				
		super.setIcon(icon);
		if(defaultImage != null) {
			checkSameSize(icon, new ImageIcon(defaultImage));
		}
				
	}
	
	
	public void setCustomIcon(Icon customIcon) {
		checkSameSize(customIcon, new ImageIcon(defaultImage));
		this.customIcon = customIcon;
	}

	@Override
	public void updateUI() {
		setUI(new IconButtonUI(this, null));
	}
	
	
	private static void checkSameSize(Icon iconColored, Icon iconConst) {
		int width = iconConst.getIconWidth();
		int width2 = iconColored.getIconWidth();

		if (width != width2) {
			throw new IllegalArgumentException(messages[2]);
		}
		if (skipChecks) {
			return;
		}

		width = iconConst.getIconHeight();
		width2 = iconColored.getIconHeight();
		if (width != width2) {
			throw new IllegalArgumentException(messages[2]);
		}
	}

	/**
	 * Recolors the current icon and, if one is set, the custom icon with the theme's color.
	 */

	private void applyTheme(org.branovio._0._2._0._0._1.ColorGroup theme) {
		BufferedImage defaultImage = (BufferedImage) ((ImageIcon)super.getIcon()).getImage();

		
		Color col =  theme.getColor().orElse(org.branovio._0._1.ClientStyle.NO_GROUP_TINT);	

		
		org.branovio._0._2._0._0._1.ColorBinding.tint(defaultImage, col);
		if (customIcon != null) {
			BufferedImage customImage= (BufferedImage) ((ImageIcon)customIcon).getImage();
			org.branovio._0._2._0._0._1.ColorBinding.tint(customImage, col);
		}

	}

	static BufferedImage defaultImageOf(ThemedButton button) {
		return button.defaultImage;
	}

	// when set, the constructor skips its null checks and icon sizes are compared by width only
	public static boolean                  skipChecks;
	
	
	private static final String messages[];

	static {
		String[] strings = new String[3];
		strings[0] = unscramble("");
		strings[1] = unscramble("");
		strings[2] = unscramble("");
		messages = strings;
	}

	// reverses the XOR scrambling of the message strings
	private static String unscramble(String text) {
		char[] chars = text.toCharArray();
		int index = 0;
		do {
			int key;
			switch (index % 5) {
			case 0:
				key = 18;
				break;
			case 1:
				key = 106;
				break;
			case 2:
				key = 31;
				break;
			case 3:
				key = 40;
				break;
			default:
				key = 34;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
			index++;
		} while (index < chars.length);
		return new String(chars).intern();
	}
}
