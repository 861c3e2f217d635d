/*
 * Represents a subset of {null, false, true} as three bits of one byte. Elements are ordered null,
 * then false, then true, and first, last and the iterator all follow that order. Four shared
 * instances flagged read-only cover the empty set and each singleton, while the public constructor
 * gives a mutable empty set that add, remove and clear edit in place. Most bulk, navigation and
 * view methods of NavigableSet throw UnsupportedOperationException.
 */
package ec.gp.semantic;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;

final class BooleanDesiredSemanticsNavigableSet implements NavigableSet<Boolean>
{
    /**
     * Shared instances with masks 0 (empty), 1 (null only), 4 (true only) and 2 (false only), each
     * with the read-only bit added by the private constructor; callers share them, so they must
     * not be edited.
     */
    private final static BooleanDesiredSemanticsNavigableSet EMPTY = new BooleanDesiredSemanticsNavigableSet(0),
            NULL = new BooleanDesiredSemanticsNavigableSet(1),
            TRUE = new BooleanDesiredSemanticsNavigableSet(4),
            FALSE = new BooleanDesiredSemanticsNavigableSet(2);

    static BooleanDesiredSemanticsNavigableSet getReadOnlyInstance()
    {
        return EMPTY;
    }

    /**
     * Maps a value to the shared singleton holding it; null is a legal element here and yields
     * NULL.
     */
    static BooleanDesiredSemanticsNavigableSet getReadOnlyInstance(Boolean value)
    {
        if (value == null)
            return NULL;
        else if (value)
            return TRUE;
        else
            return FALSE;
    }

    /*
     * 0b000 - null, false, true total = 3 bits != 0 means not empty, == 1 means
     * singleton; bit 0b01000000 marks a read only instance
     */
    private byte mask;

    /**
     * The mask starts at 0: an empty set without the read-only bit, so add, remove and clear
     * accept it.
     */
    public BooleanDesiredSemanticsNavigableSet()
    {
    }

    /**
     * OR-ing in 0b01000000 turns any mask from 0 to 7 into a value from 64 to 71, which stays
     * positive after the byte cast, as the assertion checks.
     */
    private BooleanDesiredSemanticsNavigableSet(int mask)
    {
        this.mask = (byte) ( mask | 0b01000000 );
        assert this.mask >= 64;
    }

    @Override
    public Comparator<? super Boolean> comparator()
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Returns the lowest element: any odd mask holds null; otherwise bit 1 gives false, and only
     * 0b100 reaches true. An empty set also returns null, so use isEmpty to tell it apart from a
     * set holding null.
     */
    @Override
    public Boolean first()
    {
        switch (mask & 0b00000111)
        {
            case 0:
            case 0b001:
            case 0b011:
            case 0b101:
            case 0b111:
                return null;
            case 0b010:
            case 0b110:
                return Boolean.FALSE;
            default:
                assert mask >= 4;
                return Boolean.TRUE;
        }
    }

    /**
     * Returns the highest element: any mask with bit 2 set falls to the default and gives true,
     * bit 1 without bit 2 gives false, and masks 0 and 1 give null.
     */
    @Override
    public Boolean last()
    {
        switch (mask & 0b00000111)
        {
            case 0:
            case 0b001:
                return null;
            case 0b010:
            case 0b011:
                return Boolean.FALSE;
            default:
                assert mask >= 4;
                return Boolean.TRUE;
        }
    }

    /**
     * Counts the three element bits one by one and leaves out the read-only bit; for example, mask
     * 0b01000101 gives 1 + 0 + 1 = 2.
     */
    @Override
    public int size()
    {
        return ( mask & 0x0001 ) + ( ( mask >>> 1 ) & 0x0001 )
                + ( ( mask >>> 2 ) & 0x0001 );
    }

    @Override
    public boolean isEmpty()
    {
        return ( mask & 0b00000111 ) == 0;
    }

