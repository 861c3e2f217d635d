/*
 * Supplies the file lists a file browser shows: platform-specific root folders when no parent is
 * given, otherwise a parent's children, optionally sorted by display name and narrowed to folders,
 * files or non-hidden entries. listChildren picks roots or children, listFiltered narrows that
 * result, and createBrowserNodes wraps the narrowed list in ItemHolder nodes bound to a path
 * history. All methods are static and share one FileSystemView plus the flags in PlatformConstants
 * and FeatureFlags, so results vary with the operating system and those switches.
 */
package com.lannefen.imageuploader.tools;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.windows.ThumbnailListPanel;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.filechooser.FileSystemView;

/**
 * FileRoots API. Utility class: lists roots, returns sorted or filtered roots and children.
 */
public final class FileRoots
{
    /**
     * Shared by root listing, child listing and the traversable checks; the comparator instead
     * asks PlatformConstants.fileSystem for display names.
     */
    private static FileSystemView fileView = FileSystemView.getFileSystemView();

    /**
     * Compares files by their system display names, other objects by their string form.
     */
    protected static Comparator displayNameComparator = new Comparator(){
            // One Collator for the default locale, so names follow locale rules rather than raw
            // char codes: String.compareTo puts "Banana" before "apple" because 'B' sorts below
            // 'a', while the collator puts "apple" first.
            protected Collator collator = Collator.getInstance();
            public final int compare(Object o1, Object o2){

                            String name1 = null;
                            String name2 = null;

                    // Files and other objects can be mixed in one sort; each side is turned into a
                    // name on its own before the two names are compared.
                    if(o1 instanceof File){
                                    name1 = PlatformConstants.fileSystem.getSystemDisplayName((File)o1);
                    }else {
                            name1 = o1.toString();
                    }
                            if(o2 instanceof File){
                                    name2 = PlatformConstants.fileSystem.getSystemDisplayName((File)o2);
                    }else {
                            name2 = o2.toString();
                            }

                            return collator.compare(name1, name2);
            }
    };

    /**
     * Returns java.io.File from its String representation.
     * @param name name of file to be converted to java.io.File instance.
     * @return java.io.File instance of specified name or null, if name is null
     * or the conversion fails.
     */
    protected static final File toFile(String name){
            // A null name gives null instead of a File, which the root builders use to skip
            // entries such as an unset user.home.
            if(name == null)return null;
            try{
                    return new File(name);
            }catch(Exception e){
                    return null;
            }
    }

    /**
     * Default roots on MacOs.
     * @return list of Files
     */
    public static final File[] getMacRoots(){
        // Result order is /Network, the visible entries of /Volumes, the home folder, then the
        // five standard folders under /Users/<userName>.
        ArrayList tmp = new ArrayList();
            File[] tmp2 = null;
            File f = null;
            if((f = toFile("/Network")) != null){
                    tmp.add(f);
            }
            if((f = toFile("/Volumes")) != null){
                    // Passing true asks the view to hide hidden entries, so only visible volumes
                    // are added.
                    tmp2 = fileView.getFiles(f, true);
                    for(int i =0; i < tmp2.length; i++){
                            tmp.add(tmp2[i]);
                    }
            }
            if((f = toFile(System.getProperty("user.home"))) != null){
                    tmp.add(f);
            }

            // These paths are added without checking that they exist; userName comes from the
            // user.name system property.
            String items[] = {  "/Users/" + PlatformConstants.userName + "/Desktop",
                            "/Users/" + PlatformConstants.userName + "/Documents",
                            "/Users/" + PlatformConstants.userName + "/Movies",
                            "/Users/" + PlatformConstants.userName + "/Music",
                            "/Users/" + PlatformConstants.userName + "/Pictures"
            };
            for(int i=0; i < items.length; i++){
                    try{
                            tmp.add(new File(items[i]));
                    }catch(Exception e){}
            }

            // Copies the list into a typed array, keeping the order in which entries were added.
            File[] arr = new File[tmp.size()];
            for(int i =0; i < tmp.size(); i++){
                    arr[i] = (File)tmp.get(i);
            }
            return arr;
    }

