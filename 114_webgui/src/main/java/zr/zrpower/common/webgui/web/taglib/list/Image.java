/*
 * Holds the image directory and list name that the middle-column renderers use to build button
 * image paths.
 */
package zr.zrpower.common.webgui.web.taglib.list;

public class Image extends Middle {

    public Image(String sImgCatalog, String sName) {
        setImgCatalog(sImgCatalog);
        setName(sName);
    }

    public void setImgCatalog(String sImgCatalog) {
        // Unless the shared toggle is set, a slash is added when missing: "img" becomes "img/", so
        // getImgCatalog() + "r.gif" yields "img/r.gif".
        if (!toggled) {
            if (!sImgCatalog.endsWith("/"))
                sImgCatalog += "/";
        } else
            ;
        this.sImgCatalog = sImgCatalog;
    }

    public String getImgCatalog() {
        return sImgCatalog;
    }

    public String getName() {
        return sName;
    }

    public void setName(String sName) {
        this.sName = sName;
    }

    private String sImgCatalog;
    private String sName;
}
