/* Stand-in for the GPUImage OpenGL renderer, which no registry serves here: blends on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorBurnBlendFilter extends GPUImageChannelBlendFilter {
    @Override
    float blend(float b, float s) {
        return b == 1f ? 1f : s == 0f ? 0f : 1f - (1f - b) / s;
    }
}
