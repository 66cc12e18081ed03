package me.jessyan.autosize.internal;

/** Stand-in for AndroidAutoSize's marker: a class implementing it is left out of screen adaptation. */
public interface CancelAdapt {
}
