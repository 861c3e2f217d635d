/*
 * Carries a reply made of coupon book lines and a ResultDTO. It is a JAXB root element whose XML
 * is read and written through its getters and setters, and it can be sent with Java serialization.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import com.alrito.common.ResultDTO;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.modules.basic.contracts.details.DTODiscountCouponBookLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODiscountCouponBookResponse implements Serializable {

	/**
	 * Starts as an empty list, so a new response returns no lines rather than null. setLines can
	 * still replace it with null, and getLines hands back this same list, so adding to it changes
	 * the response.
	 */
	private List<DTODiscountCouponBookLine> lines = new ArrayList<>();
	private ResultDTO result;

	public List<DTODiscountCouponBookLine> getLines() {
		return lines;
	}

	public void setLines(List<DTODiscountCouponBookLine> lines) {
		this.lines = lines;
	}

	public ResultDTO getResult() {
		return result;
	}

	public void setResult(ResultDTO result) {
		this.result = result;
	}
}
