/*
 * Request type with no getter/setter pairs, so under PROPERTY access JAXB writes it as an empty
 * element.
 */
package com.alrito.modules.magento.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class MagentoFilterLinkedItemsRequest implements Serializable {

	/**
	 * No-argument constructor that JAXB needs to create the object when unmarshalling.
	 */
	public MagentoFilterLinkedItemsRequest() {
	}

	public MagentoFilterLinkedItemsRequest(List<String> arg0, EntityReferenceData arg1) {
	}
}
