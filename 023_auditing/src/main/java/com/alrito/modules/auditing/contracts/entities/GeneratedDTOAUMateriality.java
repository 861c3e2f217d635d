/*
 * Holds account and customer references plus a list of DTOAUMaterialityLine entries on top of
 * DTOAUAbstractTest, each exposed as a JAXB property through its getter/setter pair.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.auditing.contracts.details.DTOAUMaterialityLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUMateriality extends DTOAUAbstractTest implements Serializable {

	private EntityReferenceData account;

	public EntityReferenceData getAccount() {
		return this.account;
	}

	private EntityReferenceData customer;

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	/**
	 * The JAXB property name comes from getMaterialitys/setMaterialitys, not from this capitalised
	 * field name. The list starts empty, the getter hands it out live, and the setter replaces it
	 * without copying.
	 */
	private List<DTOAUMaterialityLine> Materialitys = new ArrayList<DTOAUMaterialityLine>();

	public List<DTOAUMaterialityLine> getMaterialitys() {
		return this.Materialitys;
	}

	public void setAccount(EntityReferenceData val) {
		this.account = val;
	}

	public void setCustomer(EntityReferenceData val) {
		this.customer = val;
	}

	public void setMaterialitys(List<DTOAUMaterialityLine> val) {
		this.Materialitys = val;
	}
}
