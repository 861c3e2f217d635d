import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingWorker;

/**
 * Compares two delimited (CSV) files column by column.
 *
 * <ol>
 *   <li>both files are read and their columns are lined up (matched by name,
 *       case-insensitively) so that columns in a different order still compare
 *       correctly,</li>
 *   <li>the right-hand file is loaded into memory keyed by the chosen key
 *       column(s) - or by the whole row when no key is chosen,</li>
 *   <li>the left-hand file is then streamed row-by-row and counted, one side
 *       at a time.</li>
 * </ol>
 *
 * Rows are matched by their key columns (locate "the same" row), then compared
 * on every common column value (detect a "change").  A difference is counted
 * once even if several columns on the row differ.
 */
public final class CsvCompare
{
  // max differences that are loaded into memory for display
  private static final String PROP_MAX = "SUI.CSVDIFFMAX";
  private static final int    DEFAULT_MAX = 20000;

  private CsvCompare(){}


  /**
   * Entry point.  Prompts for the two files and, if they line up, runs the
   * comparison and reports the counts.
   */
  static void launch( final Window parent )
  {
    final String defPath = exportDir();
    final File   fileA   = chooseFile( parent, defPath, "Select first (left) CSV file" );
    if( fileA == null )
      return;
    final File   fileB   = chooseFile( parent, defPath, "Select second (right) CSV file" );
    if( fileB == null )
      return;

    if( fileA.equals( fileB ) )
    {
      JOptionPane.showMessageDialog( parent, "Please choose two different files."
                                   , "Compare CSV Files", JOptionPane.WARNING_MESSAGE );
      return;
    }

    String del = Sui.GetDelChar();
    final String quo = Sui.GetCDelChar();      // may be empty = not quoted
    if( del == null || del.length() == 0 )
      del = ",";
    final String[] headerA;
    final String[] headerB;
    try
    {
      headerA = readHeader( fileA, del, quo );
      headerB = readHeader( fileB, del, quo );
    }
    catch( final IOException ex )
    {
      JOptionPane.showMessageDialog( parent, "Could not read a header row:\n" + ex.getMessage()
                                   , "Compare CSV Files", JOptionPane.ERROR_MESSAGE );
      return;
    }
    if( headerA == null || headerA.length == 0 || headerB == null || headerB.length == 0 )
    {
      JOptionPane.showMessageDialog( parent, "One of the files has no header row."
                                   , "Compare CSV Files", JOptionPane.ERROR_MESSAGE );
      return;
    }

    // only columns present in BOTH files can be compared; build the common set
    // (order follows the left file)
    final List<String> common = new ArrayList<String>();
    final Set<String>  bNames = new HashSet<String>();
    for( final String h : headerB )
      bNames.add( h.trim().toUpperCase() );
    for( final String h : headerA )
      if( bNames.contains( h.trim().toUpperCase() ) )
        common.add( h.trim() );
    if( common.isEmpty() )
    {
      JOptionPane.showMessageDialog( parent, "The two files share no columns with matching names."
                                           + "\n\nLeft:  " + String.join( ", ", headerA )
                                           + "\nRight: " + String.join( ", ", headerB )
                                   , "Compare CSV Files", JOptionPane.ERROR_MESSAGE );
      return;
    }

    final int[] keyColsA = askKeyColumns( parent, headerA, common );
    if( keyColsA == null )
      return;     // cancelled

    final int maxDiff = readMaxDiff();
    runCompare( parent, fileA, fileB, headerA, headerB, del, quo, keyColsA, maxDiff );
  }


  /**
   * File chooser filtered to *.csv, starting in the Sui.GetDefEPath() directory.
   */
  private static File chooseFile( final Window parent, final String dir, final String title )
  {
    final JFileChooser fc = (dir != null && !dir.isEmpty())
                          ? new JFileChooser( dir )
                          : new JFileChooser();
    fc.setDialogTitle( title );
    fc.setFileFilter( new FileSuff( "csv", "Delimited files (*.csv)" ) );

    final int r = fc.showOpenDialog( parent );
    if( r != JFileChooser.APPROVE_OPTION )
      return null;
    return fc.getSelectedFile();
  }


