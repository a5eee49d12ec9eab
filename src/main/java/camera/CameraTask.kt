package camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat
import com.r.h.hr.heartrate.activity.hrm.HrmActivity

/**
 * Runs once the camera provider is ready: shows the rear camera in the preview, hands every frame
 * to [HrmActivity.processFrame] and turns the torch on, so a fingertip on the lens is lit.
 */
class CameraTask(private val activity: HrmActivity, private val kind: Int) : Runnable {
    override fun run() {
        val provider = activity.cameraProviderFuture.get()
        provider.unbindAll()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(ContextCompat.getMainExecutor(activity)) { frame ->
            try {
                activity.processFrame(frame)
            } finally {
                frame.close()
            }
        }
        val camera = provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        camera.cameraControl.enableTorch(true)
    }
}
