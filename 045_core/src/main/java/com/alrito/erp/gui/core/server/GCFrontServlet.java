package com.alrito.erp.gui.core.server;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Map;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.core.server.actions.GCFieldManipulationUtility;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.core.server.mobile.GCMobileApp;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

/**
 * The web app's front servlet: it sets up the request's thread data, hands the page requests to
 * their handlers by path, and calls the browser client's remote-call services by name:
 * POST rpc/&lt;service&gt;/&lt;method&gt; with a JSON array of the method's arguments answers the
 * method's result as JSON.
 */
public class GCFrontServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/** The remote-call services by the name the client calls them. */
	static final Map<String, Class<?>> SERVICES = Map.of(
			"core", GCCoreServiceImpl.class,
			"entity", GCEntityServiceImpl.class,
			"login", GCLoginServiceImpl.class,
			"reporting", GCReportingServiceImpl.class,
			"simpleEntity", GCSimpleEntityServiceImpl.class,
			"utility", GCUtilityServiceImpl.class,
			"charts", GCChartsFetcherServiceImpl.class,
			"field", GCFieldManipulationUtility.class);

	/** The arguments' reader: the server's JSON, with flat objects read as FlatObjectDeserializer reads them. */
	static final ObjectMapper ARGUMENTS = argumentsMapper();

	private transient GCMobileApp mobileApp;

	private static ObjectMapper argumentsMapper() {
		ObjectMapper mapper = NamaJSON.createMapper();
		mapper.registerModule(new SimpleModule().addDeserializer(FlatObject.class, new FlatObjectDeserializer(mapper)));
		return mapper;
	}

	@Override
	public void init() {
		if (ServiceRequest.getLoginInfoInitializer() == null) {
			CommonServerUtils.initilaizeInfoLogin();
		}
		mobileApp = new GCMobileApp(this);
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		service0(req, resp);
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		service0(req, resp);
	}

	private void service0(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		String path = req.getServletPath();
		ServiceRequest currentRequest = new ServiceRequest();
		CommonServerUtils.setCurrentData(req, resp, currentRequest);
		currentRequest = CommonServerUtils.getCurrentServiceRequest();
		try {
			switch (path) {
			case "/test", "/utils" -> {
				GCTestServlet test = new GCTestServlet();
				test.doTest(req, resp, currentRequest, test);
			}
			case "/approval" -> new GCApprovalServlet().doGet0(req, resp, currentRequest);
			case "/report" -> new GCReportLauncherServlet().doGet0(req, resp, currentRequest, getServletContext());
			case "/integrator" -> new GCIntegratorServlet().handleRequest(req, resp, currentRequest);
			case "/questionnaire" -> new GCQuestionnaireServlet().handle(req, resp, currentRequest);
			case "/download" -> new GCDownloadServiceUtil().doGet0(req, resp, currentRequest, getServletContext());
			case "/translations.js" -> new GCTranslationUtil().writeToTranslationJS(req, resp);
			case "/locpicker" -> new LocationPickerHTMLUtil().doGet0(req, resp, currentRequest);
			case "/mobile" -> mobileApp.handleRequest(req, resp);
			case "/rpc" -> callService(req, resp);
			default -> {
				// The pages that the handlers link to ship as resources of this web app.
				if (getClass().getClassLoader().getResource(path.substring(1)) == null)
					resp.sendError(HttpServletResponse.SC_NOT_FOUND);
				else
					GCTestHTMLUtil.writeHTMLResource(resp, path.substring(1));
			}
			}
		} finally {
			CommonServerUtils.cleanup();
		}
	}

	private void callService(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String[] names = String.valueOf(req.getPathInfo()).replaceFirst("^/", "").split("/");
		Class<?> service = names.length == 2 ? SERVICES.get(names[0]) : null;
		if (service == null) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND, "Unknown service " + req.getPathInfo());
			return;
		}
		JsonNode arguments = req.getContentLength() == 0 ? null : NamaJSON.instance().readTree(NamaJSON.getInputStream(req));
		int count = arguments == null ? 0 : arguments.size();
		Method method = Arrays.stream(service.getMethods())
				.filter(m -> m.getName().equals(names[1]) && m.getDeclaringClass() != Object.class
						&& Arrays.stream(m.getParameterTypes()).filter(t -> !isServletType(t)).count() == count)
				.findFirst().orElse(null);
		if (method == null) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND, "Unknown method " + names[1] + " with " + count + " arguments");
			return;
		}
		try {
			// The request and response parameters get this call's; the JSON arguments fill the rest in order.
			Object[] values = new Object[method.getParameterCount()];
			for (int i = 0, j = 0; i < values.length; i++) {
				Class<?> type = method.getParameterTypes()[i];
				values[i] = type == HttpServletRequest.class ? req : type == HttpServletResponse.class ? resp
						: ARGUMENTS.convertValue(arguments.get(j++), ARGUMENTS.constructType(method.getGenericParameterTypes()[i]));
			}
			Object target = Modifier.isStatic(method.getModifiers()) ? null
					: service.getDeclaredConstructor().newInstance();
			NamaJSON.write(req, resp, method.invoke(target, values));
		} catch (InvocationTargetException e) {
			NaMaLogger.error(e.getCause());
			writeFailure(resp, e.getCause());
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			writeFailure(resp, e);
		}
	}

	private static boolean isServletType(Class<?> type) {
		return type == HttpServletRequest.class || type == HttpServletResponse.class;
	}

	private static void writeFailure(HttpServletResponse resp, Throwable e) throws IOException {
		resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		NamaJSON.write(resp, Map.of("failed", true, "errorDescription", String.valueOf(e.getMessage()),
				"errorType", e.getClass().getName()));
	}
}
