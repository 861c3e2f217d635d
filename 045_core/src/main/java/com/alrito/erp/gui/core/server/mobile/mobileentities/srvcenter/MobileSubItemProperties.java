/*
 * Serializable holder for a sub item's descriptive details: six text fields, a passenger count and
 * five yes/no flags, all as wrapper types so that null can mean "not given". The DTO constructor
 * copies the twelve fields out of a DTOSubItemProperties, and copyTo writes them back into one, so
 * the two form a round trip over the same fields in the same order. A field added here needs a
 * getter and setter, a line in both methods, and a line in MobileSubItem.copyFrom, which fills
 * this object from DTOSubItem instead.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.srvcenter;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties;

import java.io.Serializable;

public class MobileSubItemProperties implements Serializable {
	private String chassisNumber;
	private String engineNumber;
	private String gearBox;
	private String bodyType;
	/**
	 * Integer, not int, so an unknown count stays null instead of becoming 0.
	 */
	private Integer numberOfPassengers;
	private String keyNumber;
	private String slotNumber;
	/**
	 * Boolean rather than boolean keeps three states (true, false and null), so an unanswered flag
	 * stays distinct from a false one.
	 */
	private Boolean hasToolkit;
	private Boolean hasCatalog;
	private Boolean hasWarranty;
	private Boolean hasMats;
	private Boolean hasSpareKey;

	public MobileSubItemProperties() {
		super();
	}

	public MobileSubItemProperties(DTOSubItemProperties dtoProperties) {
		// A null argument leaves every field null, the same state as the no-arg constructor, so
		// wrapping a missing DTO value is allowed.
		if (dtoProperties == null) {
			return;
		}
		setChassisNumber(dtoProperties.getChassisNumber());
		setEngineNumber(dtoProperties.getEngineNumber());
		setGearBox(dtoProperties.getGearBox());
		setBodyType(dtoProperties.getBodyType());
		setNumberOfPassengers(dtoProperties.getNumberOfPassengers());
		setKeyNumber(dtoProperties.getKeyNumber());
		setSlotNumber(dtoProperties.getSlotNumber());
		setHasToolkit(dtoProperties.getHasToolkit());
		setHasCatalog(dtoProperties.getHasCatalog());
		setHasWarranty(dtoProperties.getHasWarranty());
		setHasMats(dtoProperties.getHasMats());
		setHasSpareKey(dtoProperties.getHasSpareKey());
	}

	/**
	 * dtoProperties must not be null, since the first line calls into it. Each field passes the
	 * mobile value first and the DTO's current value second. With hasMats null here and true on
	 * the DTO, the call gets (null, true). With hasMats false here, it gets (false, true), and the
	 * false is offered first.
	 */
	public void copyTo(DTOSubItemProperties dtoProperties) {
		dtoProperties.setChassisNumber(ObjectChecker.getFirstNotNullObj(getChassisNumber(), dtoProperties.getChassisNumber()));
		dtoProperties.setEngineNumber(ObjectChecker.getFirstNotNullObj(getEngineNumber(), dtoProperties.getEngineNumber()));
		dtoProperties.setGearBox(ObjectChecker.getFirstNotNullObj(getGearBox(), dtoProperties.getGearBox()));
		dtoProperties.setBodyType(ObjectChecker.getFirstNotNullObj(getBodyType(), dtoProperties.getBodyType()));
		dtoProperties.setNumberOfPassengers(ObjectChecker.getFirstNotNullObj(getNumberOfPassengers(), dtoProperties.getNumberOfPassengers()));
		dtoProperties.setKeyNumber(ObjectChecker.getFirstNotNullObj(getKeyNumber(), dtoProperties.getKeyNumber()));
		dtoProperties.setSlotNumber(ObjectChecker.getFirstNotNullObj(getSlotNumber(), dtoProperties.getSlotNumber()));
		dtoProperties.setHasToolkit(ObjectChecker.getFirstNotNullObj(getHasToolkit(), dtoProperties.getHasToolkit()));
		dtoProperties.setHasCatalog(ObjectChecker.getFirstNotNullObj(getHasCatalog(), dtoProperties.getHasCatalog()));
		dtoProperties.setHasWarranty(ObjectChecker.getFirstNotNullObj(getHasWarranty(), dtoProperties.getHasWarranty()));
		dtoProperties.setHasMats(ObjectChecker.getFirstNotNullObj(getHasMats(), dtoProperties.getHasMats()));
		dtoProperties.setHasSpareKey(ObjectChecker.getFirstNotNullObj(getHasSpareKey(), dtoProperties.getHasSpareKey()));
	}

	public String getChassisNumber() {
		return chassisNumber;
	}

	public void setChassisNumber(String chassisNumber) {
		this.chassisNumber = chassisNumber;
	}

	public String getEngineNumber() {
		return engineNumber;
	}

	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}

	public String getGearBox() {
		return gearBox;
	}

	public void setGearBox(String gearBox) {
		this.gearBox = gearBox;
	}

	public String getBodyType() {
		return bodyType;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	public Integer getNumberOfPassengers() {
		return numberOfPassengers;
	}

	public void setNumberOfPassengers(Integer numberOfPassengers) {
		this.numberOfPassengers = numberOfPassengers;
	}

	public String getKeyNumber() {
		return keyNumber;
	}

	public void setKeyNumber(String keyNumber) {
		this.keyNumber = keyNumber;
	}

	public String getSlotNumber() {
		return slotNumber;
	}

	public void setSlotNumber(String slotNumber) {
		this.slotNumber = slotNumber;
	}

	public Boolean getHasToolkit() {
		return hasToolkit;
	}

	public void setHasToolkit(Boolean hasToolkit) {
		this.hasToolkit = hasToolkit;
	}

	public Boolean getHasCatalog() {
		return hasCatalog;
	}

	public void setHasCatalog(Boolean hasCatalog) {
		this.hasCatalog = hasCatalog;
	}

	public Boolean getHasWarranty() {
		return hasWarranty;
	}

	public void setHasWarranty(Boolean hasWarranty) {
		this.hasWarranty = hasWarranty;
	}

	public Boolean getHasMats() {
		return hasMats;
	}

	public void setHasMats(Boolean hasMats) {
		this.hasMats = hasMats;
	}

	public Boolean getHasSpareKey() {
		return hasSpareKey;
	}

	public void setHasSpareKey(Boolean hasSpareKey) {
		this.hasSpareKey = hasSpareKey;
	}
}
