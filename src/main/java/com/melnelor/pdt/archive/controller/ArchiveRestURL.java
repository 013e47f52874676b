/*
 * Holds the base path prefix shared by version one archive endpoints.
 */
package com.melnelor.pdt.archive.controller;

public class ArchiveRestURL {
    public static final String V1 = "pdt/archive/v1";
}
