/*
 * Prices a contracting term line by asking the contracting utility service for a sales price. The
 * result is written both onto the line and into a ListOfGenericValues. getTermPrices builds the
 * dimensions with fillDimensionInfo and a one-line request with
 * createContractingSalesPriceRequest, then sends that request. When the returned price is empty or
 * zero, it falls back first to the standard term's default price and then to the line's existing
 * price. termLine and genericValues are changed in place, and the same termLine instance is
 * returned.
 */
package com.alrito.contracting.utilities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.contracting.contracts.common.ContractingUtilityWs;
import com.alrito.modules.contracting.contracts.common.DTOContractingConfiguration;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOPseudoContractingSalesLine;
import com.alrito.modules.contracting.contracts.entities.DTOContractingStandardTerm;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingPriceRequest;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingPriceResponse;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingPriceResponseLine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TermsUtils {

	/**
	 * Every value written to genericValues uses a key with the "terms." prefix. The discount value
	 * is only set when percentageDiscount is non-zero, so otherwise any earlier discountValue on
	 * termLine is left unchanged.
	 */
	public static DTOAbsContrTermLine getTermPrices(ActionContext actionContext, Date startIn, DTOAbsContrTermLine termLine,
			EntityReferenceData docCategory, EntityReferenceData legalEntity, EntityReferenceData sector, EntityReferenceData analysisSet,
			EntityReferenceData branch, EntityReferenceData department, EntityReferenceData customer, BigDecimal qty, BigDecimal percentageDiscount,
			String fielId, EntityReferenceData targetEmp,EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			ListOfGenericValues genericValues) {

		// A missing quantity counts as zero, so priceBeforeDiscount is zero too.
		if (qty == null) {
			qty = BigDecimal.ZERO;
		}
		ContractingUtilityWs utilityServiceClient = ServiceUtility.getUtilityServiceClient(ContractingUtilityWs.class, "contracting");
		DTOGenericDimensions dtoDimension = fillDimensionInfo(legalEntity, sector, analysisSet,
				branch, department);

		DTOContractingPriceRequest request = createContractingSalesPriceRequest(actionContext, termLine, startIn, docCategory, dtoDimension,
				 customer, targetEmp, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5);

		// The request holds exactly one detail line built from termLine, which is why only the
		// first response detail is read below.
		GetResult<DTOContractingPriceResponse> result = utilityServiceClient.getContractingSalesPrice(new SendRequest(request));
		DTOContractingPriceResponse response = result.getData();
		
		DTOContractingStandardTerm dtoStandardTerm = null;
		// The standard term is loaded only when the line names one and has no contracting UOM yet.
		// When it is loaded, both UOMs are copied onto the line and the values. Otherwise
		// dtoStandardTerm stays null, which also turns off the default-price fallback.
		if(ObjectChecker.isNotEmptyOrNull(termLine.getStandardTerm()) && termLine.getContractingUOM() == null) {
			dtoStandardTerm = ActionContextUtils.getReference(actionContext, termLine.getStandardTerm());
			genericValues.addValue("terms.contractingUOM", dtoStandardTerm.getContractingUOM());
			genericValues.addValue("terms.uom", dtoStandardTerm.getUom());
			termLine.setUom(dtoStandardTerm.getUom());
			termLine.setContractingUOM(dtoStandardTerm.getContractingUOM());

		}

		// This expects at least one response detail, which matches the single line that was sent.
		DTOContractingPriceResponseLine responseLine = response.getDetails().get(0);
		BigDecimal unitPrice = responseLine.getUnitPrice();
		
		// The price is chosen in this order: the service price, then the standard term's default
		// price (only if the term was loaded above), then the line's current unit price. A null
		// that remains after all three becomes zero. For example, if the service returns 0, no
		// term was loaded and the line already holds 12, the unit price is 12.
		if(ObjectChecker.isEmptyOrZero(unitPrice) && ObjectChecker.isNotEmptyOrNull(dtoStandardTerm)) {
			unitPrice = dtoStandardTerm.getDeafulatUnitPrice().getAmount();
		}
		if(ObjectChecker.isEmptyOrZero(unitPrice)) {
			unitPrice = termLine.getUnitPrice();
		}
		unitPrice = ObjectChecker.toZeroIfNull(unitPrice);
		genericValues.addValue("terms.unitPrice", unitPrice);
		termLine.setUnitPrice(unitPrice);
		
		// For example, a unit price of 12 and a quantity of 3 give 36.
		BigDecimal priceBeforeDiscount = unitPrice.multiply(qty);
		genericValues.addValue("terms.priceBeforeDiscount", priceBeforeDiscount);
		termLine.setPriceBeforeDiscount(priceBeforeDiscount);

		if(ObjectChecker.isNotEmptyOrZero(percentageDiscount)) {
			// The percentage is divided by 100 through NaMaMath.divide and the result is applied
			// to priceBeforeDiscount. The discount is stored as a separate amount, and
			// priceBeforeDiscount itself is not reduced.
			BigDecimal dicountValue = NaMaMath.divide(percentageDiscount, BigDecimal.valueOf(100), 0).multiply(priceBeforeDiscount);
			genericValues.addValue("terms.discountValue", dicountValue);
			termLine.setDiscountValue(dicountValue);
		}
		

		return termLine;
	}

	/**
	 * Fills the request header from the caller's references, which are passed through unchanged.
	 * It adds one pseudo sales line cloned from the term line under the contracting module's
	 * configured price policy.
	 */
	private static DTOContractingPriceRequest createContractingSalesPriceRequest(ActionContext actionContext, DTOAbsContrTermLine termLine, Date startIn,
			EntityReferenceData docCategory, DTOGenericDimensions genericDimensions,
			EntityReferenceData customer, EntityReferenceData targetEmp, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5) {
		DTOContractingPriceRequest request = new DTOContractingPriceRequest();
		request.setValueDate(startIn);
		request.setDocCategory(docCategory);
		request.setEmployee(targetEmp);
		request.setGenericDimensions(genericDimensions);
		request.setCustomer(customer);
		request.setPriceClassifier1(priceClassifier1);
		request.setPriceClassifier2(priceClassifier2);
		request.setPriceClassifier3(priceClassifier3);
		request.setPriceClassifier4(priceClassifier4);
		request.setPriceClassifier5(priceClassifier5);

		List<DTOPseudoContractingSalesLine> lines = new ArrayList<DTOPseudoContractingSalesLine>();	
		DTOContractingConfiguration config = ActionContextUtils.fetchModuleConfig("contracting",DTOContractingConfiguration.class);
		DTOPseudoContractingSalesLine  line = new DTOPseudoContractingSalesLine();
		// The action context's entity type is passed to the clone together with the fetched
		// contracting configuration.
		line.cloneFromUsingConfiguredPricePolicy(termLine, config, null, false, actionContext.getEntityType());
		lines.add(line);

		request.setDetails(lines);

		return request;
	}

	/**
	 * Public helper that packs five dimension references into a new DTOGenericDimensions. Null
	 * references are stored exactly as given.
	 */
	public static DTOGenericDimensions fillDimensionInfo(EntityReferenceData legalEntity, EntityReferenceData sector, EntityReferenceData analysisSet, EntityReferenceData branch,
			EntityReferenceData department) {
		DTOGenericDimensions dtodimension =  new DTOGenericDimensions() ; 
		dtodimension.setLegalEntity(legalEntity);
		dtodimension.setBranch(branch);
		dtodimension.setDepartment(department);
		dtodimension.setSector(sector);
		dtodimension.setAnalysisSet(analysisSet);

		return dtodimension;

	}

}
