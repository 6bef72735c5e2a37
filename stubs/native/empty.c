/*
 * Stand-in for the native libraries FilterImageActivity loads with System.loadLibrary:
 * libNativeImageProcessor.so (Zomato photofilters' native image code) and libopencv_java4.so
 * (OpenCV's Java bindings). Neither is served here, and the app calls no native method of
 * either: the photofilters stand-in does its pixel work in Java. build.sh makes both empty
 * shared libraries from this file, so that loading them succeeds on the host.
 */
