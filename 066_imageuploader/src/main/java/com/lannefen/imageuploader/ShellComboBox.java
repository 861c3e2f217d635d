package com.lannefen.imageuploader;

import com.lannefen.imageuploader.interfaces.ComboHost;
import com.lannefen.imageuploader.interfaces.GoToPathListener;
import com.lannefen.imageuploader.interfaces.ParentControl;
import com.lannefen.imageuploader.propertymanagement.ComboSettings;
import com.lannefen.imageuploader.propertymanagement.ShellParams;
import com.lannefen.imageuploader.tools.FilePathHistory;
import com.lannefen.imageuploader.tools.ImageTools;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JApplet;
import javax.swing.Timer;
import javax.swing.UIManager;

import netscape.javascript.JSObject;

/**
 *         Applet hosting a shell combo box panel which is attached to a parent upload control.
 */
public class ShellComboBox extends JApplet implements ComboHost
{
    static final long serialVersionUID = 1L;

    /**
     * Panel with inner controls.
     */
    private com.lannefen.imageuploader.windows.shellcombobox.ShellComboBox comboPanel;

    protected ComboSettings settings = null;

    /**
     * Indicates if the Additional Folder Nagivator can be attached to parent control.
     */
    protected boolean parentLookupEnabled = true;

    /**
     * Use a special timer which makes the control to attach to parent control after a particular
     * period of time after applet is initialized.
     */
    protected Timer pollTimer = null;

    boolean timerStarted = false;

    /**
     * JavaScript window.
     */
    protected JSObject jsWindow = null;

    private ActionListener pollListener = new ActionListener()
    {
        public final void actionPerformed(ActionEvent e)
        {
            attachToParent();

            //If there is no handlelookup anymore - stop timer.
            if (!parentLookupEnabled)
                stopTimer();
        }
    };

    /**
     * Method called for the initialization of this graphic component.
     */
    public final void init()
    {
        if (!FeatureFlags.shellComboBoxEnabled)
            return;

        try
        {
            //Change L&F of the control
            String lafName = UIManager.getSystemLookAndFeelClassName();

            try
            {
                UIManager.setLookAndFeel(lafName);
            }
            catch (Exception ex)
            {
            }

            //Initialize GUI components
            comboPanel = new com.lannefen.imageuploader.windows.shellcombobox.ShellComboBox();

            //Set layout
            GridBagLayout gbl = new GridBagLayout();

            //Display a message in Java console with the format: "Product name, and its version".
            System.out.println(FeatureFlags.shellComboBoxProductName + " version: " +
                    FeatureFlags.majorVersion + "." + 0);

            GridBagConstraints c = new GridBagConstraints();
            this.getContentPane().setLayout(gbl);

            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1.0;
            c.weighty = 1.0;

            //Read parameters from the control properties.
            settings = new ComboSettings();
            applySettings(settings);

            getContentPane().setBackground(new Color(settings.getBackgroundColor()));

            int padding = settings.getPadding();

            c.insets = new Insets(padding, padding, padding, padding);

            gbl.setConstraints(comboPanel, c);
            getContentPane().add(comboPanel);

            comboPanel.setVisible(false);

            stopTimer();
            startTimer();
        }
        catch (Exception err)
        {
            err.printStackTrace();
        }
    }

    /**
     * Method used for the releasing of this applet's resources.
     */
    public final void destroy()
    {

        if (comboPanel != null)
        {
            //Remove the component from the applet's control
            getContentPane().remove(comboPanel);

            comboPanel = null;
        }

        stopTimer();
    }

    /**
     * Applies settings of the component.
     */
    protected final void applySettings(ComboSettings settings)
    {
        settings.setAdditionalFolderNavigator(ShellParams.ADDITIONAL_FOLDER_NAVIGATOR.parse(getParameter("AdditionalFolderNavigator")));
        settings.setInitCompleteListener(ShellParams.INIT_COMPLETE_LISTENER.parse(getParameter("InitCompleteListener")));

        settings.setBackgroundColor(ShellParams.BACKGROUND_COLOR.parse(getParameter("BackgroundColor")));

        settings.setPadding(ShellParams.PADDING.parse(getParameter("Padding")));
    }

