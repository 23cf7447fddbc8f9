// Stand-in for Huawei AppGallery Connect's server region (named app.region.ServerRegion), which
// cannot be had here: the regions a Huawei service can be served from. No Huawei server is ever
// contacted here.
package app.region;

public enum ServerRegion {
    DEFAULT,
    CHINA,
    GERMANY,
    RUSSIA,
    SINGAPORE
}
