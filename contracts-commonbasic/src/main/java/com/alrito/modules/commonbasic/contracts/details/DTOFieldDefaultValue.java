/*
 * Default value for one field, identified by fieldId, with four typed slots: date-time, numeric,
 * reference and text. Each slot is independent, and nothing here enforces that exactly one is set
 * or that the slot matches the field's type, so readers pick the slot themselves.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFieldDefaultValue extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * java.util.Date is mutable and the accessors pass the same instance through, so changing a
	 * returned date changes this line.
	 */
	private Date dateTimeValue;
	private String fieldId;
	/**
	 * BigDecimal keeps its scale, so 1.0 and 1.00 marshal as different text though compareTo finds
	 * them equal.
	 */
	private BigDecimal numericValue;
	private EntityReferenceData refValue;
	private String textValue;

	public Date getDateTimeValue() {
		return dateTimeValue;
	}

	public void setDateTimeValue(Date dateTimeValue) {
		this.dateTimeValue = dateTimeValue;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public BigDecimal getNumericValue() {
		return numericValue;
	}

	public void setNumericValue(BigDecimal numericValue) {
		this.numericValue = numericValue;
	}

	public EntityReferenceData getRefValue() {
		return refValue;
	}

	public void setRefValue(EntityReferenceData refValue) {
		this.refValue = refValue;
	}

	public String getTextValue() {
		return textValue;
	}

	public void setTextValue(String textValue) {
		this.textValue = textValue;
	}
}
