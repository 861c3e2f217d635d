/*
 * Iterates over exported records and also reports the total count and the entity type.
 * addToIterator and fetchExportedIds are optional hooks; by default the first does nothing and the
 * second returns null. forType gives an empty iterator for a type, and singleObject yields one
 * object.
 */
package com.alrito.baseimporter.importerimpl;

import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;

import java.util.Iterator;
import java.util.List;

public interface ExportRecordIterator<T> extends Iterator<T> {
	long getTotalRecords();

	String getEntityType();

	default void addToIterator(EntityReferenceData ref) {
	}

	default List<String> fetchExportedIds() {
		return null;
	}

	/**
	 * returns an empty iterator
	 */
	public static <T> ExportRecordIterator<T> forType(String entityType) {
		// Reports zero records. next returns null rather than throwing.
		return new ExportRecordIterator<T>() {

			@Override
			public long getTotalRecords() {
				return 0;
			}

			@Override
			public String getEntityType() {
				return entityType;
			}

			@Override
			public boolean hasNext() {
				return false;
			}

			@Override
			public T next() {
				return null;
			}
		};
	}

	/**
	 * hasNext turns false after the first next call, but later next calls keep returning the same
	 * object. The entity type is read from the object on each call.
	 */
	public static ExportRecordIterator<FlatObject> singleObject(FlatObject object) {
		return new ExportRecordIterator<FlatObject>() {
			@Override
			public long getTotalRecords() {
				return 1;
			}

			@Override
			public String getEntityType() {
				return Fields.entityType(object);
			}

			private boolean nextCalled = false;

			@Override
			public boolean hasNext() {
				return !nextCalled;
			}

			@Override
			public FlatObject next() {
				nextCalled = true;
				return object;
			}
		};
	}

}
