/*
 * Bundles a list of string ids with two entity references, an assurance check list and a quality
 * check list, into one request; ids starts empty so callers can add to it directly.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOInvItermRequest implements Serializable {

	private EntityReferenceData assuranceCheckList;
	/**
	 * getIds returns this same list rather than a copy, so additions through it change the
	 * request; setIds replaces the list and accepts null.
	 */
	private List<String> ids = new ArrayList<>();
	private EntityReferenceData qualityCheckList;

	public EntityReferenceData getAssuranceCheckList() {
		return assuranceCheckList;
	}

	public void setAssuranceCheckList(EntityReferenceData assuranceCheckList) {
		this.assuranceCheckList = assuranceCheckList;
	}

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}

	public EntityReferenceData getQualityCheckList() {
		return qualityCheckList;
	}

	public void setQualityCheckList(EntityReferenceData qualityCheckList) {
		this.qualityCheckList = qualityCheckList;
	}
}
