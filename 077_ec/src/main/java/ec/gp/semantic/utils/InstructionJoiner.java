/*
 * Builds one tree from a list of nodes by repeatedly grouping consecutive nodes under new
 * instances of the given class, `arity` children each, until a single node remains; nodes left
 * over in a round move on to the next.
 */
package ec.gp.semantic.utils;

import ec.gp.GPNode;
import ec.gp.semantic.func.SimpleNodeBase;

import java.util.ArrayList;
import java.util.List;

public class InstructionJoiner {

	public static SimpleNodeBase<?> join(List<SimpleNodeBase<?>> toJoin, final Class joinUsing, final int arity) {
		assert toJoin.size() > 0;

		try {
			List<SimpleNodeBase<?>> newList;
			while (toJoin.size() > 1) {
				if (toJoin.size() < arity) {
					throw new IllegalArgumentException("Number of elements in toJoin is not dividable by arity");
				}

				newList = new ArrayList<SimpleNodeBase<?>>();

				SimpleNodeBase<?> top = null;
				int chIndex = 0;
				// Example with arity 3: 7 nodes become 2 new nodes plus 1 leftover, then 1. A
				// round with 1 < size < arity cannot build a node and is rejected.
				for (int i = 0; i < toJoin.size() - (toJoin.size() % arity); i++) {
					if (top == null) {
						// Needs an accessible no-argument constructor; any reflective failure is
						// wrapped in a RuntimeException at the catch.
						top = (SimpleNodeBase<?>) joinUsing.newInstance();
						top.children = new GPNode[arity];
						chIndex = 0;
					}
					top.children[chIndex++] = toJoin.get(i);

					if (chIndex >= top.children.length) {
						newList.add(top);
						top = null;
					}
				}
				// Leftovers go after the new nodes, so next round joins them last.
				for (int i = toJoin.size() - (toJoin.size() % arity); i < toJoin.size(); i++) {
					newList.add(toJoin.get(i));
				}
				toJoin = newList;
			}
			// A one-element input returns unchanged.
			return toJoin.iterator().next();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