    /**
     * Default roots on Unix: the home directory and "/".
     * @return list of default Unix roots
     */
    public static final File[] getUnixRoots(){
        // Result is the home folder, when user.home is set, followed by the file system root;
        // nothing checks whether the two are the same path.
        ArrayList tmp = new ArrayList();
            File f = null;

            if((f = toFile(System.getProperty("user.home"))) != null){
                    tmp.add(f);
            }

            String items[] = {"/"};
            for(int i=0; i < items.length; i++){
                    try{
                            tmp.add(new File(items[i]));
                    }catch(Exception e){}
            }

            File[] arr = new File[tmp.size()];
            for(int i =0; i < tmp.size(); i++){
                    arr[i] = (File)tmp.get(i);
            }
            return arr;
    }

    /**
     * Sorts file names by their system display names. It's not exactly what
     * java.io.File.compareTo(File) does, but we use it to sort by file system
     * dependent names.
     */
    public static final void sortFiles(File[] files){
        // A null array is ignored; otherwise the array is sorted in place, so the caller's own
        // array changes order.
        if(files == null) return;
            Arrays.sort(files, displayNameComparator);
    }

    /**
     * Lists all system roots or children files of specified file parent.
     * @param parent parent of the returned files. If parent == null,
     * returns system roots.
     * @param sort whether children of parent should be sorted by display name.
     * @return list of parent's children or system roots, or null if listing failed.
     */
    public static final File[] listChildren(File parent){
        // Children are left unsorted by default.
        return listChildren(parent, false);
    }
    public static final File[] listChildren(File parent, boolean sort){
        File[] fs = null;
            // With no parent, roots come from the platform: Windows uses the view's own roots, Mac
            // and all other systems the fixed lists above. Roots are never sorted, whatever sort
            // says.
            if(parent == null){

                            if(PlatformConstants.isWindows){
                                    fs = fileView.getRoots();
                            }else if(PlatformConstants.isMac){
                                    fs = getMacRoots();
                            }else{
                                    fs = getUnixRoots();
                            }
                    }else{
                            // An InternalError raised while listing becomes a null result, which
                            // listFiltered and createBrowserNodes pass on as a failed listing.
                            try{
                                    fs = fileView.getFiles(parent, false);//false - hidden files are included
                                    if(sort)sortFiles(fs);
                            }catch(InternalError e){
                                    return null;
                            }
                    }
            return fs;
    }

