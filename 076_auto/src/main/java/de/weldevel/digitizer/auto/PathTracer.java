package de.weldevel.digitizer.auto;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.math3.stat.descriptive.SummaryStatistics;
import org.eclipse.swt.graphics.Point;

import de.weldevel.digitizer.ArgbColor;

/**
 * Traces a line from a start set of pixels
 * with {@link de.weldevel.digitizer.auto.PixelSampler}.<br>
 * Direction is from left to right.<br>
 *
 */
public final class PathTracer {

	/**
	 * The searchWindow, where the (maybe curvy part) of the line is going to be searched.
	 */
	private int searchWindow = 50;

	/**
	 * List<LinePoint> of {@link LinePoint}s
	 */
	private LinkedList tracedPoints;

	private SummaryStatistics stats;

	/**
	 * Approximated line width
	 */
	private double lineWidth = 0.0;

	/**
	 * Max distance to starting pixels
	 */
	private double maxDistance = 0.0;
	private double minDistance = 0.0;

	/**
	 * trace() reads pointSets[0][0] and pointSets[1][0], so both sets must hold at least one
	 * point. The tracer walks set 0 and pairs each point with one in set 1.
	 */
	private Point[][] pointSets;

	/**
	 * When true, the window is always searchWindow wide and the first miss ends a pass. When
	 * false, the window shrinks with the remaining points and up to 50 misses in a row are
	 * allowed.
	 */
	private boolean fixedWindow = false;

	/**
	 * Cap on points accepted by one pass. A look-ahead pass gets its own smaller cap.
	 */
	private int maxPoints;

	private PixelSampler sampler;

	/**
	 * @param pointSets
	 * @param fixedWindow
	 * @param lineWidth approximated line width
	 */
	public PathTracer(Point[][] pointSets, boolean fixedWindow, int lineWidth, PixelSampler sampler) {
		this.pointSets = pointSets;
		this.fixedWindow = fixedWindow;
		maxPoints = 50000;
		this.sampler = sampler;
	}

	/**
	 *
	 * @return list of {@link LinePoint}
	 */
	public final List trace() {

		tracedPoints = new LinkedList();
		stats = new SummaryStatistics();

		double firstDist = ArgbColor.distance(pointSets[0][0], pointSets[1][0]);
		stats.addValue(firstDist);
		// The width is measured as the distance between the first points of both sets.
		lineWidth = firstDist;

		// Adjust search window leeway
		if (lineWidth < 2.0) {
			// A width of 1.5 accepts 0 to 3.75. A width of 0.5 is raised to 1, which gives 0 to
			// 2.5.
			maxDistance = Math.max(1.0, lineWidth) * 2.5;
			minDistance = 0;
		} else if (lineWidth < 3.0) {
			maxDistance = lineWidth * 2.0;
			minDistance = 1.0;
		} else if (lineWidth < 5.0) {
			// A width of 4 accepts distances from 1.6 to 7.2.
			maxDistance = lineWidth * 1.8;
			minDistance = lineWidth * 0.4;
		} else {
			// A width of 10 accepts distances from 6.6 to 17.
			maxDistance = lineWidth * 1.7;
			minDistance = lineWidth * 0.66;
		}

		// Start tracing
		traceFrom(pointSets, new int[] { 0, 0 }, true, maxPoints);
		return tracedPoints;
	}

