/*
 * Shows the files of the panel's current directory as a JList. updateView fills it with ListData
 * items, or with a single placeholder string. Clicks push the selected file objects to the browser
 * and the chosen name into the panel's name field, and a double click goes on to the panel's
 * okAction.
 */
package edu.ucla.loni.ccb.vfsbrowser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.vfs.FileObject;

/**
 * FilesViewer for displaying files of current selected directory
 **/
class FilesViewer extends JList
{

    private final FileBrowserPanel mBrowserPanel;

    
    public FilesViewer(final FileBrowserPanel panel)
    {
        mBrowserPanel = panel;

        addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent evt)
            {
                // Keeps the newly selected row scrolled into view.
                ensureIndexIsVisible(getSelectedIndex());
            }
        });

        addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                // In directories-only mode, or when the directory has no files, the list shows
                // only a placeholder string, so the handler returns before casting elements to
                // ListData.
                if (mBrowserPanel.mBrowser.getFileSelectionMode()
                        ==JFileChooser.DIRECTORIES_ONLY)
                    return;
    
                if (mBrowserPanel.getDirectory().getFiles().length == 0)
                {
                    return;
                }
    
                int[] indices = getSelectedIndices();
                FileObject[] fobjects = new FileObject[indices.length];
                for (int i = 0; i < fobjects.length; i++)
                {
                    fobjects[i] = ((FileBrowserPanel.ListData) getModel()
                            .getElementAt(indices[i])).mData;
                }
    
                // set the box
                String s = "";
                // One selection fills the name field with its base name. Inside the directory
                // without a file object the full name is used instead. Several or no selections
                // leave the field blank.
                if (fobjects.length == 1)
                {
                    if (mBrowserPanel.getDirectory().getFileObject()!=null)
                    {
                        s ="" + fobjects[0].getName().getBaseName();
                    }
                    else
                    {
                        s= fobjects[0].getName().toString();
                    }
                }

                mBrowserPanel.mBrowser.setSelectedFiles(fobjects);
    
                mBrowserPanel.mEntry.setText(s);
    
                if (evt.getClickCount() == 2)
                {
                    mBrowserPanel.okAction();
                }

            }
        });

    }

    /**
     * Directories-only mode and empty directories each show a one-line message instead of files.
     * Otherwise there is one ListData per file in the order the directory entry returns them.
     */
    public void updateView()
    {
        Object[] files = null;

        if (mBrowserPanel.mBrowser.getFileSelectionMode()
                == JFileChooser.DIRECTORIES_ONLY)
        {
            files = new String[] { "Only directories can be selected" };

        }
        else
        {

            FileObject[] data = mBrowserPanel.getDirectory().getFiles();
            if (data.length == 0)
            {
                files = new String[] { "No Items Found" };
            }
            else
            {
                files = new FileBrowserPanel.ListData[data.length];
                for (int i = 0; i < files.length; i++)
                {
                    files[i] = new FileBrowserPanel.ListData(data[i]);
                }
            }

        }

        setListData(files);
    }

}
