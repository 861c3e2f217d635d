/*
 * Holds up to five disease references in fixed slots and flattens them into a list of ids, for
 * callers that want the diseases without handling slots.
 */
package com.alrito.modules.hms.contracts.valueobjects;

import java.util.ArrayList;
import java.util.List;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * A diagnosis of up to five diseases, as admissions, feeding types and feeding-issue lines hold it.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSDiagnosisData implements java.io.Serializable {
	private EntityReferenceData disease1;
	private EntityReferenceData disease2;
	private EntityReferenceData disease3;
	private EntityReferenceData disease4;
	private EntityReferenceData disease5;

	/** The ids of the diseases that are set, in slot order. */
	public List<String> diseaseIdsAsList() {
		// Builds a fresh list on each call, empty and never null when no slot is set, and edits to
		// it do not reach this object. The method is not named with get, so property-access JAXB
		// does not bind it as an element.
		List<String> ids = new ArrayList<>();
		// Reads slots 1 to 5 in order and skips any that are null or have no id, with no
		// de-duplication. With a in slot 1, nothing in slots 2 and 3, b in slot 4 and a again in
		// slot 5, the result is a, b, a.
		for (EntityReferenceData disease : new EntityReferenceData[] { disease1, disease2, disease3, disease4, disease5 })
			if (disease != null && disease.getId() != null)
				ids.add(disease.getId());
		return ids;
	}

	public EntityReferenceData getDisease1() {
		return disease1;
	}

	public void setDisease1(EntityReferenceData disease1) {
		this.disease1 = disease1;
	}

	public EntityReferenceData getDisease2() {
		return disease2;
	}

	public void setDisease2(EntityReferenceData disease2) {
		this.disease2 = disease2;
	}

	public EntityReferenceData getDisease3() {
		return disease3;
	}

	public void setDisease3(EntityReferenceData disease3) {
		this.disease3 = disease3;
	}

	public EntityReferenceData getDisease4() {
		return disease4;
	}

	public void setDisease4(EntityReferenceData disease4) {
		this.disease4 = disease4;
	}

	public EntityReferenceData getDisease5() {
		return disease5;
	}

	public void setDisease5(EntityReferenceData disease5) {
		this.disease5 = disease5;
	}
}
