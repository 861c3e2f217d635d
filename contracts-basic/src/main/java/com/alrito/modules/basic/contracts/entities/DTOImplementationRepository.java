/*
 * Serializable, JAXB-bound master-file transfer object that stores a contents string. It
 * classifies the contents with references to a related entity, a related module, a report group
 * and a system report, plus a report type string. All six fields start null and are read and
 * written through get/set pairs.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOImplementationRepository extends MasterFileDTO implements Serializable {

	/**
	 * Held as one string of any length; this class does no parsing or size check on it.
	 */
	private String contents;
	private EntityReferenceData relatedToEntity1;
	private EntityReferenceData relatedToModule1;
	private EntityReferenceData reportGroup;
	/**
	 * Stored as a string and not checked against the report references held with it.
	 */
	private String reportType;
	private EntityReferenceData systemReport;

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public EntityReferenceData getRelatedToEntity1() {
		return relatedToEntity1;
	}

	public void setRelatedToEntity1(EntityReferenceData relatedToEntity1) {
		this.relatedToEntity1 = relatedToEntity1;
	}

	public EntityReferenceData getRelatedToModule1() {
		return relatedToModule1;
	}

	public void setRelatedToModule1(EntityReferenceData relatedToModule1) {
		this.relatedToModule1 = relatedToModule1;
	}

	public EntityReferenceData getReportGroup() {
		return reportGroup;
	}

	public void setReportGroup(EntityReferenceData reportGroup) {
		this.reportGroup = reportGroup;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public EntityReferenceData getSystemReport() {
		return systemReport;
	}

	public void setSystemReport(EntityReferenceData systemReport) {
		this.systemReport = systemReport;
	}
}
