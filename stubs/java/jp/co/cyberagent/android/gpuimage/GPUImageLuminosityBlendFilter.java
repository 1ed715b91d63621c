/* Stand-in for the GPUImage OpenGL renderer, which no registry serves here: blends on the CPU. */
package jp.co.cyberagent.android.gpuimage;

/** The base's hue and saturation with the overlay's luminosity. */
public class GPUImageLuminosityBlendFilter extends GPUImageTwoInputFilter {
    @Override
    int blend(int base, int overlay) {
        float r = ((base >> 16) & 0xff) / 255f;
        float g = ((base >> 8) & 0xff) / 255f;
        float bl = (base & 0xff) / 255f;
        float d = lum((overlay >> 16) & 0xff, (overlay >> 8) & 0xff, overlay & 0xff) / 255f - lum(r, g, bl);
        r += d;
        g += d;
        bl += d;
        // Clip back into range keeping the luminosity.
        float l = lum(r, g, bl);
        float n = Math.min(r, Math.min(g, bl));
        float x = Math.max(r, Math.max(g, bl));
        float lo = n < 0f ? l / (l - n) : 1f;
        float hi = x > 1f ? (1f - l) / (x - l) : 1f;
        return (channel(l, r, lo, hi) << 16) | (channel(l, g, lo, hi) << 8) | channel(l, bl, lo, hi);
    }

    private static float lum(float r, float g, float b) {
        return 0.3f * r + 0.59f * g + 0.11f * b;
    }

    private static int channel(float l, float c, float lo, float hi) {
        c = l + (c - l) * lo;
        c = l + (c - l) * hi;
        return Math.round(Math.max(0f, Math.min(1f, c)) * 255f);
    }
}
