package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemBarcodeSpecs implements Serializable {

	private EntityReferenceData maxCodeLength;
	private EntityReferenceData minCodeLength;
	private EntityReferenceData parts;
	private String prefix;
	private EntityReferenceData separator;
	private EntityReferenceData treatPrefixAsPartOfFirstProperty;

	public EntityReferenceData getMaxCodeLength() {
		return maxCodeLength;
	}

	public void setMaxCodeLength(EntityReferenceData maxCodeLength) {
		this.maxCodeLength = maxCodeLength;
	}

	public EntityReferenceData getMinCodeLength() {
		return minCodeLength;
	}

	public void setMinCodeLength(EntityReferenceData minCodeLength) {
		this.minCodeLength = minCodeLength;
	}

	public EntityReferenceData getParts() {
		return parts;
	}

	public void setParts(EntityReferenceData parts) {
		this.parts = parts;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public EntityReferenceData getSeparator() {
		return separator;
	}

	public void setSeparator(EntityReferenceData separator) {
		this.separator = separator;
	}

	public EntityReferenceData getTreatPrefixAsPartOfFirstProperty() {
		return treatPrefixAsPartOfFirstProperty;
	}

	public void setTreatPrefixAsPartOfFirstProperty(EntityReferenceData treatPrefixAsPartOfFirstProperty) {
		this.treatPrefixAsPartOfFirstProperty = treatPrefixAsPartOfFirstProperty;
	}
}
