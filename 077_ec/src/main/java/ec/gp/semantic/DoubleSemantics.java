/*
 * Wraps a double array of program outputs, one per fitness case, and gives it the operations of
 * the semantic space. fastDistanceTo sums |a - b|^p without taking the final root, and the forms
 * without p use p = 2. Loops run over this array's length, so the other operand must be at least
 * as long.
 */
package ec.gp.semantic;

import java.util.Arrays;
import java.util.Iterator;

/**
 * The real outputs of a program; distances between them are Euclidean.
 */
public class DoubleSemantics extends SemanticsBase<double[]>
{
    public DoubleSemantics(double[] values)
    {
        super(values);
    }

    private static double[] of(ISemantics other)
    {
        return (double[]) other.getValue();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Arrays.equals on doubles treats NaN as equal to NaN and 0.0 as different from -0.0, in
        // line with Arrays.hashCode.
        return obj instanceof DoubleSemantics && Arrays.equals(value, ((DoubleSemantics) obj).value);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(value);
    }

    @Override
    public Object getValue(int fitnessCase)
    {
        return value[fitnessCase];
    }

    @Override
    public int size()
    {
        return value.length;
    }

    @Override
    public double fastDistanceTo(ISemantics other, double p)
    {
        double[] o = of(other);
        double distance = 0;
        for (int i = 0; i < value.length; i++)
            distance += Math.pow(Math.abs(value[i] - o[i]), p);
        return distance;
    }

    @Override
    public double distanceTo(ISemantics other)
    {
        // Delegates to the inherited two-argument distanceTo, so the default is Euclidean.
        return distanceTo(other, 2);
    }

    @Override
    public double fastDistanceTo(ISemantics other)
    {
        return fastDistanceTo(other, 2);
    }

    @Override
    public double distanceToManhattanSegment(ISemantics startingPoint, ISemantics endingPoint)
    {
        double[] s1 = of(startingPoint), s2 = of(endingPoint);
        double distance = 0;
        for (int i = 0; i < value.length; i++)
            if ((value[i] < s1[i] && value[i] < s2[i]) || (value[i] > s1[i] && value[i] > s2[i]))
                distance += Math.min(Math.abs(value[i] - s1[i]), Math.abs(value[i] - s2[i]));
        return distance;
    }

    @Override
    public ISemantics getMidpointBetweenMeAnd(ISemantics other)
    {
        double[] o = of(other);
        double[] midpoint = new double[value.length];
        for (int i = 0; i < value.length; i++)
            midpoint[i] = (value[i] + o[i]) / 2;
        return new DoubleSemantics(midpoint);
    }

    @Override
    public ISemantics counterpointTo(ISemantics other)
    {
        double[] o = of(other);
        double[] counterpoint = new double[value.length];
        for (int i = 0; i < value.length; i++)
            counterpoint[i] = value[i] + value[i] - o[i];
        return new DoubleSemantics(counterpoint);
    }

    @Override
    public ISemantics min(ISemantics other)
    {
        double[] o = of(other);
        double[] min = new double[value.length];
        for (int i = 0; i < value.length; i++)
            min[i] = Math.min(value[i], o[i]);
        return new DoubleSemantics(min);
    }

    @Override
    public ISemantics max(ISemantics other)
    {
        double[] o = of(other);
        double[] max = new double[value.length];
        for (int i = 0; i < value.length; i++)
            max[i] = Math.max(value[i], o[i]);
        return new DoubleSemantics(max);
    }

    @Override
    public boolean isAnyComponentSmallerThan(ISemantics other)
    {
        double[] o = of(other);
        for (int i = 0; i < value.length; i++)
            if (value[i] < o[i])
                return true;
        return false;
    }

    @Override
    public boolean isAnyComponentBiggerThan(ISemantics other)
    {
        double[] o = of(other);
        for (int i = 0; i < value.length; i++)
            if (value[i] > o[i])
                return true;
        return false;
    }

    @Override
    public boolean isConstant()
    {
        // Exact comparison with component 0; any NaN among two or more components makes the result
        // false, because NaN != NaN holds.
        for (int i = 1; i < value.length; i++)
            if (value[0] != value[i])
                return false;
        return true;
    }

    @Override
    public boolean isWellDefined()
    {
        for (double v : value)
            if (Double.isNaN(v) || Double.isInfinite(v))
                return false;
        return true;
    }

    @Override
    public int compareTo(ISemantics o)
    {
        double[] other = of(o);
        for (int i = 0; i < value.length; i++)
        {
            // Lexicographic order; Double.compare places -0.0 below 0.0 and NaN above every other
            // value.
            int cmp = Double.compare(value[i], other[i]);
            if (cmp != 0)
                return cmp;
        }
        return 0;
    }

    @Override
    public Iterator<Double> iterator()
    {
        // A DoubleStream iterator, which boxes each component when it is read as a Double.
        return Arrays.stream(value).iterator();
    }

    @Override
    public String toString()
    {
        return Arrays.toString(value);
    }
}
