/* Stand-in for the GPUImage OpenGL renderer, which no registry serves here: blends on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageOverlayBlendFilter extends GPUImageChannelBlendFilter {
    @Override
    float blend(float b, float s) {
        return b < 0.5f ? 2f * b * s : 1f - 2f * (1f - b) * (1f - s);
    }
}
