package ec.gp.semantic.func;

import ec.gp.GPNode;

/**
 * A function of two arguments that can be inverted for either of them.
 */
@SuppressWarnings("serial")
public abstract class BinaryNode<T> extends SimpleNodeBase<T>
{
    protected BinaryNode()
    {
        this.children = new GPNode[2];
    }

    /** Whether swapping the arguments leaves the output unchanged. */
    public abstract boolean isSymmetric();

    /**
     * The values of argument missingArgIdx that give output, the other argument being
     * restOfArguments[0]. An empty array means any value does, an array holding only null that
     * none does.
     */
    @SuppressWarnings("unchecked")
    public abstract T[] invert(T output, int missingArgIdx, T... restOfArguments);
}
