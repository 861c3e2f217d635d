/*
 * Detail line that adds entityType and fieldId strings to DTODetailLineWithAdditional, matching
 * the footer-field class property for property. Its XML element names come from the accessor
 * pairs, so renaming getFieldId or setFieldId changes the wire format.
 */
package com.alrito.modules.namapos.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTONamaPOSCustomerDisplayWindowHeaderField extends DTODetailLineWithAdditional implements Serializable {

	private String entityType;
	private String fieldId;

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}
}
