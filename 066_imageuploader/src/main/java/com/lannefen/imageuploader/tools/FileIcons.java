/*
 * Chooses the icon shown for a file in a file browser. When the class is first initialized, its
 * static block runs loadPlatformIcons. On a Mac or a Unix-like system, that method pairs
 * well-known home folders and the first volume ending in "hd" with PNG icons bundled under
 * images/icons/, and stores those pairs in specialIcons; it also loads fallback file and folder
 * icons. getIcon then serves each request: a match in specialIcons wins, otherwise a fallback icon
 * or the FileSystemView system icon is used. Bundled images are found through the class loader of
 * a class loaded by name, which is cached in imageUploaderClass after first use.
 */
package com.lannefen.imageuploader.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;

/**
 * Icons utility class.
 */
public final class FileIcons
{
    /**
     * Shared instance of FileSystemView used for loading file icons.
     */
    protected static FileSystemView fileSystemView = FileSystemView.getFileSystemView();

    /**
     * Pairs a path with the icon shown for it; getIcon compares the stored file with the requested
     * one via ImageTools.isSameFile.
     */
    private static final class IconEntry
    {
        protected Icon icon;
        protected File file;
        IconEntry(File file, Icon icon)
        {
            this.icon = icon;
            this.file = file;
        }

        public final File getFile()
        {
            return this.file;
        }

        public final Icon getIcon()
        {
            return this.icon;
        }
    }

    /**
     * Returns file.
     * @param path path to file.
     * @return java.io.File instance, or null if path is empty or invalid.
     */
    protected static final File toFileIfValid(String path){

        // Empty input gives null, so loadSpecialIcon skips that folder instead of pairing an icon
        // with a blank path.
        if(!ImageTools.isNotEmpty(path))return null;

        try{
                return new File(path);
        }catch(Exception e){
                return null;
        }
    }

    /**
     * Holds IconEntry items added by loadPlatformIcons in a fixed order; getIcon scans it front to
     * back and stops at the first match. It must be initialized before the static block near the
     * end of the class runs, which textual order guarantees.
     */
    protected static ArrayList specialIcons = new ArrayList();


    /**
     * Loads the named icon from the jar and pairs it with the file at the specified path.
     * @param filePath path to folder
     * @param iconName name of icon
     * @return appropriate icon
     */
    protected static final IconEntry loadSpecialIcon(String filePath, String iconName){
            IconEntry res = null;
            File file = null;
            // The path is only converted, not checked for existence, so an entry is made even for
            // a folder that is absent on this machine.
            if((file = toFileIfValid(filePath) )== null)return res;

            URL url = null;

            String iconsPath = "images/icons/";

            // Loads the class on first use and caches it, then resolves the icon against that
            // class's loader; a missing image leaves res null and the caller adds nothing.
            if((url = (imageUploaderClass == null ? (imageUploaderClass = loadClassByName("com.lannefen.imageuploader.ImageUploader")) : imageUploaderClass).getClassLoader().getResource(iconsPath + iconName)) != null){
                    Icon icon = new ImageIcon(url);
                    res = new IconEntry(file, icon);
            }
            return res;
    }

    protected static final File findHdVolume(){
        try{
            File hd = null;
            File vols = null;
            // Volumes are listed from /Volumes, so on systems without it this returns null and no
            // volume icon is loaded.
            if((vols = toFileIfValid("/Volumes")) == null)return null;

            // Passing false to getFiles keeps hidden entries in the list.
            File[] vol = fileSystemView.getFiles(vols, false);
            if(vol == null)return null;

            for(int i=0; i < vol.length; i++){
                    if((hd = vol[i]) != null){
                            String displayName = fileSystemView.getSystemDisplayName(hd);
                            // Matches by the shown name, not the path: a volume displayed as "Data
                            // HD" becomes "data hd", ends in "hd" and is returned; the first match
                            // in listing order wins.
                            if(displayName.toLowerCase().endsWith("hd"))return hd;
                    }
            }
            return null;
        }catch(Exception e){return null;}
    }

