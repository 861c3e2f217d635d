package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.details.IDTOHasKeyword;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemKeywordLine extends DTODetailLineWithAdditional implements Serializable, IDTOHasKeyword {

	private Boolean deleteWithSave;
	private String englishKeyword;
	private EntityReferenceData keyWordFile;
	private String keyword;

	public Boolean getDeleteWithSave() {
		return deleteWithSave;
	}

	public void setDeleteWithSave(Boolean deleteWithSave) {
		this.deleteWithSave = deleteWithSave;
	}

	public String getEnglishKeyword() {
		return englishKeyword;
	}

	public void setEnglishKeyword(String englishKeyword) {
		this.englishKeyword = englishKeyword;
	}

	public EntityReferenceData getKeyWordFile() {
		return keyWordFile;
	}

	public void setKeyWordFile(EntityReferenceData keyWordFile) {
		this.keyWordFile = keyWordFile;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void updateKeyWordValue(EntityReferenceData keyWordFile) {
		// The line takes the keyword file and its names.
		setKeyWordFile(keyWordFile);
		setKeyword(keyWordFile == null ? null : keyWordFile.getName1());
		setEnglishKeyword(keyWordFile == null ? null : keyWordFile.getName2());
	}
}
