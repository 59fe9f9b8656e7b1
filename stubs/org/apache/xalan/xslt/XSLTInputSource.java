/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLTInputSource, which no registry serves:
 * only the constructor the programs call; the text is read by XSLTProcessor.
 */
package org.apache.xalan.xslt;

import java.io.Reader;

public class XSLTInputSource {
    Reader reader;

    public XSLTInputSource(Reader reader) {
        this.reader = reader;
    }
}
