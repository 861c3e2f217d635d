/*
 * Describes one report offered by the shop app: a report definition reference, Arabic and English
 * titles, an output format string and a URL prefix. All values are stored by plain accessors
 * without checks.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAppsConfigShopRepLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * outputFormat is a free string, and no list of allowed formats is enforced here.
	 */
	private String outputFormat;
	/**
	 * The Arabic and English titles are independent, and neither is derived from the other or from
	 * the report definition.
	 */
	private String reportArabicTitle;
	private EntityReferenceData reportDefinition;
	private String reportEnglishTitle;
	/**
	 * urlPrefix is only stored. This class builds no URL from it and adds or removes no separator
	 * characters.
	 */
	private String urlPrefix;

	public String getOutputFormat() {
		return outputFormat;
	}

	public void setOutputFormat(String outputFormat) {
		this.outputFormat = outputFormat;
	}

	public String getReportArabicTitle() {
		return reportArabicTitle;
	}

	public void setReportArabicTitle(String reportArabicTitle) {
		this.reportArabicTitle = reportArabicTitle;
	}

	public EntityReferenceData getReportDefinition() {
		return reportDefinition;
	}

	public void setReportDefinition(EntityReferenceData reportDefinition) {
		this.reportDefinition = reportDefinition;
	}

	public String getReportEnglishTitle() {
		return reportEnglishTitle;
	}

	public void setReportEnglishTitle(String reportEnglishTitle) {
		this.reportEnglishTitle = reportEnglishTitle;
	}

	public String getUrlPrefix() {
		return urlPrefix;
	}

	public void setUrlPrefix(String urlPrefix) {
		this.urlPrefix = urlPrefix;
	}
}
