package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Collection;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemRelationResponse implements Serializable {

	private Collection relatedItems;

	public Collection getRelatedItems() {
		return relatedItems;
	}

	public void setRelatedItems(Collection relatedItems) {
		this.relatedItems = relatedItems;
	}
}
