package ec.app.semanticGP.func;

import ec.EvolutionState;
import ec.gp.GPNode;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.SimpleNodeBase;

/**
 * Mixes parent programs under the control of random trees: the children are the parents, from 0,
 * then the random trees, from firstRandomTree. Subclasses compute the mix in getSemantics.
 */
@SuppressWarnings("serial")
public abstract class CombinerBase<T> extends SimpleNodeBase<T>
{
    protected final int firstRandomTree;

    public CombinerBase(EvolutionState state, SimpleNodeBase<T> parent1, SimpleNodeBase<T> parent2,
            SimpleNodeBase<T> randomTree)
    {
        this(state, new SimpleNodeBase[] { parent1, parent2 }, new SimpleNodeBase[] { randomTree });
    }

    public CombinerBase(EvolutionState state, SimpleNodeBase[] parents, SimpleNodeBase[] randomTrees)
    {
        SimpleNodeBase.state = state;
        this.children = new GPNode[parents.length + randomTrees.length];
        System.arraycopy(parents, 0, this.children, 0, parents.length);
        System.arraycopy(randomTrees, 0, this.children, parents.length, randomTrees.length);
        this.firstRandomTree = parents.length;
    }

    /** Not used: a combiner computes its semantics in getSemantics. */
    @Override
    protected ISemantics execute(ISemantics... arguments)
    {
        throw new UnsupportedOperationException("A combiner computes its semantics in getSemantics");
    }

    @Override
    public String toString()
    {
        return "combine";
    }
}
