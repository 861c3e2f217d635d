/*
 * Holds every setting for drawing a watermark, filled in two stages: the constructor copies the
 * WatermarkDefaults and WatermarkStyleDefaults values, then parseSettings overwrites them from a
 * property string of name/value pairs and derives the style and text flags. An ImageSource read
 * from the same string is kept when usable, and handleResult later loads the watermark picture
 * from it when a result with key 1 arrives. Getters expose the settled values, and nothing resets
 * them, so a second parseSettings call layers its string over the first.
 */
package com.lannefen.imageuploader.propertymanagement;

import com.lannefen.imageuploader.interfaces.Skinnable;
import com.lannefen.imageuploader.tools.ImageTools;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public final class WatermarkProperties implements Skinnable {
	/**
	 * Set to true by parseSettings only when ImageTools accepts the whole string as a property
	 * string, and false until then.
	 */
	boolean valid;

	/**
	 * True once parseSettings leaves a text that is neither null nor empty.
	 */
	boolean textSet;

	String fontName;

	String text;

	/**
	 * Anchor code: parseSettings maps the names Center through CenterLeft onto 2 to 10, and an
	 * unknown name keeps the current value.
	 */
	int position;

	int fontSize;

	int offsetX;

	int offsetY;

	int backgroundMarginWidth;

	int backgroundMarginHeight;

	int outlineWidth;

	Color fillColor;

	Color backgroundColor;

	Color outlineColor;

	String style;

	int opacity;

	boolean outline;

	boolean background;

	boolean fill;

	boolean bold;

	boolean italic;

	boolean underlined;

	BufferedImage image;

	/**
	 * Image location parsed from the settings; it stays null unless ImageSource.isUsable accepts
	 * what was parsed.
	 */
	ImageSource source;

	public WatermarkProperties() {
		valid = false;
		textSet = false;

		fontName = WatermarkDefaults.font.defaultValue();
		text = WatermarkDefaults.text.defaultValue();
		position = WatermarkDefaults.position.defaultValue();
		fontSize = WatermarkDefaults.size.defaultValue();
		offsetX = WatermarkDefaults.offsetX.defaultValue();
		offsetY = WatermarkDefaults.offsetY.defaultValue();
		backgroundMarginWidth = WatermarkDefaults.backgroundMarginWidth.defaultValue();
		backgroundMarginHeight = WatermarkDefaults.backgroundMarginHeight.defaultValue();
		outlineWidth = WatermarkDefaults.outlineWidth.defaultValue();
		fillColor = new Color(WatermarkDefaults.fillColor.defaultValue());
		backgroundColor = new Color(WatermarkDefaults.backgroundColor.defaultValue());
		outlineColor = new Color(WatermarkDefaults.outlineColor.defaultValue());
		style = WatermarkDefaults.style.defaultValue();
		opacity = WatermarkDefaults.opacity.defaultValue();

		outline = WatermarkDefaults.outline.defaultValue();
		background = WatermarkDefaults.background.defaultValue();
		fill = WatermarkDefaults.fill.defaultValue();

		bold = WatermarkStyleDefaults.bold;
		italic = WatermarkStyleDefaults.italic;
		underlined = WatermarkStyleDefaults.underlined;

		image = null;
		source = null;
	}

	public void setValid(boolean value) {
		this.valid = value;
	}

	public boolean isValid() {
		return valid;
	}

	public boolean isTextSet() {
		return textSet;
	}

	/**
	 * Splits the string into parallel name and value lists, then compares each name
	 * case-insensitively against the known keys. When a name appears twice, its last value wins,
	 * and unknown names are ignored. Each value goes through the parse method of its matching
	 * default, and colour results are wrapped in new Color objects.
	 */
	public void parseSettings(final String propertiesString) {
		final ArrayList propertiesArray = new ArrayList();
		final ArrayList valuesArray = new ArrayList();

		// Validity is decided from the raw string before parsing, and a string that fails the
		// check is still parsed below.
		if (ImageTools.isPropertyString(propertiesString))
			setValid(true);
		ImageTools.parseParamString(propertiesString, propertiesArray, valuesArray, "", "");
		// The image source is read from the whole string, separately from the name/value loop.
		ImageSource tmpSource = ImageSource.fromProperties(propertiesString);
		if (ImageSource.isUsable(tmpSource))
			source = tmpSource;

		for (int i = 0; i < propertiesArray.size(); i++) {

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("text") == 0)
				text = WatermarkDefaults.text.parse((String) valuesArray.get(i));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("background") == 0)
				background = WatermarkDefaults.background.parse((String) valuesArray.get(i));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("backgroundcolor") == 0)
				backgroundColor = new Color(WatermarkDefaults.backgroundColor.parse((String) valuesArray.get(i)));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("backgroundmarginwidth") == 0)
				backgroundMarginWidth = WatermarkDefaults.backgroundMarginWidth.parse((String) valuesArray.get(i));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("backgroundmarginheight") == 0)
				backgroundMarginHeight = WatermarkDefaults.backgroundMarginHeight.parse((String) valuesArray.get(i));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("fill") == 0)
				fill = WatermarkDefaults.fill.parse((String) valuesArray.get(i));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("fillcolor") == 0)
				fillColor = new Color(WatermarkDefaults.fillColor.parse((String) valuesArray.get(i)));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("font") == 0)
				fontName = WatermarkDefaults.font.parse((String) valuesArray.get(i));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("offsetx") == 0)
				offsetX = WatermarkDefaults.offsetX.parse((String) valuesArray.get(i));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("offsety") == 0)
				offsetY = WatermarkDefaults.offsetY.parse((String) valuesArray.get(i));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("opacity") == 0)
				opacity = WatermarkDefaults.opacity.parse((String) valuesArray.get(i));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("outline") == 0)
				outline = WatermarkDefaults.outline.parse((String) valuesArray.get(i));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("outlinecolor") == 0)
				outlineColor = new Color(WatermarkDefaults.outlineColor.parse((String) valuesArray.get(i)));

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("outlinewidth") == 0)
				outlineWidth = WatermarkDefaults.outlineWidth.parse((String) valuesArray.get(i));

			// Position names match regardless of case, so "bottomright" sets 7, and a name outside
			// the nine listed leaves position unchanged.
			if (((String) propertiesArray.get(i)).compareToIgnoreCase("position") == 0) {
				String positionValue = (String) valuesArray.get(i);

				if (positionValue.compareToIgnoreCase("Center") == 0)
					position = 2;
				if (positionValue.compareToIgnoreCase("TopLeft") == 0)
					position = 3;
				if (positionValue.compareToIgnoreCase("TopCenter") == 0)
					position = 4;
				if (positionValue.compareToIgnoreCase("TopRight") == 0)
					position = 5;
				if (positionValue.compareToIgnoreCase("CenterRight") == 0)
					position = 6;
				if (positionValue.compareToIgnoreCase("BottomRight") == 0)
					position = 7;
				if (positionValue.compareToIgnoreCase("BottomCenter") == 0)
					position = 8;
				if (positionValue.compareToIgnoreCase("BottomLeft") == 0)
					position = 9;
				if (positionValue.compareToIgnoreCase("CenterLeft") == 0)
					position = 10;
			}

			if (((String) propertiesArray.get(i)).compareToIgnoreCase("size") == 0)
				fontSize = WatermarkDefaults.size.parse((String) valuesArray.get(i));

			// Process style
			if (((String) propertiesArray.get(i)).compareToIgnoreCase("style") == 0) {
				style = WatermarkDefaults.style.parse((String) valuesArray.get(i));
				ImageTools.debugLog("Watermark: styleString = " + style);
			}
		}

		// Style flags are found by substring, so a style of "Bold Italic" sets both bold and
		// italic. These checks only ever switch a flag on, so a flag that defaults to true is not
		// cleared here.
		if (style.toLowerCase().indexOf("bold") >= 0)
			bold = true;

		if (style.toLowerCase().indexOf("italic") >= 0)
			italic = true;

		if (style.toLowerCase().indexOf("underlined") >= 0)
			underlined = true;

		// An empty text counts as not set, the same as null.
		if (text != null && text.compareTo("") != 0)
			textSet = true;

		ImageSource.isUsable(source);
	}

	public String getFontName() {
		return fontName;
	}

	public String getText() {
		return text;
	}

	public int getPosition() {
		return position;
	}

	public int getFontSize() {
		return fontSize;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public int getBackgroundMarginWidth() {
		return backgroundMarginWidth;
	}

	public int getBackgroundMarginHeight() {
		return backgroundMarginHeight;
	}

	public int getOutlineWidth() {
		return outlineWidth;
	}

	public Color getFillColor() {
		return fillColor;
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public Color getOutlineColor() {
		return outlineColor;
	}

	public int getOpacity() {
		return opacity;
	}

	public boolean isOutline() {
		return outline;
	}

	public boolean isBackground() {
		return background;
	}

	public boolean isFill() {
		return fill;
	}

	public boolean isBold() {
		return bold;
	}

	public boolean isItalic() {
		return italic;
	}

	public boolean isUnderlined() {
		return underlined;
	}

	/**
	 * Only key 1 is handled: its value is cast to String and passed with the parsed source to
	 * ImageSource.loadImage. The code argument and all other keys are ignored.
	 */
	public void handleResult(String code, int key, Object value) {
		switch (key) {
			case 1 :
				image = ImageSource.loadImage((String) value, null, source);
				break;

		}
	}

	public BufferedImage getImage() {
		return image;
	}

	public ImageSource getSource() {
		return source;
	}
}
