/* Stand-in for the GPUImage OpenGL renderer, which no registry serves here: blends on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMultiplyBlendFilter extends GPUImageChannelBlendFilter {
    @Override
    float blend(float b, float s) {
        return b * s;
    }
}
