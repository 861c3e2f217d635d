/*
 * Wraps a bit set of program outputs, one bit per fitness case, and gives it the operations of the
 * semantic space. Distances count differing bits whatever p is, so the plain and the fast distance
 * are both Hamming distance. Ordering puts false below true, which makes min and max bitwise
 * and/or and drives the component comparisons. Loops run over this instance's length(), so the
 * other operand is read only at those positions.
 */
package ec.gp.semantic;

import java.util.Iterator;
import java.util.NoSuchElementException;

import library.semantics.BitSet;

/**
 * The Boolean outputs of a program, one bit a fitness case; distances count differing bits.
 */
public class BooleanSemantics extends SemanticsBase<BitSet>
{
    public BooleanSemantics(BitSet values)
    {
        super(values);
    }

    private static BitSet of(ISemantics other)
    {
        // An unchecked cast, so semantics of another kind throw ClassCastException.
        return (BitSet) other.getValue();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equality and hashing both delegate to the bit set, which keeps them consistent.
        return obj instanceof BooleanSemantics && value.equals(((BooleanSemantics) obj).value);
    }

    @Override
    public int hashCode()
    {
        return value.hashCode();
    }

    @Override
    public Object getValue(int fitnessCase)
    {
        return value.get(fitnessCase);
    }

    @Override
    public int size()
    {
        return value.length();
    }

    /** Each differing bit adds 1, whatever p. */
    @Override
    public double fastDistanceTo(ISemantics other, double p)
    {
        BitSet o = of(other);
        int distance = 0;
        for (int i = 0; i < value.length(); i++)
            if (value.get(i) != o.get(i))
                distance++;
        return distance;
    }

    @Override
    public double distanceTo(ISemantics other)
    {
        return fastDistanceTo(other, 1);
    }

    @Override
    public double fastDistanceTo(ISemantics other)
    {
        return fastDistanceTo(other, 1);
    }

    @Override
    public double distanceToManhattanSegment(ISemantics startingPoint, ISemantics endingPoint)
    {
        BitSet s1 = of(startingPoint), s2 = of(endingPoint);
        int distance = 0;
        for (int i = 0; i < value.length(); i++)
            if (s1.get(i) == s2.get(i) && value.get(i) != s1.get(i))
                distance++;
        return distance;
    }

    /** Where the two differ no midpoint bit exists; this keeps its own. */
    @Override
    public ISemantics getMidpointBetweenMeAnd(ISemantics other)
    {
        return new BooleanSemantics((BitSet) value.clone());
    }

    /** The bits of this one, flipped where other differs from it. */
    @Override
    public ISemantics counterpointTo(ISemantics other)
    {
        BitSet o = of(other);
        BitSet counterpoint = (BitSet) value.clone();
        for (int i = 0; i < value.length(); i++)
            if (value.get(i) != o.get(i))
                counterpoint.set(i, !value.get(i));
        return new BooleanSemantics(counterpoint);
    }

    @Override
    public ISemantics min(ISemantics other)
    {
        BitSet o = of(other);
        BitSet min = new BitSet(value.length());
        for (int i = 0; i < value.length(); i++)
            min.set(i, value.get(i) && o.get(i));
        return new BooleanSemantics(min);
    }

    @Override
    public ISemantics max(ISemantics other)
    {
        BitSet o = of(other);
        BitSet max = new BitSet(value.length());
        for (int i = 0; i < value.length(); i++)
            max.set(i, value.get(i) || o.get(i));
        return new BooleanSemantics(max);
    }

    @Override
    public boolean isAnyComponentSmallerThan(ISemantics other)
    {
        BitSet o = of(other);
        for (int i = 0; i < value.length(); i++)
            if (!value.get(i) && o.get(i))
                return true;
        return false;
    }

    @Override
    public boolean isAnyComponentBiggerThan(ISemantics other)
    {
        BitSet o = of(other);
        for (int i = 0; i < value.length(); i++)
            if (value.get(i) && !o.get(i))
                return true;
        return false;
    }

    @Override
    public boolean isConstant()
    {
        // Compares every bit with bit 0; with zero or one cases the loop never runs and the result
        // is true.
        for (int i = 1; i < value.length(); i++)
            if (value.get(0) != value.get(i))
                return false;
        return true;
    }

    @Override
    public boolean isWellDefined()
    {
        // Bits cannot be undefined, so every instance counts as well defined.
        return true;
    }

    /** false before true, case by case. */
    @Override
    public int compareTo(ISemantics o)
    {
        BitSet other = of(o);
        for (int i = 0; i < value.length(); i++)
            if (value.get(i) != other.get(i))
                return value.get(i) ? 1 : -1;
        return 0;
    }

    @Override
    public Iterator<Boolean> iterator()
    {
        return new Iterator<Boolean>()
        {
            private int index = 0;

            @Override
            public boolean hasNext()
            {
                // Bounded by size(), so iteration covers exactly the fitness cases, and next
                // throws NoSuchElementException past the end.
                return index < size();
            }

            @Override
            public Boolean next()
            {
                if (!hasNext())
                    throw new NoSuchElementException();
                return value.get(index++);
            }
        };
    }

    @Override
    public String toString()
    {
        return value.toString();
    }
}
