package ec.gp.semantic.geometry;

import ec.EvolutionState;
import ec.gp.GPNode;

/**
 * Builds the programs of geometric semantic operators for one kind of semantics.
 */
public interface IGeometryProvider {
	/** A program whose semantics lies between the parents', as the random tree mixes them. */
	GPNode combine(EvolutionState state, GPNode parent1, GPNode parent2, GPNode randomTree);

	GPNode combine(EvolutionState state, GPNode[] parents, GPNode[] randomTrees);

	/** The parent moved by the difference of two random programs. */
	GPNode differencingCombine(EvolutionState state, GPNode parent, GPNode random1, GPNode random2);
}
