/*
 * Holds a quantity as two raw quantities, a prime one and a second one, each carrying its own
 * value and unit.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOQuantity implements Serializable {

	/**
	 * Both parts start null. Nothing here converts one unit to the other or checks that the two
	 * agree.
	 */
	private DTORawQuantity primeQty;
	private DTORawQuantity secondQty;

	public DTORawQuantity getPrimeQty() {
		return primeQty;
	}

	public void setPrimeQty(DTORawQuantity primeQty) {
		this.primeQty = primeQty;
	}

	public DTORawQuantity getSecondQty() {
		return secondQty;
	}

	public void setSecondQty(DTORawQuantity secondQty) {
		this.secondQty = secondQty;
	}
}
