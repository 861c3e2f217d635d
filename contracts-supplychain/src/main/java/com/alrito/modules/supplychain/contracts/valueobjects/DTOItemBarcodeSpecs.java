/*
 * Groups barcode layout settings: minimum and maximum code length, a prefix, a separator, a flag
 * about treating the prefix as part of the first property, and an ordered list of
 * DTOItemBarcodePart segments. All scalars start null and parts starts as an empty list.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import java.util.List;
import java.util.ArrayList;
import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemBarcodeSpecs implements Serializable {

	/**
	 * Neither bound is validated here; both are stored as given, including null.
	 */
	private Integer maxCodeLength;
	private Integer minCodeLength;
	/**
	 * List order is the only ordering the parts carry; getParts returns this live list, so edits
	 * through it reach the specs directly.
	 */
	private List<DTOItemBarcodePart> parts = new ArrayList<>();
	private String prefix;
	/**
	 * A separator exists both here and on each DTOItemBarcodePart; this class does not decide
	 * which of the two applies.
	 */
	private String separator;
	private Boolean treatPrefixAsPartOfFirstProperty;

	public Integer getMaxCodeLength() {
		return maxCodeLength;
	}

	public void setMaxCodeLength(Integer maxCodeLength) {
		this.maxCodeLength = maxCodeLength;
	}

	public Integer getMinCodeLength() {
		return minCodeLength;
	}

	public void setMinCodeLength(Integer minCodeLength) {
		this.minCodeLength = minCodeLength;
	}

	public List<DTOItemBarcodePart> getParts() {
		return parts;
	}

	public void setParts(List<DTOItemBarcodePart> parts) {
		this.parts = parts;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSeparator() {
		return separator;
	}

	public void setSeparator(String separator) {
		this.separator = separator;
	}

	public Boolean getTreatPrefixAsPartOfFirstProperty() {
		return treatPrefixAsPartOfFirstProperty;
	}

	public void setTreatPrefixAsPartOfFirstProperty(Boolean treatPrefixAsPartOfFirstProperty) {
		this.treatPrefixAsPartOfFirstProperty = treatPrefixAsPartOfFirstProperty;
	}
}
