package ec.gp.semantic;

import java.util.NavigableSet;

/**
 * For each fitness case, the set of outputs a program may give there.
 */
public abstract class DesiredSemanticsBase<T>
{
    protected final NavigableSet<T>[] values;

    protected DesiredSemanticsBase(NavigableSet<T>[] values)
    {
        this.values = values;
    }

    /** Replaces sets by shared read-only instances where it can. */
    public abstract void compact();
}