  /**
   * Sui.GetDefEPath() when it names an existing directory, else null so the
   * file chooser falls back to its default directory.
   */
  private static String exportDir()
  {
    String p = Sui.GetDefEPath();
    if( p == null )
      return null;
    p = p.trim();
    if( p.isEmpty() )
      return null;
    final File d = new File( p );
    return d.isDirectory() ? p : null;
  }


  /**
   * Key column picker.  Offers the columns common to both files (so the key can
   * be matched across files) with checkboxes - tick one or more to define the
   * key, none to match on the whole row.  Returns the chosen 0-based indices in
   * the LEFT file, or null if the user cancels.
   */
  private static int[] askKeyColumns( final Window parent, final String[] headerA, final List<String> common )
  {
    final JPanel panel = new JPanel( new BorderLayout( 8, 8 ) );
    panel.add( new JLabel( "<html>Tick the <b>key column(s)</b> used to match rows.<br>"
                         + "Leave all unticked to match on the <b>entire row</b>.</html>" )
             , BorderLayout.NORTH );

    final JPanel boxes = new JPanel();
    boxes.setLayout( new BoxLayout( boxes, BoxLayout.Y_AXIS ) );
    // the common names (uppercase) so a left column can be tested for membership
    final Set<String> commonUpper = new HashSet<String>();
    for( final String c : common )
      commonUpper.add( c.toUpperCase() );

    final List<JCheckBox> checks  = new ArrayList<JCheckBox>();
    final List<Integer>   idxOf   = new ArrayList<Integer>();
    for( int i = 0; i < headerA.length; i++ )
    {
      final String name = headerA[i].trim();
      if( commonUpper.contains( name.toUpperCase() ) )
      {
        final JCheckBox cb = new JCheckBox( name );
        boxes.add( cb );
        checks.add( cb );
        idxOf.add( i );
      }
    }
    final JScrollPane sp = new JScrollPane( boxes );
    sp.setPreferredSize( new Dimension( 320, Math.min( 360, 30 + checks.size() * 24 ) ) );
    panel.add( sp, BorderLayout.CENTER );

    final int r = JOptionPane.showConfirmDialog( parent, panel, "Compare CSV Files - Key Columns"
                                               , JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE );
    if( r != JOptionPane.OK_OPTION )
      return null;

    final List<Integer> keys = new ArrayList<Integer>();
    for( int i = 0; i < checks.size(); i++ )
      if( checks.get( i ).isSelected() )
        keys.add( idxOf.get( i ) );
    final int[] out = new int[keys.size()];
    for( int i = 0; i < out.length; i++ )
      out[i] = keys.get( i );
    return out;
  }


  private static int readMaxDiff()
  {
    try
    {
      final int v = Integer.parseInt( Sui.GetAppProp( PROP_MAX, String.valueOf( DEFAULT_MAX ) ).trim() );
      return (v > 0) ? v : DEFAULT_MAX;
    }
    catch( final Exception e )
    {
      return DEFAULT_MAX;
    }
  }


