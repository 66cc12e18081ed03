package com.selvonix.yysc.utils.feieprint;

/**
 * description：Base feieprint callback results
 */

public class BaseFeiEPrintResult {
    /**
     * Response code as returned by the print service.
     */
    public int ret; // response code
    public String msg; // message
    public String data; // return value
    public Long serverExecutedTime;  // Server execution time
}
