/*
 * Builds Boolean offspring by placing existing trees under new logic nodes. Both combine forms
 * pass the parents and random trees to Combiner, while differencingCombine picks one of two
 * operators at random.
 */
package ec.gp.semantic.geometry;

import ec.EvolutionState;
import ec.app.semanticGP.func.logic.And;
import ec.app.semanticGP.func.logic.Combiner;
import ec.app.semanticGP.func.logic.Inv;
import ec.app.semanticGP.func.logic.Or;
import ec.gp.GPNode;
import ec.gp.semantic.func.SimpleNodeBase;

public class BooleanGeometryProvider implements IGeometryProvider {

    @Override
    public GPNode combine(EvolutionState state, GPNode parent1, GPNode parent2, GPNode randomTree) {
        return new Combiner(state, (SimpleNodeBase<Boolean>) parent1, (SimpleNodeBase<Boolean>) parent2,
                (SimpleNodeBase<Boolean>) randomTree);
    }

    @Override
    public GPNode combine(EvolutionState state, GPNode[] parents, GPNode[] randomTrees) {
        return new Combiner(state, (SimpleNodeBase<Boolean>[]) parents, (SimpleNodeBase<Boolean>[]) randomTrees);
    }

    @Override
    public GPNode differencingCombine(EvolutionState state, GPNode parent, GPNode random1, GPNode random2) {
        GPNode transformed;
        // A fair coin from generator 0 chooses between two results. Parent AND NOT random1 can
        // only turn true cases false, and parent OR random1 can only turn false cases true.
        if (state.random[0].nextBoolean()) {
            Inv inv = new Inv();
            inv.children = new GPNode[1];
            inv.children[0] = random1;
            transformed = new And();
            transformed.children = new GPNode[2];
            transformed.children[0] = parent;
            transformed.children[1] = inv;
        } else {
            transformed = new Or();
            transformed.children = new GPNode[2];
            transformed.children[0] = parent;
            transformed.children[1] = random1;
        }
        return transformed;
    }
}
