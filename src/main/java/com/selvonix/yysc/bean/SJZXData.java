/*
 * Holds a title with a boxed money amount. The no-argument constructor leaves both fields null.
 */
package com.selvonix.yysc.bean;

public class SJZXData {
    public String title;
    public Double money;

    public SJZXData(){

    }

    public SJZXData(String title, Double money){
        this.title=title;
        this.money=money;
    }
}
