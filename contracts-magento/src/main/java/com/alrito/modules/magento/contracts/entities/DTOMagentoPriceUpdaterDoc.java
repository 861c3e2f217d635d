package com.alrito.modules.magento.contracts.entities;

import com.alrito.modules.magento.contracts.details.DTOMagentoPriceUpdaterLine;
import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMagentoPriceUpdaterDoc extends com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument implements Serializable {

	private List<DTOMagentoPriceUpdaterLine> details = new ArrayList<>();
	private EntityReferenceData magentoSite;
	private EntityReferenceData originalPriceSource;
	private Date specialPriceFromDate;
	private EntityReferenceData specialPriceSource;
	private Date specialPriceToDate;

	public List<DTOMagentoPriceUpdaterLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOMagentoPriceUpdaterLine> details) {
		this.details = details;
	}

	public EntityReferenceData getMagentoSite() {
		return magentoSite;
	}

	public void setMagentoSite(EntityReferenceData magentoSite) {
		this.magentoSite = magentoSite;
	}

	public EntityReferenceData getOriginalPriceSource() {
		return originalPriceSource;
	}

	public void setOriginalPriceSource(EntityReferenceData originalPriceSource) {
		this.originalPriceSource = originalPriceSource;
	}

	public Date getSpecialPriceFromDate() {
		return specialPriceFromDate;
	}

	public void setSpecialPriceFromDate(Date specialPriceFromDate) {
		this.specialPriceFromDate = specialPriceFromDate;
	}

	public EntityReferenceData getSpecialPriceSource() {
		return specialPriceSource;
	}

	public void setSpecialPriceSource(EntityReferenceData specialPriceSource) {
		this.specialPriceSource = specialPriceSource;
	}

	public Date getSpecialPriceToDate() {
		return specialPriceToDate;
	}

	public void setSpecialPriceToDate(Date specialPriceToDate) {
		this.specialPriceToDate = specialPriceToDate;
	}
}
