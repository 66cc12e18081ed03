package com.mitator.saas.fresh.domain;

import java.io.Serializable;

/**
 * A released app version, as the server reports it. No caller reads or fills any field yet.
 */
public class ProductVersion implements Serializable {
}
