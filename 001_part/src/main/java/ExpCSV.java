/*
 * Writes a JTable's header and rows to a delimited file that the user picks in a save dialog. The
 * field delimiter and text qualifier come from Sui. Cancelling the dialog writes nothing, and
 * savedPath stays null unless the whole file is written.
 */
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.JFileChooser;
import javax.swing.JTable;

public class ExpCSV {

    String savedPath = null;

    public ExpCSV(JTable table, Container Rcont) {

        JFileChooser fd;

        fd = new JFileChooser(Sui.GetDefEPath());

        String DelChar = Sui.GetDelChar().trim();	    // Get delimiter
        String CDelChar = Sui.GetCDelChar().trim();	// Get character delimiter
        int Col = table.getColumnCount();
        int Row = table.getRowCount();

        fd.setFileFilter(new FileSuff("csv", "Delimited files (*.csv)"));
        fd.setSelectedFile(null);
        // Any answer other than approve, such as cancel or a dialog error, ends the export with no
        // file created.
        if (fd.showSaveDialog(Rcont) != JFileChooser.APPROVE_OPTION) {
            return;
        }

        File fn = fd.getSelectedFile();

        if (fn == null) {
            return;
        }
        String pa = fn.getPath();
        // AddSuff is given the chosen path and ".csv".
        pa = Sui.AddSuff(pa, ".csv");

        try {
            File out = new File(pa);
            FileOutputStream fos = new FileOutputStream(out);
            PrintStream pfos = new PrintStream(fos);
            try {
            System.out.println("Parm="+Sui.GetAppProp("SUI.CSVEMPTY"));
            // A blank first line is written unless the property is "N" after trimming.
            if (!Sui.GetAppProp("SUI.CSVEMPTY").trim().equals("N")) {
                pfos.println("");
            }
            StringBuilder header = new StringBuilder(Col * 16);
            for (int l = 0; l < Col; l++) {
                header.append(CDelChar).append(table.getColumnName(l).trim()).append(CDelChar).append(DelChar);
            }
            // trim() strips only whitespace, so the header keeps its trailing delimiter, just as
            // each row does.
            pfos.println(header.toString().trim());
            StringBuilder row = new StringBuilder(Col * 16);
            for (int k = 0; k < Row; k++) {
                row.setLength(0);
                for (int j = 0; j < Col; j++) {
                    Object v = table.getValueAt(k, j);
                    String x = v == null ? "" : v.toString();
                    // A cell whose text is "?", once trimmed, is written as empty.
                    if (x.trim().equals("?")) {
                        x = "";
                    }
                    // Only String-class columns get wrapped in the text qualifier. With "," and a
                    // double quote, a String "Bob" and an Integer 42 give "Bob",42, as the line.
                    if (("java.lang.String").equals(table.getColumnClass(j).getName().trim())) {
                        row.append(CDelChar).append(x).append(CDelChar).append(DelChar);
                    } else {
                        row.append(x).append(DelChar);
                    }
                }
                pfos.println(row.toString());
            }
            } finally {
                pfos.close();
            }
            if (pfos.checkError()) {
                throw new IOException("Error writing " + pa);
            }
            // This is set only after every row has been written and the stream closed. An
            // IOException leaves it null.
            savedPath = pa;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