  /**
   * Runs the comparison on a background thread behind a modal progress dialog,
   * then shows the result.
   */
  private static void runCompare( final Window parent, final File fileA, final File fileB
                                , final String[] headerA, final String[] headerB
                                , final String del, final String quo
                                , final int[] keyColsA, final int maxDiff )
  {
    final JDialog prog = new JDialog( parent, "Comparing CSV files...", Dialog.ModalityType.APPLICATION_MODAL );
    final JLabel lbl = new JLabel( "Reading right file..." );
    final JProgressBar bar = new JProgressBar();
    bar.setIndeterminate( true );
    final JPanel pp = new JPanel( new BorderLayout( 10, 10 ) );
    pp.setBorder( BorderFactory.createEmptyBorder( 16, 20, 16, 20 ) );
    pp.add( lbl, BorderLayout.NORTH );
    pp.add( bar, BorderLayout.CENTER );
    prog.getContentPane().add( pp );
    prog.pack();
    prog.setSize( Math.max( 360, prog.getWidth() ), prog.getHeight() );
    prog.setLocationRelativeTo( parent );

    final SwingWorker<Result, String> worker = new SwingWorker<Result, String>()
    {
      @Override
      protected Result doInBackground() throws Exception
      {
        final ProgressSink sink = s -> publish( s );
        return compare( fileA, fileB, headerA, headerB, del, quo, keyColsA, maxDiff, sink );
      }

      @Override
      protected void process( final List<String> chunks )
      {
        // only the latest progress text matters
        if( !chunks.isEmpty() )
          lbl.setText( chunks.get( chunks.size() - 1 ) );
      }

      @Override
      protected void done()
      {
        prog.dispose();
        try
        {
          final Result res = get();
          showResult( parent, res, fileA, fileB, headerA, keyColsA, maxDiff );
        }
        catch( final Exception ex )
        {
          final Throwable c = (ex.getCause() != null) ? ex.getCause() : ex;
          JOptionPane.showMessageDialog( parent, "Comparison failed:\n" + c.getMessage()
                                       , "Compare CSV Files", JOptionPane.ERROR_MESSAGE );
        }
      }
    };
    worker.execute();
    prog.setVisible( true );
  }


  // ========================================================================
  //  Comparison engine
  // ========================================================================

  /** Result of one comparison run. */
  private static final class Result
  {
    long leftRows;
    long rightRows;
    long matched;      // rows found in both files, every column identical
    long changed;      // rows found in both files, at least one column differs
    long leftOnly;     // rows present only in the left file
    long rightOnly;    // rows present only in the right file
    boolean capped;
    // differing rows kept for display, both in the left file's column order
    List<String[]> capL = new ArrayList<String[]>();
    List<String[]> capR = new ArrayList<String[]>();
  }

  /** Receives progress text from the comparison. */
  private interface ProgressSink
  {
    void say( String text );
  }


