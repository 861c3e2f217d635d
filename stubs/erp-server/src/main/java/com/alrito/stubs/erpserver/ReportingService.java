// Stand-in for the ERP back-end's reporting and dashboard jobs (ReportingWS and the dashboard calls of CoreUtilitiesWS,
// not in the project). A plain stand-in has no report engine or chart data: it knows the saved report definitions, and
// refuses the jobs that need an engine.
package com.alrito.stubs.erpserver;

import java.lang.reflect.Method;

import com.alrito.common.ResultDTO;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.layout.metadata.ReportMetadata;
import com.alrito.common.layout.metadata.ReportMetadataContainer;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.ReportingWS;
import com.alrito.specialserialization.ReflectionUtils;

/**
 * A report's metadata is that of a saved ReportDefinition (no questions), an unknown report answers as missing;
 * printing is never possible. Reading a report's content is refused with a fault; running, printing, importing, SQL
 * suggestions, dashboards and charts answer a failure that the page shows.
 */
final class ReportingService {

	private static final ResultDTO NO_ENGINE = ResultDTO.fail("لا يوجد محرك تقارير في الخادم البديل",
			"The back-end stand-in has no report or chart engine");

	private final InMemoryErpServer server;

	ReportingService(InMemoryErpServer server) {
		this.server = server;
	}

	/** Whether the call is one of the reporting jobs that this class answers. */
	static boolean answers(Class<?> service, Method method) {
		return service == ReportingWS.class || service == CoreUtilitiesWS.class && method.getName().startsWith("fetchUserDashboard");
	}

	Object call(Method method, Object[] args) {
		switch (method.getName()) {
		case "getReportMetadata":
			String id = String.valueOf(((ByIdRequest<?>) args[0]).getId());
			if (server.record("ReportDefinition", id) == null)
				return new GetResult<>(null, ResultDTO.fail("التقرير غير موجود", "No report has the id " + id));
			ReportMetadataContainer container = new ReportMetadataContainer();
			ReflectionUtils.setProperty(container, "metadata", new ReportMetadata());
			return new GetResult<>(container);
		case "isPrintReportPossible":
			return new GetResult<>(false);
		case "getImplRepo":
			// the web tier reads a report's content as given, so the refusal is a fault
			throw new NaMaServiceExcepption(NO_ENGINE);
		default:
			return method.getReturnType() == void.class ? null : InMemoryErpServer.failure(method.getReturnType(), NO_ENGINE);
		}
	}
}
