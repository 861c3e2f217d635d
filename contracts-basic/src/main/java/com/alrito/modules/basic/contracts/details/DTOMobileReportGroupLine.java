/*
 * Carries an Arabic and an English name plus a groupCode for one line; the three strings are set
 * and read independently of each other.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMobileReportGroupLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * No fallback from one name to the other is applied; each getter returns only its own field,
	 * which may be null or empty.
	 */
	private String arabicName;
	private String englishName;
	private String groupCode;

	public String getArabicName() {
		return arabicName;
	}

	public void setArabicName(String arabicName) {
		this.arabicName = arabicName;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
}
