// Stand-in for com.parse.ParseException of the Parse Android SDK.
package com.parse;

public class ParseException extends Exception {
}
