/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLTProcessorFactory, which no registry serves.
 */
package org.apache.xalan.xslt;

public class XSLTProcessorFactory {

    /**
     * Unlike Xalan-J 1, this stub declares no SAXException.
     */
    public static XSLTProcessor getProcessor() {
        return new XSLTProcessor();
    }
}
