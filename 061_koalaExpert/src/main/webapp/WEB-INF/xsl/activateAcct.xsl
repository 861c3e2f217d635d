<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/ACTIVATE">
    <html>
      <head><title>Activate account</title></head>
      <body>
        <h1>Activate account</h1>
        <xsl:if test="CURRENT_GRPUP/@message"><p class="message"><xsl:value-of select="CURRENT_GRPUP/@message"/></p></xsl:if>
        <form method="post" action="{CURRENT_GRPUP/@action}">
          <input type="hidden" name="cmd" value="activate"/>
          <p>Group: <xsl:value-of select="CURRENT_GRPUP/@name"/></p>
          <p>User: <input type="text" name="user"/></p>
          <p>New password: <input type="password" name="password"/></p>
          <p><input type="submit" value="Activate"/></p>
        </form>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
