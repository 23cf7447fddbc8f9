/*
 * Maps an effect list position to a filter pass ready for the render pipeline. Every fragment
 * shader is the shared HEADER plus a main body; swirl and lens splice a float constant into the
 * GLSL text, so one body yields several effects. create picks a filter class for the position,
 * gives it the uniform names its onInit looks up and the shader text, and wraps it in an
 * ImageFilter. Several positions share one shader with different filter classes, so what sets
 * those effects apart lies in the filter class.
 */
package app.gl.filter;

import java.util.ArrayList;
import java.util.Arrays;

import app.gl.base.BaseFilter;
import app.gl.core.ImageFilter;
import app.photoeditor.callbacks.BaseActivity;

/**
 * The animated effects of the effect preview, by list position (1 to 23; 0 is "none"). create
 * builds the filter of a position with its shader and uniform names. Every shader gets the effect
 * centre (xOffset, yOffset, in image pixels) and the image size (width, height); the spinning and
 * pulsing ones also an angle that their filter advances with time.
 */
public final class ShapeRegistry {
    /** Effect names by position. */
    public static final ArrayList shapes = new ArrayList(Arrays.asList(
            "None", "Pulse", "Wave", "Spin", "Slow pulse", "Bulge", "Bounce", "Tilt shift", "Skew",
            "Flicker", "Twirl", "Mirror", "Pinch", "Drift", "Shift", "Reset", "Jitter", "Drift 2",
            "Zoom", "Swirl", "Spiral", "Brush", "Hold", "Mix"));

    /**
     * center() turns the pixel centre into texture coordinates, for example xOffset 500 with width
     * 1000 gives 0.5; max(…, 1.0) keeps a zero width or height from dividing by zero. angle is
     * declared for every shader, even those whose body never reads it.
     */
    private static final String HEADER = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float xOffset;\n"
            + "uniform float yOffset;\n"
            + "uniform float width;\n"
            + "uniform float height;\n"
            + "uniform float angle;\n"
            + "vec2 center() { return vec2(xOffset / max(width, 1.0), yOffset / max(height, 1.0)); }\n";

    /** Twists the picture around the centre, most at the centre; strength scales the turn. */
    private static String swirl(float strength) {
        // t falls from 1 at the centre to 0 at distance 0.5 and beyond, and the turn grows with t
        // squared. For example r 0.25 gives t 0.5, and with strength 2.0 and angle 0 the sample
        // point turns 0.25 × 2.0 = 0.5 radians about the centre.
        return HEADER + "void main() {\n"
                + "  vec2 c = center();\n"
                + "  vec2 d = textureCoordinate - c;\n"
                + "  float r = length(d);\n"
                + "  float t = max(0.0, 0.5 - r) / 0.5;\n"
                + "  float a = t * t * (" + strength + " + angle);\n"
                + "  float s = sin(a);\n"
                + "  float k = cos(a);\n"
                + "  gl_FragColor = texture2D(inputImageTexture, c + vec2(d.x * k - d.y * s, d.x * s + d.y * k));\n"
                + "}";
    }

    /**
     * Every pixel is sampled from its offset turned by angle about the centre, so the whole
     * picture rotates as the filter changes angle.
     */
    private static final String SPIN = HEADER + "void main() {\n"
            + "  vec2 c = center();\n"
            + "  vec2 d = textureCoordinate - c;\n"
            + "  float s = sin(angle);\n"
            + "  float k = cos(angle);\n"
            + "  gl_FragColor = texture2D(inputImageTexture, c + vec2(d.x * k - d.y * s, d.x * s + d.y * k));\n"
            + "}";

    /**
     * z swings between 0.9 and 1.1; dividing the offset by z above 1 samples nearer the centre,
     * which zooms in. For example with z 1.1 a pixel 0.22 from the centre shows the point 0.2 from
     * it.
     */
    private static final String PULSE = HEADER + "void main() {\n"
            + "  vec2 c = center();\n"
            + "  float z = 1.0 + 0.1 * sin(angle);\n"
            + "  gl_FragColor = texture2D(inputImageTexture, c + (textureCoordinate - c) / z);\n"
            + "}";

    /**
     * Each pixel is pushed along its direction from the centre by up to 0.01, in rings 40 per unit
     * of radius that travel outward as angle grows. At the centre r is 0, so dir is set to zero
     * instead of dividing by it.
     */
    private static final String WAVE = HEADER + "void main() {\n"
            + "  vec2 c = center();\n"
            + "  vec2 d = textureCoordinate - c;\n"
            + "  float r = length(d);\n"
            + "  vec2 dir = r > 0.0 ? d / r : vec2(0.0);\n"
            + "  gl_FragColor = texture2D(inputImageTexture, textureCoordinate + dir * 0.01 * sin(r * 40.0 - angle * 5.0));\n"
            + "}";

