/*
 * Holds thirteen Boolean switches, one per attribute such as warehouse, locator, lot, serial, size
 * or color, that the planned-delivery matching options carry. The class only stores and returns
 * them: no method here reads a switch to decide anything, and no defaults are set. JAXB maps each
 * getter and setter pair under PROPERTY access. The class is abstract, so a subclass instance
 * carries the values.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOPlannedDeliveryMatchingOptions implements Serializable{
	/**
	 * Every switch starts as null rather than false because the type is boxed Boolean. A reader
	 * that tests one directly in an if statement unboxes it and throws NullPointerException on
	 * null. Boolean.TRUE.equals(value) avoids this, giving false for null and for false alike.
	 */
	private Boolean considerActivePercent;
	private Boolean considerBox;
	private Boolean considerColor;
	private Boolean considerInActivePercent;
	private Boolean considerLocator;
	private Boolean considerLotId;
	private Boolean considerMeasures;
	private Boolean considerRevisionId;
	private Boolean considerSecondSerial;
	/**
	 * considerSerial and considerSecondSerial are separate switches, so setting one leaves the
	 * other unchanged. The same holds for considerActivePercent and considerInActivePercent.
	 */
	private Boolean considerSerial;
	private Boolean considerSize;
	private Boolean considerSubItem;
	private Boolean considerWarehouse;
	
	//getters
	public Boolean getConsiderActivePercent(){
		return considerActivePercent;
	}
	public Boolean getConsiderBox(){
		return considerBox;
	}
	public Boolean getConsiderColor(){
		return considerColor;
	}
	public Boolean getConsiderInActivePercent(){
		return considerInActivePercent;
	}
	public Boolean getConsiderLocator(){
		return considerLocator;
	}
	public Boolean getConsiderLotId(){
		return considerLotId;
	}
	public Boolean getConsiderMeasures(){
		return considerMeasures;
	}
	public Boolean getConsiderRevisionId(){
		return considerRevisionId;
	}
	public Boolean getConsiderSecondSerial(){
		return considerSecondSerial;
	}
	public Boolean getConsiderSerial(){
		return considerSerial;
	}
	public Boolean getConsiderSize(){
		return considerSize;
	}
	public Boolean getConsiderSubItem(){
		return considerSubItem;
	}
	public Boolean getConsiderWarehouse(){
		return considerWarehouse;
	}
	
	//setters
	public void setConsiderActivePercent(Boolean _considerActivePercent){
		considerActivePercent = _considerActivePercent;
	}
	public void setConsiderBox(Boolean _considerBox){
		considerBox = _considerBox;
	}
	public void setConsiderColor(Boolean _considerColor){
		considerColor = _considerColor;
	}
	public void setConsiderInActivePercent(Boolean _considerInActivePercent){
		considerInActivePercent = _considerInActivePercent;
	}
	public void setConsiderLocator(Boolean _considerLocator){
		considerLocator = _considerLocator;
	}
	public void setConsiderLotId(Boolean _considerLotId){
		considerLotId = _considerLotId;
	}
	public void setConsiderMeasures(Boolean _considerMeasures){
		considerMeasures = _considerMeasures;
	}
	public void setConsiderRevisionId(Boolean _considerRevisionId){
		considerRevisionId = _considerRevisionId;
	}
	public void setConsiderSecondSerial(Boolean _considerSecondSerial){
		considerSecondSerial = _considerSecondSerial;
	}
	public void setConsiderSerial(Boolean _considerSerial){
		considerSerial = _considerSerial;
	}
	public void setConsiderSize(Boolean _considerSize){
		considerSize = _considerSize;
	}
	public void setConsiderSubItem(Boolean _considerSubItem){
		considerSubItem = _considerSubItem;
	}
	public void setConsiderWarehouse(Boolean _considerWarehouse){
		considerWarehouse = _considerWarehouse;
	}


}
