package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOAbsSalesReturnLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({ "serial", "unchecked" })
public class DTOAbsActualSalesReturnDoc extends DTOSalesDocument implements Serializable {

	@SuppressWarnings("unchecked")
	public <T extends DTOAbsSalesReturnLine> List<T> fetchReturnDetails() {
		Object lines = com.alrito.specialserialization.ReflectionUtils.getFieldValue("details", this);
		return lines != null ? (java.util.List<T>) lines : new java.util.ArrayList<>();
	}
}
