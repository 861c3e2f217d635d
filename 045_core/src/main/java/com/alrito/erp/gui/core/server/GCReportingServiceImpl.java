/*
 * Forwards GUI reporting calls to ReportingWS clients obtained from ServiceUtility. Most methods
 * use the default utility client, getReportMetadata uses the "basic" one, and
 * isPrintReportPossible uses the client of the module that owns the entity type;
 * GCReportLauncherServlet also uses that lookup for prints. fetchServerCreatedObject combines
 * three service clients, and onQuestionsChanged handles a questions change through an object built
 * from the request.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.QuestionsChangedRequest;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.SupportedTypes;
import com.alrito.common.implementationrepo.DTOReportContent;
import com.alrito.common.layout.metadata.ReportMetadataContainer;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionBySQLRequest;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.PrintReportRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.MasterGroupWS;
import com.alrito.contracts.common.services.ReportingWS;
import com.alrito.erp.gui.server.ActionsUtil;
import com.alrito.erp.gui.server.IReportQuestionsChangeUtil;
import com.alrito.erp.guiserver.NamaGUIAppConfig;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.ImplementationRepositoryWS;
import com.alrito.modules.basic.contracts.entities.DTOImplementationRepository;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

public class GCReportingServiceImpl {

	public GetResult<ReportMetadataContainer> getReportMetadata(ByIdRequest request) throws NaMaServiceExcepption {
		ReportingWS webService = ServiceUtility.getUtilityServiceClient(ReportingWS.class, "basic");
		return webService.getReportMetadata(request);
	}

	public GetResult<Boolean> isPrintReportPossible(PrintReportRequest request) throws NaMaServiceExcepption {
		ReportingWS webService = getReportingWSClientFromEntityType(request.getEntityType());
		return webService.isPrintReportPossible(request);
	}

	/**
	 * Fetches the report content by id, builds a DTOImplementationRepository from it through
	 * ActionsUtil with the ImplementationRepository and MasterGroup clients, and returns that
	 * repository as a FlatObject.
	 */
	public GetResult<FlatObject> fetchServerCreatedObject(ByIdRequest request) throws NaMaServiceExcepption {
		ReportingWS ws = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
		ImplementationRepositoryWS repoWS = (ImplementationRepositoryWS) ServiceUtility
				.getServiceClient("ImplementationRepository");
		MasterGroupWS mgWS = (MasterGroupWS) ServiceUtility.getServiceClient("MasterGroup");
		GetResult<DTOReportContent> content = ws.getImplRepo(request);
		DTOReportContent repContent = content.getData();
		DTOImplementationRepository repo = ActionsUtil.createImplRepoFromReportContent(repoWS, mgWS, repContent, false,
				null, null);

		return new GetResult<>(FlatObjectUtilies.createFlatObject(repo));
	}

	public ListResult<EntityReferenceData> suggestValuesBySQl(SendRequest<SuggestionBySQLRequest> request)
			throws NaMaServiceExcepption {
		ReportingWS ws = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
		return ws.suggestValuesBySQl(request);
	}

	public SupportedTypes dummy(SupportedTypes dummy) {
		return null;
	}

	/**
	 * Maps the entity type to its module id through NamaGUIAppConfig and requests the ReportingWS
	 * client for that module, so print operations reach the service of the entity's own module.
	 */
	public static ReportingWS getReportingWSClientFromEntityType(String entityType) {
		String module = NamaGUIAppConfig.instance().getEntityModuleId(entityType);
		return ServiceUtility.getUtilityServiceClient(ReportingWS.class, module);
	}

	public ServiceResponse processImportData(SendRequest<String> request) {
		ReportingWS reportingWS = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
		return reportingWS.importRepository(request);
	}

	/**
	 * Builds an object from the request's questionsChangeUtil value through ObjectCreatorUtil and
	 * casts it to IReportQuestionsChangeUtil, so a value producing another type fails with
	 * ClassCastException; the same request data is then passed to it and its result wrapped in a
	 * GetResult.
	 */
	public GetResult<ListOfGenericValues> onQuestionsChanged(SendRequest<QuestionsChangedRequest> request) {
		IReportQuestionsChangeUtil util = (IReportQuestionsChangeUtil) ObjectCreatorUtil
				.creator(request.getData().getQuestionsChangeUtil()).create();
		return new GetResult<>(util.onQuestionChanged(request.getData()));
	}

}
