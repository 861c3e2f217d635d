package com.lannefen.imageuploader.windows;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.PlatformConstants;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Provides a window that asks for a name, a login and a password.
 */
public final class CredentialsDialog extends JDialog{
    protected JLabel messageLabel=new JLabel();
    protected JLabel nameLabel=new JLabel();
    protected JLabel loginLabel=new JLabel();
    protected JLabel passwordLabel=new JLabel();
    
    protected JTextField nameField=new JTextField();
    protected JTextField loginField=new JTextField();
    protected JPasswordField passwordField=new JPasswordField();

    protected JButton okButton=new JButton();
    protected JButton cancelButton=new JButton();

    /**
     * True only after OK; Cancel and the close box reset it to false.
     */
    protected boolean confirmed=false;

    /**
     * Sets position, span and weights only. Fill, anchor and insets carry over from the last use
     * of the shared GridBagConstraints, so each caller sets them afterwards.
     * GridBagLayout.setConstraints stores a copy, so reusing the object is harmless.
     */
    final void configureConstraints(GridBagConstraints gbc, int gridx, int gridy,int gridwidth,int gridheight, int weightx, int weighty){
        gbc.gridx=gridx;
        gbc.gridy=gridy;
        gbc.gridwidth=gridwidth;
        gbc.gridheight=gridheight;
        gbc.weightx=weightx;
        gbc.weighty=weighty;
    }

    /**
     * OK and Cancel only hide the dialog; it is not disposed.
     */
    ActionListener okListener=new ActionListener(){
        public final void actionPerformed(ActionEvent e){
            confirmed=true;
            setVisible(false);
        }
    };

    ActionListener cancelListener=new ActionListener(){
        public final void actionPerformed(ActionEvent e){
            confirmed=false;
            setVisible(false);
        }
    };