  /**
   * Core compare.
   *
   * @param fileA, fileB   the two CSV files
   * @param headerA        column names of the left file, in file order
   * @param headerB        column names of the right file, in file order
   * @param del, quo       delimiter and (possibly empty) quote character
   * @param keyColsA       0-based key column indices in the LEFT file, or
   *                       zero-length to match on the whole row
   */
  private static Result compare( final File fileA, final File fileB
                               , final String[] headerA, final String[] headerB
                               , final String del, final String quo
                               , final int[] keyColsA, final int maxDiff
                               , final ProgressSink sink ) throws IOException
  {
    final int colsA = headerA.length;

    // map right column -> right file index, by upper-cased name
    final Map<String, Integer> rightIdx = new HashMap<String, Integer>();
    for( int i = 0; i < headerB.length; i++ )
      rightIdx.put( headerB[i].trim().toUpperCase(), i );

    // for each left column, the matching right column (or -1 if absent)
    final int[] aToB = new int[colsA];
    for( int i = 0; i < colsA; i++ )
    {
      final Integer bi = rightIdx.get( headerA[i].trim().toUpperCase() );
      aToB[i] = (bi != null) ? bi : -1;
    }
    // right-file key column indices (for the lookup on the right file)
    final int[] keyColsB = new int[keyColsA.length];
    for( int i = 0; i < keyColsA.length; i++ )
      keyColsB[i] = aToB[keyColsA[i]];

    final boolean wholeRow = (keyColsA.length == 0);

    // ---- 1) load the right file into memory, keyed by the key columns -----
    sink.say( "Reading right file..." );
    final Map<String, ArrayDeque<String[]>> bByKey = new HashMap<String, ArrayDeque<String[]>>();
    long rightRows = 0;
    try( LineReader lr = new LineReader( fileB, del, quo, headerB.length ) )
    {
      String[] row;
      while( (row = lr.next()) != null )
      {
        rightRows++;
        // keys are taken in the LEFT file's order so they line up with the left rows' keys
        final String key = wholeRow ? rowKey( mapBtoA( row, aToB ) ) : keyOf( row, keyColsB );
        bByKey.computeIfAbsent( key, k -> new ArrayDeque<String[]>() ).add( row );
        if( (rightRows & 0xFFFF) == 0 )
          sink.say( "Reading right file... " + rightRows + " rows" );
      }
    }

    // ---- 2) walk the left file and count differences ----------------------
    // Rows are compared by KEY first; only a row with a matching key can be a
    // "change".  A differing key on the same relative position is just an add
    // plus a delete, which is why an appended row is not reported as a change.
    sink.say( "Comparing against left file..." );
    long leftRows = 0;
    long matched = 0;
    long changed = 0;
    long leftOnly = 0;
    // differing rows collected for display, up to maxDiff in total
    final List<String[]> capL = new ArrayList<String[]>();
    final List<String[]> capR = new ArrayList<String[]>();
    boolean capped = false;
    try( LineReader lr = new LineReader( fileA, del, quo, colsA ) )
    {
      String[] aRow;
      while( (aRow = lr.next()) != null )
      {
        leftRows++;
        // key the left row in the LEFT file's column order
        final String key = wholeRow ? rowKeyFromA( aRow, aToB ) : keyOf( aRow, keyColsA );
        final ArrayDeque<String[]> bucket = bByKey.get( key );
        final String[] bRow = (bucket != null && !bucket.isEmpty()) ? bucket.poll() : null;
        if( bRow == null )
        {
          leftOnly++;                                      // no same-key row in right
          if( capL.size() + capR.size() < maxDiff )
            capL.add( aRow );
          else
            capped = true;
        }
        else if( rowsEqual( aRow, bRow, aToB ) )
        {
          matched++;
        }
        else
        {
          changed++;
          if( capL.size() + capR.size() < maxDiff )
          {
            capL.add( aRow );
            capR.add( mapBtoA( bRow, aToB ) );
          }
          else
            capped = true;
        }
        if( (leftRows & 0xFFFF) == 0 )
          sink.say( "Comparing... " + leftRows + " rows" );
      }
    }

    // leftovers on the right are "only in right"
    long rightOnly = 0;
    for( final ArrayDeque<String[]> q : bByKey.values() )
      while( !q.isEmpty() )
      {
        rightOnly++;
        final String[] bRow = q.poll();
        if( capL.size() + capR.size() < maxDiff )
          capR.add( mapBtoA( bRow, aToB ) );
        else
          capped = true;
      }

    final Result r = new Result();
    r.leftRows  = leftRows;
    r.rightRows = rightRows;
    r.matched   = matched;
    r.changed   = changed;
    r.leftOnly  = leftOnly;
    r.rightOnly = rightOnly;
    r.capped    = capped;
    r.capL      = capL;
    r.capR      = capR;
    return r;
  }


  /** Maps a right-file row into the left file's column order using aToB. */
  private static String[] mapBtoA( final String[] bRow, final int[] aToB )
  {
    final String[] out = new String[aToB.length];
    for( int i = 0; i < aToB.length; i++ )
    {
      final int bi = aToB[i];
      out[i] = (bi >= 0 && bi < bRow.length) ? bRow[bi] : "";
    }
    return out;
  }


  /**
   * Compares the left row against the right row column-by-column, looking up
   * each right value through aToB[..].
   */
  private static boolean rowsEqual( final String[] aRow, final String[] bRow, final int[] aToB )
  {
    for( int i = 0; i < aToB.length; i++ )
    {
      final String av = (i < aRow.length) ? aRow[i] : "";
      final int bi = aToB[i];
      final String bv = (bi >= 0 && bi < bRow.length) ? bRow[bi] : "";
      if( bi >= 0 && !valuesEqual( av, bv ) )
        return false;
    }
    return true;
  }


