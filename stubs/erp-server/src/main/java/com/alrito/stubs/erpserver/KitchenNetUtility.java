// Stand-in for the ERP back-end's customer-app services (KitchenNetUtilityWs, not in the project), with the app api
// keys of BasicUtilityWS.generateAppApiKey and the user of a key or login (CoreWS.findCurrentUserFullProfile). No SMS gateway
// is here: each OTP is written to this stand-in's log.
package com.alrito.stubs.erpserver;

import static com.alrito.stubs.erpserver.InMemoryErpServer.fault;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import com.alrito.common.ResultDTO;
import com.alrito.common.ServiceResponse;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.crm.contracts.common.CustomerAppLoginOtpRequest;
import com.alrito.modules.crm.contracts.common.KitNetCustomerLoginResult;
import com.alrito.modules.crm.contracts.common.KitNetValidateOtpRequest;
import com.alrito.modules.crm.contracts.common.KitchenNetUtilityWs;
import com.alrito.modules.crm.contracts.entities.DTOKitchenNetConfiguration;
import com.alrito.specialserialization.FlatObjectUtilies;

/**
 * A saved customer (found by id, else by mobile) gets a new OTP, kept until it is checked once; the right one issues a
 * customer token, which is found, refreshed (the old one ends) and revoked. The guest token is one for the guest
 * customer of the saved KitchenNetConfiguration, which is read back as saved. New customers are saved as entities. A
 * saved User's login id and password hash get a new api key, kept with its user. Other calls answer empty.
 */
final class KitchenNetUtility {

	private static final Logger LOG = Logger.getLogger(KitchenNetUtility.class.getName());
	private final SecureRandom random = new SecureRandom();
	private final InMemoryErpServer server;
	/** Customer id → the OTP sent to that customer and not yet checked. */
	private final Map<String, String> otps = new ConcurrentHashMap<>();
	/** Customer token → customer id. */
	private final Map<String, String> tokens = new ConcurrentHashMap<>();
	/** Api key → user id. */
	private final Map<String, String> apiKeys = new ConcurrentHashMap<>();

	KitchenNetUtility(InMemoryErpServer server) {
		this.server = server;
	}

	/** Whether the call is one of those worked out here. */
	static boolean serves(Class<?> service, String method) {
		return service == KitchenNetUtilityWs.class || service == BasicUtilityWS.class && method.equals("generateAppApiKey")
				|| service == CoreWS.class && method.equals("findCurrentUserFullProfile");
	}

	@SuppressWarnings("unchecked")
	Object call(Method method, Object[] args) {
		return switch (method.getName()) {
		case "sendCustomerLoginOtp" -> sendOtp(((SendRequest<CustomerAppLoginOtpRequest>) args[0]).getData());
		case "validateCustomerLoginOtp" -> new GetResult<>(validateOtp(((SendRequest<KitNetValidateOtpRequest>) args[0]).getData()));
		case "validateCustomerToken" -> new GetResult<>(loginResult(token(args) == null ? null : tokens.get(token(args)), token(args)));
		case "refreshCustomerToken" -> new GetResult<>(refresh(token(args)));
		case "revokeCustomerToken" -> {
			tokens.remove(Objects.requireNonNullElse(token(args), ""));
			yield new ServiceResponse();
		}
		case "issueGuestCustomerToken" -> new GetResult<>(guestLogin());
		case "createNewCustomer" -> new GetResult<>(server.save("Customer", ((SendRequest<DTOCustomer>) args[0]).getData()));
		case "fetchKitchenNetConfiguration" -> {
			DTOKitchenNetConfiguration configuration = configuration();
			yield configuration == null ? new GetResult<>(null, ResultDTO.fail("لا يوجد ملف اعدادات", "No KitchenNetConfiguration is saved"))
					: new GetResult<>(FlatObjectUtilies.cloneObject(configuration));
		}
		case "generateAppApiKey" -> new GetResult<>(generateApiKey((ServiceRequest) args[0]));
		case "findCurrentUserFullProfile" -> currentUser((ServiceRequest) args[0]);
		default -> InMemoryErpServer.empty(method.getReturnType());
		};
	}