    /**
     * Tests the bit matching o; a non-null argument that is not a Boolean throws
     * ClassCastException when the false or true bit is set.
     */
    @Override
    public boolean contains(Object o)
    {
        return ( ( o == null ) && ( ( mask & 0b0000000000000001 ) == 1 ) )
                || ( ( o != null ) && ( ( mask & 0b0000000000000010 ) == 2 ) && ( !( (Boolean) o ) ) )
                || ( ( o != null ) && ( ( mask & 0b0000000000000100 ) == 4 ) && ( (Boolean) o ) );
    }

    @Override
    public Object[] toArray()
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public <T> T[] toArray(T[] a)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Sets the bit for e, and adding an element already present leaves the mask unchanged. The
     * read-only check is an assertion, so it runs only with assertions enabled.
     */
    @Override
    public boolean add(Boolean e)
    {
        assert ( mask & 0b01000000 ) == 0 : "This is read only instance";
        if (e == null)
            mask |= 0b00000001;
        else if (e)
            mask |= 0b00000100;
        else
            mask |= 0b00000010;
        return false;
    }

    @Override
    public boolean remove(Object o)
    {
        assert ( mask & 0b01000000 ) == 0 : "This is read only instance";
        assert ( o == null ) || ( !( (Boolean) o ) ) || ( (Boolean) o ) == true;
        // Clears only the bit for o: the int literal masks keep the read-only bit, and the
        // compound assignment narrows back to byte. Removing an absent element changes nothing.
        if (o == null)
            mask &= 0b11111110;
        else if ((Boolean) o)
            mask &= 0b11111011;
        else
            mask &= 0b11111101;
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> c)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public boolean addAll(Collection<? extends Boolean> c)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public boolean retainAll(Collection<?> c)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public boolean removeAll(Collection<?> c)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void clear()
    {
        assert ( mask & 0b01000000 ) == 0 : "This is read only instance";
        mask = 0;
    }

    @Override
    public Boolean lower(Boolean e)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Boolean floor(Boolean e)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Boolean ceiling(Boolean e)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Boolean higher(Boolean e)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Boolean pollFirst()
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Boolean pollLast()
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Walks the set bits from lowest to highest and reads the live mask on each step.
     */
    @Override
    public Iterator<Boolean> iterator()
    {
        return new Iterator<Boolean>()
        {
            // x & -x keeps the lowest set bit, and & 0b111 drops the read-only bit, so an empty
            // read-only set starts at 0 and hasNext is false.
            private int iteratorMask = ( mask & -mask ) & 0b00000111;

            @Override
            public boolean hasNext()
            {
                return iteratorMask != 0;
            }

            @Override
            public Boolean next()
            {
                final Boolean ret;
                switch (iteratorMask)
                {
                    case 1:
                        ret = null;
                        break;
                    case 2:
                        ret = Boolean.FALSE;
                        break;
                    default:
                        assert iteratorMask == 4;
                        ret = Boolean.TRUE;
                        break;
                }
                assert ( mask & ( iteratorMask * 0b111 & ~iteratorMask ) ) == ( mask & iteratorMask * 0b110 );
                // Multiplying a single bit by 0b110 gives the two bits just above it, so this
                // keeps the higher elements still present. Example: with mask 0b101, after null
                // this gives 0b101 & 0b110 = 0b100, so next returns true; then 0b101 & 0b11000 =
                // 0, which ends the walk.
                iteratorMask = mask & iteratorMask * 0b110;
                assert iteratorMask < 0b1000000;
                // Keeps only the lowest remaining bit, so each call returns exactly one element.
                iteratorMask &= -iteratorMask;
                return ret;
            }

            @Override
            public void remove()
            {
                throw new UnsupportedOperationException("Not implemented");
            }
        };
    }

    @Override
    public NavigableSet<Boolean> descendingSet()
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Iterator<Boolean> descendingIterator()
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public NavigableSet<Boolean> subSet(Boolean fromElement, boolean fromInclusive, Boolean toElement, boolean toInclusive)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public NavigableSet<Boolean> headSet(Boolean toElement, boolean inclusive)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public NavigableSet<Boolean> tailSet(Boolean fromElement, boolean inclusive)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public SortedSet<Boolean> subSet(Boolean fromElement, Boolean toElement)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public SortedSet<Boolean> headSet(Boolean toElement)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public SortedSet<Boolean> tailSet(Boolean fromElement)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

}
