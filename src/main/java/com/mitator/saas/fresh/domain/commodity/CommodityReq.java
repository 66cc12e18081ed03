package com.mitator.saas.fresh.domain.commodity;

import java.io.Serializable;

/**
 * A product uploaded to the server. No caller reads or fills any field yet.
 */
public class CommodityReq implements Serializable {
}
