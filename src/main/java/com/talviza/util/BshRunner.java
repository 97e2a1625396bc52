/*
 * Declares an empty public class with no members.
 */
package com.talviza.util;

public class BshRunner {
}
