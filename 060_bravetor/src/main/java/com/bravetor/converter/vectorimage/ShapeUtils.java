/*
 * Converts SVG path data text into an AWT Path2D and converts any AWT Shape back into absolute
 * path data text. getPathShape splits the text into command and number tokens, then walks them
 * with a current point, the start of the current subpath and the last control point, so that
 * relative, smooth and closing commands can be resolved. Each elliptical arc is handed to arcTo,
 * which adds cubic curves to the same path. In the other direction, toPathString reads a
 * PathIterator segment by segment and writes one command letter per segment, with its coordinates
 * formatted by format.
 */
package com.bravetor.converter.vectorimage;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns SVG path data into AWT shapes and shapes back into path data.
 */
public class ShapeUtils {

	/**
	 * A token is either one command letter or one number with an optional sign, decimals and
	 * exponent; commas, spaces and any other characters are skipped because find() only returns
	 * matches.
	 */
	private static final Pattern TOKEN = Pattern
			.compile("[MmLlHhVvCcSsQqTtAaZz]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");

	private ShapeUtils() {
	}

	/**
	 * Parses SVG path data (all commands, absolute and relative, arcs turned into cubic curves).
	 *
	 * @throws IllegalArgumentException
	 *             if the data is malformed.
	 */
	public static Path2D.Float getPathShape(String pathData) {
		// The text is tokenized up front so the parser can read a command's arguments by index and
		// detect a missing one as an index past the end.
		List<String> tokens = new ArrayList<>();
		Matcher m = TOKEN.matcher(pathData);
		while (m.find()) {
			tokens.add(m.group());
		}
		Path2D.Float path = new Path2D.Float();
		int i = 0;
		char cmd = 0;
		// x and y hold the current point, startX and startY hold the start of the subpath that Z
		// returns to, and lastCx and lastCy hold the last second control point that a following S
		// or T reflects.
		double x = 0, y = 0, startX = 0, startY = 0, lastCx = 0, lastCy = 0;
		char previous = 0;
		try {
			while (i < tokens.size()) {
				String t = tokens.get(i);
				// A letter token sets the command and is consumed; a number token repeats the last
				// command with a new set of arguments.
				if (Character.isLetter(t.charAt(0))) {
					cmd = t.charAt(0);
					i++;
				} else if (cmd == 0) {
					throw new IllegalArgumentException("Path data must start with a command: " + pathData);
				} else if (cmd == 'M') {
					cmd = 'L'; // coordinates after a move are lines
				} else if (cmd == 'm') {
					cmd = 'l';
				}
				boolean rel = Character.isLowerCase(cmd);
				// Lowercase commands add their coordinates to the current point, so the offset is
				// the current point for relative commands and zero for absolute ones.
				double ox = rel ? x : 0;
				double oy = rel ? y : 0;
				switch (Character.toUpperCase(cmd)) {
				case 'M':
					x = ox + num(tokens, i++);
					y = oy + num(tokens, i++);
					path.moveTo(x, y);
					// The subpath start is recorded only on a move, so Z returns to the most
					// recent move.
					startX = x;
					startY = y;
					break;
				case 'L':
					x = ox + num(tokens, i++);
					y = oy + num(tokens, i++);
					path.lineTo(x, y);
					break;
				case 'H':
					x = ox + num(tokens, i++);
					path.lineTo(x, y);
					break;
				case 'V':
					y = oy + num(tokens, i++);
					path.lineTo(x, y);
					break;
				case 'C':
				case 'S': {
					double c1x;
					double c1y;
					if (Character.toUpperCase(cmd) == 'C') {
						c1x = ox + num(tokens, i++);
						c1y = oy + num(tokens, i++);
					} else {
						// previous holds uppercase letters, so both relative and absolute cubic
						// commands enable the reflection; e.g. with current point (10,10) and last
						// control (6,8), the first control becomes (14,12); otherwise it is the
						// current point.
						boolean smooth = previous == 'C' || previous == 'S';
						c1x = smooth ? 2 * x - lastCx : x;
						c1y = smooth ? 2 * y - lastCy : y;
					}
					// The second control point is kept so that the next S command can reflect it.
					lastCx = ox + num(tokens, i++);
					lastCy = oy + num(tokens, i++);
					x = ox + num(tokens, i++);
					y = oy + num(tokens, i++);
					path.curveTo(c1x, c1y, lastCx, lastCy, x, y);
					break;
				}
				case 'Q':
				case 'T':
					if (Character.toUpperCase(cmd) == 'Q') {
						lastCx = ox + num(tokens, i++);
						lastCy = oy + num(tokens, i++);
					} else {
						// Same reflection as for S, but it only applies after Q or T, and the
						// reflected point is also stored as the control for a following T.
						boolean smooth = previous == 'Q' || previous == 'T';
						lastCx = smooth ? 2 * x - lastCx : x;
						lastCy = smooth ? 2 * y - lastCy : y;
					}
					x = ox + num(tokens, i++);
					y = oy + num(tokens, i++);
					path.quadTo(lastCx, lastCy, x, y);
					break;
				case 'A': {
					// The radii, rotation angle and the two flags are never offset by the current
					// point, even for a lowercase a; only the end point is.
					double rx = num(tokens, i++);
					double ry = num(tokens, i++);
					double angle = num(tokens, i++);
					boolean largeArc = num(tokens, i++) != 0;
					boolean sweep = num(tokens, i++) != 0;
					double ex = ox + num(tokens, i++);
					double ey = oy + num(tokens, i++);
					arcTo(path, x, y, rx, ry, angle, largeArc, sweep, ex, ey);
					x = ex;
					y = ey;
					break;
				}
				// Closing moves the current point back to the start of the subpath, so that
				// relative coordinates after Z are measured from there.
				case 'Z':
					path.closePath();
					x = startX;
					y = startY;
					break;
				default:
					throw new IllegalArgumentException("Unknown path command " + cmd);
				}
				// Stored after every command, so that any command other than C or S, or Q or T,
				// breaks the smooth reflection chain for the next S or T.
				previous = Character.toUpperCase(cmd);
			}
		} catch (IndexOutOfBoundsException | NumberFormatException e) {
			throw new IllegalArgumentException("Malformed path data: " + pathData, e);
		}
		return path;
	}

