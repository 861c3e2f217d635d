/*
 * Serializable, JAXB-bound master-file transfer object for a notification definition. It holds two
 * strings, naming what it applies to and the entity it concerns, a DTONotificationTemplates value
 * and a Boolean for manual use.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTONotificationTemplates;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTONotificationDefinition extends MasterFileDTO implements Serializable {

	/**
	 * Both string fields are stored as given; this class checks no allowed values.
	 */
	private String applicableFor;
	private String notificationEntity;
	/**
	 * A single value object that is null until set; the getter returns the stored instance.
	 */
	private DTONotificationTemplates templates;
	private Boolean useManually;

	public String getApplicableFor() {
		return applicableFor;
	}

	public void setApplicableFor(String applicableFor) {
		this.applicableFor = applicableFor;
	}

	public String getNotificationEntity() {
		return notificationEntity;
	}

	public void setNotificationEntity(String notificationEntity) {
		this.notificationEntity = notificationEntity;
	}

	public DTONotificationTemplates getTemplates() {
		return templates;
	}

	public void setTemplates(DTONotificationTemplates templates) {
		this.templates = templates;
	}

	public Boolean getUseManually() {
		return useManually;
	}

	public void setUseManually(Boolean useManually) {
		this.useManually = useManually;
	}
}
