/*
 * Gives each fitness case a set of acceptable Boolean values, backed by one
 * BooleanDesiredSemanticsNavigableSet per case.
 */
package ec.gp.semantic;

import java.util.NavigableSet;

public final class BooleanDesiredSemantics extends DesiredSemanticsBase<Boolean>
{

    public BooleanDesiredSemantics(int length)
    {
        super(init(length, true));
    }

    /**
     * Each case becomes the shared read-only singleton for that case's value, so every value must
     * be a non-null Boolean.
     */
    public BooleanDesiredSemantics(ISemantics semantics)
    {
        super(init(semantics.size(), false));
        for (int i = 0; i < semantics.size(); i++)
            values[i] = BooleanDesiredSemanticsNavigableSet.getReadOnlyInstance(((Boolean) semantics.getValue(i)).booleanValue());
    }

    /**
     * Swaps sets of size 0 or 1 for the shared read-only instances, which can no longer be edited;
     * sets of size 2 or 3 stay as they are.
     */
    @Override
    public void compact()
    {
        for (int i = 0; i < values.length; i++)
            switch (values[i].size())
            {
                case 0:
                    values[i] = BooleanDesiredSemanticsNavigableSet.getReadOnlyInstance();
                    break;
                case 1:
                    values[i] = BooleanDesiredSemanticsNavigableSet.getReadOnlyInstance(values[i].first());
                    break;
            }
    }

    /**
     * The array's runtime type is BooleanDesiredSemanticsNavigableSet[]; with createSets false the
     * slots stay null for the caller to fill.
     */
    @SuppressWarnings("unchecked")
    private static NavigableSet<Boolean>[] init(int length, boolean createSets)
    {
        NavigableSet<Boolean>[] values = new BooleanDesiredSemanticsNavigableSet[length];
        if (createSets)
            for (int i = 0; i < length; i++)
                values[i] = new BooleanDesiredSemanticsNavigableSet();
        return values;
    }

}
