/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLTProcessor, which no registry serves:
 * process() hands the transformation on to javax.xml.transform.
 */
package org.apache.xalan.xslt;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class XSLTProcessor {

    public void process(XSLTInputSource xml, XSLTInputSource xsl, XSLTResultTarget result) throws Exception {
        TransformerFactory.newInstance()
            .newTransformer(new StreamSource(xsl.reader))
            .transform(new StreamSource(xml.reader), new StreamResult(result.writer));
    }
}