	private static double num(List<String> tokens, int i) {
		return Double.parseDouble(tokens.get(i));
	}

	/**
	 * Adds an SVG elliptical arc as cubic curves, each spanning at most a quarter turn (SVG's
	 * endpoint to center conversion).
	 */
	private static void arcTo(Path2D path, double x1, double y1, double rx, double ry, double angle,
			boolean largeArc, boolean sweep, double x2, double y2) {
		// A zero radius makes the arc a straight line to the end point.
		if (rx == 0 || ry == 0) {
			path.lineTo(x2, y2);
			return;
		}
		// An arc whose end point equals its start point adds nothing to the path.
		if (x1 == x2 && y1 == y2) {
			return;
		}
		rx = Math.abs(rx);
		ry = Math.abs(ry);
		double phi = Math.toRadians(angle);
		double cos = Math.cos(phi);
		double sin = Math.sin(phi);
		// The half difference between the end points, rotated by minus the ellipse angle, gives
		// the start point in the ellipse's own axes with the chord midpoint at the origin.
		double dx = (x1 - x2) / 2;
		double dy = (y1 - y2) / 2;
		double x1p = cos * dx + sin * dy;
		double y1p = -sin * dx + cos * dy;
		double lambda = (x1p * x1p) / (rx * rx) + (y1p * y1p) / (ry * ry);
		// lambda above 1 means the radii are too small to reach both points; scaling both radii by
		// its square root makes the ellipse just fit, with the chord becoming a diameter.
		if (lambda > 1) {
			rx *= Math.sqrt(lambda);
			ry *= Math.sqrt(lambda);
		}
		double num = rx * rx * ry * ry - rx * rx * y1p * y1p - ry * ry * x1p * x1p;
		double den = rx * rx * y1p * y1p + ry * ry * x1p * x1p;
		// The clamp to 0 absorbs a slightly negative value from rounding after the radii are
		// scaled; the sign picks which of the two possible centres is used, negative when the
		// large-arc and sweep flags are equal.
		double coef = Math.sqrt(Math.max(0, num / den)) * (largeArc == sweep ? -1 : 1);
		double cxp = coef * rx * y1p / ry;
		double cyp = -coef * ry * x1p / rx;
		// The centre is rotated back by the ellipse angle and moved onto the chord midpoint,
		// giving user space coordinates.
		double cx = cos * cxp - sin * cyp + (x1 + x2) / 2;
		double cy = sin * cxp + cos * cyp + (y1 + y2) / 2;
		// theta1 is the start angle and delta the swept angle, both on the unit circle after the
		// radii are divided out.
		double theta1 = Math.atan2((y1p - cyp) / ry, (x1p - cxp) / rx);
		double delta = Math.atan2((-y1p - cyp) / ry, (-x1p - cxp) / rx) - theta1;
		// The sweep is forced into the direction that the sweep flag asks for, positive when it is
		// set, by adding or removing a full turn.
		if (sweep && delta < 0) {
			delta += 2 * Math.PI;
		} else if (!sweep && delta > 0) {
			delta -= 2 * Math.PI;
		}
		// The epsilon keeps an exact quarter turn at one segment instead of two; e.g. a delta of
		// pi gives 2 segments of a quarter turn each, and a delta slightly over pi gives 3.
		int segments = (int) Math.ceil(Math.abs(delta) / (Math.PI / 2) - 1e-9);
		double step = delta / segments;
		// k is the distance of the control points from the segment's end points along the tangents
		// of a unit circle, about 0.5523 for a quarter turn.
		double k = 4.0 / 3 * Math.tan(step / 4);
		double t = theta1;
		for (int s = 0; s < segments; s++) {
			double ca = Math.cos(t), sa = Math.sin(t), cb = Math.cos(t + step), sb = Math.sin(t + step);
			// The first control point, second control point and end point on the unit circle; the
			// start point is already the current point of the path.
			double[] p = { ca - k * sa, sa + k * ca, cb + k * sb, sb - k * cb, cb, sb };
			// Each point is scaled by the radii, rotated by the ellipse angle and moved to the
			// centre, in place in the same array.
			for (int j = 0; j < p.length; j += 2) {
				double ex = rx * p[j];
				double ey = ry * p[j + 1];
				p[j] = cos * ex - sin * ey + cx;
				p[j + 1] = sin * ex + cos * ey + cy;
			}
			path.curveTo(p[0], p[1], p[2], p[3], p[4], p[5]);
			t += step;
		}
	}