    /**
     * Stops timer which checks if the control can be rendered.
     */
    protected final void stopTimer()
    {
        if (FeatureFlags.useSafeTimerStop)
        {
            ImageTools.stopTimer(pollTimer);
            pollTimer = null;
        }
        else
        {
            if (pollTimer != null && pollTimer.isRunning())
            {
                pollTimer.removeActionListener(pollListener);
                pollTimer.stop();
                pollTimer = null;
            }
        }
    }

    /**
     * Starts timer checking if the control can be rendered.
     */
    protected final void startTimer()
    {
        if (timerStarted == false)
        {
            pollTimer = new javax.swing.Timer(100, pollListener);
            pollTimer.setRepeats(true);
            pollTimer.start();
            timerStarted = true;
        }
    }

    /**
     * Attaches control to the parent control.
     */
    protected final void attachToParent()
    {
        if (!parentLookupEnabled)
            return;

        try
        {
            Applet parentApplet = findParentApplet(settings.getAdditionalFolderNavigator());

            //Parent control not found
            if (parentApplet == null)
                return;

            //If we have parent control, so we do not need a timer
            stopTimer();

            comboPanel.setVisible(true);

            ((ParentControl) parentApplet).attachComboBox(comboPanel);
            fireInitComplete();
        }
        catch (Exception e)
        {
            System.out.println("Exception occured while trying to attach to parent control with the following text: " + e.getMessage());
        }
    }

    /**
     * Fires JavaScript event InitComplete().
     */
    protected final void fireInitComplete()
    {
        if (ImageTools.isNotEmpty(settings.getInitCompleteListener()) && jsWindow != null)
        {
            jsWindow.eval(settings.getInitCompleteListener() + "();");
        }
    }

    /**
     * Finds parent applet.
     */
    protected final Applet findParentApplet(String id)
    {
        try
        {
            //Get applet context
            AppletContext context = this.getAppletContext();

            //If applet context is not found
            if (context == null)
            {
                parentLookupEnabled = false;
                return null;
            }

            //Try to find applet
            Enumeration appletEnumeration = context.getApplets();

            if (appletEnumeration != null)
            {
                while (appletEnumeration.hasMoreElements())
                {
                    Applet jApplet = (Applet) appletEnumeration.nextElement();

                    //Skip empty entries
                    if (jApplet == null)

                        continue;

                    //Check to what class applet belongs to
                    if (!(jApplet instanceof ParentControl))

                        continue;

                    //Check if applet has right ID
                    String jAppletId = jApplet.getParameter("Id");

                    if (jAppletId == null || jAppletId.compareToIgnoreCase(id) != 0)

                        continue;

                    //Everything OK
                    return jApplet;
                }
            }

            //Try to find any upload control
            appletEnumeration = context.getApplets();

            if (appletEnumeration != null)
            {
                while (appletEnumeration.hasMoreElements())
                {
                    Applet jApplet = (Applet) appletEnumeration.nextElement();

                    //Check to what class applet belongs to
                    if (!(jApplet instanceof ParentControl))
                    {
                        continue;
                    }

                    //Everything OK
                    return jApplet;
                }
            }

            return null;
        }
        catch (Exception e)
        {
            System.out.println("Exception occured while trying to find  parent control with the following text: " + e.getMessage());
        }

        return null;
    }

    public final boolean acceptsFilter(FilePathHistory fsf)
    {
        return comboPanel.setPath(fsf);
    }

    public final void setSelectionHandler(GoToPathListener handler)
    {
        comboPanel.addGoToPathListener(handler);
    }

    /**
     * JavaScript function to be called in the InitComplete event.
     */
    public String getInitCompleteListener()
    {
        if (settings != null)
        {
            return new String(settings.getInitCompleteListener());
        }
        else
            return "";
    }

    public void setInitCompleteListener(String value)
    {
        settings.setInitCompleteListener(value);
    }
}
