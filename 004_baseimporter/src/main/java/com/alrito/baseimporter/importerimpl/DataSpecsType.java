/*
 * Marks a DataSpecs as a record or a detail, with a test for each value.
 */
package com.alrito.baseimporter.importerimpl;

public enum DataSpecsType {
	Record, Detail;

	public boolean isRecord() {
		return this.equals(Record);
	}

	public boolean isDetail() {
		return this.equals(Detail);
	}
}
