/*
 * Holds query fields with no logic; page starts at 1, while the boxed filters, both date strings
 * and the nested book data all start null.
 */
package com.selvonix.yysc.dto;

import com.selvonix.yysc.bean.AccountBookListBean;

public class QueryBatchNoDTO {
        public int page=1;

        public Integer batchNoState;
        public Long accountBookId;
        public Long sellerUserId;
        public Long createUserId;
        public String startDate;
        public String endDate;

        public AccountBookListBean.AccountBookData accountBookData;
}
