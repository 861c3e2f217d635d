/*
 * Line of DTOMagentoPriceUpdaterDoc that extends the supply-chain document line with a
 * special-price date range.
 */
package com.alrito.modules.magento.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMagentoPriceUpdaterLine extends DTOBasicSCDocumentLine implements Serializable {

	/**
	 * Both dates are java.util.Date and start null. The from/to pair repeats the one on the
	 * document head, so each line has its own pair of fields.
	 */
	private Date specialPriceFromDate;
	private Date specialPriceToDate;

	public Date getSpecialPriceFromDate() {
		return specialPriceFromDate;
	}

	public void setSpecialPriceFromDate(Date specialPriceFromDate) {
		this.specialPriceFromDate = specialPriceFromDate;
	}

	public Date getSpecialPriceToDate() {
		return specialPriceToDate;
	}

	public void setSpecialPriceToDate(Date specialPriceToDate) {
		this.specialPriceToDate = specialPriceToDate;
	}
}