  /**
   * Key for the given row, built from the chosen key column indices, values
   * normalised so that 12, 12.0 and 000012 produce the same key when both are
   * numeric.
   */
  private static String keyOf( final String[] row, final int[] cols )
  {
    final StringBuilder sb = new StringBuilder();
    for( final int c : cols )
      sb.append( normalizeForKey( (c >= 0 && c < row.length) ? row[c] : "" ) ).append( '\u0001' );
    return sb.toString();
  }


  /** Whole-row key (every column, in left-file order) for whole-row matching. */
  private static String rowKey( final String[] row )
  {
    final StringBuilder sb = new StringBuilder();
    for( final String s : row )
      sb.append( normalizeForKey( s ) ).append( '\u0001' );
    return sb.toString();
  }

  /**
   * Builds a whole-row key for a LEFT-file row (already in the left file's
   * column order), one normalised value per left column.
   */
  private static String rowKeyFromA( final String[] aRow, final int[] aToB )
  {
    final StringBuilder sb = new StringBuilder();
    for( int i = 0; i < aToB.length; i++ )
    {
      final String av = (i < aRow.length && aToB[i] >= 0) ? aRow[i] : "";
      sb.append( normalizeForKey( av ) ).append( '\u0001' );
    }
    return sb.toString();
  }


  /** Equal when identical, or when both sides parse as the same number. */
  private static boolean valuesEqual( String left, String right )
  {
    if( Objects.equals( left, right ) )
      return true;

    final BigDecimal an = toNumeric( left );
    if( an == null )
      return false;
    final BigDecimal bn = toNumeric( right );
    return (bn != null) && (an.compareTo( bn ) == 0);
  }


  /** Prefix that marks a key as numeric / string. */
  private static final String KEY_KIND_STRING = "S:";
  private static final String KEY_KIND_NUMBER = "N:";

  /** Builds a stable key string, normalising numeric values. */
  private static String normalizeForKey( String value )
  {
    final BigDecimal n = toNumeric( value );
    if( n == null )
      return KEY_KIND_STRING + value;
    // stripTrailingZeros collapses 12.00 -> 12 so "01.50" and "1.5" match;
    // zero is mapped explicitly, and the prefixes keep a number from
    // colliding with a string.
    final BigDecimal norm = n.stripTrailingZeros();
    if( norm.signum() == 0 )
      return KEY_KIND_NUMBER + "0";
    return KEY_KIND_NUMBER + norm.toPlainString();
  }


  /** Parses value as a number, or returns null when it is not one. */
  private static BigDecimal toNumeric( String value )
  {
    if( value == null )
      return null;
    final String t = value.trim();
    if( t.isEmpty() )
      return null;
    try
    {
      return new BigDecimal( t );
    }
    catch( final NumberFormatException ex )
    {
      return null;
    }
  }


  // ========================================================================
  //  Result reporting
  // ========================================================================

  /**
   *   Identical rows    - rows found in both files with every column equal
   *   Changed rows      - rows found in both files with at least one column different
   *   Only in left      - rows present only in the left file
   *   Only in right     - rows present only in the right file
   *   Total rows differ - Only in left + Only in right + Changed rows
   */
  private static void showResult( final Window parent, final Result res
                                , final File fileA, final File fileB, final String[] headerA
                                , final int[] keyColsA, final int maxDiff )
  {
    final long totalDiff = res.leftOnly + res.rightOnly + res.changed;

    final StringBuilder sb = new StringBuilder();
    sb.append( "<html><table cellpadding=3>" );
    sb.append( row2( "Left file",  fileA.getName() + "  (" + res.leftRows  + " rows)" ) );
    sb.append( row2( "Right file", fileB.getName() + "  (" + res.rightRows + " rows)" ) );
    sb.append( "<tr><td colspan=2><hr></td></tr>" );
    sb.append( row2( "Identical rows", String.valueOf( res.matched ) ) );
    sb.append( row2( "Changed rows",   String.valueOf( res.changed ) ) );
    sb.append( row2( "Only in left",   String.valueOf( res.leftOnly ) ) );
    sb.append( row2( "Only in right",  String.valueOf( res.rightOnly ) ) );
    sb.append( "<tr><td colspan=2><hr></td></tr>" );
    sb.append( row2( "<b>Total differences</b>", "<b>" + totalDiff + "</b>" ) );
    sb.append( "</table>" );

    if( res.capped )
      sb.append( "<br>Only the first " ).append( maxDiff )
        .append( " differing rows are shown in the compare window.<br>" )
        .append( "(raise " ).append( PROP_MAX ).append( " to show more)" );
    sb.append( "</html>" );

    if( totalDiff == 0 )
    {
      sb.insert( sb.indexOf("</html>"), "<br>The two files are identical." );
      final Object[] okOpts = { "Open report", "Close" };
      final int rr = JOptionPane.showOptionDialog( parent, sb.toString(), "Compare CSV Files - Identical"
                                                 , JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE
                                                 , null, okOpts, okOpts[1] );
      if( rr == 0 )
        openDiff( res, fileA, fileB, headerA, keyColsA );
      return;
    }
    final Object[] options = { "Show differences", "Close" };
    final int r = JOptionPane.showOptionDialog( parent, sb.toString(), "Compare CSV Files - Results"
                                              , JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE
                                              , null, options, options[0] );
    if( r != 0 )
      return;

    openDiff( res, fileA, fileB, headerA, keyColsA );
  }


