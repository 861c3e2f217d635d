package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOKeywordLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData englishKeyword;
	private EntityReferenceData keyWordFile;
	private BigDecimal keyWordValue;
	private EntityReferenceData keyword;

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

	public BigDecimal getKeyWordValue() {
		return keyWordValue;
	}

	public void setKeyWordValue(BigDecimal keyWordValue) {
		this.keyWordValue = keyWordValue;
	}

	public EntityReferenceData getKeyword() {
		return keyword;
	}

	public void setKeyword(EntityReferenceData keyword) {
		this.keyword = keyword;
	}
}
