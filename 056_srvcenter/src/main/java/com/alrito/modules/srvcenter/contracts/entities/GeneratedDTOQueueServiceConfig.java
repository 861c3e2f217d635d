/*
 * Holds queue service settings as an abstract JAXB-bound carrier on top of MasterFileDTO. It has a
 * ticket font size, a ticket design reference, a printer URL and a screen mode title. It also has
 * four line lists for banners, auto-ticketing, queues and providers. Every value goes in and out
 * only through its public getter and setter, with no checks or conversion.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOQueueServiceBannerLine;
import com.alrito.modules.srvcenter.contracts.details.DTOQueueServiceConfigAutoTicketingLine;
import com.alrito.modules.srvcenter.contracts.details.DTOQueueServiceLine;
import com.alrito.modules.srvcenter.contracts.details.DTOQueueServiceProviderLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * PROPERTY access means JAXB maps the getter and setter pairs below rather than the private
 * fields, so renaming an accessor changes or drops the bound property.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOQueueServiceConfig extends MasterFileDTO implements Serializable {
	private BigDecimal ticketInfoFontSize;
	private EntityReferenceData ticketDesign;
	/**
	 * The four lists start empty rather than null, so getters return a usable list on a fresh
	 * object; only a setter called with null brings back a null.
	 */
	private List<DTOQueueServiceBannerLine> branchBanners = new ArrayList<>();
	private List<DTOQueueServiceConfigAutoTicketingLine> autoTicketingLines = new ArrayList<>();
	private List<DTOQueueServiceLine> queues = new ArrayList<>();
	private List<DTOQueueServiceProviderLine> queueProviders = new ArrayList<>();
	private String printerUrl;
	private String screenModeTitle;

	public BigDecimal getTicketInfoFontSize() {
		return this.ticketInfoFontSize;
	}

	public EntityReferenceData getTicketDesign() {
		return this.ticketDesign;
	}

	public List<DTOQueueServiceBannerLine> getBranchBanners() {
		return this.branchBanners;
	}

	public List<DTOQueueServiceConfigAutoTicketingLine> getAutoTicketingLines() {
		return this.autoTicketingLines;
	}

	public List<DTOQueueServiceLine> getQueues() {
		return this.queues;
	}

	public List<DTOQueueServiceProviderLine> getQueueProviders() {
		return this.queueProviders;
	}

	public String getPrinterUrl() {
		return this.printerUrl;
	}

	public String getScreenModeTitle() {
		return this.screenModeTitle;
	}

	/**
	 * Stores the caller's list reference itself, not a copy, so later changes to that list show
	 * through getAutoTicketingLines; the other list setters behave the same way.
	 */
	public void setAutoTicketingLines(List<DTOQueueServiceConfigAutoTicketingLine> autoTicketingLines) {
		this.autoTicketingLines = autoTicketingLines;
	}

	public void setBranchBanners(List<DTOQueueServiceBannerLine> branchBanners) {
		this.branchBanners = branchBanners;
	}

	public void setPrinterUrl(String printerUrl) {
		this.printerUrl = printerUrl;
	}

	public void setQueueProviders(List<DTOQueueServiceProviderLine> queueProviders) {
		this.queueProviders = queueProviders;
	}

	public void setQueues(List<DTOQueueServiceLine> queues) {
		this.queues = queues;
	}

	public void setScreenModeTitle(String screenModeTitle) {
		this.screenModeTitle = screenModeTitle;
	}

	public void setTicketDesign(EntityReferenceData ticketDesign) {
		this.ticketDesign = ticketDesign;
	}

	public void setTicketInfoFontSize(BigDecimal ticketInfoFontSize) {
		this.ticketInfoFontSize = ticketInfoFontSize;
	}

}
