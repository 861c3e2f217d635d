/*
 * Detail line adding entityType and a property named field, not fieldId as in the header and
 * footer classes, to DTODetailLineWithAdditional. Code that handles all three types alike must
 * read getField here.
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
public class DTONamaPOSCustomerDisplayWindowTableColumn extends DTODetailLineWithAdditional implements Serializable {

	private String entityType;
	private String field;

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}
}