    protected static final IconEntry loadVolumeIcon(String iconName){
            IconEntry res = null;
            File file = null;
            // Unlike loadSpecialIcon, the file comes from scanning volumes rather than from a
            // fixed path.
            if((file = findHdVolume()) == null)return res;

            URL url = null;

            String iconsPath = "images/icons/";

            if((url = (imageUploaderClass == null ? (imageUploaderClass = loadClassByName("com.lannefen.imageuploader.ImageUploader")) : imageUploaderClass).getClassLoader().getResource(iconsPath + iconName)) != null){
                    Icon icon = new ImageIcon(url);
                    res = new IconEntry(file, icon);
            }
            return res;
    }


    /**
     * Fallbacks set only on Unix-like systems; they stay null if the images are missing, and
     * getIcon may then return null.
     */
    protected static Icon fileIcon = null;
    protected static Icon folderIcon = null;

    /**
     * Set only on Mac; getIcon uses it for any path that is not a regular file before it asks the
     * system.
     */
    protected static Icon macFolderIcon = null;
    /**
     * Fills shared list by loaded icons.
     */
    protected static final void loadPlatformIcons(){
        // Each lookup is independent: a missing folder or image skips only that one entry.
        if(PlatformConstants.isMac){
            IconEntry icon = null;
            if((icon = loadSpecialIcon(System.getProperty("user.home"), "MacHome.png")) != null){
                specialIcons.add(icon);
            }
            if((icon = loadSpecialIcon("/Network", "MacNetwork.png")) != null){
                specialIcons.add(icon);
            }
            // Desktop and the other standard folders are built from user.name under /Users,
            // whereas the home entry uses user.home, so the two can differ if home lives
            // elsewhere.
            if((icon = loadSpecialIcon(("/Users/" + PlatformConstants.userName + "/Desktop"), "MacDesktop.png")) != null){
                specialIcons.add(icon);
            }
            if((icon = loadSpecialIcon(("/Users/" + PlatformConstants.userName + "/Documents"), "MacDocuments.png")) != null){
                specialIcons.add(icon);

            }
            if((icon = loadSpecialIcon(("/Users/" + PlatformConstants.userName + "/Movies"), "MacMovies.png")) != null){
                specialIcons.add(icon);

            }
            if((icon = loadSpecialIcon(("/Users/" + PlatformConstants.userName + "/Music"), "MacMusic.png")) != null){
                specialIcons.add(icon);

            }
            if((icon = loadSpecialIcon(("/Users/" + PlatformConstants.userName + "/Pictures"), "MacPictures.png")) != null){
                specialIcons.add(icon);
            }
            if((icon = loadVolumeIcon("MacHD.png")) != null){
                    specialIcons.add(icon);
            }
            URL macFolderUrl = null;

            String iconsPath = "images/icons/";

            if((macFolderUrl = (imageUploaderClass == null ? (imageUploaderClass = loadClassByName("com.lannefen.imageuploader.ImageUploader")) : imageUploaderClass).getClassLoader().getResource(iconsPath + "MacFolder.png")) != null){
                    macFolderIcon = new ImageIcon(macFolderUrl);
            }
        }else if(PlatformConstants.isUnixLike){
            IconEntry icon = null;
            if((icon = loadSpecialIcon(System.getProperty("user.home"), "UnixHomeFolder.png")) != null){
                specialIcons.add(icon);
            }
            URL unixFileUrl = null;

            String iconsPath = "images/icons/";

            if((unixFileUrl = (imageUploaderClass == null ? (imageUploaderClass = loadClassByName("com.lannefen.imageuploader.ImageUploader")) : imageUploaderClass).getClassLoader().getResource(iconsPath + "UnixFile.png")) != null){
                fileIcon = new ImageIcon(unixFileUrl);
            }
            URL unixFolderUrl = null;
            if((unixFolderUrl = (imageUploaderClass == null ? (imageUploaderClass = loadClassByName("com.lannefen.imageuploader.ImageUploader")) : imageUploaderClass).getClassLoader().getResource(iconsPath + "UnixFolder.png")) != null){
                folderIcon = new ImageIcon(unixFolderUrl);
            }
        }
    }

