package ec.gp.semantic.geometry;

import ec.gp.semantic.ISemantics;

/**
 * Tells whether a point lies in the convex hull of the support points added so far.
 */
public interface IConvexHullDetector {
	void addSupportPoint(ISemantics point);

	boolean isInConvexHull(ISemantics point);

	void clear();

	boolean isEmpty();
}
