/*
 * Mutable holder for one print job's parameters: a temporary print id, a printer name, a task id,
 * a processed flag and the current page count.
 */
package com.alrito.contracts.common.dtos;

public class PrintingParams {
    /**
     * Typed as Object, like the printer name, task id and page count, so any value can be stored
     * and a reader must cast to the type it expects.
     */
    private Object tempPrintId;
    private Object printerName;
    private Object taskId;
    /**
     * The only primitive field, so it starts false and can never be null, while the Object fields
     * start null.
     */
    private boolean processed;
    private Object currentPagesCount;

    public Object getTempPrintId() {
        return tempPrintId;
    }

    public void setTempPrintId(Object tempPrintId) {
        this.tempPrintId = tempPrintId;
    }

    public Object getPrinterName() {
        return printerName;
    }

    public void setPrinterName(Object printerName) {
        this.printerName = printerName;
    }

    public Object getTaskId() {
        return taskId;
    }

    public void setTaskId(Object taskId) {
        this.taskId = taskId;
    }

    public boolean getProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public Object getCurrentPagesCount() {
        return currentPagesCount;
    }

    public void setCurrentPagesCount(Object currentPagesCount) {
        this.currentPagesCount = currentPagesCount;
    }
}
