public class RefToDom4j {
    /**
     * Without this implementation patch, JarAnalyzer does not see
     * dependency on <code>org.dom4j.DocumentHelper</code>
     */
    public void linkForJarAnalyzer() {
        org.dom4j.Document document = org.dom4j.DocumentHelper.createDocument();
        // The result is discarded; the calls exist only to reference dom4j.
        document.addElement( "myelement" );
    }
}
