import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/** Prints a printout after the print dialog, when the user confirms it. */
public class PrintMonitor {
	private final TablePrinter printer;

	PrintMonitor(TablePrinter printer) {
		this.printer = printer;
	}

	public void performPrint() throws PrinterException {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPageable(printer);
		if (job.printDialog()) job.print();
	}
}
