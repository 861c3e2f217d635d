/*
 * Copies a rectangle of a source image into a new ARGB image of that size after checking it
 * against the source bounds; which checks run, and whether HoverTracker's counter advances, depend
 * on static counters held in HoverTracker and ProjectComponent.
 */
package org.branovio._0._2._2;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import org.apache.tools.ant.ProjectComponent;

public class ImageCropper {

	public static BufferedImage crop(Image src, int x, int y, int width, int height) {
		int counter = HoverTracker._0_3;
		
		// While HoverTracker's counter is nonzero only x is checked, and x may equal the source
		// width; otherwise origin and far edges must lie inside the source, so a 90-wide source
		// takes x 60 with width 30 (60 + 30 = 90) but rejects width 31.
		if (counter != 0) {
			if (x > src.getWidth(null)) {
				throw new IllegalArgumentException(messages[5]);
			}
		} else {
			if (x >= src.getWidth(null)) {
				throw new IllegalArgumentException(messages[0] + x + messages[3] + width + "");
			}

			if (y >= src.getHeight(null)) {
				throw new IllegalArgumentException(messages[1] + y + messages[2] + height + "");
			}

			if (x + width > src.getWidth(null)) {
				throw new IllegalArgumentException(messages[4]);
			}

			if (y + height > src.getHeight(null)) {
				throw new IllegalArgumentException(messages[5]);
			}
		}

		BufferedImage dest = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);

		Graphics g = dest.getGraphics();

		// Source and destination rectangles have the same size, so pixels are copied one to one
		// without scaling.
		g.drawImage(src, 0, 0, dest.getWidth(), dest.getHeight(), x, y, x + width, y + height, null);
		g.dispose();

		if (ProjectComponent._0_3 != 0) {
			HoverTracker._0_3 = counter + 1;
		}

		return dest;
	}
	
	
	private static final String messages[];

	static {
		String[] strings = new String[6];
		strings[0] = unscramble("");
		strings[1] = unscramble("");
		strings[2] = unscramble("");
		strings[3] = unscramble("");
		strings[4] = unscramble("");
		strings[5] = unscramble("");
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
				key = 78;
				break;
			case 1:
				key = 6;
				break;
			case 2:
				key = 29;
				break;
			case 3:
				key = 54;
				break;
			default:
				key = 88;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
			index++;
		} while (index < chars.length);
		return new String(chars).intern();
	}
}
