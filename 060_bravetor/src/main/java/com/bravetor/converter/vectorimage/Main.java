/*
 * Converts one SVG file into a raw MicroVG image. run parses the options; convert parses the XML,
 * indexes each linearGradient element that has an id, and builds a root transform from width,
 * height and viewBox. It then walks the tree through readElement, which carries the accumulated
 * transform and the inherited Paint downwards and turns each drawing element into a VGPathColor or
 * VGPathGradient. Each path's transformed bounds are gathered so that init can be told whether any
 * paths overlap. Instance state belongs to one conversion, and run creates a new Main for each.
 */
package com.bravetor.converter.vectorimage;

import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.vg.VGColor;
import com.bravetor.converter.vectorimage.vg.VGElement;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGroup;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGPathColor;
import com.bravetor.converter.vectorimage.vg.VGPathGradient;
import com.bravetor.converter.vectorimage.vg.VGStyle;

import ej.microvg.image.ImageGenerator;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The vector image converter. It reads an SVG image (path, rect, circle, ellipse, line, polyline,
 * polygon and g elements, transforms, solid and linear gradient fills) and writes it as a raw
 * MicroVG image:
 *
 * <pre>
 * --input file --format S8|S16|S32|FP32 --folder dir --raw name [--gpu name] [--verbose level]
 *   [--identifier id] [--hierarchical]
 * </pre>
 *
 * Without --hierarchical the groups are dropped and their transformations applied to the paths.
 */
public class Main {

	/**
	 * Matches signed decimals with an optional exponent, such as "-1.5e2" or ".5". A sign can
	 * start a new number, so "3-4" gives 3 and -4.
	 */
	private static final Pattern NUMBER = Pattern.compile("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");
	/**
	 * Group 1 is the operation name and group 2 the raw argument text inside the parentheses.
	 */
	private static final Pattern TRANSFORM = Pattern.compile("(matrix|translate|scale|rotate|skewX|skewY)\\s*\\(([^)]*)\\)");

	/**
	 * Filled before the walk, so a fill can refer to a gradient defined later in the file.
	 */
	private final Map<String, Element> gradients = new HashMap<>();
	/**
	 * Bounds in final image coordinates; the overlap test runs over them once the walk is done.
	 */
	private final List<Rectangle2D> bounds = new ArrayList<>();
	private boolean hierarchical;
	/**
	 * Also used to make ids for elements that have none.
	 */
	private int pathCount;

	public static void main(String[] args) {
		System.exit(run(args) ? 0 : 1);
	}

	/**
	 * Runs one conversion.
	 *
	 * @return true when the output was written.
	 */
	public static boolean run(String[] args) {
		Map<String, String> options = new HashMap<>();
		// "--hierarchical" is the only option without a value, and any other "--" option takes the
		// next argument even if that starts with "--". An option given last, or a bare word, ends
		// the run with false.
		for (int i = 0; i < args.length; i++) {
			if ("--hierarchical".equals(args[i])) {
				options.put(args[i], "true");
			} else if (args[i].startsWith("--") && i + 1 < args.length) {
				options.put(args[i], args[++i]);
			} else {
				Logger.logErrorString("Unexpected argument: " + args[i]);
				return false;
			}
		}
		try {
			// Parsed inside the try, so a non-numeric level or an unknown --format name is logged
			// and returns false.
			Logger.setVerboseLevel(Integer.parseInt(options.getOrDefault("--verbose", "0")));
			String input = options.get("--input");
			String folder = options.get("--folder");
			String raw = options.get("--raw");
			if (input == null || folder == null || raw == null) {
				Logger.logErrorString("--input, --folder and --raw are required (--svg and --avd output is not supported)");
				return false;
			}
			ImageGenerator generator = new ImageGenerator(
					ImageGenerator.Format.valueOf(options.getOrDefault("--format", "FP32")));
			// --identifier and --gpu are only used in this debug message.
			Logger.logDebugString("Converting " + input + " (" + options.get("--identifier") + ") for "
					+ options.getOrDefault("--gpu", "vglite"));
			new Main().convert(new File(input), options.containsKey("--hierarchical"),
					new RawGenerator(folder, raw, generator));
			return true;
		} catch (Exception e) {
			Logger.logErrorString("Cannot convert: " + e);
			return false;
		}
	}

