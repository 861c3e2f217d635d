/*
 * Supplies the default filled question fields for an action from its parameters.
 */
package com.alrito.erp.gui.actions.annotations;

import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.flatobjects.IGUIActionParameters;

import java.util.List;

public interface IGUIActionDefaultsProvider {

    List<DTOFilledQuestionField> defaults(IGUIActionParameters actionParameters);
}
