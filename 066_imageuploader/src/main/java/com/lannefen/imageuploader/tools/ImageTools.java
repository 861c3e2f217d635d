/*
 * Gathers the static helpers the uploader shares: grouping and flattening item arrays, drawing
 * dashed lines and fitted or wrapped text, converting, rotating and thumbnailing images,
 * formatting sizes and names, digests, preference-backed host lists and trial dates, wildcard
 * file-name matching, message dialogs and thread hand-off for SyncTasks. One ActionDialog lives in
 * a static field; showActionDialog creates it lazily, disposeActionDialog drops it, and the
 * progress methods at the end are aliases for that same dialog. The sync timer is
 * reference-counted through synchUsers, so each startSyncTimer needs a matching stopSyncTimer, and
 * while it runs it calls syncHelper.sync every 100 ms. runSynced uses outerEventCount and the mode
 * from setEventThreadMode to choose, for each call, whether a task runs inline, is queued on the
 * event thread or is waited for there.
 */
package com.lannefen.imageuploader.tools;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.itemholdermanagement.FolderItem;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.propertymanagement.WatermarkProperties;
import com.lannefen.imageuploader.tools.syncmethod.SyncHelper;
import com.lannefen.imageuploader.tools.syncmethod.SyncTask;
import com.lannefen.imageuploader.windows.actiondialog.ActionDialog;
import org.apache.commons.codec.binary.Hex;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.prefs.Preferences;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.filechooser.FileSystemView;

import org.apache.commons.codec.binary.Base64;


/**
 * Every member is static, so the class is used without instances.
 */
public final class ImageTools
{
    /**
     * The one shared dialog: null until showActionDialog creates it, and null again after
     * disposeActionDialog.
     */
    private static ActionDialog actionDialog;
    /**
     * Number of character classes in parseParamString: class 0 for any unlisted character plus one
     * class for each of the four entries of its chars array, so the classifier tries i from 1 to
     * 4.
     */
    private static int charClassCount = 5;
    
    /**
     * Nesting depth kept by incrementOuterEvents and decrementOuterEvents; while it is above zero,
     * runSynced runs synchronous tasks on the calling thread instead of waiting on the event
     * thread, unless setEventThreadMode(true) forces the wait.
     */
    protected static int outerEventCount;
    /**
     * Created by the first startSyncTimer and set back to null by stopSyncTimer.
     */
    protected static Timer synchTimer;
    /**
     * Count of active startSyncTimer callers; the timer starts when the count goes from 0 to 1 and
     * stops when it returns to 0.
     */
    protected static int synchUsers;

    /**
     * Swing Timer callback, so it runs on the event dispatch thread on every tick; the flag is
     * read on each tick, which means turning syncing off takes effect without restarting the
     * timer.
     */
    private static ActionListener synchTimerListener = new ActionListener()
    {
        public final void actionPerformed(ActionEvent e)
        {
            debugLog("ActionListener synchMethodsTimerListener.actionPerformed");
            
            if (!FeatureFlags.syncEnabled)
            	return;
           
            syncHelper.sync();
        }
    };
    
    /**
     * Shared helper: startSyncTimer gives it the starting thread and every timer tick asks it to
     * sync.
     */
    protected static SyncHelper syncHelper = new SyncHelper();

    /**
     * Read only once invokeModeSet is true; the two together force runSynced to use invokeAndWait
     * for synchronous tasks.
     */
    protected static boolean invokeOnEdt = false;
    protected static boolean invokeModeSet = false;
    
    /**
     * Threads added through registerThread; containsThread keeps duplicates out, matching by
     * identity, by equals or by case-insensitive name.
     */
    public static ArrayList syncThreads = new ArrayList();

    // Fills the result with the item positions (or item counts) at which each group of groupSize entries ends,
    // counting the children of folders as entries of their own
    public static final int[] getGroupBoundaries(ItemHolder[] items, int groupSize, int resultLength, boolean countMode)
    {
        // Null items give an empty array whatever resultLength is.
        if (items == null)
            return new int[0];

        // The caller sizes the result, and it must hold one slot per full group plus one for the
        // trailing remainder; otherwise resultIdx runs past the end and an
        // ArrayIndexOutOfBoundsException escapes.
        int[] result = new int[resultLength];
        int itemCounter = 0;
        int resultIdx = 0;
        int childCounter = 0;

        // With one entry per group every position is its own boundary, so the slots are filled
        // directly with 0..resultLength-1 in position mode, or 0 in count mode, without looking at
        // the items.
        if (groupSize == 1)
        {
            for (int i = 0; i < resultLength; i++)
                result[i] = countMode ? 0 : i;

            return result;
        }

        // -1 marks slots that no boundary reaches.
        for (int i = 0; i < resultLength; i++)
            result[i] = -1;

        int idx;

        for (idx = 0; idx < items.length; idx++)
        {
            childCounter = 0;

            // Each child of a folder whose children list is non-null counts toward childCounter;
            // whenever it reaches groupSize a boundary is recorded at the position after the
            // folder (idx + 1), or a count of 1 in count mode.
            if (items[idx] instanceof FolderItem && ((FolderItem)items[idx]).children != null)
            {
                FolderItem folder = (FolderItem)items[idx];

                for (int k = 0; k < folder.children.getLength(); k++)
                {
                    if (++childCounter == groupSize)
                    {
                        if (countMode)
                            result[resultIdx++] = 1;
                        else
                            result[resultIdx++] = idx + 1;

                        childCounter = 0;
                    }
                }
            }

            // The item itself counts as one entry. Example with groupSize 3 and three plain files:
            // itemCounter reaches 3 at idx 2, which stores 3 in position mode (3 - 0 = 3 in count
            // mode), and the counter resets.
            if (++itemCounter == groupSize)
            {
                if (countMode)
                    result[resultIdx++] = itemCounter - childCounter;
                else
                    result[resultIdx++] = idx + 1;

                itemCounter = 0;
            }
        }

        // The last written slot takes the remainder. In position mode idx equals items.length
        // after the loop; in count mode it is the leftover item count minus the last item's
        // leftover children.
        if (countMode)
            result[resultIdx] = itemCounter - childCounter;
        else
            result[resultIdx] = idx;

        return result;
    }

    /**
     * Returns the default screen's bounds minus its insets, so 1920x1080 with a 40-pixel bottom
     * inset gives 1920x1040; if any exception is thrown it falls back to the full screen size.
     */
    public static final Dimension getWorkAreaSize()
    {
        try
        {
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice gd = ge.getDefaultScreenDevice();
            GraphicsConfiguration gc = gd.getDefaultConfiguration();
            Rectangle screenBounds = gc.getBounds();

            Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
            return new Dimension(screenBounds.width - insets.left - insets.right, screenBounds.height - insets.top - insets.bottom);
        } catch (Exception e)
        {
            return Toolkit.getDefaultToolkit().getScreenSize();
        }
    }

    static
    {
    	Runtime rt = Runtime.getRuntime();
    }

    private static void createActionDialog(PropertySet properties)
    {
        actionDialog = new ActionDialog(null, properties);
    }

    /**
     * A hidden dialog is disposed and rebuilt from the properties given now, so those settings
     * take effect; returns true only when this call made the dialog visible, and false when it was
     * already showing.
     */
    public static final boolean showActionDialog(PropertySet properties)
    {
        if (actionDialog != null)
            if (!actionDialog.isVisible())
                disposeActionDialog();

        if (actionDialog == null)
            createActionDialog(properties);

        if (actionDialog != null)
            if (!actionDialog.isVisible())
            {
                actionDialog.setVisible(true);
                return true;
            }

        return false;
    }

    /**
     * Hides the dialog but keeps it, so showActionDialog later replaces it with a fresh one;
     * returns true only if it was visible.
     */
    public static final boolean hideActionDialog(PropertySet properties)
    {
        if (actionDialog != null)
            if (actionDialog.isVisible())
            {
                actionDialog.setVisible(false);
                return true;
            }

        return false;
    }

    public static final ActionDialog getActionDialog()
    {
        return actionDialog;
    }

    /**
     * Clears the field after disposing, so the next showActionDialog builds a new dialog; further
     * calls do nothing.
     */
    public static final void disposeActionDialog()
    {
        if (actionDialog != null)
        {
            actionDialog.dispose();
            actionDialog = null;
        }
    }

    /**
     * Draws from (x1,y1) to (x2,y2) in lineColor and restores the previous colour on every return
     * path. Style 1, or a zero-length line, is solid; 2 is long dashes (16 on, 8 off), 3 is dots
     * (2 on, 4 off), 4 is dash-dot and 5 is dash-dot-dot; any other value draws nothing.
     */
    public static final void drawDashedLine(Graphics g, int x1, int y1, int x2, int y2, int dashStyleValue, Color lineColor) {
        Color oldColor = g.getColor();
        g.setColor(lineColor);
  
        if ((x1 == x2 && y1 == y2) || dashStyleValue == 1)  {
                g.drawLine(x1, y1, x2, y2); 
                g.setColor(oldColor);
                return;
        }
        
        double dsh = 0, gap = 0, dt = 0, divd = 0;
        
        if (dashStyleValue == 2) {
            dsh = 16;
            gap = 8;
        }
        else if (dashStyleValue == 3) {
            dsh = 2;
            gap = 4;
        }
        else if (dashStyleValue == 4) {
            gap = 6;
            dsh = 8;
            dt = 2;
        }
        else if (dashStyleValue == 5) {
            gap = 4;
            dsh = 8;
            dt = 2;
            divd = 2;
        }
        else {
            g.setColor(oldColor);
            return;
        }

        // The length is at least 1, so the divisions below never divide by zero.
        double L = Math.max(1, Math.sqrt((x2 - x1)*(x2 - x1) + (y2 - y1)*(y2 - y1)));

        // Each X/Y shift pair is the vector along the line with the named length, since
        // (x2-x1)/(L/len) equals (x2-x1)*len/L. Example: for a horizontal 100-pixel line with dsh
        // 16, dshXShift is 16, and dXShift for dsh+gap = 24 is 24.
        double dshXShift = dsh > 0 ? (x2 - x1) / (L / dsh) : 0;
        double dshYShift = dsh > 0 ? (y2 - y1) / (L / dsh) : 0;

        double dtXShift = dt > 0 ? (x2 - x1) / (L / dt) : 0;
        double dtYShift = dt > 0 ? (y2 - y1) / (L / dt) : 0;

        double divdXShift = divd > 0 ? (x2 - x1) / (L / divd) : 0;
        double divdYShift = divd > 0 ? (y2 - y1) / (L / divd) : 0;

        double dXShift = dsh > 0 ? (x2 - x1) / (L / (dsh + gap)) : 0;
        double dYShift = dsh > 0 ? (y2 - y1) / (L / (dsh + gap)) : 0;

        double ddtXShift = dt > 0 ? (x2 - x1) / (L / (dt + gap)) : 0;
        double ddtYShift = dt > 0 ? (y2 - y1) / (L / (dt + gap)) : 0;

        double ddivdXShift = divd > 0 ? (x2 - x1) / (L / (divd + gap)) : 0;
        double ddivdYShift = divd > 0 ? (y2 - y1) / (L / (divd + gap)) : 0;


        // Each step draws one pattern unit: the dash at the unit start, a dot dsh+gap further on,
        // and a second dot dt+gap beyond that; the unit start moves by the sum of the three period
        // vectors per step.
        int step = 0;

        double sum = 0;
        // A do-while, so at least one unit is drawn even on a very short line; it stops once the
        // accumulated dash periods leave less than one dash length before the end.
        do {
            if (dsh > 0)  g.drawLine((int) (x1 + (dXShift + ddtXShift + ddivdXShift)*step), (int) (y1 + (dYShift + ddtYShift + ddivdYShift)*step), (int) (x1 + (dXShift + ddtXShift + ddivdXShift)*step + dshXShift), (int) (y1 + (dYShift + ddtYShift + ddivdYShift)*step + dshYShift));
            if (dt > 0)   g.drawLine((int) (x1 + (dXShift + ddtXShift + ddivdXShift)*step + dXShift), (int) (y1 + (dYShift + ddtYShift + ddivdYShift)*step + dYShift), (int) (x1 + (dXShift + ddtXShift + ddivdXShift)*step + dtXShift + dXShift), (int) (y1 + (dYShift + ddtYShift + ddivdYShift)*step + dtYShift + dYShift));
            if (divd > 0) g.drawLine((int) (x1 + (dXShift + ddtXShift + ddivdXShift)*step + dXShift + ddtXShift), (int) (y1 + (dYShift + ddtYShift + ddivdYShift)*step + dYShift + ddtYShift), (int) (x1 + (dXShift + ddtXShift + ddivdXShift)*step + divdXShift + dXShift + ddtXShift), (int) (y1 + (dYShift + ddtYShift + ddivdYShift)*step + divdYShift + dYShift + ddtYShift));

            step++;
            sum += dsh + gap;
        }
        while (sum < L - dsh);

        // The closing segment joins the last period start to the end point so the line reaches
        // (x2,y2). Example: length 100 with period 24 runs steps 0..3 (sum 96 is not below 84),
        // then 4*24 = 96 ≤ 100 draws from x1+96 to x2.
        if (step*(dsh+gap) <= L) {
            g.drawLine((int)(x1 + dXShift*step), (int)(y1 + dYShift*step), x2, y2);
        }
         g.setColor(oldColor);
    }

