/*
 * One line of a questionnaire template, giving the question it points to as a reference.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;

public interface IDTOQuestionaireTemplateLine {

    EntityReferenceData getQuestion();
}
