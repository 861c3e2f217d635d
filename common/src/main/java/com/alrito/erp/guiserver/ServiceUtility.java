package com.alrito.erp.guiserver;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

import com.alrito.common.TaskTracker;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.DTOGUITask;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.specialserialization.ScanningUtils;

/**
 * Hands out the back-end's services: an entity's service by its entity type or proxy class, and a
 * utility or module service by its interface. Every call goes to the back-end, which is found through the
 * system property nama.backend.class (the class of a Backend), else through the Backend service loader.
 */
public class ServiceUtility {

	/** The back-end server: runs a service method. */
	public interface Backend {

		/**
		 * Runs the method of the service interface. For an entity's service, entityType names the entity and
		 * dtoClass its record class when known; for a utility service, module names the module or server
		 * asked for, if any.
		 */
		Object call(String module, Class<?> service, String entityType, Class<?> dtoClass, Method method, Object[] args);
	}

	private static Backend backend;
	private static final Map<String, Class<? extends BaseEntityServiceProxy>> entityServiceClasses = new ConcurrentHashMap<>();

	public static synchronized Backend backend() {
		if (backend == null) {
			String className = System.getProperty("nama.backend.class");
			try {
				if (className != null && !className.isBlank())
					backend = (Backend) Class.forName(className.trim()).getDeclaredConstructor().newInstance();
				else
					backend = ServiceLoader.load(Backend.class).findFirst().orElseThrow(
							() -> new IllegalStateException("No back-end: set the system property nama.backend.class"));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Back-end " + className + " can't be created", e);
			}
		}
		return backend;
	}

	/** Uses the given back-end from now on (null finds it again from the setting). */
	public static synchronized void setBackend(Backend newBackend) {
		backend = newBackend;
	}

	/** The service of an entity type: its proxy class when the program has one, else a generic proxy. */
	@SuppressWarnings("unchecked")
	public static <T> T getServiceClient(String entityType) {
		Class<? extends BaseEntityServiceProxy> klass = getEntityServiceClass(entityType);
		if (klass != null)
			try {
				return (T) klass.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		return (T) new BaseEntityServiceProxy<Object, Object>(entityType);
	}

	public static <T> T getServiceClient(String entityType, String server) {
		return getServiceClient(entityType);
	}

	/** The service of an entity type, as whatever entity service type the caller takes it as. */
	public static <S> S getServiceClientWrapper(String entityType) {
		return getServiceClient(entityType);
	}

	/** A service by its class: an entity proxy class is created, an interface is served by the back-end. */
	public static <T> T getServiceClient(Class<T> serviceClass) {
		return getUtilityServiceClient(serviceClass, (String) null);
	}

	public static <T> T getServiceClient(Class<T> serviceClass, String server) {
		return getUtilityServiceClient(serviceClass, server);
	}

	public static <T> T getUtilityServiceClient(Class<T> serviceClass) {
		return getUtilityServiceClient(serviceClass, (String) null);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getUtilityServiceClient(Class<T> serviceClass, String moduleOrServer) {
		if (!serviceClass.isInterface())
			try {
				return serviceClass.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[] { serviceClass }, (proxy, method, args) -> {
			if (method.getDeclaringClass() == Object.class)
				return switch (method.getName()) {
				case "equals" -> proxy == args[0];
				case "hashCode" -> System.identityHashCode(proxy);
				default -> serviceClass.getSimpleName() + "@" + moduleOrServer;
				};
			return backend().call(moduleOrServer, serviceClass, null, null, method, args == null ? new Object[0] : args);
		});
	}

	public static <T> T createRemoteServiceClient(Class<T> serviceClass, String serverURL) {
		return getUtilityServiceClient(serviceClass, serverURL);
	}

	public static ModuleWS getModuleServiceClient(String module) {
		return getUtilityServiceClient(ModuleWS.class, module);
	}

	/** The proxy class whose entity type is the given one, found among the program's classes. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <WS> Class<WS> getEntityServiceClass(String entityType) {
		if (entityServiceClasses.isEmpty())
			synchronized (entityServiceClasses) {
				if (entityServiceClasses.isEmpty())
					for (Class<? extends BaseEntityServiceProxy> klass : ScanningUtils.getSubTypesOf(BaseEntityServiceProxy.class))
						try {
							entityServiceClasses.put(klass.getDeclaredConstructor().newInstance().getEntityType(), klass);
						} catch (ReflectiveOperationException | RuntimeException e) {
							// a proxy that can't be created is not served by type
						}
			}
		return (Class) entityServiceClasses.get(entityType);
	}

	/** The given columns of the records that match the criteria. */
	public static List<DTOTabularResult> getColumns(String entityType, DTOCriteria criteria, String... columns) {
		EntityService<Object, Object> service = getServiceClient(entityType);
		List<DTOTabularResult> rows = new ArrayList<>();
		List<Object> records = service.listPageMatching(new ListPageMatchingRequest(entityType, criteria)).getList();
		if (records != null)
			for (Object record : records)
				rows.add(DTOTabularResult.of(record, columns));
		return rows;
	}

	private static final Map<String, String> publicDimensionIds = new ConcurrentHashMap<>();

	/** The id of the dimension's public record (the one coded PUBLIC), asked of the back-end once. */
	private static String publicDimensionId(String entityType) {
		return publicDimensionIds.computeIfAbsent(entityType, type -> {
			EntityService<Object, com.alrito.common.flatobjects.EntityReferenceData> service = getServiceClient(type);
			com.alrito.common.flatobjects.EntityReferenceData ref = service
					.findRefByBusinessCode(new com.alrito.contracts.common.dtos.requests.ByCodeRequest(type,
							com.alrito.common.utilities.DimensionsUtil.PUBLIC_CODE))
					.getData();
			return ref == null || ref.getId() == null ? "" : ref.getId();
		});
	}

	public static String getPublicSectorId() {
		return publicDimensionId("Sector");
	}

	public static String getPublicDeptId() {
		return publicDimensionId("Department");
	}

	public static String getPublicAnalysisSetId() {
		return publicDimensionId("AnalysisSet");
	}

	/**
	 * The given columns of up to maxCount records of a DTO class (named by its class name) that match the
	 * criteria; the module names where the class lives.
	 */
	public static List<DTOTabularResult> searchFor(String module, String dtoClassName, List<String> columns, DTOCriteria criteria,
			int maxCount) {
		return searchFor(module, dtoClassName, columns, criteria, maxCount, null);
	}

	public static List<DTOTabularResult> searchFor(String module, String dtoClassName, List<String> columns, DTOCriteria criteria,
			int maxCount, String orderBy) {
		String simpleName = dtoClassName.substring(dtoClassName.lastIndexOf('.') + 1);
		String entityType = simpleName.startsWith("DTO") ? simpleName.substring(3) : simpleName;
		EntityService<Object, Object> service = getServiceClient(entityType);
		ListPageMatchingRequest request = new ListPageMatchingRequest(entityType, criteria);
		request.setOrderBy(orderBy);
		request.setPageSize(maxCount);
		List<DTOTabularResult> rows = new ArrayList<>();
		List<Object> records = service.listPageMatching(request).getList();
		if (records != null)
			for (Object record : records)
				rows.add(DTOTabularResult.of(record, columns.toArray(new String[0])));
		return rows;
	}

	public static DTOGUITask createTask(String title) {
		return new DTOGUITask(title);
	}

	/** Creates a task and tracks it as running. */
	public static DTOGUITask addTask(String title) {
		DTOGUITask task = createTask(title);
		TaskTracker.addTask(task);
		return task;
	}
}
