/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLTResultTarget, which no registry serves:
 * only the constructor the programs call; XSLTProcessor writes the result there.
 */
package org.apache.xalan.xslt;

import java.io.Writer;

public class XSLTResultTarget {
    Writer writer;

    public XSLTResultTarget(Writer writer) {
        this.writer = writer;
    }
}
