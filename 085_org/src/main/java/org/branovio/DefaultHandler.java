package org.branovio;

import org.branovio._0._1._5;

public class DefaultHandler implements _5 {
}
