/*
 * Plain holder that pairs display text with an optional head character; the one-argument
 * constructor leaves headChar null.
 */
package com.selvonix.yysc.bean;

public class ListData {
    public String content;
    public String headChar;

    public ListData(String content) {
        this.content = content;
    }

    public ListData(String content, String headChar) {
        this.content = content;
        this.headChar = headChar;
    }
}
