package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;
import java.math.BigDecimal;
import java.util.List;

public interface IDTOHasStandardTermLines {

	IDTOPaymentScheduleLine createPaymentScheduleLine();

	EntityReferenceData fetchBlock();

	EntityReferenceData fetchBuilding();

	EntityReferenceData fetchCurrencyForRent();

	Boolean fetchDatesInHijri();

	DTOMoney fetchDtoMoney();

	EntityReferenceData fetchEstate();

	EntityReferenceData fetchFloor();

	EntityReferenceData fetchLand();

	BigDecimal fetchMaintenanceExpense();

	EntityReferenceData fetchOwner();

	EntityReferenceData fetchProject();

	BigDecimal fetchRentInsuranceValue();

	EntityReferenceData fetchSquare();

	List<IDTOStandardTermLine> fetchTermLines();

	EntityReferenceData fetchUnit();

	EntityReferenceData fetchUnitGroup();

	EntityReferenceData fetchbuyer();

	Object[] standardTermIds();
}
