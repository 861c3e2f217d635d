/*
 * Is an abstract service line that exposes its generated fields through IDTOMnPriceLine, using the
 * service for the item id and turning quantity into a whole-number BigDecimal.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOMnAbsServiceLine extends GeneratedDTOMnAbsServiceLine implements Serializable, IDTOMnPriceLine{

	@Override
	public String fetchItemId() {
		// A line without a service yields a null item id instead of throwing.
		if(getService() == null) {
			return null ;
		}
		return getService().getId();
	}


	@Override
	public DTOInvoiceLineMoney fetchPrice() {
		return getPrice();
	}

	@Override
	public BigDecimal fetchQuantity() {
		// A null quantity counts as zero, and intValue drops any fraction before the BigDecimal is
		// built.
		return BigDecimal.valueOf(ObjectChecker.toZeroIfNull(getQuantity()).intValue());
	}

	@Override
	public EntityReferenceData fetchItem() {
		// The item reference comes from the item field, not from the service that fetchItemId
		// reads.
		return getItem();
	}


	@Override
	public String fetchId() {
		return getId();
	}

	
}