    /**
     * Only BufferedImages are inspected; null and any other Image are reported as having no alpha.
     */
    public static final boolean hasAlpha2(Image image) {

        if (image == null) {
            return false;
        }

        if (image instanceof BufferedImage) {
            BufferedImage bimage1 = (BufferedImage) image;

            if (bimage1 != null && bimage1.getColorModel() != null && bimage1.getColorModel().hasAlpha()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Null and non-buffered images give TYPE_INT_RGB; a BufferedImage returns its own type, which
     * can be TYPE_CUSTOM (0).
     */
    public static final int getImageType(Image image) {
        if (image == null) {
            return BufferedImage.TYPE_INT_RGB;
        }
        
        if (image instanceof BufferedImage) {
            BufferedImage bimage = (BufferedImage) image;
            if (bimage != null) {
                return bimage.getType();
            }
        }        
      
        return BufferedImage.TYPE_INT_RGB;
    }

    /**
     * Always makes a copy, even of a BufferedImage, as ARGB when hasAlpha2 finds alpha and RGB
     * otherwise. The image must already be loaded: with a null observer an unloaded image reports
     * -1, and the BufferedImage constructor rejects that size.
     */
    public static final BufferedImage toBufferedImage(Image image) {
        if (image == null) {
            return null;
        }

        int width = image.getWidth(null);
        int height = image.getHeight(null);

        BufferedImage bi;
        Graphics bGr = null;

            bi = new BufferedImage(width, height, hasAlpha2(image) ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
            bGr = bi.getGraphics();
       
        bGr.drawImage(image, 0, 0, width, height, null);
        bGr.dispose();

        return bi;
    }

    /**
     * Recognises only the 1.x naming: "1.6..." gives 6 and "1.5..." gives 5; null, empty and any
     * other form, such as "11.0.2", give 4.
     */
    public static final int getJavaVersionMajor()
    {
        String version = System.getProperty("java.version");

        if (!isNotEmpty(version))
            return 4;

        if (version.startsWith("1.6"))
            return 6;
        else if (version.startsWith("1.5"))
            return 5;       
        
        return 4;
    }

    /**
     * Splits text at splitChar and runs replacePattern(segment, newPattern, oldPattern) on the
     * text up to the first splitChar and on every second segment after it, copying the rest
     * unchanged; with a quote as splitChar only unquoted text is touched. Given that argument
     * order, occurrences of newPattern are replaced by oldPattern. Any exception returns the text
     * unchanged.
     */
    private static String replaceAlternatingSegments(String text, String newPattern, String oldPattern, char splitChar)
    {
        String resultString = "";

        try
        {
            // Equal patterns cannot change anything, so the text is returned at once.
            if (newPattern.compareTo(oldPattern) == 0)
                return text;

            int startPos = text.indexOf(splitChar);
            String substring;
            String stringToReplace;
            String stringToReplaceTail;

            String replacedString;

            int endPos;
            int segmentNum = 0;

            // Stops when no split character is left or the last one is the final character, since
            // nothing follows it.
            while (startPos >= 0 && startPos < text.length() - 1)
            {
                substring = text.substring(startPos + 1);
                stringToReplaceTail = text.substring(0, startPos + 1);

                replacedString = replacePattern(stringToReplaceTail, newPattern, oldPattern);
                if (segmentNum == 0)
                    resultString += replacedString;

                // endPos becomes the index of the next splitChar in text, or the last index when
                // none remains, so each piece keeps its closing split character. Example: a'b'c
                // splits into a' (replaced), b' (copied) and c (replaced).
                endPos = substring.indexOf(splitChar) + 1;
                if (endPos <= 0)
                    endPos = text.length() - 1 - startPos;
                endPos += startPos;

                // Even-numbered pieces lie between an opening and a closing split character and
                // are copied verbatim; odd-numbered ones lie outside and get the replacement.
                if (segmentNum % 2 == 0)
                {
                    resultString += text.substring(startPos + 1, endPos + 1);
                } else
                {
                    stringToReplace = text.substring(startPos + 1, endPos + 1);
                    resultString += replacePattern(stringToReplace, newPattern, oldPattern);
                }

                startPos = endPos;
                segmentNum++;
            }

            // With no split character at all the whole text is returned with no replacement.
            if (segmentNum == 0)
                resultString = text;
        } catch (Exception e)
        {

            resultString = text;
        }
        return resultString;
    }

    private static String trimText(String value)
    {
        return value.trim();
    }

    /**
     * Parses name/value pairs into the two parallel lists with a table-driven state machine: each
     * character is classified, actions[state][class] says what to do with it and
     * nextStates[state][class] gives the next state, and a negative state ends the scan. Action 1
     * appends the character to the current token, 2 turns the token into the name, 3 and 5 store a
     * finished pair, 4 clears both lists and returns -1, and 6 drops a half-built pair. Exceptions
     * are logged and swallowed and 0 is returned, so 0 does not prove the parse succeeded.
     */
    public static final int parseParamString(String paramString, ArrayList paramNames, ArrayList paramValues, String newPattern, String oldPattern)
    {
        try
        {
            String newReplacement = "";
            String oldReplacement = "";

            // Outside single quotes, newPattern and oldPattern are first rewritten to the
            // replacement strings that the classifier below uses as separators; quoted text keeps
            // its original characters.
            paramString = replaceAlternatingSegments(paramString, newPattern, newReplacement, '\'');
            paramString = replaceAlternatingSegments(paramString, oldPattern, oldReplacement, '\'');

            int currentState = 0;

            final int[][] nextStates = {}; // [current state][char class]

            final int[][] actions = {}; // [current state][char class]

            int classNo = 0;
            // Index i of chars is class i+1 and any unlisted character is class 0, so the single
            // quote is class 2 and space is class 3.
            final char[] chars = { oldReplacement.toCharArray()[0], '\'', ' ', newReplacement.toCharArray()[0] };
            int pos = 0;
            String parName = "";
            String valName = "";

            while (currentState >= 0 && pos < paramString.length())
            {
                classNo = 0;

                // The first match wins, so a character listed twice takes the lower class.
                for (int i = 1; i < charClassCount; i++)
                    if (paramString.toCharArray()[pos] == chars[i - 1])
                    {
                        classNo = i;
                        break;
                    }

                switch (actions[currentState][classNo])
                {
                    case 0:
                        break;

                    case 1:
                        valName += paramString.toCharArray()[pos];
                        break;

                    case 2:
                        parName = valName;
                        valName = "";
                        break;

                    case 3:
                        // A pair is stored only when both name and value are non-empty, with one
                        // pair of surrounding single quotes stripped and both parts trimmed;
                        // either way both are reset.
                        if (parName.length() > 0 && valName.length() > 0) // add new param
                        {
                            if (valName.startsWith("\'") && valName.endsWith("\'"))
                                valName = valName.substring(1, valName.length() - 1);

                            paramNames.add(trimText(parName));
                            paramValues.add(trimText(valName));
                        }

                        parName = "";
                        valName = "";
                        break;

                    case 4:
                        paramNames.clear();
                        paramValues.clear();
                        return -1;

                    case 5:
                        // When both parts are present the pair is stored untrimmed; otherwise the
                        // current character is added to the value.
                        if (parName.length() > 0 && valName.length() > 0) // add new param
                        {
                            trimText(parName);
                            trimText(valName);

                            if (valName.startsWith("\'") && valName.endsWith("\'"))
                                valName = valName.substring(1, valName.length() - 1);

                            paramNames.add(parName);
                            paramValues.add(valName);

                            valName = "";
                            parName = "";
                            currentState = 4;
                            break;
                        }
                        else
                            valName += paramString.toCharArray()[pos];
                        break;

                    case 6:
                        valName = "";
                        parName = "";
                        break;
                }

                pos++;
                // pos advances before the transition, so each character is handled exactly once.
                currentState = nextStates[currentState][classNo];
            } // while

            // A pair still open at the end of input is kept, untrimmed, unless the machine stopped
            // in state 2.
            if (parName.length() > 0 && valName.length() > 0 && currentState != 2) // add new param
            {
                if (valName.startsWith("\'") && valName.endsWith("\'"))
                    valName = valName.substring(1, valName.length() - 1);
                paramNames.add(parName);
                paramValues.add(valName);
            }
        } catch (Exception e)
        {
            debugLog("Exception occured in Tools.parseParamString");
        }

        return 0;
    }

    public static final int getImageFormatCode(String fileName)
    {
        int code = 0;
        String fileNameLowerCase = fileName.toLowerCase();

        if (fileNameLowerCase.endsWith("jpeg") || fileNameLowerCase.endsWith("jpg") || fileNameLowerCase.endsWith(""))
            code = 1;
        else if (fileNameLowerCase.endsWith("bmp"))
            code = 2;
        else if (fileNameLowerCase.endsWith("tiff") || (fileNameLowerCase.endsWith("")))
            code = 4;
        else if (fileNameLowerCase.endsWith("png"))
            code = 3;
        else if (fileNameLowerCase.endsWith(""))
        	code = 5;
        else if (fileNameLowerCase.endsWith("gif"))
        	code = 7;
        else if (fileNameLowerCase.endsWith(""))
        	code = 8;
            
        return code;
    }

    public static final String getFormatName(int code)
    {
        String format = "";

        switch (code)
        {
            case 2:
                format = "";
                break;

            case 1:
                format = "";
                break;

            case 3:
                format = "";
                break;

            case 4:
                format = "";
                break;
                
            case 5:
            	format = "";
            	break;
            
            case 7:
            	format = "";
            	break;
            	
            case 8:
            	format = "";
            	break;
        }

        return format;
    }        
    
    /**
     * Resolves a folder code. On Mac, 1, 3, 4, 5 and 6 map to Desktop, Documents, Music, Pictures
     * and Movies under /Users/ plus userName, 2 to /Volumes/Macintosh HD and 7 to /Network; on
     * other systems 1 gives the home directory and the others the default directory. Code 9 uses
     * path when it exists, and unknown codes and any exception fall back to the default directory.
     */
    public static final File getSpecialFolder(int shellFolderValue, String path)
    {
        File result = null;
        FileSystemView fsv = FileSystemView.getFileSystemView();

        try
        {
            switch (shellFolderValue)
            {
                case 3:
                    if (PlatformConstants.isMac)
                        result = new File("/Users/" + PlatformConstants.userName + "/Documents");
                    else
                        result = fsv.getDefaultDirectory();
                    break;

                case 7:
                    if (PlatformConstants.isMac)
                        result = new File("/Network");
                    else
                        result = fsv.getDefaultDirectory();
                    break;

                case 4:
                    if (PlatformConstants.isMac)
                        result = new File("/Users/" + PlatformConstants.userName + "/Music");
                    else
                        result = fsv.getDefaultDirectory();
                    break;

                case 5:
                    if (PlatformConstants.isMac)
                        result = new File("/Users/" + PlatformConstants.userName + "/Pictures");
                    else
                        result = fsv.getDefaultDirectory();
                    break;

                case 6:
                    if (PlatformConstants.isMac)
                        result = new File("/Users/" + PlatformConstants.userName + "/Movies");
                    else
                        result = fsv.getDefaultDirectory();
                    break;

                case 1:
                    if (PlatformConstants.isMac)
                        result = new File("/Users/" + PlatformConstants.userName + "/Desktop");
                    else
                        result = fsv.getHomeDirectory();
                    break;

                case 2:
                    if (PlatformConstants.isMac)
                        result = new File("/Volumes/Macintosh HD");                    
                    else
                        result = fsv.getDefaultDirectory();
                    break;

                // new File(null) throws NullPointerException, which the catch below turns into the
                // default directory.
                case 9:
                    result = new File(path);

                    if (!result.exists())
                        result = fsv.getDefaultDirectory();                    
                    break;

                default:
                    result = fsv.getDefaultDirectory();
            }
        } catch (Exception e)
        {
            System.out.println("Exception at Tools.getSpecialFolder with message: " + e.getMessage());
            result = fsv.getDefaultDirectory();
        }

        return result;
    }

    /**
     * Without disableFolders the items are only cast. With it, every non-selectable entry is
     * treated as a folder and replaced in place by its children; a folder whose children list is
     * null is dropped when removeEmptyFolders is set and kept as itself otherwise.
     */
    public static final ItemHolder[] getFlattenedItems(Object[] items, boolean disableFolders, boolean removeEmptyFolders)
    {
        ItemHolder[] holders = toItemArray(items);

        if (disableFolders)
        {
            // The first pass sizes the output exactly so the second pass fills it with no gaps;
            // both passes must agree on how many entries each holder contributes. Example: a file
            // plus a folder of three children gives 4 entries.
            int numOfFiles = 0;
            ItemHolder[] flattenedItems;
            int numElem = 0;
          
            for (int i = 0; i < holders.length; i++)
                if (!holders[i].isSelectable())
                {
                    // Assumes every non-selectable holder is a FolderItem; any other type throws
                    // ClassCastException.
                    FolderItem folder = (FolderItem)holders[i];
                    if (folder.children != null)
                        numOfFiles += folder.children.getLength();
                    else if (!removeEmptyFolders)
                        numOfFiles += 1;                    
                }
                else
                    numOfFiles += 1;

            flattenedItems = new ItemHolder[numOfFiles];

            for (int i = 0; i < holders.length; i++)
            {
                if (!holders[i].isSelectable())
                {
                    FolderItem folder = (FolderItem)holders[i];
                    if (folder.children != null)
                    {
                        int numChildren = folder.children.getLength();
                        ItemHolder[] childArray = folder.children.getItems();                        
                        for (int k = 0; k < numChildren; k++)
                        {
                            // Each child is given its parent folder before it is placed in the
                            // flat list.
                            childArray[k].onChildChanged(folder);
                            flattenedItems[numElem++] = childArray[k];
                        }
                    }
                    else if (!removeEmptyFolders)
                        flattenedItems[numElem++] = holders[i];                    
                }
                else
                    flattenedItems[numElem++] = holders[i];
            }

            holders = flattenedItems;
        }
        
        return holders;
    }

    /**
     * Casts each element in order; null input gives an empty array and null elements stay null.
     */
    public static final ItemHolder[] toItemArray(Object[] items)
    {
        if (items == null)
            return new ItemHolder[0];
        
        ItemHolder[] holders = new ItemHolder[items.length];

        for (int i = 0; i < items.length; i++)
            holders[i] = (ItemHolder)items[i];

        return holders;
    }

    /**
     * Null file entries leave null slots. When no FilePathHistory is passed, the parent directory
     * of the first non-null file seeds one, and every holder built in this call then shares it.
     */
    public static final ItemHolder[] createItems(Object[] files, FilePathHistory filePathHistory, PropertySet properties)
    {
        if (files == null)
            return null;

        ItemHolder[] holders = new ItemHolder[files.length];

        for (int i = 0; i < holders.length; i++)
            if (files[i] != null)
            {
                if (filePathHistory == null)
                    filePathHistory = new FilePathHistory(((File)files[i]).getParentFile());

                holders[i] = new ItemHolder((File)files[i], filePathHistory, properties);
            }

        return holders;
    }

    /**
     * Copies element by element through ItemHolder's copy constructor; null input gives null.
     */
    public static final ItemHolder[] copyItems(Object[] items)
    {
        if (items == null)
            return null;
        ItemHolder[] copiedItems = new ItemHolder[items.length];
        
        int length = items.length;
        
        for (int i = 0; i < length; i++)
            copiedItems[i] = new ItemHolder((ItemHolder)items[i]);
        
        return copiedItems;
    }

    public static final File[] getItemFiles(Object[] items)
    {
        if (items == null)
            return null;

        File[] file_s = new File[items.length];

        for (int i = 0; i < items.length; i++)
            file_s[i] = ((ItemHolder)items[i]).getFile();

        return file_s;
    }

    /**
     * Below 1 MiB it shows whole KB rounded down, with a minimum of 1, so 0 bytes shows 1 KB;
     * otherwise MB with two decimals. Example: 1,572,864 bytes is 1.5 MB and shows as 1.50 plus
     * MB_string.
     */
    public static final String formatFileSize(long fileSize, String KB_string, String MB_string)
    {
        String result = null;

        if (fileSize < 1048576) // 1 MB
            result = "" + Math.max(1, (long)fileSize / 1024L) + " " + KB_string;
        else
            result = "" + formatTwoDecimals(Math.max(1.0, (float)fileSize / 1048576.0)) + " " + MB_string;

        return result;
    }

    /**
     * Builds the whole part and the hundredths separately, padding a single-digit fraction with a
     * zero, so 2.05 gives 2.05 and 2.5 gives 2.50.
     */
    public static final String formatTwoDecimals(double fvalue)
    {
        String result = null;
        double frac = fvalue - Math.floor(fvalue);
        int fracInt = (int)Math.round(frac * 100);

        if (fracInt < 10)
            result = "" + (long)Math.floor(fvalue) + ".0" + fracInt;
        else
            result = "" + (long)Math.floor(fvalue) + "." + fracInt;

        return result;
    }

    /**
     * Rounds bytes to the nearest KB, with at least 1 for any positive size and 0 otherwise. With
     * FeatureFlags.groupDigits the digits are grouped in threes with spaces, and KB_string follows
     * the trailing space; otherwise one space separates number and unit.
     */
    public static final String formatSizeKb(float fileSize, String KB_string)
    {
        String result = null;

        long value;
        if (fileSize > 0)
            value = Math.max(1, Math.round(fileSize / 1024.0));
        else
            value = 0;

        String number;
        String newStr = "";
     
            if (FeatureFlags.groupDigits) {
                number = "" + value;
                // Reversing the digits and then walking the reversed string backwards restores
                // their order while i counts the digits still to the right, so a space follows
                // every digit whose count from the right is a multiple of three, the last digit
                // included. Example: 1234567 gives 1 234 567 followed by a space, before
                // KB_string.
                for (int i = number.length() - 1; i >= 0; i--)
                {
                    newStr += (char)(number.getBytes()[i]);
                }

                String resultStr = "";

                for (int i = newStr.length() - 1; i >= 0; i--)
                {
                    resultStr += (char)(newStr.getBytes()[i]);
                    if (i % 3 == 0)
                        resultStr += ' ';
                }

                result = resultStr + KB_string;
        }
            else
             result = "" + value + " " + KB_string;
        
        return result;
    }

    /**
     * Hashes the string's default-charset bytes and returns the digest as upper-case hex; if the
     * MessageDigest can't be created, the input string is returned as it is.
     */
    public static final String getMd5Hex(String encryptedStr)
    {
        MessageDigest md = null;
        try
        {
            md = MessageDigest.getInstance("");
            md.update(encryptedStr.getBytes());
        } 

        catch (Exception e)
        {
            return encryptedStr;
        }

        debugLog("Get MD5 Crypted String 1");
        String result;
        try
        {
            result = Hex.encodeHexString(md.digest()).toUpperCase();
        } catch (Exception e)
        {
            // Hex-encoding failures, including the codec class missing at run time, fall back to
            // the digest bytes decoded as a platform-charset string.
            if (e instanceof ClassNotFoundException)
                debugLog("+++++++++++++++++++++++   Class  com.sun.org.apache.xerces.internal.impl.dv.util.HexBin was NOT found in current jre!!!!!!   ++++++++++++++++++++");

            return new String(md.digest());
        }
        catch (NoClassDefFoundError e)
        {                        
            debugLog("+++++++++++++++++++++++   Class  com.sun.org.apache.xerces.internal.impl.dv.util.HexBin was NOT found in current jre!!!!!!   ++++++++++++++++++++");
            return new String(md.digest());
        }

        debugLog("Get MD5 Crypted String 2");
        return result;
    }

    /**
     * Null or empty names give null; a name matching one of the branches below, ignoring case,
     * gets a fresh MessageDigest, any other name gives null, and a NoSuchAlgorithmException from
     * the provider reaches the caller.
     */
    public static final MessageDigest getMessageDigest(String digestAlgoritm) throws NoSuchAlgorithmException
    {
        if (digestAlgoritm == null || digestAlgoritm.compareTo("") == 0)
            return null;

        MessageDigest md5Md = null;

        if (digestAlgoritm.compareToIgnoreCase("") == 0)
        {
            try {
                md5Md = MessageDigest.getInstance("");
            } catch (NoSuchAlgorithmException nsae) {
                throw nsae;
            }            
        }

        if (digestAlgoritm.compareToIgnoreCase("") == 0)
        {
            try {
                md5Md = MessageDigest.getInstance("");
            } catch (NoSuchAlgorithmException nsae) {
                throw nsae;
            }            
        }

        // Matching ignores case, so sha also selects the SHA digest.
        if (digestAlgoritm.compareToIgnoreCase("SHA") == 0)
        {
            try {
                md5Md = MessageDigest.getInstance("SHA");
            } catch (NoSuchAlgorithmException nsae) {
                throw nsae;
            }            
        }

        return md5Md;
    }

    /**
     * Reads the stream to its end through a DigestInputStream so every byte goes through the
     * digest, then returns the digest in Base64; an unknown algorithm, a null stream or an I/O
     * error gives null.
     */
    public static final String digestStreamBase64(InputStream inputStream, String digestAlgoritm) throws NoSuchAlgorithmException
    {
        MessageDigest md5Md = getMessageDigest(digestAlgoritm);

        if (md5Md == null)
            return null;

        if (inputStream == null)
            return null;
        else
        {
            DigestInputStream digestInputStream = new DigestInputStream(inputStream, md5Md);
            byte[] buffer = new byte[8192];

            try
            {
                while (digestInputStream.read(buffer) != -1);

                // Closing the DigestInputStream also closes the caller's stream.
                digestInputStream.close();

            } catch (IOException ioe)
            {
                return null;
            }

            // The digest comes from md5Md itself, which the DigestInputStream updated on each
            // read.
            byte[] resultBytes = md5Md.digest();

            String result = null;
 
                try
                {                    
                    byte[] temp = Base64.encodeBase64(resultBytes);
                    result = new String(temp);
                }
                catch (Exception ex)
                {
                    result = new String(resultBytes);
                }
      

            return result;
        }
    }
    
    /**
     * Works like digestStreamBase64 for an array already in memory; the digest covers the whole
     * array.
     */
    public static final String digestBytesBase64(byte[] array, String digestAlgoritm) throws NoSuchAlgorithmException
    {
        MessageDigest md5Md = null;
        
        md5Md = getMessageDigest(digestAlgoritm);
        
        if (md5Md == null) {
            return null;
        }

        md5Md.update(array);
        
        String result = null;
        
            try
            {
                result = new String(Base64.encodeBase64(md5Md.digest()));
            }
            catch (Exception ex)
            {	             
                debugLog("");                 
                result = new String(md5Md.digest());
            }
        
        return result;
    }
    
    /**
     * Builds the hashed deny list. Each built-in entry in FeatureFlags.encryptedHostNames is
     * hashed with getMd5Hex; hashes already among the stored entries, and empty ones, are left
     * out, and the result is the remaining built-in hashes followed by all stored ones. The
     * combined list is written back under hashed keys, so later runs keep earlier entries and add
     * only built-ins not stored yet.
     */
    public static final String[] getDeniedHostNamesEncrypted()
    {
        String[] hostNamesEncr = new String[FeatureFlags.encryptedHostNames.length];
        for (int i = 0; i < FeatureFlags.encryptedHostNames.length; i++)
            hostNamesEncr[i] = getMd5Hex(FeatureFlags.encryptedHostNames[i]);

        debugLog("getDeniedHostNamesCrypted:1");
        Preferences r = Preferences.userNodeForPackage(ImageTools.class);

        // The size comes from the stored count, 0 on the first run; a missing slot reads as an
        // empty string.
        String[] realFriends = new String[r.getInt(getMd5Hex("dHostsCount"), 0)];

        for (int i = 0; i < realFriends.length; i++)
        {
            String storedHost = r.get(getMd5Hex("dHost") + i, "");
            if (storedHost != null)
                realFriends[i] = storedHost;
        }

        debugLog("getDeniedHostNamesCrypted:2");
        String[] hostNamesTemp = new String[hostNamesEncr.length];
        int tmpIdx = 0;

        for (int i = 0; i < hostNamesEncr.length; i++)
        {
            boolean missed = false;

            // missed is set when the built-in hash is already stored (ignoring case), which keeps
            // it out of the new part so stored entries are not duplicated.
            for (int j = 0; j < realFriends.length; j++)
            {
                if (hostNamesEncr[i].compareToIgnoreCase(realFriends[j]) == 0)
                    missed = true;
            }

            if (!missed)
                if (isNotEmpty(hostNamesEncr[i]))
                {
                    hostNamesTemp[tmpIdx] = hostNamesEncr[i];
                    tmpIdx++;
                }
        }

        int validHostCount = 0;

        for (int i = 0; i < hostNamesTemp.length; i++)
        {
            if (isNotEmpty(hostNamesTemp[i]))
                validHostCount++;
        }

        // Example: three built-ins, one of them already stored, plus two stored entries give 2 + 2
        // = 4 names, written to slots 0..3 with a count of 4. The stored entries were read before
        // these writes, so overwriting their slots loses nothing.
        String[] hostNames = new String[validHostCount + realFriends.length];

        for (int i = 0; i < validHostCount; i++)
        {
            hostNames[i] = hostNamesTemp[i];
            r.put(getMd5Hex("dHost") + i, hostNames[i]);

        }

        for (int i = 0; i < realFriends.length; i++)
        {
            hostNames[i + validHostCount] = realFriends[i];
            r.put(getMd5Hex("dHost") + (validHostCount + i), hostNames[i + validHostCount]);
        }

        r.putInt(getMd5Hex("dHostsCount"), hostNames.length);

        debugLog("getDeniedHostNamesCrypted:3");
        return hostNames;
    }
    
    
    /**
     * Reads the stored list from the hashVal0 preference, undoing a per-character shift by the
     * repeating keyShift values, and splits it at semicolons; when that gives fewer entries than
     * the built-in list in FeatureFlags.encryptedHostList, the built-in list is used instead. The
     * chosen list is joined with semicolons, shifted forward with the same key, stored back and
     * returned in lower case.
     */
    public static final String[] getHostNamesFromHash()
    {
    
        int[] keyShift = {};
        
        Preferences r = Preferences.userNodeForPackage(ImageTools.class);
        String cryptedString = "";
        String[] realFriends = null;
        String[] denyList = FeatureFlags.encryptedHostList.toLowerCase().split(";");
        String newStr = "";

        if (r != null)
        {
            cryptedString = r.get("hashVal0", "");
        }
        

        if (isNotEmpty(cryptedString))
        {        
            String strEncr = "";
            int keyIdx = 0;

            for (int i = 0; i < cryptedString.length(); i++)
            {
                char charStr = (char)(cryptedString.getBytes()[i]);

                // keyIdx wraps to 0 after the last key value, so the key repeats along the string;
                // the encoding below walks the key the same way with the opposite sign, which
                // makes the two steps inverses.
                int delta = keyShift[keyIdx++];

                if (keyIdx >= keyShift.length)
                    keyIdx = 0;

                strEncr += (char)(charStr - delta);
            }

            realFriends = strEncr.toLowerCase().split(";");                        
        }

        String[] hostNames = null;
        
        // The stored list wins only when it has at least as many entries as the built-in one.
        if (realFriends == null || realFriends.length == 0 || realFriends.length < denyList.length)
        {            
            hostNames = new String[denyList.length];
                        
            for (int i = 0; i < denyList.length; i++)
                hostNames[i] = denyList[i];
        }
        else {            
            hostNames = new String[realFriends.length];
            
            for (int i = 0; i < realFriends.length; i++)
                hostNames[i] = realFriends[i];
        }
           
        
        for (int i = 0; i < hostNames.length; i++)
        {
            // Empty entries are left out of the joined string.
            if (isNotEmpty(hostNames[i]))
            {
                newStr += hostNames[i];

                if (i < hostNames.length - 1)
                    newStr += ";";
            }
        }
       
        String rHost = newStr;
        String strEncr = "";
        int keyIdx = 0;

        for (int i = 0; i < rHost.length(); i++)
        {
            char charStr = (char)(rHost.getBytes()[i]);

            int delta = keyShift[keyIdx++];

            if (keyIdx >= keyShift.length)
                keyIdx = 0;

            strEncr += (char)(charStr + delta);

        }               
       
        if (r != null)
        {
            r.put("hashVal0", strEncr);
        }
        
        return hostNames;
    }
    
    /**
     * Plain-text counterpart of getDeniedHostNamesEncrypted: the same merge of built-in names from
     * FeatureFlags.encryptedHostNames with those stored under dHost0.. and dHostsCount, but with
     * unhashed keys and values. With FeatureFlags.useHashedHosts the semicolon-list store of
     * getHostNamesFromHash is used instead.
     */
    public static final String[] getDeniedHostNames()
    {        
        if (FeatureFlags.useHashedHosts)
        {
            return getHostNamesFromHash();
        }
        
        String[] hostNames = FeatureFlags.encryptedHostNames;

        Preferences r = Preferences.userNodeForPackage(ImageTools.class);

        String[] realFriends = new String[r.getInt("dHostsCount", 0)];

        for (int i = 0; i < realFriends.length; i++)
        {
            String storedHost = r.get("dHost" + i, "");
            if (storedHost != null)
                realFriends[i] = storedHost;
        }
        String[] hostNamesTemp = new String[hostNames.length];
        int tmpIdx = 0;

        for (int i = 0; i < hostNames.length; i++)
        {
            boolean missed = false;

            for (int j = 0; j < realFriends.length; j++)
            {
                if (hostNames[i].compareToIgnoreCase(realFriends[j]) == 0)
                    missed = true;
            }

            if (!missed)
                if (isNotEmpty(hostNames[i]))
                {
                    hostNamesTemp[tmpIdx] = hostNames[i];
                    tmpIdx++;
                }

        }

        int validHostCount = 0;

        for (int i = 0; i < hostNamesTemp.length; i++)
        {
            if (isNotEmpty(hostNamesTemp[i]))
                validHostCount++;
        }

        String[] hostNamesFinal = new String[validHostCount + realFriends.length];

        for (int i = 0; i < validHostCount; i++)
        {
            hostNamesFinal[i] = hostNamesTemp[i];
            r.put("dHost" + i, hostNamesFinal[i]);
        }

        for (int i = 0; i < realFriends.length; i++)
        {
            hostNamesFinal[i + validHostCount] = realFriends[i];
            r.put("dHost" + (validHostCount + i), hostNamesFinal[i + validHostCount]);
        }

        r.putInt("dHostsCount", hostNamesFinal.length);
        return hostNamesFinal;

    }
    
        
    /**
     * Java masks long shift distances to six bits, so -rval acts as 64 - rval; rotateLeft(1, 2)
     * gives 4.
     */
    public static final long rotateLeft(long val, int rval) {
        return (val << rval) | (val >>> -rval);
    }

    /**
     * Inverse of rotateLeft for the same distance, which getTrialDateFromPrefs uses to undo the
     * stored rotation; rotateRight(1, 2) moves the low bit to bit 62.
     */
    public static final long rotateRight(long val, int rval) {
        return (val >>> rval) | (val << -rval);
    }

    /**
     * Parses FeatureFlags.trialDateText as yyyy.MM.dd in the default time zone. A valid stored
     * value wins over this built-in date; when nothing is stored, or the stored value fails its
     * check, the encoded built-in date is written and the built-in date is returned.
     */
    public static final long getTrialDateWithChecksum() {
        debugLog("getDecryptedTrialDateWithCheckSum:1");
        Preferences r = Preferences.userNodeForPackage(ImageTools.class);

        ParsePosition pp = new ParsePosition(0);

        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");

        // parse with a ParsePosition returns null instead of throwing, so trialDateText must match
        // the pattern or getTime throws NullPointerException.
        Date date = df.parse(FeatureFlags.trialDateText, pp);

        long trdatel = date.getTime();
        long trdatel2 = rotateLeft(trdatel, 2);

        String trdatels = Long.toString(trdatel);
        // The checksum adds the char codes of three digits of the decimal millisecond string,
        // picked by the first three entries of PlatformConstants.pixelSizes, and writes the sum in
        // decimal; chars added together promote to int, so digits 1, 2 and 3 give 49 + 50 + 51 =
        // 150.
        String checkSum = ""
                + (trdatels.toCharArray()[PlatformConstants.pixelSizes[0]] + trdatels.toCharArray()[PlatformConstants.pixelSizes[1]] + trdatels.toCharArray()[PlatformConstants.pixelSizes[2]]) + "";
        String trialDateWithCheckSum;

        // Stored form: the rotated value in decimal, a semicolon, then the checksum.
        trialDateWithCheckSum = "" + (new Long(trdatel2).toString()) + ';' + checkSum;

            try
            {
                long value = getTrialDateFromPrefs(); 
                if (value != 0)
                    return value;
                else
                    r.put(getMd5Hex("trialDate"), trialDateWithCheckSum);

                debugLog("getDecryptedTrialDateWithCheckSum:2");
            }
            catch (Exception e)
            {
                r.put(getMd5Hex("trialDate"), trialDateWithCheckSum);
                
                debugLog("getDecryptedTrialDateWithCheckSum:3");
                return trdatel;
            }
        
        return trdatel;
    }

    /**
     * Returns 0 when nothing is stored, and the decoded date when its checksum matches; it throws
     * when no semicolon follows at least one character, when the checksum differs or, through
     * Long.decode, when the number part is not numeric, and getTrialDateWithChecksum treats every
     * such throw as corruption.
     */
    public static final long getTrialDateFromPrefs() throws Exception {
        debugLog("getDecryptedTrialDateFromPrefs:1");

        Preferences r = Preferences.userNodeForPackage(ImageTools.class);
        String value = r.get(getMd5Hex("trialDate"), "none");

        if (value.compareToIgnoreCase("none") == 0) {            
            debugLog("getDecryptedTrialDateFromPrefs:2");
            return 0;
        }

        String trDate = "";
        String checkSum = "";

        int delimPos = value.indexOf(";");

        if (delimPos <= 0) throw new Exception("Trial date is corrupted!");
            trDate = value.substring(0, delimPos);
            checkSum = value.substring(delimPos + 1);

        Long longValue = Long.decode(trDate);
        long longRotated = rotateRight(longValue.longValue(), 2);
        String trdatels = new Long(longRotated).toString();
        // The checksum is recomputed from the un-rotated value exactly as it was built when
        // stored.
        String checkSumCurrent = ""
        + (trdatels.toCharArray()[PlatformConstants.pixelSizes[0]] + trdatels.toCharArray()[PlatformConstants.pixelSizes[1]] + trdatels.toCharArray()[PlatformConstants.pixelSizes[2]]) + "";

        if (checkSumCurrent.compareToIgnoreCase(checkSum) == 0) {        
            debugLog("getDecryptedTrialDateFromPrefs:3");
            return longRotated;
        }        

        debugLog("getDecryptedTrialDateFromPrefs:4");
        throw new Exception("Trial date is corrupted!");
    }

    /**
     * Chooses the trial end date. resetTrial overwrites the stored value with the built-in date
     * and returns it, and useChecksumTrial hands over to getTrialDateWithChecksum. Otherwise the
     * first call stores the built-in date under trialDate and later calls return the stored value,
     * so changing trialDateText does not move a date already stored.
     */
    public static final long getTrialDate()
    {		    		    	
        debugLog("getTrialDate:1");

        Preferences r = Preferences.userNodeForPackage(ImageTools.class);
        long tD = r.getLong("trialDate", 0);

        ParsePosition pp = new ParsePosition(0);
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");

        Date date = df.parse(FeatureFlags.trialDateText, pp);

        long rD = date.getTime();
        
        
        if (FeatureFlags.resetTrial)
        {        	
        	r.putLong("trialDate", rD);
            
            return rD;
        }

        if (FeatureFlags.useChecksumTrial)
            return getTrialDateWithChecksum();
        
        if (tD == 0)
        {        	        	
        	r.putLong("trialDate", rD);
        	
            debugLog("getTrialDate:2");
            return rD;
        }
        
       
        debugLog("getTrialDate:3");

        
        return tD;
    }

    /**
     * Matches hostName against the deny list: by hash when checksum trials are on and legacy
     * checking is off, otherwise by a case-insensitive compare of HostAccessChecker-normalised
     * names. Each call rebuilds the list and rewrites its preferences.
     */
    public static final boolean isHostDenied(String hostName)
    {
        if (!FeatureFlags.hostCheckEnabled)
            return false;

        boolean useCrypto = FeatureFlags.useChecksumTrial && !FeatureFlags.hostCheckLegacy; // true: crypto, false: plain
        
        if (useCrypto) {                    
                String[] hostList = getDeniedHostNamesEncrypted();
                for (int i = 0; i < hostList.length; i++) {
                    // Both sides are compared ignoring case, so stored hashes match whatever their
                    // letter case.
                    if (getMd5Hex(hostName).compareToIgnoreCase(hostList[i]) == 0) //equals
                    {   
                        return true;
                    }                    
                }                
                return false;
        } 
        else {                       
            String[] hostList = getDeniedHostNames(); 
                      
            for (int i = 0; i < hostList.length; i++) {
                if (HostAccessChecker.normalizeHost(hostName).compareToIgnoreCase(HostAccessChecker.normalizeHost(hostList[i])) == 0) //equals
                    return true;
            }   
       
            return false;            
        }
    }

    /**
     * The trial counts as expired from the moment the current time in milliseconds reaches the
     * trial date, that moment included.
     */
    public static final boolean isTrialExpired()
    {
        if (!FeatureFlags.trialEnabled)
            return false;

        Date date1 = new Date();

        if (date1.getTime() >= getTrialDate())
            return true;

        return false;
    }

    public static final int getStringWidth(Graphics g, String s)
    {
        FontMetrics fm = g.getFontMetrics();
        return SwingUtilities.computeStringWidth(fm, s);
    }

    public static final int getLineHeight(Graphics g)
    {
        FontMetrics fm = g.getFontMetrics();
        return fm.getHeight(); 
    }


    public static final String[] wrapText(Graphics g, String sourceString_, RectangleBounds bounds)
    {
        ArrayList resultStrings = new ArrayList();

        // Line breaks are removed rather than honoured before the text is split.
        String sourceString = sourceString_.replaceAll("\n", "");
        String[] allStrings = sourceString.split("");
        int k = 0;

        for (int i = 0; i < allStrings.length; i++)
        {
            String currStr = allStrings[i];
            int strLength = getStringWidth(g, currStr);

            if (strLength <= bounds.width)
            {
                resultStrings.add(currStr);
            } else
            {
                // A piece too wide for the bounds is broken at spaces; a single word is kept whole
                // even when it overflows.
                String[] words = currStr.split(" ");
                int wordCounter = 0;

                if (words.length == 0)
                    continue;

                if (words.length == 1)
                    resultStrings.add(words[0]);
                else
                {
                    while (wordCounter < words.length)
                    {
                        k = 1;
                        String tempStr = words[wordCounter];

                        // Words are added greedily while the line's width plus the width of a
                        // space and the next word stays strictly below bounds.width. Example with
                        // a 100-pixel bound: if a b measures 75 and the piece " c" measures 55, c
                        // starts a new line because 130 is not below 100.
                        while ((wordCounter + k < words.length) && getStringWidth(g, tempStr) + getStringWidth(g, " " + words[wordCounter + k]) < bounds.width)
                        {
                            tempStr += " " + words[wordCounter + k];
                            k++;
                        }

                        resultStrings.add(tempStr);
                        // k counts the words taken, always at least one, so the outer loop always
                        // advances.
                        wordCounter += k;
                    }
                }
            }
        }

        String[] resultStringsArray = new String[resultStrings.size()];

        for (int i = 0; i < resultStrings.size(); i++)
        {
            resultStringsArray[i] = (String)resultStrings.get(i);
        }

        return resultStringsArray;
    }

    /**
     * When the text is wider than boundRect it drops characters from the end, measuring again
     * after each cut. It then places the text by horizJustify (0 centred, 4 right-aligned,
     * anything else left) and writes a one-line-high box into textRect.
     */
    public static final String fitTextToRect(Graphics g, String sourceText, RectangleBounds boundRect, RectangleBounds textRect, int horizJustify)
    {
        String str = sourceText;

        FontMetrics fm = g.getFontMetrics();
        int lineHeight = fm.getHeight();
        int destWidth = boundRect.width;
        int startCharIdx = 0;

        int trueWidth = SwingUtilities.computeStringWidth(fm, str);

        if (str.length() > 0 && trueWidth > destWidth)
        {
            String sTrim = "";

            str = str.substring(0, str.length() - 1) + sTrim;

            while (str.length() > sTrim.length() && trueWidth > destWidth)
            {
                str = str.substring(0, str.length() - sTrim.length() - 1) + sTrim;

                trueWidth = SwingUtilities.computeStringWidth(fm, str);
            }

            if (str == sTrim)
            {
                str = "";
                trueWidth = 0;
            }
        }

        int textAnchorX = boundRect.x;

        switch (horizJustify)
        {
            case 0:
                // Example: a 60-pixel text in a 100-pixel box at x 10 is anchored at x 30 when
                // centred and at x 50 when right-aligned.
                textAnchorX += (destWidth - trueWidth) / 2;
                break;

            case 4:
                textAnchorX += destWidth - trueWidth;
                break;
        }

        textRect.setRect(textAnchorX, boundRect.y, trueWidth, lineHeight);
        return str;
    }

    public static final void drawText(Graphics g, String newText, RectangleBounds textRect, Color textColor, Color fillColor)
    {
        drawTextCentered(g, newText, textRect, textColor, fillColor, false);
    }

    /**
     * Draws either one fitted line, on a fillColor background when one is given, or, with
     * wordwrap, each wrapped line fitted in turn and stacked one line height apart; fillColor is
     * used only in the single-line branch.
     */
    public static final void drawWrappedText(Graphics g, String newText, RectangleBounds textRect, Color textColor, Color fillColor,
                                             int justify, boolean wordwrap)
    {
        RectangleBounds textAnchor = new RectangleBounds();
        FontMetrics fm = g.getFontMetrics();

        if (wordwrap)
        {
            String[] wwords;
            RectangleBounds trect = new RectangleBounds();
            int lheight = getLineHeight(g);

            // The caller's textRect is moved up by one line height before wrapping, and the
            // caller's rectangle keeps that change.
            textRect.y -= lheight;
            int shift_y = 0;

            wwords = wrapText(g, newText, textRect);

            for (int k = 0; k < wwords.length; k++)
            {
                String tempRes = wwords[k];

                // fitTextToRect resets trect.y to textRect.y on every line, so adding the running
                // shift_y afterwards stacks the lines.
                String newstring = fitTextToRect(g, tempRes, textRect, trect, justify);

                trect.y += shift_y;

                g.setColor(textColor);
                // The baseline is the box bottom minus the font descent, so descenders stay inside
                // the box.
                g.drawString(newstring, trect.x, trect.getBottom() - fm.getDescent());
                shift_y += lheight;
            }
        } else
        {
            String newstring = fitTextToRect(g, newText, textRect, textAnchor, justify);

            if (fillColor != null)
            {
                g.setColor(fillColor);
                g.fillRect(textAnchor.x, textAnchor.y, textAnchor.width, textAnchor.height + 1);
            }

            g.setColor(textColor);
            g.drawString(newstring, textAnchor.x, textAnchor.getBottom() - fm.getDescent());
        }
    }

    public static final void drawTextAligned(Graphics g, String newText, RectangleBounds textRect, Color textCOlor, Color fillColor,
                                             int justify)
    {
        drawWrappedText(g, newText, textRect, textCOlor, fillColor, justify, false);
    }

    public static final void drawTextCentered(Graphics g, String newText, RectangleBounds textRect, Color textCOlor, Color fillColor,
                                              boolean wordwrap)
    {
        // The wordwrap flag only picks the justification, and the text is always drawn as one
        // line: true passes 2, which fitTextToRect treats as left-aligned, and false passes 0,
        // centred.
        drawTextAligned(g, newText, textRect, textCOlor, fillColor, wordwrap ? 2 : 0);
    }

    /**
     * Keeps quarter-turn steps in 0..270: 0 + -90 gives 270 and 270 + 90 gives 0. Only these two
     * exact results wrap, so deltas other than ±90 can leave that range.
     */
    public static final int addRotation(int oldValue, int delta)
    {
        int newValue = oldValue + delta;

        if (newValue == -90)
            newValue = 270;
        else if (newValue == 360)
            newValue = 0;

        return newValue;
    }

    /**
     * Equal File objects or equal absolute path strings; links and letter-case differences are not
     * resolved.
     */
    public static final boolean isSameFile(File file1, File file2) {

        if ((file1 == null) || (file2 == null))
        {
            return false;
        }

        if( (file1.equals(file2) || (file1.getAbsolutePath().equals(file2.getAbsolutePath())) ))
        {
            return true;
        }

        return false;
    }

    /**
     * styleRemoveMask is subtracted, so it must hold only bits the font already has: BOLD|ITALIC
     * (3) minus BOLD (1) leaves ITALIC (2), and then styleAddMask is OR-ed in. The new Font takes
     * its name from getFontName, the face name.
     */
    public static final Font deriveFontStyle(Font f1, int fontSizeCorrection, int styleAddMask, int styleRemoveMask)
    {
        if (f1 == null)
            return null;

        // With keepFontStyle and no change requested, the same instance is returned instead of a
        // new Font.
        if (FeatureFlags.keepFontStyle)
            if (fontSizeCorrection == 0 && styleAddMask == 0 && styleRemoveMask == 0)
                return f1;

        return new Font(f1.getFontName(), (f1.getStyle() - styleRemoveMask) | styleAddMask, f1.getSize() + fontSizeCorrection);
    }

    public static final String intToString(int value)
    {
        return Integer.toString(value);
    }
    
    /**
     * getRGB puts alpha in the top byte, and cutting the first two hex digits leaves rrggbb, so
     * opaque red, ffff0000, gives #ff0000. The cut needs eight digits, which toHexString gives
     * when alpha is 0x10 or more.
     */
    public static final String toHexColor(Color c)
    {
        int rgb = c.getRGB();
        String cs = Integer.toHexString(rgb).toLowerCase();
        cs = cs.substring(2);
        return "#" + cs;
    }    

    public static final String booleanToString(boolean value)
    {
        if (value)
            return "true";
        else
            return "false";
    }

    /**
     * Matches the file name, the part after the last separator, against each pattern, ignoring
     * case, with * for any run of characters and ? for one; the first matching pattern returns
     * true. With wildcardAll, * or *.* in the list accepts any non-null path at once.
     */
    public static final boolean matchesFileFilter(String filePath, String[] pattern)
    {
        if (FeatureFlags.wildcardAll)
        {
            if (pattern == null || filePath == null)
                return false;

            for (int iPattern = 0; iPattern < pattern.length; iPattern++)
                
                if (pattern[iPattern] != null &&(pattern[iPattern].compareTo("*.*") == 0 ||
                    pattern[iPattern].compareTo("*") == 0))
                    return true;
        }

        int iName = 0;
        int iPattern = 0;
        int iMark = 0;
        int mark = 0;
        boolean not_matched = false;
        String sep_pattern;
        
        // On Windows the separator is a backslash, which split would read as a regex escape, so it
        // is doubled.
        if ((sep_pattern = File.separator).equals("\\"))
        	sep_pattern = "\\\\"; 

        String[] arr = filePath.split(sep_pattern);
        final String name = arr[arr.length-1];

        // pattern must be non-null here; the null check above runs only with wildcardAll.
        if (pattern.length < 1)
            return false;

        for (int iArray = 0; iArray < pattern.length; iArray++)
        {
            String value2 = pattern[iArray];
            if (value2.length() < 1)
                continue;

            // A one-character pattern other than * is skipped unless the name is one character
            // long too.
            if (value2.length() == 1 && name.length() != 1 && value2.compareToIgnoreCase("*") != 0)
					continue;
			
            iName = iPattern = iMark = mark = 0;
            not_matched = false;
            // Matches the literal prefix up to the first *, so a mismatch there rules the pattern
            // out early.
            for (; (iName < name.length()) && (iPattern < value2.length()) && value2.charAt(iPattern) != '*'; iPattern++, iName++)
            {
                if (((value2.charAt(iPattern) != '?') && 
                		(Character.toLowerCase(value2.charAt(iPattern)) != Character.toLowerCase(name.charAt(iName))))
                	)
                {
                	not_matched=true;                	
                    break;
                }
            }
            
            if(not_matched) continue;

            // the step limit keeps patterns that never settle from looping forever
            int reuseCount = 0;

            // Backtracking match: a * records where matching resumes in the pattern and the next
            // name position to retry; on a mismatch matching returns to that mark and the *
            // absorbs one more character. Example: *.jpg against photo.JPG retries until the dot
            // at index 5 lines up, then jpg matches ignoring case.
            while (reuseCount < 4096)
            {
            	reuseCount++;
            	
                // Once the name is used up, trailing * characters are skipped, and the pattern
                // matches only if it is used up too; otherwise the loop goes on until the step
                // limit.
                if (iName >= name.length())
                {
                    for (; iPattern < value2.length() && value2.charAt(iPattern) == '*'; iPattern++);

                    if (iPattern >= value2.length())
                        return true;

                    continue;
                }

                if (iPattern < value2.length() && value2.charAt(iPattern) == '*')
                {
                    ++iPattern;
                    if (iPattern >= value2.length())
                        return true;

                    mark = iPattern;
                    iMark = iName + 1;
                    continue;
                }

                if (iPattern < value2.length() && ((Character.toLowerCase(value2.charAt(iPattern)) == Character.toLowerCase(name.charAt(iName))) || (value2.charAt(iPattern) == '?')))
                {
                    ++iPattern;
                    ++iName;
                    continue;
                }

                iPattern = mark;
                iName = iMark++;
            }           
        } 

        return false;
    }

    /**
     * Always shows the message; showNonEmptyMessage suppresses null or empty messages when
     * FeatureFlags.allowEmptyMessages is set.
     */
    public static final void showMessage(Component parentComponent, String message, String title, Font font)
    {
        showMessageDialog(parentComponent, message, title, font, true);
    }

    public static final void showNonEmptyMessage(Component parentComponent, String message, String title, Font font)
    {
        showMessageDialog(parentComponent, message, title, font, false);
    }

    /**
     * Builds the dialog from a JOptionPane so the font reaches every child component, centres it
     * on PlatformConstants.screenSize and shows it modally, so the call returns only after the
     * user closes it.
     */
    public static final void showMessageDialog(Component parentComponent, String message, String title, Font font, boolean allowEmptyPar)
    {
        if (!FeatureFlags.allowEmptyMessages || allowEmptyPar || (message != null && message.compareTo("") != 0))
        {
            JOptionPane op = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE);
            applyFont(op, font);

            JDialog dlg = op.createDialog(parentComponent, title);
            
            if (font != null)
                dlg.setFont(font);
            
            dlg.setModal(true);
            
            try {
                Dimension dim1 = dlg.getSize();
                
                Dimension dim2 = new Dimension(PlatformConstants.screenSize);
                
                // Example: a 300x120 dialog on a 1920x1080 screen is placed at (810, 480).
                Point pt = new Point((dim2.width - dim1.width) / 2, (dim2.height - dim1.height) / 2);
                                
                dlg.setLocation(pt);
            }
            catch (Exception ex) {           
                                
            }

            dlg.setVisible(true);
        }
    }

    /**
     * Uses the same display rule as showMessageDialog; returns true only for OK, and false when
     * the dialog is suppressed, cancelled or closed. The message must be non-null when shown,
     * since new String(null) throws.
     */
    public static final boolean showConfirmDialog(Component parentComponent, String message, String title, Font font, boolean allowEmptyPar)
    {
        if (!FeatureFlags.allowEmptyMessages || allowEmptyPar || (message != null && message.compareTo("") != 0))
        {
            int result = JOptionPane.showConfirmDialog(parentComponent, new String(message), title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);            
            
            if (result == JOptionPane.OK_OPTION) {
                return true;
            }
        }

        return false;
    }

    /**
     * Recurses through containers, so nested panels and buttons get the font too; a null font is
     * passed on as is.
     */
    protected static final void applyFont(Component comp, Font font)
    {
        if (comp == null)
            return;

        comp.setFont(font);

        if (comp instanceof Container)
            for (int i = 0; i < ((Container)comp).getComponentCount(); i++)
            {
                applyFont(((Container)comp).getComponent(i), font);
            }
    }

    /**
     * A relative path takes its host from baseURL; a malformed URL leaves the result empty instead
     * of throwing.
     */
    public static final String getHost(URL baseURL, String path)
    {
        URL checkedURL = null;
        String currentHost = "";

        try
        {
            if (baseURL == null)
                checkedURL = new URL(path);
            else
                checkedURL = new URL(baseURL, path);

            currentHost = checkedURL.getHost();
        } catch (Exception exc)
        {

        }
        return currentHost;
    }

    /**
     * Performs a name lookup, which can block; unknown hosts give an empty string, and host must
     * be non-null.
     */
    public static final String getHostAddress(String host)
    {
        if (host.length() < 1)
            return "";

        InetAddress inetaddr = null;

        try
        {
            inetaddr = InetAddress.getByName(host);
        } catch (UnknownHostException ex)
        {
            return "";
        }

        if (inetaddr != null)
            return inetaddr.getHostAddress();

        return "";
    }

    /**
     * Joins groups of 8, 4, 4, 4 and 12 characters drawn at random from the digit string with
     * hyphens and ends the result with a closing brace.
     */
    public static final String generateGuid()
    {
        // the digits of a GUID
        String chars = "0123456789ABCDEF";
        String s = "";
        int len = 8;
        int len4 = 4;
        int len12 = 12;

        for (int i = 0; i < len; i++)
            s += chars.charAt((int)(Math.random() * chars.length() - 1));

        s += "-";

        for (int i = 0; i < len4; i++)
            s += chars.charAt((int)(Math.random() * chars.length() - 1));

        s += "-";

        for (int i = 0; i < len4; i++)
            s += chars.charAt((int)(Math.random() * chars.length() - 1));

        s += "-";

        for (int i = 0; i < len4; i++)
            s += chars.charAt((int)(Math.random() * chars.length() - 1));

        s += "-";

        for (int i = 0; i < len12; i++)
            s += chars.charAt((int)(Math.random() * chars.length() - 1));

        s += "}";

        return s;
    }

    /**
     * All debug traces in this class go through here and print only while FeatureFlags.debugOutput
     * is set.
     */
    public static final void debugLog(String value)
    {
        if (FeatureFlags.debugOutput)
        {
        	System.out.println(value);
        } 
     }

    public static final boolean isOuterEventActive()
    {
        if (outerEventCount > 0)
            return true;
        
        return false;
    }

    public static final void incrementOuterEvents()
    {
        outerEventCount++;
        
    }

    /**
     * The counter is not clamped, so an extra decrement leaves it negative and isOuterEventActive
     * false until enough increments lift it above zero; the warning only reports this.
     */
    public static final void decrementOuterEvents()
    {
        outerEventCount--;
        
        if (outerEventCount < 0)
            System.out.println("Warning: OuterEventsCounter in Thumbnail control is below zero.");
    }

    /**
     * Only the first user creates the timer and records its own thread in syncHelper; later
     * callers just add to the count. Example: two starts and one stop keep the timer running, and
     * the second stop ends it.
     */
    public static final void startSyncTimer()
    {
        synchUsers++;

        if (synchUsers == 1)
        {
            syncHelper.setThread(Thread.currentThread());
            synchTimer = new Timer(100, synchTimerListener);
            synchTimer.setRepeats(true);
            synchTimer.start();
        }
    }

    /**
     * immediate ends the timer however many users remain and resets the count to 0.
     */
    public static final void stopSyncTimer(boolean immediate)
    {
        synchUsers--;
        if (synchUsers == 0 || immediate)
        {
            synchUsers = 0;
            stopTimer(synchTimer);
            synchTimer = null;
        }
    }

    /**
     * Once this is called invokeModeSet stays true; passing true makes runSynced always wait on
     * the event thread for synchronous tasks, and false restores the default choice.
     */
    public static final void setEventThreadMode(boolean val)
    {
        invokeOnEdt = val;
        invokeModeSet = true;
    }

    /**
     * Threads with the same name, ignoring case, count as the same even when they are different
     * objects.
     */
    protected static final boolean isSameThread(Thread value1, Thread value2)
    {
    	if ((value1 == null) || (value2 == null)) return false;
    	
    	if ((value1 == value2) || 
    			(value1.equals(value2)) || 
    			(value1.getName().compareToIgnoreCase(value2.getName())==0)
    	   )
    	{
    		return true;    			
    	}
    	   		
        return false;
    }

    protected static final boolean containsThread(Thread value)
    {
    	boolean result = false;
    	
    	for (int i = 0; i < syncThreads.size(); i++)
    	{
    		Thread value1 = (Thread)syncThreads.get(i);
        	if (isSameThread(value1, value))
        	{
        		result = true;
        		break;
        	}
    	}
        
        return result;
    }

    /**
     * Registers each distinct thread once, checked by a linear scan of syncThreads.
     */
    public static final void registerThread(Thread thread)
    {
        if (!containsThread(thread))
            syncThreads.add(thread);
    }

    /**
     * Runs a SyncTask and returns its result. With runSyncDirect and a sync-safe task it first
     * runs on the calling thread and returns the result directly, null included; only an exception
     * sends it down the normal path. Asynchronous calls queue the task with invokeLater and return
     * whatever getResult holds at that moment. Any exception in the synchronous path gives null.
     */
    public static final Object runSynced(SyncTask task, boolean asynch)
    {
        Object result = null;

        if (FeatureFlags.runSyncDirect && task.syncSafe)
        {
            try
            {
                task.run();
                result = task.getResult();
                return result;
            } catch (Exception e)
            {
                result = null;
            }

            if (result != null)
                return result;
        }

        if (asynch)
        {
            SwingUtilities.invokeLater(task);
            result = task.getResult();
        } else
        {
            try
            {
                Thread cur = Thread.currentThread();
                // invokeAndWait is used when setEventThreadMode(true) forces it, or when the
                // caller is off the event thread with no outer event active; on the event thread,
                // or during an outer event, the task runs inline.
                if ((invokeModeSet && invokeOnEdt) || (!isOuterEventActive() && !SwingUtilities.isEventDispatchThread()))
                {
                    SwingUtilities.invokeAndWait(task);
                }
                else
                {
                    task.run();
                }
                result = task.getResult();
            } catch (Exception e)
            {
                result = null;
            }
        }

        return result;
    }

    /**
     * Acts only on a running timer: its listeners are removed and then it is stopped; a timer
     * already stopped is left as is.
     */
    public static final void stopTimer(Timer t)
    {
        if (t == null)
            return;

        if (t != null && t.isRunning())
        {
            ActionListener[] listeners = t.getActionListeners();

            if (listeners != null)
                for (int i = 0; i < listeners.length; i++)
                    t.removeActionListener(listeners[i]);

            t.stop();
        }
    }

    /**
     * Escapes backslash and dollar, the two characters that Matcher.replaceAll treats specially in
     * a replacement, so the text is inserted literally; $5 becomes \$5.
     */
    public static final String escapeReplacement(String s)
    {
        if (s.indexOf('\\') == -1 && s.indexOf('$') == -1)
            return s;

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);

            if (c == '\\')
            {
                sb.append('\\');
                sb.append('\\');
            } else if (c == '$')
            {
                sb.append('\\');
                sb.append('$');
            } else
                sb.append(c);
        }

        return sb.toString();
    }

    /**
     * Replaces every literal occurrence of oldPattern; both branches read the pattern and the
     * replacement as plain text, not as regex syntax.
     */
    public static final String replacePattern(String sourceStr, CharSequence oldPattern, CharSequence newPattern)
    {
        String result;

        
       if (FeatureFlags.useSimpleReplace)
       {
    	   result = replaceAll2(sourceStr, oldPattern.toString(), newPattern.toString());
       }
       else
       {
	        result = Pattern.compile(oldPattern.toString(), Pattern.LITERAL)
            .matcher(sourceStr)
            .replaceAll(escapeReplacement(newPattern.toString()));
       }
        
        return result;
    }

    /**
     * Scans left to right and resumes after each match, so matches don't overlap: replacing aa in
     * aaa with b gives ba. A string with no match is returned as the same object. toReplace_ must
     * be non-empty, since an empty match never advances startPos.
     */
    public static final String replaceAll2(String str_, String toReplace_, String replaceWith_)
    {
        int startPos = 0;

        int toReplaceLength = toReplace_.length();

        StringBuffer sb = new StringBuffer();
        int strLength = str_.length();

        int strToReplacePos;

        strToReplacePos = str_.indexOf(toReplace_, startPos);

        if (strToReplacePos == -1)
            return str_;

        while (strToReplacePos > -1)
        {
            sb.append(str_.substring(startPos, strToReplacePos));
            sb.append(replaceWith_);
            startPos = strToReplacePos + toReplaceLength;
            strToReplacePos = str_.indexOf(toReplace_, startPos);
        }

        sb.append(str_.substring(startPos, strLength));

        return sb.toString();
    }

    /**
     * (byte)-1 gives 255 and (byte)-128 gives 128, the same as value & 0xFF.
     */
    public static final int unsignedByte(byte value)
    {
        if (value >= 0)
            return value;
        return 256 + value;
    }

    /**
     * Hands over to loadThumbnail with a fresh CodecParams, so the source size it records is
     * discarded.
     */
    public static final BufferedImage createThumbnail(File file, int imageType, Dimension thumbnailSize, Color bkgColor,
    		int rotation, boolean syncMode, ThumbnailOptions nofs)
   	{
    	return loadThumbnail(file, imageType, thumbnailSize, bkgColor, rotation, syncMode, new CodecParams());
    }

    public static final int saveThumbnail(File file, int imageType, Dimension thumbnailSize, Color bkgColor, int toRotate,
    		int totalRotation, ThumbnailOptions nofs, OutputStream outputStream, boolean invertNeeded,
            boolean flipXNeeded, boolean flipYNeeded, WatermarkProperties wmp) throws Exception
    {
    	return 0;
    }

    /** Turns the image clockwise by a multiple of 90 degrees; null stays null. */
    public static final BufferedImage rotateImage(BufferedImage source, int toRotate)
    {
    	if (source == null)
    		return null;
    	// Folds any multiple of 90, negative ones included, into 0..3 quarter turns: -90 gives 3
    	// and 450 gives 1. Other angles are truncated toward zero first, so 100 counts as one
    	// turn.
    	int quarters = ((toRotate / 90) % 4 + 4) % 4;
    	if (quarters == 0)
    		return source;
    	int w = source.getWidth();
    	int h = source.getHeight();
    	boolean swap = quarters % 2 == 1;
    	// Width and height swap for odd turns. The BufferedImage constructor rejects TYPE_CUSTOM
    	// (0), so such sources are redrawn as ARGB.
    	BufferedImage result = new BufferedImage(swap ? h : w, swap ? w : h, source.getType() == 0 ? BufferedImage.TYPE_INT_ARGB : source.getType());
    	java.awt.Graphics2D g = result.createGraphics();
    	java.awt.geom.AffineTransform t = new java.awt.geom.AffineTransform();
    	// Transforms apply to pixels in reverse order: the source centre moves to the origin, the
    	// image turns, then the centre moves to the middle of the result, so the image stays in
    	// frame.
    	t.translate(result.getWidth() / 2.0, result.getHeight() / 2.0);
    	t.quadrantRotate(quarters);
    	t.translate(-w / 2.0, -h / 2.0);
    	g.drawImage(source, t, null);
    	g.dispose();
    	return result;
    }
    
    /** The width and height in the image file's header, or null when no reader knows the file. */
    public static final Dimension getImageSize(File file)
    {
    	ImageInputStream in = null;
    	try
    	{
    		in = ImageIO.createImageInputStream(file);
    		// The first reader that claims the stream reports the size of image 0.
    		java.util.Iterator readers = in == null ? null : ImageIO.getImageReaders(in);
    		if (readers == null || !readers.hasNext())
    			return null;
    		ImageReader reader = (ImageReader) readers.next();
    		try
    		{
    			reader.setInput(in);
    			return new Dimension(reader.getWidth(0), reader.getHeight(0));
    		} finally
    		{
    			// The reader is disposed, and the stream closed in the outer finally, on every
    			// exit, including the early returns and IOException.
    			disposeReader(reader);
    		}
    	} catch (IOException e)
    	{
    		return null;
    	} finally
    	{
    		closeImageInputStream(in);
    	}
    }
    
    public static final void flushImage(Image dstImage)
    {
    	if (dstImage != null)
    		dstImage.flush();
    }
    
    public static final void disposeReader(ImageReader reader)
    {
    	if (reader != null)
    		reader.dispose();
    }
    
    public static final void disposeWriter(ImageWriter writer)
    {
    	if (writer != null)
    		writer.dispose();
    }
    
    /**
     * Close errors are swallowed so cleanup in finally blocks can't replace an exception already
     * in flight.
     */
    public static final void closeStream(InputStream stream)
    {
    	if (stream != null) 
    		{
		    	try
		    	{
		    		stream.close();
		    	} catch (Exception e) {}    		
    		}
    }    
    
    public static final void closeOutputStream(OutputStream stream)
    {
    	if (stream != null) 
    		{
		    	try
		    	{
		    		stream.close();
		    	} catch (Exception e) {}    		
    		}
    }    
    
    
    public static final void closeImageOutputStream(ImageOutputStream stream)
    {
    	if (stream != null) 
    		{
		    	try 
		    	{
		    		stream.close();                            	
		    	} catch (Exception e) {}        	        
    		}
    }    
    
    public static final void closeImageInputStream(ImageInputStream stream)
    {
    	if (stream != null) 
    		{
		    	try 
		    	{
		    		stream.close();										
		    	} catch (Exception e) {}    		    
    		}
    }

    /**
     * Only streams that support mark are reset; a failing reset, such as one without an earlier
     * mark, is ignored.
     */
    public static final void resetStream(InputStream stream)
    {
    	try {
    		if (stream.markSupported()) stream.reset();
    	}
    	catch (Exception e) {}
    }
    
    public static final void markStream(InputStream stream, int readLimit)
    {
    	try {
    		if (stream.markSupported()) stream.mark(readLimit);
    	}
    	catch (Exception e) {}
    }
    
    /**
     * Returns the text after the last dot; null, empty, "." and names ending in a dot give an
     * empty string. A name with no dot is returned whole, since lastIndexOf gives -1 and
     * substring(0) keeps everything: a.tar.gz gives gz, README gives README.
     */
    public static final String getFileExtension(String fileName) {
    	if (fileName == null || fileName.compareTo("")==0 ||
    			fileName.compareTo(".")==0 ||
    			fileName.lastIndexOf(".")==fileName.length()-1)
    		return "";

		fileName = fileName.substring(fileName.lastIndexOf(".") + 1);

    	return fileName;
	}
    
    /**
     * XORs each character of textIn with the key repeated along it, so applying it again with the
     * same key restores the input; A (0x41) with a (0x61) gives 0x20, a space. An empty key
     * returns textIn unchanged, and an empty text returns an empty string.
     */
    public static final String xorStrings(String textIn, String textKey)
	{
    	if (isNotEmpty(textKey)==false)
    	{
    		if (isNotEmpty(textIn)==false)
    		{
    			return "";
    		}
    		else
    		{
    			return textIn;
    		}
    	}
    	
    	if ((isNotEmpty(textIn) == false) ||
        	(isNotEmpty(textKey) == false))
        	return "";

        String result = "";
        char textInC[] = textIn.toCharArray();
        char textKeyC[] = textKey.toCharArray();
        int j = 0;

        for (int i = 0; i < textInC.length; i++)
        {
            char encrChar = (char)(textInC[i] ^ textKeyC[j++]);

            result += encrChar;
            if (j >= textKeyC.length)
                j = 0;
        }

        return result;
	}
    
    /**
     * A traversable, visible file is browsable; on Windows it also needs a length of 0 unless
     * Vista access applies.
     */
    public static final boolean isBrowsable(File file) {
    	
        boolean result;
    	
        if (file == null) return false;
        if ( PlatformConstants.fileSystem.isTraversable(file) &&
              !file.isHidden() &&            
              ( !PlatformConstants.isWindows || 
                    ( (FeatureFlags.allowVistaAccess && PlatformConstants.isVista) || 
                      file.length() == 0 )
                )
           )
        {
        	result = true;
        }
        else result = false;
        
    	return result;
    } 

    /**
     * Anything not browsable is ignored. A browsable entry is also ignored when plain files are
     * allowed on Windows, or on Vista with access allowed, and it is an ordinary visible file that
     * the file system view reports as traversable.
     */
    public static final boolean isIgnoredFile(File file) {
    	
        boolean result = false;
    	
        if (file == null) return false;
        if (isBrowsable(file) == false) result = true;
        else
        {
        	if ( FeatureFlags.allowPlainFiles &&
			     ( ( PlatformConstants.isWindows == true ) || (FeatureFlags.allowVistaAccess && PlatformConstants.isVista)) && 
			     ( PlatformConstants.fileSystem.isTraversable(file) == true ) &&
			     ( file.isFile() ) &&
			     ( file.isHidden() == false)
			   )
        	{
        		result = true;
        	}
        	else
        		result = false;
        } 
        
        return result;
    }     
 
    
    /**
     * Null always counts as empty; which other values count is decided by
     * FeatureFlags.strictNotEmpty, read on each call.
     */
    public static final boolean isNotEmpty(String value)
    {
    	boolean result = false;
    	
    	if (FeatureFlags.strictNotEmpty)
    	{
	    	if ( (value != null) && (value.compareTo("")!=0) )
	    	{
	    		result = true;    			
	    	}    	   		
	    	else
	    	{
	    		result = false;
	    	}
    	}
    	else
    	{
        	if ( (value != null) && (value != "") )
        	{
        		result = true;    			
        	}    	   		
        	else
        	{
        		result = false;
        	}    		
    	}
        
        return result;
    }
	
    /**
     * Reads the image file and scales it to fit the size, keeping its proportions, on the
     * background colour, turned by the rotation in degrees. The source size goes to params.
     * Returns null when the file can't be read as an image.
     */
    public static final BufferedImage loadThumbnail(File file, int imageType, Dimension size, Color bkgColor,
            int rotation, boolean syncMode, CodecParams params)
    {
        BufferedImage source;
        try
        {
            source = ImageIO.read(file);
        } catch (IOException e)
        {
            return null;
        }
        if (source == null)
            return null;
        params.sourceWidth = source.getWidth();
        params.sourceHeight = source.getHeight();
        // The scale never exceeds 1, so small images are not enlarged. Example: 4000x3000 into
        // 200x200 gives min(0.05, 0.0667) = 0.05 and a 200x150 thumbnail.
        double scale = Math.min(1.0, Math.min(size.getWidth() / source.getWidth(), size.getHeight() / source.getHeight()));
        // At least one pixel in each direction, so extreme aspect ratios still give a valid image.
        int w = Math.max(1, (int) Math.round(source.getWidth() * scale));
        int h = Math.max(1, (int) Math.round(source.getHeight() * scale));
        // TYPE_INT_RGB has no alpha, and drawing with bkgColor fills transparent source pixels
        // with that colour; imageType is only recorded in params.
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = result.createGraphics();
        g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(source, 0, 0, w, h, bkgColor, null);
        g.dispose();
        // Rotation comes after scaling, so odd quarter turns swap the thumbnail's sides (150x200
        // in the example) and imageSize records the rotated size.
        result = rotateImage(result, rotation);
        params.imageSize = new Dimension(result.getWidth(), result.getHeight());
        params.imageType = imageType;
        return result;
    }

    /** Name and description take the places of "[Name]" and "[Description]" in the format. */
    public static final String formatTooltip(String format, String name, String description)
    {
        // The name is substituted first, so a name that itself contains [Description] has that
        // placeholder replaced as well.
        return replaceAll2(replaceAll2(format, "[Name]", name), "[Description]", description);
    }

    /** A property string holds at least one name=value pair. */
    public static final boolean isPropertyString(String value)
    {
        // An = at index 0 doesn't count, so a name must come before it and =x is rejected.
        return isNotEmpty(value) && value.indexOf('=') > 0;
    }

    public static final boolean isFolder(File file)
    {
        return file != null && file.isDirectory();
    }

    /** The dialog of the folder being loaded, which the user may skip or cancel; null when none. */
    public static final ActionDialog getCurrentTask()
    {
        return actionDialog;
    }

    /**
     * Returns the same dialog as getActionDialog; startProgress, stopProgress and resetProgress
     * map onto show, hide and dispose.
     */
    public static final ActionDialog getProgress()
    {
        return actionDialog;
    }

    public static final void startProgress(PropertySet properties)
    {
        // The result of showActionDialog is dropped, so callers can't tell whether this call
        // opened the dialog.
        showActionDialog(properties);
    }

    public static final void stopProgress(PropertySet properties)
    {
        hideActionDialog(properties);
    }

    public static final void resetProgress()
    {
        disposeActionDialog();
    }
}