    /** Lens around the centre: a positive amount bulges, a negative one pinches. */
    private static String lens(float amount) {
        // Inside radius 0.3 the offset is scaled by mix(1, smoothstep(p), amount). With amount 1.0
        // and r 0.15 the factor is 0.5, so the pixel shows a point nearer the centre and the area
        // bulges; with −0.6 the factor is 1 + 0.6 × 0.5 = 1.3, which pinches. At p = 1 the factor
        // is 1 for any amount, so the lens edge meets the untouched picture without a seam.
        return HEADER + "void main() {\n"
                + "  vec2 c = center();\n"
                + "  vec2 d = textureCoordinate - c;\n"
                + "  float r = length(d);\n"
                + "  float radius = 0.3;\n"
                + "  if (r < radius) {\n"
                + "    float p = r / radius;\n"
                + "    d *= mix(1.0, smoothstep(0.0, 1.0, p), " + amount + ");\n"
                + "  }\n"
                + "  gl_FragColor = texture2D(inputImageTexture, c + d);\n"
                + "}";
    }

    /**
     * Rows within 0.1 of the centre row stay sharp; beyond that the 5×5 box average spreads its
     * samples apart by up to 0.3 × 0.02 = 0.006. For example a row 0.25 away gets spacing 0.15 ×
     * 0.02 = 0.003. The sum is divided by 25, the number of samples.
     */
    private static final String TILT = HEADER + "void main() {\n"
            + "  vec2 c = center();\n"
            + "  float blur = clamp(abs(textureCoordinate.y - c.y) - 0.1, 0.0, 0.3) * 0.02;\n"
            + "  vec4 sum = vec4(0.0);\n"
            + "  for (int i = -2; i <= 2; i++) {\n"
            + "    for (int j = -2; j <= 2; j++) {\n"
            + "      sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(i), float(j)) * blur);\n"
            + "    }\n"
            + "  }\n"
            + "  gl_FragColor = sum / 25.0;\n"
            + "}";

    /**
     * The row through the centre stays put and the other rows slide sideways in proportion to
     * their distance from it; a row 0.2 below shifts by 0.06.
     */
    private static final String SKEW = HEADER + "void main() {\n"
            + "  vec2 c = center();\n"
            + "  vec2 p = textureCoordinate;\n"
            + "  p.x += (p.y - c.y) * 0.3;\n"
            + "  gl_FragColor = texture2D(inputImageTexture, p);\n"
            + "}";

    /**
     * Pixels right of the centre show their reflection across the centre column: with c.x 0.5, x
     * 0.7 shows x 0.3.
     */
    private static final String MIRROR = HEADER + "void main() {\n"
            + "  vec2 c = center();\n"
            + "  vec2 p = textureCoordinate;\n"
            + "  if (p.x > c.x) {\n"
            + "    p.x = 2.0 * c.x - p.x;\n"
            + "  }\n"
            + "  gl_FragColor = texture2D(inputImageTexture, p);\n"
            + "}";

    /**
     * The picture is offset by the centre's distance from the middle and wraps round with fract; a
     * centre at (0.5, 0.5) leaves it unchanged, and one at x 0.75 moves it a quarter width.
     */
    private static final String SHIFT = HEADER + "void main() {\n"
            + "  vec2 c = center();\n"
            + "  gl_FragColor = texture2D(inputImageTexture, fract(textureCoordinate + c - vec2(0.5)));\n"
            + "}";

    /**
     * Ten samples step from the pixel toward the centre, 0.015 of the way each, so the furthest is
     * 0.135 of the way; averaging them gives a blur streaked toward the centre.
     */
    private static final String STREAK = HEADER + "void main() {\n"
            + "  vec2 c = center();\n"
            + "  vec2 d = c - textureCoordinate;\n"
            + "  vec4 sum = vec4(0.0);\n"
            + "  for (int i = 0; i < 10; i++) {\n"
            + "    sum += texture2D(inputImageTexture, textureCoordinate + d * float(i) * 0.015);\n"
            + "  }\n"
            + "  gl_FragColor = sum / 10.0;\n"
            + "}";

    /**
     * inputImageTexture2 is declared only here, so position 23 alone needs a second texture. It is
     * sampled so that its middle sits on the centre, laid over the picture at half strength scaled
     * by its own alpha, and the result keeps the picture's alpha.
     */
    private static final String MIX = HEADER + "uniform sampler2D inputImageTexture2;\n"
            + "void main() {\n"
            + "  vec2 c = center();\n"
            + "  vec4 base = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  vec4 overlay = texture2D(inputImageTexture2, fract(textureCoordinate - c + vec2(0.5)));\n"
            + "  gl_FragColor = vec4(mix(base.rgb, overlay.rgb, 0.5 * overlay.a), base.a);\n"
            + "}";

