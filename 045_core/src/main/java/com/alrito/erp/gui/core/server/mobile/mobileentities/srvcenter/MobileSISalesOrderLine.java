/*
 * Mobile form of a service-center sales order line that adds an insurance program reference and an
 * insurance category to MobileSISalesDocLine. The DTO constructor fills them, and copyToDTOLine
 * writes them back after the parent's fields.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.srvcenter;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrderLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;

public class MobileSISalesOrderLine extends MobileSISalesDocLine {
	private MobileFileOrDocReference insuranceProgram;
	private String insuranceCategory;

	public MobileSISalesOrderLine() {
		super();
	}

	public MobileSISalesOrderLine(DTOSISalesOrderLine dtoSISalesOrderLine) {
		super(dtoSISalesOrderLine);
		// Runs after super, so the parent's fields are already set; a null line throws
		// NullPointerException here at the latest.
		setInsuranceProgram(new MobileFileOrDocReference(dtoSISalesOrderLine.getInsuranceProgram()));
		setInsuranceCategory(dtoSISalesOrderLine.getInsuranceCategory());
	}

	@Override
	public void copyToDTOLine(DTOSalesLine line) {
		super.copyToDTOLine(line);
		// Other DTOSalesLine kinds get only the parent's fields. The insurance values go only into
		// sales order lines, with the mobile value offered first and the line's current value
		// second.
		if (line instanceof DTOSISalesOrderLine) {
			DTOSISalesOrderLine tline = (DTOSISalesOrderLine) line;
			tline.setInsuranceProgram(ObjectChecker.getFirstNotEmptyObj(toEntityRef(getInsuranceProgram()), tline.getInsuranceProgram()));
			tline.setInsuranceCategory(ObjectChecker.getFirstNotNullObj(getInsuranceCategory(), tline.getInsuranceCategory()));
		}
	}

	public MobileFileOrDocReference getInsuranceProgram() {
		return insuranceProgram;
	}

	public void setInsuranceProgram(MobileFileOrDocReference insuranceProgram) {
		this.insuranceProgram = insuranceProgram;
	}

	public String getInsuranceCategory() {
		return insuranceCategory;
	}

	public void setInsuranceCategory(String insuranceCategory) {
		this.insuranceCategory = insuranceCategory;
	}
}
