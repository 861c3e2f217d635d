package ec.gp.semantic.func;

import ec.gp.GPNode;

/**
 * A function of one argument that can be inverted.
 */
@SuppressWarnings("serial")
public abstract class UnaryNode<T> extends SimpleNodeBase<T>
{
    protected UnaryNode()
    {
        this.children = new GPNode[1];
    }

    /**
     * The argument values that give output. An empty array means any value does, an array
     * holding only null that none does.
     */
    @SuppressWarnings("unchecked")
    public abstract T[] invert(T output, int missingArgIdx, T... restOfArguments);
}
