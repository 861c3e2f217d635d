/*
 * Declares no members of its own and only implements ClientStyle.
 */
package org.branovio;

import org.branovio._0._1.ClientStyle;

public class DefaultHandler implements ClientStyle {
}
