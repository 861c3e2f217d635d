/*
 * Binds a reflective action method to its entity type and GUI action metadata and runs it for a
 * client request. execute builds an ActionContext carrying the action id, object index and view
 * names, then turns the metadata's context fields and questions into call arguments. After that it
 * invokes the method and casts the result to GUIActionResult.
 */
package com.alrito.erp.gui.core.server.actions;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.GUIActionInfo;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.gui.server.ActionContext;

import static com.alrito.common.utilities.CollectionsUtility.join;
import static com.alrito.erp.gui.core.server.actions.GCFieldManipulationUtility.extractContextFields;

public class GUIActionMethod {

	private ActionMethod actionMethod;

	private String entityType;

	private GUIActionInfo info = new GUIActionInfo();

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public ActionMethod getActionMethod() {
		return actionMethod;
	}

	public void setActionMethod(ActionMethod actionMethod) {
		this.actionMethod = actionMethod;
	}

	public GUIActionInfo getInfo() {
		return info;
	}

	public void setInfo(GUIActionInfo info) {
		this.info = info;
	}

	/**
	 * All errors are logged first. With detailed errors switched on, any failure returns its
	 * description as the failure text. Otherwise a NaMaServiceExcepption is rethrown, whether
	 * thrown directly or as the cause of the caught error, such as a wrapping reflection
	 * exception; anything else becomes the generic technicalError failure.
	 */
	public GUIActionResult execute(GUIActionParameters parameters) {
		try {
			ActionContext actionContext = ActionContext.create(parameters.getEntityType(), parameters.getUserId(),
					parameters.getBarCodeOn(), parameters.getActionId(), parameters.getObjectIndex(), null,
					parameters.getContextFields());
			actionContext.setGuiActionEditViewName(parameters.getEditViewName());
			actionContext.setGuiActionListViewName(parameters.getListViewName());
			// Arguments are the info's context fields followed by its questions, extracted with no
			// requester and no sums, each of its parameter's type.
			Object[] arguments = FieldActions.prepareArguments(extractContextFields(null, parameters.getContextFields(),
					join(info.getContextFields(), info.getQuestions()), null, null,
					parameters.getObjectIndex(), null));
			FieldActions.toParameterTypes(actionMethod.getMethod(), arguments);
			return (GUIActionResult) actionMethod.invoke(actionContext, arguments);
		} catch (Throwable e) {
			NaMaLogger.error(e);
			if(GeneralSettings.isShowDetailedErrors()) {
				return new GUIActionResult().failure(NaMaText.text(ServerStringUtils.describeException(e),ServerStringUtils.describeException(e)));
			}else if (e instanceof NaMaServiceExcepption) {
				throw (NaMaServiceExcepption) e;
			} else if (e.getCause() instanceof NaMaServiceExcepption) {
				throw (NaMaServiceExcepption) e.getCause();
			} else {
				return new GUIActionResult().failure(NaMaText.resource("technicalError"));
			}
		}
	}

	@Override
	public String toString() {
		// Describes the action by its method, so actionMethod must be set before calling.
		return actionMethod.toString();
	}

}
