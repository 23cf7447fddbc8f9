// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting: analyzer type
// (0 body, 1 multi-class image, 2 hair), scene (0 all, 1 masks only, 2 foreground only, 3 grayscale
// only) and the exact flag, built with its Factory.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {
    public static final int BODY_SEG = 0;
    public static final int IMAGE_SEG = 1;
    public static final int HAIR_SEG = 2;
    public static final int ALL = 0;
    public static final int MASK_ONLY = 1;
    public static final int FOREGROUND_ONLY = 2;
    public static final int GRAYSCALE_ONLY = 3;

    private final int analyzerType;
    private final int scene;
    /**
     * isExact returns this flag, but the analyzer here never reads it, so results do not change
     * with it. In ML Kit, false selects fast rather than fine segmentation.
     */
    private final boolean exact;

    private MLImageSegmentationSetting(int analyzerType, int scene, boolean exact) {
        this.analyzerType = analyzerType;
        this.scene = scene;
        this.exact = exact;
    }

    public int getAnalyzerType() {
        return analyzerType;
    }

    public int getScene() {
        return scene;
    }

    public boolean isExact() {
        return exact;
    }

    public static class Factory {
        private int analyzerType = BODY_SEG;
        private int scene = ALL;
        private boolean exact = true;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public Factory setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public Factory setExact(boolean exact) {
            this.exact = exact;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType, scene, exact);
        }
    }
}
