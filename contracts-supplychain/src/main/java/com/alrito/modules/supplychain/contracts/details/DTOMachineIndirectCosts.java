/*
 * A machine indirect cost line that pairs a value and an additional cost, both BigDecimal, with
 * references to a unit of measure and an application method. The class stores these as given and
 * computes nothing from them. Any total that combines value and additionalCost is worked out by
 * the code that uses the line.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMachineIndirectCosts extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Both amounts start as null rather than zero, so passing one of them unset to BigDecimal.add
	 * throws NullPointerException.
	 */
	private BigDecimal additionalCost;
	private EntityReferenceData appMethod;
	private EntityReferenceData uom;
	private BigDecimal value;

	public BigDecimal getAdditionalCost() {
		return additionalCost;
	}

	public void setAdditionalCost(BigDecimal additionalCost) {
		this.additionalCost = additionalCost;
	}

	public EntityReferenceData getAppMethod() {
		return appMethod;
	}

	public void setAppMethod(EntityReferenceData appMethod) {
		this.appMethod = appMethod;
	}

	public EntityReferenceData getUom() {
		return uom;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}
}
