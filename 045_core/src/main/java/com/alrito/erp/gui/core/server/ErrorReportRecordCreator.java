/*
 * Prepares an error-report record and returns it inside a CreateNewResult, either as the entity
 * DTO from create or converted to a GUI FlatObject by createAsFlatObject. If the global config
 * names no entity type, a failed result with Arabic and English messages is returned and creation
 * is never attempted. When the new record's data is null, both entry points return the service
 * result unchanged.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.ResultDTO;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.results.CreateNewResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.specialserialization.FlatObjectUtilies;

/**
 * يبني سجل الإبلاغ عن خطأ من نوع الكيان المحدد في الإعدادات العامة
 * ("Error Report Entity Type") عبر GCEntityServiceImpl، ويكتب رسالة الخطأ وسجل
 * السيرفر في الملاحظات، ويربط السجل المصدر في Ref1 إن كان محفوظاً من قبل.
 */
public class ErrorReportRecordCreator {

	/**
	 * Puts a blank line and a header between the error message and the log text.
	 */
	private static final String SERVER_LOG_SEPARATOR = "\n\n----- Server Log -----\n";

	public static CreateNewResult<BaseEntityDTO> create(String errorMessage, String serverLog,
			String sourceEntityType, String sourceId) {
		String entityType = fetchErrorReportEntityType();
		if (ObjectChecker.isEmptyOrNull(entityType)) {
			CreateNewResult<BaseEntityDTO> failure = new CreateNewResult<>();
			failure.setResult(
					ResultDTO.fail("من فضلك حدد نوع الكيان المستخدم للإبلاغ عن الأخطاء في الإعدادات العامة",
							"Please specify the entity type for reporting errors in global config"));
			return failure;
		}

		CreateNewRequest request = new CreateNewRequest();
		request.setEntityType(entityType);

		// If the service yields no data, its result is returned as-is so any failure details reach
		// the caller.
		CreateNewResult<BaseEntityDTO> result = new GCEntityServiceImpl().createNewReal(request, null);
		BaseEntityDTO record = result.getData();
		if (record == null) {
			return result;
		}

		record.setRemarks(buildRemarks(errorMessage, serverLog));
		// An Ref1 already set during creation is kept; the source reference only fills an empty
		// one.
		if (ObjectChecker.isEmptyOrNull(record.getRef1())) {
			record.setRef1(findCommittedSourceRecord(sourceEntityType, sourceId));
		}

		return result;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static CreateNewResult<FlatObject> createAsFlatObject(String errorMessage, String serverLog,
			String sourceEntityType, String sourceId) {
		// A raw type is used because the same result object has its data changed from
		// BaseEntityDTO to FlatObject.
		CreateNewResult result = create(errorMessage, serverLog, sourceEntityType, sourceId);
		if (result.getData() == null) {
			return result;
		}
		FlatObject flatObject = FlatObjectUtilies.createFlatObject(result.getData());
		// GUI transient fields are refreshed after the conversion so they reflect the converted
		// record.
		ActionContextUtils.refreshGUITransientFields(flatObject);
		result.setData(flatObject);
		return result;
	}

	public static String fetchErrorReportEntityType() {
		DTOGlobalConfig globalConfig = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		return globalConfig.getInfo().getErrorReportEntityType();
	}

	/**
	 * For message "Disk full" and log "trace", the result is "Disk full\n\n----- Server Log
	 * -----\ntrace". Without a log only the message text remains.
	 */
	private static String buildRemarks(String errorMessage, String serverLog) {
		String remarks = ObjectChecker.toStringOrEmpty(errorMessage);
		if (ObjectChecker.isNotEmptyOrNull(serverLog)) {
			remarks += SERVER_LOG_SEPARATOR + serverLog;
		}
		return remarks;
	}

	/**
	 * Looks up the source by the given id or code. A reference is returned only when the record
	 * exists and was committed before; blank input or an uncommitted record gives null.
	 */
	private static EntityReferenceData findCommittedSourceRecord(String sourceEntityType, String sourceIdOrCode) {
		if (ObjectChecker.isAnyEmptyOrNull(sourceEntityType, sourceIdOrCode)) {
			return null;
		}
		GetResult<BaseEntityDTO> source = new GCEntityServiceImpl()
				.findByIDReal(new FindByIDRequest(sourceEntityType, sourceIdOrCode));
		if (source.getData() != null && source.getData().isCommitedBefore()) {
			return ActionContextUtils.findRefById(sourceEntityType, source.getData().getId());
		}
		return null;
	}
}
