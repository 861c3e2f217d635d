/*
 * Builds and runs an undecorated, rounded 1270 by 700 launcher window. Every page is a set of
 * absolutely positioned components that all exist from construction and are only shown or hidden.
 * The constructor sizes the frame, calls initGui to create and wire every label, button and check
 * box, adds them over a background image, and makes the window draggable through
 * FrameDragListener. The top-bar buttons switch pages through initHome, initSettings and
 * initAbout, and the drop-down arrows open and close the version pickers through initVersion,
 * initVersion2, initVersionHome and initVersion2Home. Launching or installing creates a LaunchTask
 * or InstallTask, puts a progress bar in place of the action button, and then starts the task;
 * getProgressBar, isHideLauncher and initFinishGui are the public entry points for code outside
 * the class.
 */
package com.bellevio.launcher.gui.launcher;

import com.bellevio.launcher.Launcher;
import com.bellevio.launcher.buttons.HoverButton;
import com.bellevio.launcher.compatibility.Constants;
import com.bellevio.launcher.tasks.installer.InstallTask;
import com.bellevio.launcher.tasks.launcher.LaunchTask;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;

public class LauncherGUI extends JFrame
{
    /**
     * Lets the user move the undecorated window by dragging it. A press stores where inside the
     * frame the pointer went down, and each drag places the frame so that this same point stays
     * under the pointer. It must be registered both as a mouse listener, for press and release,
     * and as a motion listener, for drag, and the constructor does both.
     */
    public static class FrameDragListener extends MouseAdapter
    {

        /**
         * The window whose location each drag event changes.
         */
        private final JFrame frame;
        /**
         * Offset of the press inside the frame, in frame coordinates, while a button is held; it
         * is null between a release and the next press.
         */
        private Point mouseDownCompCoords = null;
        
        public FrameDragListener(JFrame frame)
        {
            this.frame = frame;
        }
        
        @Override
        public void mouseReleased(MouseEvent e)
        {
            // Clearing the stored offset ends the drag; the next drag uses the offset recorded by
            // a fresh press.
            mouseDownCompCoords = null;
        }
        
        @Override
        public void mousePressed(MouseEvent e)
        {
            // getPoint is relative to the component that received the event, here the frame
            // itself, so it is the grab offset inside the window rather than a screen position.
            mouseDownCompCoords = e.getPoint();
        }
        
        @Override
        public void mouseDragged(MouseEvent e)
        {
            // The pointer's screen position minus the grab offset gives the frame's new top-left
            // corner. For example, a press at (100, 20) inside the frame followed by a pointer at
            // (600, 300) on screen puts the frame at (500, 280).
            Point currCoords = e.getLocationOnScreen();
            frame.setLocation(currCoords.x - mouseDownCompCoords.x, currCoords.y - mouseDownCompCoords.y);
        }
    }
          
      
	private JLabel progessText;
	/**
	 * Right-hand dark panel of the three Settings columns, behind the Files Options heading; it is
	 * disabled, so it only paints a background.
	 */
	private JButton bg1;
	/**
	 * Single wide dark panel shown only on the About page, covering the same area as the three
	 * Settings panels together.
	 */
	private JButton bg6;
	private JButton readmore1;
	/**
	 * Settings choice for install mode; together with launcher it forms a two-way choice, kept by
	 * setSelected and marked with green text.
	 */
	private JButton installer;
    private JLabel abouttext3;
    private JLabel abouttext4;
    private JLabel abouttext1;
	private JLabel abouttext;
    /**
     * Settings choice for launch mode, selected and green from the start; the launch button
     * disables it together with installer.
     */
    private JButton launcher;
    private JButton about;
	/**
	 * Disabled button used as a one-line message bar above the action button; its text is fixed in
	 * initGui, and the launch2 and install2 handlers show it.
	 */
	private JButton access;
	private JCheckBox settingscheck;
	/**
	 * Action button for installing 1.12; its only effect is showing the access message bar.
	 */
	private JButton install2;
	private JCheckBox settingscheck1;
    /**
     * Top-bar button that shows the Home page.
     */
    private JButton index;
    private JLabel settingstextmain;
    private JButton settings;
	/**
	 * Drop-down arrow beside the launch button; clicking it opens the launch version picker.
	 */
	private JButton versionselector;
	/**
	 * Tall dark panel on the right side of the open picker.
	 */
	private JButton version3;
	private JButton readmore2;
	private JLabel launchtext2;
	private JButton readmore3;
	private JLabel settingstext8;
	private JLabel settingstext9;
	/**
	 * Created anew by each initLaunchGui or initInstallGui call; it is null until one of them
	 * runs, and the field always refers to the newest bar.
	 */
	private JProgressBar progressBar;
	private JButton bg2;
	/**
	 * Picker entry that chooses 1.8 in launch mode.
	 */
	private JButton versionbg;
	private JButton bg3;
	private JButton store;
    private JButton aboutsupport;
    private JButton aboutwebsite;
    /**
     * Hint shown under the drop-down arrows while the pointer is over them; it is disabled, so it
     * only shows text, and the install arrows switch its wording between launch and install.
     */
    private JButton version1;
	private JLabel abouttext5;
	private JLabel settingstext2;
	/**
	 * Picker entry that chooses 1.12 in install mode.
	 */
	private JButton versionbg3;
	/**
	 * Picker entry that chooses 1.8 in install mode.
	 */
	private JButton versionbg4;
	private JButton discordbutton;
	private JLabel settingstext7;
	private JLabel settingstext3;
	private JLabel versiontext;
	/**
	 * Second arrow at exactly the bounds of versionselector; it takes that arrow's place while the
	 * launch picker is open, and a click on it closes the picker.
	 */
	private JButton save;
	private JScrollBar lol;
	/**
	 * Picker entry that chooses 1.12 in launch mode.
	 */
	private JButton versionbg2;
	private JButton discord;
	private JButton install;
	   private JLabel settingstexts;
	private JLabel launchtexta;
	/**
	 * Action button that starts a LaunchTask; it has an empty caption, and the visible text comes
	 * from the label launchtext3 drawn over it.
	 */
	private JButton launch;
	/**
	 * Action button for launching 1.12; it shows the access message bar instead of starting a
	 * task.
	 */
	private JButton launch2;
	private JLabel settingstext;
	/**
	 * Arrow shown while the install picker is open; clicking it closes that picker and brings back
	 * versionselector2.
	 */
	private JButton versionselector3;
	private JLabel launchtext3;
	   private JLabel launchtext4;
	private JLabel abouttext2;
	private JLabel newstext;
	/**
	 * Arrow that opens the install picker; install mode shows it in place of versionselector.
	 */
	private JButton versionselector2;
	private JLabel abouttext6;
	/**
	 * Wider disabled message bar; page and picker changes hide it, and initFinishGui gives it the
	 * completion text and shows it.
	 */
	private JButton accessa;
	/**
	 * Selected from the start, so isHideLauncher returns true until Keep Launcher Open is clicked.
	 */
	private JButton hidelauncher;
	private JButton openlauncher;
	private JButton home;
	private JButton version2;	
    /**
     * Task started by the launch button; each click replaces it with a new instance.
     */
    LaunchTask task;
    /**
     * Task started by the install button; each click replaces it with a new instance.
     */
    InstallTask task1;
    GridBagConstraints constraints;
    
    /**
     * One listener instance serves both press/release events and drag events, so the offset stored
     * on a press is the same one read while dragging.
     */
    FrameDragListener frameDragListener = new FrameDragListener(this);
    
    /**
     * Order matters here: the size is set before initGui so that getWidth() already returns 1270
     * for the positions computed there, and initGui must create every component before the add
     * calls below use it.
     */
    public LauncherGUI() throws IOException
    {
        // Keeps the window outline a rounded rectangle of the current size; each resize recomputes
        // it, because a shape made for an earlier size would clip the frame or leave gaps.
        this.addComponentListener(new ComponentAdapter()
        {  
              public void componentResized(ComponentEvent evt)
              {
            	        // The last two arguments are the corner arc width and height, 15 pixels
            	        // each. Window.setShape is allowed only on an undecorated frame, and
            	        // setUndecorated below makes this frame one.
            	        setShape(new RoundRectangle2D.Double(0, 0, getWidth(), getHeight(), 15, 15));
              }
        });
        
    	setTitle("bellevio");
  	    // Closing the window ends the whole JVM, not only this frame.
  	    setDefaultCloseOperation(EXIT_ON_CLOSE);
  	    // With no layout manager, each component keeps exactly the bounds its setBounds call gives
  	    // it, and nothing moves or stretches when the window changes size.
  	    setLayout(null);
  	    
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 5, 5, 5);
        
        // Must come before initGui, because the x positions there are getWidth() / 2, which is 635
        // here, plus an offset; a fresh frame still has width 0, so sizing it later would shift
        // every such component 635 pixels to the left.
        setSize(1270, 700);
     	this.setResizable(true);
        // setUndecorated is only allowed while the frame is not yet displayable, which holds
        // because setVisible comes later. Without the system title bar, moving the window depends
        // on FrameDragListener and closing it depends on the close button.
        setUndecorated(true);
    	setAlwaysOnTop(false);
    	setFocusable(true);
   
    	// Class.getResource with a leading slash resolves the path from the root of the class
    	// path.
    	ImageIcon img = new ImageIcon(LauncherGUI.class.getResource("/assets/logo.png"));

	    this.setIconImage(img.getImage());

	    // Creates every component with its starting visibility, which is the Home page in launch
	    // mode; nothing is added to the frame until the calls below.
	    initGui();
	    
	    ImageIcon img2 = new ImageIcon(LauncherGUI.class.getResource("/assets/gui/background.png"));
	    JLabel background = new JLabel("", img2, SwingConstants.CENTER);
	    // The background label covers the whole 1270 by 700 window.
	    background.setBounds(0, 0, 1270, 700);
	    
	    // With a null layout, components added earlier lie above those added later, so the
	    // controls added first are painted and hit-tested first. Each field added here must
	    // already have been set by initGui, since Container.add throws on a null component.
	    add(access);
	    add(accessa);
	    add(launchtext3);
	    add(launchtext4);
	    add(launchtexta);
	    add(versionbg);
	    add(versionbg2);
	    add(versionbg3);
	    add(versionbg4);
	    add(newstext);
	    add(abouttext);
	    add(abouttext1);
	    add(abouttext2);
	    add(abouttext3);
	    add(abouttext4);
	    add(abouttext5);
	    add(abouttext6);
	    add(settingstextmain);
	    add(versiontext);
	    add(launchtext2);
	    add(settingstexts);
	    add(versionselector);
	    add(versionselector2);
	    add(versionselector3);
	    add(launcher);
	    add(installer);
	    add(aboutsupport);
	    add(aboutwebsite);
	    add(hidelauncher);
	    add(openlauncher);
	    add(settingstext);
	    add(settingstext2);
	    add(settingstext3);
	    add(settingstext7);
	    add(settingstext8);
	    add(settingstext9);
	    add(settingscheck);
	    add(settingscheck1);
	    add(bg1);
	    add(bg2);
	    add(bg3);
	    add(bg6);
	    add(install);
	    add(install2);
	    add(launch);
	    add(launch2);
	    add(home);
	    add(save);
	    add(version1);
	    add(index);
	    add(settings);
	    add(about);
	    add(readmore1);
	    add(readmore2);
	    add(readmore3);
	    add(discord);
	    add(store);
	    add(version2);
	    add(version3);
	    // Added last, so it has the highest index and is painted beneath every other component.
	    add(background);
	    // A null argument centres the window on the screen.
	    setLocationRelativeTo(null);
	    setVisible(true);
	 
