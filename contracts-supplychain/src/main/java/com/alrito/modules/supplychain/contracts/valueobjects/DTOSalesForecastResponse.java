/*
 * Sales forecast response made of five result components: the current year, the previous year, and
 * first, second and third years. Each component is a price and quantity pair.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalesForecastResponse implements Serializable {

	/**
	 * Each slot is a separate DTOSForecastResComponent and may be null. The fields are in
	 * alphabetical order, not in time order.
	 */
	private DTOSForecastResComponent currYearRes;
	private DTOSForecastResComponent firstYearRes;
	/**
	 * Previous-year slot; nothing here ties the five slots to actual calendar years.
	 */
	private DTOSForecastResComponent prevYearRes;
	private DTOSForecastResComponent secondYearRes;
	private DTOSForecastResComponent thirdYearRes;

	public DTOSForecastResComponent getCurrYearRes() {
		return currYearRes;
	}

	public void setCurrYearRes(DTOSForecastResComponent currYearRes) {
		this.currYearRes = currYearRes;
	}

	public DTOSForecastResComponent getFirstYearRes() {
		return firstYearRes;
	}

	public void setFirstYearRes(DTOSForecastResComponent firstYearRes) {
		this.firstYearRes = firstYearRes;
	}

	public DTOSForecastResComponent getPrevYearRes() {
		return prevYearRes;
	}

	public void setPrevYearRes(DTOSForecastResComponent prevYearRes) {
		this.prevYearRes = prevYearRes;
	}

	public DTOSForecastResComponent getSecondYearRes() {
		return secondYearRes;
	}

	public void setSecondYearRes(DTOSForecastResComponent secondYearRes) {
		this.secondYearRes = secondYearRes;
	}

	public DTOSForecastResComponent getThirdYearRes() {
		return thirdYearRes;
	}

	public void setThirdYearRes(DTOSForecastResComponent thirdYearRes) {
		this.thirdYearRes = thirdYearRes;
	}
}
