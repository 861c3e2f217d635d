package ec.gp.semantic;

/**
 * The outputs of a program on every fitness case, seen as a point of a space. Distances are
 * Minkowski distances; fastDistanceTo skips the final root.
 */
@SuppressWarnings("rawtypes")
public interface ISemantics extends Comparable<ISemantics>, Iterable
{
    /** The whole vector (double[], byte[] or BitSet). */
    Object getValue();

    /** The output on one fitness case. */
    Object getValue(int fitnessCase);

    int size();

    double distanceTo(ISemantics other);

    double distanceTo(ISemantics other, double p);

    double fastDistanceTo(ISemantics other);

    double fastDistanceTo(ISemantics other, double p);

    /** The Manhattan distance to the box spanned by the two points. */
    double distanceToManhattanSegment(ISemantics startingPoint, ISemantics endingPoint);

    ISemantics getMidpointBetweenMeAnd(ISemantics other);

    /** The point as far beyond this one as other is before it. */
    ISemantics counterpointTo(ISemantics other);

    ISemantics min(ISemantics other);

    ISemantics max(ISemantics other);

    boolean isAnyComponentSmallerThan(ISemantics other);

    boolean isAnyComponentBiggerThan(ISemantics other);

    boolean isConstant();

    /** False when some component is not a number. */
    boolean isWellDefined();
}
