/*
 * Holds a program's semantics as a byte vector with one entry per fitness case, and supplies the
 * vector operations semantic operators need: componentwise min and max, midpoints, reflection,
 * p-power distances and distance to an axis-aligned segment box. Equality and hashing rest on
 * array contents, with the hash computed once at construction. Binary operations assume both
 * operands hold byte arrays of the same length.
 */
package ec.gp.semantic;

import java.util.Arrays;
import java.util.Iterator;

public class ByteSemantics extends SemanticsBase<byte[]>
{

    /**
     * Computed once in the constructor from the array contents, so hashCode() is constant-time.
     */
    private final int hashCode;

    public ByteSemantics(byte[] values)
    {
        super(values);
        hashCode = Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object obj)
    {
        SemanticsBase<byte[]> other;
        try
        {
            // Accepts any SemanticsBase whose value is a byte array, not only ByteSemantics, so
            // equality compares contents across subclasses; the checks keep the unchecked cast
            // below from mismatching.
            if (!(obj instanceof SemanticsBase) || !(((SemanticsBase<?>) obj).value instanceof byte[]))
                return false;
            other = (SemanticsBase<byte[]>) obj;
        }
        catch (ClassCastException ex)
        {
            return false;
        }
        boolean result = Arrays.equals(value, other.value);
        // When assertions are enabled, checks that equal contents also produced equal hashes.
        assert !result || hashCode() == other.hashCode();
        return result;
    }

    @Override
    public int hashCode()
    {
        return hashCode;
    }

    @Override
    public ISemantics getMidpointBetweenMeAnd(ISemantics other)
    {
        byte[] _other = (byte[]) other.getValue();

        byte[] midpoint = new byte[value.length];
        for (int i = 0; i < value.length; i++)
            midpoint[i] = (byte) ( value[i] + _other[i] >> 1 );
        return new ByteSemantics(midpoint);
    }

    @Override
    public Object getValue(int fitnessCase)
    {
        // The byte is returned boxed as a Byte.
        return value[fitnessCase];
    }

    @Override
    public boolean isAnyComponentSmallerThan(ISemantics other)
    {
        byte[] _other = (byte[]) other.getValue();

        for (int i = 0; i < this.value.length; i++)
            if (this.value[i] < _other[i])
                return true;
        return false;
    }

    @Override
    public boolean isAnyComponentBiggerThan(ISemantics other)
    {
        byte[] _other = (byte[]) other.getValue();

        for (int i = 0; i < this.value.length; i++)
            if (this.value[i] > _other[i])
                return true;
        return false;
    }

    @Override
    public boolean isConstant()
    {
        // Reads index 0 first, so an empty vector throws ArrayIndexOutOfBoundsException instead of
        // counting as constant.
        byte value0 = value[0];
        for (int i = 1; i < value.length; i++)
            if (value0 != value[i])
                return false;
        return true;
    }

    @Override
    public ISemantics min(ISemantics other)
    {
        byte[] _other = (byte[]) other.getValue();

        byte[] min = new byte[value.length];
        for (int i = 0; i < value.length; i++)
            min[i] = value[i] < _other[i] ? value[i] : _other[i];
        return new ByteSemantics(min);
    }

    @Override
    public ISemantics max(ISemantics other)
    {
        byte[] _other = (byte[]) other.getValue();
        
        byte[] max = new byte[value.length];
        for (int i = 0; i < value.length; i++)
            max[i] = value[i] > _other[i] ? value[i] : _other[i];
        return new ByteSemantics(max);
    }

    @Override
    public double fastDistanceTo(ISemantics _other, double p)
    {
        SemanticsBase<byte[]> other = (SemanticsBase<byte[]>) _other;

        assert value.length == other.value.length;

        // Sums |a_i - b_i|^p without taking the p-th root, so it orders pairs the same way as the
        // true distance at lower cost; with p = 1 it is the Manhattan distance.
        double distance = 0;
        for (int i = 0; i < value.length; i++)
            distance += Math.pow(Math.abs(value[i] - other.value[i]), p);
        return distance;
    }

    @Override
    public double distanceTo(ISemantics other)
    {
        return distanceTo(other, 1);
    }

    @Override
    public double fastDistanceTo(ISemantics other)
    {
        return fastDistanceTo(other, 1);
    }

    @Override
    public double distanceToManhattanSegment(ISemantics startingPoint, ISemantics endingPoint)
    {
        byte[] s1 = (byte[]) startingPoint.getValue(),
                s2 = (byte[]) endingPoint.getValue();
        assert s1.length == s2.length;
        assert s1.length == value.length;
        
        int distance = 0;
        // A coordinate lying between the endpoints (inclusive) adds nothing, otherwise the gap to
        // the nearer endpoint is added; e.g. endpoints 2 and 6 with value 9 add 3, value 4 adds 0.
        for (int i = 0; i < value.length; i++)
            if ((value[i] < s1[i] && value[i] < s2[i]) || (value[i] > s1[i] && value[i] > s2[i]))
                distance += Math.min(Math.abs(value[i] - s1[i]), Math.abs(value[i] - s2[i]));
        return distance;
    }

    @Override
    public ISemantics counterpointTo(ISemantics _other)
    {
        SemanticsBase<byte[]> other = (SemanticsBase<byte[]>) _other;

        byte[] counterpoint = new byte[value.length];

        assert value.length == other.value.length;

        for (int i = 0; i < value.length; i++)
            counterpoint[i] = (byte) ( value[i] + value[i] - other.value[i] );

        return new ByteSemantics(counterpoint);
    }

    @Override
    public boolean isWellDefined()
    {
        return true;
    }

    @Override
    public int size()
    {
        return value.length;
    }

    @Override
    public String toString()
    {
        return Arrays.toString(value);
    }

    @Override
    public int compareTo(ISemantics o)
    {
        // Orders lexicographically by the first differing signed byte; unlike equals, this casts
        // to ByteSemantics.
        ByteSemantics other = (ByteSemantics) o;

        assert value.length == other.value.length;

        int cmp;
        for (int i = 0; i < value.length; i++)
            if ((cmp = Byte.compare(value[i], other.value[i])) != 0)
                return cmp;
        return 0;
    }

    @Override
    public Iterator<Byte> iterator()
    {
        return new Iterator<Byte>()
        {
            private int index = 0;

            @Override
            public boolean hasNext()
            {
                return index < size();
            }

            @Override
            public Byte next()
            {
                // next() has no bounds check of its own and relies on callers testing hasNext()
                // first.
                return value[index++];
            }

            @Override
            public void remove()
            {
                throw new UnsupportedOperationException();
            }

        };
    }

}
