/*
 * Enumerates points around a numeric semantics by shifting chosen coordinates by plus or minus the
 * radius. The iterator keeps one increasing combination of coordinate indexes. Whenever its queue
 * is empty, next queues every sign pattern for that combination and then advances it, covering all
 * combinations of one size before moving to the next size. For a vector of length 3 the order is
 * [0],[1],[2],[0,1],[0,2],[1,2],[0,1,2].
 */
package ec.gp.semantic.geometry;

import ec.gp.semantic.DoubleSemantics;
import ec.gp.semantic.ISemantics;

import gnu.trove.list.array.TIntArrayList;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

public class DoubleBallBuilder implements IBallBuilder {

	@Override
	public Iterator<ISemantics> getPointsAround(ISemantics center,
			final double radius) {

		// Current combination of coordinate indexes, kept strictly increasing; it starts at
		// coordinate 0 alone.
		TIntArrayList indexes = new TIntArrayList();
		indexes.add(0);
		return new Iterator<ISemantics>() {
			private boolean canProduceMore = true;
			private Queue<ISemantics> nextSemantics = new LinkedList<>(); 
			@Override public boolean hasNext() {
				// Stays true while combinations remain, so next may be called on an empty queue
				// and refill it.
				return nextSemantics.size() != 0 || canProduceMore;
			}

			@Override public ISemantics next() {
				if (nextSemantics.size() > 0) 
					return nextSemantics.poll();
				
				if (!canProduceMore)
					throw new NoSuchElementException();
				
				double[] sem = (double[]) center.getValue();
                int maxMask = 1 << indexes.size();
                // Bit i of mask picks +radius or -radius for indexes[i], giving 2^k points for k
                // indexes; each point uses a clone so center is untouched.
                for (int mask = 0; mask < maxMask; mask++) {
                    double[] copy = sem.clone();

                    for (int i = 0; i < indexes.size(); i++) {
                        int index = indexes.get(i);
                        if ((mask & (1 << i)) != 0)
                            copy[index] += radius;
                        else
                            copy[index] -= radius;
                    }

                    nextSemantics.add(new DoubleSemantics(copy));
                }
				
				
				
				int carry = 1;
                for (int i = indexes.size() - 1; i >= 0; i--) {
                    int index = indexes.get(i) + carry;
                    // Odometer step: position i wraps once it exceeds sem.length minus the
                    // positions after it, minus one, and the carry moves left.
                    int newVal = index % (sem.length - (indexes.size() - i - 1));

                    indexes.set(i, newVal);

                    if (index != newVal) {
                        carry = 1;
                    }
                    else {
                        carry = 0;
                        break;
                    }
                }
                // Wrapped positions restart low, so each one is lifted just above its left
                // neighbour; for example [1,0] becomes [1,2].
                int lastIndex = indexes.get(0);
                for (int i = 1; i < indexes.size(); i++) {
                    int index = indexes.get(i);
                    if (lastIndex >= index)
                        indexes.set(i, lastIndex + 1);
                    lastIndex = indexes.get(i);
                }

                // A carry out of position 0 means every combination of this size has been
                // produced.
                if (carry != 0) {
                    if (indexes.size() < sem.length) {
                        indexes.add(indexes.size());

                        for (int i = 0; i < indexes.size(); i++) {
                            assert(i == indexes.get(i));
                        }
                    }
                    else {
                        canProduceMore = false;
                    }
                }
                return nextSemantics.poll();
			}
		};
	}
}
