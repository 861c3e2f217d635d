package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReceiptDocument extends MasterFileDTO implements Serializable {

	private BaseEntityDTO customer;
	private BaseEntityDTO purchasesMan;
	private BaseEntityDTO supplier;

	public BaseEntityDTO getCustomer() {
		return customer;
	}

	public void setCustomer(BaseEntityDTO customer) {
		this.customer = customer;
	}

	public BaseEntityDTO getPurchasesMan() {
		return purchasesMan;
	}

	public void setPurchasesMan(BaseEntityDTO purchasesMan) {
		this.purchasesMan = purchasesMan;
	}

	public BaseEntityDTO getSupplier() {
		return supplier;
	}

	public void setSupplier(BaseEntityDTO supplier) {
		this.supplier = supplier;
	}
}
