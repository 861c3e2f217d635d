/*
 * Detail line holding two entity references, one to a graph query and one to a variables-to-fields
 * map in JSON form. JAXB reads and writes both through their getter/setter pairs.
 */
package com.alrito.modules.magento.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/**
 * Without a serialVersionUID, Java serialization computes one from the class, so adding or
 * removing a field breaks reading previously serialized copies.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEcommerceGraphQLLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData graphQuery;
	/**
	 * The XML element name follows getVariablesFieldsMapASJson, so renaming that getter changes
	 * the wire format.
	 */
	private EntityReferenceData variablesFieldsMapASJson;

	public EntityReferenceData getGraphQuery() {
		return graphQuery;
	}

	public void setGraphQuery(EntityReferenceData graphQuery) {
		this.graphQuery = graphQuery;
	}

	public EntityReferenceData getVariablesFieldsMapASJson() {
		return variablesFieldsMapASJson;
	}

	public void setVariablesFieldsMapASJson(EntityReferenceData variablesFieldsMapASJson) {
		this.variablesFieldsMapASJson = variablesFieldsMapASJson;
	}
}
