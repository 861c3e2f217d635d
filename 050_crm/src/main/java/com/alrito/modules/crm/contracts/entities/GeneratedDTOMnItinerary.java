/*
 * Carries itinerary data for JAXB and Java serialization on top of MasterFileDTO: a nullable
 * capacity count, a list of DTOMnItineraryLine detail rows and five extra description strings.
 * Each accessor reads or writes one field with no validation, and the class is abstract, so only a
 * subclass can be instantiated.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOMnItineraryLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * PROPERTY access binds each getter/setter pair, so XML element names follow the accessor names.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnItinerary extends MasterFileDTO implements Serializable {
	/* Variable Declarations */
	private Integer noticingCapacity;
	/**
	 * Starts empty, so a new instance never returns null from getDetails; only setDetails(null)
	 * makes it null.
	 */
	private java.util.List<DTOMnItineraryLine> details=new ArrayList<>();
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;

	/*GET Methods */
	public Integer getNoticingCapacity() {
		return noticingCapacity;
	}

	public java.util.List<DTOMnItineraryLine> getDetails() {
		return details;
	}

	public String getDescription10() {
		return description10;
	}

	public String getDescription6() {
		return description6;
	}

	public String getDescription7() {
		return description7;
	}

	public String getDescription8() {
		return description8;
	}

	public String getDescription9() {
		return description9;
	}

	/* SET Methods */
	public void setDescription10(String description10) {
		this.description10=description10;
	}

	public void setDescription6(String description6) {
		this.description6=description6;
	}

	public void setDescription7(String description7) {
		this.description7=description7;
	}

	public void setDescription8(String description8) {
		this.description8=description8;
	}

	public void setDescription9(String description9) {
		this.description9=description9;
	}

	/**
	 * Keeps the caller's list itself, so later edits through either reference show up in both.
	 */
	public void setDetails(java.util.List<DTOMnItineraryLine> details) {
		this.details=details;
	}

	public void setNoticingCapacity(Integer noticingCapacity) {
		this.noticingCapacity=noticingCapacity;
	}

}
