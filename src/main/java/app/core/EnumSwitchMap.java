/*
 * Static lookup tables that turn an index into a small case number. Each array is as long as the
 * list EnumValues.values returns for its argument. Chosen slots get the numbers 1 to 4 and every
 * other slot stays 0. All three tables are filled once, when the class initializes.
 */
package app.core;

import app.util.EnumValues;

public abstract class EnumSwitchMap {
    public static final int[] kindMap;
    public static final int[] primaryMap;
    public static final int[] secondaryMap;

    static {
        int[] iArr = new int[EnumValues.values(3).length];
        kindMap = iArr;
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        int[] iArr2 = new int[EnumValues.values(5).length];
        primaryMap = iArr2;
        try {
            iArr2[1] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            primaryMap[2] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            primaryMap[3] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            primaryMap[4] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        // The order here differs from primaryMap: index 3 maps to 4 and index 4 maps to 3.
        int[] iArr3 = new int[EnumValues.values(5).length];
        secondaryMap = iArr3;
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            secondaryMap[1] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            secondaryMap[4] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            secondaryMap[3] = 4;
        } catch (NoSuchFieldError unused10) {
        }
    }
}
