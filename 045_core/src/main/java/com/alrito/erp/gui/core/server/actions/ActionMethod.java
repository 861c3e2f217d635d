/*
 * Wraps a reflected action method together with the object to call it on, and invokes it with an
 * ActionContext placed in front of the caller's arguments. Before the call, null arguments meant
 * for boolean, int or long parameters are replaced by false, 0 or 0L. Any failure is logged
 * through FieldActions and surfaced as a NaMaServiceExcepption.
 */
package com.alrito.erp.gui.core.server.actions;

import com.alrito.common.ResultDTO;
import com.alrito.common.constants.Language;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.erp.gui.server.ActionContext;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActionMethod {

	private Method method;

	private Object instance;

	public ActionMethod(Method method, Object instance) {
		super();
		this.method = method;
		// Opens access at construction so that non-public action methods can be invoked.
		this.method.setAccessible(true);
		this.instance = instance;
	}

	public Method getMethod() {
		return method;
	}

	public void setMethod(Method method) {
		this.method = method;
	}

	public Object invoke(ActionContext actionContext, Object... args) throws IllegalAccessException,
			IllegalArgumentException, InvocationTargetException {
		try {
			Method method = getMethod();
			method.setAccessible(true);
			Class<?>[] parameterTypes = method.getParameterTypes();

			// Parameter 0 is the ActionContext, so parameter i lines up with args[i - 1]. For
			// (ActionContext, int, String) with args {null, null}, args[0] becomes 0 and args[1]
			// stays null. The replacement writes into the caller's array.
			for (int i = 1; i < parameterTypes.length; i++) {

				if (i <= args.length && args[i - 1] == null) {

					Class<?> parameterType = parameterTypes[i];
					if (parameterType.isPrimitive()) {
						if (parameterType == boolean.class) {
							args[i - 1] = false;
						}
						if (parameterType == int.class) {
							args[i - 1] = 0;
						}
						if (parameterType == long.class) {
							args[i - 1] = 0L;
						}
					}
				}
			}

			// Joins the context and the arguments into one array so the context lands in the first
			// parameter slot.
			return method.invoke(getInstance(),
					CollectionsUtility.join(new Object[][] { CollectionsUtility.array((Object) actionContext), args }));
		} catch (Exception e) {
			FieldActions.logActionException(this,
					CollectionsUtility.join(new Object[][] { CollectionsUtility.array((Object) actionContext), args }), e);
			// Service exceptions pass through unchanged, including one thrown inside the target
			// method and wrapped by reflection as the cause. Anything else becomes a generic
			// technical error with Arabic and English texts, with the stack trace attached as its
			// log.
			if (e instanceof NaMaServiceExcepption)
				throw e;
			else if (e.getCause() instanceof NaMaServiceExcepption) {
				NaMaServiceExcepption cause = (NaMaServiceExcepption) e.getCause();
				throw cause;
			} else {
				NaMaServiceExcepption serviceException = new NaMaServiceExcepption(e);
				StringWriter writer = new StringWriter();
				e.printStackTrace(new PrintWriter(writer));
				serviceException.setFaultInfo(ResultDTO.fail(
						TranslationUtil.translate(Language.Arabic, "technicalError"),
						TranslationUtil.translate(Language.English, "technicalError")));
				serviceException.getFaultInfo().setLog(writer.toString());
				throw serviceException;

			}
		}
	}

	private Object getInstance() {
		return instance;
	}

	public void setInstance(Object instance) {
		this.instance = instance;
	}

	/**
	 * A wrapper holding no method counts as null, the same as a null wrapper.
	 */
	public static boolean actionMethodIsNull(ActionMethod method) {
		return method == null || method.getMethod() == null;
	}

	public static boolean actionMethodIsNOTNull(ActionMethod method) {
		return !actionMethodIsNull(method);
	}

	@Override
	public String toString() {
		// Produces text of the form ClassName::methodName.
		return method.getDeclaringClass().getSimpleName() + "::" + method.getName();
	}
}
