<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html"/>
  <xsl:template match="/LOG">
    <html>
      <head><title>Log di stazione</title></head>
      <body>
        <table border="1">
          <tr><th>CALL</th><th>DATE</th><th>TIME</th><th>FREQ</th><th>NAME</th><th>CITY</th><th>COUNTRY</th><th>DX_RST</th><th>MY_RST</th><th>MODE</th><th>MANAGER</th><th>QSL_TX</th><th>QSL_RX</th></tr>
          <xsl:for-each select="RIGA_LOG">
            <tr>
              <xsl:for-each select="*"><td><xsl:value-of select="."/></td></xsl:for-each>
            </tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
