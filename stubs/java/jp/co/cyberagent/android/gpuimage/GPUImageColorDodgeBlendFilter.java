/* Stand-in for the GPUImage OpenGL renderer, which no registry serves here: blends on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorDodgeBlendFilter extends GPUImageChannelBlendFilter {
    @Override
    float blend(float b, float s) {
        return b == 0f ? 0f : s == 1f ? 1f : b / (1f - s);
    }
}
