/*
 * Holds a flat set of attributes: five Boolean flags, a DTOTimePeriod, five category and ten
 * itemClass references, an Integer count and six strings. Each value sits in a private field with
 * a getter and setter that JAXB binds as a property. The class extends nothing but Object and has
 * no logic, and every setter stores its argument unchanged. Any rule that links two fields must
 * therefore be kept by the code that fills the object.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSubItemProperties implements Serializable {

	/**
	 * The has flags are boxed Booleans with three states: true, false and null for not set.
	 * Unboxing a null flag into a boolean throws NullPointerException.
	 */
	private Boolean hasCatalog;

	private Boolean hasMats;

	private Boolean hasSpareKey;

	private Boolean hasToolkit;

	private Boolean hasWarranty;

	/**
	 * warrantyPeriod is not tied to hasWarranty. Setting hasWarranty to false leaves any stored
	 * period in place, and a period can be set while the flag is null.
	 */
	private DTOTimePeriod warrantyPeriod;

	/**
	 * category1 to category5 are five separate slots with no array or loop behind them. A sixth
	 * slot would need a new field plus its getter and setter.
	 */
	private EntityReferenceData category1;

	private EntityReferenceData category2;

	private EntityReferenceData category3;

	private EntityReferenceData category4;

	private EntityReferenceData category5;

	/**
	 * The itemClass fields are declared in text order, so itemClass10 sits between itemClass1 and
	 * itemClass2. The slots still run from 1 to 10 with none missing.
	 */
	private EntityReferenceData itemClass1;

	private EntityReferenceData itemClass10;

	private EntityReferenceData itemClass2;

	private EntityReferenceData itemClass3;

	private EntityReferenceData itemClass4;

	private EntityReferenceData itemClass5;

	private EntityReferenceData itemClass6;

	private EntityReferenceData itemClass7;

	private EntityReferenceData itemClass8;

	private EntityReferenceData itemClass9;

	/**
	 * Boxed Integer with no range check, so zero, negative values and null are all stored as
	 * given.
	 */
	private Integer numberOfPassengers;

	/**
	 * The six string attributes are stored verbatim, with no trimming, case change, length limit
	 * or format check. An empty string and null therefore stay distinct.
	 */
	private String bodyType;

	private String chassisNumber;

	private String engineNumber;

	private String gearBox;

	private String keyNumber;

	private String slotNumber;

	public Boolean getHasCatalog() {
		return hasCatalog;
	}

	public Boolean getHasMats() {
		return hasMats;
	}

	public Boolean getHasSpareKey() {
		return hasSpareKey;
	}

	public Boolean getHasToolkit() {
		return hasToolkit;
	}

	public Boolean getHasWarranty() {
		return hasWarranty;
	}

	public DTOTimePeriod getWarrantyPeriod() {
		return warrantyPeriod;
	}

	public EntityReferenceData getCategory1() {
		return category1;
	}

	public EntityReferenceData getCategory2() {
		return category2;
	}

	public EntityReferenceData getCategory3() {
		return category3;
	}

	public EntityReferenceData getCategory4() {
		return category4;
	}

	public EntityReferenceData getCategory5() {
		return category5;
	}

	public EntityReferenceData getItemClass1() {
		return itemClass1;
	}

	/**
	 * Like the fields, the getters follow text order, so the itemClass10 accessor comes before the
	 * itemClass2 accessor.
	 */
	public EntityReferenceData getItemClass10() {
		return itemClass10;
	}

	public EntityReferenceData getItemClass2() {
		return itemClass2;
	}

	public EntityReferenceData getItemClass3() {
		return itemClass3;
	}

	public EntityReferenceData getItemClass4() {
		return itemClass4;
	}

	public EntityReferenceData getItemClass5() {
		return itemClass5;
	}

	public EntityReferenceData getItemClass6() {
		return itemClass6;
	}

	public EntityReferenceData getItemClass7() {
		return itemClass7;
	}

	public EntityReferenceData getItemClass8() {
		return itemClass8;
	}

	public EntityReferenceData getItemClass9() {
		return itemClass9;
	}

	public Integer getNumberOfPassengers() {
		return numberOfPassengers;
	}

	public String getBodyType() {
		return bodyType;
	}

	public String getChassisNumber() {
		return chassisNumber;
	}

	public String getEngineNumber() {
		return engineNumber;
	}

	public String getGearBox() {
		return gearBox;
	}

	public String getKeyNumber() {
		return keyNumber;
	}

	public String getSlotNumber() {
		return slotNumber;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	public void setCategory1(EntityReferenceData category1) {
		this.category1 = category1;
	}

	public void setCategory2(EntityReferenceData category2) {
		this.category2 = category2;
	}

	public void setCategory3(EntityReferenceData category3) {
		this.category3 = category3;
	}

	public void setCategory4(EntityReferenceData category4) {
		this.category4 = category4;
	}

	public void setCategory5(EntityReferenceData category5) {
		this.category5 = category5;
	}

	public void setChassisNumber(String chassisNumber) {
		this.chassisNumber = chassisNumber;
	}

	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}

	public void setGearBox(String gearBox) {
		this.gearBox = gearBox;
	}

	public void setHasCatalog(Boolean hasCatalog) {
		this.hasCatalog = hasCatalog;
	}

	public void setHasMats(Boolean hasMats) {
		this.hasMats = hasMats;
	}

	public void setHasSpareKey(Boolean hasSpareKey) {
		this.hasSpareKey = hasSpareKey;
	}

	public void setHasToolkit(Boolean hasToolkit) {
		this.hasToolkit = hasToolkit;
	}

	public void setHasWarranty(Boolean hasWarranty) {
		this.hasWarranty = hasWarranty;
	}

	public void setItemClass1(EntityReferenceData itemClass1) {
		this.itemClass1 = itemClass1;
	}

	/**
	 * The setters follow the same text order, so setItemClass10 precedes setItemClass2.
	 */
	public void setItemClass10(EntityReferenceData itemClass10) {
		this.itemClass10 = itemClass10;
	}

	public void setItemClass2(EntityReferenceData itemClass2) {
		this.itemClass2 = itemClass2;
	}

	public void setItemClass3(EntityReferenceData itemClass3) {
		this.itemClass3 = itemClass3;
	}

	public void setItemClass4(EntityReferenceData itemClass4) {
		this.itemClass4 = itemClass4;
	}

	public void setItemClass5(EntityReferenceData itemClass5) {
		this.itemClass5 = itemClass5;
	}

	public void setItemClass6(EntityReferenceData itemClass6) {
		this.itemClass6 = itemClass6;
	}

	public void setItemClass7(EntityReferenceData itemClass7) {
		this.itemClass7 = itemClass7;
	}

	public void setItemClass8(EntityReferenceData itemClass8) {
		this.itemClass8 = itemClass8;
	}

	public void setItemClass9(EntityReferenceData itemClass9) {
		this.itemClass9 = itemClass9;
	}

	public void setKeyNumber(String keyNumber) {
		this.keyNumber = keyNumber;
	}

	public void setNumberOfPassengers(Integer numberOfPassengers) {
		this.numberOfPassengers = numberOfPassengers;
	}

	public void setSlotNumber(String slotNumber) {
		this.slotNumber = slotNumber;
	}

	/**
	 * Stores the DTOTimePeriod reference itself, so later changes made to that object elsewhere
	 * also show here.
	 */
	public void setWarrantyPeriod(DTOTimePeriod warrantyPeriod) {
		this.warrantyPeriod = warrantyPeriod;
	}

}
