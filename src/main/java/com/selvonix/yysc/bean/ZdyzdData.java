/*
 * A plain id, name and isChoice triple, set together by its only constructor.
 */
package com.selvonix.yysc.bean;

public class ZdyzdData {
    
    public int id;
    public String name;
    public boolean isChoice;
    public ZdyzdData(int id, String name, boolean isChoice) {
        this.id = id;
        this.name = name;
        this.isChoice = isChoice;
    }
}
