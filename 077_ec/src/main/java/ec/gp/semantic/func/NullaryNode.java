package ec.gp.semantic.func;

import ec.gp.GPNode;

/**
 * A terminal: an input or a constant.
 */
@SuppressWarnings("serial")
public abstract class NullaryNode<T> extends SimpleNodeBase<T>
{
    protected NullaryNode()
    {
        this.children = new GPNode[0];
    }
}