	/** The shape, transformed when at is not null, as absolute path data with curves kept. */
	public static String getPathString(Shape shape, AffineTransform at) {
		// A null transform gives the shape's coordinates unchanged, as Shape.getPathIterator
		// defines it.
		return toPathString(shape.getPathIterator(at));
	}

	/** The shape, transformed when at is not null, as path data of straight lines only. */
	public static String getFlattenedPathString(Shape shape, AffineTransform at, float flatness) {
		// The flattening iterator replaces each curve with lines that stay within flatness of it,
		// so only M, L and Z are written.
		return toPathString(shape.getPathIterator(at, flatness));
	}

	private static String toPathString(PathIterator it) {
		StringBuilder sb = new StringBuilder();
		float[] c = new float[6];
		// Segments are written in iterator order, and the same coordinate array is reused for
		// every segment.
		while (!it.isDone()) {
			int type = it.currentSegment(c);
			switch (type) {
			case PathIterator.SEG_MOVETO:
				append(sb, "M", c, 2);
				break;
			case PathIterator.SEG_LINETO:
				append(sb, "L", c, 2);
				break;
			case PathIterator.SEG_QUADTO:
				append(sb, "Q", c, 4);
				break;
			case PathIterator.SEG_CUBICTO:
				append(sb, "C", c, 6);
				break;
			// The only remaining segment type is the close, which has no coordinates.
			default:
				append(sb, "Z", c, 0);
				break;
			}
			it.next();
		}
		return sb.toString();
	}

	private static void append(StringBuilder sb, String cmd, float[] coords, int count) {
		// Tokens are separated by single spaces, with none before the first command.
		if (sb.length() > 0) {
			sb.append(' ');
		}
		sb.append(cmd);
		for (int i = 0; i < count; i++) {
			sb.append(' ').append(format(coords[i]));
		}
	}

	/** Shortest form: "2" rather than "2.0". */
	public static String format(float value) {
		// A whole value is written without its decimal part, e.g. 2.0f gives "2" while 2.5f stays
		// "2.5".
		if (value == (int) value) {
			return Integer.toString((int) value);
		}
		return Float.toString(value);
	}
}
