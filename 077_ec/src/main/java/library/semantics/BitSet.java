/*
 * Stores bits in 64-bit words, bit i in word i / 64. Every access is bounds-checked against the
 * fixed length, so spare bits in the last word stay 0 and equals and hashCode can compare whole
 * words.
 */
package library.semantics;

import java.util.Arrays;

/**
 * A fixed number of bits. Unlike java.util.BitSet, its length is the number of bits it was made
 * with, whatever their values.
 */
public class BitSet implements Cloneable
{
    private final int length;
    private long[] words;

    public BitSet(int length)
    {
        this.length = length;
        // Rounds up to whole words: 4 bits give 1 word, 64 give 1, 65 give 2 and 0 give none.
        this.words = new long[(length + 63) >>> 6];
    }

    public int length()
    {
        return length;
    }

    public boolean get(int index)
    {
        if (index < 0 || index >= length)
            throw new IndexOutOfBoundsException("bit " + index + " of " + length);
        // Java uses only the low six bits of a long shift count, so 1L << 65 equals 1L << 1, the
        // bit's place within its word.
        return (words[index >>> 6] & (1L << index)) != 0;
    }

    public void set(int index, boolean bit)
    {
        if (index < 0 || index >= length)
            throw new IndexOutOfBoundsException("bit " + index + " of " + length);
        if (bit)
            words[index >>> 6] |= 1L << index;
        else
            words[index >>> 6] &= ~(1L << index);
    }

    @Override
    public Object clone()
    {
        try
        {
            BitSet copy = (BitSet) super.clone();
            // Gives the copy its own words array; otherwise setting a bit in one would change
            // both.
            copy.words = words.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e);
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof BitSet && length == ((BitSet) obj).length && Arrays.equals(words, ((BitSet) obj).words);
    }

    @Override
    public int hashCode()
    {
        return 31 * length + Arrays.hashCode(words);
    }

    /** The bits as 0s and 1s, case 0 first. */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++)
            sb.append(get(i) ? '1' : '0');
        return sb.toString();
    }
}
