/*
 * Detail line linking an entity reference to two strings, an entity type and a field identifier.
 * All three are JAXB properties with no cross-checks between them.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOExtraFieldsFilterLines extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData criteriaDefinition;
	private String mobileEntityType;
	/**
	 * Bean introspection turns getMobileFieldID into the property mobileFieldID, which becomes the
	 * XML element name, so changing the accessor's letter case changes the name written to XML.
	 */
	private String mobileFieldID;

	public EntityReferenceData getCriteriaDefinition() {
		return criteriaDefinition;
	}

	public void setCriteriaDefinition(EntityReferenceData criteriaDefinition) {
		this.criteriaDefinition = criteriaDefinition;
	}

	public String getMobileEntityType() {
		return mobileEntityType;
	}

	public void setMobileEntityType(String mobileEntityType) {
		this.mobileEntityType = mobileEntityType;
	}

	public String getMobileFieldID() {
		return mobileFieldID;
	}

	public void setMobileFieldID(String mobileFieldID) {
		this.mobileFieldID = mobileFieldID;
	}
}
