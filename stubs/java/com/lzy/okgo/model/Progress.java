package com.lzy.okgo.model;

/** Stand-in for OkGo 3's download progress: bytes so far, total (-1 if unknown), bytes/second. */
public class Progress {
    public long currentSize;
    public long totalSize;
    public long speed;
}