    /**
     * The class holds only static members and is never instantiated.
     */
    private ShapeRegistry() {
    }

    /** The effect at position with its shader set up, or null for a position without one. */
    public static ImageFilter create(BaseActivity activity, int position) {
        // Each case that breaks assigns filter; the default returns before filter is read.
        BaseFilter filter;
        // setFragmentShader makes no GL call: it marks the filter uninitialised, so
        // BaseFilter.draw compiles the program on the GL thread at first use. The uniform names
        // are set before that draw because onInit looks them up then.
        switch (position) {
            case 1: {
                RotatingPulseFilter f = new RotatingPulseFilter();
                f.angleUniformName = "angle";
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(PULSE);
                filter = f;
                break;
            }
            case 2: {
                RotatingWaveFilter f = new RotatingWaveFilter();
                f.angleUniformName = "angle";
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(WAVE);
                filter = f;
                break;
            }
            // Position 3 uses the same SPIN shader as 9, and 1 uses the same PULSE shader as 4;
            // what sets each pair apart is the filter class.
            case 3: {
                SlowSpinFilter f = new SlowSpinFilter();
                f.angleUniformName = "angle";
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(SPIN);
                filter = f;
                break;
            }
            case 4: {
                SlowPulseFilter f = new SlowPulseFilter();
                f.angleUniformName = "angle";
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(PULSE);
                filter = f;
                break;
            }
            case 5: {
                ZeroOriginFilter f = new ZeroOriginFilter();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(lens(1.0f));
                filter = f;
                break;
            }
            case 6: {
                BounceShiftFilter f = new BounceShiftFilter();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(lens(0.6f));
                filter = f;
                break;
            }
            case 7: {
                TiltShiftFilter f = new TiltShiftFilter();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(TILT);
                filter = f;
                break;
            }
            case 8: {
                SkewShiftFilter f = new SkewShiftFilter();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(SKEW);
                filter = f;
                break;
            }
            case 9: {
                FlickerSpinFilter f = new FlickerSpinFilter();
                f.angleUniformName = "angle";
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(SPIN);
                filter = f;
                break;
            }
            case 10: {
                LazySpinFilter f = new LazySpinFilter();
                f.angleUniformName = "angle";
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(swirl(1.0f));
                filter = f;
                break;
            }
            case 11: {
                EdgeShiftFilter f = new EdgeShiftFilter();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(MIRROR);
                filter = f;
                break;
            }
            case 12: {
                OffsetShiftFilter f = new OffsetShiftFilter();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(lens(-0.6f));
                filter = f;
                break;
            }
            // Positions 13 and 17 build the same filter class with the same shader.
            case 13:
            case 17: {
                DriftShiftFilter f = new DriftShiftFilter();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(SHIFT);
                filter = f;
                break;
            }
            // CenterShiftFilter resets its offsets to defaultX and defaultY on every update, so
            // the shift follows those defaults; while they sit at the middle of the picture, SHIFT
            // shows it unmoved.
            case 14: {
                CenterShiftFilter f = new CenterShiftFilter();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(SHIFT);
                filter = f;
                break;
            }
            case 15: {
                ResetShiftFilter f = new ResetShiftFilter();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(lens(-1.0f));
                filter = f;
                break;
            }
            case 16: {
                JitterShiftFilter f = new JitterShiftFilter();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(SKEW);
                filter = f;
                break;
            }
            case 18: {
                ZeroCenterFilter f = new ZeroCenterFilter();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(lens(0.8f));
                filter = f;
                break;
            }
            case 19: {
                RotatingSwirlFilter f = new RotatingSwirlFilter();
                f.angleUniformName = "angle";
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(swirl(2.0f));
                filter = f;
                break;
            }
            case 20: {
                RotatingSpiralFilter f = new RotatingSpiralFilter();
                f.angleUniformName = "angle";
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(swirl(5.0f));
                filter = f;
                break;
            }
            case 21: {
                StrokeBrush f = new StrokeBrush();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(STREAK);
                filter = f;
                break;
            }
            case 22: {
                CenterHoldFilter f = new CenterHoldFilter();
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(MIRROR);
                filter = f;
                break;
            }
            // The texture resources go to the filter's constructor together with the activity,
            // unlike every other case.
            case 23: {
                MixTextureFilter f = new MixTextureFilter(activity, MixTextureFilter.textureResources);
                f.xUniformName = "xOffset";
                f.yUniformName = "yOffset";
                f.setFragmentShader(MIX);
                filter = f;
                break;
            }
            // Position 0, "None", and any position outside 1 to 23 get no filter.
            default:
                return null;
        }
        // Wrapping in ImageFilter passes output size changes and destroy on to the filter.
        return new ImageFilter(filter);
    }
}
