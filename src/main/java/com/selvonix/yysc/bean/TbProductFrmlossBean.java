/*
 * Wraps a list of TbProductFrmlossData entries in a BaseBean subclass. Each entry records a
 * number, a weight and a reason against one productId, together with create and update audit
 * fields.
 */
package com.selvonix.yysc.bean;

import java.io.Serializable;
import java.util.List;

public class TbProductFrmlossBean extends BaseBean {

    public List<TbProductFrmlossData> data;

    public static class TbProductFrmlossData implements Serializable {
        public Long id;
        public String createDate;
        public String updateDate;
        public Long createUserId;
        public Long updateUserId;
        public String createUsername;
        public Long productId;
        public Double frmlossNumber;
        public Double frmlossWeight;
        public String frmlossReason;
    }

}
