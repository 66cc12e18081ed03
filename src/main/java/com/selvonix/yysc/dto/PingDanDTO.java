/*
 * Pairs a list of ids with one product id; both fields start null.
 */
package com.selvonix.yysc.dto;

import java.util.List;

public class PingDanDTO {
    public List<Long> orderCarIds;
    public Long productId;
}
