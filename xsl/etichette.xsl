<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:template match="/ETICHETTE">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="etichetta" page-width="210mm" page-height="297mm" margin="10mm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="etichetta">
        <fo:flow flow-name="xsl-region-body">
          <fo:block>
            <xsl:for-each select="*"><fo:block><xsl:for-each select="*"><xsl:value-of select="."/><xsl:text> </xsl:text></xsl:for-each></fo:block></xsl:for-each>
          </fo:block>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>
</xsl:stylesheet>
