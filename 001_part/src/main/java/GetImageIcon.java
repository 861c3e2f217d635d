import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads an icon from the class path (imgs/...). An icon that is not there is drawn as a plain
 * grey square, so that a button keeps its place.
 */
public class GetImageIcon {

	public ImageIcon GetImageIcon(String path) {
		URL url = GetImageIcon.class.getResource(path.startsWith("/") ? path : "/" + path);
		if (url != null) return new ImageIcon(url);
		BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.GRAY);
		g.fillRect(2, 2, 12, 12);
		g.dispose();
		return new ImageIcon(img);
	}
}
