package ec.gp.semantic.geometry;

import ec.gp.semantic.ISemantics;

import java.util.Iterator;

/**
 * Lists the points at a distance around a center, nearer changes first.
 */
public interface IBallBuilder {
	Iterator<ISemantics> getPointsAround(ISemantics center, double radius);
}
