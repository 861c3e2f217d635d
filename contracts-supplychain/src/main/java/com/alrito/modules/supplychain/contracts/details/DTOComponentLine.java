/*
 * Holds one component line: an item reference with its colour, size, revision id, measures and
 * quantities, plus a default-line flag. Every field is exposed by a plain getter/setter pair that
 * JAXB binds under property access. No method here checks or derives any value.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOBOMLineQuantities;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/**
 * With property access JAXB reads and writes through the accessors rather than the fields, so each
 * pair must keep matching get/set names to stay in the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOComponentLine extends DTODetailLineWithAdditional implements Serializable {

	private String color;
	/**
	 * Boxed, so it has three states: null when never set, otherwise true or false. Callers testing
	 * it must guard against null before unboxing.
	 */
	private Boolean defaultLine;
	private EntityReferenceData item;
	private DTOMeasures measures;
	private DTOBOMLineQuantities quantities;
	/**
	 * Stored as free text next to item; nothing here ties this revision to that item.
	 */
	private String revisionId;
	private String size;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public Boolean getDefaultLine() {
		return defaultLine;
	}

	public void setDefaultLine(Boolean defaultLine) {
		this.defaultLine = defaultLine;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public DTOMeasures getMeasures() {
		return measures;
	}

	public void setMeasures(DTOMeasures measures) {
		this.measures = measures;
	}

	public DTOBOMLineQuantities getQuantities() {
		return quantities;
	}

	public void setQuantities(DTOBOMLineQuantities quantities) {
		this.quantities = quantities;
	}

	public String getRevisionId() {
		return revisionId;
	}

	public void setRevisionId(String revisionId) {
		this.revisionId = revisionId;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
