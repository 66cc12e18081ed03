package com.mitator.saas.fresh.domain.modelupdate;

import java.io.Serializable;

/**
 * A record of a model upgrade, sent to the server. No caller reads or fills any field yet.
 */
public class UpgModelradeRecordVO implements Serializable {
}
