/*
 * Implements a search text box with a drop-down suggestion list, two action buttons and an
 * optional extra button, all placed by hand on a host container through attach. Key releases drive
 * the flow: updateSearch either filters the search index's sorted records by prefix with binary
 * search or asks a SearchProvider for results asynchronously, and showResults fills the list from
 * them. Enter and the buttons turn the typed text into a selection or search request on a single
 * reused outgoing Message, which is sent to the MessageTarget; handleMessage reacts to incoming
 * message ids such as enable, disable, read-only and result groups. Layout is redone in refresh
 * from the palette's area bounds whenever layoutDirty is false or the bounds change, so many
 * methods clear layoutDirty and call refresh to force it. splitterX, listWidth and the button
 * labels and icons are static, so every instance shares them.
 */
package com.evnorex.ui.autocomplete;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;
import com.evnorex.core.message.ClientFlags;
import com.evnorex.core.message.Message;
import com.evnorex.core.message.MessageTarget;
import com.evnorex.core.records.RecordItem;
import com.evnorex.core.search.ResultGroups;
import com.evnorex.core.search.SearchIndex;
import com.evnorex.core.suggest.SuggestionEntry;
import com.evnorex.core.suggest.SuggestionSet;
import com.evnorex.core.ui.ComponentHost;
import com.evnorex.core.ui.Paintable;
import com.evnorex.core.ui.ThemePalette;
import com.evnorex.widgets.IconButton;

