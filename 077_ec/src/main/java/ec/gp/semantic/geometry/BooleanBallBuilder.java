/*
 * Lazily enumerates Boolean semantics near a center bit vector, grouped by how many positions may
 * change. The returned iterator shares a list of chosen positions with this method. Whenever its
 * queue is empty, next() queues every assignment of those positions that differs from the center.
 * It then advances the list to the next combination: first single positions, then pairs, up to the
 * full length.
 */
package ec.gp.semantic.geometry;

import ec.gp.semantic.BooleanSemantics;
import ec.gp.semantic.ISemantics;

import gnu.trove.list.array.TIntArrayList;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

import library.semantics.BitSet;

public class BooleanBallBuilder implements IBallBuilder {

    @Override
    public Iterator<ISemantics> getPointsAround(final ISemantics center, double radius) {
        final Queue<ISemantics> nextSemantics = new LinkedList<>();
        // Holds strictly increasing bit positions; it starts as the single position 0 and is
        // advanced after every batch.
        final TIntArrayList indexes = new TIntArrayList(); // number of bits
                                                           // inverted change
        indexes.add(0);

        // check if reachable semantics is possible by single XXXX -> 0 or XXXX
        // -> 1
        BitSet sem = (BitSet) center.getValue();
        // The loop stops as soon as both a zero and a one have been seen, so one count equals the
        // length only when every bit is equal; only then is the center queued first.
        int zeros = 0, ones = 0;
        for (int i = 0; i < sem.length(); i++) {
            boolean bit = sem.get(i);
            if (bit && ++ones != 0 && zeros != 0 || !bit && ++zeros != 0 && ones != 0)
                break;
        }
        if (zeros == sem.length() || ones == sem.length())
            nextSemantics.add(center);

        return new Iterator<ISemantics>() {
            private boolean canProduceMore = true;

            @Override
            public boolean hasNext() {
                return nextSemantics.size() != 0 || canProduceMore;
            }

            @Override
            public ISemantics next() {
                if (nextSemantics.size() > 0) {
                    return nextSemantics.poll();
                } else if (!canProduceMore) {
                    throw new NoSuchElementException();
                }

                BitSet sem = (BitSet) center.getValue();
                int maxMask = 1 << indexes.size();
                // Bit i of the mask gives the new value of the i-th chosen position, so k
                // positions give 2^k assignments, and the one matching the center is skipped.
                for (int mask = 0; mask < maxMask; mask++) {
                    BitSet copy = (BitSet) sem.clone();
                    boolean atLeastOneBitChanged = false;
                    for (int i = 0; i < indexes.size(); i++) {
                        int index = indexes.get(i);
                        boolean newBit = (mask & (1 << i)) != 0;
                        if (copy.get(index) != newBit) {
                            copy.set(index, newBit);
                            atLeastOneBitChanged = true;
                        }
                    }
                    if (atLeastOneBitChanged) {
                        assert !sem.equals(copy);
                        nextSemantics.add(new BooleanSemantics(copy));
                    }
                }

                int carry = 1;
                // Position i may only reach the length minus the number of positions to its right;
                // e.g. with length 4, {0,3} becomes {1,0} with no carry left.
                for (int i = indexes.size() - 1; i >= 0; i--) {
                    int index = indexes.get(i) + carry;
                    int newVal = index % (sem.length() - (indexes.size() - i - 1));
                    indexes.set(i, newVal);
                    if (index == newVal) {
                        carry = 0;
                        break;
                    }
                    carry = 1;
                }

                // normalize
                int lastIndex = indexes.get(0);
                // Restores increasing order after a wrap, so {1,0} becomes {1,2}.
                for (int i = 1; i < indexes.size(); i++) {
                    int index = indexes.get(i);
                    if (lastIndex >= index) {
                        indexes.set(i, lastIndex + 1);
                    }
                    lastIndex = indexes.get(i);
                }

                // A carry out of the first position means every combination of this size was used,
                // so the next size starts again from 0,1,...,k.
                if (carry != 0) {
                    if (indexes.size() < sem.length()) {
                        indexes.add(indexes.size());
                        for (int i = 0; i < indexes.size(); i++) {
                            assert i == indexes.get(i);
                        }
                    } else {
                        // Combinations of every size up to the length are exhausted, so hasNext
                        // now depends only on the queue.
                        canProduceMore = false;
                    }
                }

                return nextSemantics.poll();
            }
        };
    }
}
