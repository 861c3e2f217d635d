/*
 * Carries a queue's code and description as a serializable bean bound by JAXB through its getters
 * and setters. fromLine builds one from a service-queue line.
 */
package com.alrito.erp.gui.core.server.mobile.queueservice;

import com.alrito.modules.srvcenter.contracts.details.DTOQueueServiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class QueueInfo implements Serializable {
	private String queueCode;
	private String queueDescription;

	public QueueInfo() {
		super();

	}

	/**
	 * Takes the queue letter as the code and the line's description; a null line gives null rather
	 * than an empty object.
	 */
	public static QueueInfo fromLine(DTOQueueServiceLine queueLine) {
		if (queueLine == null) {
			return null;
		}
		QueueInfo info = new QueueInfo();
		info.setQueueCode(queueLine.getQueueLetter());
		info.setQueueDescription(queueLine.getDescription());
		return info;
	}

	public String getQueueCode() {
		return queueCode;
	}

	public void setQueueCode(String queueCode) {
		this.queueCode = queueCode;
	}

	public String getQueueDescription() {
		return queueDescription;
	}

	public void setQueueDescription(String queueDescription) {
		this.queueDescription = queueDescription;
	}
}
