/*
 * Mirrors everything written to System.out and System.err into a read-only, dark-themed log area,
 * while still passing it to the JVM's own console. Startup code calls the static startEarlyCapture
 * before any panel exists. That swaps in tee streams which also copy bytes into the shared
 * earlyBuffer. Once a panel is built, installRedirect moves the buffered text into the area and
 * swaps in live tees that feed append instead. All text-area updates are queued to the Swing event
 * thread, and the header buttons let the user clear the area or write its text to a file.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * A panel that captures System.out and System.err into a scrollable text area.
 *
 * Output that occurs *before* the panel is constructed is buffered in an
 * early-capture stream installed via {@link #startEarlyCapture()}. When
 * {@link #installRedirect()} is called the buffer is flushed to the text area
 * and live capture begins.
 *
 * System.out / System.err are saved as "original" streams *before* the early
 * capture redirect is installed, so the live capture writes through to the
 * true JVM defaults — not the early redirect streams.
 */
@SuppressWarnings("java:S1161")
class SuiConsolePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /** Maximum number of characters held in the text area before trimming */
    private static final int MAX_CHARS = 500_000;

    // ---- early-capture buffer ---------------------------------------------

    /**
     * Bytes written to System.out / System.err before the panel exists.
     * Flushed to the text area by {@link #installRedirect()}.
     * Thread-safe via synchronized blocks.
     */
    private static final ByteArrayOutputStream earlyBuffer =
            new ByteArrayOutputStream(65536);

    /** Saved before any redirect so the live capture uses the true JVM defaults. */
    private static PrintStream origOut;
    private static PrintStream origErr;

    // ---- UI ---------------------------------------------------------------

    private final JTextArea textArea;

    /**
     * Builds the header (title, Clear, Save) above a scrollable area; it installs no redirect
     * itself, so output reaches the area only after installRedirect is called on this panel.
     */
    SuiConsolePanel() {
        setLayout(new BorderLayout());
        textArea = new JTextArea();
        textArea.setEditable(false);
        textArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 11));
        textArea.setBackground(new Color(30, 30, 30));
        textArea.setForeground(new Color(210, 210, 210));
        textArea.setCaretColor(Color.WHITE);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(false);
        JScrollPane scroll = new JScrollPane(textArea);
        scroll.setBorder(null);
        JPanel header = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
        header.setBackground(new Color(50, 50, 50));
        JLabel title = new JLabel("System Log");
        title.setFont(title.getFont().deriveFont(Font.BOLD, 11f));
        title.setForeground(new Color(200, 200, 200));
        JButton clearBtn = new JButton("Clear");
        clearBtn.setFont(clearBtn.getFont().deriveFont(11f));
        clearBtn.setMargin(new Insets(1, 6, 1, 6));
        clearBtn.addActionListener(e -> textArea.setText(""));
        JButton saveBtn = new JButton("Save to file...");
        saveBtn.setFont(saveBtn.getFont().deriveFont(11f));
        saveBtn.setMargin(new Insets(1, 6, 1, 6));
        saveBtn.addActionListener(e -> saveToFile());
        header.add(title);
        header.add(clearBtn);
        header.add(saveBtn);
        add(header, BorderLayout.NORTH);
        add(scroll, BorderLayout.CENTER);
    }

    /**
     * Save the current log text area content to a user-chosen file.
     *
     * The default file name is pre-populated with a timestamped name of the
     * form {@code SuiLog_yyyyMMdd_HHmmss.txt}.
     * The filter is restricted to {@code .txt}.  If the user accepts the
     * dialog but the file name carries no extension, {@code .txt} is appended
     * automatically before writing.
     *
     * Any {@link IOException} is reported via an {@link JOptionPane} error
     * dialog rather than propagated, so the GUI stays usable.
     */
    private void saveToFile() {
        // Timestamped default name.
        String defaultName = "SuiLog_"
                + new java.text.SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date())
                + ".txt";

        JFileChooser fc = new JFileChooser();
        fc.setDialogTitle("Save System Log");
        fc.setSelectedFile(new File(defaultName));
        fc.setFileFilter(new FileNameExtensionFilter("Text files (*.txt)", "txt"));

        if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;

        File f = fc.getSelectedFile();

        // Append .txt if the user didn't supply an extension.
        if (!f.getName().contains(".")) {
            // A name such as report.v2 already counts as having an extension and is kept, while
            // report becomes report.txt.
            f = new File(f.getPath() + ".txt");
        }

        // FileWriter truncates an existing file and encodes with the platform default charset; a
        // failure to open or write lands in the catch below, leaving the panel usable.
        try (java.io.FileWriter fw = new java.io.FileWriter(f)) {
            fw.write(textArea.getText());
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(this,
                    "Could not save log file:\n" + ex.getMessage(),
                    "Save Failed", JOptionPane.ERROR_MESSAGE);
        }
    }

    // ---- early capture API (static) ---------------------------------------

    /**
     * Start capturing System.out / System.err into an in-memory buffer.
     * Output written before this call is not captured.
     * The tee streams write to the true JVM defaults AND to {@code earlyBuffer}.
     */
    static void startEarlyCapture() {
        // Save originals BEFORE redirecting so installRedirect uses them.
        origOut = System.out;
        origErr = System.err;
        // Both tees share one earlyBuffer, so standard output and error text end up interleaved in
        // the order the bytes were written.
        System.setOut(makeEarlyTee(origOut));
        System.setErr(makeEarlyTee(origErr));
    }

    /**
     * Each write goes to the original stream first, then into earlyBuffer under its lock, so
     * installRedirect can snapshot the buffer without catching a chunk half-copied. The
     * PrintStream autoflushes, and flush only reaches the original because a byte array buffer
     * holds nothing to flush.
     */
    private static PrintStream makeEarlyTee(PrintStream original) {
        return new PrintStream(new OutputStream() {
            @Override public void write(int b) throws IOException {
                original.write(b);
                synchronized (earlyBuffer) { earlyBuffer.write(b); }
            }
            @Override public void write(byte[] b, int off, int len) throws IOException {
                original.write(b, off, len);
                synchronized (earlyBuffer) { earlyBuffer.write(b, off, len); }
            }
            @Override public void flush() { original.flush(); }
        }, true);
    }

    /**
     * Called once the panel is ready: flush any buffered early output into
     * the text area and install the live-capture redirect.
     * Uses the originals saved in {@link #startEarlyCapture()}, not whatever
     * {@code System.out} currently points to.
     */
    void installRedirect() {
        // 1. Flush early buffer into the text area.
        String buffered;
        // Reading and resetting under the same lock the tees use means each write is either wholly
        // in this snapshot or comes after the reset, never split between them.
        synchronized (earlyBuffer) {
            buffered = earlyBuffer.toString();
            earlyBuffer.reset();
        }
        if (!buffered.isEmpty()) {
            final String content = buffered;
            // This is queued before the live tees exist, and invokeLater runs tasks in order, so
            // buffered startup text appears above any live output that follows.
            SwingUtilities.invokeLater(() -> {
                textArea.append(content);
                textArea.setCaretPosition(textArea.getDocument().getLength());
            });
        }

        // 2. Install live capture: tee to original streams + text area.
        System.setOut(makeLiveTee(origOut != null ? origOut : System.out));
        System.setErr(makeLiveTee(origErr != null ? origErr : System.err));
    }

    /**
     * Appends text to the log area on the EDT, trimming older text once the
     * area grows past {@link #MAX_CHARS}.
     */
    void append(String text) {
        // Callers may be on any thread; all document work is deferred to the event thread.
        SwingUtilities.invokeLater(() -> {
            // remove throws the checked BadLocationException; any exception here is dropped so a
            // log write never fails on the event thread.
            try {
                int len = textArea.getDocument().getLength();
                // Trims down to half the cap, not to the cap, so trimming happens rarely: with
                // 500,010 characters, 250,010 are removed from the start, leaving 250,000 before
                // the new text is added.
                if (len > MAX_CHARS) {
                    textArea.getDocument().remove(0, len - MAX_CHARS / 2);
                }
                textArea.append(text);
                textArea.setCaretPosition(textArea.getDocument().getLength());
            } catch (Exception e) {
                // ignore
            }
        });
    }

    /**
     * Live tees pass every write to the original stream first, then queue it for the text area
     * through append, so one event-thread task is posted per write call.
     */
    private PrintStream makeLiveTee(PrintStream original) {
        SuiConsolePanel panel = this;
        return new PrintStream(new OutputStream() {
            @Override public void write(int b) throws IOException {
                original.write(b);
                // A single byte is turned into one char directly, so each byte value 0 to 255
                // becomes the char with that code.
                panel.append(String.valueOf((char) b));
            }
            @Override public void write(byte[] b, int off, int len) throws IOException {
                original.write(b, off, len);
                // Byte arrays are decoded with the platform default charset.
                panel.append(new String(b, off, len));
            }
            @Override public void flush() { original.flush(); }
        }, true);
    }
}
