/*
 * Static helpers for scaling, cropping, masking and rotating bitmaps, and for resolving theme
 * attributes into colors, drawables, dimensions and motion interpolators. Others validate index
 * ranges, decode UTF-8 byte sequences, convert hex, copy streams and do RxJava subscription
 * plumbing. Most methods stand alone, but a few work together: resolveMotionEasing relies on
 * isFunctionCall and parseEasingControlPoint, the range checks share outOfBoundsMessage, and
 * drainQueueLoop loops on checkTerminated. The only static fields written are the process id and
 * name that getProcessName fills lazily. emitNext, emitErrorOnce and drainTerminal must get the
 * same AtomicInteger and AtomicThrowable for a given observer, since they coordinate through them.
 */
package app.util;

import app.picker.PickerController;

import app.subscription.SafeSubscription;
import app.subscription.SerializedSubscription;
import app.subscription.Subscription;

import app.device.DeviceInfo;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import app.region.ServerRegion;

import app.components.ComponentDef;
import app.components.Dependency;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;

import io.reactivex.internal.util.ObservableQueueDrain;

import androidx.appcompat.widget.TintTypedArray;

import androidx.core.graphics.PathParser;
import app.holder.ServiceHolder;

import com.google.android.gms.internal.ads.yq;
import com.google.android.gms.internal.play_billing.W_2;

import app.common.ComponentBuilder;
import assets.AssetBitmapLoader;

import androidx.appcompat.content.res.AppCompatResources;

import app.factory.InstanceFactory;

import app.messaging.MessagingComponent;
import app.messaging.MessagingFactory;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.animation.PathInterpolatorCompat;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.internal.operators.maybe.MaybeToObservable;

import io.reactivex.internal.operators.single.SingleToObservable;

import app.remover.Logger;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import app.errors.ErrorHandler;