  /**
   * Opens the collected differing rows in a DiffRep window, every column
   * described as a nullable VARCHAR.
   */
  private static void openDiff( final Result res, final File fileA, final File fileB
                              , final String[] headerA, final int[] keyColsA )
  {
    final int n = headerA.length;
    // only the capped set is loaded for display
    final String[][] left  = res.capL.toArray( new String[0][] );
    final String[][] right = res.capR.toArray( new String[0][] );

    // columns come from the left file's header; all rendered as text
    final String[] labels     = new String[n];
    final int[]    types      = new int[n];
    final String[] typeNames  = new String[n];
    final int[]    lengths    = new int[n];
    final int[]    prec       = new int[n];
    final int[]    scale      = new int[n];
    final int[]    nulls      = new int[n];
    for( int i = 0; i < n; i++ )
    {
      labels[i]    = headerA[i].trim();
      types[i]     = Types.VARCHAR;
      typeNames[i] = "VARCHAR";
      lengths[i]   = Math.max( 10, labels[i].length() );
      prec[i]      = 0;
      scale[i]     = 0;
      nulls[i]     = ResultSetMetaData.columnNullable;
    }

    final String title = fileA.getName() + "  vs  " + fileB.getName();
    // key column indices in the displayed (left) row; default to all columns
    // when matching on the whole row
    int[] diffKeys = keyColsA;
    if( diffKeys == null || diffKeys.length == 0 )
    {
      diffKeys = new int[n];
      for( int i = 0; i < n; i++ )
        diffKeys[i] = i;
    }

    // each side's generating SQL, as known for the export file
    final String leftSql  = QryMon.getSqlForExportFile( fileA.getAbsolutePath() );
    final String rightSql = QryMon.getSqlForExportFile( fileB.getAbsolutePath() );

    final DiffRep dr = new DiffRep( left, right, labels, labels, types, typeNames
                                  , lengths, prec, scale, nulls, title
                                  , fileA.getAbsolutePath(), fileB.getAbsolutePath(), diffKeys
                                  , leftSql, rightSql );
    // whole identical rows that are not loaded for display
    dr.setBaseIdenticalRows( (int)Math.min( Integer.MAX_VALUE, res.matched ) );
    dr.toFront();
  }


  private static String row2( final String a, final String b )
  {
    return "<tr><td>" + a + "</td><td>" + b + "</td></tr>";
  }


  // ========================================================================
  //  Header reading / streaming
  // ========================================================================

  /** Reads only the first non-blank line and returns it as column names. */
  private static String[] readHeader( final File f, final String del, final String quo ) throws IOException
  {
    try( LineReader lr = new LineReader( f, del, quo, -1 ) )
    {
      return lr.nextRaw();
    }
  }


