<?xml version="1.0" encoding="UTF-8"?>
<!-- Plainest view: every element of the page's XML as a nested list, with its attributes. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/">
    <html><head><title><xsl:value-of select="name(*)"/></title></head><body><xsl:apply-templates/></body></html>
  </xsl:template>
  <xsl:template match="*">
    <ul><li><b><xsl:value-of select="name()"/></b>
      <xsl:for-each select="@*"><xsl:text> </xsl:text><xsl:value-of select="name()"/>=<xsl:value-of select="."/></xsl:for-each>
      <xsl:if test="text()"><xsl:text>: </xsl:text><xsl:value-of select="text()"/></xsl:if>
      <xsl:apply-templates select="*"/></li></ul>
  </xsl:template>
</xsl:stylesheet>