import unnamed.XorStringDecoder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.IOException;
import java.net.URL;
import java.security.AccessControlException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class AutoCompleteField extends JPanel implements TextListener, MessageTarget, Paintable, MouseListener, ItemListener, KeyListener, DocumentListener
{
    /**
     * Repaints the suggestion list every 100 ms while the waiting entry is shown; resetRenderer
     * cancels it.
     */
    private Timer repaintTimer;
    /**
     * When set, resetSuggestions shows no waiting entry and resetRenderer reinstalls this source
     * on the list instead of a default renderer.
     */
    private SuggestionSource suggestionSource;
    private JLabel titleLabel;
    protected JTextField textField;
    private String lastQuery;
    /**
     * Lower bound for the list width dragged on the dropdown panel, and for the splitter when it
     * is dragged to the left.
     */
    private static final int MIN_LIST_WIDTH = 125;
    /**
     * Sentinel value of listWidth meaning the list is twice as wide as the text field; any other
     * value is a width in pixels.
     */
    private static final int AUTO_WIDTH = -1;
    /**
     * Set by message 255 and cleared by message 362 or resetState; while true, no search is
     * started and both action buttons are disabled.
     */
    private boolean readOnly;
    /**
     * Static, so it only affects instances built after setExtraButton, because the constructor
     * reads it.
     */
    private static String extraButtonText;
    protected MessageTarget messageTarget;
    private ThemePalette host;
    /**
     * Width of the text field restored when the resize handle is double-clicked.
     */
    private static final int DEFAULT_SPLITTER_X=142;
    /**
     * Used by layoutButtons both as the left inset of the buttons and as the gap below them.
     */
    private final int leftMargin = 4;
    /**
     * Pointer x recorded when the resize handle is pressed; each drag event adds the offset from
     * it to splitterX.
     */
    private int dragStartX;
    private JRadioButton prefixRadio;
    /**
     * Reused for every outgoing message; handleMessage also copies each incoming message into it,
     * so fields set by an earlier send can be overwritten before the next one.
     */
    private Message outgoingMessage;
    private boolean showModeButtons;
    private JButton extraButton;
    /**
     * Starts true; while true the check boxes are hidden, itemStateChanged ignores events and
     * fireSearchEvent does not read prefixCheck.
     */
    private boolean optionsHidden;
    private SuggestionSet suggestionCache;
    private final int headerHeight;
    private JButton primaryButton;
    /**
     * Caret position captured on each text change; only the AWT text listener updates it.
     */
    private int caretPosition;
    /**
     * Shared by all instances; AUTO_WIDTH or a pixel width set by dragging the list edge and
     * reduced by adjustForWidth.
     */
    public static int listWidth = AUTO_WIDTH;
    protected SearchIndex searchIndex;
    /**
     * Set after fireSelection sends a selection; the next message 200 clears it and resets the
     * field.
     */
    protected boolean selectionPending;
    /**
     * Order matters: keyPressed offers navigation keys to handlers newest first, skipping
     * TextKeyHandler instances, but offers keys on an empty field oldest first to every handler.
     */
    private Vector keyHandlers;
    private static String primaryIconPath;

    private SearchProvider searchProvider = null;
    /**
     * True while the dropdown should be open; layoutComponents shows the list only when this is
     * true and the list has items.
     */
    private boolean listShowing;
    private final int padding;
    private JRadioButton containsRadio;
    private JButton secondaryButton;
    /**
     * Set when message 352 arrives and cleared by the next layout in refresh.
     */
    private boolean boundsPending;
    /**
     * False means a layout is requested; refresh runs layoutComponents and then sets it true.
     */
    private boolean layoutDirty;
    /**
     * Shared width of the text field in pixels and the x position where the buttons start; changed
     * by dragging the resize handle.
     */
    public static int splitterX = DEFAULT_SPLITTER_X;
    /**
     * Caps the list height at seven rows and is the step count for Page Up and Page Down.
     */
    private static final int MAX_VISIBLE_ROWS = 7;
    private JPanel dropdownPanel;
    private SuggestionListBox suggestionList;
    private static String extraButtonIconPath;
    /**
     * Read by layoutButtons: while false, each layout dispatches message 352.
     */
    private boolean boundsInitialized;
    /**
     * Exactly one of awtTextField and textField is created, chosen by palette flag 37; every
     * accessor checks awtTextField first.
     */
    protected TextField awtTextField;
    private JCheckBox prefixCheck;
    private JPanel resizeHandle;
    /**
     * Key code passed to the key handlers in keyPressed even when the field holds text.
     */
    private static final int KEY_LOOKUP_CODE = 525;
    /**
     * Installed as the root pane's default button; Tab switches it between the primary and
     * secondary buttons.
     */
    private JButton defaultButton;
    private JPanel buttonBar;
    /**
     * Last area bounds seen by refresh; created in the constructor, so refresh can compare and
     * copy into it.
     */
    private Rectangle lastBounds;
    /**
     * One-shot timer that closes the no-results message after three seconds; a cancelled
     * java.util.Timer cannot schedule again, so showResults replaces it.
     */
    private java.util.Timer clearTimer;
    /**
     * Snapshot of the field text taken by hasText; fireSearchEvent and acceptSelection send this
     * value, so hasText must run first.
     */
    private String typedText;
    private static final int MIN_SPLIT_WIDTH = 100;
    /**
     * Set just before undo replaces the text so textValueChanged moves the caret to the end of the
     * restored text.
     */
    private boolean pendingCaretSync;
    private JCheckBox wholeWordCheck;
    private ButtonGroup modeGroup;
    private static String secondaryLabel=XorStringDecoder.decodeXor("");
    private JScrollPane listScroll;
    private JPanel headerPanel;
    protected ComponentHost container;
    private static ExtraButtonListener extraButtonListener;
    private String currentText;
    private final int buttonHeight;
    private boolean headerEnabled;
    private ImageIcon icon;
    /**
     * Set by the first press on the field while options are shown; the layout then makes the field
     * 43 px tall to fit the check boxes above it.
     */
    private boolean clickedOnField;
    /**
     * One-step undo buffer: textValueChanged moves the previous current text here, and Ctrl+Z
     * restores it.
     */
    private String previousText;
    private static String secondaryIconPath;
    private static String primaryLabel=XorStringDecoder.decodeXor("");

    private static final int MODE_PREFIX = 1;
    private static final int MODE_CONTAINS = 0;
    private int previousCaretPosition;


    public String getPrimaryLabel()
    {
        return primaryLabel;
    }

    /**
     * Orders two RecordItems by lower-cased name for insertSorted, reduced to -1, 0 or 1 because
     * the caller switches on exactly those values.
     */
    private int compareItems(Object o1, Object o2)
    {
        RecordItem rl1 = (RecordItem) o1;
        RecordItem rl2 = (RecordItem) o2;

        int retval = 0;

        // Any exception, such as a null name reaching toLowerCase, prints a stack trace and sorts
        // the first item before the second.
        try {
            retval = rl1.getName().toLowerCase().compareTo(rl2.getName().toLowerCase());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        // String.compareTo returns the difference of characters, for example "d" against "a" gives
        // 3, which is clamped to 1 here.
        if (retval >= 1) {
            retval = 1;
        } else if (retval <= -1) {
            retval = -1;
        }

        return retval;
    }

    /**
     * Returns the AWT field when one was created, otherwise the Swing field.
     */
    public Component getTextComponent() {
        return awtTextField != null ? awtTextField : textField;
    }


    public void removeKeyHandler( KeyHandler keyHandler )
    {
        keyHandlers.remove( keyHandler );
    }


    @Override
    public void keyReleased( KeyEvent keyEvent )
    {
        switch( keyEvent.getKeyCode() )
        {
            // Deleting characters either searches again for the remaining text or, when the field
            // is now empty, closes an open list.
            case KeyEvent.VK_BACK_SPACE:
            case KeyEvent.VK_DELETE:

                // hasText also stores the text in typedText as a side effect.
                if( hasText() )
                {
                    if( !readOnly )
                    {
                        updateSearch();
                    }

                    updateButtonState();

                    return;
                }

                if( listShowing )
                {
                    clearSuggestionsAndReset();
                }

                updateButtonState();

                return;

            // Focus traversal keys were removed from the field in the constructor, so Tab arrives
            // here and only switches the default button.
            case KeyEvent.VK_TAB:

                if( defaultButton == primaryButton )
                {
                    defaultButton = secondaryButton;
                }
                else
                {
                    defaultButton = primaryButton;
                }

                // Reinstalls the new defaultButton on the root pane.
                updateButtonVisibility();

                break;

            case KeyEvent.VK_ENTER:

                // Enter accepts the highlighted list row only when the first row is a real item
                // rather than a waiting or no-results message.
                if( !firstItemIsMessage() && ( listShowing || suggestionList.isVisible() ) && suggestionList.getSelectedIndex() != -1 )
                {
                    acceptFirstResult();

                    break;
                }

                // Called only to refresh typedText before a selection or search is sent.
                hasText();

                // Otherwise Enter acts like the current default button: the primary one selects by
                // exact name, the secondary one sends a search.
                if( defaultButton == primaryButton )
                {
                    acceptSelection( keyEvent.getModifiersEx() );

                    break;
                }

                fireSearchEvent( keyEvent.getModifiersEx() );

                break;

            // Keys that leave the text unchanged
            case KeyEvent.VK_SHIFT:
            case KeyEvent.VK_CONTROL:
            case KeyEvent.VK_ALT:
            case KeyEvent.VK_PAGE_UP:
            case KeyEvent.VK_PAGE_DOWN:
            case KeyEvent.VK_END:
            case KeyEvent.VK_HOME:
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_UP:
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_DOWN:
            case KeyEvent.VK_F1:
            case KeyEvent.VK_F2:
            case KeyEvent.VK_F3:
            case KeyEvent.VK_F4:
            case KeyEvent.VK_F5:
            case KeyEvent.VK_F6:
            case KeyEvent.VK_F7:
            case KeyEvent.VK_F8:
            case KeyEvent.VK_F9:
            case KeyEvent.VK_F10:
            case KeyEvent.VK_F11:
            case KeyEvent.VK_F12:

                break;

            // Escape resets the text through setText2 and closes an open list.
            case KeyEvent.VK_ESCAPE:

                setText2( XorStringDecoder.decodeXor( "" ) );

                if( listShowing )
                {
                    clearSuggestionsAndReset();
                }

                break;

            // Every other key, including typed characters, behaves like a deletion: search again
            // when text remains, else close the list.
            default:

                if( hasText() )
                {
                    if( !readOnly )
                    {
                        updateSearch();
                    }

                    break;
                }

                if( listShowing )
                {
                    clearSuggestionsAndReset();
                }

                break;
        }

        // Reached after every case that breaks, so the button enabled state follows readOnly after
        // each key.
        updateButtonState();
    }


    @Override
    public void keyTyped( java.awt.event.KeyEvent keyEvent )
    {

        // Don't let the user enter empty strings
        if( ( keyEvent.getKeyChar() == ' ' ) && ( getText2().length() == 0 ) )
        {
            keyEvent.consume();
        }
    }

    /**
     * Shows a waiting entry with the animated icon while a search runs.
     */
    private void resetSuggestions()
    {
        // With a SuggestionSource installed, the list keeps its own rendering and no waiting entry
        // is added.
        if( suggestionSource != null )
        {
            return;
        }

        suggestionList.removeAll();
        suggestionList.addMessage( XorStringDecoder.decodeXor( "" ) );
        listShowing = true;
        // Each row is drawn by a label that paints the icon at the top left and the text 10 px to
        // the right of it, vertically centred: an icon 16 px high with a 14 px font puts the
        // baseline at y = 15.
        suggestionList.setCellRenderer( new ListCellRenderer()
        {
            @Override
            public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean isFocused )
            {
                JLabel label = new JLabel()
                {
                    @Override
                    protected void paintComponent( java.awt.Graphics graphics )
                    {
                        graphics.drawImage( icon.getImage(), 0, 0, null );
                        int x = icon.getIconWidth() + 10;
                        int y = (icon.getIconHeight() + graphics.getFontMetrics().getHeight()) / 2;

                        graphics.drawString( getText(), x, y );
                    }
                };

                label.setText( ( String ) value );
                if( icon != null )
                {
                    label.setIcon( icon );
                }
                return label;
            }
        } );
        // Requests a relayout so the dropdown opens to show the waiting entry.
        layoutDirty = false;
        refresh( null, host );
        // A new timer is created on every call; it repaints the list every 100 ms so the icon
        // keeps animating until resetRenderer cancels it.
        repaintTimer = new Timer();
        repaintTimer.scheduleAtFixedRate( new TimerTask()
        {
            @Override
            public void run()
            {
                suggestionList.repaint();
            }
        }, 100, 100 );
    }

    @Override
    public void mouseClicked( MouseEvent e )
    {
    }

    /**
     * Bounds covering this field and the extra button, widened by 4 px on each side: x 10 and
     * width 200 become x 6 and width 208.
     */
    public Rectangle getExpandedBounds()
    {
        Rectangle retval;

        if( extraButton != null )
        {
            retval = getBounds().union( extraButton.getBounds() );
        }
        else
        {
            retval = getBounds();
        }

        // grow changes the Rectangle returned by getBounds or union, which is a new instance, so
        // the component's own bounds are untouched.
        retval.grow( 4, 0 );

        return retval;
    }


    /**
     * Forwards focus to whichever text field was created, since this panel itself takes no input.
     */
    @Override
    public void requestFocus()
    {
        if( awtTextField != null )
        {
            awtTextField.requestFocus();
        }
        else
        {
            textField.requestFocus();
        }
    }

    @Override
    public void draw( java.awt.Graphics graphics, ThemePalette palette )
    {
    }


    /**
     * Also sets optionsHidden, which decides whether check-box events start a search and whether
     * fireSearchEvent reads prefixCheck.
     */
    public void setOptionsVisible( boolean state )
    {
        if( state )
        {
            optionsHidden = false;
            prefixCheck.setVisible( true );
            wholeWordCheck.setVisible( true );
        }
        else
        {
            optionsHidden = true;
            prefixCheck.setVisible( false );
            wholeWordCheck.setVisible( false );
        }
    }

    /**
     * Document changes of the Swing field re-evaluate the button visibility; the AWT field uses
     * textValueChanged instead.
     */
    @Override
    public void changedUpdate( DocumentEvent e )
    {
        updateButtonVisibility();
    }

    private void addAllElements( Enumeration en, Vector v )
    {
        while( en.hasMoreElements() )
        {
            v.addElement( en.nextElement() );
        }
    }

    /**
     * Empties the list and forces a relayout so the dropdown shrinks or hides.
     */
    private void clearList()
    {
        suggestionList.removeAll();

        if( ( suggestionList.getItemCount() < 0 ) && listShowing )
        {
            clearSuggestionsAndReset();
        }

        layoutDirty = false;
        refresh( null, host );
    }


    /**
     * Static settings read by the constructor, so they apply only to instances created afterwards;
     * the listener is shared by all of them.
     */
    public static void setExtraButton( String text, String iconPath, ExtraButtonListener extraButtonListener )
    {
        extraButtonText = text;
        extraButtonIconPath = iconPath;
        AutoCompleteField.extraButtonListener = extraButtonListener;
    }


    public void setShowModeButtons( boolean state )
    {
        showModeButtons = state;
    }

    /**
     * Binary search for the first or the last entry whose name starts with
     * the lookup string.
     */
    private int findIndex( String lookupString, Vector v, boolean findFirstElement )
    {
        // Requires v sorted in the same case-insensitive order that compareWithPrefix uses, so
        // matching names form one contiguous run.
        int value = 0;
        int lower = 0;
        int count = v.size();
        int upper = count;
        int index = -1;

        // For names [apple, apricot, banana] and prefix "ap": searching for the first element
        // narrows upper on each match and returns 0; searching for the last moves lower past each
        // match and returns 2, one past the last match, so showResults can use it as an exclusive
        // end. An empty vector returns -1 because the loop never runs.
        while( upper != lower )
        {
            index = lower + ( ( upper - lower ) / 2 );
            value = compareWithPrefix( ( RecordItem ) v.elementAt( index ), lookupString );

            switch( value )
            {
                case 0:
                    if( findFirstElement )
                    {
                        upper = index;
                    }
                    else
                    {
                        index++;
                        lower = index;
                    }

                    break;

                case 1:
                    upper = index;

                    break;

                case -1:
                    index++;
                    lower = index;

                    break;
            }
        }

        return index;
    }



    /**
     * Shows the buttons and their frame only when the host is not right-aligned, the trimmed text
     * is non-empty and this field is visible.
     */
    private void updateButtonVisibility() {
        // Returns while the buttons do not exist yet, which is the case when the constructor calls
        // setVisible.
        if (secondaryButton == null) {
            return;
        }

        boolean wasVisible = secondaryButton.isVisible();

        boolean visible = !host.isRightAligned() && getText2().trim().length() > 0 && isVisible();

        secondaryButton.setVisible(visible);
        primaryButton.setVisible(visible);
        buttonBar.setVisible(visible);

        if (getRootPane() != null) {

            // When the buttons reappear, the default button goes back to the one chosen by palette
            // flag 44, the same rule the constructor uses.
            if (!wasVisible && visible) {
                if (host.hasFlag(44)) {
                    defaultButton = secondaryButton;
                }
                else {
                    defaultButton = primaryButton;
                }

            }
            // Runs on every call while attached to a root pane, so Enter always triggers the
            // current defaultButton.
            getRootPane().setDefaultButton(defaultButton);

        }
    }

    /**
     * Reads whichever field was created; every text access in this class goes through here or
     * typedText.
     */
    public String getText2()
    {
        return awtTextField != null ? awtTextField.getText() : textField.getText();
    }


    @Override
    public void handleMessage( Message message )
    {
        if( message == null )
        {
            return;
        }

        message.copyTo( outgoingMessage );

        switch( outgoingMessage.getId() )
        {
            // These ids only re-sync the button enabled state with readOnly.
            case 53:
            case 56:
                updateButtonState();

                break;

            // These carry a point; a point outside this field's bounds resets the field, closing
            // the list.
            case 54:
            case 62:

                Rectangle bounds;

                bounds = getBounds();

                if( !bounds.contains( outgoingMessage.getX(), outgoingMessage.getY() ) )
                {
                    resetState();
                }


                updateButtonState();

                break;


            // Connects the field to its search index, palette and host, and registers the button
            // click handlers.
            case 100:

                searchIndex = message.getSearchIndex();


                host = message.getPalette();
                host.addPaintable( this );
                // The palette margin is raised to at least 36 px.
                if ( host.getMarginWidth()<=36 ) host.setMarginWidth( 36 );
                container = message.getHost();

                // The secondary button closes the list and sends a search for the current text
                // with the click's modifiers.
                secondaryButton.addMouseListener( new MouseAdapter()
                {
                    @Override
                    public void mouseClicked( MouseEvent e )
                    {
                        clearSuggestionsAndReset();

                        hasText();
                        fireSearchEvent( e.getModifiersEx() );

                    }
                } );

                // The primary button closes the list and selects the record whose name equals the
                // text exactly.
                primaryButton.addMouseListener( new MouseAdapter()
                {
                    @Override
                    public void mouseClicked( MouseEvent e )
                    {

                        clearSuggestionsAndReset();
                        hasText();
                        acceptSelection( e.getModifiersEx() );
                    }
                } );

                if( extraButton != null )
                {
                    // The extra button only relays the click to the static listener set by
                    // setExtraButton.
                    extraButton.addMouseListener( new MouseAdapter()
                    {
                        @Override
                        public void mouseClicked( MouseEvent e )
                        {
                            extraButtonListener.extraButtonClicked( extraButton, e.getModifiersEx() );
                        }
                    } );
                }
                break;

            // Disables the field and every button; message 118 enables them again.
            case 117:
                if( awtTextField != null )
                {
                    awtTextField.setEnabled( false );
                }
                else
                {
                    textField.setEnabled( false );
                }

                secondaryButton.setEnabled( false );
                primaryButton.setEnabled( false );

                if( extraButton != null )
                {
                    extraButton.setEnabled( false );
                }
                break;

            // Re-enables the field and buttons and also makes the field editable.
            case 118:
                if( awtTextField != null )
                {
                    awtTextField.setEnabled( true );
                    awtTextField.setEditable( true );
                }
                else
                {
                    textField.setEnabled( true );
                    textField.setEditable( true );
                }
                secondaryButton.setEnabled( true );
                primaryButton.setEnabled( true );

                if( extraButton != null )
                {
                    extraButton.setEnabled( true );
                }
                break;

            // Completes a selection sent by fireSelection by resetting the field once.
            case 200:

                if( selectionPending )
                {
                    selectionPending = false;
                    resetState();
                }

                break;

            // Result groups 0 to 3 are merged into one vector and sorted by name before they
            // replace the list, since the groups arrive as Enumerations.
            case 208:

                if( !readOnly )
                {
                    ResultGroups rg;

                    rg = ( ResultGroups ) outgoingMessage.getData();

                    if( rg != null )
                    {
                        Vector v = new Vector();

                        // Assemble the groups and sort them before adding them
                        // to the list. This has to be done because Enumerations
                        // are not sortable.

                        Enumeration e = rg.getGroup( 0 );
                        addAllElements( e, v );

                        e = rg.getGroup( 1 );
                        addAllElements( e, v );

                        e = rg.getGroup( 2 );
                        addAllElements( e, v );

                        e = rg.getGroup( 3 );
                        addAllElements( e, v );

                        // Insertion sort through insertSorted: each element is placed by binary
                        // search, so the result is ordered by lower-cased name.
                        Vector sortedVector = new Vector( v.size() );

                        for( e = v.elements(); e.hasMoreElements();)
                        {
                            insertSorted( e.nextElement(), sortedVector );
                        }

                        // The old rows are replaced only when there is at least one result; with
                        // none, the previous rows stay.
                        if( ( sortedVector != null ) && ( sortedVector.size() != 0 ) )
                        {
                            suggestionList.removeAll();

                            for( int i = 0; i < sortedVector.size(); i++ )
                            {
                                suggestionList.addItem( ( RecordItem ) sortedVector.elementAt( i ) );
                            }
                        }
                    }

                    listShowing = true;
                    suggestionList.setEnabled( true );

                    // An empty list gets a single message row and is disabled so it cannot be
                    // selected.
                    if( suggestionList.getItemCount() <= 0 )
                    {
                        suggestionList.addMessage( XorStringDecoder.decodeXor( "" ) );
                        suggestionList.setEnabled( false );
                    }

                    layoutDirty = false;
                    refresh( null, host );
                }

                break;

            case 255:

                readOnly = true;
                updateButtonState();

                break;

            // This is the id layoutButtons dispatches while bounds are not initialized.
            case 352:

                boundsPending = true;

                break;

            case 362:

                readOnly = false;
                updateButtonState();

                break;

            // Closes an open list without touching the text.
            case 363:

                if( listShowing )
                {
                    clearSuggestionsAndReset();
                }

                break;

            // Only extended code 1263 accepts the highlighted row; other codes of this id are
            // ignored.
            case 1261:

                if( outgoingMessage.getExtendedCode() == 1263 )
                {
                    acceptFirstResult();
                }

                break;

            default:
                break;
        }
    }


    /**
     * Union of whichever of the dropdown and header panels is visible; with neither visible, an
     * empty rectangle at the origin.
     */
    public Rectangle getVisibleBounds()
    {
        if( dropdownPanel.isVisible() && !headerPanel.isVisible() )
        {
            return dropdownPanel.getBounds();
        }

        else if( !dropdownPanel.isVisible() && headerPanel.isVisible() )
        {
            return headerPanel.getBounds();
        }

        else if( dropdownPanel.isVisible() && headerPanel.isVisible() )
        {
            Rectangle b1 = dropdownPanel.getBounds();
            Rectangle b2 = headerPanel.getBounds();

            return b1.union( b2 );
        }

        else
        {
            return new Rectangle( 0, 0, 0, 0 );
        }
    }


    /**
     * Receives the extra button and the extended modifier flags of the click.
     */
    public static interface ExtraButtonListener
    {
        public void extraButtonClicked( JButton extraButton, int flags );
    }

    /**
     * Collect and add suggestions for the searched String.
     *
     * @param set
     */
    public void addSuggestions( SuggestionSet set )
    {
        int i;

        // Each entry is kept in the cache, then mergeSuggestions turns the whole set into records
        // that later local searches include.
        for( i = 0; i < set.size(); i++ )
        {
            SuggestionEntry entry;

            entry = set.get( i );
            suggestionCache.addEntry( entry );
        }

        mergeSuggestions( set );
    }


    @Override
    public void mouseReleased( MouseEvent e )
    {
    }

    /**
     * Records made from suggestions, kept sorted by name; updateSearch adds those missing from the
     * index records and drops those already there.
     */
    private Vector extraResults;

    /**
     * Adds every record currently in the search index to the cache before returning it, on every
     * call.
     */
    public SuggestionSet getSuggestionCache()
    {
        for( Enumeration e = searchIndex.getRecords().elements(); e.hasMoreElements();)
        {
            suggestionCache.addRecord( ( RecordItem ) e.nextElement() );
        }

        return suggestionCache;
    }

    /**
     * Stops the waiting animation and restores the normal renderer; the installed SuggestionSource
     * takes precedence over the default renderer.
     */
    private void resetRenderer()
    {
        if( repaintTimer != null )
        {
            repaintTimer.cancel();
        }

        if( suggestionSource != null )
        {
            setSuggestionSource( suggestionSource );
        }
        else
        {
            suggestionList.setCellRenderer( new DefaultListCellRenderer() );
        }

        // When the first row is not a RecordItem, such as a waiting or no-results message, the
        // list is emptied.
        if( !( suggestionList.getItemAt( 0 ) instanceof RecordItem ) )
        {
            clearList();
        }
    }

    @Override
    public void itemStateChanged( ItemEvent e )
    {
        if( !optionsHidden )
        {
            String text;

            if( ( text = ( ( JCheckBox ) e.getItem() ).getText() ).equalsIgnoreCase( prefixCheck.getText() ) )
            {
                fireSearchEvent( 0 );
            }

            if( text.equalsIgnoreCase( wholeWordCheck.getText() ) )
            {
                fireSearchEvent( 0 );
            }
        }
    }


    public void setCaretPosition( int pos )
    {
        if( awtTextField != null )
        {
            awtTextField.setCaretPosition( pos );
        }
        else
        {
            textField.setCaretPosition( pos );
        }
    }

    public int getCaretPosition()
    {
        if( awtTextField != null )
        {
            return awtTextField.getCaretPosition();
        }

        return textField.getCaretPosition();
    }

    /**
     * A null provider, the initial value, makes updateSearch filter the index records locally.
     */
    public void setSearchProvider( SearchProvider searchProvider )
    {
        this.searchProvider = searchProvider;
    }


    @Override
    public void setVisible( boolean state )
    {
        super.setVisible( state );
        // The constructor calls this before a text field exists, hence the null check.
        if( getTextComponent() != null )
        {
            getTextComponent().setVisible( state );
        }
        updateButtonVisibility();
    }

    @Override
    public void setPalette( ThemePalette palette )
    {
	}

    /**
     * Returns 0 when the lower-cased name starts with the prefix, otherwise -1 or 1 by normal
     * ordering: for prefix "ap", "apricot" gives 0, "banana" gives 1 and "aardvark" gives -1. This
     * keeps every match in one run for findIndex.
     */
    private int compareWithPrefix( RecordItem rl, String prefix )
    {
        int retval = 0;

        try
        {
            retval = ( rl.getName().toLowerCase() ).compareTo( prefix.toLowerCase() );

            if( rl.getName().toLowerCase().startsWith( prefix.toLowerCase() ) )
            {
                retval = 0;
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();

            return -1;
        }

        if( retval >= 1 )
        {
            retval = 1;
        }
        else if( retval <= -1 )
        {
            retval = -1;
        }

        return retval;
    }

    /**
     * Touches the list only when it is open or the field was enlarged by a click, then resets the
     * text, records the new text in lastQuery and leaves read-only mode.
     */
    private void resetState()
    {
        if( listShowing || clickedOnField )
        {
            suggestionList.removeAll();
            listShowing = false;
            clickedOnField = false;
            layoutDirty = false;
            refresh( null, host );
        }

        setText2( XorStringDecoder.decodeXor( "" ) );
        lastQuery = getText2();
        readOnly = false;
    }


    /**
     * Empties and closes the list and forces a relayout, leaving the text as it is.
     */
    private void clearSuggestionsAndReset()
    {
        suggestionList.removeAll();
        listShowing = false;
        layoutDirty = false;
        refresh( null, host );
    }

    @Override
    protected void paintComponent( java.awt.Graphics graphics )
    {
    }




    /**
     * A null label keeps the previous one, but the icon path is always replaced; only instances
     * constructed later use them.
     */
    public static void setPrimaryIcon( String primaryLabel, String iconPath )
    {
        if( primaryLabel != null )
        {
            AutoCompleteField.primaryLabel = primaryLabel;
        }

        primaryIconPath = iconPath;
    }


    /**
     * The secondary button's enabled state stands for both buttons, so the calls only flip them
     * when their state differs from readOnly.
     */
    private void updateButtonState()
    {
        if( secondaryButton != null )
        {
            if( !readOnly )
            {
                if( !secondaryButton.isEnabled() )
                {
                    secondaryButton.setEnabled( true );
                    primaryButton.setEnabled( true );
                }
            }
            else
            {
                if( secondaryButton.isEnabled() )
                {
                    secondaryButton.setEnabled( false );
                    primaryButton.setEnabled( false );
                }
            }
        }
    }


    /**
     * Stores the current text in typedText and reports whether it is non-empty; whitespace counts
     * as text here.
     */
    private boolean hasText()
    {
        typedText = getText2();

        if( typedText.length() == 0 )
        {
            return false;
        }

        return true;
    }


    /**
     * The selection is read before resetState empties the list; reversing the order would lose it.
     * Only the first selected item is sent.
     */
    private void acceptFirstResult()
    {
        RecordItem[] item;

        item = suggestionList.getSelectedItems();
        resetState();

        if( item.length > 0 )
        {
            fireSelection( item[ 0 ] );
        }
    }

    @Override
    public void mouseEntered( MouseEvent e )
    {
    }

    @Override
    public void mouseExited( MouseEvent e )
    {
    }



    /**
     * Builds a search request on the shared message and sends it to the MessageTarget; nothing is
     * sent while read-only.
     */
    private void fireSearchEvent( int modifiers )
    {
        hasText();


        if( !readOnly )
        {
            outgoingMessage.setOption( ( short ) 257 );

            // A second option is set when the prefix check box is shown and selected.
            if( !optionsHidden && prefixCheck.isSelected() )
            {
                outgoingMessage.setOption( ( short ) 258 );
            }

            // The state of the prefix radio button is set as an argument before the typed text.
            outgoingMessage.setArgument( new Boolean( prefixRadio.isSelected() ) );


            outgoingMessage.setSource( this );

            outgoingMessage.setArgument( typedText );

            // Ctrl held sends id 177, otherwise 166; for example Ctrl+Enter on the secondary
            // default sends 177.
            if( ( modifiers & InputEvent.CTRL_DOWN_MASK ) != 0 )
            {
                outgoingMessage.setId( ( short ) 177 );
            }
            else
            {
                outgoingMessage.setId( ( short ) 166 );
            }

            messageTarget.handleMessage( outgoingMessage );
        }
    }

    /**
     * Removes everything attach added; container must have been set by attach or message 100.
     */
    public void detach()
    {
        container.remove( this );
        container.remove( headerPanel );
        container.remove( dropdownPanel );
        container.remove( resizeHandle );
        container.remove( secondaryButton );
        container.remove( primaryButton );
        container.remove( buttonBar );

        if( extraButton != null )
        {
            container.remove( extraButton );
        }
    }


    /**
     * Thin subclass of StringSelection used for the manual copy; it returns the same data as its
     * superclass.
     */
    final class MyStringSelection extends StringSelection {
        public MyStringSelection(String data) {
            super(data);
        }

        @Override
        public Object getTransferData(DataFlavor flavor)
            throws UnsupportedFlavorException, IOException {
            return super.getTransferData(flavor);
        }
    }


    /**
     * Moves the highlight down one row. With scroll the last row wraps to the first; without it
     * the highlight stops at the last row, which Page Down relies on. With 5 rows and index 4,
     * scroll gives 0, no scroll leaves 4; no selection (-1) gives 0.
     */
    private void selectNextItem( boolean scroll )
    {
        if( hasText() && !readOnly && ( suggestionList.getItemCount() > 0 ) )
        {
            int index = suggestionList.getSelectedIndex();

            if( !scroll && ( index == suggestionList.getItemCount() - 1 ) )
            {
                return;
            }

            if( ( index == -1 ) || ( index == suggestionList.getItemCount() - 1 ) )
            {
                index = -1;
            }

            index++;
            suggestionList.selectIndex( index );
            suggestionList.scrollRectToVisible( suggestionList.getCellBounds( index, index ) );
        }
    }

    @Override
    public void keyPressed( java.awt.event.KeyEvent keyEvent )
    {
        int keyCode = keyEvent.getKeyCode();

        switch( keyCode )
        {
            case KeyEvent.VK_UP:
            case KeyEvent.VK_DOWN:
            case KeyEvent.VK_SPACE:
            case KeyEvent.VK_ENTER:
            case KeyEvent.VK_ESCAPE:

                // Escape while the palette is panning only ends the pan and posts message 57 with
                // a null record.
                if (keyCode==KeyEvent.VK_ESCAPE&&host.panActive){
                    host.panActive=false;
                    keyEvent.consume();

                    Message resetPanMessage;

                    resetPanMessage= new Message(this);
                    resetPanMessage.setRecord((RecordItem)null);
                    resetPanMessage.setId((short) 57);
                    container.postMessage(resetPanMessage);
                    return;
                }

                // Try to parse with custom key handlers first
                KeyHandler keyHandler;

                // Navigation keys go to the newest handler first; the first one that handles the
                // key consumes it and stops further processing.
                for( int n = keyHandlers.size() - 1; n >= 0; n-- )
                {
                    keyHandler = ( KeyHandler ) keyHandlers.get( n );

                    if (!(keyHandler instanceof TextKeyHandler)) {
                        if( keyHandler.handleKey( keyEvent ) )
                        {
                            keyEvent.consume();

                            return;
                        }

                    }

                }

                break;

            default:

                break;
        }


        // Flag 37 also makes the constructor create the AWT TextField, so awtTextField is set on
        // this path.
        if( ClientFlags.manualClipboard && host.hasFlag( 37 ) )
        {
            // getModifiers must equal exactly one Ctrl value, so combinations such as Ctrl+Shift
            // fall through.
            if( ( keyEvent.getModifiers() == InputEvent.CTRL_DOWN_MASK ) ||
                    ( keyEvent.getModifiers() == InputEvent.CTRL_MASK ) )
            {
                if( keyCode == KeyEvent.VK_V )     // PASTE
                {
                    try
                    {
                        Transferable clipboardContents = Toolkit.
                                getDefaultToolkit().
                                getSystemClipboard().
                                getContents( null );

                        // Reading a clipboard that holds no text throws, and the catch below skips
                        // the paste.
                        String stringText =
                                ( String ) clipboardContents.getTransferData
                                (
                                        DataFlavor.stringFlavor
                                );

                        String oldText = awtTextField.getText();

                        int insertPosition = 0;
                        int replaceCount = 0;


                        // A selection is replaced, otherwise the text is inserted at the caret.
                        // For "hello" with selection 1 to 3, pasting "XY" gives "hXYlo" and the
                        // caret goes to 3.
                        if( awtTextField.getSelectionEnd() > awtTextField.getSelectionStart() )
                        {
                            insertPosition = awtTextField.getSelectionStart();
                            replaceCount = awtTextField.getSelectionEnd();
                        }
                        else
                        {
                            insertPosition = replaceCount = awtTextField.getCaretPosition();
                        }

                        awtTextField.setText(
                                oldText.substring( 0, insertPosition )
                                        + stringText +
                                        oldText.substring( replaceCount ) );

                        awtTextField.setCaretPosition( insertPosition + stringText.length() );
                    }
                    catch( Exception e )
                    {
                    }

                    // The event is consumed even when the paste failed, so the native paste never
                    // runs.
                    keyEvent.consume();

                    return;
                }

                if( keyCode == KeyEvent.VK_A )     // SELECT ALL
                {
                    awtTextField.selectAll();
                    keyEvent.consume();

                    return;
                }

                if( keyCode == KeyEvent.VK_C )     // COPY
                {
                    // Only a non-empty selection is copied, but Ctrl+C is consumed either way.
                    if(
                            awtTextField.getSelectionEnd() > awtTextField.getSelectionStart()
                            )
                    {
                        String selectedText = awtTextField.getText().
                                substring( awtTextField.getSelectionStart(), awtTextField.getSelectionEnd() );
                        Toolkit.getDefaultToolkit().getSystemClipboard().setContents( new MyStringSelection( selectedText ), null );
                    }
                    keyEvent.consume();

                    return;
                }

                // Restores the one-step undo text; the event is not consumed, so processing
                // continues below.
                if( keyCode == KeyEvent.VK_Z )     // UNDO
                {
                    pendingCaretSync = true;
                    setText2( previousText );
                }
            }
        }

        // Check for custom handling when the field is empty or the lookup key
        // is pressed.

        String text = getText2();

        // With an empty field or the lookup key, every handler including TextKeyHandler instances
        // is tried, oldest first.
        if( ( text.trim().length() == 0 ) || ( keyCode == KEY_LOOKUP_CODE ) )
        {
            for( int n = 0; n < keyHandlers.size(); n++ )
            {
                KeyHandler kh;

                kh = ( KeyHandler ) keyHandlers.get( n );

                if( kh.handleKey( keyEvent ) )
                {
                    keyEvent.consume();

                    return;
                }
            }
        }

        switch( keyCode )
        {
            case KeyEvent.VK_UP:
                // Up and Down wrap around the list ends.
                selectPreviousItem( true );

                break;

            case KeyEvent.VK_DOWN:
                selectNextItem( true );

                break;

            case KeyEvent.VK_PAGE_UP:

                // Page keys take up to seven non-wrapping steps, one visible page.
                for( int n = 0; n < MAX_VISIBLE_ROWS; n++ )
                {
                    selectPreviousItem( false );
                }

                break;

            case KeyEvent.VK_PAGE_DOWN:

                for( int n = 0; n < MAX_VISIBLE_ROWS; n++ )
                {
                    selectNextItem( false );
                }

                break;
        }
    }

    /**
     * Inserted text in the Swing field re-evaluates the button visibility.
     */
    @Override
    public void insertUpdate( DocumentEvent e )
    {
        updateButtonVisibility();
    }

    /**
     * Adds the field, its panels and buttons to the given host and adapts
     * the button opacity to the look and feel.
     */
    public void attach( ComponentHost componentHost )
    {
        container = componentHost;
        componentHost.add( this );
        componentHost.add( headerPanel );
        componentHost.add( dropdownPanel );
        componentHost.add( resizeHandle );
        componentHost.add( secondaryButton );
        componentHost.add( primaryButton );
        componentHost.add( buttonBar );

        // Z order is set only when an extra button exists; a lower index is painted above a higher
        // one, so the resize handle sits over the buttons and the extra button lies beneath the
        // frame.
        if( extraButton != null )
        {
            componentHost.add( extraButton );
            componentHost.setComponentZOrder( resizeHandle, 1 );
            componentHost.setComponentZOrder( secondaryButton, 2 );
            componentHost.setComponentZOrder( primaryButton, 3 );
            componentHost.setComponentZOrder( this, 4 );
            componentHost.setComponentZOrder( buttonBar, 5 );
            componentHost.setComponentZOrder( extraButton, 6 );
        }

        // Places the buttons now and syncs their enabled state with readOnly.
        layoutButtons();
        updateButtonState();

        LookAndFeel lookAndFeel;

        // Under the Windows look and feel, unless its class name ends with a decoded suffix, the
        // buttons become non-opaque when a decoded system property is unset and a decoded desktop
        // property is TRUE.
        if( ( Object ) ( lookAndFeel = UIManager.getLookAndFeel() ) instanceof WindowsLookAndFeel
                && !lookAndFeel.getClass().getName().endsWith( XorStringDecoder.decodeXor( "" ) ) )
        {
            try
            {
                if( System.getProperty( XorStringDecoder.decodeXor( "" ) ) == null )
                {
                    Toolkit toolkit = Toolkit.getDefaultToolkit();

                    if( Boolean.TRUE.equals( toolkit.getDesktopProperty( XorStringDecoder.decodeXor( "" ) ) ) )
                    {
                        secondaryButton.setOpaque( false );
                        primaryButton.setOpaque( false );

                        if( extraButton != null )
                        {
                            extraButton.setOpaque( false );
                        }
                    }
                }
            }
            catch( AccessControlException e )
            {
            }
        }
        else if( lookAndFeel.getClass().getName().indexOf( XorStringDecoder.decodeXor( "" ) ) != -1 )
        {
            secondaryButton.setOpaque( false );
            primaryButton.setOpaque( false );

            if( extraButton != null )
            {
                extraButton.setOpaque( false );
            }
        }
    }

    /**
     * Starts a search for the current text, either through the search provider
     * or directly in the search index.
     */
    private void updateSearch()
    {
        // Nothing happens for an empty field; callers close the list in that case.
        if( getText2().length() > 0 )
        {
            Vector records = null;

            // Local path: searchIndex must be set by message 100 first.
            if( searchProvider == null )
            {
                records = searchIndex.getRecords();

                // Suggestion records missing from the index records are inserted in sorted order;
                // records already there are dropped from extraResults.
                for( Enumeration e = extraResults.elements(); e.hasMoreElements();)
                {
                    RecordItem item = ( RecordItem ) e.nextElement();

                    if( records.indexOf( item ) < 0 )
                    {
                        insertSorted( item, records );
                    }
                    else
                    {
                        int index = extraResults.indexOf( item );

                        if( index >= 0 )
                        {
                            extraResults.removeElementAt( index );
                        }
                    }
                }

                // The list is cleared before showResults, which appends without clearing.
                lastQuery = getText2();
                clearList();
                showResults( records );

                return;
            }

            String query = getText2();

            // Provider path: results arrive through the callback and are applied on the event
            // dispatch thread.
            boolean started = searchProvider.search( query, null, new SearchProvider.InstantSearchCallback()
            {
                @Override
                public void onResults( Vector results, boolean replace )
                {
                    // Results for a field emptied since the request are dropped.
                    if( getText2().length() == 0 )
                    {
                        return;
                    }

                    // The vector is cloned before being handed to the event thread so later
                    // changes by the provider do not affect it.
                    Vector resultsCopy = ( Vector ) results.clone();

                    SwingUtilities.invokeLater( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // replace clears the previous rows first; otherwise the new results
                            // are appended.
                            if( replace )
                            {
                                suggestionList.removeAll();
                            }

                            showResults( resultsCopy );
                        }
                    } );
                }

                @Override
                public void onReset()
                {
                    SwingUtilities.invokeLater( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            clearList();
                        }
                    } );
                }
            } );

            // The waiting entry is shown only when the provider reports that it started a search.
            if( started )
            {
                resetSuggestions();
            }

            lastQuery = getText2();
        }
    }

    /**
     * Moves the highlight up one row. With scroll, row 0 wraps to the last row (5 rows: 0 becomes
     * 4); without it the highlight stops at row 0. No selection (-1) becomes row 0.
     */
    private void selectPreviousItem( boolean scroll )
    {
        if( hasText() && !readOnly && ( suggestionList.getItemCount() > 0 ) )
        {
            int index = suggestionList.getSelectedIndex();

            if( !scroll && ( index == 0 ) )
            {
                return;
            }

            if( index == 0 )
            {
                index = suggestionList.getItemCount();
            }
            else if( index == -1 )
            {
                index = 1;
            }

            index--;
            suggestionList.selectIndex( index );
            suggestionList.scrollRectToVisible( suggestionList.getCellBounds( index, index ) );
        }
    }

    @Override
    public void textValueChanged( final TextEvent e )
    {
        previousText = currentText;
        previousCaretPosition = caretPosition;
        currentText = getText2();
        
        // After an undo the caret is placed at the end of the restored text; the flag is cleared
        // below so only that change is affected.
        if (pendingCaretSync) {
            caretPosition = currentText.length();
            setCaretPosition(caretPosition);            
        } else {
            caretPosition = awtTextField != null ? awtTextField.getCaretPosition() : textField.getCaretPosition();
        }
        
        // Keeps the buttons matching the new text.
        updateButtonVisibility();
        pendingCaretSync = false;
    }

    /**
     * Looks up a record whose name equals typedText exactly; nothing is sent when no record
     * matches.
     */
    private void acceptSelection( int modifiers )
    {
        hasText();

        RecordItem item;

        if( ( item = searchIndex.findByName( typedText ) ) != null )
        {
            fireSelection( item );
        }
    }

    /**
     * Sends the chosen record as message 52, returns focus to the field and marks a selection
     * pending so message 200 resets the field.
     */
    private void fireSelection( RecordItem selectedItem )
    {
        outgoingMessage.setRecord( selectedItem );
        outgoingMessage.setSource( this );
        outgoingMessage.setId( ( short ) 52 );
        messageTarget.handleMessage( outgoingMessage );
        requestFocus();

        selectionPending = true;
    }

    /**
     * Binary insertion by compareItems. For [a, c] and b: index 1 (c > b) sets upper to 1, index 0
     * (a < b) moves lower to 1, and b is inserted at 1. On an equal name the search stops and
     * inserts before that element; an empty vector gets index 0.
     */
    private void insertSorted( Object object, Vector v )
    {
        int lower = 0;
        int upper = v.size();
        int index = 0;

        while( upper != lower )
        {
            index = lower + ( ( upper - lower ) / 2 );

            Object o2 = v.elementAt( index );

            switch( compareItems( o2, object ) )
            {
                case -1:
                    index++;
                    lower = index;

                    break;

                case 0:
                    upper = lower;
                    break;

                case 1:
                    upper = index;

                    break;
            }
        }

        v.insertElementAt( object, index );
    }

    /**
     * True when row 0 holds a String, as the waiting and no-results rows do, instead of a record.
     */
    public boolean firstItemIsMessage()
    {
        return ( suggestionList.getItemAt( 0 ) instanceof String );
    }

    @Override
    public void mousePressed( MouseEvent e )
    {
        // The first press on either field, while the options are shown, enlarges the field on the
        // next layout; it only clears layoutDirty and waits for the next refresh.
        if( ( e.getSource().equals( awtTextField ) || e.getSource().equals( textField ) ) && !clickedOnField && !optionsHidden )
        {
            layoutDirty = false;
            clickedOnField = true;
        }
    }


    /**
     * Estimates the row height as the list's preferred height divided by its row count, then shows
     * at most seven rows: 10 rows in 160 px give 16 px each and 112 px; 3 rows in 48 px give 48
     * px.
     */
    private int computeListHeight()
    {
        int itemHeight;

        if( suggestionList.getItemCount() > 0 )
        {
            try
            {
                itemHeight = suggestionList.getPreferredSize().height / suggestionList.getItemCount();
            }
            catch( Exception e )
            {
                itemHeight = 0;
            }
        }
        else
        {
            itemHeight = 0;
        }

        return ( suggestionList.getItemCount() < MAX_VISIBLE_ROWS )
               ? itemHeight * suggestionList.getItemCount()
               : ( itemHeight * MAX_VISIBLE_ROWS );
    }


    /**
     * Returns the static label shared by all instances, set by setSecondaryLabelAndIcon.
     */
    public String getSecondaryLabel()
    {
        return secondaryLabel;
    }



    /**
     * Casts the row to RecordItem, so it is only valid for rows that hold records rather than
     * message strings.
     */
    public RecordItem getItemAt( int selected )
    {
        return ( ( RecordItem ) suggestionList.getItemAt( selected ) );
    }



    /**
     * A null title keeps the previous label; the icon path is always replaced and used only by
     * instances built afterwards.
     */
    public static void setSecondaryLabelAndIcon( String title, String iconPathNormal )
    {
        if( title != null )
        {
            secondaryLabel = title;
        }
        secondaryIconPath = iconPathNormal;
    }



    @Override
    public void setMessageTarget( MessageTarget target )
    {
        messageTarget = target;
    }


    /**
     * Called when the component is painted; lays the parts out again when the
     * bounds of the host area changed or the layout is not current.
     */
    @Override
    public void refresh( java.awt.Graphics graphics, ThemePalette palette )
    {
        boolean boundsChanged = false;
        // Bounds of the palette's area 0, which all positions here are relative to.
        Rectangle newBounds = palette.getAreaBounds( 0 );

        // A change in the area bounds re-evaluates the buttons and is remembered for the next
        // comparison.
        if( ( lastBounds == null ) || !lastBounds.equals( newBounds ) )
        {
            boundsChanged = true;
            updateButtonVisibility();
            lastBounds.setBounds( newBounds );
        }

        // Lays out when requested or when the bounds changed, then marks the layout as current.
        if( ( !layoutDirty && ( palette != null ) ) || boundsChanged )
        {
            layoutComponents( palette );
            layoutDirty = true;
            boundsPending = false;
        }
    }


    /**
     * Positions the text field, the header, the suggestion list and the
     * option controls from the last host bounds.
     */
    private void layoutComponents( ThemePalette host )
    {

        boolean state = false;
        int headerY = 0;
        int dropdownY = 0;
        int panelHeight = 0;
        int listHeight = 0;
        int radioOffset = 7;
        int fieldWidth = splitterX;
        int fieldHeight;

        // The field is 23 px tall, or 43 px after a click so the check boxes fit above it;
        // panelHeight is the extra room below the list: 23 px for the radio buttons or 7 px.
        if( listShowing )
        {
            fieldHeight = 23;

            if( showModeButtons )
            {
                panelHeight = 23;
            }
            else
            {
                panelHeight = 7;
            }
        }
        else if( clickedOnField )
        {
            fieldHeight = 43;

        }
        else
        {
            fieldHeight = 23;

        }

        listHeight = computeListHeight();

        int x;
        int y;

        // Left-aligned fields sit at the bottom left: an area 600 px high with a 23 px field gives
        // y = 570. Right-aligned fields sit at the top right, offset by 1.7 times the font size,
        // rounded: font 12 gives lastBounds.y + 16.
        if( !host.isRightAligned() )
        {
            x = 4;
            y = ( lastBounds.height - ( fieldHeight + 3 ) ) - 4;
        }
        else
        {
            x = lastBounds.width - fieldWidth;

            int fontSize = host.getFontSize();

            y = lastBounds.y + ( int ) ( ( fontSize * 1.7 ) + 0.5 ) - 4;

        }

        // The header and list are stacked upward from the field. With y 570, listHeight 112 and
        // panelHeight 23: headerY = 570 - 155 - 5 = 410, dropdownY = 426 and the panel is 137 px
        // tall, ending at 563 above the field.
        headerY = y - ( 20 + listHeight + panelHeight ) - 2 - 3;
        dropdownY = headerY + 23 - 3 - 4;
        panelHeight = listHeight + panelHeight + 2;


        // Without rows the panel starts 4 px lower, is 4 px shorter and the radios move up.
        if( suggestionList.getItemCount() == 0 )
        {
            dropdownY += 4;
            panelHeight -= 4;
            radioOffset = 3;
        }

        // The header is 10 px wider than the title label.
        headerPanel.setBounds( x, headerY, titleLabel.getWidth() + 10, 20 );
        titleLabel.setBounds( 5, 0, 100, 20 );

        if( awtTextField != null )
        {
            // The 23 px field sits at the bottom of this panel; with the 43 px height the 20 px
            // above it holds the check boxes.
            awtTextField.setBounds( 0, fieldHeight - 23, fieldWidth, 23 );
        }
        else
        {
            textField.setBounds( 0, fieldHeight - 23, fieldWidth, 23 );
        }

        if( showModeButtons )
        {
            // The radio buttons sit right below the list and split the field width twice over at
            // fieldWidth - 50.
            containsRadio.setBounds( 3, listHeight + radioOffset, fieldWidth - 50, 18 );
            prefixRadio.setBounds( fieldWidth - 50, listHeight + radioOffset, ( fieldWidth * 2 ) - ( fieldWidth - 50 ) - 4, 18 );
        }

        // A 16 px handle centred on the splitter at the bottom of the area, so the drag need not
        // hit the exact edge.
        resizeHandle.setBounds( splitterX - 8, this.host.getAreaBounds( 0 ).height - 25, 16, 23 );

        int dropdownX = x;

        // Right-aligned, the list grows leftward so its right edge matches the field's, and it
        // opens below the field instead of above.
        if( host.isRightAligned() )
        {
            dropdownX -= ( ( listWidth == AUTO_WIDTH ) ? ( fieldWidth * 2 ) : listWidth ) - fieldWidth;
            dropdownY = y + 23;
        }

        // Both branches size the panel and scroll pane the same; only the shown-options branch
        // also places the check boxes.
        if( optionsHidden )
        {
            dropdownPanel.setBounds( dropdownX, dropdownY, ( listWidth == AUTO_WIDTH ) ? ( fieldWidth * 2 ) : listWidth, panelHeight );
            listScroll.setBounds( 2, 2, dropdownPanel.getWidth() - 5, listHeight + 4 );
            listScroll.revalidate();
        }

        else
        {
            dropdownPanel.setBounds( dropdownX, dropdownY, ( listWidth == AUTO_WIDTH ) ? ( fieldWidth * 2 ) : listWidth, panelHeight );
            listScroll.setBounds( 2, 2, dropdownPanel.getWidth() - 5, listHeight + 4 );
            wholeWordCheck.setBounds( 3, fieldHeight - 23 - 17, ( fieldWidth / 2 ) - 5, 15 );
            prefixCheck.setBounds( ( fieldWidth / 2 ) - 5, fieldHeight - 23 - 17, fieldWidth / 2, 15 );
        }

        // The list, its scroll pane and the title show only while the list is open and holds rows.
        state = ( suggestionList.getItemCount() != 0 ) ? listShowing : false;

        suggestionList.setVisible( state );
        listScroll.setVisible( state );

        headerPanel.setVisible( state && headerEnabled );

        titleLabel.setVisible( state );
        if( showModeButtons )
        {
            containsRadio.setVisible( listShowing );
        }
        else
        {
            containsRadio.setVisible( false );
        }
        if( showModeButtons )
        {
            prefixRadio.setVisible( listShowing );
        }
        else
        {
            prefixRadio.setVisible( false );
        }

        // The dropdown panel is hidden when there is neither list height nor radio buttons to
        // show.
        if( listHeight == 0 && !showModeButtons )
        {
            dropdownPanel.setVisible( false );
        }
        else
        {
            dropdownPanel.setVisible( listShowing );
        }

        // Calls the superclass directly to set this panel's own bounds from the computed position.
        super.setBounds( x, y, fieldWidth, fieldHeight );

        layoutButtons();

        // Once attached, each layout is announced to the host with message 365.
        if( container != null )
        {
            Message message1 = new Message( this );
            message1.setId( ( short ) 365 );
            container.getDispatcher().dispatch( message1 );
        }
    }

    /**
     * Places the buttons to the right of the splitter at the bottom of the area, primary first:
     * with splitter 142 and a primary 60 px wide, primary starts at x 146 and secondary at 206.
     */
    private void layoutButtons()
    {
        // Returns until the button is displayable and has graphics, as in the constructor's first
        // layout.
        if( secondaryButton.getGraphics() == null )
        {
            return;
        }

        final int MIN_BUTTON_HEIGHT = 23;
        Rectangle b = host.getAreaBounds( 0 );
        int secondaryButtonWidth = secondaryButton.getPreferredSize().width;
        int primaryButtonWidth = primaryButton.getPreferredSize().width;

        primaryButton.setBounds( leftMargin + splitterX, ( b.height - 25 - leftMargin ), primaryButtonWidth, MIN_BUTTON_HEIGHT );
        secondaryButton.setBounds( leftMargin + splitterX + primaryButtonWidth, ( b.height - 25 - leftMargin ), secondaryButtonWidth, MIN_BUTTON_HEIGHT );

        if( extraButton != null )
        {
            // The extra button is a 23 px square at the primary button's x.
            extraButton.setBounds( leftMargin + splitterX, ( b.height - 25 - leftMargin ), MIN_BUTTON_HEIGHT, MIN_BUTTON_HEIGHT );
        }

        // A bordered frame from the left margin behind the field and both buttons, 30 px tall.
        buttonBar.setBounds( leftMargin, ( b.height - 25 - 8 ), splitterX + secondaryButtonWidth + primaryButtonWidth + leftMargin, 30 );

        // While boundsInitialized is false, every call dispatches message 352, which sets
        // boundsPending when it comes back to handleMessage.
        if( !boundsInitialized )
        {
            Message message = new Message( this );
            message.setId( ( short ) 352 );
            container.getDispatcher().dispatch( message );
        }
        else
        {
            boundsInitialized = true;
        }
    }


    /**
     * Passes the source to the list and also stops resetSuggestions from showing the waiting
     * entry.
     */
    public void setSuggestionSource( SuggestionSource suggestionSource )
    {
        this.suggestionSource = suggestionSource;

        suggestionList.setSuggestionSource( this.suggestionSource );
    }

    /**
     * The icon is painted by the waiting-row renderer.
     */
    public void setIconFromUrl( URL iconUrl )
    {
        icon = new ImageIcon( iconUrl );
    }

    public void setIconFromPath( String iconPath )
    {
        icon = new ImageIcon( iconPath );
    }




    /**
     * Controls whether the header panel may be shown above an open list.
     */
    public void setSearchable( boolean state )
    {
        headerEnabled = state;
    }



    /**
     * Handlers are appended, so a later one is tried first for navigation keys and last on an
     * empty field.
     */
    public void addKeyHandler( KeyHandler kh )
    {
        keyHandlers.add( kh );
    }

    public void setText2( String text )
    {
        if( awtTextField != null )
        {
            awtTextField.setText( text );
        }
        else
        {
            textField.setText( text );
        }
    }

    /**
     * Stores the suggested entries as records so later searches include them.
     */
    private void mergeSuggestions( SuggestionSet set )
    {
        // Each entry becomes a record of the search index; an element equal to it by
        // RecordItem.equals is removed first, so each appears once, then the record is inserted in
        // sorted order.
        for( int i = 0; i < set.size(); i++ )
        {
            SuggestionEntry entry = set.get( i );
            RecordItem item = new RecordItem( searchIndex, entry.getId(), entry.getName() );
            int index;

            if( ( index = extraResults.indexOf( item ) ) >= 0 )
            {
                extraResults.removeElementAt( index );
            }

            insertSorted( item, extraResults );
        }
    }

    /**
     * Reports focus of the text field, not of this panel.
     */
    @Override
    public boolean hasFocus()
    {
        return ( awtTextField != null ) ? awtTextField.hasFocus() : textField.hasFocus();
    }

    @Override
    public void removeUpdate( DocumentEvent e )
    {
        updateButtonVisibility();
    }

    /**
     * Fills the list with the results that match the current text. An empty
     * result shows a message that is cleared again after three seconds.
     */
    private void showResults( Vector results )
    {
        // Stops the waiting animation and drops message rows before new rows are added.
        resetRenderer();

        int first = 0;
        int last;

        // No results: a disabled message row is shown and a fresh timer closes the list after
        // three seconds.
        if( ( last = results.size() ) == 0 )
        {
            clearTimer.cancel();
            clearTimer = new Timer();
            suggestionList.addMessage( XorStringDecoder.decodeXor( "" ) );
            listShowing = true;
            suggestionList.setEnabled( false );
            layoutDirty = false;
            refresh( null, host );

            TimerTask clearTask = new TimerTask()
            {
                @Override
                public void run()
                {
                    clearSuggestionsAndReset();
                }
            };

            clearTimer.schedule( clearTask, 3000L );
        }
        else
        {
            // Results cancel any pending close; the next empty result creates a new timer.
            clearTimer.cancel();
        }

        // Local searches, and providers that ask for filtering, show only the rows whose names
        // start with the trimmed text, using the first match and one past the last from findIndex;
        // results must be sorted by name.
        if( searchProvider == null || searchProvider.needsFiltering() )
        {
            first = findIndex( getText2().trim(), results, true );
            last = findIndex( getText2().trim(), results, false );
        }

        if( results != null && results.size() > 0 )
        {
            // Rows are appended; callers clear the list first when needed.
            for( int i = first; i < last; i++ )
            {
                RecordItem item = ( RecordItem ) results.elementAt( i );
                suggestionList.addItem( item );
            }

            if( suggestionList.getItemCount() >= 0 )
            {
                listShowing = true;
                suggestionList.setEnabled( true );
            }
        }

        if( suggestionList.getItemCount() < 0 && listShowing )
        {
            clearSuggestionsAndReset();
        }

        // Relayout so the dropdown matches the new row count.
        layoutDirty = false;
        refresh( null, host );
    }

    /**
     * Creates the search field with its buttons, suggestion list and option
     * controls for the given palette.
     */
    public AutoCompleteField( ThemePalette palette )
    {
        super();
        // Created first because every send reuses this single message.
        outgoingMessage = new Message( this );
        lastQuery = XorStringDecoder.decodeXor( "" );
        previousText = XorStringDecoder.decodeXor( "" );
        currentText = XorStringDecoder.decodeXor( "" );
        previousCaretPosition = 0;
        caretPosition = 0;

        keyHandlers = new Vector();
        suggestionCache = new SuggestionSet();
        extraResults = new Vector();

        icon = null;
        // Both timers exist from the start, so cancel is never called on a null timer.
        repaintTimer = new Timer();
        clearTimer = new java.util.Timer();

        layoutDirty = false;
        clickedOnField = false;
        showModeButtons = true;
        readOnly = false;
        // The check boxes stay hidden until setOptionsVisible(true).
        optionsHidden = true;
        boundsPending = false;
        boundsInitialized = false;
        lastBounds = new Rectangle();
        padding = 5;
        buttonHeight = 23;
        headerHeight = 20;
        typedText = XorStringDecoder.decodeXor( "" );

        listShowing = false;

        headerEnabled = true;

        // Null layout: every child is placed by explicit bounds in layoutComponents and
        // layoutButtons.
        setLayout( null );

        // Called before the fields and buttons exist; the overridden setVisible handles that.
        setVisible( true );
        setOpaque( false );

        // Palette flag 37 selects an AWT TextField, otherwise a Swing JTextField. Emptying the
        // forward traversal keys lets Tab reach keyReleased.
        if( palette.hasFlag( 37 ) )
        {
            awtTextField = new TextField();
            awtTextField.setVisible( true );
            awtTextField.setFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET );
        }
        else
        {
            textField = new JTextField();
            textField.setVisible( true );
            textField.setFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET );
        }

        // Labels and icon paths come from the static setters, which must be called before
        // construction.
        if( secondaryIconPath != null )
        {
            ImageIcon normalIcon = new ImageIcon( secondaryIconPath );

            secondaryButton = new IconButton( normalIcon );

            secondaryButton.setText( secondaryLabel );
        }
        else
        {
            secondaryButton = new JButton( secondaryLabel );
        }

        if( primaryIconPath != null )
        {
            ImageIcon normalIcon = new ImageIcon( primaryIconPath );

            primaryButton = new IconButton( normalIcon );

            primaryButton.setText( primaryLabel );
        }
        else
        {
            primaryButton = new JButton( primaryLabel );
        }

        // The extra button exists only when an icon path or text was set.
        if( extraButtonIconPath != null )
        {
            ImageIcon normalIcon = new ImageIcon( extraButtonIconPath );

            extraButton = new IconButton( normalIcon );

            extraButton.setOpaque( false );

            extraButton.setBorder( BorderFactory.createEmptyBorder() );

            extraButton.setText( extraButtonText );
        }
        else
        {
            if( extraButtonText != null )
            {
                extraButton = new JButton( extraButtonText );
            }
        }

        // Flag 44 makes the secondary button the initial default for Enter.
        if( palette.hasFlag( 44 ) )
        {
            defaultButton = secondaryButton;
        }
        else
        {
            defaultButton = primaryButton;
        }

        buttonBar = new JPanel( null );
        buttonBar.setBorder( BorderFactory.createLineBorder( Color.black ) );


        suggestionList = new SuggestionListBox( this );
        suggestionList.setActive( false );
        suggestionList.setVisible( false );


        wholeWordCheck = new JCheckBox( XorStringDecoder.decodeXor( "" ), true );
        wholeWordCheck.setVisible( false );

        prefixCheck = new JCheckBox( XorStringDecoder.decodeXor( "" ), false );
        prefixCheck.setVisible( false );

        titleLabel = new JLabel( XorStringDecoder.decodeXor( "" ), SwingConstants.LEFT );
        containsRadio = new JRadioButton( XorStringDecoder.decodeXor( "" ), true );
        prefixRadio = new JRadioButton( XorStringDecoder.decodeXor( "" ), false );

        modeGroup = new ButtonGroup();
        modeGroup.add( containsRadio );
        modeGroup.add( prefixRadio );

        titleLabel.setBackground( getBackground() );
        containsRadio.setBackground( getBackground() );
        prefixRadio.setBackground( getBackground() );
        prefixCheck.setBackground( getBackground() );
        wholeWordCheck.setBackground( getBackground() );

        prefixCheck.addItemListener( this );
        wholeWordCheck.addItemListener( this );


        // The AWT field reports changes through TextListener, the Swing field through its
        // document.
        if( awtTextField != null )
        {
            awtTextField.addKeyListener( this );
            awtTextField.addMouseListener( this );
            awtTextField.addTextListener( this );
        }
        else
        {
            textField.addKeyListener( this );
            textField.addMouseListener( this );

            textField.getDocument().addDocumentListener( this );
        }

        containsRadio.addItemListener( this );

        prefixRadio.addItemListener( this );

        // getLayout returns the null layout set above, so the header and dropdown also use
        // absolute positions.
        headerPanel = new JPanel();
        headerPanel.setLayout( getLayout() );
        headerPanel.setVisible( isVisible() );
        headerPanel.setBorder( getBorder() );

        headerPanel.setBackground( getBackground() );

        dropdownPanel = new JPanel();
        dropdownPanel.addMouseListener( new MouseAdapter()
        {
            @Override
            public void mouseExited( MouseEvent e )
            {
                dropdownPanel.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
            }

            @Override
            public void mouseClicked( MouseEvent e )
            {
                super.mouseClicked( e );

                // Double-clicking the dropdown panel returns the list to automatic width.
                if( e.getClickCount() == 2 )
                {
                    listWidth = AUTO_WIDTH;
                    layoutComponents( host );
                }
            }
        } );

        dropdownPanel.addMouseMotionListener( new MouseMotionAdapter()
        {
            @Override
            public void mouseDragged( MouseEvent e )
            {
                // Adjust the list width by dragging its right edge.

                Rectangle b;

                // The list width follows the pointer's x inside the panel, with a floor of 125 px:
                // dragging to x 90 gives 125.
                listWidth = ( b = dropdownPanel.getBounds() ).width = e.getPoint().x;

                if( listWidth < MIN_LIST_WIDTH )
                {
                    listWidth = MIN_LIST_WIDTH;
                    b.width = listWidth;
                }

                dropdownPanel.setBounds( b );

                listScroll.setBounds( 2, 2, dropdownPanel.getWidth() - 5, computeListHeight() + 4 );
                listScroll.revalidate();
            }

            @Override
            public void mouseMoved( MouseEvent e )
            {
                Point point = e.getPoint();

                // Select a special cursor as the user moves near the right
                // edge, which tells them they can drag there.

                if( ( point.y > 2 ) && ( point.y < dropdownPanel.getHeight() - 6 ) && ( point.x > dropdownPanel.getX() + dropdownPanel.getBounds().x - 2 ) )
                {
                    dropdownPanel.setCursor( Cursor.getPredefinedCursor( Cursor.E_RESIZE_CURSOR ) );
                }
                else
                {
                    dropdownPanel.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
                }
            }
        } );

        dropdownPanel.setLayout( getLayout() );
        dropdownPanel.setVisible( isVisible() );
        dropdownPanel.setBorder( getBorder() );

        dropdownPanel.setBackground( getBackground() );


        // Create a catcher panel following the splitter bar, so the drag can be
        // done more gracefully without requiring complete precision.

        resizeHandle =
                new JPanel()
                {
                    @Override
                    public void paint( java.awt.Graphics graphics1 )
                    {
                    }
                };
        // The handle paints nothing; it only captures the drag and shows the resize cursor.
        resizeHandle.setCursor
                (
                        Cursor.getPredefinedCursor( Cursor.E_RESIZE_CURSOR )
                );

        resizeHandle.addMouseMotionListener
                (
                        new MouseMotionAdapter()
                        {
                            @Override
                            public void mouseDragged( MouseEvent e )
                            {
                                // Moves the splitter by the offset from the press point; the 125
                                // px floor applies only when dragging left. Splitter 142 dragged
                                // by -30 gives 112 and is raised to 125.
                                splitterX += e.getPoint().x - dragStartX;

                                if( ( ( e.getPoint().x - dragStartX ) < 0 ) )
                                {
                                    if( splitterX < MIN_LIST_WIDTH )
                                    {
                                        splitterX = MIN_LIST_WIDTH;
                                    }
                                }

                                layoutComponents( host );
                                layoutButtons();
                            }
                        }
                );

        resizeHandle.addMouseListener( new MouseAdapter()
        {

            @Override
            public void mouseClicked( MouseEvent e )
            {
                super.mouseClicked( e );

                if( e.getClickCount() == 2 )
                {
                    // Double-click restores the default splitter of 142 px.
                    splitterX = DEFAULT_SPLITTER_X;
                    layoutComponents( host );
                    layoutButtons();
                }
            }

            @Override
            public void mouseEntered( MouseEvent e )
            {
                setCursor( Cursor.getPredefinedCursor(
                        Cursor.W_RESIZE_CURSOR ) );
            }

            @Override
            public void mouseExited( MouseEvent e )
            {
                setCursor(
                        Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
            }

            @Override
            public void mousePressed( MouseEvent e )
            {
                dragStartX = e.getPoint().x;
            }
        }
        );

        headerPanel.add( titleLabel );

        // Vertical scrolling only; the list width follows the dropdown panel.
        listScroll =
                new JScrollPane
                        (
                                suggestionList,
                                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER
                        );

        listScroll.setBorder( BorderFactory.createLoweredBevelBorder() );

        dropdownPanel.add( listScroll, XorStringDecoder.decodeXor( "" ) );
        dropdownPanel.add( containsRadio );
        dropdownPanel.add( prefixRadio );
        add( prefixCheck );
        add( wholeWordCheck );

        if( awtTextField != null )
        {
            add( awtTextField );
        }
        else
        {
            add( textField );
        }

        // Registering as a Paintable makes the palette call refresh, which drives all later
        // layouts.
        host = palette;
        host.addPaintable( this );

        // First layout: the container is still null, so no 365 message is dispatched, and
        // layoutButtons returns at once because the buttons have no graphics yet.
        layoutComponents( palette );

    }


    /**
     * Fits the shared sizes into a width: a list wider than it shrinks to width - 25, and a
     * splitter above both 100 and half the width drops to the larger of those. For width 240: list
     * 300 becomes 215 and splitter 142 becomes 120. AUTO_WIDTH is never larger than a positive
     * width, so automatic width is kept.
     */
    public void adjustForWidth( int width )
    {
        boolean changedState = false;

        if( listWidth > width )
        {
            listWidth = width - 25;

            changedState = true;
        }

        int parentLocationX = width / 2;

        if( ( splitterX > MIN_SPLIT_WIDTH ) && ( splitterX > parentLocationX ) )
        {
            splitterX = Math.max( parentLocationX, MIN_SPLIT_WIDTH );
            changedState = true;
        }

        // Relayout only when something changed.
        if( changedState )
        {
            layoutComponents( host );
            layoutButtons();
        }
    }


}