  /**
   * Reads a delimited file, handling optional quoting.
   *
   *   - the first non-blank line is treated as the header (kept for nextRaw()),
   *   - data rows are normalised to exactly 'cols' fields when 'cols' is
   *     &gt; 0, otherwise to the header's width,
   *   - fields that begin with the quote character run to the NEXT quote that
   *     is followed by the delimiter (or end of line); any other quote is part
   *     of the value.
   */
  private static final class LineReader implements Closeable
  {
    private final BufferedReader br;
    private final String del;
    private final String quo;     // may be empty
    private final int cols;       // -1 = use the header's width
    private boolean headerConsumed = false;
    private String[] headerFields; // header row, exposed by nextRaw()

    LineReader( final File f, final String del, final String quo, final int cols ) throws IOException
    {
      this.br   = new BufferedReader( new FileReader( f ) );
      this.del  = del;
      this.quo  = (quo == null) ? "" : quo;
      this.cols = cols;
      // consume the header row right away (first non-blank line); nextRaw() gives it back
      skipBlankAndHeader();
    }

    /** Skip blank lines, then read the header row. */
    private void skipBlankAndHeader() throws IOException
    {
      String line;
      while( (line = br.readLine()) != null )
      {
        if( line.trim().isEmpty() )
          continue;
        headerFields   = parse( line );
        headerConsumed = true;
        return;
      }
      headerFields   = new String[0];
      headerConsumed = true;
    }

    /** The raw header fields. */
    String[] nextRaw()
    {
      return headerFields;
    }


    /** Next data row, or null at end of file.  Blank lines are skipped. */
    String[] next() throws IOException
    {
      final int width = (cols > 0) ? cols : (headerFields != null) ? headerFields.length : 0;
      String line;
      while( (line = br.readLine()) != null )
      {
        if( line.trim().isEmpty() )
          continue;
        String[] row = parse( line );
        if( width > 0 && row.length != width )
        {
          // normalise to the expected width
          final String[] fixed = new String[width];
          for( int i = 0; i < width; i++ )
            fixed[i] = (i < row.length) ? row[i] : "";
          row = fixed;
        }
        return row;
      }
      return null;
    }


    /** Splits one line into fields, honouring quote/delimiter semantics. */
    private String[] parse( final String line )
    {
      final List<String> out = new ArrayList<String>();
      int i = 0;
      final int n = line.length();
      final int ql = quo.length();
      final int dl = del.length();

      while( i <= n )
      {
        if( i == n )
        {
          // line ended right after a delimiter: empty last field
          out.add( "" );
          break;
        }
        if( ql > 0 && line.startsWith( quo, i ) )
        {
          // ---- quoted field ----
          // run to the next quote that is followed by the delimiter or EOL;
          // any other quote belongs to the value, so keep looking
          final int start = i + ql;
          int end = -1;
          int from = start;
          while( true )
          {
            final int qi = line.indexOf( quo, from );
            if( qi < 0 )
              break;
            final int after = qi + ql;
            if( after >= n || line.startsWith( del, after ) )
            {
              end = qi;
              break;
            }
            from = qi + ql;     // embedded quote - skip past it
          }
          if( end < 0 )
          {
            // unterminated - take the rest of the line
            out.add( line.substring( start ) );
            break;
          }
          out.add( line.substring( start, end ) );
          i = end + ql;
          // step over the delimiter that follows the closing quote
          if( i < n && line.startsWith( del, i ) )
            i += dl;
          else if( i >= n )
            break;
          continue;
        }
        // ---- unquoted field ----
        final int di = line.indexOf( del, i );
        if( di < 0 )
        {
          out.add( line.substring( i ) );
          break;
        }
        out.add( line.substring( i, di ) );
        i = di + dl;
      }
      // a line ending WITH the delimiter yields a trailing empty field; drop it
      if( out.size() > 1 && out.get( out.size() - 1 ).isEmpty() )
        out.remove( out.size() - 1 );
      return out.toArray( new String[0] );
    }

    @Override
    public void close() throws IOException
    {
      br.close();
    }
  }
}
