package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOResourceActivityLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOResource extends MasterFileDTO implements Serializable {

	private List<DTOResourceActivityLine> activities = new ArrayList<>();
	private String rateType;
	private String resourceType;
	private EntityReferenceData taxPlan;

	public List<DTOResourceActivityLine> getActivities() {
		return activities;
	}

	public void setActivities(List<DTOResourceActivityLine> activities) {
		this.activities = activities;
	}

	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public BigDecimal calcRate(EntityReferenceData activity, Date date) {
		// The rate of the activity line named by the reference, else of the first line; none without lines.
		for (DTOResourceActivityLine line : getActivities())
			if (activity != null && line.getActivity() != null && line.getActivity().equals(activity.getCode()))
				return line.getRate();
		return getActivities().isEmpty() ? null : getActivities().get(0).getRate();
	}
}
