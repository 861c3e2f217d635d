package com.alrito.modules.magento.contracts.valueobjects;

import java.io.Serializable;
import java.util.Date;

/** What a Magento site's sync has read so far: when it last read sales and the last order id it took. */
@SuppressWarnings("serial")
public class DTOMAGSyncSysFields implements Serializable {
	private Date lastSalesReadDate;
	private String lastIncrementedId;

	public Date getLastSalesReadDate() {
		return lastSalesReadDate;
	}

	public void setLastSalesReadDate(Date lastSalesReadDate) {
		this.lastSalesReadDate = lastSalesReadDate;
	}

	public String getLastIncrementedId() {
		return lastIncrementedId;
	}

	public void setLastIncrementedId(String lastIncrementedId) {
		this.lastIncrementedId = lastIncrementedId;
	}
}
