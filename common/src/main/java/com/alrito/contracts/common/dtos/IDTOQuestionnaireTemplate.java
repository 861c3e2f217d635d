/*
 * A questionnaire template that lists its lines and, given a string, returns the class to use for
 * response lines.
 */
package com.alrito.contracts.common.dtos;

import java.util.List;

public interface IDTOQuestionnaireTemplate {

    List<? extends IDTOQuestionaireTemplateLine> fetchLines();

    Class<? extends IDTOQuestionnaireResponseLine> fetchResponseLineClass(String arg0);
}
