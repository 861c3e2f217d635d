package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfiguration;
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
public class DTOTaxPlan extends MasterFileDTO implements Serializable {

	private List<DTOLegalEntityTax> legalEntityTaxes = new ArrayList<>();

	public List<DTOLegalEntityTax> getLegalEntityTaxes() {
		return legalEntityTaxes;
	}

	public void setLegalEntityTaxes(List<DTOLegalEntityTax> legalEntityTaxes) {
		this.legalEntityTaxes = legalEntityTaxes;
	}

	public static DTOTaxConfiguration fetchTaxConfiguration(DTOTaxPlan headerTaxPlan, DTOTaxPlan lineTaxPlan, EntityReferenceData legalEntity, Date valueDate, Object info, String entityType) {
		// The line's plan decides when it applies to the legal entity, else the header's plan; the
		// configuration is that of the plan's line for the legal entity, a default one where it holds none.
		DTOLegalEntityTax line = lineTaxPlan == null ? null : lineTaxPlan.findPlan(legalEntity, valueDate, entityType);
		if (line == null && headerTaxPlan != null)
			line = headerTaxPlan.findPlan(legalEntity, valueDate, entityType);
		return line == null || line.getTaxConfiguration() == null ? new DTOTaxConfiguration() : line.getTaxConfiguration();
	}

	public DTOLegalEntityTax findPlan(EntityReferenceData legalEntity) {
		// The line of the given legal entity, else the line that names no legal entity.
		DTOLegalEntityTax general = null;
		for (DTOLegalEntityTax line : getLegalEntityTaxes()) {
			if (line.getLegalEntity() == null || line.getLegalEntity().getId() == null)
				general = general == null ? line : general;
			else if (legalEntity != null && line.getLegalEntity().getId().equals(legalEntity.getId()))
				return line;
		}
		return general;
	}

	/**
	 * The plan line for the legal entity on that date and entity type; the lines hold no date or
	 * entity type, so the legal entity alone chooses.
	 */
	public DTOLegalEntityTax findPlan(EntityReferenceData legalEntity, java.util.Date valueDate, String entityType) {
		return findPlan(legalEntity);
	}
}
