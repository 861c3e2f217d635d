/*
 * Holds a packaging method master-file record whose one own value is a package quantity, bound to
 * XML through its getter and setter.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPackagingMethodFile extends MasterFileDTO implements Serializable {

	/**
	 * A BigDecimal keeps exact decimal digits. The value is null until set, and no sign or range
	 * check is made.
	 */
	private BigDecimal packageQuantity;

	public BigDecimal getPackageQuantity() {
		return packageQuantity;
	}

	public void setPackageQuantity(BigDecimal packageQuantity) {
		this.packageQuantity = packageQuantity;
	}
}