    /**
     * Returns files according to the filter: 0 - folders, 2 - all non-hidden entries,
     * any other value - files.
     * @see createBrowserNodes
     */
    public static final File[] listFiltered(File parent, int filter){
        // Sorted by default, unlike listChildren(File).
        return listFiltered(parent, filter, true);
    }
    public static final File[] listFiltered(File parent, int filter, boolean sort){
        File[] res = null;

            try{
                    // Hidden entries are included at this point and removed below where the filter
                    // asks for it.
                    File[] all = listChildren(parent, sort);

                    if(all == null)return null;

                    if(filter == 2){
                            res = all;
                            // Two passes: tmp is sized to the full listing as an upper bound,
                            // resSize counts kept entries, and that prefix is copied into an
                            // exact-size array. Example: 5 children with 2 hidden give a result of
                            // length 3, in the listing's order.
                            File[] tmp = new File[all.length];
                            int resSize = 0;

                            for(int i=0; i < all.length; i++){
                                    if(!all[i].isHidden()){
                                            tmp[resSize] = all[i];
                                            resSize++;
                                    }
                            }

                            res = new File[resSize];

                            for(int i=0; i < resSize; i++){
                                    res[i] = tmp[i];
                            }
                    }else{

                            File[] tmp = new File[all.length];
                            int resSize = 0;

                            for(int i=0; i < all.length; i++){
                                    // Any filter value other than 0 or 2 selects files.
                                    if(filter != 0){
                                            // With the custom filter on, inclusion rests entirely
                                            // on ImageTools.isIgnoredFile, and the traversable and
                                            // hidden checks below are skipped.
                                            if(FeatureFlags.useCustomFileFilter){
                                                    if(ImageTools.isIgnoredFile(all[i])){
                                                            tmp[resSize] = all[i];
                                                            resSize++;
                                                    }
                                            }else{
                                                    // By default a file is a non-traversable, non-hidden
                                                    // entry. The following branch also admits
                                                    // traversable entries that are plain files, but only
                                                    // when traversableFilesAsFiles is on and the system
                                                    // is Windows, or Vista with Vista support enabled.
                                                    if(!fileView.isTraversable(all[i]) && !all[i].isHidden()){   //only files
                                                            tmp[resSize] = all[i];
                                                            resSize++;
                                                    }else if(FeatureFlags.traversableFilesAsFiles &&
                                                             (PlatformConstants.isWindows || (FeatureFlags.vistaSupport && PlatformConstants.isVista)) &&
                                                             fileView.isTraversable(all[i]) &&
                                                             all[i].isFile() &&
                                                             !all[i].isHidden()){
                                                            tmp[resSize] = all[i];
                                                            resSize++;
                                                    }
                                            }
                                    }else {//only dirs
                                            if(FeatureFlags.useCustomFileFilter){
                                                    // Custom filter: ImageTools.isBrowsable alone
                                                    // decides which entries count as folders.
                                                    if(ImageTools.isBrowsable(all[i])){
                                                            tmp[resSize] = all[i];
                                                            resSize++;
                                                    }
                                            }else{
                                                    // A folder must be traversable and not hidden. On
                                                    // Windows without Vista support it must also report
                                                    // a length of 0; a traversable entry of length 512
                                                    // is left out there, while on other systems it would
                                                    // be kept.
                                                    if(fileView.isTraversable(all[i]) &&
                                                                    !all[i].isHidden() &&
                                                                    ((!PlatformConstants.isWindows) || ((FeatureFlags.vistaSupport && PlatformConstants.isVista)  || (all[i].length() == 0)))){

                                                            tmp[resSize] = all[i];
                                                            resSize++;
                                                    }
                                            }
                                    }
                            }
                            res = new File[resSize];

                            for(int i=0; i < resSize; i++){
                                    res[i] = tmp[i];
                            }

                    }
            }catch(SecurityException se){}

            // A SecurityException thrown while listing or checking entries is swallowed, and
            // whatever res held at that moment is returned, usually null.
            return res;
    }

    /**
     * Creates ItemHolder nodes for the filtered children of the history's current file.
     * Traversable entries (except files, if traversable files are treated as files)
     * get notification enabled.
     * @see listFiltered
     */
    public static final ItemHolder[] createBrowserNodes(FilePathHistory history, int filter, PropertySet configuration, Object listener){

        FileSystemView fview = FileSystemView.getFileSystemView();
        // The listing is taken with sorting on, so nodes keep display-name order; a null listing
        // gives null nodes rather than an empty array.
        File[] children = listFiltered(history.getCurrentFile(), filter);
        if(children == null)return null;
        ItemHolder[] res = new ItemHolder[children.length];
        for(int i=0; i < children.length; i++){
            ItemHolder fn = new ItemHolder(children[i], history, configuration);
            // Notification is switched on for traversable entries, except those that are plain
            // files when traversable files are treated as files, matching the file rule in
            // listFiltered.
            if(fview.isTraversable(children[i]) && (!FeatureFlags.traversableFilesAsFiles || !children[i].isFile())){
                fn.setNotifyEnabled(true);
            }
            // The listener is attached only when it is a ThumbnailListPanel; any other object,
            // null included, leaves the node without one.
            if(listener instanceof ThumbnailListPanel){
            	fn.setListener((ThumbnailListPanel)listener);
            }
            res[i] = fn;
        }
        return res;
    }

}
