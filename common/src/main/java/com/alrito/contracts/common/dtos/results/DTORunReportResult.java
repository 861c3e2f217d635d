/*
 * Describes the outcome of running a report in a ServiceResponse: a temporary print id, a printer
 * name, the output name and path, a processed flag, a task id, a current page count and further
 * results of the same type.
 */
package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;
import java.util.List;

public class DTORunReportResult extends ServiceResponse {
    private String tempPrintId;
    private Object printerName;
    /**
     * Holds results of this same class, so results can nest to any depth; at each level this list
     * may be null.
     */
    private List<DTORunReportResult> relatedResults;
    private String outputName;
    private String outputPath;
    private boolean processed;
    private Object taskId;
    private Object currentPagesCount;

    public String getTempPrintId() {
        return tempPrintId;
    }

    public Object getPrinterName() {
        return printerName;
    }

    public List<DTORunReportResult> getRelatedResults() {
        return relatedResults;
    }

    public String getOutputName() {
        return outputName;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public boolean isProcessed() {
        return processed;
    }

    public Object getTaskId() {
        return taskId;
    }

    public Object getCurrentPagesCount() {
        return currentPagesCount;
    }
}
