/*
 * Carries a bulk-operation request: an integer operation type and the ids of the order-car items
 * it applies to.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 批量处理请求Bean
 */
public class FJBulkOperateBean extends BaseBean {

    public FJBulkOperateData data;

    public static class FJBulkOperateData {
        public int type;//批量操作类型
        public List<Long> orderCarIds;
    }
}
