/*
 * Defines read access to the dimensions of one stock unit and nests a mutable implementation that
 * is filled by chained calls. A class nested in an interface is implicitly public and static, so
 * it is created without any outer instance. For example, new
 * SimpleDTOItemSpecificDimensions().size("M").lotId("L1") reports "M" and "L1" and null for the
 * other nine dimensions.
 */
package com.alrito.modules.commonbasic.contracts.invoicing;

import com.alrito.common.flatobjects.EntityReferenceData;

/**
 * The dimensions that tell one stock unit of an item from another: size, colour, measures, lot,
 * serials, revision, box, active shares and sub-item.
 */
public interface IDTOItemSpecificDimensions {

	/**
	 * The interface declares getters only, so code holding this type cannot change the dimensions
	 * through it.
	 */
	String getSize();

	String getColor();

	String getMeasures();

	String getLotId();

	String getSerialNumber();

	String getSecondSerial();

	String getRevisionId();

	String getBox();

	/**
	 * Both share figures are Strings, so any parsing into numbers is left to the caller.
	 */
	String getActivePerc();

	String getInactivePerc();

	EntityReferenceData getSubItem();

	/** Plain dimensions filled one by one, each setter returning this object. */
	class SimpleDTOItemSpecificDimensions implements IDTOItemSpecificDimensions {
		/**
		 * All eleven fields start null, so any dimension never set reads back as null.
		 */
		private String size;
		private String color;
		private String measures;
		private String lotId;
		private String serialNumber;
		private String secondSerial;
		private String revisionId;
		private String box;
		private String activePerc;
		private String inactivePerc;
		private EntityReferenceData subItem;

		/**
		 * Each setter stores its argument, null included, and returns this so calls can be
		 * chained; calling one twice keeps the last value.
		 */
		public SimpleDTOItemSpecificDimensions size(String size) {
			this.size = size;
			return this;
		}

		public SimpleDTOItemSpecificDimensions color(String color) {
			this.color = color;
			return this;
		}

		public SimpleDTOItemSpecificDimensions measures(String measures) {
			this.measures = measures;
			return this;
		}

		public SimpleDTOItemSpecificDimensions lotId(String lotId) {
			this.lotId = lotId;
			return this;
		}

		public SimpleDTOItemSpecificDimensions serialNumber(String serialNumber) {
			this.serialNumber = serialNumber;
			return this;
		}

		public SimpleDTOItemSpecificDimensions secondSerial(String secondSerial) {
			this.secondSerial = secondSerial;
			return this;
		}

		public SimpleDTOItemSpecificDimensions revisionId(String revisionId) {
			this.revisionId = revisionId;
			return this;
		}

		public SimpleDTOItemSpecificDimensions box(String box) {
			this.box = box;
			return this;
		}

		public SimpleDTOItemSpecificDimensions activePerc(String activePerc) {
			this.activePerc = activePerc;
			return this;
		}

		public SimpleDTOItemSpecificDimensions inactivePerc(String inactivePerc) {
			this.inactivePerc = inactivePerc;
			return this;
		}

		public SimpleDTOItemSpecificDimensions subItem(EntityReferenceData subItem) {
			this.subItem = subItem;
			return this;
		}

		/**
		 * Getters return the stored fields unchanged, with no defaults or trimming.
		 */
		@Override
		public String getSize() {
			return size;
		}

		@Override
		public String getColor() {
			return color;
		}

		@Override
		public String getMeasures() {
			return measures;
		}

		@Override
		public String getLotId() {
			return lotId;
		}

		@Override
		public String getSerialNumber() {
			return serialNumber;
		}

		@Override
		public String getSecondSerial() {
			return secondSerial;
		}

		@Override
		public String getRevisionId() {
			return revisionId;
		}

		@Override
		public String getBox() {
			return box;
		}

		@Override
		public String getActivePerc() {
			return activePerc;
		}

		@Override
		public String getInactivePerc() {
			return inactivePerc;
		}

		@Override
		public EntityReferenceData getSubItem() {
			return subItem;
		}
	}
}
