package org.branovio._0._2._1;

class Placeholder {
}
