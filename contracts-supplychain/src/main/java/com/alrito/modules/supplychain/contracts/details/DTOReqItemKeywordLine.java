package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReqItemKeywordLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData deleteWithSave;
	private EntityReferenceData englishKeyword;
	private EntityReferenceData keyWordFile;
	private EntityReferenceData keyword;
	private String relativeWeight;

	public EntityReferenceData getDeleteWithSave() {
		return deleteWithSave;
	}

	public void setDeleteWithSave(EntityReferenceData deleteWithSave) {
		this.deleteWithSave = deleteWithSave;
	}

	public EntityReferenceData getEnglishKeyword() {
		return englishKeyword;
	}

	public void setEnglishKeyword(EntityReferenceData englishKeyword) {
		this.englishKeyword = englishKeyword;
	}

	public EntityReferenceData getKeyWordFile() {
		return keyWordFile;
	}

	public void setKeyWordFile(EntityReferenceData keyWordFile) {
		this.keyWordFile = keyWordFile;
	}

	public EntityReferenceData getKeyword() {
		return keyword;
	}

	public void setKeyword(EntityReferenceData keyword) {
		this.keyword = keyword;
	}

	public String getRelativeWeight() {
		return relativeWeight;
	}

	public void setRelativeWeight(String relativeWeight) {
		this.relativeWeight = relativeWeight;
	}
}
