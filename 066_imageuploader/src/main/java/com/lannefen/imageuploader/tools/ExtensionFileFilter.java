/*
 * A Swing file-chooser filter that always shows folders and matches other files against the
 * semicolon-separated patterns given to setFilter. For each file, accept first tests whether it
 * can be browsed, using either ImageTools.isBrowsable or FileSystemView depending on a feature
 * flag. A filter string of exactly "*.*" accepts everything. Any other file name is checked
 * against the collected ExtensionPattern strings by ImageTools.matchesFileFilter.
 */
package com.lannefen.imageuploader.tools;

import com.lannefen.imageuploader.FeatureFlags;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

/**
 * @exclude
 */
public final class ExtensionFileFilter extends FileFilter
{
    /**
     * Holds ExtensionPattern objects, one for each token of every filter string passed to
     * setFilter.
     */
    private ArrayList patterns = null;

    private String description = null;

    private String filterString = null;

    public ExtensionFileFilter()
    {
        patterns = new ArrayList();
    }
    
    public final boolean accept(File file)
    {
        FileSystemView fileSystemView = FileSystemView.getFileSystemView();
        boolean isTraversable;
        if(FeatureFlags.useBrowsableCheck)
            isTraversable = ImageTools.isBrowsable(file);
        else
            isTraversable = fileSystemView.isTraversable(file);
        
        // The "*.*" shortcut needs the whole filter string to be exactly "*.*"; a list such as
        // "*.jpg;*.*" goes through pattern matching instead.
        if(isTraversable || (this.filterString != null && this.filterString.compareTo("*.*") == 0)) return true;
        else
        {
            String fileName = file.getName();

            String[] patternArray = new String[patterns.size()];
            
            for(int i = 0; i < patterns.size(); i++)
                patternArray[i] = ((ExtensionPattern)patterns.get(i)).getPattern();
            
            return ImageTools.matchesFileFilter(fileName, patternArray);
        }
    }
    
    public final String getDescription()
    {
        return description;
    }
        
    /**
     * Appends patterns without clearing the earlier ones, so a second call adds to the first. Null
     * or empty input changes nothing. For example, "*.jpg;*.png" adds two patterns, and the whole
     * string becomes the description.
     */
    public final void setFilter(String filterString)
    {
        if (filterString != null && filterString.length() != 0)
        {
            this.filterString = filterString;
            description = filterString;
            
            StringTokenizer tokenizer = new StringTokenizer(filterString, ";");

            while (tokenizer.hasMoreTokens())
            {
                String str = tokenizer.nextToken();
                patterns.add(new ExtensionPattern(str));
            }
        }
    }
}
