package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOGlassBomLine;
import com.alrito.modules.supplychain.contracts.details.DTOGlassOperationLine;
import com.alrito.modules.supplychain.contracts.details.DTOJobOrderBatchInfo;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGlassJobOrder extends DTOSalesDocument implements Serializable {

	private Boolean b1;
	private Boolean b10;
	private Boolean b11;
	private Boolean b12;
	private Boolean b13;
	private Boolean b14;
	private Boolean b15;
	private Boolean b16;
	private Boolean b17;
	private Boolean b18;
	private Boolean b19;
	private Boolean b2;
	private Boolean b20;
	private Boolean b3;
	private Boolean b4;
	private Boolean b5;
	private Boolean b6;
	private Boolean b7;
	private Boolean b8;
	private Boolean b9;
	private List<DTOJobOrderBatchInfo> batchInfo = new ArrayList<>();
	private EntityReferenceData customer;
	private List<DTOGlassBomLine> jobBomLines = new ArrayList<>();
	private DTOInvoiceMoney money;
	private List<DTOGlassOperationLine> operations = new ArrayList<>();

	public Boolean getB1() {
		return b1;
	}

	public void setB1(Boolean b1) {
		this.b1 = b1;
	}

	public Boolean getB10() {
		return b10;
	}

	public void setB10(Boolean b10) {
		this.b10 = b10;
	}

	public Boolean getB11() {
		return b11;
	}

	public void setB11(Boolean b11) {
		this.b11 = b11;
	}

	public Boolean getB12() {
		return b12;
	}

	public void setB12(Boolean b12) {
		this.b12 = b12;
	}

	public Boolean getB13() {
		return b13;
	}

	public void setB13(Boolean b13) {
		this.b13 = b13;
	}

	public Boolean getB14() {
		return b14;
	}

	public void setB14(Boolean b14) {
		this.b14 = b14;
	}

	public Boolean getB15() {
		return b15;
	}

	public void setB15(Boolean b15) {
		this.b15 = b15;
	}

	public Boolean getB16() {
		return b16;
	}

	public void setB16(Boolean b16) {
		this.b16 = b16;
	}

	public Boolean getB17() {
		return b17;
	}

	public void setB17(Boolean b17) {
		this.b17 = b17;
	}

	public Boolean getB18() {
		return b18;
	}

	public void setB18(Boolean b18) {
		this.b18 = b18;
	}

	public Boolean getB19() {
		return b19;
	}

	public void setB19(Boolean b19) {
		this.b19 = b19;
	}

	public Boolean getB2() {
		return b2;
	}

	public void setB2(Boolean b2) {
		this.b2 = b2;
	}

	public Boolean getB20() {
		return b20;
	}

	public void setB20(Boolean b20) {
		this.b20 = b20;
	}

	public Boolean getB3() {
		return b3;
	}

	public void setB3(Boolean b3) {
		this.b3 = b3;
	}

	public Boolean getB4() {
		return b4;
	}

	public void setB4(Boolean b4) {
		this.b4 = b4;
	}

	public Boolean getB5() {
		return b5;
	}

	public void setB5(Boolean b5) {
		this.b5 = b5;
	}

	public Boolean getB6() {
		return b6;
	}

	public void setB6(Boolean b6) {
		this.b6 = b6;
	}

	public Boolean getB7() {
		return b7;
	}

	public void setB7(Boolean b7) {
		this.b7 = b7;
	}

	public Boolean getB8() {
		return b8;
	}

	public void setB8(Boolean b8) {
		this.b8 = b8;
	}

	public Boolean getB9() {
		return b9;
	}

	public void setB9(Boolean b9) {
		this.b9 = b9;
	}

	public List<DTOJobOrderBatchInfo> getBatchInfo() {
		return batchInfo;
	}

	public void setBatchInfo(List<DTOJobOrderBatchInfo> batchInfo) {
		this.batchInfo = batchInfo;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public List<DTOGlassBomLine> getJobBomLines() {
		return jobBomLines;
	}

	public void setJobBomLines(List<DTOGlassBomLine> jobBomLines) {
		this.jobBomLines = jobBomLines;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public List<DTOGlassOperationLine> getOperations() {
		return operations;
	}

	public void setOperations(List<DTOGlassOperationLine> operations) {
		this.operations = operations;
	}
}