	/**
	 * Advances one index in points[0] per loop and pairs it with the nearest point in a window of
	 * points[1]. Accepted midpoints are appended to tracedPoints. Returns a TraceStatus code.
	 */
	private int traceFrom(Point[][] points, int[] traceFrom, boolean checkAhead, int maxPoints) {
		// curr[0] indexes points[0] along the path,
		// curr[1] indexes the nearest point found in points[1]
		final int[] lastCandidate = new int[2], curr = new int[2];
		curr[0] = traceFrom[0];
		curr[1] = traceFrom[1];

		final ArgbColor tempLab = new ArgbColor();

		int pointsFound = 0;

		// when the last few points had the same difference, so are probably parallel
		int sameMinimalDiffCounter = 0, tooManyMissesCounter = 0;

		while (true) {

			lastCandidate[0] = curr[0];
			lastCandidate[1] = curr[1];

			// go across path
			final Point compare = points[0][curr[0]];
			// The window starts at the previous match, so the index into points[1] never moves
			// backward.
			final int searchStart = Math.max(0, curr[1]);
			final int searchEnd;
			if (fixedWindow) {
				// fixed window size, e.g. for diagonals
				searchEnd = Math.min(points[1].length, curr[1] + searchWindow);
			} else {
				// adjust window to number of remaining points
				final int rest = points[1].length - (int) Math.ceil(lineWidth) - curr[0] - curr[1];
				// Example: length 100, ceil(width) 3, curr 10 and 20 give rest 67, so the window
				// is min(33, 50) and searchEnd is 53.
				searchEnd = Math.min(points[1].length, curr[1] + Math.min(rest / 2, searchWindow));
			}

			// find minimal distance
			int minDistIndex = curr[1];
			// If the window is empty, minDist stays at MAX_VALUE and the step counts as a miss.
			double minDist = Double.MAX_VALUE;
			for (int j = searchStart; j < searchEnd; j++) {
				final double dist;
				// The strict < keeps the first of several equally near candidates.
				if ((dist = ArgbColor.distance(compare, points[1][j])) < minDist) {
					minDist = dist;
					minDistIndex = j;
				}
			}
			final boolean foundSameAsLast = curr[1] == minDistIndex;

			// set index of increased look ahead top
			curr[1] = minDistIndex;

			// status of points out of this look ahead position
			//  is relevant if checkAhead == true
			int pointsAhead = TraceStatus.CONTINUE;

			// current position is more than one pixel ahead
			//  of the last finished points
			if (curr[1] > (lastCandidate[1] + 1) &&
					// this also forces this to be performed once, because it is
					// not executed recursively, only the first time
					checkAhead) {

				// start look ahead from furthest point to search
				// in reverse direction

				// traces only for points found between top of last candidate
				pointsAhead = traceFrom(new Point[][] { points[1], points[0] },
						new int[] { lastCandidate[1] + 1, lastCandidate[0] },
						false, curr[1] - (lastCandidate[1] + 1));

			}

			// Both bounds are inclusive.
			if (minDistance <= minDist && minDist <= maxDistance) {

				// found point
				final Point min = points[1][minDistIndex];

				// store point
				final LinePoint point = new LinePoint(
						compare.x + 0.5 + (min.x - compare.x) / 2.0,
						compare.y + 0.5 + (min.y - compare.y) / 2.0,
						(float) minDist);

				// The midpoint is shifted to pixel centres. Example: (10,4) and (10,8) give (10.5,
				// 6.5), which is sampled at (10,6).
				if (!sampler.sample((int) Math.floor(point.x), (int) Math.floor(point.y), tempLab)) {
					// Drops the trailing points whose counterpart index did not advance.
					discardPoints(sameMinimalDiffCounter);
					return TraceStatus.SAMPLER_STOPPED;
				}

				tracedPoints.addLast(point);
				pointsFound = pointsFound + 1;

				// found point, so reset miss counter
				tooManyMissesCounter = 0;

				// count number of parallel lines ASSUMPTION: will stay stable, if
				// any other position changed a lot
				if (foundSameAsLast) {
					// Counts consecutive accepted points paired with the same points[1] index.
					// These are the ones discarded on a stop.
					sameMinimalDiffCounter = sameMinimalDiffCounter + 1;
				} else {
					sameMinimalDiffCounter = 0;
				}
			} else {
				// Found not enough points anymore, stop it
				tooManyMissesCounter = tooManyMissesCounter + 1;

				// This is the same as fixedWindow || tooManyMissesCounter > 50. Without a fixed
				// window, the 51st miss in a row ends the pass.
				if (fixedWindow || (!fixedWindow && tooManyMissesCounter > 50)) {
					discardPoints(sameMinimalDiffCounter);
					return TraceStatus.TOO_MANY_MISSES;
				}
			}

			// check
			if (pointsAhead == TraceStatus.TOO_MANY_MISSES || pointsAhead == TraceStatus.SAMPLER_STOPPED) {
				// Only these two results from the look-ahead end this pass. LIMIT_REACHED and
				// END_OF_POINTS from it do not.
				return pointsAhead;
			}

			// pointsFound grows by at most one per loop, so the == test cannot skip past
			// maxPoints.
			if (pointsFound == maxPoints) {
				return TraceStatus.LIMIT_REACHED;
			} else {
				if (!fixedWindow) {
					// determine minimum rest on space left
					final int rest = points[0].length - (int) Math.ceil(lineWidth) - curr[0] - curr[1];
					if (rest / 2.0 < 3.0) {
						return TraceStatus.END_OF_POINTS;
					}
				} else {
					// end of either point set reached?
					if (curr[0] >= points[0].length - 1 ||
						curr[1] >= points[1].length - 1) {

						return TraceStatus.END_OF_POINTS;
					}
				}
			}

			// Advances on hits and misses alike.
			curr[0] = curr[0] + 1;
		}
	}

	/**
	 * Discards last traced points (only those that are the most uncertain)
	 *
	 * @param numPoints
	 */
	private void discardPoints(final int numPoints) {
		// Removes at most numPoints items and stops once the list is empty. Zero or a negative
		// count removes nothing.
		int i = 0;
		while (i < numPoints && i < tracedPoints.size()) {
			tracedPoints.removeLast();
			i++;
		}
	}
}
