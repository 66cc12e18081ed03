/*
 * Dialog option row with an int id, a name, a selection flag and money. Only the four-argument
 * constructor exists, so every field must be given.
 */
package com.selvonix.yysc.bean;

public class SJZXDialogData {
    public int id;
    public String name;
    public boolean isChoice;
    public double money;

    public SJZXDialogData(int id, String name, boolean isChoice, double money){
        this.id=id;
        this.name=name;
        this.isChoice=isChoice;
        this.money=money;
    }
}
