/*
 * Lets a document line hold a copy of a sub item's descriptive properties. Implementers supply
 * only the getter and setter for the properties holder. The default method fills that holder from
 * a DTOSubItem, creating one first when it is absent.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.srvcenter.contracts.entities.DTOSubItem;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties;

public interface IDTOSubItemDocLine {
	public DTOSubItemProperties getSubItemProperties();

	public void setSubItemProperties(DTOSubItemProperties val);

	/**
	 * subItem must not be null, because its getters are called without a guard. A null throws
	 * NullPointerException only after a missing holder has already been created and set on the
	 * line.
	 */
	public default void copySubItemPropertiesFromSubItem(DTOSubItem subItem) {
		DTOSubItemProperties subItemProperties = getSubItemProperties();
		// A missing holder is replaced by a new one that is attached before copying, so the values
		// land on the line. An existing holder is reused, and any fields it has outside this list
		// keep their values.
		if (subItemProperties == null) {
			subItemProperties = new DTOSubItemProperties();
			setSubItemProperties(subItemProperties);
		}
		// Every listed value is overwritten, nulls included, so an empty field on the sub item
		// clears the line's copy.
		subItemProperties.setCategory1(subItem.getCategory1());
		subItemProperties.setCategory2(subItem.getCategory2());
		subItemProperties.setCategory3(subItem.getCategory3());
		subItemProperties.setCategory4(subItem.getCategory4());
		subItemProperties.setCategory5(subItem.getCategory5());
		subItemProperties.setItemClass1(subItem.getItemClass1());
		subItemProperties.setItemClass2(subItem.getItemClass2());
		subItemProperties.setItemClass3(subItem.getItemClass3());
		subItemProperties.setItemClass4(subItem.getItemClass4());
		subItemProperties.setItemClass5(subItem.getItemClass5());
		subItemProperties.setItemClass6(subItem.getItemClass6());
		subItemProperties.setItemClass7(subItem.getItemClass7());
		subItemProperties.setItemClass8(subItem.getItemClass8());
		subItemProperties.setItemClass9(subItem.getItemClass9());
		subItemProperties.setItemClass10(subItem.getItemClass10());
		subItemProperties.setEngineNumber(subItem.getEngineNumber());
		subItemProperties.setGearBox(subItem.getGearBox());
		subItemProperties.setBodyType(subItem.getBodyType());
		subItemProperties.setNumberOfPassengers(subItem.getNumberOfPassengers());
		subItemProperties.setWarrantyPeriod(subItem.getWarrantyPeriod());
		subItemProperties.setKeyNumber(subItem.getKeyNumber());
		subItemProperties.setSlotNumber(subItem.getSlotNumber());
		subItemProperties.setChassisNumber(subItem.getChassisNumber());

	}

}