    /**
     * Provides a constructor for displaying the new dialog at center of the screen.
     * @param owner a parent window.
     * @param controlStrings an object that contains strings showed in the dialog.
     * @param messageType the message template to show (1 or 2); 1 also shows the name field.
     * @param message the text substituted for [Name] in the message template.
     */
    public CredentialsDialog(Frame owner, PropertySet controlStrings, int messageType, String message){        
        // The dialog is not modal, so setVisible(true) returns at once; callers read the outcome
        // through isConfirmed after it is hidden.
        super(owner,"", false);
        
        setFont(ImageTools.deriveFontStyle(getFont(),PlatformConstants.legacyFlag,Font.PLAIN,0));
        
        Dimension screenSize=new Dimension(PlatformConstants.screenSize);              

        // Closing from the title bar goes to the listener added at the end, which acts like Cancel
        // and only hides the dialog.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        
        String msgTmplt=null;
        
        // Types other than 1 and 2 leave the message empty. message is substituted literally,
        // so '$' and backslash have no special meaning.
        switch(messageType){
        case 1:
            msgTmplt = controlStrings.getMessageTemplate1();
            messageLabel.setText(msgTmplt.replace("[Name]",message));
            break;
        case 2:
            msgTmplt = controlStrings.getMessageTemplate2();
            messageLabel.setText(msgTmplt.replace("[Name]",message));
        }
        

        setTitle(controlStrings.getTitle());
        nameLabel.setText(controlStrings.getNameLabelText());
        loginLabel.setText(controlStrings.getLoginLabelText());
        passwordLabel.setText(controlStrings.getPasswordLabelText());
        nameField.setText("");
        loginField.setText("");
        passwordField.setText("");

        okButton.setText(controlStrings.getOkButtonText());
        cancelButton.setText(controlStrings.getCancelButtonText());
        
        okButton .addActionListener(okListener);
        cancelButton.addActionListener(cancelListener);

        // Enter triggers OK.
        getRootPane().setDefaultButton(okButton);

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        Container container=null;
        
        container=getContentPane();
        
        if(container==null)
            container=this;
        
        // JDialog forwards setLayout and add to its content pane by default, so both branches
        // normally reach the same container.
        if(FeatureFlags.contentPaneLayout)
            container.setLayout(gridbag);
        else
            setLayout(gridbag);
      
        int col=0;
        int row=0;
        
        // Row 0 holds the message across both columns with 15-pixel side insets; later rows use 5.
        c.insets=new Insets(1,15,1,15);
        configureConstraints(c,0,0,2,1,100,30);
        c.fill=GridBagConstraints.NONE;
        c.anchor=GridBagConstraints.CENTER;
        gridbag.setConstraints(messageLabel, c);
        if(FeatureFlags.contentPaneAdd)
            container.add(messageLabel);
        else
            add(messageLabel);
        
        row++;
        
        c.insets=new Insets(1,5,1,5);   
        
        // The name row exists only for type 1 and pushes later rows down by one.
        if(messageType==1){
            configureConstraints(c,col++,row,1,1,20,30);
            c.fill=GridBagConstraints.NONE;
            c.anchor=GridBagConstraints.EAST;
            gridbag.setConstraints(nameLabel, c);
            
            if(FeatureFlags.contentPaneAdd)
                container.add(nameLabel);
            else
                add(nameLabel);
            
            configureConstraints(c,col++,row,1,1,60,0);
            c.fill=GridBagConstraints.HORIZONTAL;
            gridbag.setConstraints(nameField, c);
            
            if(FeatureFlags.contentPaneAdd)
                container.add(nameField);
            else
                add(nameField);
            
            row++;
        }
        
        // Each row puts a right-aligned label in column 0 and its field in column 1.
        col=0;
        configureConstraints(c,col++,row,1,1,20,30);
        c.fill=GridBagConstraints.NONE;
        c.anchor=GridBagConstraints.EAST;
        gridbag.setConstraints(loginLabel, c);
        
        if(FeatureFlags.contentPaneAdd)
            container.add(loginLabel);
        else
            add(loginLabel);
        
        configureConstraints(c,col++,row,1,1,60,0);
        c.fill=GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(loginField, c);
                
        if(FeatureFlags.contentPaneAdd)
            container.add(loginField);
        else
            add(loginField);
        
        row++;
        col=0;
        
        // Zero weights are fine here, because GridBagLayout takes each column's largest weight,
        // which the rows above set.
        configureConstraints(c,col++,row,1,1,0,30);
        c.fill=GridBagConstraints.NONE;
        c.anchor=GridBagConstraints.EAST;
        gridbag.setConstraints(passwordLabel, c);
              
        if(FeatureFlags.contentPaneAdd)
            container.add(passwordLabel);
        else
            add(passwordLabel);
        
        configureConstraints(c,col++,row,1,1,0,0);
        c.fill=GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(passwordField, c);

        if(FeatureFlags.contentPaneAdd)
            container.add(passwordField);
        else
            add(passwordField);    
               
        row++;
        col=0;
        
        // OK sits right-aligned in column 0 and Cancel left-aligned in column 1, so the two meet
        // at the column boundary.
        configureConstraints(c,col++,row,1,1,0,30);
        c.fill=GridBagConstraints.NONE;
        c.anchor=GridBagConstraints.EAST;
        gridbag.setConstraints(okButton, c);
               
        if(FeatureFlags.contentPaneAdd)
            container.add(okButton);
        else
            add(okButton);
        
        configureConstraints(c,col++,row,1,1,0,30);
        c.fill=GridBagConstraints.NONE;
        c.anchor=GridBagConstraints.WEST;
        gridbag.setConstraints(cancelButton,c);

        if(FeatureFlags.contentPaneAdd)
            container.add(cancelButton);
        else
            add(cancelButton);
                        
        // setSize replaces the packed size; type 1 gets 30 more pixels for the name row.
        pack();        
        if(messageType==1)
            setSize(350,190);
        else
            setSize(350,160);
        
        //Center dialog on the screen
        Dimension size=getSize();
        // Uses the size just set, so this must stay after setSize.
        setLocation(new Point((screenSize.width-size.width)/2,(screenSize.height-size.height)/2));

        addWindowListener(new WindowAdapter(){
            public final void windowClosing(WindowEvent e){
                confirmed=false;
                setVisible(false);
            }
        });               
    }

    /**
     * Returns a name entered in a field.
     * @return a name entered in a field.
     */
    public final String getEnteredName(){
        // Always empty unless messageType was 1, since the name field is only added then.
        return nameField.getText();
    }

    /**
     * Returns a user login entered in a field.
     * @return a user login entered in a field.
     */
    public final String getLogin(){
        return loginField.getText();
    }

    /**
     * Returns a user password entered in a field.
     * @return a user password entered in a field.
     */
    public final String getPassword (){
        return passwordField.getText();
    }

    /**
     * Returns <code>true</code> if a user clicks on 'OK' button and <code>false</code> in case of 'Cancel' button is clicked.
     * @return <code>true</code> if a user clicks on 'OK' button and <code>false</code> in case of 'Cancel' button is clicked.
     */
    public final boolean isConfirmed(){
        // Also false when the dialog was closed from its title bar.
        return confirmed;
    }
}
