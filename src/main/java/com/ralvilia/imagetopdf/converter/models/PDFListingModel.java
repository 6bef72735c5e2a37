package com.ralvilia.imagetopdf.converter.models;

/**
 * A saved PDF. Times are in milliseconds; the path is a content uri string from Android Q on and
 * a file path below it.
 */
public class PDFListingModel {
    private String pdf_name;
    private long pdf_sizeL;
    private long createdTime;
    private long lastModified;
    private String pdf_date;
    private String pdf_path;

    public PDFListingModel() {
    }

    public PDFListingModel(String pdf_name, long pdf_sizeL, long createdTime, long lastModified, String pdf_date, String pdf_path) {
        this.pdf_name = pdf_name;
        this.pdf_sizeL = pdf_sizeL;
        this.createdTime = createdTime;
        this.lastModified = lastModified;
        this.pdf_date = pdf_date;
        this.pdf_path = pdf_path;
    }

    public String getPdf_name() {
        return pdf_name;
    }

    public long getPdf_sizeL() {
        return pdf_sizeL;
    }

    public void setPdf_sizeL(long pdf_sizeL) {
        this.pdf_sizeL = pdf_sizeL;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getPdf_date() {
        return pdf_date;
    }

    public String getPdf_path() {
        return pdf_path;
    }
}
