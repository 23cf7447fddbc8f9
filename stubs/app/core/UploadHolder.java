package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Holds the measurement core for the upload tasks.
 */
public class UploadHolder {
    public MeasurementCore core;
}
