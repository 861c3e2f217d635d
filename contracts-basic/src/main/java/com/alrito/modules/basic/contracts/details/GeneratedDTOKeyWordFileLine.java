/*
 * Detail line holding two keyword strings and one entity reference for a keyword value. Each is a
 * separate JAXB property, and nothing here links them.
 */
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
public class GeneratedDTOKeyWordFileLine extends DTODetailLineWithAdditional implements Serializable {

	private String englishKeyword;
	/**
	 * Bean introspection maps getKeyWordValue to the property keyWordValue, which is distinct from
	 * keyword, so both appear as separate XML elements.
	 */
	private EntityReferenceData keyWordValue;
	private String keyword;

	public String getEnglishKeyword() {
		return englishKeyword;
	}

	public void setEnglishKeyword(String englishKeyword) {
		this.englishKeyword = englishKeyword;
	}

	public EntityReferenceData getKeyWordValue() {
		return keyWordValue;
	}

	public void setKeyWordValue(EntityReferenceData keyWordValue) {
		this.keyWordValue = keyWordValue;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
