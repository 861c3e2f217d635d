package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalesForecastResponse implements Serializable {

	private EntityReferenceData currYearRes;
	private EntityReferenceData firstYearRes;
	private EntityReferenceData prevYearRes;
	private EntityReferenceData secondYearRes;
	private EntityReferenceData thirdYearRes;

	public EntityReferenceData getCurrYearRes() {
		return currYearRes;
	}

	public void setCurrYearRes(EntityReferenceData currYearRes) {
		this.currYearRes = currYearRes;
	}

	public EntityReferenceData getFirstYearRes() {
		return firstYearRes;
	}

	public void setFirstYearRes(EntityReferenceData firstYearRes) {
		this.firstYearRes = firstYearRes;
	}

	public EntityReferenceData getPrevYearRes() {
		return prevYearRes;
	}

	public void setPrevYearRes(EntityReferenceData prevYearRes) {
		this.prevYearRes = prevYearRes;
	}

	public EntityReferenceData getSecondYearRes() {
		return secondYearRes;
	}

	public void setSecondYearRes(EntityReferenceData secondYearRes) {
		this.secondYearRes = secondYearRes;
	}

	public EntityReferenceData getThirdYearRes() {
		return thirdYearRes;
	}

	public void setThirdYearRes(EntityReferenceData thirdYearRes) {
		this.thirdYearRes = thirdYearRes;
	}
}
