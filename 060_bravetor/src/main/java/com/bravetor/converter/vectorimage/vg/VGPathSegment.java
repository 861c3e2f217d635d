package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.ShapeUtils;

import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * One command of a path in absolute coordinates: a move ('M'), a line ('L'), a quadratic ('Q') or
 * a cubic ('C') curve, with the point it starts from. A close becomes a line to the start of its
 * subpath. The end is where the segment stops along its whole path, as a fraction of it.
 */
public class VGPathSegment {

	private static final float FLATNESS = 0.01f;

	private final char type;
	private final float startX;
	private final float startY;
	private final float[] points;
	private float end;

	public VGPathSegment(char type, float startX, float startY, float... points) {
		this.type = type;
		this.startX = startX;
		this.startY = startY;
		this.points = points;
	}

	/** Parses path data into its segments. */
	public static List<VGPathSegment> pathData2Segments(String pathData) {
		List<VGPathSegment> segments = new ArrayList<>();
		PathIterator it = ShapeUtils.getPathShape(pathData).getPathIterator(null);
		float[] c = new float[6];
		float x = 0, y = 0, moveX = 0, moveY = 0;
		while (!it.isDone()) {
			int kind = it.currentSegment(c);
			VGPathSegment segment;
			switch (kind) {
			case PathIterator.SEG_MOVETO:
				segment = new VGPathSegment('M', x, y, c[0], c[1]);
				moveX = c[0];
				moveY = c[1];
				break;
			case PathIterator.SEG_LINETO:
				segment = new VGPathSegment('L', x, y, c[0], c[1]);
				break;
			case PathIterator.SEG_QUADTO:
				segment = new VGPathSegment('Q', x, y, c[0], c[1], c[2], c[3]);
				break;
			case PathIterator.SEG_CUBICTO:
				segment = new VGPathSegment('C', x, y, c[0], c[1], c[2], c[3], c[4], c[5]);
				break;
			default:
				segment = new VGPathSegment('L', x, y, moveX, moveY);
				break;
			}
			segments.add(segment);
			x = segment.points[segment.points.length - 2];
			y = segment.points[segment.points.length - 1];
			it.next();
		}
		return segments;
	}

	public char getType() {
		return this.type;
	}

	/** The control points, then the end point, as x, y pairs. */
	public float[] getPoints() {
		return this.points;
	}

	public float getEnd() {
		return this.end;
	}

	public void setEnd(float end) {
		this.end = end;
	}

	/** The length drawn; a move has none. Curves are measured along their flattened form. */
	public float getLength() {
		if (this.type == 'M') {
			return 0;
		}
		Path2D.Float path = new Path2D.Float();
		path.moveTo(this.startX, this.startY);
		if (this.type == 'L') {
			path.lineTo(this.points[0], this.points[1]);
		} else if (this.type == 'Q') {
			path.quadTo(this.points[0], this.points[1], this.points[2], this.points[3]);
		} else {
			path.curveTo(this.points[0], this.points[1], this.points[2], this.points[3], this.points[4],
					this.points[5]);
		}
		float length = 0;
		float[] c = new float[6];
		float x = this.startX, y = this.startY;
		for (PathIterator it = path.getPathIterator(null, FLATNESS); !it.isDone(); it.next()) {
			if (it.currentSegment(c) == PathIterator.SEG_LINETO) {
				length += (float) Math.hypot(c[0] - x, c[1] - y);
			}
			x = c[0];
			y = c[1];
		}
		return length;
	}

	/** The segment as path data, e.g. "L 3 4". */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder().append(this.type);
		for (float p : this.points) {
			sb.append(' ').append(ShapeUtils.format(p));
		}
		return sb.toString();
	}
}
