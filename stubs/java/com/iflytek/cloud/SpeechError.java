// Stand-in for the iFlytek MSC speech SDK (cloud/device service): an engine error.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