	private ServiceResponse sendOtp(CustomerAppLoginOtpRequest request) {
		DTOCustomer customer = savedCustomer(request.getCustomer());
		if (customer == null)
			throw fault("العميل غير موجود", "No saved customer has this id or mobile");
		String otp = String.format("%06d", random.nextInt(1_000_000));
		otps.put(customer.getId(), otp);
		LOG.info("OTP of customer " + customer.getId() + " (" + mobile(customer) + ") for " + request.getConfigurationType() + ": " + otp);
		return new ServiceResponse();
	}

	/** The OTP sent to the customer is checked once: right or wrong, it is used up. */
	private KitNetCustomerLoginResult validateOtp(KitNetValidateOtpRequest request) {
		String sent = request.getCustomerId() == null ? null : otps.remove(request.getCustomerId());
		if (sent == null || !sent.equals(request.getOtp()))
			throw fault("رمز التحقق غير صحيح", "The OTP is wrong or was already used");
		return issueToken(request.getCustomerId());
	}

	private KitNetCustomerLoginResult refresh(String token) {
		String customerId = token == null ? null : tokens.remove(token);
		if (customerId == null)
			throw fault("رمز دخول العميل غير صالح", "The customer token is not valid");
		return issueToken(customerId);
	}

	private KitNetCustomerLoginResult guestLogin() {
		DTOKitchenNetConfiguration configuration = configuration();
		if (configuration == null || configuration.getGuestLoginCustomer() == null
				|| server.record("Customer", configuration.getGuestLoginCustomer().getId()) == null)
			throw fault("عميل تسجيل الدخول كضيف غير مُعرّف", "No guest login customer is configured");
		return issueToken(configuration.getGuestLoginCustomer().getId());
	}

	private KitNetCustomerLoginResult issueToken(String customerId) {
		String token = newKey();
		tokens.put(token, customerId);
		return loginResult(customerId, token);
	}

	private static KitNetCustomerLoginResult loginResult(String customerId, String token) {
		KitNetCustomerLoginResult result = new KitNetCustomerLoginResult();
		result.setValid(customerId != null);
		if (customerId != null) {
			result.setCustomerId(customerId);
			result.setCustomerToken(token);
		}
		return result;
	}

	/** A new api key for the saved User with the request's login id and password hash. */
	private String generateApiKey(ServiceRequest request) {
		DTOUser user = server.requireUser(request.getLoginId(), request.getPasswordHash());
		String key = newKey();
		apiKeys.put(key, user.getId());
		return key;
	}

	private GetResult<Object> currentUser(ServiceRequest request) {
		Object user = user(request);
		return user == null ? new GetResult<>(null, ResultDTO.fail("Unknown api key or login"))
				: new GetResult<>(FlatObjectUtilies.cloneObject(user));
	}

	/** The saved User of the request's api key, else of its login id and password hash; null when there is none. */
	DTOUser user(ServiceRequest request) {
		if (request.getApiKey() != null)
			return (DTOUser) server.record("User", apiKeys.get(request.getApiKey()));
		return server.user(request.getLoginId(), request.getPasswordHash());
	}

	private DTOKitchenNetConfiguration configuration() {
		return (DTOKitchenNetConfiguration) server.records("KitchenNetConfiguration").stream().findFirst().orElse(null);
	}

	private DTOCustomer savedCustomer(DTOCustomer sent) {
		if (sent == null)
			return null;
		Object byId = server.record("Customer", sent.getId());
		if (byId != null)
			return (DTOCustomer) byId;
		for (Object record : server.records("Customer"))
			if (mobile(sent) != null && mobile(sent).equals(mobile((DTOCustomer) record)))
				return (DTOCustomer) record;
		return null;
	}

	private static String mobile(DTOCustomer customer) {
		return customer.getContactInfo() == null ? null : customer.getContactInfo().getMobile();
	}

	@SuppressWarnings("unchecked")
	private static String token(Object[] args) {
		return ((SendRequest<String>) args[0]).getData();
	}

	private String newKey() {
		byte[] bytes = new byte[20];
		random.nextBytes(bytes);
		return HexFormat.of().formatHex(bytes);
	}
}
