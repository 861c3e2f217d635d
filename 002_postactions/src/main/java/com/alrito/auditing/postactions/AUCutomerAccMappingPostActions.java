/*
 * Field-change handlers for the AUCustomerAccMapping screen. Choosing an auditing file copies that
 * file's customer into the form. Choosing a chart type loads every account of that chart and turns
 * each one into a mapping line. Each handler returns a ListOfGenericValues keyed by the form field
 * it fills, and returns it empty when its input is empty.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.auditing.contracts.AUAccountWS;
import com.alrito.modules.auditing.contracts.details.DTOAUCustomerAccMappingLine;
import com.alrito.modules.auditing.contracts.entities.DTOAUAccount;
import com.alrito.modules.auditing.contracts.entities.DTOAUAuditingFile;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = "AUCustomerAccMapping")
public class AUCutomerAccMappingPostActions {

	@PostActor(value = "auditingFile")
	public ListOfGenericValues postCustomer(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The changed field holds a reference, which is resolved to the full auditing file so its
		// customer can be read; an empty reference skips the lookup and yields no values.
		EntityReferenceData custRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(custRef)) {
			DTOAUAuditingFile dtoFile = ((DTOAUAuditingFile) ActionContextUtils.getReference(context, custRef));
			values.addValue("customer", dtoFile.getCustomer());

		}
		return values;
	}

	@PostActor(value = "chartType", contextFields = "chartType")
	public ListOfGenericValues postChartType(ActionContext context, EntityReferenceData chartType) {
		ListOfGenericValues list = new ListOfGenericValues();
		// With no chart type there is nothing to query, so the grid values are left out entirely.
		if (ObjectChecker.isEmptyOrNull(chartType)) {
			return list;
		}
		AUAccountWS ws = (AUAccountWS) ServiceUtility.getServiceClient("AUAccount");
		ListPageMatchingRequest request = new ListPageMatchingRequest().criteria(
				DTOCriteriaBuilder.create().field("chartType").equal(chartType.getId()).build());
		// Page 0 with page size -1 is requested explicitly rather than relying on the request's
		// defaults.
		request.setPageSize(-1);
		request.setPage(0);
		List<DTOAUAccount> accounts = ws.listPageMatching(request).getList();
		List<DTOAUCustomerAccMappingLine> lines = CollectionsUtility.convert(accounts,
				new Converter<DTOAUAccount, DTOAUCustomerAccMappingLine>() {
					@Override
					public DTOAUCustomerAccMappingLine convert(DTOAUAccount object) {
						DTOAUCustomerAccMappingLine line = new DTOAUCustomerAccMappingLine();
						line.setAccount(object.toRef());
						// A blank display code leaves the line's customer code unset instead of
						// writing an empty value; both names are copied as they are, even when
						// null.
						if (ObjectChecker.isNotEmptyOrNull(object.getDisplayCode())) {
							line.setCustomerAccCode(object.getDisplayCode());
						}
						line.setCustomerAccName1(object.getName1());
						line.setCustomerAccName2(object.getName2());
						return line;
					}
				});

		// The lines are flattened under the grid id so the client receives them as rows of
		// customerAccLines.
		list.addValue("customerAccLines", FlatObjectUtilies.processCollection(lines, "customerAccLines"));
		return list;
	}
}
