package ec.gp.semantic;

/**
 * A semantics held in a value of type T.
 */
public abstract class SemanticsBase<T> implements ISemantics
{
    protected final T value;

    protected SemanticsBase(T value)
    {
        this.value = value;
    }

    @Override
    public Object getValue()
    {
        return value;
    }

    /** The p-th root of fastDistanceTo(other, p). */
    @Override
    public double distanceTo(ISemantics other, double p)
    {
        return Math.pow(fastDistanceTo(other, p), 1.0 / p);
    }
}
