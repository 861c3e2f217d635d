/*
 * Returns two collections, fixed costs and materials, in one serializable response object.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Collection;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAggrAssemblyCalcMaterialsResponse implements Serializable {

	/**
	 * Both collections are raw and start null. The element type is set by whoever fills them, and
	 * readers must check for null.
	 */
	private Collection fixedCosts;
	private Collection materials;

	public Collection getFixedCosts() {
		return fixedCosts;
	}

	public void setFixedCosts(Collection fixedCosts) {
		this.fixedCosts = fixedCosts;
	}

	public Collection getMaterials() {
		return materials;
	}

	public void setMaterials(Collection materials) {
		this.materials = materials;
	}
}
