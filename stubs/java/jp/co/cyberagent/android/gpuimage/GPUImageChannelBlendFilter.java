/* Stand-in for the GPUImage OpenGL renderer, which no registry serves here: blends on the CPU. */
package jp.co.cyberagent.android.gpuimage;

/** A blend computed channel by channel on values from 0 to 1. */
public abstract class GPUImageChannelBlendFilter extends GPUImageTwoInputFilter {
    @Override
    int blend(int base, int overlay) {
        int rgb = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float b = ((base >> shift) & 0xff) / 255f;
            float s = ((overlay >> shift) & 0xff) / 255f;
            float v = Math.max(0f, Math.min(1f, blend(b, s)));
            rgb |= Math.round(v * 255f) << shift;
        }
        return rgb;
    }

    /** b is the base channel, s the overlay channel. */
    abstract float blend(float b, float s);
}
