/*
 * Stand-in for com.github.barteksc.pdfviewer.util.FitPolicy (AndroidPdfViewer, whose served fork
 * needs native pdfium): how a page is fitted into the view.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
