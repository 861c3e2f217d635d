/*
 * Extends DTOAbsJOSalesQuotationLine with six BigDecimal quantity and total fields. They have
 * Lombok accessors for JAXB property binding, and none of them is computed here.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

@Getter
@Setter
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOSalesInvoiceLine extends DTOAbsJOSalesQuotationLine
		implements Serializable {

	/**
	 * Set on its own, because no code here ties it to deliveredQuantity.
	 */
	private BigDecimal notDeliveredQuantity;

	private BigDecimal deliveredQuantity;

	private BigDecimal joSalesInvoiceAccountingQty;

	private BigDecimal joSalesInvoiceSalesTotal;

	private BigDecimal joSalesInvoiceAreaWithQty;

	private BigDecimal joSalesInvoiceArea;

}
