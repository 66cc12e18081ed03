package com.mitator.saas.fresh.vm;

import java.io.Serializable;

/**
 * The device a licence is activated, checked or deactivated for. No caller reads or fills any field yet.
 */
public class AndroidDeviceVM implements Serializable {
}
