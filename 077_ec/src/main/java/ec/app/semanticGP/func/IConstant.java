package ec.app.semanticGP.func;

/**
 * A node whose output is one value on every fitness case.
 */
public interface IConstant<T>
{
    T getConstant();
}