import app.language.LocaleCode;
import app.language.LocaleEntry;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitmapScaler {
    /**
     * Process id used by getProcessName on older platforms; 0 means it has not been read yet, so
     * the first call fills it from android.os.Process.myPid.
     */
    public static int cachedPid;
    /**
     * Name returned by getProcessName; it stays null until a lookup succeeds, so a failed /proc
     * read is tried again on the next call.
     */
    public static String cachedProcessName;

    // Capacity for a hash map that holds the given number of entries without resizing.
    public static int nextCapacity(int expectedSize) {
        // Negative sizes skip every branch and are returned unchanged. Example: 2 becomes 3, and
        // 12 becomes (int)(12 / 0.75 + 1) = 17.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) ((expectedSize / 0.75f) + 1.0f);
            } else {
                // From 2^30 up, the division could leave the int range, so the largest int is
                // returned instead.
                return Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * Fits the bitmap inside maxWidth by maxHeight with its aspect ratio kept, using integer
     * arithmetic and filtered scaling; a smaller source is enlarged to meet a bound. Null input
     * gives null. Example: 400x200 into 100x100 gives a scaled height of 200*100/400 = 50, which
     * fits, so the result is 100x50.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Landscape and square sources are fitted to the width first, and the width shrinks only
        // if that height is too tall. Example: 400x300 into 100x50 gives a height of 75 > 50, so
        // the width becomes 100*50/75 = 66 and the result is 66x50. Portrait sources mirror this.
        if (width >= height) {
            int scaledHeight = (height * maxWidth) / width;
            if (scaledHeight > maxHeight) {
                maxWidth = (maxWidth * maxHeight) / scaledHeight;
            } else {
                maxHeight = scaledHeight;
            }
        } else {
            int scaledWidth = (width * maxHeight) / height;
            if (scaledWidth > maxWidth) {
                maxHeight = (maxHeight * maxWidth) / scaledWidth;
            } else {
                maxWidth = scaledWidth;
            }
        }
        return Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
    }

    /**
     * Scales without filtering so that one side meets its bound and the aspect ratio is kept.
     * Unlike scaleToFit, it picks the branch from float ratios and truncates the final sizes to
     * int. Null input gives null.
     */
    public static Bitmap scaleToBounds(Bitmap bitmap, float maxWidth, float maxHeight) {
        float targetHeight;
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float aspect = width / height;
        float inverseAspect = height / width;
        // Too wide: width-limited unless that height overflows. Example: 400x200 into 200x200
        // gives a height of 0.5*200 = 100, which fits, so the final call makes 200x100.
        if (width > maxWidth) {
            targetHeight = inverseAspect * maxWidth;
            if (targetHeight > maxHeight) {
                return Bitmap.createScaledBitmap(bitmap, (int) (maxHeight * aspect), (int) maxHeight, false);
            }
        } else {
            // Too tall: height-limited when the resulting width fits. Example: 100x400 into
            // 200x200 gives a width of 0.25*200 = 50, so the result is 50x200.
            if (height > maxHeight) {
                float targetWidth = aspect * maxHeight;
                if (targetWidth <= maxWidth) {
                    return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) maxHeight, false);
                }
            } else {
                // The source fits both bounds and is enlarged. The aspect ratio picks a branch,
                // and each branch uses whichever bound the enlarged image reaches first. Example:
                // 100x50 into 200x200 has aspect 2 > 0.75 and 200*0.5 = 100 ≤ 200, so it falls
                // through to 200x100.
                if (aspect > 0.75f) {
                    if (maxWidth * inverseAspect > maxHeight) {
                        return Bitmap.createScaledBitmap(bitmap, (int) (maxHeight * aspect), (int) maxHeight, false);
                    }
                } else if (inverseAspect > 1.5f) {
                    float targetWidth = aspect * maxHeight;
                    if (targetWidth <= maxWidth) {
                        return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) maxHeight, false);
                    }
                } else if (maxWidth * inverseAspect > maxHeight) {
                    return Bitmap.createScaledBitmap(bitmap, (int) (maxHeight * aspect), (int) maxHeight, false);
                }
            }
            // Shared width-limited height for the fall-through cases: maxWidth times height over
            // width.
            targetHeight = inverseAspect * maxWidth;
        }
        return Bitmap.createScaledBitmap(bitmap, (int) maxWidth, (int) targetHeight, false);
    }

    /**
     * Float.parseFloat trims surrounding spaces, so " 0.4" parses. Non-numbers throw
     * NumberFormatException, and values outside 0 to 1 inclusive throw IllegalArgumentException.
     */
    public static float parseEasingControlPoint(int index, String[] values) {
        float value = Float.parseFloat(values[index]);
        if (value < 0.0f || value > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + value);
        }
        return value;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Accepts 0 <= index < size. Example: index 5 with size 5 throws IndexOutOfBoundsException
     * saying it must be less than size. A negative index is reported first, and a non-negative
     * index with a negative size throws IllegalArgumentException instead.
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        String sizeMessage;
        if (index < 0 || index >= size) {
            if (index < 0) {
                message = AssetBitmapLoader.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else {
                if (size < 0) {
                    sizeMessage = yq.n("negative size: ", size);
                    throw new IllegalArgumentException(sizeMessage);
                }
                message = AssetBitmapLoader.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Accepts 0 <= start <= end <= size, so end may equal size. The message names the first bad
     * bound in this order: start outside 0..size, then end outside 0..size, and only when both are
     * inside, their order. Example: (3, 2, 5) reports that end 2 is less than start 3.
     */
    public static void checkFromToIndex(int start, int end, int size) {
        String boundMessage;
        String message;
        if (start < 0 || end < start || end > size) {
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    message = AssetBitmapLoader.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
                    throw new IndexOutOfBoundsException(message);
                }
                boundMessage = outOfBoundsMessage(end, size, "end index");
            } else {
                boundMessage = outOfBoundsMessage(start, size, "start index");
            }
            message = boundMessage;
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Builds the message for an index checked against an inclusive limit of size and returns it
     * rather than throwing. A non-negative index with a negative size throws
     * IllegalArgumentException here.
     */
    public static String outOfBoundsMessage(int index, int size, String description) {
        String message;
        if (index < 0) {
            message = AssetBitmapLoader.format("%s (%s) must not be negative", description, Integer.valueOf(index));
        } else if (size >= 0) {
            return AssetBitmapLoader.format("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            message = yq.n("negative size: ", size);
            throw new IllegalArgumentException(message);
        }
        return message;
    }

    /**
     * Returns a new list on each call: montserrat.ttf, font.ttf, then 0.ttf to 65.ttf in order, 68
     * names in all. The names carry no folder; setFontFromAssets adds the fonts/ prefix when it
     * loads one.
     */
    public static ArrayList loadFontFileNames() {
        ArrayList fontNames = new ArrayList();
        fontNames.add("montserrat.ttf");
        fontNames.add("font.ttf");
        fontNames.add("0.ttf");
        fontNames.add("1.ttf");
        fontNames.add("2.ttf");
        fontNames.add("3.ttf");
        fontNames.add("4.ttf");
        fontNames.add("5.ttf");
        fontNames.add("6.ttf");
        fontNames.add("7.ttf");
        fontNames.add("8.ttf");
        fontNames.add("9.ttf");
        fontNames.add("10.ttf");
        fontNames.add("11.ttf");
        fontNames.add("12.ttf");
        fontNames.add("13.ttf");
        fontNames.add("14.ttf");
        fontNames.add("15.ttf");
        fontNames.add("16.ttf");
        fontNames.add("17.ttf");
        fontNames.add("18.ttf");
        fontNames.add("19.ttf");
        fontNames.add("20.ttf");
        fontNames.add("21.ttf");
        fontNames.add("22.ttf");
        fontNames.add("23.ttf");
        fontNames.add("24.ttf");
        fontNames.add("25.ttf");
        fontNames.add("26.ttf");
        fontNames.add("27.ttf");
        fontNames.add("28.ttf");
        fontNames.add("29.ttf");
        fontNames.add("30.ttf");
        fontNames.add("31.ttf");
        fontNames.add("32.ttf");
        fontNames.add("33.ttf");
        fontNames.add("34.ttf");
        fontNames.add("35.ttf");
        fontNames.add("36.ttf");
        fontNames.add("37.ttf");
        fontNames.add("38.ttf");
        fontNames.add("39.ttf");
        fontNames.add("40.ttf");
        fontNames.add("41.ttf");
        fontNames.add("42.ttf");
        fontNames.add("43.ttf");
        fontNames.add("44.ttf");
        fontNames.add("45.ttf");
        fontNames.add("46.ttf");
        fontNames.add("47.ttf");
        fontNames.add("48.ttf");
        fontNames.add("49.ttf");
        fontNames.add("50.ttf");
        fontNames.add("51.ttf");
        fontNames.add("52.ttf");
        fontNames.add("53.ttf");
        fontNames.add("54.ttf");
        fontNames.add("55.ttf");
        fontNames.add("56.ttf");
        fontNames.add("57.ttf");
        fontNames.add("58.ttf");
        fontNames.add("59.ttf");
        fontNames.add("60.ttf");
        fontNames.add("61.ttf");
        fontNames.add("62.ttf");
        fontNames.add("63.ttf");
        fontNames.add("64.ttf");
        fontNames.add("65.ttf");
        return fontNames;
    }

    // Fills 50x50 blocks with the color of each block's top-left pixel.
    public static Bitmap pixelate(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The input is only read; the result is a new ARGB_8888 bitmap of the same size.
        Bitmap pixelated = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pixelated);
        // Block counts round up so that partial blocks cover the edges. Example: 120x70 gives 3
        // columns and 2 rows, with the last column spanning x 100 to 120 and the last row y 50 to
        // 70.
        int columns = (int) Math.ceil(width / 50.0f);
        int rows = (int) Math.ceil(height / 50.0f);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        for (int column = 0; column < columns; column++) {
            for (int row = 0; row < rows; row++) {
                int left = column * 50;
                int top = row * 50;
                int right = left + 50;
                if (right > width) {
                    right = width;
                }
                int bottom = top + 50;
                if (bottom > height) {
                    bottom = height;
                }
                // The block's top-left corner always lies inside the bitmap, because left < width
                // and top < height for every block.
                int pixel = bitmap.getPixel(left, top);
                Rect rect = new Rect(left, top, right, bottom);
                paint.setColor(pixel);
                canvas.drawRect(rect, paint);
            }
        }
        canvas.save();
        return pixelated;
    }

    /**
     * Returns the attribute's data only when Logger.resolveAttr yields a value of type 16. A
     * missing attribute or any other type gives defaultValue.
     */
    public static int resolveIntAttr(Context context, int attr, int defaultValue) {
        TypedValue typedValue = Logger.resolveAttr(context, attr);
        return (typedValue != null && typedValue.type == 16) ? typedValue.data : defaultValue;
    }

    /**
     * Resolves the name once and caches it. From API 28 the platform call is used. Before that,
     * the first line of /proc/<pid>/cmdline is read, and trim strips its NUL padding because
     * String.trim removes every char up to U+0020. An IOException leaves the cache null.
     */
    public static String getProcessName() {
        if (cachedProcessName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                cachedProcessName = Application.getProcessName();
            } else {
                int pid = cachedPid;
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                    cachedPid = pid;
                }
                String processName = null;
                if (pid > 0) {
                    BufferedReader bufferedReader = null;
                    try {
                        String path = "/proc/" + pid + "/cmdline";
                        // Disk reads are allowed only while the file is opened; the old thread
                        // policy is restored in finally even if opening throws.
                        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            bufferedReader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(oldPolicy);
                        }
                        String line = bufferedReader.readLine();
                        Logger.record(line);
                        processName = line.trim();
                    } catch (IOException ignored) {
                    } finally {
                        // Runs on both success and failure; closeQuietly accepts the null reader
                        // left behind when opening failed.
                        closeQuietly(bufferedReader);
                    }
                }
                cachedProcessName = processName;
            }
        }
        return cachedProcessName;
    }

    /**
     * Returns the 20-byte SHA-1 digest of the package's only signature. It returns null when the
     * package reports no signatures or more than one, or when no SHA1 MessageDigest can be
     * obtained.
     */
    public static byte[] getSignatureSha1(Context context, String packageName) throws PackageManager.NameNotFoundException {
        MessageDigest messageDigest;
        PackageInfo packageInfo = ServiceHolder.getService(context).getPackageInfo(64, packageName);
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null || signatures.length != 1) {
            return null;
        }
        int attempt = 0;
        // Requests the digest at most twice, counting a NoSuchAlgorithmException or a null
        // instance as a failed attempt.
        while (true) {
            if (attempt >= 2) {
                messageDigest = null;
                break;
            }
            try {
                messageDigest = MessageDigest.getInstance("SHA1");
                if (messageDigest != null) {
                    break;
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
            attempt++;
        }
        if (messageDigest == null) {
            return null;
        }
        return messageDigest.digest(packageInfo.signatures[0].toByteArray());
    }

    /**
     * Uses the application context when there is one, so the preferences returned do not depend on
     * which component passed the context.
     */
    public static SharedPreferences getMessagingPrefs(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return context.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    /**
     * An exact region code wins. An unknown or null code falls back to substrings of the URL, and
     * if neither matches the result is DEFAULT. Example: region "XX" with a URL containing
     * "connect-dre" gives GERMANY. The switch is case-sensitive, so "de" is not matched.
     */
    public static ServerRegion resolveServerRegion(String region, String url) {
        ServerRegion china = ServerRegion.CHINA;
        ServerRegion germany = ServerRegion.GERMANY;
        ServerRegion russia = ServerRegion.RUSSIA;
        ServerRegion singapore = ServerRegion.SINGAPORE;
        if (region != null) {
            switch (region) {
                case "CN":
                    return china;
                case "DE":
                    return germany;
                case "RU":
                    return russia;
                case "SG":
                    return singapore;
                default:
                    break;
            }
        }
        if (url != null) {
            if (url.contains("connect-drcn")) {
                return china;
            }
            if (url.contains("connect-dre")) {
                return germany;
            }
            if (url.contains("connect-drru")) {
                return russia;
            }
            if (url.contains("connect-dra")) {
                return singapore;
            }
        }
        return ServerRegion.DEFAULT;
    }

    public static boolean isAtLeastAndroidR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * True at a font scale of 1.3 or more.
     */
    public static boolean hasLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Checks only the outer name(...) shape. Example: "path()" matches "path", while "path (x)"
     * and "cubic-bezier(1,2" do not. A null value throws NullPointerException.
     */
    public static boolean isFunctionCall(String value, String functionName) {
        return value.startsWith(functionName.concat("(")) && value.endsWith(")");
    }

    /**
     * An unresolved attribute gives defaultInterpolator. A value of type 3 is parsed from
     * cubic-bezier(...) or path(...) text, or otherwise loaded as an interpolator from its
     * resource id. Any other type throws IllegalArgumentException.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int attr, Interpolator defaultInterpolator) {
        TimeInterpolator interpolator;
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return defaultInterpolator;
        }
        if (typedValue.type == 3) {
            String easing = String.valueOf(typedValue.string);
            if (isFunctionCall(easing, "cubic-bezier") || isFunctionCall(easing, "path")) {
                if (isFunctionCall(easing, "cubic-bezier")) {
                    // 13 is the length of "cubic-bezier(", so "cubic-bezier(0.2, 0, 0, 1)" splits
                    // into "0.2", " 0", " 0" and " 1". Each part must lie in 0 to 1, or
                    // parseEasingControlPoint throws.
                    String[] controlPoints = easing.substring(13, easing.length() - 1).split(",");
                    if (controlPoints.length == 4) {
                        interpolator = PathInterpolatorCompat.create(parseEasingControlPoint(0, controlPoints), parseEasingControlPoint(1, controlPoints), parseEasingControlPoint(2, controlPoints), parseEasingControlPoint(3, controlPoints));
                    } else {
                        throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.length);
                    }
                } else if (isFunctionCall(easing, "path")) {
                    // 5 is the length of "path(", so only the path data between the parentheses
                    // reaches PathParser.
                    interpolator = PathInterpolatorCompat.create(PathParser.createPathFromPathData(easing.substring(5, easing.length() - 1)));
                } else {
                    throw new IllegalArgumentException("Invalid motion easing type: ".concat(easing));
                }
                return interpolator;
            }
            // Text that is not in function-call form is treated as a reference to an interpolator
            // resource.
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }
        throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
    }

    /**
     * Maps orientation codes 2 to 8 to a mirror, a rotation or both; 1 and unknown codes return
     * the same bitmap untouched. On success the input is recycled, so callers must stop using it.
     * On OutOfMemoryError null is returned and the input is not recycled.
     */
    public static Bitmap applyExifOrientation(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 1:
                return bitmap;
            case 2:
                matrix.setScale(-1.0f, 1.0f);
                break;
            case 3:
                matrix.setRotate(180.0f);
                break;
            // Rotating by 180 degrees and then mirroring horizontally amounts to a vertical flip.
            case 4:
                matrix.setRotate(180.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            // postScale applies the mirror after the rotation, so case 5 is a 90 degree turn
            // followed by a horizontal flip; case 7 does the same with -90.
            case 5:
                matrix.setRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 6:
                matrix.setRotate(90.0f);
                break;
            case 7:
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 8:
                matrix.setRotate(-90.0f);
                break;
            default:
                return bitmap;
        }
        try {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            bitmap.recycle();
            return transformed;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Angle of the line from the second pointer to the first, in degrees from -180 to 180. Screen
     * y grows downward, so a first pointer at (10, 10) and a second at (0, 0) give atan2(10, 10) =
     * 45. The event needs at least two pointers.
     */
    public static float getRotationDegrees(MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }

    /**
     * Truncates toward zero. Example: 3 dp at density 2.625 is 7.875, so 7 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The name is resolved under the fonts/ folder of the app's assets.
     */
    public static void setFontFromAssets(Context context, TextView textView, String fontName) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName));
    }

    /**
     * Euclidean distance between the first two pointers. Example: (3, 0) and (0, 4) give 5.
     */
    public static float getTwoPointerDistance(MotionEvent motionEvent) {
        double x = motionEvent.getX(0) - motionEvent.getX(1);
        double y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((y * y) + (x * x));
    }

    /**
     * Same computation as getTwoPointerDistance.
     */
    public static float getTwoPointerSpan(MotionEvent motionEvent) {
        double x = motionEvent.getX(0) - motionEvent.getX(1);
        double y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((y * y) + (x * x));
    }

    /** Length of the vector (x, y), e.g. the diagonal of a width-by-height box. */
    public static float distance(float x, float y) {
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Each pair of hex digits, in either case, becomes one byte. Example: "0aFF" gives {10, -1},
     * since 255 narrows to -1. An empty string gives an empty array, and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hex) {
        int length = hex.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return bytes;
    }

    /**
     * Ignores null and swallows any IOException from close; runtime exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns an immutable one-entry map holding the first entry in insertion order. An empty map
     * makes iterator().next() throw NoSuchElementException.
     */
    public static final Map getFirstEntryAsMap(LinkedHashMap linkedHashMap) {
        Map.Entry entry = (Map.Entry) linkedHashMap.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(...)");
        return singletonMap;
    }

    /**
     * Any Exception thrown by Logger.record is logged under the tag CrashUtils instead of reaching
     * the caller.
     */
    public static void reportCrashToDropBox(Context context, Throwable throwable) {
        try {
            Logger.record(context);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }

    /**
     * Unlike closeQuietly, this reports an IOException from close through Logger.warn.
     */
    public static void closeSecurely(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                Logger.warn("IOUtil", "closeSecure IOException");
            }
        }
    }

    /**
     * Decodes the stream as UTF-8 in chunks of up to 4096 chars until the end of the stream. The
     * stream is not closed, so the caller still owns it.
     */
    public static String readStreamToString(InputStream inputStream) throws IOException {
        StringWriter stringWriter = new StringWriter();
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        char[] buffer = new char[4096];
        while (true) {
            int read = inputStreamReader.read(buffer);
            if (-1 == read) {
                return stringWriter.toString();
            }
            stringWriter.write(buffer, 0, read);
        }
    }

    // Spreads the bits of a hash code.
    public static int smearHash(int hashCode) {
        // The first multiply wraps on int overflow, the rotation by 15 moves high bits into the
        // low ones, and the second multiply mixes them again. Masking to 32 bits and casting back
        // leaves the int product as it is.
        return (int) ((Integer.rotateLeft((int) (hashCode * (-862048943)), 15) * 461845907) & 4294967295L);
    }

    /**
     * Must run on a thread with a current GL context. Generates one texture name, binds it, sets
     * four parameters and uploads the bitmap as level 0. The texture is left bound, and its name
     * is returned.
     */
    public static int createTextureFromBitmap(Bitmap bitmap) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(3553, textures[0]);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        return textures[0];
    }

    /**
     * Copies in chunks of up to 1024 bytes and returns the byte count. Example: a 2500-byte stream
     * may arrive as reads of 1024, 1024 and 452, giving 2500. With closeStreams true, both streams
     * are closed in finally even when a read or write throws; with false, the caller closes them.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean closeStreams) throws IOException {
        byte[] buffer = new byte[1024];
        long total = 0L;
        try {
            while (true) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read != -1) {
                    total += (long) read;
                    outputStream.write(buffer, 0, read);
                } else {
                    return total;
                }
            }
        } finally {
            if (closeStreams) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }

    /**
     * Fast path for sources that implement Callable. It returns false for other sources so the
     * caller subscribes normally, and true once the observer has been handled here. A non-null
     * value is mapped to a MaybeSource, which is cast to Maybe and subscribed through an adapter;
     * a null value completes the observer at once.
     */
    public static boolean subscribeCallableMaybe(ObservableSource source, Function optionAdapter, Observer observer) {
        MaybeSource maybeSource;
        if (!(source instanceof Callable)) {
            return false;
        }
        try {
            Object value = ((Callable) source).call();
            if (value != null) {
                maybeSource = (MaybeSource) optionAdapter.apply(value);
                ObjectHelper.requireNonNull(maybeSource, "The mapper returned a null MaybeSource");
            } else {
                maybeSource = null;
            }
        } catch (Throwable throwable) {
            // throwIfFatal rethrows fatal errors. Other errors reach the observer through
            // EmptyDisposable.error, which calls onSubscribe before onError.
            io.reactivex.exceptions.Exceptions.throwIfFatal(throwable);
            EmptyDisposable.error(throwable, observer);
            return true;
        }
        if (maybeSource == null) {
            EmptyDisposable.complete(observer);
        } else {
            io.reactivex.MaybeObserver maybeObserverAdapter = MaybeToObservable.create(observer);
            ((Maybe) maybeSource).subscribe(maybeObserverAdapter);
        }
        return true;
    }

    /**
     * Same flow as subscribeCallableMaybe, but for a SingleSource, which must be a Single because
     * of the cast.
     */
    public static boolean subscribeCallableSingle(ObservableSource source, Function optionAdapter, Observer observer) {
        SingleSource singleSource;
        if (!(source instanceof Callable)) {
            return false;
        }
        try {
            Object value = ((Callable) source).call();
            if (value != null) {
                singleSource = (SingleSource) optionAdapter.apply(value);
                ObjectHelper.requireNonNull(singleSource, "The mapper returned a null SingleSource");
            } else {
                singleSource = null;
            }
        } catch (Throwable throwable) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(throwable);
            EmptyDisposable.error(throwable, observer);
            return true;
        }
        if (singleSource == null) {
            EmptyDisposable.complete(observer);
        } else {
            ((Single) singleSource).subscribe(SingleToObservable.create(observer));
        }
        return true;
    }

    /**
     * Same flow for a CompletableObserver. Here onSubscribe with EmptyDisposable.INSTANCE and the
     * terminal call are made directly, and the mapped source must be a Completable.
     */
    public static boolean subscribeCallableCompletable(ObservableSource source, Function optionAdapter, CompletableObserver completableObserver) {
        CompletableSource completableSource;
        Throwable error;
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        if (!(source instanceof Callable)) {
            return false;
        }
        try {
            Object value = ((Callable) source).call();
            completableSource = null;
            if (value != null) {
                completableSource = (CompletableSource) optionAdapter.apply(value);
                ObjectHelper.requireNonNull(completableSource, "The mapper returned a null CompletableSource");
            }
            error = null;
        } catch (Throwable throwable) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(throwable);
            error = throwable;
            completableSource = null;
        }
        if (error != null) {
            // onSubscribe comes before onError or onComplete, as the observer protocol requires.
            completableObserver.onSubscribe(emptyDisposable);
            completableObserver.onError(error);
        } else if (completableSource == null) {
            completableObserver.onSubscribe(emptyDisposable);
            completableObserver.onComplete();
        } else {
            ((Completable) completableSource).subscribe(completableObserver);
        }
        return true;
    }

    /**
     * Prefers AppCompatResources for a referenced resource id. When the attribute is absent, its
     * resource id is 0 (for example, an inline color) or the lookup returns null, the array's own
     * getColorStateList is used.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int index) {
        int resourceId;
        ColorStateList colorStateList;
        return (!typedArray.hasValue(index) || (resourceId = typedArray.getResourceId(index, 0)) == 0 || (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) == null) ? typedArray.getColorStateList(index) : colorStateList;
    }

    /**
     * Same choice as resolveColorStateList, made for a TintTypedArray.
     */
    public static ColorStateList resolveColorStateListFromAttrs(Context context, TintTypedArray styleAttributes, int index) {
        int resourceId;
        ColorStateList colorStateList;
        return (!styleAttributes.hasValue(index) || (resourceId = styleAttributes.getResourceId(index, 0)) == 0 || (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) == null) ? styleAttributes.getColorStateList(index) : colorStateList;
    }

    /**
     * Decodes without density scaling. The lowercased path is tested against three prefixes in
     * order: the first opens an asset stream, the second decodes a file, and the third decodes a
     * resource whose id is parsed as an integer. Any other path is decoded as a file, and
     * IOException or OutOfMemoryError gives null.
     */
    public static Bitmap decodeBitmapFromPath(Context context, String path) {
        InputStream inputStream = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inDither = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
            // Locale.US makes lowercasing independent of the device locale, so the prefix tests
            // behave the same on every device.
            Locale locale = Locale.US;
            if (path.toLowerCase(locale).startsWith(yq.i(2))) {
                inputStream = context.getAssets().open(yq.b(2, path));
                if (inputStream == null) {
                    return null;
                }
                return BitmapFactory.decodeStream(inputStream, null, options);
            }
            if (path.toLowerCase(locale).startsWith(yq.i(1))) {
                return BitmapFactory.decodeFile(yq.b(1, path), options);
            }
            if (path.toLowerCase(locale).startsWith(yq.i(3))) {
                return BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(yq.b(3, path)), options);
            }
            return BitmapFactory.decodeFile(path, options);
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } finally {
            // Only the asset branch opens a stream here, and it is closed after decoding whether
            // or not decoding succeeded.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Crops away fully transparent rows and columns around the content.
    public static Bitmap cropUniformBorder(Bitmap bitmap) {
        // Invalid or recycled input gives null. A bitmap whose pixels all equal those of a fresh
        // bitmap of the same size and config is returned as is, uncropped.
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        Bitmap emptyBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        if (bitmap.sameAs(emptyBitmap)) {
            return bitmap;
        }
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // A row counts as empty only when every pixel is 0, that is, transparent black; a
        // transparent pixel with color bits set still counts as content.
        int[] emptyRow = new int[width];
        int[] row = new int[width];
        Arrays.fill(emptyRow, 0);
        int bottom = height;
        int y = 0;
        int top = 0;
        while (true) {
            if (y >= height) {
                break;
            }
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            if (!Arrays.equals(emptyRow, row)) {
                top = y;
                break;
            }
            y++;
        }
        // Scans upward from the last row and stops just above top, so bottom is the last content
        // row, or top when only one row has content.
        int lastY = height - 1;
        while (true) {
            if (lastY <= top) {
                bottom = top;
                break;
            }
            bitmap.getPixels(row, 0, width, 0, lastY, width, 1);
            if (!Arrays.equals(emptyRow, row)) {
                bottom = lastY;
                break;
            }
            lastY--;
        }
        // Columns are read only over rows top to bottom inclusive, which is cropHeight + 1 pixels.
        // Example: a 10x10 bitmap with content in x 3 to 5 and y 2 to 6 gives top 2, bottom 6,
        // left 3 and right 5, so the crop is 3x5 at (3, 2).
        int cropHeight = bottom - top;
        int[] emptyColumn = new int[cropHeight + 1];
        int[] column = new int[cropHeight + 1];
        Arrays.fill(emptyColumn, 0);
        int x = 0;
        int left = 0;
        while (true) {
            if (x >= width) {
                break;
            }
            bitmap.getPixels(column, 0, 1, x, top, 1, cropHeight + 1);
            if (!Arrays.equals(emptyColumn, column)) {
                left = x;
                break;
            }
            x++;
        }
        Arrays.fill(emptyColumn, 0);
        int right = width - 1;
        while (true) {
            if (right <= left) {
                right = width;
                break;
            }
            bitmap.getPixels(column, 0, 1, right, top, 1, cropHeight + 1);
            if (!Arrays.equals(emptyColumn, column)) {
                break;
            }
            right--;
        }
        // right and bottom are the last content column and row (or width when no column was found).
        return Bitmap.createBitmap(bitmap, left, top, Math.min(right + 1, width) - left, Math.min(bottom + 1, height) - top);
    }

    /**
     * The result takes the source's size. The source is drawn first and the mask over it with
     * DST_IN, which keeps source pixels only where the mask has alpha, scaled by that alpha. Both
     * are drawn unscaled at the origin.
     */
    public static Bitmap maskBitmap(Bitmap bitmap, Bitmap mask) {
        Bitmap masked = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(masked);
        Paint paint = new Paint(1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        return masked;
    }

    /**
     * Uses the system display density rather than that of the context's resources, and truncates
     * toward zero.
     */
    public static int convertDpToPixelSystem(Context context, float dp) {
        context.getResources();
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * When the stored value has type 2, its data is used as an attribute id and resolved against
     * the context theme; otherwise the array resolves the dimension itself. The temporary array is
     * recycled after it is read.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        if (!typedArray.getValue(index, typedValue) || typedValue.type != 2) {
            return typedArray.getDimensionPixelSize(index, defaultValue);
        }
        TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        int size = attributes.getDimensionPixelSize(0, defaultValue);
        attributes.recycle();
        return size;
    }

    /**
     * Returns the value at the first position where keys matches key. Entries past the shorter
     * array are ignored, a null key matches a null entry, and no match gives null.
     */
    public static String lookupValue(String key, String[] keys, String[] values) {
        int count = Math.min(keys.length, values.length);
        for (int i = 0; i < count; i++) {
            String candidate = keys[i];
            if ((key == null && candidate == null) || (key != null && key.equals(candidate))) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * onNext must never overlap a terminal call. A wip of 0 here means no onNext is running, so
     * the terminal signal goes out now. Otherwise the increment is seen by the running emitNext,
     * which delivers the signal after its onNext.
     */
    public static void drainTerminal(Observer observer, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
            Throwable error = ExceptionHelper.terminate(errors);
            if (error != null) {
                observer.onError(error);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * Only the first error is kept; once errors has been terminated, later errors go to
     * RxJavaPlugins.onError. The error is delivered now only if no onNext is running.
     */
    public static void emitErrorOnce(Observer observer, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        if (ExceptionHelper.addThrowable(errors, error)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(ExceptionHelper.terminate(errors));
            }
            return;
        }
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }

    /**
     * Emits only when wip moves from 0 to 1, so a value that arrives during another emission or
     * after termination is dropped. If a terminal call raised wip during onNext, the decrement
     * stays above zero and this thread sends the terminal signal.
     */
    public static void emitNext(Observer observer, Object value, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable error = ExceptionHelper.terminate(errors);
                if (error != null) {
                    observer.onError(error);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    /**
     * Subscriptions that are already SafeSubscription or SerializedSubscription are returned
     * unchanged. Other Serializable ones are wrapped in a SerializedSubscription, and the rest
     * become the delegate of a new SafeSubscription.
     */
    public static Subscription wrapSerializable(Subscription subscription) {
        Subscription wrapped;
        if (!(subscription instanceof SafeSubscription) && !(subscription instanceof SerializedSubscription)) {
            if (subscription instanceof Serializable) {
                wrapped = new SerializedSubscription(subscription);
            } else {
                SafeSubscription safeSubscription = new SafeSubscription();
                wrapped = safeSubscription;
                safeSubscription.delegate = subscription;
            }
            return wrapped;
        }
        return subscription;
    }

    /**
     * Two lowercase digits per byte. Example: {10, -1} gives "0aff". Masking with 255 before the
     * shift stops a negative byte from sign-extending into an index past 15.
     */
    public static String bytesToLowerHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int i = 0;
        for (byte value : bytes) {
            char[] digits = HEX_DIGITS_LOWER;
            chars[i] = digits[(value & 255) >>> 4];
            i++;
            chars[i] = digits[value & 15];
            i++;
        }
        return new String(chars);
    }

    /**
     * Replaces any run of leading slashes with exactly one. Example: "//a/b" and "a/b" both give
     * "/a/b", and "" gives "/".
     */
    public static String ensureLeadingSlash(String path) {
        int i = 0;
        while (i < path.length() && path.charAt(i) == '/') {
            i++;
        }
        return '/' + path.substring(i);
    }

    /**
     * Defines a MessagingComponent whose MessagingFactory receives name and errorHandler. The
     * definition declares a required Context dependency and sets the builder type to 1.
     */
    public static ComponentDef createMessagingComponent(String name, ErrorHandler errorHandler) {
        ComponentBuilder builder = ComponentDef.builder(MessagingComponent.class);
        builder.type = 1;
        builder.add(Dependency.required(Context.class));
        builder.factory = new MessagingFactory(0, name, errorHandler);
        return builder.build();
    }

    /**
     * Like createMessagingComponent, but the component is built up front and served by an
     * InstanceFactory, with no declared dependency.
     */
    public static ComponentDef createConstantMessagingComponent(String name, String value) {
        MessagingComponent component = new MessagingComponent(name, value);
        ComponentBuilder builder = ComponentDef.builder(MessagingComponent.class);
        builder.type = 1;
        builder.factory = new InstanceFactory(component, 0);
        return builder.build();
    }

    /**
     * Writes one char to out[index]. first >= -62 rejects the lead bytes 0xC0 and 0xC1, which can
     * only form overlong encodings. Example: 0xC3 0xA9 gives (3 << 6) | 41 = 233, which is U+00E9.
     */
    public static void decode2ByteUtf8(byte first, byte second, char[] out, int index) throws W_2 {
        if (first >= -62 && !isNotContinuationByte(second)) {
            out[index] = (char) (((first & 31) << 6) | (second & 63));
        } else {
            throw W_2.a();
        }
    }

    // Rejects overlong encodings and encoded surrogates.
    public static void decode3ByteUtf8(byte first, byte second, byte third, char[] out, int index) throws W_2 {
        if (!isNotContinuationByte(second)) {
            // As signed bytes, -32 is 0xE0 and -19 is 0xED, and -96 is 0xA0, so the second byte
            // must be at least 0xA0 after 0xE0 and below it after 0xED.
            if (first == -32 && second < -96) {
                throw W_2.a();
            }
            if (first == -19 && second >= -96) {
                throw W_2.a();
            }
            if (!isNotContinuationByte(third)) {
                // Example: 0xE2 0x82 0xAC gives (2 << 12) | (2 << 6) | 44 = 8364, which is U+20AC.
                out[index] = (char) (((first & 15) << 12) | ((second & 63) << 6) | (third & 63));
                return;
            }
        }
        throw W_2.a();
    }

    /**
     * Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so any value above -65 is
     * not one.
     */
    public static boolean isNotContinuationByte(byte value) {
        return value > -65;
    }

    /**
     * Writes a surrogate pair to out[index] and out[index + 1], so out needs room for both. The
     * shifted-sum test on the first two bytes must come out 0, and the last three bytes must be
     * continuation bytes.
     */
    public static void decode4ByteUtf8(byte first, byte second, byte third, byte fourth, char[] out, int index) throws W_2 {
        boolean invalid;
        if (!isNotContinuationByte(second) && (((first << 28) + (second + 112)) >> 30) == 0 && !isNotContinuationByte(third) && !isNotContinuationByte(fourth)) {
            invalid = false;
        } else {
            invalid = true;
        }
        if (!invalid) {
            int codePoint = ((first & 7) << 18) | ((second & 63) << 12) | ((third & 63) << 6) | (fourth & 63);
            // 55232 is 0xD800 minus (0x10000 >> 10), which folds in the subtraction of the
            // supplementary offset. Example: U+1F600 is 128512, and 128512 >>> 10 = 125 gives the
            // high unit 55357 (0xD83D); 128512 & 1023 = 512 gives the low unit 56832 (0xDE00).
            out[index] = (char) ((codePoint >>> 10) + 55232);
            out[index + 1] = (char) ((codePoint & 1023) + 56320);
            return;
        }
        throw W_2.a();
    }

    /**
     * Only for futures that are already done; anything else throws IllegalStateException. get is
     * retried after each interrupt, and the interrupt flag is set again afterwards whether get
     * returned or threw. The result is discarded, and a failed future's ExecutionException
     * propagates.
     */
    public static void getUninterruptibly(Future future) throws ExecutionException {
        if (future.isDone()) {
            boolean interrupted = false;
            while (true) {
                try {
                    future.get();
                    break;
                } catch (InterruptedException ignored) {
                    interrupted = true;
                } catch (Throwable throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw throwable;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
                return;
            }
            return;
        }
        throw new IllegalStateException(DeviceInfo.format("Future was expected to be done: %s", future));
    }

    /**
     * Signed bytes 0 to 127 are the ASCII range; every byte with its top bit set is negative.
     */
    public static boolean isAsciiByte(byte value) {
        return value >= 0;
    }

    /**
     * Same preference as resolveColorStateList: DeviceInfo.getDrawable for a referenced resource
     * id, falling back to the array's getDrawable.
     */
    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int index) {
        int resourceId;
        Drawable drawable;
        return (!typedArray.hasValue(index) || (resourceId = typedArray.getResourceId(index, 0)) == 0 || (drawable = DeviceInfo.getDrawable(context, resourceId)) == null) ? typedArray.getDrawable(index) : drawable;
    }

    /**
     * Returns true once the drain must stop. Cancellation clears the queue and disposes. When
     * done, an error is delivered at once and queued items are dropped, while completion waits
     * until the queue is empty so that remaining items are emitted first.
     */
    public static boolean checkTerminated(boolean done, boolean empty, Observer observer, SimpleQueue simpleQueue, Disposable disposable, ObservableQueueDrain queueDrainState) {
        if (queueDrainState.cancelled()) {
            simpleQueue.clear();
            disposable.dispose();
            return true;
        }
        if (done) {
            Throwable error = queueDrainState.error();
            if (error != null) {
                simpleQueue.clear();
                if (disposable != null) {
                    disposable.dispose();
                }
                observer.onError(error);
                return true;
            }
            if (empty) {
                if (disposable != null) {
                    disposable.dispose();
                }
                observer.onComplete();
                return true;
            }
        }
        return false;
    }

    /**
     * missed counts the drain requests handled so far. After the queue empties, leave(-missed)
     * subtracts them, and a nonzero result means more requests arrived meanwhile, so polling
     * resumes.
     */
    public static void drainQueueLoop(SimplePlainQueue plainQueue, Observer observer, Disposable disposable, ObservableQueueDrain queueDrainState) {
        int missed = 1;
        while (!checkTerminated(queueDrainState.done(), plainQueue.isEmpty(), observer, plainQueue, disposable, queueDrainState)) {
            while (true) {
                // done is read before poll, so a done flag seen together with an empty poll means
                // no item can still be pending.
                boolean done = queueDrainState.done();
                Object item = plainQueue.poll();
                boolean empty = item == null;
                if (checkTerminated(done, empty, observer, plainQueue, disposable, queueDrainState)) {
                    return;
                }
                if (empty) {
                    missed = queueDrainState.leave(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }
                queueDrainState.accept(observer, item);
            }
        }
    }

    /**
     * Indexed by a 4-bit value from 0 to 15; bytesToLowerHex and bytesToUpperHex read these
     * tables.
     */
    public static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    // Adds a no-op animator spanning the longest child so the set lasts that long.
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList animators) {
        // Example: A lasting 300 ms with a 100 ms delay and B lasting 200 ms give a 400 ms spacer.
        // The spacer is inserted at index 0 of the caller's list, which is changed in place.
        int size = animators.size();
        long totalDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            totalDuration = Math.max(totalDuration, animator.getDuration() + animator.getStartDelay());
        }
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(totalDuration);
        animators.add(0, spacer);
        animatorSet.playTogether(animators);
    }

    /**
     * Same as bytesToLowerHex but with uppercase digits; masking with 240 keeps only the byte's
     * high nibble before the shift.
     */
    public static String bytesToUpperHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            char[] digits = HEX_DIGITS_UPPER;
            sb.append(digits[(bytes[i] & 240) >>> 4]);
            sb.append(digits[bytes[i] & 15]);
        }
        return sb.toString();
    }

    /**
     * Returns ordinal + 1 for ordinals 0 to 2, and 1 for anything else. Example: 1 gives 2, and 7
     * gives 1.
     */
    public static int findMatchingValue(int ordinal) {
        int[] values = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int value = values[i];
            if (value == 0) {
                throw null;
            }
            if (value - 1 == ordinal) {
                return value;
            }
        }
        return 1;
    }

    public static PickerController createSizedQueue() {
        return new PickerController(11);
    }

    /**
     * Builds a new list of ten entries in a fixed order, each pairing two resource ids with the
     * locale held by a LocaleCode constant.
     */
    public static ArrayList buildLanguageList() {
        ArrayList languages = new ArrayList();
        languages.add(new LocaleEntry(2131231369, 2131952286, (Locale) LocaleCode.first.getValue()));
        languages.add(new LocaleEntry(2131231370, 2131952287, (Locale) LocaleCode.second.getValue()));
        languages.add(new LocaleEntry(2131231377, 2131952294, (Locale) LocaleCode.third.getValue()));
        languages.add(new LocaleEntry(2131231372, 2131952289, (Locale) LocaleCode.fourth.getValue()));
        languages.add(new LocaleEntry(2131231371, 2131952288, (Locale) LocaleCode.fifth.getValue()));
        languages.add(new LocaleEntry(2131231373, 2131952290, (Locale) LocaleCode.sixth.getValue()));
        languages.add(new LocaleEntry(2131231374, 2131952291, (Locale) LocaleCode.seventh.getValue()));
        languages.add(new LocaleEntry(2131231368, 2131952285, (Locale) LocaleCode.eighth.getValue()));
        languages.add(new LocaleEntry(2131231375, 2131952292, (Locale) LocaleCode.ninth.getValue()));
        languages.add(new LocaleEntry(2131231376, 2131952293, (Locale) LocaleCode.tenth.getValue()));
        return languages;
    }
}
