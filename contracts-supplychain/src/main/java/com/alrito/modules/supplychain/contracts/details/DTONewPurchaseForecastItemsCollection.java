/*
 * Extends the items-collection line with four entity references: two brand references, a default
 * supplier and one item reference. Each is held and returned as given, with null meaning not set.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/**
 * JAXB binds these fields through their getter/setter pairs, so renaming an accessor renames its
 * XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTONewPurchaseForecastItemsCollection extends DTOAbsItemsCollectionLine implements Serializable {

	private EntityReferenceData brandRef1;
	private EntityReferenceData brandRef2;
	/**
	 * Stored as passed; nothing here checks what entity the reference points at.
	 */
	private EntityReferenceData defaultSupplier;
	private EntityReferenceData itemRef1;

	public EntityReferenceData getBrandRef1() {
		return brandRef1;
	}

	public void setBrandRef1(EntityReferenceData brandRef1) {
		this.brandRef1 = brandRef1;
	}

	public EntityReferenceData getBrandRef2() {
		return brandRef2;
	}

	public void setBrandRef2(EntityReferenceData brandRef2) {
		this.brandRef2 = brandRef2;
	}

	public EntityReferenceData getDefaultSupplier() {
		return defaultSupplier;
	}

	public void setDefaultSupplier(EntityReferenceData defaultSupplier) {
		this.defaultSupplier = defaultSupplier;
	}

	public EntityReferenceData getItemRef1() {
		return itemRef1;
	}

	public void setItemRef1(EntityReferenceData itemRef1) {
		this.itemRef1 = itemRef1;
	}
}
