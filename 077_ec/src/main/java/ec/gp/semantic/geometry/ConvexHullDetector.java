package ec.gp.semantic.geometry;

import Jama.Matrix;

import ec.gp.semantic.ISemantics;

import java.util.ArrayList;
import java.util.List;

/**
 * Convex hull test for real semantics: the point is in the hull when it is a combination of the
 * support points with weights that are all at least 0 and sum to 1. The weights solve, in the
 * least squares sense, the support points as columns over a row of ones; the point is in the hull
 * when they reproduce it. Support points that depend on each other leave no unique weights and
 * count as no hull.
 */
public class ConvexHullDetector implements IConvexHullDetector {

	private static final double TOLERANCE = 1e-9;

	private final List<double[]> points = new ArrayList<>();

	@Override
	public void addSupportPoint(ISemantics point) {
		points.add((double[]) point.getValue());
	}

	@Override
	public boolean isInConvexHull(ISemantics point) {
		final double[] target = (double[]) point.getValue();
		if (points.isEmpty() || points.size() > target.length + 1) {
			return false;
		}
		final Matrix a = new Matrix(target.length + 1, points.size());
		final Matrix b = new Matrix(target.length + 1, 1);
		for (int p = 0; p < points.size(); p++) {
			for (int row = 0; row < target.length; row++)
				a.set(row, p, points.get(p)[row]);
			a.set(target.length, p, 1);
		}
		for (int row = 0; row < target.length; row++)
			b.set(row, 0, target[row]);
		b.set(target.length, 0, 1);

		final Matrix weights;
		try {
			weights = a.solve(b);
		} catch (RuntimeException rankDeficient) {
			return false;
		}
		for (int p = 0; p < points.size(); p++)
			if (weights.get(p, 0) < -TOLERANCE)
				return false;
		return a.times(weights).minus(b).normInf() <= TOLERANCE * Math.max(1, b.normInf());
	}

	@Override
	public void clear() {
		points.clear();
	}

	@Override
	public boolean isEmpty() {
		return points.isEmpty();
	}
}
