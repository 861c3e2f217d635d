/*
 * A questionnaire answer line that can only be written through this type: an id, the referenced
 * question, and one slot each for a text, number or date answer.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.math.BigDecimal;
import java.util.Date;

public interface IDTOQuestionnaireResponseLine {

    void setId(String id);

    void setQuestion(com.alrito.common.flatobjects.EntityReferenceData question);

    void setTextResponse(String textResponse);

    void setNumericResponse(BigDecimal numericResponse);

    void setDateResponse(Date dateResponse);
}
