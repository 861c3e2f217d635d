package com.alrito.modules.supplychain.contracts.details;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMobileAppSalesPriceListLine extends DTODetailLineWithAdditional implements Serializable {

	private BaseEntityDTO item;
	private Integer priority;
	private Number salesPrice1;
	private Number salesPrice10;
	private Number salesPrice2;
	private Number salesPrice3;
	private Number salesPrice4;
	private Number salesPrice5;
	private Number salesPrice6;
	private Number salesPrice7;
	private Number salesPrice8;
	private Number salesPrice9;

	public BaseEntityDTO getItem() {
		return item;
	}

	public void setItem(BaseEntityDTO item) {
		this.item = item;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public Number getSalesPrice1() {
		return salesPrice1;
	}

	public void setSalesPrice1(Number salesPrice1) {
		this.salesPrice1 = salesPrice1;
	}

	public Number getSalesPrice10() {
		return salesPrice10;
	}

	public void setSalesPrice10(Number salesPrice10) {
		this.salesPrice10 = salesPrice10;
	}

	public Number getSalesPrice2() {
		return salesPrice2;
	}

	public void setSalesPrice2(Number salesPrice2) {
		this.salesPrice2 = salesPrice2;
	}

	public Number getSalesPrice3() {
		return salesPrice3;
	}

	public void setSalesPrice3(Number salesPrice3) {
		this.salesPrice3 = salesPrice3;
	}

	public Number getSalesPrice4() {
		return salesPrice4;
	}

	public void setSalesPrice4(Number salesPrice4) {
		this.salesPrice4 = salesPrice4;
	}

	public Number getSalesPrice5() {
		return salesPrice5;
	}

	public void setSalesPrice5(Number salesPrice5) {
		this.salesPrice5 = salesPrice5;
	}

	public Number getSalesPrice6() {
		return salesPrice6;
	}

	public void setSalesPrice6(Number salesPrice6) {
		this.salesPrice6 = salesPrice6;
	}

	public Number getSalesPrice7() {
		return salesPrice7;
	}

	public void setSalesPrice7(Number salesPrice7) {
		this.salesPrice7 = salesPrice7;
	}

	public Number getSalesPrice8() {
		return salesPrice8;
	}

	public void setSalesPrice8(Number salesPrice8) {
		this.salesPrice8 = salesPrice8;
	}

	public Number getSalesPrice9() {
		return salesPrice9;
	}

	public void setSalesPrice9(Number salesPrice9) {
		this.salesPrice9 = salesPrice9;
	}
}
