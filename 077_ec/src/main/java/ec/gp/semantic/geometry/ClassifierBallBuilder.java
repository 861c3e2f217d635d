/*
 * Lazily enumerates byte-vector semantics around a center by moving chosen positions one step up
 * or down. The iterator walks combinations of positions: single positions first, then pairs, up to
 * the full array length. Each refill of its queue emits up to 2^k neighbours for k positions and
 * then advances the combination held in the shared list.
 */
package ec.gp.semantic.geometry;

import ec.gp.semantic.ByteSemantics;
import ec.gp.semantic.ISemantics;

import gnu.trove.list.array.TIntArrayList;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

public class ClassifierBallBuilder implements IBallBuilder {

    @Override
    public Iterator<ISemantics> getPointsAround(final ISemantics center, double radius) {
        // Strictly increasing array positions forming the current combination; starts as the
        // single position 0.
        final TIntArrayList indexes = new TIntArrayList(); // digits changes +1(-1)
        indexes.add(0);

        return new Iterator<ISemantics>() {
            private boolean canProduceMore = true;
            // Neighbours built for the current combination and not yet handed out.
            private Queue<ISemantics> nextSemantics = new LinkedList<>();

            @Override
            public boolean hasNext() {
                return this.nextSemantics.size() != 0 || this.canProduceMore;
            }

            @Override
            public ISemantics next() {
                if (this.nextSemantics.size() > 0) {
                    return this.nextSemantics.poll();
                } else if (!this.canProduceMore) {
                    throw new NoSuchElementException();
                }

                byte[] sem = (byte[]) center.getValue();
                int maxMask = 1 << indexes.size();
                // Mask bit i decides whether the i-th chosen position goes up or down by one, so
                // every chosen position moves; a single position holding 5 yields neighbours
                // holding 4 and 6.
                for (int mask = 0; mask < maxMask; mask++) {
                    byte[] copy = (byte[]) sem.clone();
                    for (int i = 0; i < indexes.size(); i++) {
                        int index = indexes.get(i);
                        if ((mask & (1 << i)) != 0) {
                            // Clamping keeps values inside the byte range, so at 127 the upward
                            // step changes nothing and the check below drops a copy equal to the
                            // center.
                            copy[index] = (byte) Math.min(copy[index] + 1, 127);
                        } else {
                            copy[index] = (byte) Math.max(copy[index] - 1, -128);
                        }
                    }

                    if (!Arrays.equals(sem, copy)) {
                        this.nextSemantics.add(new ByteSemantics(copy));
                    }
                }

                int carry = 1;
                // iterate to right to left
                for (int i = indexes.size() - 1; i >= 0; i--) {
                    int index = indexes.get(i) + carry;
                    int lengthRightToThisIndex = sem.length - (indexes.size() - i - 1);
                    // E.g. with 5 elements and positions {1,4}, the last wraps to 0 and carries,
                    // giving {2,0}.
                    int newVal = index % lengthRightToThisIndex;
                    indexes.set(i, newVal);
                    if (index == newVal) {
                        carry = 0;
                        break;
                    }
                    carry = 1;
                    // it is ended when we are in the leftest position and carry
                    // is still 1
                }

                // normalize
                {
                    int lastIndex = indexes.get(0);
                    for (int i = 1; i < indexes.size(); i++) {
                        int index = indexes.get(i);
                        // After a wrap each later position restarts just after its predecessor, so
                        // {2,0} becomes {2,3}.
                        if (lastIndex >= index) {
                            indexes.set(i, lastIndex + 1);
                        }
                        lastIndex = indexes.get(i);
                    }
                }

                // last carry overflow means that we start new digit boxes
                if (carry != 0) {
                    if (indexes.size() < sem.length) {
                        // assign new "digit"
                        indexes.add(indexes.size());
                        for (int i = 0; i < indexes.size(); i++) {
                            assert (i == indexes.get(i));
                        }
                    } else {
                        // Combinations of every size up to the array length are exhausted, so
                        // hasNext now depends only on the queue.
                        this.canProduceMore = false;
                    }
                }

                return this.nextSemantics.poll();
            }
        };
    }
}
