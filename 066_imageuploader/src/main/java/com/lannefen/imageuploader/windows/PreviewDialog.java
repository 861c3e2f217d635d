/*
 * Shows a preview of one item's file, scaled to the dialog's content pane. paint and
 * renderBackground share the image and imageReady fields. The first paint finds no image, so it
 * draws the placeholder text and calls renderBackground. That method builds the thumbnail, records
 * whether it failed, and repaints. The next paint then draws the image centered, or the error
 * text.
 */
package com.lannefen.imageuploader.windows;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.codecs.NativeImageCodec;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.PlatformConstants;
import com.lannefen.imageuploader.tools.ThumbnailOptions;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JDialog;

/**
 * A dialog used to display a preview of the image, centered in the dialog at the size of the generated thumbnail.
 */
public final class PreviewDialog extends JDialog{
    PropertySet settings=null;
    ItemHolder source=null;
    Image image=null;
    /**
     * Starts true so that the first paint takes the placeholder branch and starts rendering;
     * nothing sets it back to true, so after a failure the error text wins over any image.
     */
    boolean imageReady=true;
    
    /**
     * Escape only hides the dialog, while the window close button disposes it.
     */
    KeyAdapter escapeKeyListener=new KeyAdapter(){
        public final void keyPressed(KeyEvent e){
            if(e!=null && e.getKeyCode()==java.awt.event.KeyEvent.VK_ESCAPE)
                setVisible(false);
        }
    };
    
    /**
     * Creates the preview dialog centered on the screen.
     * @param settings properties used to obtain strings displayed on the dialog.
     * @param source an image to preview.
     * @param owner the parent window.
     * @param modal <code>true</code>for modal dialogs.
     */
    public PreviewDialog(PropertySet settings, ItemHolder source, Frame owner, boolean modal){        
        super(owner, modal);               
        this.settings=settings;
        this.source=source;

        getContentPane().setBackground(this.settings.getBackgroundColor());
        setResizable(false);
        setSize(this.settings.getWindowWidth(), this.settings.getWindowHeight());

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        setTitle(this.source.getFileName());

        // The explicit centering below overrides this placement. For example, a 1920x1080 screen
        // and an 800x600 dialog give the point (560,240).
        setLocationRelativeTo(null);        
        
        addKeyListener(escapeKeyListener);
        
        Dimension screenSize=PlatformConstants.screenSize;
        Dimension size=getSize();        
        setLocation(new Point((screenSize.width-size.width)/2,(screenSize.height-size.height)/2));                
    }    
    
    public final void paint(Graphics g){
        super.paint(g);
        // Drawing goes to a fresh Graphics of the content pane rather than g, so each branch that
        // draws must dispose it.
        Graphics cg=getContentPane().getGraphics();
        
        if(!imageReady){
            Rectangle2D errorStringRectangle=cg.getFontMetrics().getStringBounds(settings.getErrorText(),cg);
            Rectangle rect=errorStringRectangle.getBounds();

            // Text is centered against the whole dialog's size, including decorations, while the
            // image below is centered against the content pane.
            int x=(getWidth()-rect.width)/2;
            int y=(getHeight()-rect.height)/2;

            cg.drawString(settings.getErrorText(), x, y);
            cg.dispose();
            return;
        }                                
        
        if(image!=null){
            // A content pane of 400x300 and an image of 200x100 give the origin (100,100).
            int x = (getContentPane().getWidth() - image.getWidth(null))/2;
            int y = (getContentPane().getHeight() - image.getHeight(null))/2;                     
            int imgWidth=image.getWidth(null);
            int imgHeight=image.getHeight(null);            
            cg.drawImage(image, x, y, imgWidth, imgHeight, null);
            cg.dispose();
        }
        else{
            Rectangle2D errorStringRectangle=cg.getFontMetrics().getStringBounds(settings.getPlaceholderText(),cg);
            Rectangle rect=errorStringRectangle.getBounds();
            
            int x=(getWidth()-rect.width)/2;
            int y=(getHeight()-rect.height)/2;
            
            cg.drawString(settings.getPlaceholderText(), x, y);
            cg.dispose();
            // Runs synchronously inside paint, so the thumbnail is created on whatever thread is
            // painting.
            renderBackground();            
        }        
    }
    
    /**
     * Tries to obtain a thumbnail of the source image and stores it in the dialog.
     */
    public final void renderBackground(){       
        ThumbnailOptions options=new ThumbnailOptions();        
        options.mode=2;
        
        if(settings!=null && FeatureFlags.thumbnailSettingsEnabled)
            options.settings=settings.getThumbnailSettings();
        
         // Both codecs receive the content pane's current size as the target box and its
         // background colour as the fill.
         if(FeatureFlags.nativeCodecEnabled)
            image = NativeImageCodec.createThumbnail(source.getFile(), 1, new Dimension(getContentPane().getWidth(), getContentPane().getHeight()), getContentPane().getBackground(), 0, options);
        else                            
            image = ImageTools.createThumbnail(source.getFile(), 1, new Dimension(getContentPane().getWidth(), getContentPane().getHeight()), getContentPane().getBackground(), 0, false, options);               
        
        // A cancelled request counts as a failure even when an image came back.
        if(image==null || options.isCancelled())
            imageReady=false;
                
        // Triggers the second paint, which shows either the image or the error, so rendering runs
        // only once.
        repaint();        
    }    
}
