package com.norvabex.regex;

/**
 * A part of a parsed secondary pattern that DualPattern checks after both strings match.
 */
abstract class Node {
}
