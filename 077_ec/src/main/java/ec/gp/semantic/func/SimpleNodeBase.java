package ec.gp.semantic.func;

import ec.EvolutionState;
import ec.gp.GPNode;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.evaluation.EvaluationMode;
import ec.gp.semantic.evaluation.IChangeableEvaluationMode;
import ec.util.Parameter;

import java.util.EnumMap;
import java.util.Map;

/**
 * A node that computes its semantics, its outputs on all fitness cases at once, from its
 * children's. The semantics are cached per evaluation mode of the current problem. The run's state is shared by all nodes,
 * since nodes are also made outside setup.
 */
@SuppressWarnings("serial")
public abstract class SimpleNodeBase<T> extends GPNode
{
    protected static EvolutionState state;

    protected Map<EvaluationMode, ISemantics> semantics = new EnumMap<>(EvaluationMode.class);

    /** The problem the cached semantics belong to; shared nodes outlive a problem. */
    private Object cachedFor;

    @Override
    public void setup(EvolutionState state, Parameter base)
    {
        super.setup(state, base);
        SimpleNodeBase.state = state;
    }

    /** The evaluation mode of the problem: the training set unless the problem can change it. */
    protected static EvaluationMode getEvaluationMode()
    {
        if (state.evaluator.p_problem instanceof IChangeableEvaluationMode)
            return ((IChangeableEvaluationMode) state.evaluator.p_problem).getEvaluationMode();
        return EvaluationMode.TrainingSet;
    }

    public ISemantics getSemantics()
    {
        if (cachedFor != state.evaluator.p_problem)
        {
            semantics.clear();
            cachedFor = state.evaluator.p_problem;
        }
        EvaluationMode mode = getEvaluationMode();
        ISemantics result = semantics.get(mode);
        if (result == null)
        {
            ISemantics[] arguments = new ISemantics[children.length];
            for (int i = 0; i < children.length; i++)
                arguments[i] = ((SimpleNodeBase<?>) children[i]).getSemantics();
            result = execute(arguments);
            semantics.put(mode, result);
        }
        return result;
    }

    /** The semantics of this node given its children's. */
    protected abstract ISemantics execute(ISemantics... arguments);

    /** Copies drop the cached semantics, since their children change. */
    @Override
    public GPNode lightClone()
    {
        @SuppressWarnings("unchecked")
        SimpleNodeBase<T> node = (SimpleNodeBase<T>) super.lightClone();
        node.semantics = new EnumMap<>(EvaluationMode.class);
        return node;
    }
}