    /**
     * Gets system icon for file.
     * @param file path to folder
     * @return appropriate icon
     */
    protected static final Icon getSystemIconFor(File file){
            return fileSystemView.getSystemIcon(file);
    }

    /**
     * Returns file system icon for the given file if it's possible, or our
     * pre-loaded icon if it's not (for Unix systems).
     * @param file filename for file, which icon is needed.
     * @return file icon, or null (if invalid filename given).
     */
    public static final Icon getIcon(File file, boolean useNativeIcon){

    	// A null file gives null at once, before any platform branch is chosen.
    	if(file == null){return null;}

        Icon icon = null;
    	// Windows, or a caller that turns native icons off, gets the FileSystemView icon; a Mac in
    	// this branch gets no bundled fallback when the system icon is null.
    	if(PlatformConstants.isWindows || !useNativeIcon){
    		// Only Unix-like systems fall back to the preloaded images, picked by isFile, so a
    		// missing path gets folderIcon.
    		if((icon = getSystemIconFor(file)) == null && PlatformConstants.isUnixLike){
    			if(file.isFile()){
    				icon = fileIcon;
    			}else{
    				icon = folderIcon;
    			}
    		}
    		return icon;
    	}else if(PlatformConstants.isMac){
                        icon = null;
    		for(int i=0; i < specialIcons.size(); i++){
                    IconEntry entry = (IconEntry)specialIcons.get(i);
                    if(entry == null)continue;
                    if(ImageTools.isSameFile(entry.getFile(), file)){
                        icon = entry.getIcon();
                        break;
                    }
    		}
                    if(icon == null){
                            // isFile is false for directories and for paths that do not exist, so
                            // both get the Mac folder image.
                            if(macFolderIcon != null && !file.isFile()){
                                    icon = macFolderIcon;
                            }
                    }
                    if(icon == null){
                            icon = getSystemIconFor(file);
                    }
                        return icon;
    	}else if(PlatformConstants.isUnixLike){
                        icon = null;
    		for(int i=0; i < specialIcons.size(); i++){
                    IconEntry entry = (IconEntry)specialIcons.get(i);
                    if(entry == null)continue;
                    if(ImageTools.isSameFile(entry.getFile(), file)){
                        icon = entry.getIcon();
                        break;
                    }
    		}
                    if(icon == null){
                        if(file.isFile()){
                            return fileIcon;
                        }else {
                            icon = folderIcon;
                        }
                    }
                    return icon;
    	}
        return null;//impossible to reach.
    }

    /**
     * Convert java String to java.lang.Class by name of new class. The method forbids
     * to throw checked exceptions.
     * @param name name of the class.
     * @return java.lang.Class instance.
     */
    static Class loadClassByName(String name){

        try{
            return Class.forName(name);
        }catch(ClassNotFoundException e){
            // A missing class becomes an unchecked error that keeps the original exception as its
            // cause.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }catch(Throwable t){
            // Other throwables, checked ones included, are passed on unchanged without being
            // wrapped.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Throws the given throwable without declaring it.
     * @param x throwable to rethrow
     * @return never returns normally
     **/
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable x) throws T{
        // The cast to T is erased at runtime, so any throwable leaves here undeclared; the
        // RuntimeException return type lets callers write "throw rethrowUnchecked(t)" so the
        // compiler sees the branch end.
        throw (T)x;
    }

    static{
        // Runs at class initialization, after the fields above have their initial values;
        // specialIcons must already exist by then.
        loadPlatformIcons();
    }

    /**
     * Cached ImageUploader class.
     */
    static Class imageUploaderClass;
}
