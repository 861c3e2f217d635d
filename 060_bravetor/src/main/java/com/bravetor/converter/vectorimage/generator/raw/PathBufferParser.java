/*
 * Parses SVG path text with ShapeUtils and converts each resulting segment into an absolute
 * command object added to a PathImpl built for the given generator. A quadratic or cubic curve
 * keeps its control points, and a close is replaced by an explicit line, so the resulting path
 * holds no close commands.
 */
package com.bravetor.converter.vectorimage.generator.raw;

import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.generator.raw.model.CubicTo;
import com.bravetor.converter.vectorimage.generator.raw.model.LineTo;
import com.bravetor.converter.vectorimage.generator.raw.model.MoveTo;
import com.bravetor.converter.vectorimage.generator.raw.model.PathImpl;
import com.bravetor.converter.vectorimage.generator.raw.model.QuadTo;

import ej.microvg.image.ImageGenerator;

import java.awt.geom.PathIterator;

/**
 * Reads SVG path data into a path of absolute commands. A close becomes a line back to the start
 * of its subpath.
 */
public class PathBufferParser {

	private PathBufferParser() {
	}

	public static PathImpl getPath(String pathData, ImageGenerator generator) {
		PathImpl path = new PathImpl(generator);
		float[] c = new float[6];
		// The start of the current subpath, updated on each move, is the target of the line that
		// stands in for a close.
		float moveX = 0;
		float moveY = 0;
		// A null transform keeps the parsed coordinates unchanged.
		for (PathIterator it = ShapeUtils.getPathShape(pathData).getPathIterator(null); !it.isDone(); it.next()) {
			switch (it.currentSegment(c)) {
			case PathIterator.SEG_MOVETO:
				path.add(new MoveTo(false, c[0], c[1]));
				moveX = c[0];
				moveY = c[1];
				break;
			case PathIterator.SEG_LINETO:
				path.add(new LineTo(false, c[0], c[1]));
				break;
			case PathIterator.SEG_QUADTO:
				path.add(new QuadTo(false, c[0], c[1], c[2], c[3]));
				break;
			case PathIterator.SEG_CUBICTO:
				path.add(new CubicTo(false, c[0], c[1], c[2], c[3], c[4], c[5]));
				break;
			// The close segment carries no coordinates, so the line uses the remembered subpath
			// start; e.g. "M 1 2 L 5 2 Z" ends with a line back to (1,2).
			default:
				path.add(new LineTo(false, moveX, moveY));
				break;
			}
		}
		return path;
	}
}
