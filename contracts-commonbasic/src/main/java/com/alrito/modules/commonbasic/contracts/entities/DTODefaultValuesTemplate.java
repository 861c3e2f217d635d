/*
 * Template of default field values made of a list of field value lines, a list of apply-to lines
 * and a target type string. Both lists start empty and are returned as live lists, so callers add
 * lines straight to them. The setters keep the caller's list objects rather than copies.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTODefaultValuesApplyTo;
import com.alrito.modules.commonbasic.contracts.details.DTOFieldDefaultValue;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODefaultValuesTemplate extends MasterFileDTO implements Serializable {

	private List<DTODefaultValuesApplyTo> applyTo = new ArrayList<>();
	private List<DTOFieldDefaultValue> fieldValues = new ArrayList<>();
	/**
	 * The target type is a free string, and nothing here checks that the field values or apply-to
	 * lines fit it.
	 */
	private String targetType;

	public List<DTODefaultValuesApplyTo> getApplyTo() {
		return applyTo;
	}

	public void setApplyTo(List<DTODefaultValuesApplyTo> applyTo) {
		this.applyTo = applyTo;
	}

	public List<DTOFieldDefaultValue> getFieldValues() {
		return fieldValues;
	}

	public void setFieldValues(List<DTOFieldDefaultValue> fieldValues) {
		this.fieldValues = fieldValues;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
}
