/*
 * Holds query fields with no logic; page starts at 0 and every other field starts null.
 */
package com.selvonix.yysc.dto;

public class RepayQuery {
    public int page;
    public Long createUserId; //创建者
    public Long buyerId;
    public String startDate;
    public String endDate;

    public Long storeId;


}
