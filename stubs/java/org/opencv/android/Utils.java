/*
 * Stand-in for org.opencv.android.Utils from OpenCV's Android SDK, which no registry serves for the
 * JVM. It copies pixels between an android.graphics.Bitmap (ARGB_8888) and a Mat of the desktop
 * OpenCV build: bitmapToMat gives an 8-bit RGBA Mat, matToBitmap takes 8-bit gray, RGB or RGBA.
 */
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public final class Utils {
    private Utils() {
    }

    /**
     * Unlike OpenCV's Android Utils, which accepts only ARGB_8888 or RGB_565 bitmaps, this stub
     * reads any bitmap config through getPixels.
     */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        OpenCVLoader.initDebug();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            rgba[i * 4] = (byte) (argb >> 16);
            rgba[i * 4 + 1] = (byte) (argb >> 8);
            rgba[i * 4 + 2] = (byte) argb;
            rgba[i * 4 + 3] = (byte) (argb >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int width = mat.cols();
        int height = mat.rows();
        // Size and type mismatches throw IllegalArgumentException here, while OpenCV's Android
        // Utils reports failed native checks as CvException.
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            throw new IllegalArgumentException("Bitmap and Mat differ in size");
        }
        int type = mat.type();
        int channels = CvType.channels(type);
        if (CvType.depth(type) != CvType.CV_8U || (channels != 1 && channels != 3 && channels != 4)) {
            throw new IllegalArgumentException("Mat must be 8-bit with 1, 3 or 4 channels");
        }
        byte[] data = new byte[width * height * channels];
        Mat source = mat.isContinuous() ? mat : mat.clone();
        source.get(0, 0, data);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int at = i * channels;
            int r = data[at] & 0xFF;
            int g = channels == 1 ? r : data[at + 1] & 0xFF;
            int b = channels == 1 ? r : data[at + 2] & 0xFF;
            int a = channels == 4 ? data[at + 3] & 0xFF : 0xFF;
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
