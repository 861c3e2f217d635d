package com.alrito.common.layout;

import com.alrito.common.HasId;

/** Something with an id and a title shown for it. */
public interface TitledID extends HasId {

	Object getTitle();

	/** An id with its title. */
	class SimpleTitledId implements TitledID {

		private final Object title;
		private final String id;

		public SimpleTitledId(Object title, String id) {
			this.title = title;
			this.id = id;
		}

		@Override
		public String getId() {
			return id;
		}

		@Override
		public Object getTitle() {
			return title;
		}
	}
}
