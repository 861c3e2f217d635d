/*
 * Task data holder with a lookup that picks the executor line for a given employee whose date
 * range covers a given date.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.ecpa.contracts.details.DTOCPATaskLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPATask extends GeneratedDTOCPATask implements Serializable {

    /**
     * Walks the executors in list order and returns the first line with the same employee whose
     * from/to range contains the given date. Later lines that also match are ignored, and null
     * comes back when none matches. Equality and the range test are done by ObjectChecker.areEqual
     * and DateFieldUtils.isDateBetweenIgnoringNull.
     */
    public DTOCPATaskLine findExecutorLine(EntityReferenceData employee, Date fromDate) {
        for (DTOCPATaskLine executor : getExecuters()) {
            if (ObjectChecker.areEqual(employee, executor.getEmployee())
                    && DateFieldUtils.isDateBetweenIgnoringNull(fromDate, executor.getFromDate(),
                            executor.getToDate())) {
                return executor;
            }
        }
        return null;
    }
}
