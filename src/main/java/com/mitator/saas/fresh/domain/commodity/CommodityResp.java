package com.mitator.saas.fresh.domain.commodity;

import java.io.Serializable;

/**
 * A product fetched from the server. No caller reads or fills any field yet.
 */
public class CommodityResp implements Serializable {
}