        // A drag starts only when the press reaches the frame itself; buttons handle their own
        // mouse events, so pressing one does not move the window.
        this.addMouseListener(frameDragListener);
        this.addMouseMotionListener(frameDragListener);
        
        // When os.name does not contain "mac", the icon is set again, this time through the class
        // loader, whose resource paths take no leading slash.
        if (!System.getProperty("os.name").toLowerCase().contains("mac")) {
            setIconImage(new ImageIcon(Launcher.class.getClassLoader().getResource("assets/logo.png")).getImage());
        }
    }     
	/**
	 * Builds every component of every page at once and wires their listeners; the pages then
	 * differ only in which components are visible. x positions are getWidth() / 2 plus an offset,
	 * so with the 635 half-width an offset of -144 puts the left edge at 491. Each font block
	 * loads a file from the class path, scales it and registers it.
	 */
	public void initGui()
	{
    	  // When loading throws, the stack trace is printed and the variable stays null;
    	  // setFont(null) then makes the component inherit its container's font, so a missing font
    	  // file changes the look but does not stop the window from opening.
    	  Font customaFont = null;
          try {
                customaFont = createFontFrom("/assets/fonts/uni-sans.thin-italic-caps.otf");
                // createFontFrom returns a 1-point font, so deriveFont gives the real size, here
                // 18 points.
                customaFont = customaFont.deriveFont(18f);
                GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
                // Registering makes the family findable by name for later new Font(name, ...)
                // calls; the boolean that registerFont returns is ignored.
                ge.registerFont(customaFont);
           } catch (Exception e) {
                e.printStackTrace();
            }
          Font customaaFont = null;
          try {
                customaaFont = createFontFrom("/assets/fonts/Raleway-Medium.ttf");
                customaaFont = customaaFont.deriveFont(15f);
                GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
                ge.registerFont(customaaFont);
           } catch (Exception e) {
                e.printStackTrace();
            }
          Font lolFont = null;
          try {
                lolFont = createFontFrom("/assets/fonts/Poppins-Bold.ttf");
                lolFont = lolFont.deriveFont(31.7f);
                GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
                ge.registerFont(lolFont);
           } catch (Exception e) {
                e.printStackTrace();
            }
          Font launchFont = null;
          try {
              // The same file is loaded three times, at 26, 31 and 24 points, each time through
              // its own stream.
              launchFont = createFontFrom("/assets/fonts/customfont.otf");
              launchFont = launchFont.deriveFont(26f);
              GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
              ge.registerFont(launchFont);
         } catch (Exception e) {
              e.printStackTrace();
          }
          Font launch1Font = null;
          try {
              launch1Font = createFontFrom("/assets/fonts/customfont.otf");
              launch1Font = launch1Font.deriveFont(31f);
              GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
              ge.registerFont(launch1Font);
         } catch (Exception e) {
              e.printStackTrace();
          }
          Font launch2Font = null;
          try {
              launch2Font = createFontFrom("/assets/fonts/customfont.otf");
              launch2Font = launch2Font.deriveFont(24f);
              GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
              ge.registerFont(launch2Font);
         } catch (Exception e) {
              e.printStackTrace();
          }
          Font customFontfa = null;
          try {
              customFontfa = createFontFrom("/assets/fonts/uni-sans.thin-caps.otf");
              customFontfa = customFontfa.deriveFont(15f);
              GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
              ge.registerFont(customFontfa);
         } catch (Exception e) {
              e.printStackTrace();
          }
          
	    	// Heading of the open picker; x = 635 - 144 = 491, so the 510-wide label spans 491 to
	    	// 1001.
	    	versiontext = new JLabel("SELECT A VERSION TO GET STARTED", SwingConstants.CENTER);
	    	versiontext.setBounds((getWidth() / 2) -144, 150, 510, 70);
	    	versiontext.setFont(customaFont);
	    	versiontext.setForeground(Color.white);
	        versiontext.setVisible(false);
	        
	    	// Caption of the launch button, at the same x as launch (491) and 5 pixels above it.
	    	// It is added to the frame before launch, so it paints above that button, and the mode
	    	// and version handlers change its text to name the chosen version.
	    	launchtext3 = new JLabel("Launch 1.8.9", SwingConstants.CENTER);
	    	launchtext3.setBounds((getWidth() / 2) -144, 515, 246, 70);
	    	launchtext3.setIconTextGap(4);
	    	launchtext3.setFont(launch2Font);
	    	launchtext3.setForeground(Color.white);
	    	launchtext3.setVisible(true);
	    	
	    	// Caption for the install buttons at the same spot; it starts hidden because launch
	    	// mode is the starting mode.
	    	launchtext4 = new JLabel("Install 1.8.9", SwingConstants.CENTER);
	    	launchtext4.setBounds((getWidth() / 2) -144, 524, 246, 70);
	    	launchtext4.setIconTextGap(4);
	    	launchtext4.setFont(launch2Font);
	    	launchtext4.setForeground(Color.white);
	    	launchtext4.setVisible(false);
	    	
	    	// Notice under the launch caption, at x = 635 - 275 = 360; handlers show and hide it
	    	// together with launchtext3.
	    	launchtexta = new JLabel("ANTICHEAT UNAVAILABLE", SwingConstants.CENTER);
	    	launchtexta.setBounds((getWidth() / 2) -275, 538, 510, 70);
	    	launchtexta.setIconTextGap(8);
	    	launchtexta.setFont(customFontfa);
	    	launchtexta.setForeground(Color.white);
	    	launchtexta.setVisible(true);	      
          
          	// Picker heading at x = 635 + 100 = 735; initVersion and initVersion2 show it,
          	// initVersionHome hides it.
          	launchtext2 = new JLabel("Launch Options", SwingConstants.CENTER);
	    	launchtext2.setBounds((getWidth() / 2) +100, 150, 510, 70);
	    	launchtext2.setFont(launch1Font);
	    	launchtext2.setForeground(Color.white);
            launchtext2.setBackground(Color.white);
	        launchtext2.setVisible(false);
	        
	        Font smallFont = null;
	         try {
	             smallFont = createFontFrom("/assets/fonts/Raleway-ExtraLight.ttf");
	             smallFont = smallFont.deriveFont(13f);
	             GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	             ge.registerFont(smallFont);
	        } catch (Exception e) {
	             e.printStackTrace();
	         }
	         // Same file as customaFont, loaded again at 21 points for the version line on the
	         // About page.
	         Font tryFont = null;
	          try {
	              tryFont = createFontFrom("/assets/fonts/uni-sans.thin-italic-caps.otf");
	              tryFont = tryFont.deriveFont(21f);
	              GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	              ge.registerFont(tryFont);
	         } catch (Exception e) {
	              e.printStackTrace();
	          }
	    	// Subtitles of the three Settings columns. Each label is 510 wide with centred text,
	    	// so its text centre is x + 255; here 381 + 255 = 636, which is the middle of the
	    	// centre panel bg2 (485 + 150).
	    	settingstext7 = new JLabel("Select the action your launcher to \ntake on launch", SwingConstants.CENTER);
	    	settingstext7.setBounds((getWidth() / 2) -254, 240, 510, 70);
	    	settingstext7.setFont(smallFont);
	    	settingstext7.setForeground(Color.white);
	        settingstext7.setVisible(false);
	        
	    	settingstext8 = new JLabel("What options are going to be needed ingame", SwingConstants.CENTER);
	    	// x = 635 - 673 = -38 starts off the window, but the centred text lands at -38 + 255 =
	    	// 217, which is the middle of the left panel bg3 (67 + 150).
	    	settingstext8.setBounds((getWidth() / 2) -673, 240, 510, 70);
	    	settingstext8.setFont(smallFont);
	    	settingstext8.setForeground(Color.white);
	        settingstext8.setVisible(false);
	        
	    	settingstext9 = new JLabel("Do you want launcher or potentially an installer", SwingConstants.CENTER);
	    	// x = 635 + 160 = 795, so the text centre is 1050, which is the middle of the right
	    	// panel bg1 (900 + 150).
	    	settingstext9.setBounds((getWidth() / 2) +160, 240, 510, 70);
	    	settingstext9.setFont(smallFont);
	    	settingstext9.setForeground(Color.white);
	        settingstext9.setVisible(false);
	        
	    	// About page heading; it shares its bounds with the Settings heading settingstext, and
	    	// each page shows only its own.
	    	abouttext1 = new JLabel("About us", SwingConstants.CENTER);
	    	abouttext1.setBounds((getWidth() / 2) -255, 218, 510, 70);
	    	abouttext1.setFont(launchFont);
	    	abouttext1.setForeground(Color.white);
	    	abouttext1.setVisible(false);
	    	
	    	// The <html> wrapper makes the JLabel wrap this long text within its 510-pixel width
	    	// instead of drawing one line.
	    	abouttext2 = new JLabel("<html>Arial Client is a modpack for the most popular versions of Minecraft, including the minecraft version 1.8, Arial Client is ran by a influential team who are passionate about creating the best Minecraft client for 1.8. If you have any questions, please contact us using the links on your left.</html>", SwingConstants.CENTER);
	    	abouttext2.setBounds((getWidth() / 2) -250, 270, 510, 70);
	    	abouttext2.setFont(smallFont);
	    	abouttext2.setHorizontalTextPosition(SwingConstants.CENTER);
	    	abouttext2.setForeground(Color.white);
	    	abouttext2.setVisible(false);
	    	
	    	abouttext3 = new JLabel("Launcher Version", SwingConstants.CENTER);
	    	abouttext3.setBounds((getWidth() / 2) +160, 218, 510, 70);
	    	abouttext3.setFont(launchFont);
	    	abouttext3.setForeground(Color.white);
	    	abouttext3.setVisible(false);
	    	
	    	abouttext4 = new JLabel("Quick Links", SwingConstants.CENTER);
	    	abouttext4.setBounds((getWidth() / 2) -673, 218, 510, 70);
	    	abouttext4.setFont(launchFont);
	    	abouttext4.setForeground(Color.white);
	    	abouttext4.setVisible(false);
	    	
	      // Fixed text; nothing in this class reads the running version to fill it.
	      abouttext5 = new JLabel("v3.5.1", SwingConstants.CENTER);
	      abouttext5.setBounds((getWidth() / 2) +160, 250, 510, 70);
	      abouttext5.setFont(tryFont);
	      abouttext5.setForeground(Color.white);
	      abouttext5.setVisible(false);
	      
	      abouttext6 = new JLabel("oracle openjdk 1.8.0_341", SwingConstants.CENTER);
	      abouttext6.setBounds((getWidth() / 2) +160, 270, 510, 70);
	      abouttext6.setFont(smallFont);
	      abouttext6.setForeground(Color.white);
	      abouttext6.setVisible(false);
	      
	      settingstext = new JLabel("After Launch", SwingConstants.CENTER);
	    	settingstext.setBounds((getWidth() / 2) -255, 218, 510, 70);
	    	settingstext.setFont(launchFont);
	    	settingstext.setForeground(Color.white);
	    	settingstext.setVisible(false);
	    	
	    	settingstext2 = new JLabel("Minecraft Options", SwingConstants.CENTER);
	    	settingstext2.setBounds((getWidth() / 2) -673, 218, 510, 70);
	    	settingstext2.setFont(launchFont);
	    	settingstext2.setForeground(Color.white);
	    	settingstext2.setVisible(false);
	    	
	    	settingstext3 = new JLabel("Files Options", SwingConstants.CENTER);
	    	settingstext3.setBounds((getWidth() / 2) +160, 218, 510, 70);
	    	settingstext3.setFont(launchFont);
	    	settingstext3.setForeground(Color.white);
	    	settingstext3.setVisible(false);
	    	
	    	// newstext, abouttext and settingstextmain share one 400-pixel slot at x 433; each
	    	// page shows only its own title.
	    	newstext = new JLabel("Recent News", SwingConstants.CENTER);
	    	newstext.setBounds((getWidth() / 2) -202, 122, 400, 40);
	    	newstext.setFont(lolFont);
	    	newstext.setForeground(Color.white);
	    	newstext.setVisible(true);

	    	abouttext = new JLabel("Launcher Information", SwingConstants.CENTER);
	    	abouttext.setBounds((getWidth() / 2) -202, 122, 400, 40);
	    	abouttext.setFont(lolFont);
	    	abouttext.setForeground(Color.white);
	    	abouttext.setVisible(false);
	    	
	    	// This title is 440 wide, so it starts 13 pixels further left (x 420) to stay centred
	    	// on the same middle line at 640.
	    	settingstextmain = new JLabel("Game & Launcher Settings", SwingConstants.CENTER);
	    	settingstextmain.setBounds((getWidth() / 2) -215, 122, 440, 40);
	    	settingstextmain.setFont(lolFont);
	    	settingstextmain.setForeground(Color.white);
	    	settingstextmain.setVisible(false);
	    	
	    	Font sickFont = null;
            try {
                sickFont = createFontFrom("/assets/fonts/uni-sans.thin-caps.otf");
                sickFont = sickFont.deriveFont(20f);
                GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
                ge.registerFont(sickFont);
           } catch (Exception e) {
                e.printStackTrace();
            }
            
	    	// Subtitle under the Settings title; x = 635 - 247 = 388.
	    	settingstexts = new JLabel("CUSTOMIZE YOUR LAUNCHER PREFERENCES", SwingConstants.CENTER);
	    	settingstexts.setBounds((getWidth() / 2) -247, 140, 510, 70);
	    	settingstexts.setFont(sickFont);
            settingstexts.setVerticalTextPosition(SwingConstants.CENTER);
	    	settingstexts.setForeground(Color.white);
	    	settingstexts.setVisible(false);
	    	
            Launcher.getInstance();
 	    	// The launch button starts visible, because the Home page in launch mode is the
 	    	// starting state; its empty caption leaves room for launchtext3.
 	    	launch = new HoverButton("");
	    	launch.setBounds((getWidth() / 2) -144, 520, 246, 70);
	    	launch.setBorder(null);
	    	launch.setForeground(Color.WHITE);
	    	launch.setBackground(new Color(70, 70, 70, 50));
	    	launch.setFocusPainted(false);
	    	launch.setContentAreaFilled(false);
	    	launch.setBorderPainted(true);
	    	launch.setVisible(true);
	    	launch.setOpaque(false);
	    	launch.setHorizontalTextPosition(SwingConstants.LEFT);
	    	launch.setRolloverIcon(launch.getRolloverIcon()); 
	    	launch.setFont(new Font("Unisans", Font.BOLD, 23));
	    	// Order of steps: lock the mode choice, make the task, swap the button for a progress
	    	// bar, then start the task.
	    	launch.addActionListener(new ActionListener() {
	    		  public void actionPerformed(ActionEvent e)
	    		  {
                      // Disabling both mode choices stops the user from switching between launch
                      // and install on the Settings page while the launch runs; nothing in this
                      // class enables them again.
                      installer.setEnabled(false);
                      launcher.setEnabled(false);
                      task = new LaunchTask();
                      // Runs before task.execute() so that the new progress bar already exists and
                      // getProgressBar returns it by the time the task starts.
                      initLaunchGui();
                      Launcher.getInstance();
                      task.execute();
	    		  }
	    		});
	    	
	    	launch2 = new HoverButton("");
	    	launch2.setBounds((getWidth() / 2) -144, 520, 246, 70);
	    	launch2.setBorder(null);
	    	launch2.setForeground(Color.WHITE);
	    	launch2.setBackground(new Color(70, 70, 70, 50));
	    	launch2.setFocusPainted(false);
	    	launch2.setContentAreaFilled(false);
	    	launch2.setBorderPainted(true);
	    	launch2.setVisible(false);
	    	launch2.setOpaque(false);
	    	launch2.setHorizontalTextPosition(SwingConstants.LEFT);
	    	launch2.setRolloverIcon(launch.getRolloverIcon()); 
	    	launch2.setFont(new Font("Unisans", Font.BOLD, 23));
	    	// For 1.12 in launch mode: instead of launching, this shows the access bar with its
	    	// fixed error text, closes the launch picker and puts back the launch arrow.
	    	launch2.addActionListener(new ActionListener() {
	    		  public void actionPerformed(ActionEvent e)
	    		  {
		    			access.setVisible(true);
	                    // initVersionHome already shows versionselector; the two lines below also
	                    // hide the install arrow, so the launch arrow is the only one left.
	                    initVersionHome();
	                    versionselector2.setVisible(false);
		    			versionselector.setVisible(true);
	    		  }
	    		});
	    	
	    	install = new HoverButton("");
	    	install.setBounds((getWidth() / 2) -144, 520, 246, 70);
	    	install.setBorder(null);
	    	install.setForeground(Color.WHITE);
	    	install.setBackground(new Color(70, 70, 70, 50));
	    	install.setFocusPainted(false);
	    	install.setContentAreaFilled(false);
	    	install.setBorderPainted(true);
	    	install.setVisible(false);
	    	install.setOpaque(false);
	    	install.setHorizontalTextPosition(SwingConstants.LEFT);
	    	install.setRolloverIcon(launch.getRolloverIcon()); 
	    	install.setFont(new Font("Unisans", Font.BOLD, 23));
	    	// Same order as the launch button: create the task, swap in the progress bar, then
	    	// start the task, so getProgressBar returns the new bar when the task begins.
	    	install.addActionListener(new ActionListener() {
	    		  public void actionPerformed(ActionEvent e)
	    		  {
                      task1 = new InstallTask();
                      initInstallGui();
                      Launcher.getInstance();
                      task1.execute();
	    		  }
	    		});
	    	
	    	install2 = new HoverButton("");
	    	install2.setBounds((getWidth() / 2) -144, 520, 246, 70);
	    	install2.setBorder(null);
	    	install2.setForeground(Color.WHITE);
	    	install2.setBackground(new Color(70, 70, 70, 50));
	    	install2.setFocusPainted(false);
	    	install2.setContentAreaFilled(false);
	    	install2.setBorderPainted(true);
	    	install2.setVisible(false);
	    	install2.setOpaque(false);
	    	install2.setHorizontalTextPosition(SwingConstants.LEFT);
	    	install2.setRolloverIcon(launch.getRolloverIcon()); 
	    	install2.setFont(new Font("Unisans", Font.BOLD, 23));
	    	install2.addActionListener(new ActionListener() {
	    		  // For 1.12 in install mode the click only reveals the access message bar; no
	    		  // task is started.
	    		  public void actionPerformed(ActionEvent e)
	    		  {
	    			access.setVisible(true);
	    		  }
	    		});
	    	// Lighter font used for the message bars and the picker entries.
	    	Font ver2Font = null;
	    	 try {
	             ver2Font = createFontFrom("/assets/fonts/Raleway-ExtraLight.ttf");
	             ver2Font = ver2Font.deriveFont(20f);
	             GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	             ge.registerFont(ver2Font);
	        } catch (Exception e) {
	             e.printStackTrace();
	         }
	    	 // Font shared by the Settings choices, the check boxes and the About links.
	    	 Font barFont = null;
	    	 try {
	             barFont = createFontFrom("/assets/fonts/Raleway-Regular.ttf");
	             barFont = barFont.deriveFont(19f);
	             GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	             ge.registerFont(barFont);
	        } catch (Exception e) {
	             e.printStackTrace();
	         }
	    	// Starts selected with green text, matching the launch-mode controls that initGui
	    	// makes visible.
	    	launcher = new HoverButton("Launch JVM");
	    	launcher.setFont(barFont);
	    	// x = 635 + 289 = 924, inside the right panel bg1; installer sits 50 pixels lower at y
	    	// 355.
	    	launcher.setBounds((getWidth() / 2) +289, 305, 250, 35);
	    	launcher.setBackground(new Color(70, 70, 70, 50));
	    	launcher.setForeground(new Color(72, 227, 84));
	    	launcher.setContentAreaFilled(false);
	        launcher.setFocusPainted(false);
	    	launcher.setBorder(null);
	    	launcher.setSelected(true);
	    	launcher.setVisible(false);
	    	// Switches the bottom bar to launch mode: it shows the launch arrow and button, hides
	    	// the install ones, resets the caption to 1.8.9, and swaps the green and white text so
	    	// that only this choice is marked.
	    	launcher.addActionListener(new ActionListener() {
	    		  public void actionPerformed(ActionEvent e)
	    		  {
		    		accessa.setVisible(false);
		    		versionselector2.setVisible(false);
		    		versionselector.setVisible(true);
		    		launch.setVisible(true);
		    		launch2.setVisible(false);
		    		install.setVisible(false);
		    		launchtext3.setVisible(true);
		    		launchtexta.setVisible(true);
		    		launchtext4.setVisible(false);
		    		versionbg.setVisible(false);
		    		versionbg2.setVisible(false);
	    		    // The caption is reset because the 1.12 entry may have changed it to 1.12.2.
	    		    launchtext3.setText("Launch 1.8.9");
		    		installer.setForeground(new Color(255, 255, 255));
		    		launcher.setForeground(new Color(72, 227, 84));
		    		launcher.setSelected(true);
		    		installer.setSelected(false);
	    		  }
	    		});
	    	installer = new HoverButton("Install JVM (beta)");
	    	installer.setFont(barFont);
	    	installer.setBounds((getWidth() / 2) +289, 355, 250, 35);
	    	installer.setBackground(new Color(70, 70, 70, 50));
	    	installer.setContentAreaFilled(false);
	        installer.setFocusPainted(false);
	    	installer.setBorder(null);
	    	installer.setVisible(false);
	    	installer.setForeground(Color.WHITE);
	    	// Mirror of the launcher handler for install mode: it shows versionselector2, install
	    	// and launchtext4, and marks installer as the chosen one.
	    	installer.addActionListener(new ActionListener() {
	    		  public void actionPerformed(ActionEvent e)
	    		  {        	  
		    		accessa.setVisible(false);
		    		versionselector2.setVisible(true);
		    		versionselector.setVisible(false);
		    		launch.setVisible(false);
		    		launch2.setVisible(false);
		    		install.setVisible(true);
		    		launchtext3.setVisible(false);
		    		launchtexta.setVisible(false);
		    		launchtext4.setVisible(true);
		    		versionbg.setVisible(false);
		    		versionbg2.setVisible(false);
		    		launchtext4.setText("Install 1.8.9");
	    			installer.setSelected(true);
		    		launcher.setSelected(false);
		    		installer.setForeground(new Color(72, 227, 84));
		    		launcher.setForeground(new Color(255, 255, 255));
	    		  }
	    		});
	    	// First option of the left Settings column, at x = 635 - 560 = 75; settingscheck1 sits
	    	// 26 pixels lower.
	    	settingscheck = new JCheckBox(" Borderless window");
	    	settingscheck.setFont(barFont);
	    	settingscheck.setBounds((getWidth() / 2) -560, 284, 300, 50);
	    	settingscheck.setBackground(Color.LIGHT_GRAY);
	    	settingscheck.setContentAreaFilled(false);
	        settingscheck.setFocusPainted(false);
	    	settingscheck.setSelected(false);
	    	settingscheck.setVisible(false);
	    	settingscheck.setForeground(Color.WHITE);
	    	// Custom images replace the look-and-feel box: checkbox_unchecked.png when clear and
	    	// checkbox.png when ticked. The class-loader lookup takes a path without a leading
	    	// slash.
	    	settingscheck.setIcon(new ImageIcon(LauncherGUI.class.getClassLoader().getResource("assets/icons/checkbox_unchecked.png")));
	    	settingscheck.setSelectedIcon(new ImageIcon(LauncherGUI.class.getClassLoader().getResource("assets/icons/checkbox.png")));
	    	// A click only changes the box's own selected state; initSettings ticks the box and
	    	// initAbout clears it each time those pages open.
	    	settingscheck.addActionListener(new ActionListener() {
	    		  public void actionPerformed(ActionEvent e)
	    		  {        	   		  }
	    		});
	    	settingscheck1 = new JCheckBox(" Experimental JVM");
	    	settingscheck1.setFont(barFont);
	    	settingscheck1.setBounds((getWidth() / 2) -560, 310, 300, 50);
	    	settingscheck1.setBackground(Color.LIGHT_GRAY);
	    	settingscheck1.setContentAreaFilled(false);
	        settingscheck1.setFocusPainted(false);
	    	settingscheck1.setSelected(false);
	    	settingscheck1.setVisible(false);
	    	settingscheck1.setForeground(Color.WHITE);
	    	settingscheck1.setIcon(new ImageIcon(LauncherGUI.class.getClassLoader().getResource("assets/icons/checkbox_unchecked.png")));
	    	settingscheck1.setSelectedIcon(new ImageIcon(LauncherGUI.class.getClassLoader().getResource("assets/icons/checkbox.png")));
	    	settingscheck1.addActionListener(new ActionListener() {
	    		  public void actionPerformed(ActionEvent e)
	    		  {      		  }
	    		});
	    	// Middle-column choice at x = 635 - 125 = 510; together with openlauncher below it, it
	    	// forms a two-way choice.
	    	hidelauncher = new HoverButton("Hide Launcher");
	    	hidelauncher.setFont(barFont);
	    	hidelauncher.setBounds((getWidth() / 2) -125, 305, 250, 35);
	    	hidelauncher.setBackground(new Color(70, 70, 70, 50));
	    	hidelauncher.setForeground(new Color(72, 227, 84));
	    	hidelauncher.setContentAreaFilled(false);
	        hidelauncher.setFocusPainted(false);
	    	hidelauncher.setBorder(null);
	    	hidelauncher.setSelected(true);
	    	hidelauncher.setVisible(false);
	    	hidelauncher.addActionListener(new ActionListener() {
	    		  public void actionPerformed(ActionEvent e)
	    		  {      		  
	    			 // Only clicking the other button changes the pair; clicking the button that
	    			 // is already chosen sets the same state again.
	    			 openlauncher.setForeground(new Color(255, 255, 255));
		    		 hidelauncher.setForeground(new Color(72, 227, 84));
		    		 hidelauncher.setSelected(true);
	    			 openlauncher.setSelected(false);
	    		  }
	    		});
	    	// Starts unselected with white text; clicking it makes isHideLauncher return false.
	    	openlauncher = new HoverButton("Keep Launcher Open");
	    	openlauncher.setFont(barFont);
	    	openlauncher.setBounds((getWidth() / 2) -125, 355, 250, 35);
	    	openlauncher.setBackground(new Color(70, 70, 70, 50));
	    	openlauncher.setContentAreaFilled(false);
	        openlauncher.setFocusPainted(false);
	    	openlauncher.setBorder(null);
	    	openlauncher.setVisible(false);
	    	openlauncher.setForeground(Color.WHITE);
	    	openlauncher.addActionListener(new ActionListener() {
	    		  public void actionPerformed(ActionEvent e)
	    		  {        	  
	    			 openlauncher.setSelected(true);
		    		 hidelauncher.setSelected(false);
	    			 openlauncher.setForeground(new Color(72, 227, 84));
		    		 hidelauncher.setForeground(new Color(255, 255, 255));
	    		  }
	    		});
	    	// Opens a fixed web address in the system browser. Any exception, for example when the
	    	// platform does not support Desktop browsing, is caught and dropped, so the click then
	    	// does nothing.
	    	aboutsupport = new HoverButton("Support");
	    	aboutsupport.setFont(barFont);
	    	aboutsupport.setBounds((getWidth() / 2) -545, 280, 250, 35);
	    	aboutsupport.setBackground(new Color(70, 70, 70, 50));
	    	aboutsupport.setContentAreaFilled(false);
	        aboutsupport.setFocusPainted(false);
	    	aboutsupport.setBorder(null);
	    	aboutsupport.setVisible(false);
	    	aboutsupport.setForeground(Color.WHITE);
	    	aboutsupport.addActionListener(new ActionListener() {
	    		  public void actionPerformed(ActionEvent e)
	    		  {        	  
	    			try {
	        	        Desktop.getDesktop().browse(new URI("https://discord.gg/example-support"));
	        	        } catch (Exception e1) { }
	    		  }
	    		});
	    	// Same pattern as the support link, with another fixed address, placed 50 pixels
	    	// lower.
	    	aboutwebsite = new HoverButton("Website");
	    	aboutwebsite.setFont(barFont);
	    	aboutwebsite.setBounds((getWidth() / 2) -545, 330, 250, 35);
	    	aboutwebsite.setBackground(new Color(70, 70, 70, 50));
	    	aboutwebsite.setContentAreaFilled(false);
	        aboutwebsite.setFocusPainted(false);
	    	aboutwebsite.setBorder(null);
	    	aboutwebsite.setVisible(false);
	    	aboutwebsite.setForeground(Color.WHITE);
	    	aboutwebsite.addActionListener(new ActionListener() {
	    		  public void actionPerformed(ActionEvent e)
	    		  {        	  
	    			try {
	        	        Desktop.getDesktop().browse(new URI("https://launcher.example"));
	        	        } catch (Exception e1) { }
	    		  }
	    		});
		  
	    	  // Message bar at x = 635 - 142 = 493 and y 465, just above the action buttons at y
	    	  // 520. The line border is replaced by null on the next call, so the bar is drawn
	    	  // without a border.
	    	  access = new JButton("Error: No jvm set for 1.12.2");
	    	  access.setBounds((getWidth() / 2) - 142, 465, 287, 25);
	    	  access.setForeground(Color.WHITE);
	    	  access.setBackground(new Color(70, 70, 70, 50));
	    	  access.setFocusPainted(false);
	    	  access.setContentAreaFilled(true);
	    	  access.setBorderPainted(true);
	    	  access.setVisible(false);
	    	  access.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135), 2, true));
	    	  access.setBorder(null);
	    	  access.setRolloverIcon(launch.getRolloverIcon()); 
	    	  // Disabled, so clicks have no effect and the bar serves only as a message.
	    	  access.setEnabled(false);
	    	  access.setOpaque(true);
	    	  access.setFont(ver2Font);
	    	  access.setVerticalTextPosition(JButton.CENTER);
		      access.setHorizontalTextPosition(JButton.CENTER);
		      access.addActionListener(new ActionListener() {
		    		  public void actionPerformed(ActionEvent e)
		    		  {      		  
		    		  }
		    		});
		      
		    	  // Wider message bar: x = 635 - 240 = 395 and 477 wide, so it ends at 872,
		    	  // centred on the same line as access.
		    	  accessa = new JButton("");
		    	  accessa.setBounds((getWidth() / 2) - 240, 465, 477, 25);
		    	  accessa.setForeground(Color.WHITE);
		    	  accessa.setBackground(new Color(70, 70, 70, 50));
		    	  accessa.setFocusPainted(false);
		    	  accessa.setContentAreaFilled(true);
		    	  accessa.setBorderPainted(true);
		    	  accessa.setVisible(false);
		    	  accessa.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135), 2, true));
		    	  accessa.setBorder(null);
		    	  accessa.setRolloverIcon(launch.getRolloverIcon()); 
		    	  accessa.setEnabled(false);
		    	  accessa.setOpaque(true);
		    	  accessa.setFont(ver2Font);
		    	  accessa.setVerticalTextPosition(JButton.CENTER);
			      accessa.setHorizontalTextPosition(JButton.CENTER);
			      accessa.addActionListener(new ActionListener() {
			    		  public void actionPerformed(ActionEvent e)
			    		  {      		  
			    		  }
			    		});
		      
	    	  // Launch-mode entry for 1.8 at y 495; the 1.12 entry versionbg2 sits above it at y
	    	  // 470, both over the picker panel.
	    	  versionbg = new HoverButton("1.8");
	    	  versionbg.setBounds((getWidth() / 2) - 142, 495, 287, 25);
	    	  versionbg.setForeground(Color.WHITE);
	    	  versionbg.setBackground(new Color(70, 70, 70, 50));
	    	  versionbg.setFocusPainted(false);
	    	  versionbg.setContentAreaFilled(false);
	    	  versionbg.setBorderPainted(true);
	    	  versionbg.setVisible(false);
	    	  versionbg.setBorder(null);
	    	  versionbg.setRolloverIcon(launch.getRolloverIcon()); 
	    	  versionbg.setEnabled(true);
	    	  versionbg.setOpaque(false);
	    	  versionbg.setFont(ver2Font);
	    	  versionbg.setVerticalTextPosition(JButton.CENTER);
		      versionbg.setHorizontalTextPosition(JButton.CENTER);
		      versionbg.addActionListener(new ActionListener() {
		    		  public void actionPerformed(ActionEvent e)
		    		  {
		    	    		// Chooses 1.8 for launching: it puts the launch controls back, resets
		    	    		// the caption, and then initVersionHome closes the picker.
		    	    		versionselector2.setVisible(false);
		    	    		versionselector.setVisible(true);
		    	    		launch.setVisible(true);
		    	    		launch2.setVisible(false);
		    	    		install.setVisible(false);
		    	    		versionbg.setVisible(false);
		    	    		versionbg2.setVisible(false);
		    	    		launchtext3.setText("Launch 1.8.9");
		    	    		launcher.setSelected(true);
		    	    		installer.setSelected(false);
		                    initVersionHome();
		                    // Must follow initVersionHome, which hides save; in the other order
		                    // the arrow would stay hidden.
		                    save.setVisible(true);
		    		    	  }
		    		});
		      // While the pointer is over the entry, a 2-pixel rounded purple line border marks
		      // it; leaving removes the border.
		      versionbg.addMouseListener(new MouseAdapter() {
			        public void mouseEntered(MouseEvent e) {
			        	versionbg.setOpaque(false);
			        	versionbg.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135), 2, true));
			        }
			        
			        public void mouseExited(MouseEvent e) {		        	
			        	versionbg.setBorder(null);
			        	versionbg.setOpaque(false);
			        }
			    });
		      
		      versionbg2 = new HoverButton("1.12");
		   	  versionbg2.setBounds((getWidth() / 2) - 142, 470, 287, 25);
		   	  versionbg2.setForeground(Color.WHITE);
		   	  versionbg2.setBackground(new Color(70, 70, 70, 50));
		   	  versionbg2.setFocusPainted(false);
		   	  versionbg2.setContentAreaFilled(false);
		   	  versionbg2.setBorderPainted(true);
		   	  versionbg2.setVisible(false);
		   	  versionbg2.setBorder(null);
		   	  versionbg2.setRolloverIcon(launch.getRolloverIcon()); 
		   	  versionbg2.setEnabled(true);
		   	  versionbg2.setOpaque(false);
		   	  versionbg2.setFont(ver2Font);
		   	  versionbg2.setVerticalTextPosition(JButton.CENTER);
		      versionbg2.setHorizontalTextPosition(JButton.CENTER);
		      versionbg2.addMouseListener(new MouseAdapter() {
			        public void mouseEntered(MouseEvent e) {
			        	versionbg2.setOpaque(false);
			        	versionbg2.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135), 2, true));
			        }
			        
			        public void mouseExited(MouseEvent e) {		        	
			        	versionbg2.setBorder(null);
			        	versionbg2.setOpaque(false);
			        }
			    });
		      // Chooses 1.12 for launching: launch2 replaces launch as the action button, and the
		      // caption names 1.12.2; save is shown after initVersionHome for the same reason as
		      // in the 1.8 handler.
		      versionbg2.addActionListener(new ActionListener() {
		    	  public void actionPerformed(ActionEvent e)
		    	  {
			        	launch.setVisible(false);
			        	launch2.setVisible(true);
			        	install.setVisible(false);
	                    initVersionHome();
			    		launchtext3.setText("Launch 1.12.2");
	                    save.setVisible(true);
		    	  }
		      });
		      
		      versionbg4 = new HoverButton("1.8");
		    	  versionbg4.setBounds((getWidth() / 2) - 142, 495, 287, 25);
		    	  versionbg4.setForeground(Color.WHITE);
		    	  versionbg4.setBackground(new Color(70, 70, 70, 50));
		    	  versionbg4.setFocusPainted(false);
		    	  versionbg4.setContentAreaFilled(false);
		    	  versionbg4.setBorderPainted(true);
		    	  versionbg4.setVisible(false);
		    	  versionbg4.setBorder(null);
		    	  versionbg4.setRolloverIcon(launch.getRolloverIcon()); 
		    	  versionbg4.setEnabled(true);
		    	  versionbg4.setOpaque(false);
		    	  versionbg4.setFont(ver2Font);
		    	  versionbg4.setVerticalTextPosition(JButton.CENTER);
			      versionbg4.setHorizontalTextPosition(JButton.CENTER);
			      // Chooses 1.8 for installing and makes install the action button.
			      versionbg4.addActionListener(new ActionListener() {
			    		  public void actionPerformed(ActionEvent e)
			    		  {
	                          // Called first, and the lines below override part of it:
	                          // initVersion2Home ends by showing launchtext3 and launchtexta,
	                          // which are hidden again here, so only the install caption
	                          // launchtext4 remains.
	                          initVersion2Home();
  		    			      install.setVisible(true);
  		    			      install2.setVisible(false);
  		    			      launch.setVisible(false);
  		    			      launch2.setVisible(false);
  		    			      launchtext3.setVisible(false);
  		    			      launchtexta.setVisible(false);
  		    		    	launchtext4.setVisible(true);
	                    	launchtext4.setText("Install 1.8.9");
	                    	save.setVisible(true);
			    		  }
			    		});
			      versionbg4.addMouseListener(new MouseAdapter() {
				        public void mouseEntered(MouseEvent e) {
				        	versionbg4.setOpaque(false);
				        	versionbg4.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135), 2, true));
				        }
				        
				        public void mouseExited(MouseEvent e) {		        	
				        	versionbg4.setBorder(null);
				        	versionbg4.setOpaque(false);
				        }
				    });
			      
			      versionbg3 = new HoverButton("1.12");
			    	  versionbg3.setBounds((getWidth() / 2) - 142, 470, 287, 25);
			    	  versionbg3.setForeground(Color.WHITE);
			    	  versionbg3.setBackground(new Color(70, 70, 70, 50));
			    	  versionbg3.setFocusPainted(false);
			    	  versionbg3.setContentAreaFilled(false);
			    	  versionbg3.setBorderPainted(true);
			    	  versionbg3.setVisible(false);
			    	  versionbg3.setBorder(null);
			    	  versionbg3.setRolloverIcon(launch.getRolloverIcon()); 
			    	  versionbg3.setEnabled(true);
			    	  versionbg3.setOpaque(false);
			    	  versionbg3.setFont(ver2Font);
			    	  versionbg3.setVerticalTextPosition(JButton.CENTER);
				      versionbg3.setHorizontalTextPosition(JButton.CENTER);
				      versionbg3.addMouseListener(new MouseAdapter() {
					        public void mouseEntered(MouseEvent e) {
					        	versionbg3.setOpaque(false);
					        	versionbg3.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135), 2, true));
					        }
					        
					        public void mouseExited(MouseEvent e) {		        	
					        	versionbg3.setBorder(null);
					        	versionbg3.setOpaque(false);
					        }
					    });
				      // Chooses 1.12 for installing: install2 replaces install as the action
				      // button, and the caption names 1.12.2.
				      versionbg3.addActionListener(new ActionListener() {
				    	  public void actionPerformed(ActionEvent e)
				    	  {
		                        // As in the 1.8 handler, the three visibility lines below override
		                        // what initVersion2Home leaves showing.
		                        initVersion2Home();
				    		    launchtext4.setText("Install 1.12.2");
		    			    	launchtext3.setVisible(false);
			    		    	launchtexta.setVisible(false);
		    			    	launchtext4.setVisible(true);
		                        install.setVisible(false);
		                        install2.setVisible(true);
		  			            launch.setVisible(false);
		  			            launch2.setVisible(false);
		                        save.setVisible(true);
				    	  }
				      });
				      
				        // -(-265) is +265, so x = 900. The three Settings panels start at 67
				        // (bg3), 485 (bg2) and 900 (bg1), each 300 by 187 at y 220.
				        bg1 = new JButton("");
			    		bg1.setBounds((getWidth() / 2) -(-265), 220, 300, 187);
			    		bg1.setForeground(Color.WHITE);
			    		bg1.setBackground(new Color(15, 20, 21));
			    		bg1.setFocusPainted(false);
			    		bg1.setContentAreaFilled(true);
			    		bg1.setBorderPainted(false);
			    		bg1.setVisible(false);
			    		bg1.setRolloverIcon(launch.getRolloverIcon()); 
			    		// Disabled and with no border painted, each panel is only a dark backdrop
			    		// for the labels and controls laid over it.
			    		bg1.setEnabled(false);
			    		bg1.setOpaque(true);
			    		bg1.setVerticalTextPosition(JButton.CENTER);
				        bg1.setHorizontalTextPosition(JButton.CENTER);
				        bg1.addActionListener(new ActionListener() {
				    		  public void actionPerformed(ActionEvent e)
				    		  {      		  
				    		  }
				    		});
			    		bg2 = new JButton("");
			    		bg2.setBounds((getWidth() / 2) -150, 220, 300, 187);
			    		bg2.setForeground(Color.WHITE);
			    		bg2.setBackground(new Color(21, 23, 21));
			    		bg2.setFocusPainted(false);
			    		bg2.setContentAreaFilled(true);
			    		bg2.setBorderPainted(false);
			    		bg2.setVisible(false);
			    		bg2.setRolloverIcon(launch.getRolloverIcon()); 
			    		bg2.setEnabled(false);
			    		bg2.setOpaque(true);
			    		bg2.setVerticalTextPosition(JButton.CENTER);
				        bg2.setHorizontalTextPosition(JButton.CENTER);
				        bg2.addActionListener(new ActionListener() {
				    		  public void actionPerformed(ActionEvent e)
				    		  {      		  
				    		  }
				    		});
			    		bg3 = new JButton("");
			    		bg3.setBounds((getWidth() / 2) -568, 220, 300, 187);
			    		bg3.setForeground(Color.WHITE);
			    		bg3.setBackground(new Color(21, 23, 21));
			    		bg3.setFocusPainted(false);
			    		bg3.setContentAreaFilled(true);
			    		bg3.setBorderPainted(false);
			    		bg3.setVisible(false);
			    		bg3.setRolloverIcon(launch.getRolloverIcon()); 
			    		bg3.setEnabled(false);
			    		bg3.setOpaque(true);
			    		bg3.setVerticalTextPosition(JButton.CENTER);
				        bg3.setHorizontalTextPosition(JButton.CENTER);
				        bg3.addActionListener(new ActionListener() {
				    		  public void actionPerformed(ActionEvent e)
				    		  {      		  
				    		  }
				    		});
			    		// x = 67 and width 1135, so it spans 67 to 1202 and covers the whole area
			    		// of the three Settings panels; the About page shows it as one backdrop.
			    		bg6 = new JButton("");
			    		bg6.setBounds((getWidth() / 2) -568, 220, 1135, 190);
			    		bg6.setForeground(Color.WHITE);
			    		bg6.setBackground(new Color(21, 23, 21));
			    		bg6.setFocusPainted(false);
			    		bg6.setContentAreaFilled(true);
			    		bg6.setBorderPainted(false);
			    		bg6.setVisible(false);
			    		bg6.setRolloverIcon(launch.getRolloverIcon()); 
			    		bg6.setEnabled(false);
			    		bg6.setOpaque(true);
			    		bg6.setVerticalTextPosition(JButton.CENTER);
				        bg6.setHorizontalTextPosition(JButton.CENTER);
				        bg6.addActionListener(new ActionListener() {
				    		  public void actionPerformed(ActionEvent e)
				    		  {      		  
				    		  }
				    		});
				        
			    		// Hint at x = 635 + 160 = 795, y 540; it is disabled, so the hover
			    		// handlers of the arrows use it only as text.
			    		version1 = new JButton("⚙  Click to view launch options");
		    			version1.setBounds((getWidth() / 2) + 160, 540, 200, 30);
		    			version1.setBorder(null);
		    			version1.setForeground(Color.WHITE);
		    			version1.setBackground(new Color(70, 70, 70, 50));
		    			version1.setFocusPainted(false);
		    			version1.setContentAreaFilled(false);
		    			version1.setBorderPainted(true);
		    			version1.setVisible(false);
		    			version1.setEnabled(false);
		    			version1.setOpaque(true);
		    			version1.setRolloverIcon(version1.getRolloverIcon()); 
		    			version1.setFont(new Font("Poppinsa", Font.BOLD, 12));
		    			version1.addActionListener(new ActionListener() {
		    				  public void actionPerformed(ActionEvent e)
		    				  {
		    				  }});
		    			
			    		// Wide backdrop of the open picker: x = 635 - 570 = 65, 1140 by 190 at y
			    		// 220.
			    		version2 = new JButton("");
			    		version2.setBounds((getWidth() / 2) - 570, 220, 1140, 190);
		    			version2.setBorder(null);
		    			version2.setForeground(Color.WHITE);
		    			version2.setBackground(new Color(21, 23, 21));
		    			version2.setFocusPainted(false);
		    			version2.setContentAreaFilled(true);
		    			version2.setBorderPainted(true);
		    			version2.setVisible(false);
		    			version2.setEnabled(false);
		    			version2.setOpaque(true);
		    			version2.setRolloverIcon(version2.getRolloverIcon()); 
		    			version2.setFont(customaaFont);
		    			version2.addActionListener(new ActionListener() {
		    				  public void actionPerformed(ActionEvent e)
		    				  {
		    				  }});
		    			
			    		// Right-hand picker panel: x = 815, 400 by 390, reaching down to y 610.
			    		version3 = new JButton("");
			    		version3.setBounds((getWidth() / 2) + 180, 220, 400, 390);
		    			version3.setBorder(null);
		    			version3.setForeground(Color.WHITE);
		    			version3.setBackground(new Color(21, 23, 21));
		    			version3.setFocusPainted(false);
		    			version3.setContentAreaFilled(true);
		    			version3.setBorderPainted(true);
		    			version3.setVisible(false);
		    			version3.setEnabled(false);
		    			version3.setOpaque(true);
		    			version3.setRolloverIcon(version3.getRolloverIcon()); 
		    			version3.setFont(customaaFont);
		    			version3.addActionListener(new ActionListener() {
		    				  public void actionPerformed(ActionEvent e)
		    				  {
		    				  }});
		    			// Same bounds as versionselector (x 735, y 520, 45 by 70); initVersion
		    			// hides versionselector and shows this arrow in its place while the picker
		    			// is open.
		    			save = new HoverButton("▾");
		    			save.setBounds((getWidth() / 2) + 100, 520, 45, 70);
		    			save.setBorder(null);
		    			save.setForeground(Color.WHITE);
		    			save.setBackground(new Color(70, 70, 70, 50));
		    			save.setFocusPainted(false);
		    			save.setContentAreaFilled(false);
		    			save.setBorderPainted(true);
		    			save.setVisible(false);
		    			save.setEnabled(true);
		    			save.setOpaque(false);
		    			save.setRolloverIcon(save.getRolloverIcon()); 
		    			save.setFont(new Font("Poppinsa", Font.BOLD, 23));
		    			// Hovering fills the arrow, shows the hint version1 and outlines
		    			// versionselector rather than save itself; leaving undoes all three.
		    			save.addMouseListener(new MouseAdapter() {
						        public void mouseEntered(MouseEvent e)
						        {
						        	save.setContentAreaFilled(true);
						        	version1.setVisible(true);
						        	versionselector.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135), 2, true));	        
						        }
						        
						        public void mouseExited(MouseEvent e)
						        {      		  
						        	save.setContentAreaFilled(false);
						        	version1.setVisible(false);
						        	versionselector.setBorder(null);
						        	versionselector.setOpaque(false);
						        }
						    });
		    			// Clicking closes the launch picker through initVersionHome, which also
		    			// hides save and brings back versionselector.
		    			save.addActionListener(new ActionListener()
		    			  {
		    				  public void actionPerformed(ActionEvent e)
		    				  {
			                    initVersionHome();
		    				  }
		    			  }); 
	    	versionselector = new HoverButton("▾");
	    	versionselector.setBounds((getWidth() / 2) + 100, 520, 45, 70);
	    	versionselector.setBorder(null);
	    	versionselector.setForeground(Color.WHITE);
	    	versionselector.setBackground(new Color(70, 70, 70, 50));
	    	versionselector.setFocusPainted(false);
	    	versionselector.setContentAreaFilled(false);
	    	versionselector.setBorderPainted(true);
	    	versionselector.setVisible(true);
	    	versionselector.setOpaque(false);
	    	versionselector.setRolloverIcon(versionselector.getRolloverIcon()); 
	    	versionselector.setFont(new Font("Poppinsa", Font.BOLD, 23));
	    	// Opens the launch picker; initVersion hides this arrow and shows save in its place.
	    	versionselector.addActionListener(new ActionListener()
	    			  {
	    				  public void actionPerformed(ActionEvent e)
	    				  {
			                    initVersion();
	    				  }
	    			  }); 
	    	// Hover shows version1 with whatever text it has; the install arrows' exit handlers
	    	// put back the launch wording before this one is seen.
	    	versionselector.addMouseListener(new MouseAdapter() {
		        public void mouseEntered(MouseEvent e)
		        {
		        	version1.setVisible(true);
		        	versionselector.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135), 2, true));	        
		        }
		        
		        public void mouseExited(MouseEvent e)
		        {
		        	version1.setVisible(false);
		        	versionselector.setBorder(null);
		        	versionselector.setOpaque(false);
		        }
		    });
	    	versionselector2 = new HoverButton("▾");
	    	versionselector2.setBounds((getWidth() / 2) + 100, 520, 45, 70);
	    	versionselector2.setBorder(null);
	    	versionselector2.setForeground(Color.WHITE);
	    	versionselector2.setBackground(new Color(70, 70, 70, 50));
	    	versionselector2.setFocusPainted(false);
	    	versionselector2.setContentAreaFilled(false);
	    	versionselector2.setBorderPainted(true);
	    	versionselector2.setVisible(false);
	    	versionselector2.setOpaque(false);
	    	versionselector2.setRolloverIcon(versionselector2.getRolloverIcon()); 
	    	versionselector2.setFont(new Font("Poppinsa", Font.BOLD, 23));
	    	// Opens the install picker. The three lines after initVersion2 run last and override
	    	// its final settings, leaving only the install caption launchtext4 visible.
	    	versionselector2.addActionListener(new ActionListener()
	    			  {
	    				  public void actionPerformed(ActionEvent e)
	    				  {
	                          initVersion2();
	  		    			  launchtext3.setVisible(false);
	  		    			  launchtexta.setVisible(false);
	    				      launchtext4.setVisible(true);
	    				  }
	    			  }); 
	    	versionselector2.addMouseListener(new MouseAdapter() {
		        public void mouseEntered(MouseEvent e)
		        {
		        	// The hint text switches to install wording on entry and back on exit, because
		        	// version1 is shared with the launch arrows.
		        	version1.setText("⚙  Click to view install options");
		        	version1.setVisible(true);
		        	versionselector2.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135), 2, true));	        
		        }
		        
		        public void mouseExited(MouseEvent e)
		        {
		        	version1.setText("⚙  Click to view launch options");
		        	version1.setVisible(false);
		        	versionselector2.setBorder(null);
		        	versionselector2.setOpaque(false);
		        }
		    });
	    	versionselector3 = new HoverButton("▾");
	    	versionselector3.setBounds((getWidth() / 2) + 100, 520, 45, 70);
	    	versionselector3.setBorder(null);
	    	versionselector3.setForeground(Color.WHITE);
	    	versionselector3.setBackground(new Color(70, 70, 70, 50));
	    	versionselector3.setFocusPainted(false);
	    	versionselector3.setContentAreaFilled(false);
	    	versionselector3.setBorderPainted(true);
	    	versionselector3.setVisible(false);
	    	versionselector3.setOpaque(false);
	    	versionselector3.setRolloverIcon(versionselector3.getRolloverIcon()); 
	    	versionselector3.setFont(new Font("Poppinsa", Font.BOLD, 23));
	    	// Closes the install picker; initVersion2Home already swaps the arrows, and the lines
	    	// below then hide the launch caption and notice that it leaves shown.
	    	versionselector3.addActionListener(new ActionListener()
	    			  {
	    				  public void actionPerformed(ActionEvent e)
	    				  {
	                          initVersion2Home();
	  		    			  
	    		    			  versionselector2.setVisible(true);
	    		    			  versionselector3.setVisible(false);
	    		    			  launchtext3.setVisible(false);
	    		    			  launchtexta.setVisible(false);
	    		    		    	launchtext4.setVisible(true);
	    				  }
	    			  }); 
	    	versionselector3.addMouseListener(new MouseAdapter() {
		        public void mouseEntered(MouseEvent e)
		        {
		        	version1.setText("⚙  Click to view install options");
		        	version1.setVisible(true);
		        	versionselector3.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135), 2, true));	        
		        }
		        
		        public void mouseExited(MouseEvent e)
		        {
		        	version1.setText("⚙  Click to view launch options");
		        	version1.setVisible(false);
		        	versionselector3.setBorder(null);
		        	versionselector3.setOpaque(false);
		        }
		    });
	    	
	    	discord = new JButton("");
	    	// -(-575) is +575, so x = 1210 at the very top of the window, 41 pixels square; it
	    	// opens a fixed invite address in the browser.
	    	discord.setBounds((getWidth() / 2) -(-575), 1, 41, 41);
	    	discord.setBackground(new Color(0, 0, 0));
	    	discord.setForeground(new Color(76, 1, 135));
	    	discord.setBorder(BorderFactory.createLineBorder(new Color(62, 59, 59)));
	    	discord.setFocusPainted(false);
	    	discord.setBorderPainted(false);
	    	discord.setContentAreaFilled(false);
	    	discord.setVisible(true);
	    	discord.setFont(new Font("Poppins", Font.BOLD, 35));
	    	discord.addActionListener(new ActionListener()
	    			  {
	    				  public void actionPerformed(ActionEvent e)
	    				  {
	    					try {
	            				Desktop.getDesktop().browse(new URI("https://discord.gg/example-invite"));
	            			} catch (Exception e1) {
	        					}
	    				  }
	    			  }); 

	    	store = new JButton("");
	    	// x = 635 + 515 = 1150, left of the invite button; failures to open the browser are
	    	// dropped as in the other link buttons.
	    	store.setBounds((getWidth() / 2) -(-515), 1, 41, 41);
	    	store.setBackground(new Color(0, 0, 0));
	    	store.setForeground(new Color(76, 1, 135));
	    	store.setBorder(BorderFactory.createLineBorder(new Color(62, 59, 59)));
	    	store.setFocusPainted(false);
	    	store.setBorderPainted(false);
	    	store.setContentAreaFilled(false);
	    	store.setVisible(true);
	    	store.setFont(new Font("Poppins", Font.BOLD, 35));
	    	store.addActionListener(new ActionListener()
	    			  {
	    				  public void actionPerformed(ActionEvent e)
	    				  {
	    					try {
	            				Desktop.getDesktop().browse(new URI("https://launcher.example"));
	            			} catch (Exception e1) {
	        					}
	    				  }
	    			  }); 
	    	
	    	// Close button at the fixed x 1210, which does not depend on getWidth(); because the
	    	// frame is undecorated, it is the only on-screen close control.
	    	home = new HoverButton("❌");
	    	home.setBounds(1210, 20, 41, 41);
	    	home.setBackground(new Color(70, 70, 70, 50));
	    	home.setBorder(null);
	    	home.setFocusPainted(false);
	    	home.setVisible(true);
	    	home.setBorderPainted(true);
	    	home.setContentAreaFilled(true);
	    	home.setOpaque(false);
	    	home.setForeground(Color.WHITE);
	    	home.setFont(new Font("Poppinsa", Font.BOLD, 17));
	    	home.addActionListener(new ActionListener()
	    			  {
	    				  public void actionPerformed(ActionEvent e)
	    				  {
	    					  Launcher.exit();
	    				  }
	    			  }); 

	    	// The top navigation buttons sit at the fixed x positions 872, 985 and 1098, 113
	    	// pixels apart, followed by the close button at 1210.
	    	index = new HoverButton("Home");
	    	index.setBounds(872, 20, 100, 41);
	    	index.setBackground(new Color(70, 70, 70, 50));
	    	index.setBorder(null);
	    	index.setFocusPainted(false);
	    	index.setVisible(true);
	    	index.setBorderPainted(true);
	    	index.setContentAreaFilled(true);
	    	index.setOpaque(false);
	    	index.setForeground(Color.WHITE);
	    	index.setFont(new Font("Poppinsa", Font.BOLD, 17));
	    	index.addActionListener(new ActionListener()
	    			  {
	    				  public void actionPerformed(ActionEvent e)
	    				  {
	                        // Each page switch resets the other two navigation buttons to white
	                        // text; the clicked button's own colour is left unchanged.
	                        initHome();
	    				    settings.setForeground(Color.WHITE);
	    				    about.setForeground(Color.WHITE);
	    				  }
	    			  }); 
	    	settings = new HoverButton("Settings");
	    	settings.setBounds(985, 20, 100, 41);
	    	settings.setBackground(new Color(70, 70, 70, 50));
	    	settings.setBorder(null);
	    	settings.setFocusPainted(false);
	    	settings.setVisible(true);
	    	settings.setBorderPainted(true);
	    	settings.setContentAreaFilled(true);
	    	settings.setOpaque(false);
	    	settings.setForeground(Color.WHITE);
	    	settings.setFont(new Font("Poppinsa", Font.BOLD, 17));
	    	settings.addActionListener(new ActionListener()
	    			  {
	    				  public void actionPerformed(ActionEvent e)
	    				  {
	                        initSettings();
	    				    index.setForeground(Color.WHITE);
	    				    about.setForeground(Color.WHITE);
	    				  }
	    			  }); 
	    	about = new HoverButton("About");
	    	about.setBounds(1098, 20, 100, 41);
	    	about.setBackground(new Color(70, 70, 70, 50));
	    	about.setBorder(null);
	    	about.setFocusPainted(false);
	    	about.setVisible(true);
	    	about.setBorderPainted(true);
	    	about.setContentAreaFilled(true);
	    	about.setOpaque(false);
	    	about.setForeground(Color.WHITE);
	    	about.setFont(new Font("Poppinsa", Font.BOLD, 17));
	    	about.addActionListener(new ActionListener()
	    			  {
	    				  public void actionPerformed(ActionEvent e)
	    				  {
	                        initAbout();
	    				    settings.setForeground(Color.WHITE);
	    				    index.setForeground(Color.WHITE);
	    				  }
	    			  }); 
	    	
	    	readmore1 = new HoverButton("View Post");
	    	// News post buttons at x = 670 here, 1085 for readmore2 and 250 for readmore3, all at
	    	// y 373; no page method hides them, so they stay visible on every page.
	    	readmore1.setBounds((getWidth() / 2) +35, 373, 100, 25);
	    	readmore1.setBackground(new Color(70, 70, 70, 50));
	    	readmore1.setForeground(new Color(255, 255, 255));
	    	readmore1.setBorder(null);
	    	readmore1.setFocusPainted(false);
	    	readmore1.setBorderPainted(true);
	    	readmore1.setContentAreaFilled(false);
	    	readmore1.setVisible(true);
	        readmore1.setFont(new Font("Poppins", Font.BOLD, 12));
	        readmore1.addActionListener(new ActionListener() { 
	        	  public void actionPerformed(ActionEvent e)
	        	  {
	        		try {
	        	        Desktop.getDesktop().browse(new URI("https://discord.gg/example-invite"));
	        	        } catch (Exception e1) { }
	        		
	        	  }
	        	});
	        
	          
	    	readmore2 = new HoverButton("View Post");
	    	readmore2.setBounds((getWidth() / 2) +450, 373, 100, 25);
	    	readmore2.setBackground(new Color(70, 70, 70, 50));
	    	readmore2.setForeground(new Color(255, 255, 255));
	    	readmore2.setBorder(null);
	    	readmore2.setFocusPainted(false);
	    	readmore2.setBorderPainted(true);
	    	readmore2.setContentAreaFilled(false);
	    	readmore2.setVisible(true);
	    	readmore2.setFont(new Font("Poppins", Font.BOLD, 12));
	      // Hovering adds the same 2-pixel purple rounded border as the picker entries and removes
	      // it on exit.
	      readmore2.addMouseListener(new MouseAdapter() {
		        public void mouseEntered(MouseEvent e) {
		        	readmore2.setFont(new Font("Poppins", Font.BOLD, 12));
		        	readmore2.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135), 2, true));	        
		        }
		        
		        public void mouseExited(MouseEvent e) {
		        	readmore2.setFont(new Font("Poppins", Font.BOLD, 12));
		        	readmore2.setBorder(null);		        	
		        }
		    });
	      readmore2.addActionListener(new ActionListener()
	      {
	    		  public void actionPerformed(ActionEvent e)
	    		  {
	    			try {
	        	        Desktop.getDesktop().browse(new URI("https://discord.gg/example-invite"));
	        	        } catch (Exception e1) { }
	    		  }
	    		});
	    	readmore3 = new HoverButton("View Post");
	    	readmore3.setBounds((getWidth() / 2) -385, 373, 100, 25);
	    	readmore3.setForeground(new Color(255, 255, 255));
	    	readmore3.setBorder(null);
	    	readmore3.setFocusPainted(false);
	    	readmore3.setBorderPainted(true);
	    	readmore3.setContentAreaFilled(false);
	    	readmore3.setVisible(true);
	    	readmore3.setFont(new Font("Poppins", Font.BOLD, 12));
	        readmore3.addMouseListener(new MouseAdapter() {
		        public void mouseEntered(MouseEvent e) {
		        	readmore3.setFont(new Font("Poppins", Font.BOLD, 12));
		        	readmore3.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135), 2, true));	        
		        }
		        
		        public void mouseExited(MouseEvent e) {
		        	readmore3.setFont(new Font("Poppins", Font.BOLD, 12));
		        	readmore3.setBorder(null);		        	
		        }
		    });
		      readmore3.addActionListener(new ActionListener()
		      {
		    		  public void actionPerformed(ActionEvent e)
		    		  {
		        			try {
		            	        Desktop.getDesktop().browse(new URI("https://discord.gg/example-invite"));
		            	        } catch (Exception e1) { }
		        		 
		    		  }
		    		});
	}
	 /**
	  * Shows the Settings page: it hides the About components and both message bars, then shows
	  * the three panels bg1 to bg3 with their headings, subtitles and controls. Picker and
	  * action-button components keep their current visibility.
	  */
	 public void initSettings()
	 { 
	    aboutsupport.setVisible(false);
	    aboutwebsite.setVisible(false);
	    abouttext6.setVisible(false);
	    abouttext5.setVisible(false);
	    abouttext3.setVisible(false);
	    abouttext4.setVisible(false);
	    abouttext1.setVisible(false);
	    abouttext2.setVisible(false);
    	accessa.setVisible(false);
	    bg6.setVisible(false);
	    access.setVisible( false);
	    settingstexts.setVisible(true);
	    settingstextmain.setVisible(true);
	    abouttext.setVisible(false);
	    newstext.setVisible( false);
	    bg1.setVisible( true);
	    bg2.setVisible( true);
	    bg3.setVisible(true);
	    settingstext.setVisible(true);
	    settingstext2.setVisible(true);
	    settingstext3.setVisible(true);
	    settingstext7.setVisible(true);
	    settingstext8.setVisible(true);
	    settingstext9.setVisible(true);
	    settingscheck1.setVisible(true);
	    settingscheck.setVisible(true);
	    launcher.setVisible(true);
	    installer.setVisible(true);
	    // Both boxes are ticked every time this page opens; initAbout clears them, and only user
	    // clicks change them in between.
	    settingscheck.setSelected(true);
	    settingscheck1.setSelected(true);
	    hidelauncher.setVisible(true);
	    openlauncher.setVisible(true);
		
	 }
	 
	 /**
	  * Shows the About page: the single backdrop bg6 with its headings, version text and the two
	  * link buttons, and it hides every Settings component.
	  */
	 public void initAbout()
	 { 
	  aboutsupport.setVisible(true);
	  aboutwebsite.setVisible(true);
	  abouttext6.setVisible(true);
	  abouttext5.setVisible(true);
	  abouttext3.setVisible(true);
	  abouttext4.setVisible(true);
      abouttext1.setVisible(true);
	  abouttext2.setVisible(true);
	  bg6.setVisible(true);
	  accessa.setVisible(false);
	  access.setVisible( false);
	  settingstexts.setVisible(false);
	  settingstextmain.setVisible(false);
	  newstext.setVisible( false);
	  abouttext.setVisible(true);
	  bg1.setVisible( false);
	  bg2.setVisible( false);
	  bg3.setVisible(false);
	  settingstext.setVisible(false);
	  settingstext2.setVisible(false);
	  settingstext3.setVisible(false);
	  settingstext7.setVisible(false);
	  settingstext8.setVisible(false);
	  settingstext9.setVisible(false);
	  settingscheck1.setVisible(false);
	  settingscheck.setVisible(false);
	  launcher.setVisible(false);
	  installer.setVisible(false);
	  // Clearing both boxes here means the next initSettings call always starts from ticked boxes,
	  // regardless of earlier clicks.
	  settingscheck.setSelected(false);
	  settingscheck1.setSelected(false);
      hidelauncher.setVisible(false);
      openlauncher.setVisible(false);
		
	 }
	 /**
	  * Opens the launch picker: it hides the launch arrow and both message bars, shows the
	  * backdrops version2 and version3, the headings and the 1.8 and 1.12 entries, and shows save
	  * in place of versionselector. The launch caption and notice stay visible, and the install
	  * caption is hidden.
	  */
	 public void initVersion()
	 {
		 	    accessa.setVisible(false);			  
	    		access.setVisible( false);
	    		versionselector.setVisible( false);
	    		launch.setVisible( true);
	    		launchtext2.setVisible(true);
	    		version1.setVisible(false);
	    		version2.setVisible(true);
	    		versionbg.setVisible( true);
	    		versiontext.setVisible(true);
	    		save.setVisible(true);
	    		launchtext3.setVisible(true);
	    		launchtexta.setVisible(true);
	    		launchtext4.setVisible(false);
	    		versionbg2.setVisible(true);
	    		launchtexta.setVisible(true);
	    		launchtext3.setVisible(true);
	    		version3.setVisible(true);
		
	 }
	 /**
	  * Opens the install picker: it swaps versionselector2 for versionselector3 and shows the
	  * backdrops, headings and the install entries versionbg4 and versionbg3. It ends with
	  * launchtexta and launchtext3 visible, which every caller in this class then hides again.
	  */
	 public void initVersion2()
	 {
		 	    accessa.setVisible(false);			  
		        access.setVisible( false);
	    		versionselector2.setVisible( false);
	    		versionselector3.setVisible(true);
	    		install.setVisible( true);
	    		launchtext2.setVisible(true);
	    		version1.setVisible(false);
	    		version2.setVisible(true);
	    		versionbg4.setVisible( true);
		    	launchtext3.setVisible(false);
		    	launchtexta.setVisible(false);
		    	launchtext4.setVisible(true);
	    		versiontext.setVisible(true);
	    		versionbg3.setVisible(true);
	    		launchtexta.setVisible(true);
	    		launchtext3.setVisible(true);
	    		version3.setVisible(true);
		
	 }
	 /**
	  * Closes the install picker's entries and right panel and brings back versionselector2 in
	  * place of versionselector3. It leaves version2, launchtext2 and versiontext showing, and
	  * like initVersion2 it ends with the launch caption and notice visible, which its callers
	  * hide again.
	  */
	 public void initVersion2Home()
	 {
    		accessa.setVisible(false);
	    	launchtext3.setVisible(false);
	    	launchtexta.setVisible(false);
	    	launchtext4.setVisible(true);
	        access.setVisible( false);
	    	versionselector2.setVisible( true);
	    	versionselector3.setVisible(false);
	    	install.setVisible( true);
	    	launchtext2.setVisible(true);
	    	version1.setVisible(false);
	    	version2.setVisible(true);
	    	versionbg4.setVisible( false);
	    	versiontext.setVisible(true);
	    	versionbg3.setVisible(false);
	    	launchtexta.setVisible(true);
	    	launchtext3.setVisible(true);
	    	version3.setVisible(false);
		
	 }
	 /**
	  * Closes the launch picker completely: it hides the backdrops, headings, entries and save,
	  * and brings back versionselector with the launch caption and notice.
	  */
	 public void initVersionHome()
	 {  
	    	versionselector.setVisible(true);
	    	launchtext2.setVisible(false);
	    	version1.setVisible(false);
	    	version2.setVisible(false);
	    	launchtext3.setVisible(true);
    		launchtexta.setVisible(true);
	    	launchtext4.setVisible(false);
	    	versionbg.setVisible( false);
	    	versiontext.setVisible(false);
	    	save.setVisible(false);
	    	versionbg2.setVisible(false);
	    	version3.setVisible(false);
	 }
	 /**
	  * Shows the Home page by hiding every Settings, About and picker component and showing the
	  * news title. The action buttons, arrows, captions and news buttons are not touched and keep
	  * their current visibility.
	  */
	 public void initHome()
	 {
	        aboutsupport.setVisible(false);
	        aboutwebsite.setVisible(false);
	        abouttext6.setVisible(false);
	        abouttext5.setVisible(false);
	        abouttext3.setVisible(false);
	        abouttext4.setVisible(false);
	        abouttext2.setVisible( false);
	        abouttext1.setVisible(false);
		    bg6.setVisible(false);
		    settingstexts.setVisible(false);
		    settingstextmain.setVisible(false);
		    newstext.setVisible( true);
		    accessa.setVisible(false);
		    abouttext.setVisible(false);
		    access.setVisible( false);
		    newstext.setVisible( true);
		    launchtext2.setVisible(false);
		    newstext.setText("Recent News");
		    version1.setVisible(false);
	        version2.setVisible(false);
	        version3.setVisible(false);
	        versiontext.setVisible(false);
	        save.setVisible(false);
		    bg1.setVisible( false);
		    bg2.setVisible( false);
		    bg3.setVisible(false);
		    settingstext.setVisible(false);
		    settingstext2.setVisible(false);
		    settingstext3.setVisible(false);
		    settingstext7.setVisible(false);
		    settingstext8.setVisible(false);
		    settingstext9.setVisible(false);
		    settingscheck1.setVisible(false);
		    settingscheck.setVisible(false);
		    launcher.setVisible(false);
		    installer.setVisible(false);
		    hidelauncher.setVisible(false);
	        openlauncher.setVisible(false);
	        versionbg2.setVisible(false);
	        versionbg.setVisible(false);
	 }
	 /**
	  * Shows the finished state after an install: it hides the progress bar, brings back install
	  * and versionselector2, and shows the completion text in accessa. Precondition: initLaunchGui
	  * or initInstallGui must have run first, because progressBar is null until then.
	  */
	 public void initFinishGui()
	 {
		 versionselector2.setVisible(true);
		 progressBar.setVisible(false);
		 launchtext3.setText("Installed");
		 launch.setVisible(false);
		 install.setVisible(true);
		 launchtexta.setVisible(false);
		 launchtext2.setVisible(false);
	        accessa.setText("Open your minecraft launcher and play Arial Client!");
		    accessa.setVisible(true);
		      
	 }
	/**
	 * Puts a progress bar in the place of the launch button and hides the arrows, picker entries
	 * and message bar, so the user cannot start a second action from the bottom bar. It creates a
	 * new bar on each call.
	 */
	public void initLaunchGui()
	{
	  	Font customFont = null;
          try {
                customFont = createFontFrom("/assets/fonts/Raleway-Medium.ttf");
                customFont = customFont.deriveFont(21f);
                GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
                ge.registerFont(customFont);
           } catch (Exception e) {
                e.printStackTrace();
            }
          
      	// The bar has 12 steps when Constants.getDeleteFiles() is true and 11 otherwise. With a
      	// maximum of 12, a value of 6 shows 50%; with 11, a value of 11 shows 100%.
      	if (Constants.getDeleteFiles())
      	{ 
            progressBar = new JProgressBar(0, 12);
            progressBar.setBorderPainted(false);
              progressBar.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135)));
          }
          else progressBar = new JProgressBar(0, 11);
		    progressBar.setValue(0);
		    launchtexta.setVisible(false);
		    launchtext3.setVisible(false);
		    // Paints the default progress string, which is the percentage of value over maximum.
		    progressBar.setStringPainted(true);
		    progressBar.setBackground(new Color(76, 1, 135));
		    // Same x (491) and y (520) as the launch button it replaces, and 44 pixels wider.
		    progressBar.setBounds((getWidth() / 2) -144, 520, 290, 70);
		    progressBar.setForeground(new Color(76, 1, 135));     
		    progressBar.setFont(customFont);
		    versionselector.setVisible(false);
		    versionselector2.setVisible(false);
		    versionselector3.setVisible(false);
		    save.setVisible(false);     
		    launch.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135)));
    		launch.setBorderPainted(false);
            launch.setContentAreaFilled(false);
            launch.setFocusPainted(false);
            // Index 0 makes the bar the first child of the frame, so it is painted above every
            // other component, including the captions and the background.
            add(progressBar, 0);
   		    launch.setVisible(false);
   		    launch.setVisible(false);
   		    versionbg.setVisible( false);
   		    versionbg2.setVisible(false);
   		    versionselector.setVisible( false);
   	    	save.setVisible(false);
   	    	access.setVisible( false);
   	    	version1.setVisible(false);

	}
	/**
	 * Install version of initLaunchGui: it also makes a fresh bar in place of the action buttons
	 * and hides the arrows, but it uses a translucent dark background and hides launch2 and
	 * install as well. The field refers to the newest bar afterwards.
	 */
	public void initInstallGui()
	{
	  	Font customFont = null;
        try {
              customFont = createFontFrom("/assets/fonts/Raleway-Medium.ttf");
              customFont = customFont.deriveFont(21f);
              GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
              ge.registerFont(customFont);
         } catch (Exception e) {
              e.printStackTrace();
          }
		// Same step counts as the launch bar: 12 steps when Constants.getDeleteFiles() is true, 11
		// otherwise.
		if (Constants.getDeleteFiles())
    		{ 
                progressBar = new JProgressBar(0, 12);
                progressBar.setBorderPainted(false);
                progressBar.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135)));
            }
            else progressBar = new JProgressBar(0, 11);
        	progressBar.setValue(0);
        	launchtexta.setVisible(false);
        	launchtext3.setVisible(false);
        	save.setVisible(false);
        	versionselector.setVisible(false);
        	versionselector3.setVisible(false);
        	versionselector2.setVisible(false);
            progressBar.setStringPainted(true);
            progressBar.setBackground(new Color(12, 12, 12, 100));
		    progressBar.setBounds((getWidth() / 2) -144, 520, 290, 70);
		    progressBar.setFont(customFont);
			  launch.setVisible(false);
			  launch2.setVisible(false);
			  install.setVisible(false);
  		  progressBar.setValue(0);
		  launchtexta.setVisible(false);
		  launchtext3.setVisible(false);
          progressBar.setStringPainted(true);
		  progressBar.setBackground(new Color(12, 12, 12, 100));
		  progressBar.setBounds((getWidth() / 2) -144, 520, 290, 70);
		  progressBar.setForeground(new Color(76, 1, 135));     
		  progressBar.setFont(customFont);
		  versionselector.setVisible(false);
		  versionselector2.setVisible(false);
		  versionselector3.setVisible(false);
		  save.setVisible(false);     
		  launch.setBorder(BorderFactory.createLineBorder(new Color(76, 1, 135)));
  		  launch.setBorderPainted(false);
          launch.setContentAreaFilled(false);
          launch.setFocusPainted(false);
          add(progressBar, 0);
   		  launch.setVisible(false);
   		  launch.setVisible(false);
   		  versionbg.setVisible( false);
   		  versionbg2.setVisible(false);
   		  versionselector.setVisible( false);
   	      save.setVisible(false);
   	      access.setVisible( false);
   	      version1.setVisible(false);
          // Container.add first removes a component that is already in this container, so adding
          // the bar again at index 0 only keeps it first in the painting order.
          add(progressBar, 0);

	}
    /**
     * Returns the bar created by the most recent initLaunchGui or initInstallGui call, or null if
     * neither has run yet.
     */
    public JProgressBar getProgressBar() {
      return progressBar;
    }

    /** @return whether "Hide Launcher" is chosen on the settings page */
    public boolean isHideLauncher() {
      // Reads the button's selected state, which is set only by initGui and the two choice
      // handlers.
      return hidelauncher.isSelected();
    }

    /**
     * Reads a font from a class-path resource; try-with-resources closes the stream even when
     * Font.createFont throws. Font.TRUETYPE_FONT is passed for both the .ttf and the .otf paths.
     * The returned font is plain and 1 point in size, which is why every caller applies
     * deriveFont.
     */
    private static Font createFontFrom(String path) throws FontFormatException, IOException {
      try (InputStream in = LauncherGUI.class.getResourceAsStream(path)) {
        return Font.createFont(Font.TRUETYPE_FONT, in);
      }
    }
 }