	private void convert(File input, boolean hierarchical, RawGenerator generator) throws Exception {
		this.hierarchical = hierarchical;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Stops the parser from fetching a DTD named in a DOCTYPE, so parsing needs no outside
		// file.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.parse(input);
		Element svg = document.getDocumentElement();
		if (!"svg".equals(localName(svg))) {
			throw new IllegalArgumentException("Not an SVG image: " + input);
		}
		// getElementsByTagName("*") lists all descendants in document order, so gradients nested
		// inside defs are found too.
		NodeList all = svg.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element) all.item(i);
			if ("linearGradient".equals(localName(e)) && e.hasAttribute("id")) {
				this.gradients.put(e.getAttribute("id"), e);
			}
		}

		float[] viewBox = numbers(svg.getAttribute("viewBox"));
		// A missing width falls back to the viewBox width, and to 0 when there is no four-number
		// viewBox.
		float width = length(svg.getAttribute("width"), viewBox.length == 4 ? viewBox[2] : 0);
		float height = length(svg.getAttribute("height"), viewBox.length == 4 ? viewBox[3] : 0);
		AffineTransform root = new AffineTransform();
		// The translate is applied to points first, then the scale. With width 48 and viewBox "10
		// 10 24 24", point (10,10) maps to (0,0) and (22,22) to (24,24).
		if (viewBox.length == 4 && viewBox[2] > 0 && viewBox[3] > 0) {
			root.scale(width / viewBox[2], height / viewBox[3]);
			root.translate(-viewBox[0], -viewBox[1]);
		}

		VGGroupTransform image = new VGGroupTransform(root);
		readChildren(svg, image, root, new Paint());
		List<VGElement> top = new ArrayList<>();
		// In hierarchical mode the root is kept as a group only when it changes coordinates;
		// otherwise its children become the top level.
		if (hierarchical && !root.isIdentity()) {
			top.add(image);
		} else {
			top.addAll(image.getChildren());
		}

		// Must follow the walk, because readElement fills the bounds list that overlaps reads.
		generator.init(width, height, overlaps(), hierarchical);
		for (VGElement element : top) {
			element.print(generator);
		}
		generator.end();
		Logger.logDebugString(this.pathCount + " paths converted");
	}

	/** Any two drawn paths whose bounds intersect. */
	private boolean overlaps() {
		// Compares each pair once, so n paths cost n(n-1)/2 checks, stopping at the first hit.
		for (int i = 0; i < this.bounds.size(); i++) {
			for (int j = i + 1; j < this.bounds.size(); j++) {
				if (this.bounds.get(i).intersects(this.bounds.get(j))) {
					return true;
				}
			}
		}
		return false;
	}

	/** The inherited fill properties. */
	private static class Paint {
		String fill = "black";
		float fillOpacity = 1;
		float opacity = 1;
		boolean evenOdd;

		/**
		 * Starts from the parent's values. fill, fill-opacity and fill-rule replace them, while
		 * opacity multiplies, so opacity 0.5 on a group and 0.5 on a path gives 0.25.
		 */
		Paint derive(Element e) {
			Paint p = new Paint();
			p.fill = this.fill;
			p.fillOpacity = this.fillOpacity;
			p.opacity = this.opacity;
			p.evenOdd = this.evenOdd;
			String value;
			if ((value = property(e, "fill")) != null) {
				p.fill = value;
			}
			if ((value = property(e, "fill-opacity")) != null) {
				p.fillOpacity = Float.parseFloat(value);
			}
			if ((value = property(e, "opacity")) != null) {
				p.opacity *= Float.parseFloat(value);
			}
			if ((value = property(e, "fill-rule")) != null) {
				p.evenOdd = "evenodd".equals(value);
			}
			return p;
		}
	}

	private void readChildren(Element parent, VGGroup group, AffineTransform transform, Paint paint) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				readElement((Element) n, group, transform, paint);
			}
		}
	}

	private void readElement(Element e, VGGroup group, AffineTransform parentTransform, Paint parentPaint) {
		String name = localName(e);
		// Skipped only when the style attribute, with spaces removed, is exactly "display:none".
		if ("defs".equals(name) || "display:none".equals(e.getAttribute("style").replace(" ", ""))) {
			return;
		}
		AffineTransform own = transform(e.getAttribute("transform"));
		// total is the parent transform times this element's own, so the element's own transform
		// acts on its coordinates first.
		AffineTransform total = new AffineTransform(parentTransform);
		total.concatenate(own);
		Paint paint = parentPaint.derive(e);
		VGGroup target = group;
		// A transform group is added only for a g or a drawing element whose own transform is not
		// the identity.
		if (this.hierarchical && !own.isIdentity() && ("g".equals(name) || pathData(e) != null)) {
			VGGroupTransform g = new VGGroupTransform(own);
			group.add(g);
			target = g;
		}
		if ("g".equals(name)) {
			readChildren(e, target, total, paint);
			return;
		}
		String d = pathData(e);
		// Elements that draw nothing, or whose fill is "none", add no path.
		if (d == null || "none".equals(paint.fill)) {
			return;
		}
		java.awt.Shape shape = ShapeUtils.getPathShape(d);
		// Bounds always use the total transform, even in hierarchical mode, where the path data
		// keeps local coordinates.
		this.bounds.add(total.createTransformedShape(shape).getBounds2D());
		if (!this.hierarchical) {
			// In flat mode the total transform is baked into the path data, which is why groups
			// can be dropped.
			d = ShapeUtils.getPathString(shape, total);
		}
		// An element without an id is named after its tag and the running count; a rect that is
		// the third path becomes "rect2".
		String id = e.hasAttribute("id") ? e.getAttribute("id") : name + this.pathCount;
		this.pathCount++;
		VGPath path;
		Matcher url = Pattern.compile("url\\(#([^)]+)\\)").matcher(paint.fill);
		if (url.matches()) {
			// The gradient box comes from d, which has already been transformed in flat mode but
			// is local in hierarchical mode.
			VGGradient gradient = gradient(this.gradients.get(url.group(1)),
					ShapeUtils.getPathShape(d).getBounds2D(), paint.opacity * paint.fillOpacity);
			path = new VGPathGradient(id, d, paint.evenOdd, new VGStyle(gradient));
		} else {
			// The solid colour is built fully opaque and the combined opacity is passed on
			// separately, whereas gradients fold opacity into each stop.
			path = new VGPathColor(id, d, paint.evenOdd, new VGColor(color(paint.fill, 1)),
					paint.opacity * paint.fillOpacity);
		}
		target.add(path);
	}

	/** The element's shape as path data; null for elements that draw nothing. */
	private static String pathData(Element e) {
		switch (localName(e)) {
		case "path":
			return e.getAttribute("d");
		case "rect": {
			float x = attr(e, "x"), y = attr(e, "y"), w = attr(e, "width"), h = attr(e, "height");
			// The four corners as straight lines: x=1, y=2, width 3, height 4 gives "M1.0 2.0 H4.0
			// V6.0 H1.0 Z".
			return "M" + x + " " + y + " H" + (x + w) + " V" + (y + h) + " H" + x + " Z";
		}
		case "circle":
			return ellipse(attr(e, "cx"), attr(e, "cy"), attr(e, "r"), attr(e, "r"));
		case "ellipse":
			return ellipse(attr(e, "cx"), attr(e, "cy"), attr(e, "rx"), attr(e, "ry"));
		case "line":
			return "M" + attr(e, "x1") + " " + attr(e, "y1") + " L" + attr(e, "x2") + " " + attr(e, "y2");
		case "polyline":
			// Only the first point pair follows M; the remaining pairs are implicit line-tos in
			// path syntax.
			return "M" + e.getAttribute("points");
		case "polygon":
			return "M" + e.getAttribute("points") + " Z";
		default:
			return null;
		}
	}

	private static String ellipse(float cx, float cy, float rx, float ry) {
		// Two half-arcs, from the left point to the right and back. For cx 5, cy 5, r 2 this gives
		// "M3.0 5.0 A2.0 2.0 0 1 0 7.0 5.0 A2.0 2.0 0 1 0 3.0 5.0 Z".
		return "M" + (cx - rx) + " " + cy + " A" + rx + " " + ry + " 0 1 0 " + (cx + rx) + " " + cy + " A" + rx + " "
				+ ry + " 0 1 0 " + (cx - rx) + " " + cy + " Z";
	}

	/**
	 * The gradient's line in the path's coordinates: with the default objectBoundingBox units its
	 * numbers are fractions of the path's bounds.
	 */
	private static VGGradient gradient(Element e, Rectangle2D box, float opacity) {
		if (e == null) {
			throw new IllegalArgumentException("Unknown gradient");
		}
		float x1 = fraction(e.getAttribute("x1"), 0), y1 = fraction(e.getAttribute("y1"), 0);
		float x2 = fraction(e.getAttribute("x2"), 1), y2 = fraction(e.getAttribute("y2"), 0);
		// For bounding-box units the fractions are scaled into the box: with box x 10 and width
		// 20, x1 "0%" and x2 "100%" become 10 and 30.
		if (!"userSpaceOnUse".equals(e.getAttribute("gradientUnits"))) {
			x1 = (float) (box.getX() + x1 * box.getWidth());
			x2 = (float) (box.getX() + x2 * box.getWidth());
			y1 = (float) (box.getY() + y1 * box.getHeight());
			y2 = (float) (box.getY() + y2 * box.getHeight());
		}
		VGGradient gradient = new VGGradient(x1, y1, x2, y2);
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && "stop".equals(localName((Element) n))) {
				Element stop = (Element) n;
				String stopOpacity = property(stop, "stop-opacity");
				// Each stop's alpha is the path's opacity times its own stop-opacity, which
				// defaults to 1.
				float alpha = opacity * (stopOpacity == null ? 1 : Float.parseFloat(stopOpacity));
				String stopColor = property(stop, "stop-color");
				gradient.addStop(color(stopColor == null ? "black" : stopColor, alpha),
						fraction(stop.getAttribute("offset"), 0));
			}
		}
		return gradient;
	}

	/** A number, or a percentage turned into a fraction; the default when empty. */
	private static float fraction(String value, float defaultValue) {
		value = value.trim();
		if (value.isEmpty()) {
			return defaultValue;
		}
		if (value.endsWith("%")) {
			// Percentages become fractions: "50%" gives 0.5.
			return Float.parseFloat(value.substring(0, value.length() - 1)) / 100;
		}
		return Float.parseFloat(value);
	}

	/**
	 * Keys are lower case, because color lower-cases its input before looking it up.
	 */
	private static final Map<String, Color> NAMED = new HashMap<>();
	static {
		NAMED.put("black", Color.BLACK);
		NAMED.put("white", Color.WHITE);
		NAMED.put("red", Color.RED);
		NAMED.put("green", new Color(0, 128, 0));
		NAMED.put("lime", Color.GREEN);
		NAMED.put("blue", Color.BLUE);
		NAMED.put("yellow", Color.YELLOW);
		NAMED.put("cyan", Color.CYAN);
		NAMED.put("magenta", Color.MAGENTA);
		NAMED.put("gray", new Color(128, 128, 128));
		NAMED.put("grey", new Color(128, 128, 128));
		NAMED.put("orange", new Color(255, 165, 0));
	}

	/** #rgb, #rrggbb, rgb(r, g, b) or one of the basic color names, with an alpha from 0 to 1. */
	static Color color(String value, float alpha) {
		value = value.trim().toLowerCase();
		Color c;
		if (value.startsWith("#") && value.length() == 4) {
			// Each digit is doubled, so "#f80" is read as "ff8800".
			c = new Color(Integer.parseInt("" + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2)
					+ value.charAt(3) + value.charAt(3), 16));
		} else if (value.startsWith("#")) {
			// Any other "#" value is read as a whole hex number; its alpha is replaced at the end.
			c = new Color(Integer.parseInt(value.substring(1), 16));
		} else if (value.startsWith("rgb(")) {
			// Only the first three numbers are used, truncated to int, so "rgb(255, 0, 0)" is red.
			float[] rgb = numbers(value);
			c = new Color((int) rgb[0], (int) rgb[1], (int) rgb[2]);
		} else if (NAMED.containsKey(value)) {
			c = NAMED.get(value);
		} else {
			throw new IllegalArgumentException("Unknown color: " + value);
		}
		// alpha is clamped to the range 0 to 1 and scaled to 0–255, so 0.5 gives Math.round(127.5)
		// = 128.
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), Math.round(255 * Math.max(0, Math.min(1, alpha))));
	}

	/** The SVG transform list as one transformation. */
	static AffineTransform transform(String value) {
		AffineTransform at = new AffineTransform();
		Matcher m = TRANSFORM.matcher(value);
		// Operations are concatenated left to right, so in "translate(10) scale(2)" the scale acts
		// first and x maps to 2x + 10.
		while (m.find()) {
			float[] v = numbers(m.group(2));
			switch (m.group(1)) {
			case "matrix":
				at.concatenate(new AffineTransform(v[0], v[1], v[2], v[3], v[4], v[5]));
				break;
			case "translate":
				// translate defaults y to 0, and scale defaults y to the x value.
				at.translate(v[0], v.length > 1 ? v[1] : 0);
				break;
			case "scale":
				at.scale(v[0], v.length > 1 ? v[1] : v[0]);
				break;
			case "rotate":
				if (v.length == 3) {
					// With three numbers, the rotation is about the point (cx, cy).
					at.rotate(Math.toRadians(v[0]), v[1], v[2]);
				} else {
					at.rotate(Math.toRadians(v[0]));
				}
				break;
			case "skewX":
				at.shear(Math.tan(Math.toRadians(v[0])), 0);
				break;
			default:
				// The pattern allows only six names, so the default branch is skewY.
				at.shear(0, Math.tan(Math.toRadians(v[0])));
				break;
			}
		}
		return at;
	}

	private static float[] numbers(String value) {
		List<String> found = new ArrayList<>();
		Matcher m = NUMBER.matcher(value);
		while (m.find()) {
			found.add(m.group());
		}
		float[] result = new float[found.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = Float.parseFloat(found.get(i));
		}
		return result;
	}

	/** A length such as "24" or "24px"; the default when empty. */
	private static float length(String value, float defaultValue) {
		float[] v = numbers(value);
		// Only the first number counts and any unit is ignored, so "24px" gives 24 and "50%" gives
		// 50.
		return v.length == 0 ? defaultValue : v[0];
	}

	private static float attr(Element e, String name) {
		return length(e.getAttribute(name), 0);
	}

	/** A presentation property, from the style attribute first, then from the attribute. */
	private static String property(Element e, String name) {
		// A style declaration takes precedence over an attribute of the same name, and the name
		// must match exactly after trimming.
		for (String declaration : e.getAttribute("style").split(";")) {
			int colon = declaration.indexOf(':');
			if (colon > 0 && declaration.substring(0, colon).trim().equals(name)) {
				return declaration.substring(colon + 1).trim();
			}
		}
		return e.hasAttribute(name) ? e.getAttribute(name).trim() : null;
	}

	private static String localName(Element e) {
		String name = e.getTagName();
		// Drops any namespace prefix, so "svg:rect" gives "rect". With no colon, indexOf returns
		// -1 and the whole name is kept.
		return name.substring(name.indexOf(':') + 1);
	}
}
