package com.alrito.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Something with an id. */
public interface HasId {

	/** An allowed value as a HasId: itself when it is one, else its text as the id. */
	Function<Object, HasId> TO_STRING_AS_HAS_ID = o -> o instanceof HasId h ? h : new StringHasId(String.valueOf(o));

	String getId();

	static List<HasId> objectListToStringAsHasIdList(List<?> list) {
		List<HasId> result = new ArrayList<>();
		if (list != null)
			for (Object o : list)
				result.add(TO_STRING_AS_HAS_ID.apply(o));
		return result;
	}

	/** A text used as an id. */
	record StringHasId(String getId) implements HasId {
		@Override
		public String toString() {
			return getId;
		}
	}
}
