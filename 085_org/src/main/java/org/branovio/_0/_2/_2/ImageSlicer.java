/*
 * Splits an image into three equal-width vertical strips, left, middle and right, each cut at full
 * height by ImageCropper, and wraps them with the theme in a SlicedBackground.
 */
package org.branovio._0._2._2;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Optional;

import javax.swing.ImageIcon;

public class ImageSlicer {

	public static SlicedBackground slice(Optional<org.branovio._0._2._0._0._1.ColorGroup> theme, Optional<ImageIcon> maybeOriginal) {
		
		// An empty Optional falls back to an ImageIcon built with no image.
		Image original = maybeOriginal.orElse(new ImageIcon()).getImage();
		
		// The width must divide by three or an IllegalArgumentException is thrown; a 90-pixel-wide
		// image gives 30-pixel strips starting at x 0, 30 and 60, which together cover the whole
		// source.
		checkWidth(original);
		
		int partWidth = original.getWidth(null) / 3;

		int height = original.getHeight(null);

		BufferedImage left = ImageCropper.crop(original, 0, 0, partWidth, height);
		
		BufferedImage middle = ImageCropper.crop(original, partWidth, 0, partWidth, height);

		BufferedImage right = ImageCropper.crop(original, partWidth * 2, 0, partWidth, height);
		
		return new SlicedBackground(theme, left, middle, right, null);
	}
	
	
	private static void checkWidth(Image image) {
		if (image.getWidth(null) % 3 != 0) {
			throw new IllegalArgumentException(message);
		}
	}
	

	
	private static final String message = unscramble("");

	// reverses the XOR scrambling of the message string
	private static String unscramble(String text) {
		char[] chars = text.toCharArray();
		int index = 0;
		do {
			int key;
			switch (index % 5) {
			case 0:
				key = 114;
				break;
			case 1:
				key = 25;
				break;
			case 2:
				key = 94;
				break;
			case 3:
				key = 35;
				break;
			default:
				key = 122;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
			index++;
		} while (index < chars.length);
		return new String(chars).intern();
	}
}
