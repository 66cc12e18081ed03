package com.mitator.saas.fresh.domain.modelupdate;

import java.io.Serializable;

/**
 * The latest recognition-model version, as the server reports it. No caller reads or fills any field yet.
 */
public class LatestVersionDTO implements Serializable {
}
