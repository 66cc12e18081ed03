package com.selvonix.yysc.bean;

//打印一行2列
public class PrintBatchData {
    public String str1;//标题
    public String str2;//内容
}
