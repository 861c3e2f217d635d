<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/LOGIN">
    <html>
      <head><title>Sign in</title></head>
      <body>
        <h1>Sign in</h1>
        <xsl:if test="CURRENT_GRPUP/@message"><p class="message"><xsl:value-of select="CURRENT_GRPUP/@message"/></p></xsl:if>
        <form method="post" action="{CURRENT_GRPUP/@action}">
          <p>Group: <xsl:value-of select="CURRENT_GRPUP/@name"/></p>
          <p>User: <input type="text" name="user"/></p>
          <p>Password: <input type="password" name="password"/></p>
          <p><input type="submit" value="Sign in"/></p>
        </form>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
