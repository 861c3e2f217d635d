/*
 * Builds classifier offspring by hanging existing subtrees under a new If node. Crossover puts the
 * random tree first and the two parents after it. The differencing variant puts the two random
 * trees first and the parent last. Subtrees are attached as given, without copying.
 */
package ec.gp.semantic.geometry;

import ec.EvolutionState;
import ec.app.semanticGP.func.classification.If;
import ec.gp.GPNode;

public class ClassifierGeometryProvider implements IGeometryProvider{
	@Override
	public GPNode combine(EvolutionState state, GPNode parent1, GPNode parent2, GPNode randomTree) {
		return this.combine(state, new GPNode[] { parent1, parent2 },
                            new GPNode[] { randomTree });
	}

	@Override public GPNode combine( EvolutionState state, GPNode[] parents, GPNode[] randomTrees)
	{
		// Only the case of two parents and one random tree is handled; any other count throws.
		if (parents.length != 2 || randomTrees.length != 1)
			throw new UnsupportedOperationException("not implemented");
		
		If ifNode = new If();
		ifNode.children = new GPNode[]{
			randomTrees[0], parents[0], parents[1]
		};
		return ifNode;
	}

	@Override public GPNode differencingCombine( EvolutionState state, 
												 GPNode parent, 
												 GPNode random1, 
												 GPNode random2)
	{
		If ifNode = new If();
		ifNode.children = new GPNode[]{random1, random2, parent};
		return ifNode;
	}
}
