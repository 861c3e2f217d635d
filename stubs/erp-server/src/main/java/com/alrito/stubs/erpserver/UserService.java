// Stand-in for the ERP back-end's user calls of CoreUtilitiesWS (not in the project): who is an administrator and
// password changes, over the Users that InMemoryErpServer holds.
package com.alrito.stubs.erpserver;

import java.lang.reflect.Method;
import java.util.Objects;

import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.requests.ChangePasswordRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.specialserialization.FlatObjectUtilies;

/**
 * The request's user (by its api key, else its login id and password hash) is an administrator when its login id is
 * admin; a request without a saved user is refused. A password change saves the hash of the new password on the
 * user with the given id, once the confirmation matches. Other calls are not answered here.
 */
final class UserService {

	private final InMemoryErpServer server;
	private final KitchenNetUtility kitchenNet;

	UserService(InMemoryErpServer server, KitchenNetUtility kitchenNet) {
		this.server = server;
		this.kitchenNet = kitchenNet;
	}

	/** The answer to the call, or null when this class doesn't answer it. */
	Object call(Method method, Object[] args) {
		return switch (method.getName()) {
		case "isTreatedAsAdmin" -> new GetResult<>("admin".equals(requestUser((ServiceRequest) args[0]).getLoginId()));
		case "changePassword" -> new GetResult<>(changePassword((ChangePasswordRequest) args[0]));
		default -> null;
		};
	}

	private DTOUser requestUser(ServiceRequest request) {
		DTOUser user = kitchenNet.user(request);
		if (user == null)
			throw InMemoryErpServer.fault("اسم المستخدم أو كلمة المرور غير صحيحة", "Wrong user name or password");
		return user;
	}

	private boolean changePassword(ChangePasswordRequest request) {
		Object saved = server.record("User", request.getUserIdToChangePasswordFor());
		if (saved == null)
			throw InMemoryErpServer.fault("المستخدم غير موجود", "No user has the id " + request.getUserIdToChangePasswordFor());
		if (!Objects.equals(request.getNewPassword(), request.getConfirmPassword()))
			throw InMemoryErpServer.fault("كلمة المرور وتأكيدها غير متطابقين", "The new password and its confirmation differ");
		DTOUser user = (DTOUser) FlatObjectUtilies.cloneObject(saved);
		user.setPassword(ServerStringUtils.hash(request.getNewPassword()));
		server.save("User", user);
		return true;
	}
}
