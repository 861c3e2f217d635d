/*
 * Holds a recall campaign as an abstract JAXB-bound master file carrier. It has an inactive flag,
 * a type string, a validity window, up to five attachments and three line lists for details,
 * materials and tasks. The lists start empty while every other field starts null. JAXB moves data
 * in and out only through the public getter and setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTORecallCampaignLine;
import com.alrito.modules.srvcenter.contracts.details.DTORecallCampaignMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTORecallCampaignTasksLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORecallCampaign extends MasterFileDTO implements Serializable {
	/**
	 * A Boolean wrapper, so it has three states. It is null on a fresh object, and unboxing it
	 * into a primitive boolean before it is set throws NullPointerException.
	 */
	private Boolean inActive;
	/**
	 * The five attachment slots are independent fields with no order between them. The first,
	 * attachment, has no number while the others run from 2 to 5. The PROPERTY binding turns those
	 * exact accessor names into property names.
	 */
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData attachment;
	/**
	 * The validity window is two plain Date fields; nothing here checks that validFromDate comes
	 * before validToDate, or that either is set.
	 */
	private Date validFromDate;
	private Date validToDate;
	private List<DTORecallCampaignLine> details = new ArrayList<>();
	private List<DTORecallCampaignMaterialLine> materials = new ArrayList<>();
	private List<DTORecallCampaignTasksLine> tasks = new ArrayList<>();
	private String type;

	public Boolean getInActive() {
		return this.inActive;
	}

	public DTOLargeData getAttachment() {
		return this.attachment;
	}

	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}

	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}

	public DTOLargeData getAttachment4() {
		return this.attachment4;
	}

	public DTOLargeData getAttachment5() {
		return this.attachment5;
	}

	public Date getValidFromDate() {
		return this.validFromDate;
	}

	public Date getValidToDate() {
		return this.validToDate;
	}

	public List<DTORecallCampaignLine> getDetails() {
		return this.details;
	}

	public List<DTORecallCampaignMaterialLine> getMaterials() {
		return this.materials;
	}

	public List<DTORecallCampaignTasksLine> getTasks() {
		return this.tasks;
	}

	public String getType() {
		return this.type;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setDetails(List<DTORecallCampaignLine> details) {
		this.details = details;
	}

	public void setInActive(Boolean inActive) {
		this.inActive = inActive;
	}

	public void setMaterials(List<DTORecallCampaignMaterialLine> materials) {
		this.materials = materials;
	}

	public void setTasks(List<DTORecallCampaignTasksLine> tasks) {
		this.tasks = tasks;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValidFromDate(Date validFromDate) {
		this.validFromDate = validFromDate;
	}

	public void setValidToDate(Date validToDate) {
		this.validToDate = validToDate;
	}

}
