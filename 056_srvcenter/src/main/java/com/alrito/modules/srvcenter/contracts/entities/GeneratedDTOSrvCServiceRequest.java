/*
 * Holds a service request on top of the shared service-center job base type: booking times, an
 * advisor reference, two flags, and task, material and resource lists. All of these are reached
 * through plain getters and setters that store values unchanged. JAXB binds the class through
 * those accessors, so the getter/setter names fix the XML element names.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSerReqTaskLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSerRequestMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSerRequestResourceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCServiceRequest extends DTOAbstractSrvCenterJob implements Serializable {
	private BigDecimal oldTotalHours;
	/**
	 * These are boxed Booleans, so each flag has three states: true, false, or null when never
	 * set. A caller writing if (dto.getConfirmed()) throws NullPointerException on null;
	 * Boolean.TRUE.equals avoids that.
	 */
	private Boolean confirmed;
	private Boolean noShow;
	/**
	 * java.util.Date is mutable and the getter returns the stored instance, so calling setTime on
	 * the returned value changes this DTO.
	 */
	private Date arrivalDateTime;
	private Date reservationDateTime;
	private EntityReferenceData serviceAdvisor;

	/**
	 * Each list starts as an empty ArrayList, but the setters keep whatever list they are given,
	 * null included, without copying.
	 */
	private List<DTOSerReqTaskLine> tasks = new ArrayList<>();
	private List<DTOSerRequestMaterialLine> materials = new ArrayList<>();
	private List<DTOSerRequestResourceLine> resources = new ArrayList<>();
	private String jobOrderId;

	public BigDecimal getOldTotalHours() {
		return oldTotalHours;
	}

	public Boolean getConfirmed() {
		return confirmed;
	}

	public Boolean getNoShow() {
		return noShow;
	}

	public Date getArrivalDateTime() {
		return arrivalDateTime;
	}

	public Date getReservationDateTime() {
		return reservationDateTime;
	}

	public EntityReferenceData getServiceAdvisor() {
		return serviceAdvisor;
	}

	public List<DTOSerReqTaskLine> getTasks() {
		return tasks;
	}

	public List<DTOSerRequestMaterialLine> getMaterials() {
		return materials;
	}

	public List<DTOSerRequestResourceLine> getResources() {
		return resources;
	}

	public String getJobOrderId() {
		return jobOrderId;
	}

	public void setArrivalDateTime(Date arrivalDateTime) {
		this.arrivalDateTime = arrivalDateTime;
	}

	public void setConfirmed(Boolean confirmed) {
		this.confirmed = confirmed;
	}

	public void setJobOrderId(String jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public void setMaterials(List<DTOSerRequestMaterialLine> materials) {
		this.materials = materials;
	}

	public void setNoShow(Boolean noShow) {
		this.noShow = noShow;
	}

	public void setOldTotalHours(BigDecimal oldTotalHours) {
		this.oldTotalHours = oldTotalHours;
	}

	public void setReservationDateTime(Date reservationDateTime) {
		this.reservationDateTime = reservationDateTime;
	}

	public void setResources(List<DTOSerRequestResourceLine> resources) {
		this.resources = resources;
	}

	public void setServiceAdvisor(EntityReferenceData serviceAdvisor) {
		this.serviceAdvisor = serviceAdvisor;
	}

	public void setTasks(List<DTOSerReqTaskLine> tasks) {
		this.tasks = tasks;
	}

}
