package com.mitator.cameralibrary.camera;

import android.graphics.Matrix;

/**
 * The rotate/flip transform from a camera frame to the image shown and handed to the algorithm.
 */
public class CameraMatrix extends Matrix {
}
