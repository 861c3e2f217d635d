/*
 * Keeps a registry of UploadStatusListener objects and offers one fire method per upload event;
 * each walks the listener list in order and calls one listener method on every registered
 * listener, under a name that often differs from the event (fireReset calls onEnd, fireRemove
 * calls isFormatSupported, fireFinish calls onReady). fireBeforeUpload is the only method whose
 * result depends on the listeners; the other boolean fire methods return true whatever the
 * listeners answer.
 */
package com.lannefen.imageuploader;

import com.lannefen.imageuploader.interfaces.UploadStatusListener;
import com.lannefen.imageuploader.tools.ImageTools;

import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

/**
 * Control with redefined methods for events processing.
 */
public class UploaderEventPanel extends JPanel{

    static final long serialVersionUID = 1L;

    /**
     * This field hides the listenerList inherited from JComponent, so listeners added here are
     * kept apart from those Swing stores in the inherited list.
     */
    protected EventListenerList listenerList = new EventListenerList();

    public  boolean enabled = true;

    /**
     * Registers under UploadStatusListener.class, the same type the fire methods later filter on.
     */
    public final void addUploaderListener(UploadStatusListener listener){
        listenerList.add(UploadStatusListener.class, listener);
    }

    public final void removeUploaderListener(UploadStatusListener listener){
        listenerList.remove(UploadStatusListener.class, listener);
    }

    protected final void fireItemEvent( String fileName, int frames, int total, int idx, String name){
        // getListenerList returns class and listener entries alternately, so the loop visits both;
        // the isInstance test skips the Class entries, and the panel itself is skipped if it was
        // ever registered.
        Object[] al=listenerList.getListenerList();
        for(int i=0; i<al.length; i++){
            if( al[i]!=null && 
               (al[i]!=this) &&
                UploadStatusListener.class.isInstance(al[i])){
                    ((UploadStatusListener)al[i]).onUploadProgress(fileName, frames, total, idx, name);
                }
        }
    }

    protected final void fireStart(){
        Object[] al=listenerList.getListenerList();
        for(int i=0; i<al.length; i++){
            if( al[i]!=null && 
               (al[i]!=this) &&
                UploadStatusListener.class.isInstance(al[i])) {
                ((UploadStatusListener)al[i]).onStart();
            }
        }
    }

    protected final void fireStop(){
        Object[] al=listenerList.getListenerList();
        for(int i=0; i<al.length; i++){
            if( al[i]!=null && 
               (al[i]!=this) &&
                UploadStatusListener.class.isInstance(al[i])) {
                ((UploadStatusListener)al[i]).onStop();
            }
        }
    }

    protected final void fireReset(){
        Object[] al=listenerList.getListenerList();
        for(int i=0; i<al.length; i++){
            if( al[i]!=null && 
               (al[i]!=this) &&
                UploadStatusListener.class.isInstance(al[i]) ) {
                ((UploadStatusListener)al[i]).onEnd();
            }
        }
    }

    /**
     * Returns false at the first listener whose isPaused is false, without asking the rest; true
     * only when there are no listeners or every one is paused.
     */
    protected final boolean fireBeforeUpload(){
	    ImageTools.debugLog("fireBeforeUpload:1");
        Object[] al=listenerList.getListenerList();
        for(int i=0; i<al.length; i++){
	        ImageTools.debugLog("fireBeforeUpload:2");
            if( al[i]!=null && 
               (al[i]!=this) &&
                UploadStatusListener.class.isInstance(al[i]) ) {
	    	    ImageTools.debugLog("fireBeforeUpload:3:"+al[i].getClass().toString());
                if (!((UploadStatusListener)al[i]).isPaused()) {
			ImageTools.debugLog("fireBeforeUpload:4");
			return false;
		}
            }
        }
	ImageTools.debugLog("fireBeforeUpload:5");
        return true;
    }

    /**
     * The value is passed straight to onStageChanged; no range is checked here.
     */
    protected final void fireProgress(int val){
        Object[] al=listenerList.getListenerList();
        for(int i=0; i<al.length; i++){
            if( al[i]!=null && 
               (al[i]!=this) &&
                UploadStatusListener.class.isInstance(al[i]) ) {
                ((UploadStatusListener)al[i]).onStageChanged(val);
            }
        }
    }

    /**
     * Calls isDone on each listener and returns true whatever they answer.
     */
    protected final boolean fireCancel(){
        Object[] al=listenerList.getListenerList();
	    for(int i=0; i<al.length; i++){
            if( al[i]!=null && 
               (al[i]!=this) &&
                UploadStatusListener.class.isInstance(al[i]) ) {
                ((UploadStatusListener)al[i]).isDone();
            }
        }
	    return true;
    }

    /**
     * For example, fireRemove(3) calls isFormatSupported(3) on every listener and ignores the
     * answers.
     */
    protected final boolean fireRemove(int val){
        Object[] al=listenerList.getListenerList();
        for(int i=0; i<al.length; i++){
            if( al[i]!=null && 
               (al[i]!=this) &&
                UploadStatusListener.class.isInstance(al[i]) ) {
                ((UploadStatusListener)al[i]).isFormatSupported(val);
            }
        }
        return true;
    }

    /**
     * fireIndexChanged(val) asks isSizeAllowed(val) of every listener; the answers do not affect
     * the result.
     */
    protected final boolean fireIndexChanged(int val){
        Object[] al=listenerList.getListenerList();
        for( int i=0; i<al.length; i++){
            if( al[i]!=null && 
               (al[i]!=this) &&
                UploadStatusListener.class.isInstance(al[i]) ) {
                ((UploadStatusListener)al[i]).isSizeAllowed(val);
            }
        }
	    return true;
    }

    /**
     * Argument order differs between the two file events: here index, width, height, name, path,
     * while fireFileEdited takes the name before width and height and adds a size.
     */
    protected final boolean fireFileAdded(int idx, int w, int h, String nm, String path){
        Object[] al=listenerList.getListenerList();
        for( int i=0; i<al.length; i++){
            if( al[i]!=null && 
               (al[i]!=this) &&
                UploadStatusListener.class.isInstance(al[i]) ) {
                ((UploadStatusListener)al[i]).checkItem(idx, w, h, nm, path);
            }
        }
        return true;
    }

    protected final boolean fireFileEdited(int idx, String nm, int w, int h, int size, String path){
        Object[] al=listenerList.getListenerList();
        for( int i=0; i<al.length; i++){
            if( al[i]!=null && 
               (al[i]!=this) &&
                UploadStatusListener.class.isInstance(al[i]) ) {
                ((UploadStatusListener)al[i]).checkItemPath(idx, nm, w, h, size, path);
            }
        }
        return true;
    }

    protected final void fireFinish(){
        Object[] al=listenerList.getListenerList();
        for( int i=0; i<al.length; i++){
            if( al[i]!=null && 
               (al[i]!=this) &&
                UploadStatusListener.class.isInstance(al[i]) ) {
                ((UploadStatusListener)al[i]).onReady();
            }   
        }
    }
}
