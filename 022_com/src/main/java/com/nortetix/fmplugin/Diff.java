package com.nortetix.fmplugin;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Character-level diff between textA and textB, computed lazily and cached until setBufferSize
 * forces a recompare.
 */
public class Diff {

    private int     bufferSize     = 15;
    /**
     * A wordSize of 1 means each step compares one character.
     */
    private int     wordSize       = 1;
    private int     scanPosition   = 0;
    /**
     * Holds how far the read position in textA is ahead of textB. It grows on deletions and
     * shrinks on additions.
     */
    private int     offset         = 0;

    private static final Logger LOG = Logger.getLogger(Diff.class.getName());

    private String textA;
    private String textB;

    /**
     * One array is reused by every synchronize call, so its values must be read before the next
     * call.
     */
    private int[] synchronizeResult;

    private int modCount;
    private int addCount;
    private int deleteCount;

    private boolean needsCompare;

    private List differences;
    
    /**
    * Creates an instance of Diff with the given 2 strings
    */
    public Diff ( String text1, String text2 ) {
        // Null texts are rejected up front. Empty strings are accepted: two empty texts give an
        // empty list, and empty A with "abc" as B gives one addition of 3.
        if ( text1 == null ) throw new IllegalArgumentException( "text1 must not be null." );
        if ( text2 == null ) throw new IllegalArgumentException( "text2 must not be null." );
        synchronizeResult = new int[2];
        textA = text1;
        textB = text2;
        needsCompare = true;
    }

    /**
    * compares the 2 strings and stores the results into differences
    */
    private void compareStrings() {
        int recursionCheck = 0;
        List changes = new LinkedList();
        try {
            // scan through both textA and textB
            while ( scanPosition + offset < textA.length() && scanPosition < textB.length() ) {
                // grab a word from each file.
                String wordA = textA.substring( scanPosition + offset, Math.min( textA.length(), scanPosition + offset + wordSize ) );
                String wordB = textB.substring(scanPosition, Math.min(textB.length(), scanPosition + wordSize));
                if ( ! wordA.equals( wordB ) ) {
                    // try and re-synchronize
                    int[] match = synchronize(textA.substring(scanPosition + offset), textB.substring(scanPosition));
                    // the new offset and scanPosition is changed.
                    if (match[0] > 0 && match[1] > 0) {
                        // Modification: match[1] characters of B at scanPosition replace match[0]
                        // characters of A.
                        changes.add( new Difference( scanPosition, match[1], textA.substring( scanPosition + offset, scanPosition + offset + match[0] ) ) );
                        modCount++;
                    } else if ( match[1] > 0 ) {
                        changes.add( new Difference( scanPosition, match[1], null ) );
                        addCount++;
                    } else if ( match[0] > 0 ) {
                        changes.add(new Difference(scanPosition, 0, textA.substring( scanPosition + offset, scanPosition + offset + match[0])));
                        deleteCount++;
                    } else {
                        LOG.log( Level.FINE, "Unable to synchronize, Stop the loop" );
                        int modLength = textB.length()-scanPosition;
                        String oldText;
                        if ( modLength == 0 ) {
                            oldText = textA.substring(scanPosition + offset );
                        } else if ( modLength == textA.length() ) {
                            oldText = textA.substring(scanPosition + offset );
                        } else {
                            oldText = textA.substring(scanPosition + offset );
                        }
                        changes.add( new Difference( scanPosition, modLength, oldText ) );
                        scanPosition = Integer.MAX_VALUE;
                        addCount++;
                    }
                    // Example: skipping 3 characters of A and 1 of B raises offset by 2, so A is
                    // read 2 ahead from then on.
                    offset += match[0]-match[1];
                    scanPosition += match[1];
                    recursionCheck++;
                    // The 100th resync attempt throws, and the catch below logs it while keeping
                    // the changes gathered so far.
                    if ( recursionCheck > 99 ) {
                        throw new RuntimeException( "Recursion" );
                    }
                } else {
                    scanPosition += wordSize;
                }
            }
            // After the scan, leftover text in A is recorded as a deletion placed at the end of B,
            // and leftover text in B as an addition.
            if ( scanPosition + offset < textA.length() ) {
                changes.add( new Difference( textB.length(), 0, textA.substring( scanPosition + offset, textA.length() ) ) );
            } else if ( scanPosition < textB.length() ) {
                changes.add( new Difference( scanPosition, textB.length() - scanPosition, null ) );
            }
        } catch (Exception e) {
            // Any exception is logged, and the partial change list is still stored, so
            // getDifferences then returns an incomplete list.
            Diff.LOG.log( Level.WARNING, e.toString(), e );
        }
        this.differences = changes;
        this.needsCompare = false;
    }

    /**
    * attempts to re-synchronize the 2 strings. This function returns an int[2], with int[0] as the 
    * number of characters to skip in textA, int[1] the number of characters to skip in textB.
    * If no synchronisation point is found, both values are 0.
    */
    private int[] synchronize(String textA, String textB) {
        // Only windows that start before limit are tried, so if B is no longer than bufferSize the
        // loop does not run.
        int limit = textB.length() - bufferSize;
        int i = 0;
        int where = -1;
        int posA = 0;
        int posB = 0;

        String buffer;
        Diff.LOG.log( Level.FINE, "<hr>synchronize:<br><b>TextA:</b>" + textA + " TextB:" + textB );
        Diff.LOG.log( Level.FINE,  "limit = " + limit );

        while(i < limit) {
            // fetch the buffer and look for a match in TextA
            buffer = fetch_buffer(textB, i);

            Diff.LOG.log( Level.FINE, "pos) buffer = " + buffer );

            where = textA.indexOf(buffer);

            if(where >= 0) {
                Diff.LOG.log( Level.FINE, "Found a match at " + where );
                // Each hit cuts both limit and textA to before the match, so later windows can
                // only match earlier in A, and the last hit found is kept.
                limit = Math.min(where, limit);
                textA = textA.substring(0, where);
                posA = where;
                posB = i;
            }
            i++;
        }
        if ( posA < 0 && posB < 0 ) {
            Diff.LOG.log( Level.FINE, "Couldn't find synchronize point<br>" );
            Diff.LOG.log( Level.FINE, "returning strlen A=" + textA.length() + ", strlen B=" + textB.length() );
            this.synchronizeResult[0] = textA.length();
            this.synchronizeResult[1] = textB.length();
            return this.synchronizeResult;
        }
        Diff.LOG.log( Level.FINE, "Limit reached, using shortest found match" );
        this.synchronizeResult[0] = posA;
        this.synchronizeResult[1] = posB;
        return this.synchronizeResult;
    }

    /**
    * fetch bufferSize number of chars from the string, starting at position pos and returns them
    */
    private String fetch_buffer(String source, int pos) {
        // This throws StringIndexOutOfBoundsException if fewer than bufferSize characters remain
        // after pos; the limit in synchronize keeps pos below that point.
        return source.substring( pos, pos+bufferSize );
    }

    /**
    * Returns a List containing Difference-Objects.
    */
    public List getDifferences() {
        // The comparison runs only on the first call or after setBufferSize, so repeated calls
        // return the same list object.
        if ( this.needsCompare ) compareStrings();
        return this.differences;
    }    


    /**
    * Sets the buffersize used in synchronization. The buffer is used as a lookup
    * history. The next call to getDifferences compares again.
    */
    public void setBufferSize(int newSize) {
        this.bufferSize = newSize;
        this.scanPosition = 0;
        this.offset = 0;
        this.modCount = 0;
        this.addCount = 0;
        this.deleteCount = 0;
        this.needsCompare = true;
    }
}
